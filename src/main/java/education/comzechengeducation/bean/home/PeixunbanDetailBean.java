/*
 * Holds the detail data for one training class: a buy type, the main TrainDetailsData, a subject
 * list, discount data, goods labels, a share URL and bought and starred flags. Every accessor
 * passes one field through unchanged. The list fields start empty, while trainDetailsData and
 * shareUrl start null.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class PeixunbanDetailBean implements Serializable {
    private static final long serialVersionUID = -4290976726822312984L;
    /**
     * buyType is an int defaulting to 0, carried without any check and not tied to isBuy here.
     */
    private int buyType;
    private TrainDetailsData trainDetailsData;
    /**
     * subjectList reuses TrainDetailsData, the same type as trainDetailsData, for each subject
     * entry.
     */
    private ArrayList<TrainDetailsData> subjectList = new ArrayList<>();
    private ArrayList<SubjectDiscountData> subjectDiscountDataList = new ArrayList<>();
    private ArrayList<GoodsLabelJoinList> goodsLabelJoinList = new ArrayList<>();
    private String shareUrl;
    /**
     * The explicit false matches the language default. Both isBuy and isStar read false until
     * setBuy or setStar is called.
     */
    private boolean isBuy = false;
    private boolean isStar = false;

    public int getBuyType() {
        return buyType;
    }

    public ArrayList<GoodsLabelJoinList> getGoodsLabelJoinList() {
        return goodsLabelJoinList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ArrayList<SubjectDiscountData> getSubjectDiscountDataList() {
        return subjectDiscountDataList;
    }

    public ArrayList<TrainDetailsData> getSubjectList() {
        return subjectList;
    }

    public TrainDetailsData getTrainDetailsData() {
        return trainDetailsData;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setGoodsLabelJoinList(ArrayList<GoodsLabelJoinList> goodsLabelJoinList) {
        this.goodsLabelJoinList = goodsLabelJoinList;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public void setSubjectDiscountDataList(ArrayList<SubjectDiscountData> subjectDiscountDataList) {
        this.subjectDiscountDataList = subjectDiscountDataList;
    }

    public void setSubjectList(ArrayList<TrainDetailsData> subjectList) {
        this.subjectList = subjectList;
    }

    public void setTrainDetailsData(TrainDetailsData trainDetailsData) {
        this.trainDetailsData = trainDetailsData;
    }
}
