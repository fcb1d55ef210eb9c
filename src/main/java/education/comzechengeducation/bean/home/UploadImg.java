/*
 * Serializable holder for the URL of one uploaded image.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * An uploaded image.
 */
public class UploadImg implements Serializable {
    private static final long serialVersionUID = -8271057851578371276L;

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
