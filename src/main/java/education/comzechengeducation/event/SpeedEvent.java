/*
 * Carries a single int speed, set by the only constructor.
 */
package education.comzechengeducation.event;

public class SpeedEvent {
    public int speed;

    public SpeedEvent(int speed) {
        this.speed = speed;
    }
}
