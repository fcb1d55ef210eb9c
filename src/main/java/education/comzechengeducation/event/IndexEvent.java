/*
 * Carries a single int index, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class IndexEvent {
    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
