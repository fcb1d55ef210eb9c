package education.comzechengeducation.event;

/**
 * A collect state change, by type.
 */
public class CollectEvent {
    public int type;

    public CollectEvent(int type) {
        this.type = type;
    }
}
