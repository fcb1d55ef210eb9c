/*
 * Wraps one QuestionNote, which carries a question id, a correct flag, an answer type, a note end
 * date and the note text; the wrapper field starts null until setQuestionNote is called.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class NoteBean  implements Serializable{

    private static final long serialVersionUID = 8796686237893243864L;

    private QuestionNote questionNote;

    public QuestionNote getQuestionNote() {
        return questionNote;
    }

    public void setQuestionNote(QuestionNote questionNote) {
        this.questionNote = questionNote;
    }

    /**
     * As a non-static inner class, each QuestionNote is tied to a NoteBean and is created from
     * outside as noteBean.new QuestionNote(), and serializing it also writes that enclosing
     * NoteBean. It declares no serialVersionUID, so Java serialization derives one from the class
     * structure, and changing its members changes that value.
     */
    public class QuestionNote implements Serializable{

        private String questionId;
        /**
         * correct defaults to false and answerType to 0 until set; noteEndDate below is text and
         * is not parsed here.
         */
        private boolean correct;
        private int answerType;
        private String noteEndDate;
        private String answerNote;

        public String getAnswerNote() {
            return answerNote;
        }

        public int getAnswerType() {
            return answerType;
        }

        public String getNoteEndDate() {
            return noteEndDate;
        }

        public String getQuestionId() {
            return questionId;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setAnswerNote(String answerNote) {
            this.answerNote = answerNote;
        }

        public void setAnswerType(int answerType) {
            this.answerType = answerType;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public void setNoteEndDate(String noteEndDate) {
            this.noteEndDate = noteEndDate;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
