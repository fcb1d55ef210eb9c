/*
 * Describes a certificate exam for one course and question bank: question count, points per
 * question, time allowed, pass line, exam and pass counts, and a status flag. Every value is
 * stored as given, and none is computed from the others.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class CertificateTestBean implements Serializable {
    private static final long serialVersionUID = -6766294967611611873L;

    private String courseName;
    /**
     * Nothing multiplies this by questionCount: with 20 questions at 5 points, the 100-point
     * maximum is neither stored nor derived here, and passLine is compared with nothing inside the
     * class.
     */
    private int eachQuestionScore;
    private int examCount;
    private int examTime;
    /**
     * Independent of examCount; no setter checks that passCount stays at or below it.
     */
    private int passCount;
    private int passLine;
    private int questionCount;
    private int questionHouseId;
    private boolean status;

    public String getCourseName() {
        return courseName;
    }

    public int getEachQuestionScore() {
        return eachQuestionScore;
    }

    public int getExamCount() {
        return examCount;
    }

    public int getExamTime() {
        return examTime;
    }

    public int getPassCount() {
        return passCount;
    }

    public int getPassLine() {
        return passLine;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getQuestionHouseId() {
        return questionHouseId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEachQuestionScore(int eachQuestionScore) {
        this.eachQuestionScore = eachQuestionScore;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public void setPassLine(int passLine) {
        this.passLine = passLine;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionHouseId(int questionHouseId) {
        this.questionHouseId = questionHouseId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
