/*
 * Holds only the integer id of an order, which stays 0 until the setter fills it.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

/**
 * A created order.
 */
public class CreateOrderRes implements Serializable {
    private static final long serialVersionUID = 6439022977983533250L;

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
