/*
 * Describes one question pack for listing and purchase. It holds identifying text, two image
 * links, a display type, an open flag, an expiry time, a study count, and a price with an optional
 * mailing price. Each value has a plain getter and setter, and no method derives one field from
 * another. Numbers and flags start at 0 or false, and strings start null.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * A customized question pack.
 */
public class CustomizeHouseList implements Serializable {
    private static final long serialVersionUID = 5656334569511976108L;

    private int id;
    private String name;
    private String content;
    private String imgUrl;
    private String coverUrl;
    /**
     * The integer layout code is stored as given; this class defines no named values for it.
     */
    private int showType;
    /**
     * Starts false, so a pack whose open state was never set reads as not open.
     */
    private boolean open;
    /**
     * Stored as a long with no unit fixed here; the reader decides whether it is seconds or
     * milliseconds since the epoch. 0 means it was never set.
     */
    private long expiredTime;
    private int studyCount;
    /**
     * The price is text, unlike the numeric prices elsewhere, so it is shown or parsed by the
     * caller as received.
     */
    private String buyMoney;
    private boolean mail;
    /**
     * Kept whatever mail holds; whether the mailing price applies is up to the caller reading
     * mail.
     */
    private String mailPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public boolean isMail() {
        return mail;
    }

    public void setMail(boolean mail) {
        this.mail = mail;
    }

    public String getMailPrice() {
        return mailPrice;
    }

    public void setMailPrice(String mailPrice) {
        this.mailPrice = mailPrice;
    }
}
