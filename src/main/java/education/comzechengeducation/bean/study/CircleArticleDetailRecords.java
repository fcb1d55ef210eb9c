/*
 * Holds one comment on an article together with one reply to it. The comment side has ids, the
 * commenter's name and icons, a VIP flag, the text, a creation time, a like count and whether the
 * user liked it. The reply side mirrors that with its own id, text, like count and liked flag. All
 * fields are plain, each with a single getter and setter, so a like toggle elsewhere must update
 * both the flag and the count.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * A comment of an article with the author reply.
 */
public class CircleArticleDetailRecords implements Serializable {
    private static final long serialVersionUID = -7498729805439621833L;

    /**
     * The comment id and the user id both start at 0 when unset; commentId identifies this comment
     * for likes on the comment rather than on the reply.
     */
    private int commentId;
    private int userId;
    private String userName;
    private String userIcon;
    private String medalIcon;
    /**
     * Starts false, so an unset commenter reads as not VIP.
     */
    private boolean vip;
    private String commentContent;
    /**
     * The creation time is display text and is not parsed here.
     */
    private String createTime;
    /**
     * The count and the liked flag are separate fields; after a like, callers must change both,
     * for example 4 with false becomes 5 with true.
     */
    private int commentLikeCount;
    private boolean like;
    /**
     * Reply fields use their own id, count and flag; when there is no reply, the id stays 0 and
     * the text null.
     */
    private int replyCommentId;
    private String replyContent;
    /**
     * Tracked apart from commentLikeCount, so liking the reply must change this field and
     * replyLike, not the comment's pair.
     */
    private int replyLikeCount;
    private boolean replyLike;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCommentLikeCount() {
        return commentLikeCount;
    }

    public void setCommentLikeCount(int commentLikeCount) {
        this.commentLikeCount = commentLikeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyLikeCount() {
        return replyLikeCount;
    }

    public void setReplyLikeCount(int replyLikeCount) {
        this.replyLikeCount = replyLikeCount;
    }

    public boolean isReplyLike() {
        return replyLike;
    }

    public void setReplyLike(boolean replyLike) {
        this.replyLike = replyLike;
    }
}
