/*
 * One course type entry with an id, type name, parent id and ordering number, built through a
 * four-argument constructor.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseTypeList implements Serializable {

    /**
     * Serialization id; keep it to read instances serialized earlier.
     */
    private static final long serialVersionUID = 424565353185091483L;
    private String id;
    private String typeName;
    private String parentId;
    private int orders;

    /**
     * This is the only constructor and it takes all four values, so there is no no-argument
     * constructor. None of the arguments are checked, and null Strings are stored as given.
     */
    public CourseTypeList(String id, String typeName, String parentId, int orders) {
        this.id = id;
        this.typeName = typeName;
        this.parentId = parentId;
        this.orders = orders;
    }

    public String getId() {
        return id;
    }

    public int getOrders() {
        return orders;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
