/*
 * Holds one outline point as three strings, a name, a level name and its info, each set and read
 * on its own.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * A point of the exam outline.
 */
public class ChildrenList implements Serializable {
    private static final long serialVersionUID = 4711819196890480849L;

    private String name;
    /**
     * Kept as display text separate from name; no numeric level is derived from it here.
     */
    private String levelName;
    private String info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
