package com.rentetia.fortune.mvp.model.entity;

/**
 * 首页网络错误的时候点击重试之后定位首页面
 */
public class EventHomeIndex {
}
