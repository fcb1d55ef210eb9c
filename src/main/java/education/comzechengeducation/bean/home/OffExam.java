package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * The exam-over notice of the home page; type 1 keeps the page as it is.
 */
public class OffExam implements Serializable {
    private static final long serialVersionUID = -2838412832256410924L;

    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
