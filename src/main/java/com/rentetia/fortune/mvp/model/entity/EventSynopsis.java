package com.rentetia.fortune.mvp.model.entity;

/**
 * 个股信息的切换股票
 */
public class EventSynopsis {
}
