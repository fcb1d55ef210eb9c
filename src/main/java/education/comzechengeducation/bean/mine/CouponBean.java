/*
 * Wraps one list of TradeDiscountList entries behind a getter and a setter.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponBean implements Serializable {
    private static final long serialVersionUID = -3823848259772352028L;
    /**
     * Starts empty, so getTradeDiscountList is non-null unless a null is set. The getter returns
     * the live list, not a copy.
     */
    private ArrayList<TradeDiscountList> tradeDiscountList =new ArrayList<>();

    public ArrayList<TradeDiscountList> getTradeDiscountList() {
        return tradeDiscountList;
    }

    public void setTradeDiscountList(ArrayList<TradeDiscountList> tradeDiscountList) {
        this.tradeDiscountList = tradeDiscountList;
    }
}
