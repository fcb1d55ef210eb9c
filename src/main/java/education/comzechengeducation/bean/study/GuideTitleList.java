/*
 * Describes one guide item with its id, type code, title, content and a star flag, as plain
 * serializable fields.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * An item of the exam guide.
 */
public class GuideTitleList implements Serializable {
    private static final long serialVersionUID = -8871704736557175462L;

    private int guideId;
    private int type;
    private String title;
    private String content;
    /**
     * The flag defaults to false, and it is read through isStar following the boolean bean
     * convention.
     */
    private boolean star;

    public int getGuideId() {
        return guideId;
    }

    public void setGuideId(int guideId) {
        this.guideId = guideId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }
}
