/*
 * Holds one filter option as plain data: a code, a display name and a mutable selected flag.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * 改版首页搜索接口
 * 特征指标
 *
 */
public class FindClassOrderList implements Serializable {
    private static final long serialVersionUID = -6478329540308527263L;
    private String paramCode;//参数码
    private String paramName;//参数名称
    /**
     * The accessors are isSelect and setSelect, so the bean property is named select while the
     * field is isSelect; it starts false.
     */
    private boolean isSelect;//是否选中



    public String getParamCode() {
        return paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
