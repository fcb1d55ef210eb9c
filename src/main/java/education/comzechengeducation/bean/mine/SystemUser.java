/*
 * Holds a user profile as a serializable bean: identity fields such as account, nickname,
 * telephone and id, photo and icon strings, three location strings, career, sex, a vetCoin
 * balance, and fields for creation, last modification, version and deletion. Every accessor passes
 * the value straight through with no validation or defaulting. String fields therefore stay null
 * until set, and numeric and boolean fields start at 0 or false. SystemUserBean embeds one
 * instance of this class.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class SystemUser implements Serializable {
    private static final long serialVersionUID = 64765073424519851L;


    /**
     * backPhoto : h
     * career : 9
     * createTime : 1
     * creator : 1
     * delete : true
     * frontPhoto : d
     * id : 2
     * isRealName : false
     * lastModify : 1
     * lastModifyTime : 1
     * locationOne : 1
     * locationThree : 1
     * locationTwo : 1
     * realName : false
     * sex : 1
     * version : 1
     * vetCoin : 333
     */





    private String account;
    private String backPhoto;
    private String career;
    private long createTime;
    /**
     * creator is a String here, while PhotoMapPing in this package holds creator as a long, so a
     * value cannot be moved between the two without conversion.
     */
    private String creator;
    private boolean delete;
    private String frontPhoto;
    private String icon;
    private int id;
    private String identification;
    /**
     * The field isRealName is read by isRealName and written by setRealName. Bean-style tools that
     * go through the accessors therefore see a property named realName, the second of the two
     * names in the sample keys above, while tools that read fields directly see isRealName.
     */
    private boolean isRealName;
    /**
     * lastModify is a String and is kept apart from the long lastModifyTime. Setting one leaves
     * the other unchanged.
     */
    private String lastModify;
    private long lastModifyTime;
    private String locationOne;
    private String locationThree;
    private String locationTwo;
    private String medalIcon;
    private String nickname;
    /**
     * reallyName is a separate string field and is not tied to the isRealName flag. Writing either
     * one leaves the other as it was.
     */
    private String reallyName;
    /**
     * sex is an int with no range check, so any integer is accepted and an unset value reads 0.
     */
    private int sex;
    private String telephone;
    private int version;
    /**
     * vetCoin is an int balance stored as given. No arithmetic, limit or sign check is applied
     * here.
     */
    private int vetCoin;

    public String getAccount() {
        return account;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public String getCareer() {
        return career;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIdentification() {
        return identification;
    }

    public String getLastModify() {
        return lastModify;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public String getLocationOne() {
        return locationOne;
    }

    public String getLocationThree() {
        return locationThree;
    }

    public String getLocationTwo() {
        return locationTwo;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReallyName() {
        return reallyName;
    }

    public int getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getVersion() {
        return version;
    }

    public int getVetCoin() {
        return vetCoin;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setLastModify(String lastModify) {
        this.lastModify = lastModify;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLocationOne(String locationOne) {
        this.locationOne = locationOne;
    }

    public void setLocationThree(String locationThree) {
        this.locationThree = locationThree;
    }

    public void setLocationTwo(String locationTwo) {
        this.locationTwo = locationTwo;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public void setReallyName(String reallyName) {
        this.reallyName = reallyName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVetCoin(int vetCoin) {
        this.vetCoin = vetCoin;
    }
}
