/*
 * Carries first and last ints; the constructor does not check their order.
 */
package education.comzechengeducation.event;

public class IndexRangeEvent {
    public int first;
    public int last;

    public IndexRangeEvent(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
