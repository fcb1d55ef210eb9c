package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * A feedback of the user.
 */
public class FeedbackVoList implements Serializable {
    private static final long serialVersionUID = -8200767062821733435L;
}
