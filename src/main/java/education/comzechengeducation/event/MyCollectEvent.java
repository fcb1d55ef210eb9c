package education.comzechengeducation.event;

/**
 * A collect page action: 0 toggles edit mode.
 */
public class MyCollectEvent {
    public int type;
}
