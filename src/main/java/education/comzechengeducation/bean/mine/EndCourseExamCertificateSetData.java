/*
 * Bundles five strings: a background URL, a certificate icon, a title URL, a mark URL and a JSON
 * string. Each is stored and returned without parsing or validation, and all five are null until
 * set.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class EndCourseExamCertificateSetData implements Serializable {
    private static final long serialVersionUID = 8859128843663104641L;
    private String backgroundUrl;
    private String certificateIcon;
    /**
     * Kept as raw text that this class never parses. A malformed value therefore only surfaces in
     * the code that decodes it.
     */
    private String certificateJson;
    private String certificateTitleUrl;
    private String vetMarkUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCertificateIcon() {
        return certificateIcon;
    }

    public String getCertificateJson() {
        return certificateJson;
    }

    public String getCertificateTitleUrl() {
        return certificateTitleUrl;
    }

    public String getVetMarkUrl() {
        return vetMarkUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCertificateIcon(String certificateIcon) {
        this.certificateIcon = certificateIcon;
    }

    public void setCertificateJson(String certificateJson) {
        this.certificateJson = certificateJson;
    }

    public void setCertificateTitleUrl(String certificateTitleUrl) {
        this.certificateTitleUrl = certificateTitleUrl;
    }

    public void setVetMarkUrl(String vetMarkUrl) {
        this.vetMarkUrl = vetMarkUrl;
    }
}
