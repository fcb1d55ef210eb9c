/*
 * Holds an int code and two file name strings. The fields and accessors keep underscores, as in
 * getFile_name, so any mapping by name must use those exact spellings.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class NotWatermarkBean implements Serializable {

    private static final long serialVersionUID = 867669131683169382L;

    private int code;
    private String file_name;
    /**
     * Stored as one string; nothing here splits it into separate names.
     */
    private String file_name_list;

    public int getCode() {
        return code;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_name_list() {
        return file_name_list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_name_list(String file_name_list) {
        this.file_name_list = file_name_list;
    }
}
