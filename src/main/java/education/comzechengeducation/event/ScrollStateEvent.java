package education.comzechengeducation.event;

/**
 * The scroll state of the lecturer list: 0 idle, 1 dragging, 2 settling.
 */
public class ScrollStateEvent {
    public int state;

    public ScrollStateEvent(int state) {
        this.state = state;
    }
}
