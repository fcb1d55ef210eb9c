/*
 * Serializable holder for a teacher's nickname and icon, both null until set.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * A teacher of a training class.
 */
public class TrainTeacherList implements Serializable {
    private static final long serialVersionUID = -5568095492757249043L;

    private String nickname;
    private String icon;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
