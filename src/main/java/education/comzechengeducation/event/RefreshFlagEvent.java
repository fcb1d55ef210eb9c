/*
 * Carries one refresh flag, set by the only constructor.
 */
package education.comzechengeducation.event;

public class RefreshFlagEvent {
    public boolean refresh;

    public RefreshFlagEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
