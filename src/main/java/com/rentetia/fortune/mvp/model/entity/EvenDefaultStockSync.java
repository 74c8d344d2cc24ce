package com.rentetia.fortune.mvp.model.entity;

/**
 * 首页默认股票的切换股票
 */
public class EvenDefaultStockSync {
}
