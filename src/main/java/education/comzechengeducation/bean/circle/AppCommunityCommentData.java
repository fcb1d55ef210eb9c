/*
 * Holds one comment record as plain mutable state, with one field for each key in the JSON sample
 * below. Each getter or setter reads or replaces its field with no checks or conversion. Until
 * set, the ints read 0, showLikes reads false and the Strings read null.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

public class AppCommunityCommentData implements Serializable {
    /*
    * {
		"commentId": 0,
		"content": "string",
		"ipInfo": "string",
		"likes": 0,
		"replies": 0,
		"replyId": 0,
		"showLikes": true,
		"showTime": "string",
		"toUserAccount": "string",
		"toUserId": "string"
		}
    *
    * */
    private static final long serialVersionUID = 834226068031837137L;

    private int commentId;
    private String content;
    private String ipInfo;
    private int likes;
    private int replies;
    private int replyId;
    /**
     * Defaults to false, so a comment built without calling setShowLikes reports false from
     * isShowLikes.
     */
    private boolean showLikes;
    private String showTime;
    private String toUserAccount;
    /**
     * Typed String, unlike the int commentId and replyId, matching the "string" type the sample
     * gives toUserId.
     */
    private String toUserId;

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getIpInfo() {
        return ipInfo;
    }

    public int getLikes() {
        return likes;
    }

    public int getReplies() {
        return replies;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getToUserAccount() {
        return toUserAccount;
    }

    public String getToUserId() {
        return toUserId;
    }

    public boolean isShowLikes() {
        return showLikes;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIpInfo(String ipInfo) {
        this.ipInfo = ipInfo;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setShowLikes(boolean showLikes) {
        this.showLikes = showLikes;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setToUserAccount(String toUserAccount) {
        this.toUserAccount = toUserAccount;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
