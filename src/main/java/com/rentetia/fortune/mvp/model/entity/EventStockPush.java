package com.rentetia.fortune.mvp.model.entity;

/**
 * 基本面行情推送数据的返回
 */
public class EventStockPush {
}
