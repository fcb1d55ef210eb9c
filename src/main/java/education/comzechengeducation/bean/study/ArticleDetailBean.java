/*
 * Holds one article with its text, metadata, counts, share link, starred state, album link and a
 * nested page of comments. Counts and the date are strings ready for display. The album and label
 * ids are integers that start at 0. The comment page is a separate object that is null until set.
 * Each value has a plain getter and setter with no logic between them.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * An article with its comments; album is 0 when it is in no album.
 */
public class ArticleDetailBean implements Serializable {
    private static final long serialVersionUID = -4039837602508735203L;

    private String title;
    private String subtitle;
    private String author;
    /**
     * The date is kept as text, so ordering or comparing dates requires parsing outside this
     * class.
     */
    private String createDate;
    private String picUrl;
    private String articleContent;
    /**
     * The read and comment counts are display text; code needing to add one after a new comment
     * has to parse them first.
     */
    private String readCount;
    private String commentCount;
    /**
     * Starts false and changes only through setStar, so a toggle elsewhere must call it to keep
     * this in step.
     */
    private boolean star;
    private String shareUrl;
    /**
     * Because 0 means the article is in no album, checking this value for 0 is how callers decide
     * whether to show the album part.
     */
    private int album;
    /**
     * Starts at 0 like album, so an unset label id reads the same as a label id of 0.
     */
    private int secondLabelId;
    private String secondLabelName;
    /**
     * These album count texts belong to the album, not to this article, and are shown as given.
     */
    private String albumArticleCountComment;
    private String albumArticleReadCountComment;
    /**
     * Null until set; an article page without comments may leave it so.
     */
    private LearningCircleArticleCommentDataList learningCircleArticleCommentDataList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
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

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getAlbum() {
        return album;
    }

    public void setAlbum(int album) {
        this.album = album;
    }

    public int getSecondLabelId() {
        return secondLabelId;
    }

    public void setSecondLabelId(int secondLabelId) {
        this.secondLabelId = secondLabelId;
    }

    public String getSecondLabelName() {
        return secondLabelName;
    }

    public void setSecondLabelName(String secondLabelName) {
        this.secondLabelName = secondLabelName;
    }

    public String getAlbumArticleCountComment() {
        return albumArticleCountComment;
    }

    public void setAlbumArticleCountComment(String albumArticleCountComment) {
        this.albumArticleCountComment = albumArticleCountComment;
    }

    public String getAlbumArticleReadCountComment() {
        return albumArticleReadCountComment;
    }

    public void setAlbumArticleReadCountComment(String albumArticleReadCountComment) {
        this.albumArticleReadCountComment = albumArticleReadCountComment;
    }

    public LearningCircleArticleCommentDataList getLearningCircleArticleCommentDataList() {
        return learningCircleArticleCommentDataList;
    }

    public void setLearningCircleArticleCommentDataList(LearningCircleArticleCommentDataList learningCircleArticleCommentDataList) {
        this.learningCircleArticleCommentDataList = learningCircleArticleCommentDataList;
    }
}
