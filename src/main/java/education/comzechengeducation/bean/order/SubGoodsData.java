/*
 * Holds one sub-goods entry, an id kept as a String plus an int type code, and is the element type
 * of OrderDetailBean's sub-goods list.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

public class SubGoodsData implements Serializable {
    private static final long serialVersionUID = 6221030307489616439L;
    /**
     * sub_goods_id : 4812
     * sub_goods_type_enums : 12
     */

    private String subGoodsId;
    /**
     * No type codes are defined or checked here.
     */
    private int subGoodsTypeEnums;

    public String getSubGoodsId() {
        return subGoodsId;
    }

    public int getSubGoodsTypeEnums() {
        return subGoodsTypeEnums;
    }

    public void setSubGoodsId(String subGoodsId) {
        this.subGoodsId = subGoodsId;
    }

    public void setSubGoodsTypeEnums(int subGoodsTypeEnums) {
        this.subGoodsTypeEnums = subGoodsTypeEnums;
    }
}
