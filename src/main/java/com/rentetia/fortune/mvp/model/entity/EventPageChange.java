package com.rentetia.fortune.mvp.model.entity;

/**
 * 个股页面的切换
 */
public class EventPageChange {
}
