package com.selrobex.sdk.level2.api.protocol;

import android.os.Handler;

/**
 * Each method takes the same parameters as the matching IBuildRequestParams builder, plus a
 * Handler. liminCode corresponds to limit.
 */
public interface IDataApi {

	/**
	 * 订阅十档行情
	 * @param skeyword
	 * @param market
	 */
	void loadSubLevelTwoSnapshoot(String skeyword, int market, String cmd, Handler handler);

	/**
	 * 订阅逐笔成交
	 * @param skeyword
	 * @param handler
	 */
	void loadSubSpecificDeal(String skeyword, int market, String cmd, Handler handler);

	/**
	 * 根据序号断层查询成交数据
	 * @param stockCode
	 * @param tradeIndex 序号
	 * @param liminCode limit
	 * @param sort sort
	 */
	void loadSpecificDealOffset(String stockCode, int market, int tradeIndex, int liminCode,boolean sort,Handler handler);

	/**
	 * 根据页查询成交数据
	 *@param page pageNumber
	 *@param pageSize pageSize
	 *@param sort sort
	 */
	void loadSpecificDealPage(String stockCode, int market,int page,int pageSize,boolean sort,Handler handler);
}
