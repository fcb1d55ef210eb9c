package com.easefun.polyvsdk.bean;

/**
 * 课程最新发布售罄推送事件（旧版页面用的名字，同 EventCourseBuy）
 */

public class EventCoureBuy extends EventCourseBuy {
}
