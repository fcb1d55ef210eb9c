/*
 * Carries an index, a type code and optional flag and text fields, with constructors that fill
 * progressively more of them. The constructors that take a flag copy enabled into isLandscape, so
 * the two are equal right after those constructors run. The empty and two-argument forms leave
 * both flags false and title and content null.
 */
package education.comzechengeducation.event;

public class EventPattern {

    public int index;
    public int type;
    public boolean enabled;
    /**
     * Same as enabled, read by type 3 (orientation) receivers.
     */
    public boolean isLandscape;
    public String title;
    public String content;

    public EventPattern() {
    }

    public EventPattern(int index, int type) {
        this.index = index;
        this.type = type;
    }

    public EventPattern(int index, int type, boolean enabled) {
        this.index = index;
        this.type = type;
        this.enabled = enabled;
        this.isLandscape = enabled;
    }

    public EventPattern(int index, int type, boolean enabled, String title, String content) {
        this.index = index;
        this.type = type;
        this.enabled = enabled;
        this.isLandscape = enabled;
        this.title = title;
        this.content = content;
    }
}
