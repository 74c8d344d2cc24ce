package com.rentetia.fortune.mvp.model.entity;

/**
 * 支付宝支付完成数据刷新
 */
public class EventOrderRefresh {
}
