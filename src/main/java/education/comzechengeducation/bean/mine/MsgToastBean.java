/*
 * Holds one message string that the setter stores and the getter returns unchanged, and it can go
 * through Java serialization.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * A message to toast.
 */
public class MsgToastBean implements Serializable {
    private static final long serialVersionUID = 6600345904868451989L;

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
