/*
 * Holds one customisable grid setting as plain data: an id plus two lists with different element
 * types, FeaturedKingkongAreaList for the current entries and QueryOptionalKingKongAreaDataList
 * for the optional ones.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页自定义视图中"金刚区"
 *
 */
public class CustomKingkongBean implements Serializable {
    private static final long serialVersionUID = -306082143385536964L;

    private String id;//设置id
    /**
     * The two lists are independent, and nothing here keeps an entry out of both or moves entries
     * between them. Both start empty and are returned live.
     */
    private ArrayList<FeaturedKingkongAreaList> queryUserCurrentFunctionDataList = new ArrayList<>();
    private ArrayList<QueryOptionalKingKongAreaDataList> queryOptionalKingKongAreaDataList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public ArrayList<QueryOptionalKingKongAreaDataList> getQueryOptionalKingKongAreaDataList() {
        return queryOptionalKingKongAreaDataList;
    }

    public ArrayList<FeaturedKingkongAreaList> getQueryUserCurrentFunctionDataList() {
        return queryUserCurrentFunctionDataList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQueryOptionalKingKongAreaDataList(ArrayList<QueryOptionalKingKongAreaDataList> queryOptionalKingKongAreaDataList) {
        this.queryOptionalKingKongAreaDataList = queryOptionalKingKongAreaDataList;
    }

    public void setQueryUserCurrentFunctionDataList(ArrayList<FeaturedKingkongAreaList> queryUserCurrentFunctionDataList) {
        this.queryUserCurrentFunctionDataList = queryUserCurrentFunctionDataList;
    }


}
