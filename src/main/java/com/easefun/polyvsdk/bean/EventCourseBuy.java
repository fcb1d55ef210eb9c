package com.easefun.polyvsdk.bean;

/**
 * 课程最新发布售罄推送事件
 */

public class EventCourseBuy {
}
