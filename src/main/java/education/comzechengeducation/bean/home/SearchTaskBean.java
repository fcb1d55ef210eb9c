/*
 * Holds one search result row for a course item: ids, names, headings, teacher details, a type
 * code and a payment-state code, with plain accessors and no logic.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class SearchTaskBean implements Serializable {

    private static final long serialVersionUID = -7363163715802007525L;
    /**
     * id and goodsId are separate fields, and nothing here keeps them equal or derives one from
     * the other.
     */
    private int id; //课程id

    private String name;//课程名称

    private String courseName; //课程章节名称

    /**
     * subject and durationDescription are display strings held as given; no formatting from other
     * fields happens here.
     */
    private String subject; //二级标题，显示课时及属于哪个课程

    private String durationDescription;//三级标题，用来显示课时状态

    /**
     * The listed codes are not enforced, so any int can be stored, and a fresh instance reads 0.
     */
    private int courseType;//0课程目录 1视频单课 2音频单课 3随心学 4专栏

    private String teacherName;//讲师姓名

    private String teacherIcon;//老师头像

    private int goodsId;//购买商品id

    /**
     * As with courseType, values outside 0 to 2 are accepted unchecked, and the default of 0
     * matches the unpaid code in the note above.
     */
    private int videoVipType; //0未付费 1已付费 2vip免费

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getDurationDescription() {
        return durationDescription;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getVideoVipType() {
        return videoVipType;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }


}
