/*
 * Holds one course note as a flat set of fields. These cover who wrote it, which course, training
 * and task it belongs to, its labels and images, its times, and view flags such as selection,
 * deletion, like and pinning. There is no constructor with arguments and no logic, so every field
 * comes in through its setter and reads back unchanged through its getter. Every string except
 * label starts null and every number starts at 0. Because the class is Serializable and no field
 * is transient, the view flags are written out along with the note data.
 */
package com.easefun.polyvsdk.bean;

import java.io.Serializable;

public class CourseNoteList implements Serializable {


    private static final long serialVersionUID = 7705977387179005101L;
    /**
     * id, like the other int ids here, is 0 until its setter is called, so an id of 0 looks the
     * same as an id that was never set.
     */
    private int id;
    private String name;
    private String icon;//个人头像
    private String title;//课程名称
    private String info;//课程目录名称
    private String img;//当前笔记的图片
    /**
     * creator is a long while userId below is an int. The two are stored and set separately, and
     * nothing here keeps them equal.
     */
    private long creator;//笔记创建者ID
    private int courseId;//课程id
    private int trainId;//培训id
    private int taskId;//课程任务id
    /**
     * Both times are raw long values; no unit or format is applied in this class.
     */
    private long createTime;//创建时间
    private long lastModifyTime;//最后修改时间
    /**
     * Stored as a plain int. No check limits it to the listed codes, so setStatus accepts any int.
     */
    private int status; //1 笔记 2 提问 3 问答
    private String medalIcon;//勋章

    private int userId;//笔记创建者id
    private String source;  //新建笔记的时候来源
    private String taskName;
    /**
     * Starts as an empty string rather than null, so getLabel on a new note returns "" until
     * setLabel replaces it, possibly with null.
     */
    private String label = "";
    private int isEffective;//0 有效,1 失效
    private int likeCount;//点赞次数
    /**
     * The accessors for this field are isLike() and setLike(boolean), not getIsLike or setIsLike.
     */
    private boolean isLike;//个人点赞状态
    private boolean select;//编辑导入笔记选中笔记
    /**
     * A float that defaults to 0; no fallback size is applied here when it was never set.
     */
    private float size;//笔记字体大小
    private boolean delete;//删除标记

    private int node;
    private boolean showNode;
    private int version;
    private boolean videoVip;
    private boolean type;//false  是两条 true 是一条

    private boolean topping;//是否置顶


    public int getCourseId() {
        return courseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreator() {
        return creator;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public int getIsEffective() {
        return isEffective;
    }

    public String getLabel() {
        return label;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getName() {
        return name;
    }

    public int getNode() {
        return node;
    }

    public float getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTitle() {
        return title;
    }

    public int getTrainId() {
        return trainId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowNode() {
        return showNode;
    }

    public boolean isTopping() {
        return topping;
    }

    public boolean isType() {
        return type;
    }

    public boolean isVideoVip() {
        return videoVip;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsEffective(int isEffective) {
        this.isEffective = isEffective;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * Writes the isLike field, which isLike() reads back.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowNode(boolean showNode) {
        this.showNode = showNode;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopping(boolean topping) {
        this.topping = topping;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVideoVip(boolean videoVip) {
        this.videoVip = videoVip;
    }
}
