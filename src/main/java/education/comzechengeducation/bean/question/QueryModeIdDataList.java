/*
 * Describes one selectable mode entry: its name, a type string, a selected flag, and two ids that
 * are filled in later. Instances are built with their display data first, and the ids are added
 * afterwards through setters.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QueryModeIdDataList implements Serializable {


    private static final long serialVersionUID = 3342464487381328187L;
    private String customizeId;
    private String modeId;
    private String modeName;
    private String type;
    private boolean isSelect;

    /**
     * The only constructor sets name, type and selection; customizeId and modeId stay null until
     * their setters run.
     */
    public QueryModeIdDataList(String modeName, String type,boolean isSelect) {
        this.modeName = modeName;
        this.type = type;
        this.isSelect = isSelect;
    }


    public String getCustomizeId() {
        return customizeId;
    }

    public void setCustomizeId(String customizeId) {
        this.customizeId = customizeId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter is named setSelect, so with isSelect() it forms a bean property called "select".
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
