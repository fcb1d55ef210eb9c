/*
 * Holds one ranking row: a position, a user's icon and nickname, a score and a duration, each with
 * a plain accessor pair.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * One line of a homework ranking.
 */
public class HomeworkRankDataList implements Serializable {
    private static final long serialVersionUID = 2879058512745309260L;

    /**
     * The position is stored as supplied and is not computed from score here, so two rows can
     * share a number or arrive out of order.
     */
    private int rankNo;
    private String icon;
    private String nickName;
    private int score;
    /**
     * The duration is display text, so sorting by it would compare strings rather than times.
     */
    private String duration;

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
