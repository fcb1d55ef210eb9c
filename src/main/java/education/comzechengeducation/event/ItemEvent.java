/*
 * Carries a single int item, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class ItemEvent {
    public int item;

    public ItemEvent(int item) {
        this.item = item;
    }
}
