/*
 * Carries a single int step, set by the only constructor.
 */
package education.comzechengeducation.event;

public class StepEvent {
    public int step;

    public StepEvent(int step) {
        this.step = step;
    }
}
