/*
 * Describes one node of a tree-shaped outline. The node carries text metadata, a parentId, a child
 * list and a selection flag. Every descriptive field is a String with no parsing or validation,
 * including sort and version. The child list and the flag are the only members with non-default
 * starting values.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionOutlineTypes implements Serializable {
    private static final long serialVersionUID = -7799557433807070837L;
    /**
     * Starts as an empty list, so the getter returns a non-null list unless a caller passes null
     * to setChildrenlist. The getter hands out this live list, so adding to what it returns
     * changes the bean.
     */
    private ArrayList<ChildrenList> childrenlist = new ArrayList<>();
    private String createTime;
    private String creator;
    private String delete;
    private String id;
    private String lastModify;
    private String lastModifyTime;
    private String name;
    private String parentId;
    /**
     * Kept as text. Code that orders nodes by this value has to convert it first, or "10" sorts
     * before "9".
     */
    private String sort;
    private String version;
    /**
     * Nodes start unselected, unlike QuestionTypeCountList, whose flag starts true.
     */
    private boolean select = false;

    public ArrayList<ChildrenList> getChildrenlist() {
        return childrenlist;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDelete() {
        return delete;
    }

    public String getId() {
        return id;
    }

    public String getLastModify() {
        return lastModify;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSort() {
        return sort;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Stores the caller's list itself rather than a copy, so the caller's later changes show
     * through this bean.
     */
    public void setChildrenlist(ArrayList<ChildrenList> childrenlist) {
        this.childrenlist = childrenlist;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModify(String lastModify) {
        this.lastModify = lastModify;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
