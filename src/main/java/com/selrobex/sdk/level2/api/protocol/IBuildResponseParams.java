/*
 * Declares the response builders: two extract typed data from an already decoded BaseResponse, and
 * two parse a raw JSON reply for the page and index step_tread queries, where the page form also
 * takes the market type to choose the deal class.
 */
package com.selrobex.sdk.level2.api.protocol;

import com.selrobex.sdk.level2.entity.BaseInfo;
import com.selrobex.sdk.level2.entity.BaseInfoPage;
import com.selrobex.sdk.level2.entity.BaseResponse;
import com.selrobex.sdk.level2.entity.SpecificDealPage;
import com.selrobex.sdk.level2.entity.StockMarketDataL2;
import com.selrobex.sdk.level2.listener.CommonSpecificDeal;

public interface IBuildResponseParams {

	/**
	 * 构建每笔实体参数
	 */
	BaseInfo<CommonSpecificDeal> buildStockStepTrade(BaseResponse baseResponse);

	/**
	 * 构建行情实体参数
	 */
	BaseInfo<StockMarketDataL2> buildStockMarketDataL2(BaseResponse baseResponse);

	/**
	 * 根据页查询成交数据
	 */
	BaseResponse<BaseInfoPage<CommonSpecificDeal>> buildSpecificDealPage(int markettype, String strResponse);

	/**
	 * 根据序号断层查询成交数据
	 */
	BaseResponse<SpecificDealPage> buildSpecificDealOffset(String strResponse);
}
