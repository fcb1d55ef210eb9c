/*
 * Carries everything about one album: its label name and picture link, description, two ready-made
 * count texts, a share link, whether the user starred it, and its article page. The strings start
 * null and star starts false. The article page is a separate object that stays null until set, so
 * views that show articles must check it. Every value is a plain field with one getter and one
 * setter, with no computed properties.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * An album of the study circle with its articles.
 */
public class AlbumDetailBean implements Serializable {
    private static final long serialVersionUID = 7679411716105171031L;

    private String secondLabelName;
    private String secondLabelPicUrl;
    private String albumDescribe;
    /**
     * Both count fields hold finished text rather than numbers, so they are shown directly and
     * cannot be summed or compared numerically.
     */
    private String articleCountComment;
    private String articleReadCountComment;
    private String shareUrl;
    /**
     * Reflects the starred state as last set; this class does not change it when the album is
     * starred elsewhere.
     */
    private boolean star;
    /**
     * Null until set, unlike the list fields in sibling classes that start as empty lists.
     */
    private LearningCircleArticleDataList learningCircleArticleDataList;

    public String getSecondLabelName() {
        return secondLabelName;
    }

    public void setSecondLabelName(String secondLabelName) {
        this.secondLabelName = secondLabelName;
    }

    public String getSecondLabelPicUrl() {
        return secondLabelPicUrl;
    }

    public void setSecondLabelPicUrl(String secondLabelPicUrl) {
        this.secondLabelPicUrl = secondLabelPicUrl;
    }

    public String getAlbumDescribe() {
        return albumDescribe;
    }

    public void setAlbumDescribe(String albumDescribe) {
        this.albumDescribe = albumDescribe;
    }

    public String getArticleCountComment() {
        return articleCountComment;
    }

    public void setArticleCountComment(String articleCountComment) {
        this.articleCountComment = articleCountComment;
    }

    public String getArticleReadCountComment() {
        return articleReadCountComment;
    }

    public void setArticleReadCountComment(String articleReadCountComment) {
        this.articleReadCountComment = articleReadCountComment;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public LearningCircleArticleDataList getLearningCircleArticleDataList() {
        return learningCircleArticleDataList;
    }

    public void setLearningCircleArticleDataList(LearningCircleArticleDataList learningCircleArticleDataList) {
        this.learningCircleArticleDataList = learningCircleArticleDataList;
    }
}
