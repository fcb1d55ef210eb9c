/*
 * Gathers many community responses into one mutable container: eight pages of TrendsItemDataBean
 * records, one page of topics, a single item, a single topic, topic and album lists, and unread
 * counters. Field names follow the keys in the JSON sample below, except that
 * firstAppCommunityTopicDataList and secondAppCommunityTopicDataList have no key there. The page
 * and single-object fields start null while the four lists start empty, so callers must null-check
 * the pages but can iterate the lists on a fresh instance. Each accessor stores or returns
 * references as they are, with no copying.
 */
package education.comzechengeducation.bean.circle;

import education.comzechengeducation.bean.study.FirstLabelDataList;

import java.io.Serializable;
import java.util.ArrayList;

public class TrendsCircleBean implements Serializable {
    /*
    * {
	"appCommunityAlbumsDataList": [],
	"appCommunityMessageAttentionDataPage": {},
	"appCommunityMessageCommentDataPage": {},
	"appCommunityMessageLikesDataPage": {},
	"appCommunityMessageStarDataPage": {},
	"appCommunityPersonalAttentionDataPage": {},
	"appCommunityTduData": {
    	"appCommunityUser": {},
    	"comments": 0,
        "content": "string",
        "dynamicId": 0,
        "iconList": [
          "string"
        ],
        "imgUrlList": [
          "string"
        ],
        "ipInfo": "string",
        "likes": 0,
        "shares": "string",
        "showLikes": true,
        "showStar": true,
        "showTime": "string",
        "stars": 0,
        "sticky": true,
        "videoImgUrls": "string",
        "videoUrls": "string"
    },
	"appCommunityTopicData": {},
	"appCommunityTopicDataList": [],
	"attentionUnreadMessage": 0,
	"commentUnreadMessage": 0,
	"count": 0,
	"likeTotalCount": "string",
	"pageAppCommunityCommentDetailUrData": {},
	"pageAppCommunityDynamicUcData": {},
	"pageAppCommunityTduData": {},
	"pageAppCommunityTopicData": {},
	"starUnreadMessage": 0
	}
    * */
    private static final long serialVersionUID = -3828963798703383842L;
    /**
     * These five pages share the PageAppCommunityTduData type, so each holds TrendsItemDataBean
     * records; they are independent fields, and setting one leaves the others untouched.
     */
    private PageAppCommunityTduData appCommunityMessageAttentionDataPage;
    private PageAppCommunityTduData appCommunityMessageCommentDataPage;
    private PageAppCommunityTduData appCommunityMessageLikesDataPage;
    private PageAppCommunityTduData appCommunityMessageStarDataPage;
    private PageAppCommunityTduData appCommunityPersonalAttentionDataPage;
    /**
     * A single item, unlike the pages; the sample's appCommunityTduData lists fields such as
     * content and likes plus a nested appCommunityUser object.
     */
    private TrendsItemDataBean appCommunityTduData;
    private AppCommunityTopicData appCommunityTopicData;
    /**
     * Starts empty, as do the first, second and album lists below; a setter given null replaces
     * the list, and the matching getter then returns null.
     */
    private ArrayList<TopicDataList> appCommunityTopicDataList = new ArrayList<>();
    /**
     * The attention, comment and star unread counters are separate ints that this class never adds
     * together; a total such as 3 + 2 + 1 = 6 comes only from adding the three getters.
     */
    private int attentionUnreadMessage;
    private int commentUnreadMessage;
    /**
     * count is a bare int with no stated link to the unread counters or to any list size.
     */
    private int count;
    /**
     * likeTotalCount is a String, unlike the int counters, matching "string" in the sample; parse
     * it before any numeric use.
     */
    private String likeTotalCount;
    /**
     * Three more pages of the same type; with the five above, the class holds eight
     * PageAppCommunityTduData fields, all starting null.
     */
    private PageAppCommunityTduData pageAppCommunityCommentDetailUrData;
    private PageAppCommunityTduData pageAppCommunityDynamicUcData;
    private PageAppCommunityTduData pageAppCommunityTduData;
    /**
     * The only page typed for topics; its records are TopicDataList, the same element type as the
     * three topic lists.
     */
    private PageAppCommunityTopicData pageAppCommunityTopicData;
    private int starUnreadMessage;
    /**
     * The first and second topic lists have no key in the sample; within this class they change
     * only through their setters or by adding to the list a getter returns.
     */
    private ArrayList<TopicDataList> firstAppCommunityTopicDataList = new ArrayList<>();
    private ArrayList<TopicDataList> secondAppCommunityTopicDataList = new ArrayList<>();
    /**
     * Holds FirstLabelDataList elements from the study bean package, the only element type here
     * that comes from outside this package.
     */
    private ArrayList<FirstLabelDataList> appCommunityAlbumsDataList = new ArrayList<>();

    /**
     * Returns the live list, so adding to or clearing it changes this bean directly.
     */
    public ArrayList<FirstLabelDataList> getAppCommunityAlbumsDataList() {
        return appCommunityAlbumsDataList;
    }

    public PageAppCommunityTduData getAppCommunityMessageAttentionDataPage() {
        return appCommunityMessageAttentionDataPage;
    }

    public PageAppCommunityTduData getAppCommunityMessageCommentDataPage() {
        return appCommunityMessageCommentDataPage;
    }

    public PageAppCommunityTduData getAppCommunityMessageLikesDataPage() {
        return appCommunityMessageLikesDataPage;
    }

