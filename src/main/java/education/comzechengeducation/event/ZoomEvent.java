/*
 * Carries a single int zoom level, set by the only constructor.
 */
package education.comzechengeducation.event;

public class ZoomEvent {
    public int level;

    public ZoomEvent(int level) {
        this.level = level;
    }
}
