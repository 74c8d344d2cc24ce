package com.selrobex.sdk.level2.listener;

/**
 * 明细数据实体的标记接口
 */
public interface CommonSpecificDeal {
}
