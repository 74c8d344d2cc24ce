package com.selrobex.sdk.message.api.protocol;

import android.os.Handler;

import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.CompAskData;
import com.selrobex.sdk.message.entity.ReqLimitTick;
import com.selrobex.sdk.message.entity.ReqTransSearch;
import com.selrobex.sdk.message.use.Stock;

import java.util.ArrayList;

/**
 * Quote loading API. Each call delivers its result to the given Android Handler as a message, of
 * the type named in the method's comment.
 */
public interface IDataApi {

	/*
	 * 加载K线数据 result msg is AnsDayData
	 */
	void loadKLine(Stock stock, short size, short beginIndex, int count,
			int period, long beginDate, long endDate, Handler handler);

	/*
	 * 加载实时数据 result msg is AnsRealTime
	 */
	void loadRealTime(ArrayList<Stock> stocks, Handler handler);

	/**
	 * Extended counterpart of loadRealTime, taking the same stock list and handler.
	 */
	void loadRealTimeExt(ArrayList<Stock> stocks, Handler handler);

	/**
	 * Stops the push started by autoPushRealTime. The Ext variants form a separate pair.
	 */
	void cancelAutoPushRealTime(Handler handler);

	void cancelAutoPushRealTimeExt(Handler handler);

	void autoPushRealTime(ArrayList<Stock> stocks, Handler handler);

	/**
	 * The extra kind argument sets this call apart from autoPushRealTime.
	 */
	void autoPushRealTimeExt(ArrayList<Stock> stocks, short kind,
			Handler handler);

	/*
	 * 加载除息权数据 result msg is AnsSimpleFile
	 */
	void loadExRightData(ArrayList<Stock> stocks, Handler handler);

	/*
	 * 加载财务信息 result msg is AnsFinanceData
	 */
	void loadFinance(ArrayList<Stock> stocks, Handler handler);

	/*
	 * 加载一般类排序 result msg is AnsGeneralSort
	 */
	void generalSortEx(short offset, short separate, int by, int method,
			Handler handler);

	/*
	 * report : 报表数据
	 * 
	 * result msg is AnsReportData
	 */
	void reportSort(short type, int cur, int count, int sort, boolean bSmall,
			ArrayList<CodeInfo> stocks, Handler handler);

	/*
	 * 加载行情栏目数据 result msg is AnsHQColValue
	 */
	void loadHQColValueData(IQuoteRequest data, Handler handler);

	/*
	 * 加载服务器计算 result msg is AnsSeverCalculate
	 */
	void loadServerCalc(ArrayList<Stock> stocks, Handler handler);

	/*
	 * 加载个股资料 result msg is AnsStockBaseData
	 */
	void loadStockInfo(ArrayList<Stock> stocks, Handler handler);

	/*
	 * 加载分时
	 */
	void loadTrend(Stock stock, Handler handler);

	/*
	 * result msg is AnsTrendExtData
	 */
	void loadTrendEx(Stock stock, Handler handler);

	/*
	 * 加载分时成交明细 result msg is AnsStockTick
	 */
	void loadLimitTick(ReqLimitTick param, Handler handler);

	/**
	 * Takes a single stock rather than a list.
	 */
	void loadBeforeStockTick(Stock stock, Handler handler);

	/*
	 * 按日期或时间搜索成交.或按条数搜索最近成交 result msg is AnsTransSearch
	 */
	void loadTickSearch(ReqTransSearch search, Handler handler);

	/*
	 * 加载对比统计窗口数据
	 */
	void loadCompAskData(CompAskData data, Handler handler);

}
