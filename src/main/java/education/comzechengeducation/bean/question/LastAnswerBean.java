/*
 * Collects a user's answering state for one response: the last answer and breakpoint records, an
 * expiry time and remaining time, two permission flags, an image list with pop and float windows,
 * the customized house list, star, wrong and note counts with their AskRecords lists, a search
 * keyword and a refresh time string. It only stores values; each field is filled by its setter and
 * read back unchanged.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class LastAnswerBean  implements Serializable {

    private static final long serialVersionUID = 5007048843699713461L;

    /**
     * lastAnswerData and breakpointData share the LastAnswerData type but are separate references;
     * setting one leaves the other as it was, null by default.
     */
    private LastAnswerData lastAnswerData;
    /**
     * A primitive long that reads 0 until set, while surplusTime below is a boxed Long that reads
     * null until set; a caller that unboxes getSurplusTime into a long before it is set gets a
     * NullPointerException.
     */
    private long expiredTime;
    private Long surplusTime;
    private boolean customizePower;
    private boolean hasAccess;
    /**
     * The lists here start empty, each setter swaps in the caller's reference as is, and getters
     * return the live lists, so adding to them changes this bean.
     */
    private ArrayList<ImgList> imgList = new ArrayList<ImgList>();
    private ArrayList<CustomizeHouseList> customizeHouseList = new ArrayList<CustomizeHouseList>();//我的定制︾
    private LastAnswerData breakpointData;
    /**
     * popWindow and floatWindow reuse ImgList and stay null until set.
     */
    private ImgList popWindow;
    /**
     * Defaults to the empty string rather than null, so reading it before any set gives a usable
     * String; setQueryKeyWord(null) still stores null.
     */
    private String queryKeyWord = "";
    /**
     * The star and wrong counts are fields apart from userStarQuestionHouseDataList and
     * userWrongQuestionHouseDataList; nothing here ties a count to its list's size.
     */
    private int questionStarCount;
    private int questionWrongCount;
    private ArrayList<AskRecords> userStarQuestionHouseDataList = new ArrayList<AskRecords>();
    private ArrayList<AskRecords> userWrongQuestionHouseDataList = new ArrayList<AskRecords>();
    private ImgList floatWindow;
    /**
     * Kept as raw text; it is neither parsed nor compared with expiredTime here.
     */
    private String francoRefreshTime;  //定制刷新时间;
    private int questionNoteCount;

    public LastAnswerData getBreakpointData() {
        return breakpointData;
    }

    public ArrayList<CustomizeHouseList> getCustomizeHouseList() {
        return customizeHouseList;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public ImgList getFloatWindow() {
        return floatWindow;
    }

    public String getFrancoRefreshTime() {
        return francoRefreshTime;
    }

    public ArrayList<ImgList> getImgList() {
        return imgList;
    }

    public LastAnswerData getLastAnswerData() {
        return lastAnswerData;
    }

    public ImgList getPopWindow() {
        return popWindow;
    }

    public String getQueryKeyWord() {
        return queryKeyWord;
    }

    public int getQuestionNoteCount() {
        return questionNoteCount;
    }

    public int getQuestionStarCount() {
        return questionStarCount;
    }

    public int getQuestionWrongCount() {
        return questionWrongCount;
    }

    public Long getSurplusTime() {
        return surplusTime;
    }

    public ArrayList<AskRecords> getUserStarQuestionHouseDataList() {
        return userStarQuestionHouseDataList;
    }

    public ArrayList<AskRecords> getUserWrongQuestionHouseDataList() {
        return userWrongQuestionHouseDataList;
    }

    public boolean isCustomizePower() {
        return customizePower;
    }

    public boolean isHasAccess() {
        return hasAccess;
    }

    public void setBreakpointData(LastAnswerData breakpointData) {
        this.breakpointData = breakpointData;
    }

    public void setCustomizeHouseList(ArrayList<CustomizeHouseList> customizeHouseList) {
        this.customizeHouseList = customizeHouseList;
    }

    public void setCustomizePower(boolean customizePower) {
        this.customizePower = customizePower;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setFloatWindow(ImgList floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void setFrancoRefreshTime(String francoRefreshTime) {
        this.francoRefreshTime = francoRefreshTime;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public void setImgList(ArrayList<ImgList> imgList) {
        this.imgList = imgList;
    }

    public void setLastAnswerData(LastAnswerData lastAnswerData) {
        this.lastAnswerData = lastAnswerData;
    }

    public void setPopWindow(ImgList popWindow) {
        this.popWindow = popWindow;
    }

    public void setQueryKeyWord(String queryKeyWord) {
        this.queryKeyWord = queryKeyWord;
    }

    public void setQuestionNoteCount(int questionNoteCount) {
        this.questionNoteCount = questionNoteCount;
    }

    public void setQuestionStarCount(int questionStarCount) {
        this.questionStarCount = questionStarCount;
    }

    public void setQuestionWrongCount(int questionWrongCount) {
        this.questionWrongCount = questionWrongCount;
    }

    public void setSurplusTime(Long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public void setUserStarQuestionHouseDataList(ArrayList<AskRecords> userStarQuestionHouseDataList) {
        this.userStarQuestionHouseDataList = userStarQuestionHouseDataList;
    }

    public void setUserWrongQuestionHouseDataList(ArrayList<AskRecords> userWrongQuestionHouseDataList) {
        this.userWrongQuestionHouseDataList = userWrongQuestionHouseDataList;
    }
}
