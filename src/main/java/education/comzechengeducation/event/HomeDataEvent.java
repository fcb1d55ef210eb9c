package education.comzechengeducation.event;

/**
 * The home data has loaded, by type.
 */
public class HomeDataEvent {
    public int type;

    public HomeDataEvent(int type) {
        this.type = type;
    }
}
