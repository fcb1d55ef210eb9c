/*
 * Describes one medal for display: its name, background colour, a limit comment, image, the
 * owner's icon and nickname, the date it was earned, a QR code address, task progress as text and
 * as a number, a state code and a list of rewards. Only values are stored and none is derived from
 * another. taskProcess and taskProgressPercent are each set on their own, and nothing here keeps
 * them in step.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MedalDetailDataList implements Serializable {

    private static final long serialVersionUID = 8681114335232764867L;

    private String medalName;

    private String backgroundColor;

    private String limitComment;

    private String medalImgUrl;

    private String userIcon;

    private String nickName;

    /**
     * Kept as a string exactly as received; no date parsing or formatting happens in this class.
     */
    private String gotMedalDate;

    private String qrCodeAddress;

    private String taskProcess;

    /**
     * Initialized empty, so getRewardDataList never returns null on a new instance.
     * setRewardDataList stores whatever reference it is given, null included.
     */
    private ArrayList<RewardDataList> rewardDataList = new ArrayList<>();

    /**
     * 获得勋章状态
     */
    private int medalState;

    /**
     * No range is enforced: the setter stores any double it gets, negative or large. A new
     * instance reads 0.0.
     */
    private double taskProgressPercent;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getGotMedalDate() {
        return gotMedalDate;
    }

    public String getLimitComment() {
        return limitComment;
    }

    public String getMedalImgUrl() {
        return medalImgUrl;
    }

    public String getMedalName() {
        return medalName;
    }

    public int getMedalState() {
        return medalState;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQrCodeAddress() {
        return qrCodeAddress;
    }

    /**
     * Returns the live list, so adding or removing rewards through it changes this object
     * directly.
     */
    public ArrayList<RewardDataList> getRewardDataList() {
        return rewardDataList;
    }

    public String getTaskProcess() {
        return taskProcess;
    }

    public double getTaskProgressPercent() {
        return taskProgressPercent;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setGotMedalDate(String gotMedalDate) {
        this.gotMedalDate = gotMedalDate;
    }

    public void setLimitComment(String limitComment) {
        this.limitComment = limitComment;
    }

    public void setMedalImgUrl(String medalImgUrl) {
        this.medalImgUrl = medalImgUrl;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalState(int medalState) {
        this.medalState = medalState;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQrCodeAddress(String qrCodeAddress) {
        this.qrCodeAddress = qrCodeAddress;
    }

    public void setRewardDataList(ArrayList<RewardDataList> rewardDataList) {
        this.rewardDataList = rewardDataList;
    }

    public void setTaskProcess(String taskProcess) {
        this.taskProcess = taskProcess;
    }

    public void setTaskProgressPercent(double taskProgressPercent) {
        this.taskProgressPercent = taskProgressPercent;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
