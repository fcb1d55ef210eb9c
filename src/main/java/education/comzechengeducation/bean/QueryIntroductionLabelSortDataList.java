/*
 * Serializable key/value pair of strings, built through a two-argument constructor and changeable
 * later through setters.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;

/**
 * A home label: key is its code, value its name.
 */
public class QueryIntroductionLabelSortDataList implements Serializable {
    private static final long serialVersionUID = 447775550577972314L;

    private String key;
    private String value;

    /**
     * There is no no-argument constructor, so whoever builds one must supply both parts.
     */
    public QueryIntroductionLabelSortDataList(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
