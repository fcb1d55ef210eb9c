/*
 * Serializable holder for a single label name.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * A label of a goods.
 */
public class GoodsLabelJoinList implements Serializable {
    private static final long serialVersionUID = -7982318040389063856L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
