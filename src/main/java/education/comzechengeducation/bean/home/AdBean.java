/*
 * Describes one advertising or carousel entry: its picture or video, link, target goods, popup
 * interval and a nested GoodsData for the goods. The only constructor takes searchText, so there
 * is no no-argument constructor. Every other field starts at null or 0 until its setter runs.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.question.ImgList;

import java.io.Serializable;

public class AdBean implements Serializable {
    private static final long serialVersionUID = 7361618983320475274L;

    private String title;//"活动推广直播",
    private String picUrl;//图片地址
    /**
     * An entry built without setStatus has status 0, which is the shown state.
     */
    private int status;//状态(0:显示/1:隐藏):不用管
    private String url;//链接地址
    private String searchText;//轮播图跳转汉字解析
    private int goodsId;//课程ID/专题ID
    /**
     * Values 0, 1, 2, 3, 5 and 6 are listed and 4 is not; an unset field is 0, meaning no goods.
     */
    private int goodsType;//商品类型(0:无，1:课程，2；直播，3；面授课；5：题库专辑；6；专题):参考mtools接口：appLearnInfo
    private long popIntervalTime;//弹框周期时间
    private String learningLabel;//学段
    private int id;//id
    /**
     * Unset means 0, so an entry counts as a picture unless picUrlType is set to 1; cyclePlay
     * likewise defaults to 0, which means no looping.
     */
    private int picUrlType;//0:图片，1：视频
    private int cyclePlay;//视频是否循环播放(0:不循环/1:循环)
    private int advertisingId;//专题ID
    /**
     * An unset forwardType is 0, which is the top choice among the listed targets.
     */
    private int forwardType;//优惠券跳转页面: 0 顶部，1 优惠券， 2 免费课程
    /**
     * Null until setGoodsData is called; its type is the nested GoodsData of ImgList from the
     * question package.
     */
    private ImgList.GoodsData goodsData;//商品信息

    /**
     * Leaves every other field at its default, so title, picUrl and url are null on a bean made
     * this way.
     */
    public AdBean(String searchText) {
        this.searchText = searchText;
    }

    public int getAdvertisingId() {
        return advertisingId;
    }

    public int getCyclePlay() {
        return cyclePlay;
    }

    public int getForwardType() {
        return forwardType;
    }

    public ImgList.GoodsData getGoodsData() {
        return goodsData;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getId() {
        return id;
    }

    public String getLearningLabel() {
        return learningLabel;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPicUrlType() {
        return picUrlType;
    }

    public long getPopIntervalTime() {
        return popIntervalTime;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAdvertisingId(int advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setCyclePlay(int cyclePlay) {
        this.cyclePlay = cyclePlay;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public void setGoodsData(ImgList.GoodsData goodsData) {
        this.goodsData = goodsData;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearningLabel(String learningLabel) {
        this.learningLabel = learningLabel;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrlType(int picUrlType) {
        this.picUrlType = picUrlType;
    }

    public void setPopIntervalTime(long popIntervalTime) {
        this.popIntervalTime = popIntervalTime;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
