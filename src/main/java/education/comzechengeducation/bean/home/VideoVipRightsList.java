/*
 * Serializable holder for the name of one membership right.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * A right of the video membership.
 */
public class VideoVipRightsList implements Serializable {
    private static final long serialVersionUID = 1894900466768533876L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
