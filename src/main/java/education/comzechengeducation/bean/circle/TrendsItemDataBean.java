/*
 * Holds one community feed item along with data about the person who posted it. That covers their
 * location text, whether the viewer follows them, three counts kept as strings, and a list of
 * topics. It also has one slot for each related record: the post, the user, the followed data, a
 * comment, a reply and four kinds of message. It has no logic of its own: callers fill it through
 * the setters and read it back through the getters. Because it is Serializable, an instance can be
 * written to and read from an object stream whole.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;
import java.util.ArrayList;

public class TrendsItemDataBean implements Serializable {
    /**
     * Fixed version id checked on deserialization; changing it makes streams written with the old
     * value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -304535900649448531L;

    private String ipInfo;//发布人的ip属地
    /**
     * Primitive, so it is false until setAttention is called. Its accessors are isAttention and
     * setAttention, so code that derives property names from the getter sees a property named
     * attention.
     */
    private boolean isAttention;//0已关注，1未关注
    /**
     * All three counts are strings with no default, so they are null until set and need parsing
     * before any arithmetic.
     */
    private String vermicelliNumber;//粉丝数量
    private String attentionNumber;//关注数量
    private String beLikesNumber;//被点赞数量
    /**
     * Starts as an empty list, so getTopicDataList returns a list rather than null unless
     * setTopicDataList is given null.
     */
    private ArrayList<TopicDataList> topicDataList = new ArrayList<>();//社区动态话题列表集合
    /**
     * Every object-valued slot from here down starts null and stays null until its setter runs, so
     * readers must check each one before use.
     */
    private AppCommunityDynamicData appCommunityDynamicData;//App社区动态数据
    private AppCommunityUserData appCommunityUserData;//App社区用户数据
    private AppPersonalVermicelliData appPersonalAttentionData;//App个人关注数据
    private AppCommunityCommentData appCommunityCommentData;//App社区评论数据
    /**
     * Shares the type AppCommunityCommentData with appCommunityCommentData but is a separate slot,
     * so a comment and a reply can be held at the same time.
     */
    private AppCommunityCommentData appCommunityCommentReplyData;//App社区评论回复数据
    /**
     * This and the next three fields all use AppLikesMessageData; only the field a value is stored
     * in tells the like, comment, attention and star messages apart.
     */
    private AppLikesMessageData appLikesMessageData;//App点赞消息数据
    private AppLikesMessageData appCommentMessageData;//App评论消息数据
    private AppLikesMessageData appAttentionMessageData;//App关注消息数据
    private AppLikesMessageData appStarMessageData;//App收藏消息数据

    public AppLikesMessageData getAppAttentionMessageData() {
        return appAttentionMessageData;
    }

    public AppLikesMessageData getAppCommentMessageData() {
        return appCommentMessageData;
    }

    public AppCommunityCommentData getAppCommunityCommentData() {
        return appCommunityCommentData;
    }

    public AppCommunityCommentData getAppCommunityCommentReplyData() {
        return appCommunityCommentReplyData;
    }

    public AppCommunityDynamicData getAppCommunityDynamicData() {
        return appCommunityDynamicData;
    }

    public AppCommunityUserData getAppCommunityUserData() {
        return appCommunityUserData;
    }

    public AppLikesMessageData getAppLikesMessageData() {
        return appLikesMessageData;
    }

    public AppPersonalVermicelliData getAppPersonalAttentionData() {
        return appPersonalAttentionData;
    }

    public AppLikesMessageData getAppStarMessageData() {
        return appStarMessageData;
    }

    public String getAttentionNumber() {
        return attentionNumber;
    }

    public String getBeLikesNumber() {
        return beLikesNumber;
    }

    public String getIpInfo() {
        return ipInfo;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean.
     */
    public ArrayList<TopicDataList> getTopicDataList() {
        return topicDataList;
    }

    public String getVermicelliNumber() {
        return vermicelliNumber;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAppAttentionMessageData(AppLikesMessageData appAttentionMessageData) {
        this.appAttentionMessageData = appAttentionMessageData;
    }

    public void setAppCommentMessageData(AppLikesMessageData appCommentMessageData) {
        this.appCommentMessageData = appCommentMessageData;
    }

    public void setAppCommunityCommentData(AppCommunityCommentData appCommunityCommentData) {
        this.appCommunityCommentData = appCommunityCommentData;
    }

    public void setAppCommunityCommentReplyData(AppCommunityCommentData appCommunityCommentReplyData) {
        this.appCommunityCommentReplyData = appCommunityCommentReplyData;
    }

    public void setAppCommunityDynamicData(AppCommunityDynamicData appCommunityDynamicData) {
        this.appCommunityDynamicData = appCommunityDynamicData;
    }

    public void setAppCommunityUserData(AppCommunityUserData appCommunityUserData) {
        this.appCommunityUserData = appCommunityUserData;
    }

    public void setAppLikesMessageData(AppLikesMessageData appLikesMessageData) {
        this.appLikesMessageData = appLikesMessageData;
    }

    public void setAppPersonalAttentionData(AppPersonalVermicelliData appPersonalAttentionData) {
        this.appPersonalAttentionData = appPersonalAttentionData;
    }

    public void setAppStarMessageData(AppLikesMessageData appStarMessageData) {
        this.appStarMessageData = appStarMessageData;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setAttentionNumber(String attentionNumber) {
        this.attentionNumber = attentionNumber;
    }

    public void setBeLikesNumber(String beLikesNumber) {
        this.beLikesNumber = beLikesNumber;
    }

    public void setIpInfo(String ipInfo) {
        this.ipInfo = ipInfo;
    }

    public void setTopicDataList(ArrayList<TopicDataList> topicDataList) {
        this.topicDataList = topicDataList;
    }

    public void setVermicelliNumber(String vermicelliNumber) {
        this.vermicelliNumber = vermicelliNumber;
    }
}
