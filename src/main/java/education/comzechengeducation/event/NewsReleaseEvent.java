package education.comzechengeducation.event;

/**
 * A note (1), question (2) or answer (3) has been released.
 */
public class NewsReleaseEvent {
    public int type;

    public NewsReleaseEvent(int type) {
        this.type = type;
    }
}
