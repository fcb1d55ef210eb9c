/*
 * Holds one label and value pair of strings as plain serializable fields.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * A category of the exam guide.
 */
public class GuideTypeList implements Serializable {
    private static final long serialVersionUID = 3325413476145751455L;

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
