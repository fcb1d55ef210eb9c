/*
 * Holds one course record: a name, image URL, total and remaining time, purchase flag, a newNode
 * value, a task id and a course id. The constructor starts name and imgUrl as empty strings
 * instead of null. The other fields start at zero or false.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseRecordData  implements Serializable {
    /**
     * Serialization id; keep it unchanged to read previously stored instances.
     */
    private static final long serialVersionUID = -6460245633572308614L;

    private String name;

    private long totalTime;

    private long surplusTime;

    /**
     * The field is isBuy, but the accessors are isBuy and setBuy, so the bean property name is
     * buy.
     */
    private boolean isBuy;

    private long newNode;

    private String imgUrl;

    private int taskId;

    private int courseId;

    /**
     * Only name and imgUrl get non-null starting values, and a later setter can still store null
     * in them.
     */
    public CourseRecordData() {
        name = "";
        imgUrl = "";
    }

    public int getCourseId() {
        return courseId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public long getNewNode() {
        return newNode;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewNode(long newNode) {
        this.newNode = newNode;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
