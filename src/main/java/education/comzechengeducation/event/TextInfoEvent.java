/*
 * Carries an int type with title, content and URL strings, all stored as given with no null
 * checks.
 */
package education.comzechengeducation.event;

public class TextInfoEvent {
    public int type;
    public String title;
    public String content;
    public String url;

    public TextInfoEvent(int type, String title, String content, String url) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.url = url;
    }
}
