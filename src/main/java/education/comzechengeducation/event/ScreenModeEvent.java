/*
 * Carries a full-screen flag and an int mode, both set by the constructor.
 */
package education.comzechengeducation.event;

public class ScreenModeEvent {
    public boolean fullScreen;
    public int mode;

    public ScreenModeEvent(boolean full, int mode) {
        this.fullScreen = full;
        this.mode = mode;
    }
}
