/*
 * Holds one selectable filter option whose selection flag can be flipped locally while name and
 * value stay as received.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * A filter option: name shown, value sent.
 */
public class ParamData implements Serializable {
    private static final long serialVersionUID = -234642687728204555L;

    private String name;
    private String value;
    /**
     * Starts false and is changed only through setSelect, so a caller marking one option must
     * clear the others itself.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
