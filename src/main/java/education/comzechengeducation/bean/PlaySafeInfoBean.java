/*
 * Serializable holder for one API token string, read and replaced through its getter and setter.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;

/**
 * The play token of an encrypted video.
 */
public class PlaySafeInfoBean implements Serializable {
    private static final long serialVersionUID = -849057180538214531L;

    private String apiToken;

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }
}
