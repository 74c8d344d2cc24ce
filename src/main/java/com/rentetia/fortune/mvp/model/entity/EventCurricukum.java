package com.rentetia.fortune.mvp.model.entity;

/**
 * 课程凭条页面选中老师
 */
public class EventCurricukum {
}
