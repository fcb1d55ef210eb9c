/*
 * Serializable holder for one teacher's nickname, icon, posterAuxIcon, career and remark, each
 * behind a plain getter and setter.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * A teacher of a course.
 */
public class CourseTeacherList implements Serializable {
    private static final long serialVersionUID = -564608155666502793L;

    /**
     * Every field is a String and stays null until its setter runs; nothing is checked.
     */
    private String nickname;
    private String icon;
    private String posterAuxIcon;
    private String career;
    private String remark;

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

    public String getPosterAuxIcon() {
        return posterAuxIcon;
    }

    public void setPosterAuxIcon(String posterAuxIcon) {
        this.posterAuxIcon = posterAuxIcon;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
