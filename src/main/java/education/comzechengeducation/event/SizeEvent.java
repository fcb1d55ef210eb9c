/*
 * Carries a single int size, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class SizeEvent {
    public int size;

    public SizeEvent(int size) {
        this.size = size;
    }
}
