/*
 * Serializable key/value pair with a selection flag, built through either constructor and changed
 * in place through its setters.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;

public class UserLabelList implements Serializable {
    /**
     * Fixed stream version; changing it breaks reading of instances serialized before the change.
     */
    private static final long serialVersionUID = 4112595965713123878L;
    private String key;
    private String value;
    private boolean  select;

    public UserLabelList(String key, String value, boolean select) {
        this.key = key;
        this.value = value;
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Two-argument form leaves select at its default of false.
     */
    public UserLabelList(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
