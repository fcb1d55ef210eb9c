/*
 * Holds one article entry of a list as plain serializable fields, each read and written through a
 * getter and setter, with nothing computed or checked.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * An article of the study circle lists.
 */
public class CircleArticleRecords implements Serializable {
    /**
     * Java serialization compares this value when reading an object back, and a mismatch makes
     * deserialization fail, so it must stay unchanged while the stored form is expected to load.
     */
    private static final long serialVersionUID = -7991095892295582353L;

    private int articleId;
    private String title;
    private String picUrl;
    private String secondLabelName;
    /**
     * The read and comment counts are kept as strings, so they come back exactly as they were set,
     * with no parsing or number check.
     */
    private String readCount;
    private String commentCount;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSecondLabelName() {
        return secondLabelName;
    }

    public void setSecondLabelName(String secondLabelName) {
        this.secondLabelName = secondLabelName;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
