package education.comzechengeducation.event;

/**
 * The topic header state: 0 expanded, 1 collapsed.
 */
public class EventAppBarOffset {
    public int offset;

    public EventAppBarOffset(int offset) {
        this.offset = offset;
    }
}
