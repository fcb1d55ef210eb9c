/*
 * Holds four independent on/off switches, for comment likes, comment replies, sign and system
 * pushes, each with an is-getter and a setter that store and return the flag unchanged. All four
 * fields start false, so a freshly constructed instance reports every push as off until a setter
 * or deserializer changes it.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class PushSet implements Serializable {


    /**
     * commentLikePush : true
     * commentReplyPush : true
     * signPush : true
     * systemPush : true
     */


    private static final long serialVersionUID = -5385756218473181645L;
    private boolean commentLikePush;
    private boolean commentReplyPush;
    private boolean signPush;
    private boolean systemPush;

    public boolean isCommentLikePush() {
        return commentLikePush;
    }

    public boolean isCommentReplyPush() {
        return commentReplyPush;
    }

    public boolean isSignPush() {
        return signPush;
    }

    public boolean isSystemPush() {
        return systemPush;
    }

    public void setCommentLikePush(boolean commentLikePush) {
        this.commentLikePush = commentLikePush;
    }

    public void setCommentReplyPush(boolean commentReplyPush) {
        this.commentReplyPush = commentReplyPush;
    }

    public void setSignPush(boolean signPush) {
        this.signPush = signPush;
    }

    public void setSystemPush(boolean systemPush) {
        this.systemPush = systemPush;
    }
}
