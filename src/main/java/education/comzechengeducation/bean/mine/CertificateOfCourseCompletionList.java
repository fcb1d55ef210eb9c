/*
 * Holds one certificate record: ids for the record, the course and the user, the course and user
 * names, a certificate number, an issue time, two URLs, a sort key and a status flag. Every
 * accessor stores or returns its field unchanged, so any formatting of issueDate or loading of the
 * URLs happens in the caller.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class CertificateOfCourseCompletionList implements Serializable {
    private static final long serialVersionUID = -6578631172320988693L;
    private String certificateNumber;
    private int courseId;
    private String courseName;
    private int id;
    /**
     * Kept as a long. It defaults to 0 when never set, which callers may need to treat as absent.
     */
    private long issueDate;
    private String qrUrl;
    private String signUrl;
    /**
     * An int ordering key whose meaning is not defined here. Nothing enforces uniqueness, so two
     * records can share the same value.
     */
    private int sort;
    /**
     * Read through isStatus() and defaults to false.
     */
    private boolean status;
    private int userId;
    private String userName;

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getId() {
        return id;
    }

    public long getIssueDate() {
        return issueDate;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public int getSort() {
        return sort;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIssueDate(long issueDate) {
        this.issueDate = issueDate;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
