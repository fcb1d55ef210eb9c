package education.comzechengeducation.event;

/**
 * A search tab has loaded, by type.
 */
public class DataLoadedEvent {
    public int type;

    public DataLoadedEvent(int type) {
        this.type = type;
    }
}
