/*
 * Holds version details: a text content, a download URL, an int mandatory field and a version
 * string. Each value is stored and returned exactly as given, with no parsing or checks.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class AppVersionData implements Serializable {
    private static final long serialVersionUID = 3502617373718542200L;
    private String content;
    private String downloadUrl;
    /**
     * An int rather than a boolean. This class attaches no meaning to its values, and it defaults
     * to 0 when never set.
     */
    private int isMandatory;
    private String version;

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
