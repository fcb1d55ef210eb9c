/*
 * Carries a title, a content string and two string maps. The constructor replaces the empty maps
 * from the field initializers with the caller's maps, so a map is null when null is passed and is
 * shared with the caller otherwise.
 */
package education.comzechengeducation.event;

import java.util.HashMap;

public class MapPairEvent {
    public String title;
    public HashMap<String, String> params = new HashMap<>();
    public String content;
    public HashMap<String, String> attachments = new HashMap<>();

    public MapPairEvent(String title, HashMap<String, String> params, String content, HashMap<String, String> attachments) {
        this.title = title;
        this.params = params;
        this.content = content;
        this.attachments = attachments;
    }
}
