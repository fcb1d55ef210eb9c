/*
 * Carries a checked flag with a text string, both stored as given.
 */
package education.comzechengeducation.event;

public class TextFlagEvent {
    public boolean checked;
    public String text;

    public TextFlagEvent(boolean checked, String text) {
        this.checked = checked;
        this.text = text;
    }
}
