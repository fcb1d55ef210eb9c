/*
 * Holds one like-notification record with fields following the JSON sample below. The text fields
 * are Strings, and dynamicId, pictureType, status and type are ints. Accessors store and return
 * values unchanged, with ints reading 0 and Strings null until set.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

public class AppLikesMessageData implements Serializable {
    /*  * {
    	"comment": "string",
    	"content": "string",
    	"dynamicId": 0,
    	"imgUrls": "string",
    	"pictureType": 0,
    	"showTime": "string",
    	"status": 0,
    	"type": 0,
    	"typeId": "string"
    	}
    */
    private static final long serialVersionUID = 2930686068000266187L;

    private String comment;
    private String content;
    private int dynamicId;
    /**
     * imgUrls is one String, not a list, and this class does not split it into separate entries.
     */
    private String imgUrls;
    private int pictureType;
    private String showTime;
    private int status;
    /**
     * type, status and pictureType are raw int codes with no range checks here, while typeId is
     * kept separately as a String.
     */
    private int type;
    private String typeId;

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public int getPictureType() {
        return pictureType;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
