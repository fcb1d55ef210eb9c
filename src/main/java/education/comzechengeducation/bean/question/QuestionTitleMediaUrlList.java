/*
 * Describes one media item attached to a question title. The item has an integer media type and a
 * url, plus an optional firstVideoUrl.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionTitleMediaUrlList implements Serializable {
    private static final long serialVersionUID = -1469036171025495046L;
    private String firstVideoUrl;
    private int mediaType;
    private String url;

    /**
     * Only the type and url are set here. firstVideoUrl stays null until setFirstVideoUrl is
     * called, and mediaType is stored with no range check.
     */
    public QuestionTitleMediaUrlList(int mediaType, String url) {
        this.mediaType = mediaType;
        this.url = url;
    }

    public String getFirstVideoUrl() {
        return firstVideoUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getUrl() {
        return url;
    }

    public void setFirstVideoUrl(String firstVideoUrl) {
        this.firstVideoUrl = firstVideoUrl;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
