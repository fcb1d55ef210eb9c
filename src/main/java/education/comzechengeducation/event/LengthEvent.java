/*
 * Carries a single int length, set by the only constructor.
 */
package education.comzechengeducation.event;

public class LengthEvent {
    public int length;

    public LengthEvent(int length) {
        this.length = length;
    }
}
