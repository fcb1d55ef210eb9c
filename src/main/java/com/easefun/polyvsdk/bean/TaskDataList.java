/*
 * Holds one task within a chapter: its ids, name, type code, attempt count, times, status, file
 * address, live channel fields and view flags. The constructor fills the core fields from the
 * caller and leaves the rest to the setters. ChapterTaskList keeps a list of these and can also
 * point at one chosen task. A task can carry a PolyvDownloadInfo so that its download state
 * travels with it, and because both classes are Serializable they can be written out together.
 */
package com.easefun.polyvsdk.bean;

import java.io.Serializable;

public class TaskDataList implements Serializable {
    /**
     * 序列化ID
     *
     */
    private static final long serialVersionUID = 6701604447110597918L;
    private int taskId;
    private int chapterId;
    private String taskName;
    /**
     * Held as a plain int. Nothing here checks it against the listed codes; the constructor and
     * setTaskType store any value.
     */
    private int taskType; //1 课堂签到 2 课前作业 3 课程视频 4 直播 5 视频 6 音频 7图文 8 课后测试题 9 定时主动直播签到 20 匿名提问 21 除on他提问
    private int attempt;//考试次数
    private String showTime;//显示时间
    /**
     * A plain int with no codes defined in this class; the constructor copies it exactly as given.
     */
    private int status;
    private String taskFileUrl; // 任务文件地址
    /**
     * These boolean fields keep the is prefix, but their accessors are isLast/setLast,
     * isNew/setNew, isOpen/setOpen and isSelect/setSelect.
     */
    private boolean isLast;
    private String channelId;//直播或者回看id
    private String newStartTime;//直播结束时间
    private boolean isOpen;//直播是否开始
    /**
     * Starts at 0 and is set only through setDownloadSort; the constructor does not take it.
     */
    private int downloadSort;//排序

    private String teacherName;
    private String teacherIcon;
    private boolean isNew;//强制进入新界面
    private boolean isSelect;

    /**
     * A long, so sizes beyond the int range fit. It stays 0 until setFileSize is called.
     */
    private long fileSize; //文件大小

    private String shareUrl;
    private  boolean chatReplyStatus;//是否需要回复

    /**
     * Null until setTorlevoDownloadInfo is called. No constructor fills it.
     */
    private PolyvDownloadInfo torlevoDownloadInfo;

    /**
     * taskId is never set here, so it stays 0 until setTaskId is called. downloadSort, fileSize,
     * the teacher fields, shareUrl, isLast, isNew, isSelect, chatReplyStatus and torlevoDownloadInfo
     * also keep their defaults.
     */
    public TaskDataList(int chapterId, String taskName, int taskType, int attempt,String showTime, int status, String taskFileUrl,String channelId,String newStartTime,boolean isOpen) {
        this.chapterId = chapterId;
        this.taskName = taskName;
        this.taskType = taskType;
        this.attempt = attempt;
        this.showTime = showTime;
        this.status = status;
        this.taskFileUrl = taskFileUrl;
        this.channelId = channelId;
        this.newStartTime = newStartTime;
        this.isOpen =isOpen;
    }

    public int getAttempt() {
        return attempt;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getDownloadSort() {
        return downloadSort;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public PolyvDownloadInfo getTorlevoDownloadInfo() {
        return torlevoDownloadInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskFileUrl() {
        return taskFileUrl;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public boolean isChatReplyStatus() {
        return chatReplyStatus;
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChatReplyStatus(boolean chatReplyStatus) {
        this.chatReplyStatus = chatReplyStatus;
    }

    public void setDownloadSort(int downloadSort) {
        this.downloadSort = downloadSort;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }

    /**
     * After construction, this is the only way to change isOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Replaces the linked download record. Passing null clears it, and getTorlevoDownloadInfo then
     * returns null again.
     */
    public void setTorlevoDownloadInfo(PolyvDownloadInfo torlevoDownloadInfo) {
        this.torlevoDownloadInfo = torlevoDownloadInfo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskFileUrl(String taskFileUrl) {
        this.taskFileUrl = taskFileUrl;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
