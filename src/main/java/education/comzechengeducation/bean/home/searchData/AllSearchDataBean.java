/*
 * Holds the combined response of a search across several categories, courses, medical items,
 * articles, lives, questions and specials, each kept as its own paged or list object, plus a
 * currentTime value. Every section field starts null and stays null unless its setter is called.
 * Readers must null-check any section that a response may leave out.
 */
package education.comzechengeducation.bean.home.searchData;

import education.comzechengeducation.bean.home.AdminSpecialTopicApplyDataPage;
import education.comzechengeducation.bean.home.LiveCourseBean;
import education.comzechengeducation.bean.question.TotalQuestionDataList;
import education.comzechengeducation.bean.study.LearningCircleArticleDataList;

import java.io.Serializable;

public class AllSearchDataBean implements Serializable {

	private static final long serialVersionUID = 4916599514219323078L;
	private AllCoursesBean courses;
	private PageDrugsGoodsDataBean medicals;
	private LearningCircleArticleDataList articles;
	private LiveCourseBean lives;
	private TotalQuestionDataList questions;
	private AdminSpecialTopicApplyDataPage specials;
	/**
	 * A primitive long, so it reads as 0 rather than null when it was never set; nothing here
	 * fixes its unit.
	 */
	private long currentTime;

	public LearningCircleArticleDataList getArticles() {
		return articles;
	}

	public AllCoursesBean getCourses() {
		return courses;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public LiveCourseBean getLives() {
		return lives;
	}

	public PageDrugsGoodsDataBean getMedicals() {
		return medicals;
	}

	public TotalQuestionDataList getQuestions() {
		return questions;
	}

	public AdminSpecialTopicApplyDataPage getSpecials() {
		return specials;
	}

	public void setArticles(LearningCircleArticleDataList articles) {
		this.articles = articles;
	}

	public void setCourses(AllCoursesBean courses) {
		this.courses = courses;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public void setLives(LiveCourseBean lives) {
		this.lives = lives;
	}

	public void setMedicals(PageDrugsGoodsDataBean medicals) {
		this.medicals = medicals;
	}

	public void setQuestions(TotalQuestionDataList questions) {
		this.questions = questions;
	}

	public void setSpecials(AdminSpecialTopicApplyDataPage specials) {
		this.specials = specials;
	}
}
