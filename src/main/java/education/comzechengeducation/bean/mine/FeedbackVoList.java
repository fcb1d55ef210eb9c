/*
 * Serializable holder for one feedback entry. It has getters only, so its fields can be filled
 * only by code that writes private fields directly, such as Java deserialization.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * A feedback of the user.
 */
public class FeedbackVoList implements Serializable {
    private static final long serialVersionUID = -8200767062821733435L;
    private int id;
    private int uid;
    private String content;
    private String imgUrl;
    private String time;
    /**
     * An int, so it reads 0 until filled.
     */
    private int replyCount;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTime() {
        return time;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
