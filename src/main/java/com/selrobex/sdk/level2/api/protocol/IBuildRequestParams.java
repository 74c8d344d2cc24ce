/*
 * Declares the request builders: two subscription requests, for deep quotes and for per-trade
 * deals, and two step_tread queries keyed by trade index or by page, each taking a stock code and
 * a market.
 */
package com.selrobex.sdk.level2.api.protocol;

public interface IBuildRequestParams {
	/**
	 * 构建10档、1档实体参数 10档  1档Action1004 1001
	 *
	 * @param stockCode 股票代码
	 * @return 10\1 档参数
	 */
	IQuoteRequest buildLevelTwoSnapshot(String stockCode, int market, String cmd);

	/**
	 * 构建逐笔成交实体参数
	 */
	IQuoteRequest buildSpecificDeal(String stockCode, int market, String cmd);

	/**
	 * 根据序号断层查询成交数据
	 */
	IQuoteRequest buildSpecificDealOffset(String stockCode, int market, int tradeIndex, int limit, boolean sort);

	/**
	 * 根据页查询成交数据
	 */
	IQuoteRequest buildSpecificDealPage(String stockCode, int market, int page, int pageSize, boolean sort);
}
