/*
 * Carries a chapter id and a task id. node stays -1 unless the three-argument constructor supplies
 * another value.
 */
package com.easefun.polyvsdk.bean;

public class EventIerformClick {

    public EventIerformClick(int chapterId, int taskId) {
        this.chapterId = chapterId;
        this.taskId = taskId;
    }

    public int chapterId;
    public int taskId;
    public int node = -1; // 默认是课堂签到
    public EventIerformClick(int chapterId, int taskId, int node) {
        this.chapterId = chapterId;
        this.taskId = taskId;
        this.node = node;
    }
}
