/*
 * Groups several independent result sections into one serializable holder: a course/live block, a
 * news list, a paged drug list, a question list and a learning-circle article list. The two lists
 * start empty, so their getters return a non-null list until a setter replaces them. The three
 * single-object sections start null until set. Nothing links the sections, so each can be filled
 * or left empty on its own.
 */
package education.comzechengeducation.bean.home.searchData;

import education.comzechengeducation.bean.home.searchData.kecheng.CourseLiveData;
import education.comzechengeducation.bean.question.Records;
import education.comzechengeducation.bean.study.LearningCircleArticleDataList;

import java.io.Serializable;
import java.util.ArrayList;

public class AllQueryData implements Serializable {
	private static final long serialVersionUID = 6922422358699849019L;
	private CourseLiveData courseLiveData;
	/**
	 * Initialized here so callers can iterate or add without a null check; setNewsTopList(null)
	 * takes that guarantee away, and the same holds for questionList.
	 */
	private ArrayList<NewsTopList> newsTopList = new ArrayList<>();
	private PageDrugsGoodsDataBean pageDrugsGoodsData;
	private ArrayList<Records> questionList = new ArrayList<>();
	private LearningCircleArticleDataList learningCircleList;




	public CourseLiveData getCourseLiveData() {
		return courseLiveData;
	}

	public LearningCircleArticleDataList getLearningCircleList() {
		return learningCircleList;
	}

	public ArrayList<NewsTopList> getNewsTopList() {
		return newsTopList;
	}

	public PageDrugsGoodsDataBean getPageDrugsGoodsData() {
		return pageDrugsGoodsData;
	}

	public ArrayList<Records> getQuestionList() {
		return questionList;
	}

	public void setCourseLiveData(CourseLiveData courseLiveData) {
		this.courseLiveData = courseLiveData;
	}

	public void setLearningCircleList(LearningCircleArticleDataList learningCircleList) {
		this.learningCircleList = learningCircleList;
	}

	public void setNewsTopList(ArrayList<NewsTopList> newsTopList) {
		this.newsTopList = newsTopList;
	}

	public void setPageDrugsGoodsData(PageDrugsGoodsDataBean pageDrugsGoodsData) {
		this.pageDrugsGoodsData = pageDrugsGoodsData;
	}

	public void setQuestionList(ArrayList<Records> questionList) {
		this.questionList = questionList;
	}
}
