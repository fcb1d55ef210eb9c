/*
 * Carries one enabled flag, set by the only constructor.
 */
package education.comzechengeducation.event;

public class EnabledEvent {
    public boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
