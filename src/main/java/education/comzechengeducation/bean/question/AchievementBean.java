/*
 * Carries a user's achievement summary: one boolean flag and two sets of counters of the same
 * nested type, one for questions (题目成就) and one for marking (阅卷). Callers fill it through the
 * setters and read it back through the getters. Nothing here computes or checks a value, so each
 * field holds exactly what was last set.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * 我的 成就
 *
 */

public class AchievementBean implements Serializable {

    /**
     * Kept fixed so serialized instances still load after field changes that stay compatible;
     * changing it makes earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 59300971458813429L;

    /**
     * Read through isPower() and written through setPower(), so bean introspection sees the
     * property "power", not "isPower".
     */
    private boolean isPower;
    private QuestionAchievementData questionAchievementData; // 题目成就 数据
    /**
     * Shares its type with questionAchievementData; both stay null until their setters are called.
     */
    private QuestionAchievementData questionMarkingData; // 阅卷 数据

    public QuestionAchievementData getQuestionAchievementData() {
        return questionAchievementData;
    }

    public QuestionAchievementData getQuestionMarkingData() {
        return questionMarkingData;
    }

    public boolean isPower() {
        return isPower;
    }

    public void setPower(boolean power) {
        isPower = power;
    }

    public void setQuestionAchievementData(QuestionAchievementData questionAchievementData) {
        this.questionAchievementData = questionAchievementData;
    }

    public void setQuestionMarkingData(QuestionAchievementData questionMarkingData) {
        this.questionMarkingData = questionMarkingData;
    }

    // 题目成就 显示
    public class QuestionAchievementData implements Serializable{

        /**
         * These counters live in a non-static inner class, so each instance is bound to an
         * enclosing AchievementBean, is created through one (bean.new QuestionAchievementData()),
         * and is serialized together with it. The counters are independent: no setter checks that
         * rightCount plus wrongCount equals answerCount or totalCount.
         */
        private int answerCount; // 答题数值
        private int noteCount;  // 笔记数值
        private int rightCount; // 正确数值
        private int starCount;  // star数值
        private int totalCount; // 总数值
        private int wrongCount; // 错误数值

        public int getAnswerCount() {
            return answerCount;
        }

        public int getNoteCount() {
            return noteCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getStarCount() {
            return starCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public void setNoteCount(int noteCount) {
            this.noteCount = noteCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public void setStarCount(int starCount) {
            this.starCount = starCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
        }
    }
}
