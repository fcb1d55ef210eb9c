/*
 * Holds one record that pairs an oldUrl with a newUrl, along with a numeric id, creator,
 * createTime, version and a delete flag, in a serializable bean with one getter and one setter per
 * field. Nothing is computed or checked. Each setter stores its argument unchanged and each getter
 * returns the stored value, so a null URL stays null and unset numbers read 0.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * PhotoMapPing   上传图片的地址的映射类
 */
public class PhotoMapPing implements Serializable {

    /**
     * createTime : 0
     * creator : 0
     * delete : true
     * id : 0
     * newUrl : string
     * oldUrl : string
     * version : 0
     */


    private static final long serialVersionUID = 7105272173213515933L;
    private long createTime;
    private long creator;
    private boolean delete;
    private int id;
    private String newUrl;
    private String oldUrl;
    private int version;

    public long getCreateTime() {
        return createTime;
    }

    public long getCreator() {
        return creator;
    }

    public int getId() {
        return id;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public String getOldUrl() {
        return oldUrl;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools that go through accessors see a
     * property named delete, which matches the field name.
     */
    public boolean isDelete() {
        return delete;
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

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    public void setOldUrl(String oldUrl) {
        this.oldUrl = oldUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
