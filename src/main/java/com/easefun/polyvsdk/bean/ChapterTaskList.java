/*
 * Models either one chapter of a course task list or one task picked out by its place in a grouped
 * list. The first constructor fills chapterId and chapterName and leaves taskDataList empty, so
 * callers add TaskDataList items to it. The second constructor leaves those two fields unset and
 * instead records a group position, a child position and one chosen TaskDataList in mTaskDataList.
 * The rest of the class is plain get and set, and it is Serializable together with the
 * TaskDataList items it holds.
 */
package com.easefun.polyvsdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterTaskList  implements Serializable {
    /**
     * 序列化ID
     *
     */
    private static final long serialVersionUID = 6701604447110597918L;


    private int chapterId;
    private String chapterName;
    private boolean isNew;
    /**
     * Starts as an empty list, so getTaskDataList never returns null unless setTaskDataList(null)
     * is called. The getter hands back this same list, so adding to the result changes the
     * chapter.
     */
    private ArrayList<TaskDataList> taskDataList = new ArrayList<>();
    private TaskDataList mTaskDataList;
    private int attempt;//剩余考试次数
    private int groudPos;//用来记录groudPostion
    private int childPos;//用来记录childPostion
    /**
     * Kept separately from childPos. No constructor sets it, so it stays 0 until setPositionChild
     * is called.
     */
    private int positionChild;

    public int getAttempt() {
        return attempt;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChildPos() {
        return childPos;
    }

    public int getGroudPos() {
        return groudPos;
    }

    public int getPositionChild() {
        return positionChild;
    }

    public ArrayList<TaskDataList> getTaskDataList() {
        return taskDataList;
    }

    public TaskDataList getmTaskDataList() {
        return mTaskDataList;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public void setGroudPos(int groudPos) {
        this.groudPos = groudPos;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPositionChild(int positionChild) {
        this.positionChild = positionChild;
    }

    public void setTaskDataList(ArrayList<TaskDataList> taskDataList) {
        this.taskDataList = taskDataList;
    }

    public void setmTaskDataList(TaskDataList mTaskDataList) {
        this.mTaskDataList = mTaskDataList;
    }

    public ChapterTaskList(int chapterId, String chapterName) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    /**
     * Task-at-position form. chapterId stays 0 and chapterName stays null. groupPos goes to
     * groudPos and childPos goes to childPos.
     */
    public ChapterTaskList(int groupPos, int childPos, TaskDataList mTaskDataList) {
        this.groudPos = groupPos;
        this.childPos = childPos;
        this.mTaskDataList = mTaskDataList;
    }
}
