/*
 * Holds one image entry: a title, several URL strings, a long popIntervalTime, int cyclePlay,
 * forwardType and goodsId, and a nested GoodsData object. LastAnswerBean reuses this type for its
 * image list and for its pop and float windows. GoodsData is an inner class, so its instances
 * belong to an enclosing ImgList.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class ImgList implements Serializable {

    private static final long serialVersionUID = 7735842562564124461L;

    private String title;
    private String url;
    private String imgUrl;
    private String pointUrl;
    /**
     * The only long field here, while the other numbers are int; this class does not fix its unit.
     */
    private long popIntervalTime;
    private int cyclePlay;
    private String picUrl;
    private int forwardType;
    /**
     * Starts null and is separate from goodsId; nothing here checks that goodsId matches
     * goodsData's id.
     */
    private GoodsData goodsData;
    private int goodsId;

    public int getCyclePlay() {
        return cyclePlay;
    }

    public int getForwardType() {
        return forwardType;
    }

    public GoodsData getGoodsData() {
        return goodsData;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPointUrl() {
        return pointUrl;
    }

    public long getPopIntervalTime() {
        return popIntervalTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCyclePlay(int cyclePlay) {
        this.cyclePlay = cyclePlay;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public void setGoodsData(GoodsData goodsData) {
        this.goodsData = goodsData;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }

    public void setPopIntervalTime(long popIntervalTime) {
        this.popIntervalTime = popIntervalTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Being non-static, each GoodsData keeps a hidden reference to an ImgList; outside code
     * creates one as imgList.new GoodsData(), and Java serialization writes that enclosing ImgList
     * along with it, which works because ImgList is itself Serializable.
     */
    public class GoodsData implements Serializable {

        private static final long serialVersionUID = 7858786703382240775L;

        /**
         * Prices are held as strings, so no rounding or currency arithmetic happens here.
         */
        private String mailPrice;
        private String name;
        private String priceCash;
        private int id;
        /**
         * isMail and isOpen surface as the bean properties mail and open; the setters' parameters
         * differ from the field names, so they assign without this.
         */
        private boolean isMail;
        private boolean isOpen;
        private int showType;

        public int getId() {
            return id;
        }

        public String getMailPrice() {
            return mailPrice;
        }

        public String getName() {
            return name;
        }

        public String getPriceCash() {
            return priceCash;
        }

        public int getShowType() {
            return showType;
        }

        public boolean isMail() {
            return isMail;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMail(boolean mail) {
            isMail = mail;
        }

        public void setMailPrice(String mailPrice) {
            this.mailPrice = mailPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPriceCash(String priceCash) {
            this.priceCash = priceCash;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }

}
