/*
 * Pairs a pass flag with a text message for one identity check; both are set and read
 * independently.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * The real-name check result: status, or the reason in message.
 */
public class UserIdentificationData implements Serializable {
    private static final long serialVersionUID = -3408080504986076606L;

    /**
     * Reads false both when the check failed and when no value was ever set.
     */
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
