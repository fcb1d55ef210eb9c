/*
 * Serializable holder for one album entry: a description, article and read counts kept as display
 * strings, a numeric id, a name and a cover address. It has no logic. Each getter returns the
 * field as last set and each setter overwrites it, so an unset String reads null and the id reads
 * 0.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class LearningCircleAlbumDataList implements Serializable {
    /**
     * Fixed version id that lets earlier serialized instances be read back while the field layout
     * stays compatible. Changing it makes Java deserialization of older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5318846989829185938L;

    private String albumDescribe;// 介绍
    private String articleCountComment;// 文章数
    private String articleReadCountComment;// 阅读
    private int secondLabelId;// 专辑id
    private String secondLabelName;// 专辑名称
    private String secondLabelPicUrl;// 专辑封面


    public String getAlbumDescribe() {
        return albumDescribe;
    }

    public String getArticleCountComment() {
        return articleCountComment;
    }

    public String getArticleReadCountComment() {
        return articleReadCountComment;
    }

    public int getSecondLabelId() {
        return secondLabelId;
    }

    public String getSecondLabelName() {
        return secondLabelName;
    }

    public String getSecondLabelPicUrl() {
        return secondLabelPicUrl;
    }


    public void setAlbumDescribe(String albumDescribe) {
        this.albumDescribe = albumDescribe;
    }


    public void setArticleCountComment(String articleCountComment) {
        this.articleCountComment = articleCountComment;
    }


    public void setArticleReadCountComment(String articleReadCountComment) {
        this.articleReadCountComment = articleReadCountComment;
    }


    public void setSecondLabelId(int secondLabelId) {
        this.secondLabelId = secondLabelId;
    }


    public void setSecondLabelName(String secondLabelName) {
        this.secondLabelName = secondLabelName;
    }


    public void setSecondLabelPicUrl(String secondLabelPicUrl) {
        this.secondLabelPicUrl = secondLabelPicUrl;
    }


}
