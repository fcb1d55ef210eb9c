/*
 * Holds the user's note, starred and wrong-answer counts, nested under userAnswerData for a home
 * summary.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionGatherHomeBean implements Serializable {
    private static final long serialVersionUID = 40685621012362902L;
    /**
     * Stays null until set, so readers must check it before using the counts.
     */
    private UserAnswerData userAnswerData;

    public UserAnswerData getUserAnswerData() {
        return userAnswerData;
    }

    public void setUserAnswerData(UserAnswerData userAnswerData) {
        this.userAnswerData = userAnswerData;
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing QuestionGatherHomeBean,
     * which is serialized along with it.
     */
    public class UserAnswerData implements Serializable {
        /**
         * The three counts are independent ints that default to 0.
         */
        private int noteCount;
        private int starCount;
        private int wrongCount;

        public int getNoteCount() {
            return noteCount;
        }

        public void setNoteCount(int noteCount) {
            this.noteCount = noteCount;
        }

        public int getStarCount() {
            return starCount;
        }

        public void setStarCount(int starCount) {
            this.starCount = starCount;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
        }
    }
}
