/*
 * Carries one int quantity, the only value either constructor stores.
 */
package education.comzechengeducation.event;

public class QuantityEvent {
    public int quantity;

    public QuantityEvent(int quantity) {
        this.quantity = quantity;
    }

    public QuantityEvent(int quantity, boolean updated) {
        this.quantity = quantity;
    }
}
