/*
 * Flat serializable holder for every field any message kind may carry: a string type plus ids,
 * title, URL, colour, fullscreen flag, goods and trade ids, pay type, sub id, a label code,
 * subject and two parameter names. A field that a message lacks keeps its default: null, 0 or
 * false.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * A message an H5 page sends through prompt(); type picks the action.
 */
public class MedicalScienceBean implements Serializable {
    private static final long serialVersionUID = -769404231353602268L;

    /**
     * Compared as text; this class does not define its possible values.
     */
    private String type;
    private int id;
    private String title;
    private String url;
    /**
     * Colour kept as text; it is not parsed or checked here.
     */
    private String color;
    /**
     * False until set.
     */
    private boolean fullscreen;
    private int goodsId;
    /**
     * An int, so it reads 0 when absent.
     */
    private int goodsType;
    private int tradeId;
    /**
     * Pay type is text, while the ids around it are ints.
     */
    private String payType;
    private int subId;
    /**
     * An int here, whereas CourseType keeps its label key as a String.
     */
    private int findClassLabelCode;
    private String subject;
    /**
     * Holds a parameter name, not its value; null until set.
     */
    private String videoVipFrancoCourseBoolParamName;
    private String videoVipFrancoCheckBoxParamName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public int getFindClassLabelCode() {
        return findClassLabelCode;
    }

    public void setFindClassLabelCode(int findClassLabelCode) {
        this.findClassLabelCode = findClassLabelCode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getVideoVipFrancoCourseBoolParamName() {
        return videoVipFrancoCourseBoolParamName;
    }

    public void setVideoVipFrancoCourseBoolParamName(String videoVipFrancoCourseBoolParamName) {
        this.videoVipFrancoCourseBoolParamName = videoVipFrancoCourseBoolParamName;
    }

    public String getVideoVipFrancoCheckBoxParamName() {
        return videoVipFrancoCheckBoxParamName;
    }

    public void setVideoVipFrancoCheckBoxParamName(String videoVipFrancoCheckBoxParamName) {
        this.videoVipFrancoCheckBoxParamName = videoVipFrancoCheckBoxParamName;
    }
}
