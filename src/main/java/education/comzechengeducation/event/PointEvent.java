/*
 * Carries an x and y pair of ints, stored as passed.
 */
package education.comzechengeducation.event;

public class PointEvent {
    public int x;
    public int y;

    public PointEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
