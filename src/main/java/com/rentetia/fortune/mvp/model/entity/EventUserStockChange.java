package com.rentetia.fortune.mvp.model.entity;

/**
 * 自选切换
 */
public class EventUserStockChange {
}
