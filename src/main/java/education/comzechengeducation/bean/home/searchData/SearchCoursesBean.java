/*
 * Holds one course search hit as an int type plus four slots: three MyCourseCollectList fields and
 * one LiveBroadcastListPreviewList field. No constructor or method ties the type to which slot is
 * filled, and all slots start null, so readers must null-check whichever slot they read.
 */
package education.comzechengeducation.bean.home.searchData;

import education.comzechengeducation.bean.home.LiveBroadcastListPreviewList;
import education.comzechengeducation.bean.study.MyCourseCollectList;

import java.io.Serializable;

public class SearchCoursesBean implements Serializable {
	private static final long serialVersionUID = 2255087661260729570L;
	/**
	 * Primitive, so it reads 0 when never set.
	 */
	private int type;
	private MyCourseCollectList course;
	private MyCourseCollectList train;
	private MyCourseCollectList offline;
	private LiveBroadcastListPreviewList task;

	public MyCourseCollectList getCourse() {
		return course;
	}

	public MyCourseCollectList getOffline() {
		return offline;
	}

	public LiveBroadcastListPreviewList getTask() {
		return task;
	}

	public MyCourseCollectList getTrain() {
		return train;
	}

	public int getType() {
		return type;
	}

	public void setCourse(MyCourseCollectList course) {
		this.course = course;
	}

	public void setOffline(MyCourseCollectList offline) {
		this.offline = offline;
	}

	public void setTask(LiveBroadcastListPreviewList task) {
		this.task = task;
	}

	public void setTrain(MyCourseCollectList train) {
		this.train = train;
	}

	public void setType(int type) {
		this.type = type;
	}
}
