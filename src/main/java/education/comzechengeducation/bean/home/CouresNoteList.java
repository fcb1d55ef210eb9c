/*
 * Holds the data of one note record as a serializable object. It has text fields, a float size,
 * int ids, a version, a delete flag and three long values, each with a plain getter and setter and
 * no checks.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CouresNoteList implements Serializable {
    private static final long serialVersionUID = 7705977387179005101L;

    private String title;
    private String img;
    private String info;
    private float size;
    /**
     * userId and courseId are ints, while creator below is a long. A creator value may therefore
     * not fit into an int id without a range check.
     */
    private int userId;
    private int courseId;
    /**
     * The version is stored as given; none of the setters here increment it.
     */
    private int version;
    private int id;
    /**
     * The getter for this boolean field is isDelete and the setter is setDelete. Setting it only
     * changes this field and removes nothing.
     */
    private boolean delete;
    /**
     * createTime and lastModifyTime are raw longs. The class does not convert them, and it does
     * not keep lastModifyTime at or after createTime.
     */
    private long createTime;
    private long lastModifyTime;
    private long creator;

    public int getCourseId() {
        return courseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreator() {
        return creator;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public float getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
