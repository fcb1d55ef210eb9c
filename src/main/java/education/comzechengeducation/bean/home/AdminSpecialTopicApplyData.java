/*
 * Holds one album record: id, title, cover, content count, sort key, managing admin id, view count
 * and learning stage. It also holds the ids of the album's content, packed into one string. It is
 * plain data with paired getters and setters and does no checking.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class AdminSpecialTopicApplyData implements Serializable {
    private static final long serialVersionUID = 5646823040854839238L;

    private int id;//专辑ID
    private String title;//标题名称
    private String coverUrl;//封面
    private int taskNumber;//专辑内容总数
    /**
     * Records are ordered descending on this value, so a larger sort shows earlier; the bean
     * itself never sorts anything.
     */
    private int sort;//排序，降序
    private int manageId;//后台管理员id
    private int browseCount;//浏览数
    /**
     * Kept as one string. For example, "3-15-42" split on "-" gives "3", "15" and "42", and each
     * still has to be parsed as a number.
     */
    private String courseIds;//专辑包括内容ID，多个用-分隔
    private String learningLabel;//学段

    public int getBrowseCount() {
        return browseCount;
    }

    public String getCourseIds() {
        return courseIds;
    }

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

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setCourseIds(String courseIds) {
        this.courseIds = courseIds;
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
}
