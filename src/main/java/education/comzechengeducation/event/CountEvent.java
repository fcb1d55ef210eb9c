/*
 * Carries a single int count, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class CountEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
