package education.comzechengeducation.event;

/**
 * A comment count change of a dynamic. type: 1 the dynamic, 2 a comment, 3 a reply. added is true
 * for a new comment or reply; on removal removedCount is how many go with it.
 */
public class CommentCountEvent {
    public int dynamicId;
    public int commentId;
    public int replyId;
    public int type;
    public boolean added;
    /**
     * Same as added.
     */
    public boolean isAdd;
    public int removedCount;
    /**
     * Same as removedCount.
     */
    public int commentDelta;

    public CommentCountEvent(int dynamicId, int commentId, int replyId, int type, boolean added) {
        this.dynamicId = dynamicId;
        this.commentId = commentId;
        this.replyId = replyId;
        this.type = type;
        this.added = added;
        this.isAdd = added;
    }

    public CommentCountEvent(int dynamicId, int commentId, int replyId, int type, boolean added, int removedCount) {
        this(dynamicId, commentId, replyId, type, added);
        this.removedCount = removedCount;
        this.commentDelta = removedCount;
    }
}
