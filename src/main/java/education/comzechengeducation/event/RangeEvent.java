/*
 * Carries start and end ints; no ordering between them is enforced.
 */
package education.comzechengeducation.event;

public class RangeEvent {
    public int start;
    public int end;

    public RangeEvent(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
