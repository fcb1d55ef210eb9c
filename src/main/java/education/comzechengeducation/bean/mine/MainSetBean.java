/*
 * Groups a PushSet and a ShowSet behind getters and setters. Both start as null until set.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class MainSetBean implements Serializable {
    private PushSet push;
    private static final long serialVersionUID = 6474406169012428311L;
    private ShowSet showSet;

    public PushSet getPush() {
        return push;
    }

    public ShowSet getShowSet() {
        return showSet;
    }

    public void setPush(PushSet push) {
        this.push = push;
    }

    public void setShowSet(ShowSet showSet) {
        this.showSet = showSet;
    }
}
