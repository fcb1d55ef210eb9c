/*
 * Carries a single int status code, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class StatusEvent {
    public int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
