package education.comzechengeducation.event;

/**
 * Carries an enabled flag and an index; the constructor's flag parameter fills enabled.
 */
public class ToggleEvent {
    public boolean enabled;
    public int index;

    public ToggleEvent(boolean flag, int index) {
        this.enabled = flag;
        this.index = index;
    }
}
