/*
 * Carries an int width and height, stored in that argument order.
 */
package education.comzechengeducation.event;

public class DimensionEvent {
    public int width;
    public int height;

    public DimensionEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
