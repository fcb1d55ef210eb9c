/*
 * Carries a picked local media item, whether it is now selected, and its list position, all stored
 * as given.
 */
package education.comzechengeducation.event;

import com.luck.picture.lib.entity.LocalMedia;

public class MediaSelectEvent {
    public LocalMedia media;
    public boolean selected;
    public int position;

    public MediaSelectEvent(LocalMedia media, boolean selected, int position) {
        this.media = media;
        this.selected = selected;
        this.position = position;
    }
}
