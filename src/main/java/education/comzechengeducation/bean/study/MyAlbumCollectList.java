/*
 * Serializable row for a collected album or article entry, carrying ids, names, counts, an image
 * address and a selection flag. Getters and setters only copy values in and out, and no field is
 * derived from another. For example, articleCount and the two count description strings are set
 * independently and can disagree.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyAlbumCollectList implements Serializable {
    private static final long serialVersionUID = -5491866796136847089L;

    private int albumArticleId;
    private String albumArticleName;
    private int articleCount;
    /**
     * Counts are kept here as ready-made text, unlike the int articleCount. No conversion between
     * these strings and numbers happens in this class.
     */
    private String commentCountDesc;
    private String imgUrl;
    /**
     * The field is named isSelect, but its accessors are isSelect() and setSelect(), so under
     * JavaBeans naming the property is select. It starts false, so a new row is unselected.
     */
    private boolean isSelect;
    private int labelId;
    private String labelName;
    private String readCountDesc;
    private int secondLabelId;
    private String secondLabelName;
    /**
     * starId and the other int ids default to 0 when never set, so this class alone cannot tell 0
     * apart from a missing id.
     */
    private int starId;
    /**
     * Plain int with no constants or checks in this class, so any value is accepted and an unset
     * row reads 0.
     */
    private int type;


    public int getAlbumArticleId() {
        return albumArticleId;
    }

    public String getAlbumArticleName() {
        return albumArticleName;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public String getCommentCountDesc() {
        return commentCountDesc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getReadCountDesc() {
        return readCountDesc;
    }

    public int getSecondLabelId() {
        return secondLabelId;
    }

    public String getSecondLabelName() {
        return secondLabelName;
    }

    public int getStarId() {
        return starId;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAlbumArticleId(int albumArticleId) {
        this.albumArticleId = albumArticleId;
    }

    public void setAlbumArticleName(String albumArticleName) {
        this.albumArticleName = albumArticleName;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setCommentCountDesc(String commentCountDesc) {
        this.commentCountDesc = commentCountDesc;
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }


    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }


    public void setReadCountDesc(String readCountDesc) {
        this.readCountDesc = readCountDesc;
    }


    public void setSecondLabelId(int secondLabelId) {
        this.secondLabelId = secondLabelId;
    }


    public void setSecondLabelName(String secondLabelName) {
        this.secondLabelName = secondLabelName;
    }


    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public void setStarId(int starId) {
        this.starId = starId;
    }


    public void setType(int type) {
        this.type = type;
    }

}
