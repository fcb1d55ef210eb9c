/*
 * Represents one entry of a mixed search result list: an int type tag plus a payload, which may be
 * a course, circle article, live preview, drug item, special topic or question. Each payload
 * constructor stores the type and one payload, leaving the other payload fields null, while the
 * (int, int) constructor stores only the type and an item count. The type is never compared with
 * the payload. The code that builds entries must pair them correctly, and readers must use the
 * getter that matches the payload actually stored.
 */
package education.comzechengeducation.bean.home.searchData;

import education.comzechengeducation.bean.home.AdminSpecialTopicApplyData;
import education.comzechengeducation.bean.home.LiveBroadcastListPreviewList;
import education.comzechengeducation.bean.question.Records;
import education.comzechengeducation.bean.study.CircleArticleRecords;
import education.comzechengeducation.bean.study.MyCourseCollectList;

import java.io.Serializable;

public class AllSearchBean implements Serializable {
	private static final long serialVersionUID = 5599414842327510760L;
	private int type;
	/**
	 * No constructor takes this type, so it stays null unless setSearchCoursesBean is called after
	 * construction.
	 */
	private SearchCoursesBean searchCoursesBean;
	private MyCourseCollectList course;
	private CircleArticleRecords circleArticleRecords;
	private LiveBroadcastListPreviewList liveBroadcastListPreviewList;
	private PageDrugsGoodsDataBeanList pageDrugsGoodsDataBeanList;
	private AdminSpecialTopicApplyData adminSpecialTopicApplyData;
	private Records question;
	/**
	 * Set only by the (int, int) constructor or setItemSize; the payload constructors leave it at
	 * 0.
	 */
	private int itemSize;


	/**
	 * Builds an entry that carries no payload, so every payload getter returns null for it until a
	 * setter runs.
	 */
	public AllSearchBean(int type, int itemSize) {
		this.type = type;
		this.itemSize = itemSize;
	}

	public AdminSpecialTopicApplyData getAdminSpecialTopicApplyData() {
		return adminSpecialTopicApplyData;
	}

	public CircleArticleRecords getCircleArticleRecords() {
		return circleArticleRecords;
	}

	public MyCourseCollectList getCourse() {
		return course;
	}

	public int getItemSize() {
		return itemSize;
	}

	public LiveBroadcastListPreviewList getLiveBroadcastListPreviewList() {
		return liveBroadcastListPreviewList;
	}

	public PageDrugsGoodsDataBeanList getPageDrugsGoodsDataBeanList() {
		return pageDrugsGoodsDataBeanList;
	}

	public Records getQuestion() {
		return question;
	}

	public SearchCoursesBean getSearchCoursesBean() {
		return searchCoursesBean;
	}

	public int getType() {
		return type;
	}

	public void setAdminSpecialTopicApplyData(AdminSpecialTopicApplyData adminSpecialTopicApplyData) {
		this.adminSpecialTopicApplyData = adminSpecialTopicApplyData;
	}

	public void setCircleArticleRecords(CircleArticleRecords circleArticleRecords) {
		this.circleArticleRecords = circleArticleRecords;
	}

	public void setCourse(MyCourseCollectList course) {
		this.course = course;
	}

	public void setItemSize(int itemSize) {
		this.itemSize = itemSize;
	}

	public void setLiveBroadcastListPreviewList(LiveBroadcastListPreviewList liveBroadcastListPreviewList) {
		this.liveBroadcastListPreviewList = liveBroadcastListPreviewList;
	}

	public void setPageDrugsGoodsDataBeanList(PageDrugsGoodsDataBeanList pageDrugsGoodsDataBeanList) {
		this.pageDrugsGoodsDataBeanList = pageDrugsGoodsDataBeanList;
	}

	public void setQuestion(Records question) {
		this.question = question;
	}

	public void setSearchCoursesBean(SearchCoursesBean searchCoursesBean) {
		this.searchCoursesBean = searchCoursesBean;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The payload constructors differ only in the reference type of the second parameter. A call
	 * with a bare null second argument is therefore rejected as ambiguous at compile time and
	 * needs a cast to pick an overload.
	 */
	public AllSearchBean(int type, MyCourseCollectList course) {
		this.type = type;
		this.course = course;
	}

	public AllSearchBean(int type, CircleArticleRecords circleArticleRecords) {
		this.type = type;
		this.circleArticleRecords = circleArticleRecords;
	}

	public AllSearchBean(int type, LiveBroadcastListPreviewList liveBroadcastListPreviewList) {
		this.type = type;
		this.liveBroadcastListPreviewList = liveBroadcastListPreviewList;
	}

	public AllSearchBean(int type, PageDrugsGoodsDataBeanList pageDrugsGoodsDataBeanList) {
		this.type = type;
		this.pageDrugsGoodsDataBeanList = pageDrugsGoodsDataBeanList;
	}

	public AllSearchBean(int type, AdminSpecialTopicApplyData adminSpecialTopicApplyData) {
		this.type = type;
		this.adminSpecialTopicApplyData = adminSpecialTopicApplyData;
	}

	public AllSearchBean(int type, Records question) {
		this.type = type;
		this.question = question;
	}
}
