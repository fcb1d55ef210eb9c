package education.comzechengeducation.event;

/**
 * Whether the course has been bought.
 */
public class BuyStatusEvent {
    public boolean isBuy;
}
