package education.comzechengeducation.event;

/**
 * Switches the main page to the tab at index.
 */
public class SwitchTabEvent {
    public int index;

    public SwitchTabEvent(int index) {
        this.index = index;
    }
}
