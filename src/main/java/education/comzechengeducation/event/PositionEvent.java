/*
 * Carries a single int position, set by the only constructor.
 */
package education.comzechengeducation.event;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
