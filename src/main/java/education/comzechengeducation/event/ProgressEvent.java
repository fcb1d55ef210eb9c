package education.comzechengeducation.event;

/**
 * Carries the index of the question whose answer was submitted, with no bounds check applied.
 */
public class ProgressEvent {
    public int index;

    public ProgressEvent(int index) {
        this.index = index;
    }
}
