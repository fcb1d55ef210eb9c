package education.comzechengeducation.event;

/**
 * Refreshes the home channel page at position with a new code and key. type stays 0.
 */
public class HomeRefreshEvent {
    public int position;
    public String code;
    public String key;
    public int type;

    public HomeRefreshEvent(int position, String code, String key) {
        this.position = position;
        this.code = code;
        this.key = key;
    }
}
