/*
 * Carries one boolean flag, set by its only constructor.
 */
package education.comzechengeducation.event;

public class BooleanFlagEvent {
    public boolean flag;

    public BooleanFlagEvent(boolean flag) {
        this.flag = flag;
    }
}
