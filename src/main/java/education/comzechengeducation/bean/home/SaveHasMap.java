/*
 * Holds one id together with a text value and a selected key-value pair, all set at once by the
 * constructor and changeable later through setters.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class SaveHasMap implements Serializable {
    private static final long serialVersionUID = -7886363341997712458L;

    private int id;

    private String textValue;

    private String selectKey;

    private String selectValue;

    /**
     * There is no no-argument constructor, so every instance must be created with all four values;
     * string arguments are stored as given, null included.
     */
    public SaveHasMap(int id, String textValue, String selectKey, String selectValue) {
        this.id = id;
        this.textValue = textValue;
        this.selectKey = selectKey;
        this.selectValue = selectValue;
    }

    public int getId() {
        return id;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }
}
