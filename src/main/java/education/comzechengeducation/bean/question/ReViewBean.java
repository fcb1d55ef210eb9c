/*
 * Wraps one set of marking counters in a nested type of the same name as the package's top-level
 * QuestionMarkingData.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class ReViewBean implements Serializable {
    private static final long serialVersionUID = 3383316785796526587L;

    /**
     * Inside ReViewBean this type resolves to the nested class below, not the top-level one, so
     * the two types cannot be assigned to each other.
     */
    private QuestionMarkingData questionMarkingData;

    public QuestionMarkingData getQuestionMarkingData() {
        return questionMarkingData;
    }

    public void setQuestionMarkingData(QuestionMarkingData questionMarkingData) {
        this.questionMarkingData = questionMarkingData;
    }

    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing ReViewBean. An
     * instance can only be created through one, as in outer.new QuestionMarkingData(). Serializing
     * it also serializes that outer object.
     */
    public class QuestionMarkingData implements Serializable {
        private int answerCount;
        private int rightCount;
        private int totalCount;

        public int getAnswerCount() {
            return answerCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
