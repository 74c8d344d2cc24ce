package com.rentetia.fortune.mvp.model.entity;

/**
 * K线的切换股票
 */
public class EventKlineModel {
}
