/*
 * Holds one posted item's data, with one field for each key in the JSON sample below and a
 * getter/setter pair that stores or returns it unchanged. Counts are ints, display flags are
 * booleans, and the icon and image lists are ArrayLists, while the video fields and shares are
 * single Strings as the sample shows. Nothing is validated, so values come back exactly as they
 * were set.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;
import java.util.ArrayList;

public class AppCommunityDynamicData implements Serializable {
    /*
    * {
		"comments": 0,
		"content": "string",
		"dynamicId": 0,
		"iconList": [
			"string"
		],
		"imgUrlList": [
			"string"
		],
		"ipInfo": "string",
		"likes": 0,
		"shareUrl": "string",
		"shares": "string",
		"showLikes": true,
		"showStar": true,
		"showTime": "string",
		"stars": 0,
		"sticky": true,
		"videoImgUrls": "string",
		"videoUrls": "string"
		},
    *
    * */
    private static final long serialVersionUID = -8206145592465735760L;
    private int comments;
    private String content;
    private int dynamicId;
    /**
     * Defaults to null rather than an empty list, so a caller must null-check before iterating
     * unless setIconList was called; the same holds for imgUrlList.
     */
    private ArrayList<String> iconList;
    private ArrayList<String> imgUrlList;
    private String ipInfo;
    private int likes;
    private String shareUrl;
    /**
     * shares is a String while likes, comments and stars are ints, following the "string" type in
     * the sample; parse it before doing arithmetic.
     */
    private String shares;
    private boolean showLikes;
    private boolean showStar;
    private String showTime;
    private int stars;
    private boolean sticky;
    /**
     * videoImgUrls and videoUrls are single Strings, not lists like imgUrlList, and this class
     * does no splitting of their contents.
     */
    private String videoImgUrls;
    private String videoUrls;

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * object.
     */
    public ArrayList<String> getIconList() {
        return iconList;
    }

    public ArrayList<String> getImgUrlList() {
        return imgUrlList;
    }

    public String getIpInfo() {
        return ipInfo;
    }

    public int getLikes() {
        return likes;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShares() {
        return shares;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getStars() {
        return stars;
    }

    public String getVideoImgUrls() {
        return videoImgUrls;
    }

    public String getVideoUrls() {
        return videoUrls;
    }

    public boolean isShowLikes() {
        return showLikes;
    }

    public boolean isShowStar() {
        return showStar;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show here too; passing null
     * makes getIconList return null.
     */
    public void setIconList(ArrayList<String> iconList) {
        this.iconList = iconList;
    }

    public void setImgUrlList(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setIpInfo(String ipInfo) {
        this.ipInfo = ipInfo;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setShowLikes(boolean showLikes) {
        this.showLikes = showLikes;
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setVideoImgUrls(String videoImgUrls) {
        this.videoImgUrls = videoImgUrls;
    }

    public void setVideoUrls(String videoUrls) {
        this.videoUrls = videoUrls;
    }
}
