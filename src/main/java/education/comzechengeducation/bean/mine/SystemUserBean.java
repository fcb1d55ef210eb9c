/*
 * Gathers account-level data for one user in a serializable bean: social counts, order, discount,
 * medal and certificate counts, points, expiry times, two URLs, access and password flags, the
 * embedded SystemUser profile, and lists of addresses, bought questions and MedicalOneMenuList
 * menus. Nothing is computed. Each setter stores its argument and each getter returns the stored
 * field. The three lists start as empty ArrayLists, so callers can iterate them without a null
 * check, but systemUser and medicalOneMenu start null and need a check before use.
 */
package education.comzechengeducation.bean.mine;

import education.comzechengeducation.bean.order.UserBuyQuestionList;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemUserBean implements Serializable {

    private static final long serialVersionUID = -3375760491039496634L;
    /**
     * attentionNumber : 4
     * beLikesNumber : 9
     * completedOrderCount : 4
     * discountCount : 4
     * examPointExpiredTime : 1625843178250
     * examinationRegistrationUrl :
     * gotMedalCount : 4
     * gotUnclaimedMedalCount : 12
     * hasAccess : true
     * haveObtainedTheCertificate : 4
     * isInitPassWord : true
     * medicalOneMenu : {"createTime":0,"creator":0,"delete":false,"hiddenStatus":true,"id":0,"sort":0,"status":0,"title":"","type":0,"version":0}
     * medicalOneMenuList : [{"createTime":0,"creator":0,"delete":true,"hiddenStatus":false,"id":0,"sort":0,"status":0,"title":"","type":0,"version":0},{"createTime":0,"creator":0,"delete":false,"hiddenStatus":false,"id":0,"sort":0,"status":0,"title":"","type":0,"version":0}]
     * newlyObtainedCertificate : 4
     * pendingOrderCount : 4
     * pointsCount : 10000
     * preQualificationInquiryUrl :
     * totalStudyTime : 2ssssssssssss
     * userBuyQuestionList : [{"id":0,"questionId":0,"type":0,"userId":0}]
     * videoVipExpiredTime : 1625829897930
     */


    private int attentionNumber;
    private int beLikesNumber;
    private int completedOrderCount;
    private int discountCount;
    /**
     * examPointExpiredTime and videoVipExpiredTime are longs holding the values as sent, as in the
     * samples above. This class never compares them with the current time, so any expiry decision
     * belongs to the caller.
     */
    private long examPointExpiredTime;
    /**
     * Both URL strings may arrive empty, as the samples show. An empty string passes through as
     * empty and stays distinct from null.
     */
    private String examinationRegistrationUrl;
    private int gotMedalCount;
    private int gotUnclaimedMedalCount;
    private boolean hasAccess;
    private int haveObtainedTheCertificate;
    /**
     * The field isInitPassWord is read by isInitPassWord and written by setInitPassWord, so
     * accessor-based bean tools see a property named initPassWord, while field-based tools see
     * isInitPassWord.
     */
    private boolean isInitPassWord;
    /**
     * Holds a single entry of the same MedicalOneMenuList type used by the medicalOneMenuList
     * list. The two are set independently, and nothing here checks that the single entry is one of
     * the list's items.
     */
    private MedicalOneMenuList medicalOneMenu;
    private int newlyObtainedCertificate;
    private int pendingOrderCount;
    private int pointsCount;
    private String preQualificationInquiryUrl;
    /**
     * systemUser, vermicelliNumber and userAddressList are not among the sample keys above.
     * systemUser starts null, vermicelliNumber starts 0 and the address list starts empty.
     */
    private SystemUser systemUser;
    /**
     * totalStudyTime is a String, not a number, so whatever text arrives is passed through without
     * parsing, as the non-numeric sample shows.
     */
    private String totalStudyTime;
    private int vermicelliNumber;
    private long videoVipExpiredTime;
    /**
     * Each of the three lists is created empty. Its setter stores the given list itself, so a
     * later outside change to that list shows up here, and passing null makes the getter return
     * null.
     */
    private ArrayList<UserAddressesList> userAddressList = new ArrayList<>();
    /**
     * UserBuyQuestionList is imported from the order bean package. UserAddressesList and
     * MedicalOneMenuList need no import, because they resolve within this package.
     */
    private ArrayList<UserBuyQuestionList> userBuyQuestionList = new ArrayList<>();
    private ArrayList<MedicalOneMenuList> medicalOneMenuList = new ArrayList<>();

    public int getAttentionNumber() {
        return attentionNumber;
    }

    public int getBeLikesNumber() {
        return beLikesNumber;
    }

    public int getCompletedOrderCount() {
        return completedOrderCount;
    }

    public int getDiscountCount() {
        return discountCount;
    }

    public long getExamPointExpiredTime() {
        return examPointExpiredTime;
    }

    public String getExaminationRegistrationUrl() {
        return examinationRegistrationUrl;
    }

    public int getGotMedalCount() {
        return gotMedalCount;
    }

    public int getGotUnclaimedMedalCount() {
        return gotUnclaimedMedalCount;
    }

    public int getHaveObtainedTheCertificate() {
        return haveObtainedTheCertificate;
    }


    public MedicalOneMenuList getMedicalOneMenu() {
        return medicalOneMenu;
    }

    public ArrayList<MedicalOneMenuList> getMedicalOneMenuList() {
        return medicalOneMenuList;
    }

    public int getNewlyObtainedCertificate() {
        return newlyObtainedCertificate;
    }

    public int getPendingOrderCount() {
        return pendingOrderCount;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public String getPreQualificationInquiryUrl() {
        return preQualificationInquiryUrl;
    }

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public String getTotalStudyTime() {
        return totalStudyTime;
    }

    public ArrayList<UserAddressesList> getUserAddressList() {
        return userAddressList;
    }

    public ArrayList<UserBuyQuestionList> getUserBuyQuestionList() {
        return userBuyQuestionList;
    }

    public int getVermicelliNumber() {
        return vermicelliNumber;
    }

    public long getVideoVipExpiredTime() {
        return videoVipExpiredTime;
    }

    /**
     * The getter for hasAccess is named isHasAccess, so accessor-based bean tools still see a
     * property named hasAccess, matching the field.
     */
    public boolean isHasAccess() {
        return hasAccess;
    }

    public boolean isInitPassWord() {
        return isInitPassWord;
    }

    public void setAttentionNumber(int attentionNumber) {
        this.attentionNumber = attentionNumber;
    }

    public void setBeLikesNumber(int beLikesNumber) {
        this.beLikesNumber = beLikesNumber;
    }

    public void setCompletedOrderCount(int completedOrderCount) {
        this.completedOrderCount = completedOrderCount;
    }

    public void setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
    }

    public void setExamPointExpiredTime(long examPointExpiredTime) {
        this.examPointExpiredTime = examPointExpiredTime;
    }

    public void setExaminationRegistrationUrl(String examinationRegistrationUrl) {
        this.examinationRegistrationUrl = examinationRegistrationUrl;
    }

    public void setGotMedalCount(int gotMedalCount) {
        this.gotMedalCount = gotMedalCount;
    }

    public void setGotUnclaimedMedalCount(int gotUnclaimedMedalCount) {
        this.gotUnclaimedMedalCount = gotUnclaimedMedalCount;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public void setHaveObtainedTheCertificate(int haveObtainedTheCertificate) {
        this.haveObtainedTheCertificate = haveObtainedTheCertificate;
    }

    public void setInitPassWord(boolean initPassWord) {
        isInitPassWord = initPassWord;
    }



    public void setMedicalOneMenu(MedicalOneMenuList medicalOneMenu) {
        this.medicalOneMenu = medicalOneMenu;
    }

    public void setMedicalOneMenuList(ArrayList<MedicalOneMenuList> medicalOneMenuList) {
        this.medicalOneMenuList = medicalOneMenuList;
    }

    public void setNewlyObtainedCertificate(int newlyObtainedCertificate) {
        this.newlyObtainedCertificate = newlyObtainedCertificate;
    }

    public void setPendingOrderCount(int pendingOrderCount) {
        this.pendingOrderCount = pendingOrderCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public void setPreQualificationInquiryUrl(String preQualificationInquiryUrl) {
        this.preQualificationInquiryUrl = preQualificationInquiryUrl;
    }

    public void setSystemUser(SystemUser systemUser) {
        this.systemUser = systemUser;
    }

    public void setTotalStudyTime(String totalStudyTime) {
        this.totalStudyTime = totalStudyTime;
    }

    public void setUserAddressList(ArrayList<UserAddressesList> userAddressList) {
        this.userAddressList = userAddressList;
    }

    public void setUserBuyQuestionList(ArrayList<UserBuyQuestionList> userBuyQuestionList) {
        this.userBuyQuestionList = userBuyQuestionList;
    }

    public void setVermicelliNumber(int vermicelliNumber) {
        this.vermicelliNumber = vermicelliNumber;
    }

    public void setVideoVipExpiredTime(long videoVipExpiredTime) {
        this.videoVipExpiredTime = videoVipExpiredTime;
    }
}
