/*
 * Declares parsers that turn a received reply, passed as AnsInterface, into a typed answer entity,
 * with one method per kind of reply. Every method declares a checked Exception, so callers must
 * handle a failed parse for any reply type. disposeData is the one exception to this input
 * pattern: it takes an already parsed AnsDayData and an int named nModifyWeight, and it returns
 * AnsDayData. Its input must therefore come from an earlier parse step.
 */
package com.market.sdk.tcp.api.protocol;

import com.market.sdk.tcp.entity.AnsDayData;
import com.market.sdk.tcp.entity.AnsFinanceData;
import com.market.sdk.tcp.entity.AnsGeneralSort;
import com.market.sdk.tcp.entity.AnsHQColValue;
import com.market.sdk.tcp.entity.AnsLeadData;
import com.market.sdk.tcp.entity.AnsRealTime;
import com.market.sdk.tcp.entity.AnsReportData;
import com.market.sdk.tcp.entity.AnsSeverCalculate;
import com.market.sdk.tcp.entity.AnsSimpleFile;
import com.market.sdk.tcp.entity.AnsStockBaseData;
import com.market.sdk.tcp.entity.AnsStockTick;
import com.market.sdk.tcp.entity.AnsTransSearch;
import com.market.sdk.tcp.entity.AnsTrendData;
import com.market.sdk.tcp.entity.AnsTrendExtData;
import com.market.sdk.tcp.entity.AnsVirtualAuction;
import com.market.sdk.tcp.entity.AnswerData;

public interface IBuildResponseParams {
	public AnsStockBaseData buildStockInfo(AnsInterface mAns) throws Exception;

	public AnsRealTime buildRealTimeInfo(AnsInterface mAns) throws Exception;

	public AnsRealTime buildRealTimeExtInfo(AnsInterface mAns) throws Exception;

	public AnsSimpleFile buildExRightInfo(AnsInterface mAns) throws Exception;

	public AnsFinanceData buildFinanceInfo(AnsInterface mAns) throws Exception;

	public AnsReportData buildReportSortInfo(AnsInterface mAns) throws Exception;

	public AnsGeneralSort buildGeneralSortInfo(AnsInterface mAns) throws Exception;

	public AnsTrendData buildTrendInfo(AnsInterface mAns) throws Exception;

	public AnsLeadData buildTrendLeadInfo(AnsInterface mAns) throws Exception;
	
	public AnsStockTick buildLimitTickInfo(AnsInterface mAns) throws Exception;

	/**
	 * Despite its name it returns AnsVirtualAuction; buildLimitTickInfo is the method that returns
	 * AnsStockTick.
	 */
	public AnsVirtualAuction buildStockTick(AnsInterface mAns) throws Exception;
	
	public AnsSeverCalculate buildServerCalcInfo(AnsInterface mAns) throws Exception;

	/**
	 * Returns the general AnswerData type rather than a dedicated K-line entity.
	 */
	public AnswerData buildKLineInfo(AnsInterface mAns) throws Exception;

	public AnsTransSearch buildTranSearchInfo(AnsInterface mAns) throws Exception;

	public AnsHQColValue buildHQColInfo(AnsInterface mAns) throws Exception;

	public AnsTrendExtData buildTrendExtInfo(AnsInterface mAns) throws Exception;

	public AnsDayData disposeData(AnsDayData ansData, int nModifyWeight) throws Exception;
}
