/*
 * Public entry points for asking the market server for data and for starting or stopping real-time
 * push. Callers pass Stock objects, request entities or sort parameters instead of building
 * packets themselves. Every method returns void, and all but one take the Android Handler passed
 * as responseHandler, so results arrive asynchronously rather than as return values.
 */
package com.market.sdk.tcp.server.protocol;

import android.os.Handler;

import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.market.sdk.tcp.entity.ReqTransSearch;
import com.market.sdk.tcp.pojo.Stock;

import java.util.ArrayList;

public interface IDataCenterApi {

    /**************** 行情请求 ****************/
    /** 请求实时报价 */
    void requestRealTime(ArrayList<Stock> stocks, Handler responseHandler);

    /** 请求扩展实时报价 */
    void requestRealTimeExt(ArrayList<Stock> stocks, Handler responseHandler);

    /** 请求分时 */
    void requestTrend(Stock stock, Handler responseHandler);

    /**
     * Extended-trend variant of requestTrend for one stock, with the same arguments.
     */
    void requestTrendEx(Stock stock, Handler responseHandler);

    /**
     * Lead-trend variant of requestTrend for one stock, again with the same arguments.
     */
    void requestTrendLead(Stock stock, Handler responseHandler);

    /** 请求历史分时 */
    void requestHisTrend(Stock stock,long date,Handler responseHandler);

    /**获取指数历史分时数据*/
    void requestHisTrendIndex(Stock stock,long date,Handler responseHandler);

    /**（涨跌家数、涨停跌停家数、个股家数等信息）*/
    void requestGatherBiddingTick(Stock stock, Handler responseHandler);

    /** 请求历史分笔 */
    void requestTickSearch(ReqTransSearch requestTransSearch, Handler responseHandler);

    /** 请求K线 */
    void requestKLine(Stock stock, short right, short cycle, int startDate, int count, long stampStart, long stampEnd, Handler responseHandler);
    /**
     * Takes exactly the same start date, bar count and stamp range as requestKLine, but is a
     * separate entry point whose behavior the implementation defines.
     */
    void requestKLineNew(Stock stock, short right, short cycle, int startDate, int count, long stampStart, long stampEnd, Handler responseHandler);

    /** 请求除权除息信息 */
    void requestExRightData(Stock stock);
    /**
     * Batch overload with a Handler; the single-Stock overload above takes no Handler, so its
     * caller gets no callback for the reply.
     */
    void requestExRightData(ArrayList<Stock> stocks, Handler responseHandler);

    /**获取个股财务信息 */
    void requestFinance(ArrayList<Stock> stocks, Handler responseHandler);

    /** 请求分笔 */
    void requestLimitTick(ReqLimitTick reqLimitTick, Handler responseHandler);

    /** 批量特殊排序接口(*、ST、新股) */
    void requestGeneralSortEx(short reqNum, short methodKey, int startIndex, int askNum, Handler responseHandler);

    /** 通用多级排序接口 */
    void requestReportSort(short sortStyle, int sortType, int subStart, int subNum, boolean IsRev, ArrayList<CodeInfo> subCodeList, Handler responseHandler);

    /**************** 行情推送 ****************/
    /** 开始自动推送  */
    void subscriptionAutoPushRealTime(ArrayList<Stock> stocks, Handler responseHandler);

    /** 自动推送扩展 */
    void subscriptionAutoPushRealTimeExt(ArrayList<Stock> stocks, short syncTimeCount, Handler responseHandler);

    /** 停止实时行情推送 */
    void cancelSubscriptionAutoPushRealTime(Handler responseHandler);

    /** 停止实时行情扩展 */
    void cancelSubscriptionAutoPushRealTimeExt(Handler responseHandler);

}
