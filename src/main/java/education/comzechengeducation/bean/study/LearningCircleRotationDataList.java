/*
 * Serializable holder for one rotating banner item: the article id it points at, the banner image
 * address and a title. Unset values read 0 for the id and null for the Strings.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class LearningCircleRotationDataList implements Serializable {
    private static final long serialVersionUID = 7179693711370245058L;

    private int articleId;
    private String bannerUrl;
    private String title;


    public int getArticleId() {
        return articleId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
