/*
 * Holds one display entry as four plain strings: a target link, content text, an image address and
 * a title.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * 备战地图 -考期设置 -子项
 *
 */
public class ExamTimeSetData implements Serializable {
    private static final long serialVersionUID = -8996550815570908272L;

    /**
     * All four fields start null and nothing here checks them, so an entry may carry a link with
     * no title or image.
     */
    private String contentUrl;//跳转地址
    private String showContent;//展示内容
    private String showImgUrl;//展示图片
    private String showTitle;//展示标题

    public String getContentUrl() {
        return contentUrl;
    }

    public String getShowContent() {
        return showContent;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public void setShowImgUrl(String showImgUrl) {
        this.showImgUrl = showImgUrl;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }


}
