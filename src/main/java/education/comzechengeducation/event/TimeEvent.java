/*
 * Carries total and current ints, stored in the constructor's argument order.
 */
package education.comzechengeducation.event;

public class TimeEvent {
    public int total;
    public int current;

    public TimeEvent(int total, int current) {
        this.total = total;
        this.current = current;
    }
}
