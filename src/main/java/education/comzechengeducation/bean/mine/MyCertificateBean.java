/*
 * Gathers a user's certificate state for a course. It records whether an evaluation applies and
 * whether the certificate was obtained, and holds course progress entries, a current certificate
 * plus a list of all certificates, exam settings for courses that end in an exam, and a QR code
 * URL. The current certificate and the list share one element type, so any element of the list can
 * be set as the current one. The class holds fields only and contains no logic for picking a
 * certificate.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCertificateBean implements Serializable {

    private static final long serialVersionUID = 1015186572345035316L;

    /**
     * With the boolean getter isEvaluation and the setter setEvaluation, bean-style tools see a
     * property named evaluation, while the field itself keeps the is prefix.
     */
    private boolean isEvaluation;

    /**
     * 0 是，1，否
     */
    private int haveObtainedTheCertificate;

    /**
     * 当前这用户的 课程进度
     */
    private ArrayList<CertificateCourseProgressList> certificateCourseProgressList = new ArrayList<>();

    /**
     * 结业 证书默认一个   背景图、提示、公章
     */
    private CertificateOfCourseCompletionList certificateOfCourseCompletion;

    /**
     * 所有的证书列表 用于切换证书
     */
    private ArrayList<CertificateOfCourseCompletionList> certificateOfCourseCompletionList = new ArrayList<>();

    /**
     * 多考试
     * 结业要考试才有 ，比如系统课程
     */
    private EndCourseExamCertificateSetData endCourseExamCertificateSetData;

    /**
     * 结业证书 生成的二维码
     */
    private String qrUrl;

    public ArrayList<CertificateCourseProgressList> getCertificateCourseProgressList() {
        return certificateCourseProgressList;
    }

    /**
     * May return null. Unlike the lists, this object field and endCourseExamCertificateSetData get
     * no initial value.
     */
    public CertificateOfCourseCompletionList getCertificateOfCourseCompletion() {
        return certificateOfCourseCompletion;
    }

    public ArrayList<CertificateOfCourseCompletionList> getCertificateOfCourseCompletionList() {
        return certificateOfCourseCompletionList;
    }

    public EndCourseExamCertificateSetData getEndCourseExamCertificateSetData() {
        return endCourseExamCertificateSetData;
    }

    /**
     * A new instance returns 0, which the field's note reads as obtained, until a real value is
     * set.
     */
    public int getHaveObtainedTheCertificate() {
        return haveObtainedTheCertificate;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public boolean isEvaluation() {
        return isEvaluation;
    }

    public void setCertificateCourseProgressList(
            ArrayList<CertificateCourseProgressList> certificateCourseProgressList) {
        this.certificateCourseProgressList = certificateCourseProgressList;
    }

    public void setCertificateOfCourseCompletion(
            CertificateOfCourseCompletionList certificateOfCourseCompletion) {
        this.certificateOfCourseCompletion = certificateOfCourseCompletion;
    }

    public void setCertificateOfCourseCompletionList(
            ArrayList<CertificateOfCourseCompletionList> certificateOfCourseCompletionList) {
        this.certificateOfCourseCompletionList = certificateOfCourseCompletionList;
    }

    public void setEndCourseExamCertificateSetData(
            EndCourseExamCertificateSetData endCourseExamCertificateSetData) {
        this.endCourseExamCertificateSetData = endCourseExamCertificateSetData;
    }

    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public void setHaveObtainedTheCertificate(int haveObtainedTheCertificate) {
        this.haveObtainedTheCertificate = haveObtainedTheCertificate;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
