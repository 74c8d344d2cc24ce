/*
 * Declares the builders for outgoing quote requests. Most turn IQuoteRequest items, stocks, code
 * lists or search parameters into AskData packets for sending. buildRealTime and buildRealTimeExt
 * return an IQuoteRequest built from a list of IQuoteRequest items. buildKLine returns an
 * IQuoteRequest built from a stock and its range numbers. The two cancel builders take no
 * arguments and make packets that stop automatic pushing.
 */
package com.selrobex.sdk.message.api.protocol;

import com.selrobex.sdk.message.entity.AskData;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.ReqLimitTick;
import com.selrobex.sdk.message.entity.ReqTransSearch;
import com.selrobex.sdk.message.use.Stock;

import java.util.ArrayList;

public interface IBuildRequestParams {

	public AskData buildBeforeStockTickData(IQuoteRequest param1);

	public AskData buildAutoPushRealTimeExt(ArrayList<IQuoteRequest> params);

	public AskData buildAutoPushRealTime(ArrayList<IQuoteRequest> params);

	public IQuoteRequest buildRealTime(ArrayList<IQuoteRequest> params);

	public IQuoteRequest buildRealTimeExt(ArrayList<IQuoteRequest> params);

	public AskData buildStockInfoData(ArrayList<IQuoteRequest> params);

	public AskData buildServerCalcData(ArrayList<IQuoteRequest> params);

	public AskData buildExRightData(ArrayList<IQuoteRequest> params);

	public AskData buildFinance(ArrayList<IQuoteRequest> params);

	public AskData buildGeneralSortEx(short p1, short p2, int p3, int p4);

	public AskData buildReportSort(short p1, int p2, int p3, int p4, boolean p5, ArrayList<CodeInfo> p6);

	public AskData buildHQColValueData(IQuoteRequest param1);

	/**
	 * Returns an IQuoteRequest rather than an AskData, from a stock, two shorts, two ints and two
	 * longs.
	 */
	public IQuoteRequest buildKLine(Stock p1, short p2, short p3, int p4, int p5, long p6, long p7);

	public AskData buildTrend(IQuoteRequest param);

	public AskData buildTrendEx(IQuoteRequest param);

	public AskData buildLimitTick(ReqLimitTick param);

	public AskData buildTickSearch(ReqTransSearch param);

	public AskData buildCancelAutoPush();

	public AskData buildCancelAutoPushExt();
}
