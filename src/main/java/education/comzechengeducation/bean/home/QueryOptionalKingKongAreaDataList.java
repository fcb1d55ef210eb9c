/*
 * Pairs a module id and name with the list of FeaturedKingkongAreaList entries that belong to that
 * module.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryOptionalKingKongAreaDataList implements Serializable {

    private static final long serialVersionUID = -4973842577595966220L;
    /**
     * moduleId defaults to 0 and moduleName to null when they are not set.
     */
    private int moduleId;

    private String moduleName;

    /**
     * Initialised empty, so a module with no entries yields an empty list rather than null; the
     * setter replaces the reference, and passing null would undo that default.
     */
    private ArrayList<FeaturedKingkongAreaList> optionalKingKongAreaList = new ArrayList<>();

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public ArrayList<FeaturedKingkongAreaList> getOptionalKingKongAreaList() {
        return optionalKingKongAreaList;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOptionalKingKongAreaList(ArrayList<FeaturedKingkongAreaList> optionalKingKongAreaList) {
        this.optionalKingKongAreaList = optionalKingKongAreaList;
    }

}
