/*
 * Turns server replies into typed results: two methods cast the data of an already decoded
 * BaseResponse, and two parse a JSON string with the JSON format held by
 * YRLevelTwoConfig.instance. A null response, null data or an empty string yields null instead of
 * an exception.
 */
package com.selrobex.sdk.level2.api;

import android.text.TextUtils;

import com.selrobex.sdk.level2.api.protocol.IBuildResponseParams;
import com.selrobex.sdk.level2.client.YRLevelTwoConfig;
import com.selrobex.sdk.level2.entity.BaseInfo;
import com.selrobex.sdk.level2.entity.BaseInfoPage;
import com.selrobex.sdk.level2.entity.BaseResponse;
import com.selrobex.sdk.level2.entity.SpecificDealPage;
import com.selrobex.sdk.level2.entity.SpecificDealUsePage;
import com.selrobex.sdk.level2.entity.SpecificSZDealUsePage;
import com.selrobex.sdk.level2.entity.StockMarketDataL2;
import com.selrobex.sdk.level2.json.GenericTypeToken;
import com.selrobex.sdk.level2.listener.CommonSpecificDeal;
import com.selrobex.sdk.level2.utils.CommUtil;

public class BuildResponseParams implements IBuildResponseParams {

	@Override
	public BaseInfo<CommonSpecificDeal> buildStockStepTrade(BaseResponse baseResponse) {
		if (baseResponse != null && baseResponse.getData() != null) {
			// The cast relies on the data having been decoded as a BaseInfo of this element type,
			// because no conversion happens here.
			return (BaseInfo<CommonSpecificDeal>) baseResponse.getData();
		}
		return null;
	}

	@Override
	public BaseInfo<StockMarketDataL2> buildStockMarketDataL2(BaseResponse baseResponse) {
		if (baseResponse != null && baseResponse.getData() != null) {
			return (BaseInfo<StockMarketDataL2>) baseResponse.getData();
		}
		return null;
	}

	@Override
	public BaseResponse<BaseInfoPage<CommonSpecificDeal>> buildSpecificDealPage(int markettype, String strResponse) {
		if (!TextUtils.isEmpty(strResponse)) {
			// The market picks the deal class to decode into: SpecificDealUsePage for Shanghai and
			// SpecificSZDealUsePage for any other value, both returned under the
			// CommonSpecificDeal type.
			if (CommUtil.isSHValue(markettype)) {//上海
				// The empty braces create an anonymous subclass, so the nested generic arguments
				// are recorded in its class declaration for getType.
				GenericTypeToken typeToken = new GenericTypeToken<BaseResponse<BaseInfoPage<SpecificDealUsePage>>>() {
				};
				return (BaseResponse<BaseInfoPage<CommonSpecificDeal>>) YRLevelTwoConfig.instance.getJsonFormat().fromJson(strResponse,
					typeToken.getType());
			} else {//深圳
				GenericTypeToken typeToken = new GenericTypeToken<BaseResponse<BaseInfoPage<SpecificSZDealUsePage>>>() {
				};
				return (BaseResponse<BaseInfoPage<CommonSpecificDeal>>) YRLevelTwoConfig.instance.getJsonFormat().fromJson(strResponse,
					typeToken.getType());
			}
		}
		return null;
	}

	@Override
	public BaseResponse<SpecificDealPage> buildSpecificDealOffset(String strResponse) {
		if (!TextUtils.isEmpty(strResponse)) {
			// One result type serves both exchanges here, so no market argument is needed.
			GenericTypeToken typeToken = new GenericTypeToken<BaseResponse<SpecificDealPage>>() {
			};
			return (BaseResponse<SpecificDealPage>) YRLevelTwoConfig.instance.getJsonFormat().fromJson(strResponse, typeToken.getType());
		}
		return null;
	}
}
