/*
 * Returns the updated like total as an int and the comment count as text after an action on an
 * article.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * The counts after a like or a comment.
 */
public class ArticleFabulousBean implements Serializable {
    private static final long serialVersionUID = 3579967101558070981L;

    /**
     * Numeric here while commentCount is a string, so the two counts need different handling when
     * shown together.
     */
    private int likeTotalCount;
    private String commentCount;

    public int getLikeTotalCount() {
        return likeTotalCount;
    }

    public void setLikeTotalCount(int likeTotalCount) {
        this.likeTotalCount = likeTotalCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
