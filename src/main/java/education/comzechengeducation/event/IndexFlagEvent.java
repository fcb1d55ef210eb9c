/*
 * Carries an index with a boolean flag, both set by the constructor.
 */
package education.comzechengeducation.event;

public class IndexFlagEvent {
    public int index;
    public boolean flag;

    public IndexFlagEvent(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
}
