/*
 * Holds one topic card: cover URL, id, title, learning label, manage id, a sort value and two
 * counters for linked tasks and following users.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class SpecialList implements Serializable {
    private static final long serialVersionUID = 8640384155576993592L;
    private String coverUrl;//专题封面

    private int id; //专题id

    private String learningLabel;//专题学习标签

    /**
     * manageId has no note and no checks, and it defaults to 0 when not supplied.
     */
    private int manageId;

    /**
     * sort is only stored; this class applies no ordering, so any sorting by it happens in the
     * callers.
     */
    private int sort;

    /**
     * Both counters are ints with no lower bound checked, so negative values would be stored as
     * given.
     */
    private int taskNumber; //关联任务数量

    private String title; //专题名称

    private int userNumber; //关注该专题的用户数量

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getId() {
        return id;
    }

    public String getLearningLabel() {
        return learningLabel;
    }

    public int getManageId() {
        return manageId;
    }

    public int getSort() {
        return sort;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearningLabel(String learningLabel) {
        this.learningLabel = learningLabel;
    }

    public void setManageId(int manageId) {
        this.manageId = manageId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

}
