/*
 * Describes one label entry with an id, a type code and two display names, as plain serializable
 * fields.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * A first-level label of the study circle.
 */
public class FirstLabelDataList implements Serializable {
    private static final long serialVersionUID = 3497195976410363752L;

    private int id;
    /**
     * The type is a bare int with no range check, so callers decide what each value means.
     */
    private int type;
    private String firstLabelName;
    private String albumsName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFirstLabelName() {
        return firstLabelName;
    }

    public void setFirstLabelName(String firstLabelName) {
        this.firstLabelName = firstLabelName;
    }

    public String getAlbumsName() {
        return albumsName;
    }

    public void setAlbumsName(String albumsName) {
        this.albumsName = albumsName;
    }
}
