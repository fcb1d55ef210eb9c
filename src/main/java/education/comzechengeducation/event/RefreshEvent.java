package education.comzechengeducation.event;

/**
 * Asks a list to refresh, by type.
 */
public class RefreshEvent {
    public int type;
}
