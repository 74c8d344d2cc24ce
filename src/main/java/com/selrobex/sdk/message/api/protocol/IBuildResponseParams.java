/*
 * Declares the inverse of the request builders. Each method takes a received AnsInterface and
 * yields the matching typed answer entity. In the shown implementation, a null result means the
 * input was not an AnswerData with a usable stream. disposeData is the one method that takes a
 * parsed AnsDayData rather than a raw answer. It may rework the bars that AnsDayData holds.
 */
package com.selrobex.sdk.message.api.protocol;

import com.selrobex.sdk.message.entity.AnsDayData;
import com.selrobex.sdk.message.entity.AnsFinanceData;
import com.selrobex.sdk.message.entity.AnsGeneralSort;
import com.selrobex.sdk.message.entity.AnsHQColValue;
import com.selrobex.sdk.message.entity.AnsRealTime;
import com.selrobex.sdk.message.entity.AnsReportData;
import com.selrobex.sdk.message.entity.AnsSeverCalculate;
import com.selrobex.sdk.message.entity.AnsSimpleFile;
import com.selrobex.sdk.message.entity.AnsStockBaseData;
import com.selrobex.sdk.message.entity.AnsStockTick;
import com.selrobex.sdk.message.entity.AnsTransSearch;
import com.selrobex.sdk.message.entity.AnsTrendData;
import com.selrobex.sdk.message.entity.AnsTrendExtData;
import com.selrobex.sdk.message.entity.AnsVirtualAuction;
import com.selrobex.sdk.message.entity.AnswerData;

public interface IBuildResponseParams {

	public AnsSimpleFile buildExRightInfo(AnsInterface param);

	public AnsFinanceData buildFinanceInfo(AnsInterface param);

	public AnsGeneralSort buildGeneralSortInfo(AnsInterface param);

	public AnsHQColValue buildHQColInfo(AnsInterface param);

	/**
	 * Declared as AnswerData, although the shown implementation returns the AnsDayData produced by
	 * disposeData.
	 */
	public AnswerData buildKLineInfo(AnsInterface param);

	public AnsStockTick buildLimitTickInfo(AnsInterface param);

	public AnsRealTime buildRealTimeExtInfo(AnsInterface param);

	public AnsRealTime buildRealTimeInfo(AnsInterface param);

	public AnsReportData buildReportSortInfo(AnsInterface param);

	public AnsSeverCalculate buildServerCalcInfo(AnsInterface param);

	public AnsStockBaseData buildStockInfo(AnsInterface param);

	public AnsVirtualAuction buildStockTick(AnsInterface param);

	public AnsTransSearch buildTranSearchInfo(AnsInterface param);

	public AnsTrendExtData buildTrendExtInfo(AnsInterface param);

	public AnsTrendData buildTrendInfo(AnsInterface param);

	/**
	 * A key of 0 tells the implementation to read the key from the data's own head.
	 */
	public AnsDayData disposeData(AnsDayData param, int key);
}
