/*
 * Holds a goods id, a goods type and a URL as plain fields with accessors. Both ids are primitive
 * ints, so they read 0 until set.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class MessageData implements Serializable {

    private static final long serialVersionUID = 6639440375758686772L;

    private int goodsId;

    private int goodsType;

    private String url;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getUrl() {
        return url;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
