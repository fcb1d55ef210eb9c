/*
 * Pairs a path String with a selection flag, read and toggled through plain accessors; select
 * starts false and path null.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

public class ItemBean implements Serializable {

    private String path;
    private boolean select;

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
