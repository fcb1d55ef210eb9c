package education.comzechengeducation.bean;

import java.io.Serializable;

/**
 * A province, city or area: its name (the picker text) and code.
 */
public class BaseAddressBean implements Serializable {
    private static final long serialVersionUID = 6961344440997212626L;

    protected String name;
    protected String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
