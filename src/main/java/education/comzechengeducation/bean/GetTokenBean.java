/*
 * Serializable holder for a token response and the user profile returned with it. It covers the
 * access and refresh tokens, identity and contact fields, and permission flags. Each field has a
 * plain getter and setter with no checks or conversion, so values come back exactly as they were
 * set.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;

/**
 * Describe: 后台获取token后，缓存信息
 */

public class GetTokenBean implements Serializable {
    /**
     * A fixed id lets instances serialized before compatible field changes still deserialize;
     * changing it makes existing serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7150279629083108157L;

    /**
     * expires_in is kept as a String, so callers must parse it before doing any time arithmetic.
     */
    private String access_token, jti, scope, expires_in, token_type;
    private String nickname, reallyName, emailAddress, username, userId;
    private String unionid,icon,name;
    /**
     * An unset role reads as 0, the int default.
     */
    private int readyChooseRole;
    private boolean whether,isInitPassWord;
    /**
     * vetCoin is a String, not a number, so any arithmetic needs parsing first.
     */
    private String vetCoin;
    private String weChatBindPhone;
    private String weChatBindNickname,phone;
    /**
     * identification and conflictId are plain strings with no format checks.
     */
    private String identification,conflictId;

    /**
     * Only isAuthentication has an explicit initializer, but both start false, as does every
     * boolean field here.
     */
    private boolean isNew,isAuthentication = false;

    /**
     * Read through isCustomizePower, isQuestionPower and isVideoVipPower, and false when never
     * set.
     */
    private boolean customizePower,questionPower,videoVipPower;

    public String getAccess_token() {
        return access_token;
    }

    public String getConflictId() {
        return conflictId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdentification() {
        return identification;
    }

    public String getJti() {
        return jti;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getReadyChooseRole() {
        return readyChooseRole;
    }

    public String getReallyName() {
        return reallyName;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getVetCoin() {
        return vetCoin;
    }

    public String getWeChatBindNickname() {
        return weChatBindNickname;
    }

    public String getWeChatBindPhone() {
        return weChatBindPhone;
    }


    /**
     * Declared after the getters but still an ordinary instance field, so getRefresh_token above
     * reads it like any other.
     */
    private String refresh_token;

    public boolean isAuthentication() {
        return isAuthentication;
    }

    public boolean isCustomizePower() {
        return customizePower;
    }

    public boolean isInitPassWord() {
        return isInitPassWord;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isQuestionPower() {
        return questionPower;
    }

    public boolean isVideoVipPower() {
        return videoVipPower;
    }

    public boolean isWhether() {
        return whether;
    }

    /**
     * Setters assign directly without validation, so null or empty tokens are stored as given.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Setters for is-prefixed booleans drop the prefix: setAuthentication, setInitPassWord and
     * setNew write isAuthentication, isInitPassWord and isNew.
     */
    public void setAuthentication(boolean authentication) {
        isAuthentication = authentication;
    }

    public void setConflictId(String conflictId) {
        this.conflictId = conflictId;
    }

    public void setCustomizePower(boolean customizePower) {
        this.customizePower = customizePower;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setInitPassWord(boolean initPassWord) {
        isInitPassWord = initPassWord;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuestionPower(boolean questionPower) {
        this.questionPower = questionPower;
    }

    public void setReadyChooseRole(int readyChooseRole) {
        this.readyChooseRole = readyChooseRole;
    }

    public void setReallyName(String reallyName) {
        this.reallyName = reallyName;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVetCoin(String vetCoin) {
        this.vetCoin = vetCoin;
    }

    public void setVideoVipPower(boolean videoVipPower) {
        this.videoVipPower = videoVipPower;
    }

    public void setWeChatBindNickname(String weChatBindNickname) {
        this.weChatBindNickname = weChatBindNickname;
    }

    public void setWeChatBindPhone(String weChatBindPhone) {
        this.weChatBindPhone = weChatBindPhone;
    }

    public void setWhether(boolean whether) {
        this.whether = whether;
    }

    /**
     * Static, so it returns the class constant without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
