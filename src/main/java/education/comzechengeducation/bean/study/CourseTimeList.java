/*
 * Describes one live lesson: the day and start time, the course, the task and the train names, and
 * a status code. All are plain serializable fields with getters and setters and no validation.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

/**
 * A live lesson of the calendar; status 0 not started, 1 live, 2 ended.
 */
public class CourseTimeList implements Serializable {
    private static final long serialVersionUID = 3599991978877628062L;

    /**
     * The day and the start time are kept as strings and are never parsed here, so any format set
     * is returned unchanged.
     */
    private String liveDay;
    private String startTime;
    private int courseId;
    private String courseName;
    private int taskId;
    private String taskName;
    private String trainName;
    /**
     * The setter accepts any int, so a value outside the documented codes is stored as given.
     */
    private int status;

    public String getLiveDay() {
        return liveDay;
    }

    public void setLiveDay(String liveDay) {
        this.liveDay = liveDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
