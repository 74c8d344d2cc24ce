/*
 * Declares builders that turn stocks, codes and query objects into request packets in each
 * message's format. Several take a list of IQuoteRequest and return one request object, either an
 * IQuoteRequest or an AskData. The two cancel methods take no input. The others take a single
 * prepared request or raw query values.
 */
package com.market.sdk.tcp.api.protocol;

import com.market.sdk.tcp.entity.AskData;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.market.sdk.tcp.entity.ReqTransSearch;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.use.Stock;

import java.util.ArrayList;

/**
 * 构建请求参数，并将请求参数根据各参数请求报文格式封装
 */
public interface IBuildRequestParams {
	public IQuoteRequest buildRealTime(ArrayList<IQuoteRequest> mRealTimeStockArray);

	public IQuoteRequest buildRealTimeExt(ArrayList<IQuoteRequest> mRealTimeStockArray);

	public AskData buildAutoPushRealTime(ArrayList<IQuoteRequest> mRealTimeStockArray);

	public AskData buildAutoPushRealTimeExt(ArrayList<IQuoteRequest> mRealTimeStockArray);

	public AskData buildCancelAutoPush();

	public AskData buildCancelAutoPushExt();

	/**
	 * Unlike most builders here, it takes a Stock plus raw period, rights, count, user-data and
	 * two date values rather than a prepared request.
	 */
	public IQuoteRequest buildKLine(Stock stock,short nPeriodNum,short nRight,int nRequestNum,int nDate,long nUserData,long nDate2);

	/**
	 * Takes one prepared request and returns AskData, as buildTrendEx and buildTrendLead also do.
	 */
	public AskData buildTrend(IQuoteRequest ask);

	public AskData buildBeforeStockTickData(IQuoteRequest ask);

	public AskData buildStockInfoData(ArrayList<IQuoteRequest> stockInfoArray);

	public AskData buildExRightData(ArrayList<IQuoteRequest> stockInfoArray);

	public AskData buildFinance(ArrayList<IQuoteRequest> stockInfoArray);

	/**
	 * Takes market and sort type as int, while buildGeneralSortEx takes them as short.
	 */
	public AskData buildReportSort(int nMarketNum,int nTypeIndex,int nStartPos,int nQuoteNum,boolean bDesc, ArrayList<CodeInfo> codeInfoArray);

	public AskData buildGeneralSortEx(short nMarketNum,short nTypeIndex,int nStartPos,int nQuoteNum);

	public AskData buildLimitTick(ReqLimitTick mReq);
	
	public AskData buildTickSearch(ReqTransSearch mReq);

	public AskData buildServerCalcData(ArrayList<IQuoteRequest> mArrayRequset);

	public AskData buildHQColValueData(IQuoteRequest mAsk);

	public AskData buildTrendEx(IQuoteRequest mAsk);
	
	public AskData buildTrendLead(IQuoteRequest mAsk);
}
