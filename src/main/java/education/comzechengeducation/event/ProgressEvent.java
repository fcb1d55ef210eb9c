package education.comzechengeducation.event;

/**
 * Carries a progress value, with no bounds check applied.
 */
public class ProgressEvent {
    public int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }
}
