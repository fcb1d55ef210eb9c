/*
 * Pairs a piece of text to show with a URL. Both are plain strings, stored as given and null until
 * set.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class NoticeList implements Serializable{

    private static final long serialVersionUID = -221461094302788300L;

    private String showContent;

    private String url;

    public String getShowContent() {
        return showContent;
    }

    public String getUrl() {
        return url;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
