/*
 * Carries an index and a checked state; the one-argument constructor leaves checked at its default
 * false.
 */
package education.comzechengeducation.event;

public class CheckedIndexEvent {
    public int index;
    public boolean checked;

    public CheckedIndexEvent(int index) {
        this.index = index;
    }

    public CheckedIndexEvent(int index, boolean checked) {
        this.index = index;
        this.checked = checked;
    }
}
