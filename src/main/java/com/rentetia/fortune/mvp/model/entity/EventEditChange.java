package com.rentetia.fortune.mvp.model.entity;

/**
 * 股市解码阅读更多删除添加列表
 */
public class EventEditChange {
}