    public PageAppCommunityTduData getAppCommunityMessageStarDataPage() {
        return appCommunityMessageStarDataPage;
    }

    public PageAppCommunityTduData getAppCommunityPersonalAttentionDataPage() {
        return appCommunityPersonalAttentionDataPage;
    }

    public TrendsItemDataBean getAppCommunityTduData() {
        return appCommunityTduData;
    }

    public AppCommunityTopicData getAppCommunityTopicData() {
        return appCommunityTopicData;
    }

    public ArrayList<TopicDataList> getAppCommunityTopicDataList() {
        return appCommunityTopicDataList;
    }

    public int getAttentionUnreadMessage() {
        return attentionUnreadMessage;
    }

    public int getCommentUnreadMessage() {
        return commentUnreadMessage;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<TopicDataList> getFirstAppCommunityTopicDataList() {
        return firstAppCommunityTopicDataList;
    }

    public String getLikeTotalCount() {
        return likeTotalCount;
    }

    public PageAppCommunityTduData getPageAppCommunityCommentDetailUrData() {
        return pageAppCommunityCommentDetailUrData;
    }

    public PageAppCommunityTduData getPageAppCommunityDynamicUcData() {
        return pageAppCommunityDynamicUcData;
    }

    public PageAppCommunityTduData getPageAppCommunityTduData() {
        return pageAppCommunityTduData;
    }

    public PageAppCommunityTopicData getPageAppCommunityTopicData() {
        return pageAppCommunityTopicData;
    }

    public ArrayList<TopicDataList> getSecondAppCommunityTopicDataList() {
        return secondAppCommunityTopicDataList;
    }

    public int getStarUnreadMessage() {
        return starUnreadMessage;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list show
     * up here.
     */
    public void setAppCommunityAlbumsDataList(ArrayList<FirstLabelDataList> appCommunityAlbumsDataList) {
        this.appCommunityAlbumsDataList = appCommunityAlbumsDataList;
    }

    public void setAppCommunityMessageAttentionDataPage(PageAppCommunityTduData appCommunityMessageAttentionDataPage) {
        this.appCommunityMessageAttentionDataPage = appCommunityMessageAttentionDataPage;
    }

    public void setAppCommunityMessageCommentDataPage(PageAppCommunityTduData appCommunityMessageCommentDataPage) {
        this.appCommunityMessageCommentDataPage = appCommunityMessageCommentDataPage;
    }

    public void setAppCommunityMessageLikesDataPage(PageAppCommunityTduData appCommunityMessageLikesDataPage) {
        this.appCommunityMessageLikesDataPage = appCommunityMessageLikesDataPage;
    }

    public void setAppCommunityMessageStarDataPage(PageAppCommunityTduData appCommunityMessageStarDataPage) {
        this.appCommunityMessageStarDataPage = appCommunityMessageStarDataPage;
    }

    public void setAppCommunityPersonalAttentionDataPage(PageAppCommunityTduData appCommunityPersonalAttentionDataPage) {
        this.appCommunityPersonalAttentionDataPage = appCommunityPersonalAttentionDataPage;
    }

    /**
     * Replaces the single item; passing null clears it, and getAppCommunityTduData then returns
     * null.
     */
    public void setAppCommunityTduData(TrendsItemDataBean appCommunityTduData) {
        this.appCommunityTduData = appCommunityTduData;
    }

    public void setAppCommunityTopicData(AppCommunityTopicData appCommunityTopicData) {
        this.appCommunityTopicData = appCommunityTopicData;
    }

    public void setAppCommunityTopicDataList(ArrayList<TopicDataList> appCommunityTopicDataList) {
        this.appCommunityTopicDataList = appCommunityTopicDataList;
    }

    public void setAttentionUnreadMessage(int attentionUnreadMessage) {
        this.attentionUnreadMessage = attentionUnreadMessage;
    }

    public void setCommentUnreadMessage(int commentUnreadMessage) {
        this.commentUnreadMessage = commentUnreadMessage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFirstAppCommunityTopicDataList(ArrayList<TopicDataList> firstAppCommunityTopicDataList) {
        this.firstAppCommunityTopicDataList = firstAppCommunityTopicDataList;
    }

    public void setLikeTotalCount(String likeTotalCount) {
        this.likeTotalCount = likeTotalCount;
    }

    public void setPageAppCommunityCommentDetailUrData(PageAppCommunityTduData pageAppCommunityCommentDetailUrData) {
        this.pageAppCommunityCommentDetailUrData = pageAppCommunityCommentDetailUrData;
    }

    public void setPageAppCommunityDynamicUcData(PageAppCommunityTduData pageAppCommunityDynamicUcData) {
        this.pageAppCommunityDynamicUcData = pageAppCommunityDynamicUcData;
    }

    public void setPageAppCommunityTduData(PageAppCommunityTduData pageAppCommunityTduData) {
        this.pageAppCommunityTduData = pageAppCommunityTduData;
    }

    public void setPageAppCommunityTopicData(PageAppCommunityTopicData pageAppCommunityTopicData) {
        this.pageAppCommunityTopicData = pageAppCommunityTopicData;
    }

    public void setSecondAppCommunityTopicDataList(ArrayList<TopicDataList> secondAppCommunityTopicDataList) {
        this.secondAppCommunityTopicDataList = secondAppCommunityTopicDataList;
    }

    public void setStarUnreadMessage(int starUnreadMessage) {
        this.starUnreadMessage = starUnreadMessage;
    }
}
