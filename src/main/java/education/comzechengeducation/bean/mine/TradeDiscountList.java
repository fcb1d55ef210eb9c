/*
 * Describes one discount entry: an id, a name, a preferentialAmount, a currency flag, a time
 * message, and the goods id, type, state and parent type id it relates to. Accessors store and
 * return the values unchanged. The int fields start at 0, so an entry without goods data reads
 * goodsId 0, and timeMsg and parentTypeId, which are not in the sample keys, stay null and 0 until
 * set.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class TradeDiscountList implements Serializable {

    /**
     * goodsId : 28
     * id : 2
     * isCurrency : true
     * name : 15元优惠券
     * preferentialAmount : 15
     * goodsType : 1
     * goodsState:1
     */


    private static final long serialVersionUID = 7962175267699271487L;
    private int goodsId;
    private int id;
    /**
     * The field isCurrency is read by isCurrency and written by setCurrency, so accessor-based
     * bean tools see a property named currency.
     */
    private boolean isCurrency;
    private String name;
    /**
     * The amount is a float, so a whole value such as the sample 15 is held exactly, while most
     * fractional amounts are stored as binary approximations.
     */
    private float preferentialAmount;
    private String timeMsg;

    private int goodsType;
    private int goodsState;
    private int parentTypeId;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public float getPreferentialAmount() {
        return preferentialAmount;
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public boolean isCurrency() {
        return isCurrency;
    }

    public void setCurrency(boolean currency) {
        isCurrency = currency;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public void setPreferentialAmount(float preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setTimeMsg(String timeMsg) {
        this.timeMsg = timeMsg;
    }
}
