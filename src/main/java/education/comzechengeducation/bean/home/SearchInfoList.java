/*
 * Holds one search entry: the search text plus a goods id, goods type and forward type, as plain
 * int and string fields.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class SearchInfoList implements Serializable {

    private static final long serialVersionUID = -3831049854738947032L;
    /**
     * forwardType and goodsType are bare ints with no constants or checks here, so their meaning
     * depends on the code that reads them; each defaults to 0.
     */
    private int forwardType;

    private int goodsId;

    private int goodsType;

    private String searchText;

    public int getForwardType() {
        return forwardType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
