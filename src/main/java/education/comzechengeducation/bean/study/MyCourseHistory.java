/*
 * Serializable row for one course history entry, with course and task ids, a name, an image
 * address, a source, bought and selected flags, and three long time values. Each accessor copies a
 * field with no arithmetic, so the three time values are kept independently.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyCourseHistory implements Serializable {

    private static final long serialVersionUID = -656446622750566459L;

    private int courseId;// 视频ID
    private String imgUrl;// 图片地址
    /**
     * The field is isBuy, but its accessors are isBuy() and setBuy(), so the JavaBeans property
     * name is buy.
     */
    private boolean isBuy;// 是否购买
    private String name;// 课程名
    /**
     * newNode, surplusTime and totalTime all count seconds, so they can be compared without
     * conversion. No method here keeps them consistent with each other.
     */
    private long newNode;// 秒
    /**
     * Accessed through isSelect() and setSelect(); starts false.
     */
    private boolean select;// 是否选中
    private String source;// 来源
    private long surplusTime;// 秒
    private int taskId;// 关联的视频
    private long totalTime;// 秒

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

    public String getSource() {
        return source;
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

    public boolean isSelect() {
        return select;
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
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

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSource(String source) {
        this.source = source;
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
