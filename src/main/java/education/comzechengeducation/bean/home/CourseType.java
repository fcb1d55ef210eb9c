package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * The course type of a home subject; key is the label code.
 */
public class CourseType implements Serializable {
    private static final long serialVersionUID = 7802575031422473943L;

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
