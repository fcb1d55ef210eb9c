/*
 * Carries one visible flag, set by the only constructor.
 */
package education.comzechengeducation.event;

public class VisibilityEvent {
    public boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
