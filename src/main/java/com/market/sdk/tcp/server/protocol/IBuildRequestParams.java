/*
 * Builds the outgoing request packets for each market-data query: real-time quotes, auto-push
 * subscriptions and their cancellation, intraday and historical trend, K-line, tick search, and
 * several sort and reference-data requests. Most builders return an AskData packet, but
 * buildRealTime, buildRealTimeExt and buildKLine return an IQuoteRequest, the type that reports
 * its length, checks itself and serializes to bytes. The real-time, push, ex-rights and finance
 * builders take a list of IQuoteRequest entries. The other builders take a single request, a
 * Stock, a dedicated request entity or plain sort parameters.
 */
package com.market.sdk.tcp.server.protocol;

import com.market.sdk.tcp.entity.AskData;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.market.sdk.tcp.entity.ReqTransSearch;
import com.market.sdk.tcp.pojo.Stock;

import java.util.ArrayList;

/**
 * 行情请求包构建接口
 */

public interface IBuildRequestParams {

    /**********************************************行情请求包***********************************************************************/
    /************************************实时行情******************************/
    /** 请求实时行情数据 */
    IQuoteRequest buildRealTime(ArrayList<IQuoteRequest> codeList);
    /** 请求扩展行情数据 */
    IQuoteRequest buildRealTimeExt(ArrayList<IQuoteRequest> codeList);
    /** 开始自动推送实时行情
     *
     * @param codeList 股票信息集合*/
    AskData buildAutoPushRealTime(ArrayList<IQuoteRequest> codeList);
    /**
     * Extended counterpart of buildAutoPushRealTime, taking the same list of request entries.
     */
    AskData buildAutoPushRealTimeExt(ArrayList<IQuoteRequest> codeList);

    /** 停止自动推送*/
    AskData buildCancelAutoPush();
    /**
     * Extended counterpart of buildCancelAutoPush; like it, it takes no arguments, so no code list
     * is named in the cancel packet.
     */
    AskData buildCancelAutoPushExt();

    /************************************分时行情******************************/
    /**获取分时行情数据*/
    AskData buildTrend(IQuoteRequest quoteRequest);
    /**获取扩展分时行情数据*/
    AskData buildTrendEx(IQuoteRequest quoteRequest);
    /**获取分时上下证行情数据*/
    AskData buildTrendLead(IQuoteRequest quoteRequest);

    /************************************历史分时******************************/
    /**获取历史分时行情数据*/
    AskData buildHisTrend(IQuoteRequest quoteRequest,long date);

    /**获取指数历史分时数据*/
    AskData buildHisTrendIndex(IQuoteRequest quoteRequest,long date);

    /**获取涨跌家数、涨停跌停家数、个股家数等信息的数据*/
    AskData buildGatherBiddingTick(IQuoteRequest quoteRequest);

    /************************************K线行情******************************/
    /**获取K线行情数据
     *
     * @param count K线根数*/
    IQuoteRequest buildKLine(Stock stock, short right, short cycle,int startDate, int count, long stampStart, long stampEnd);

    /************************************历史分笔******************************/
    AskData buildTickSearch(ReqTransSearch requestTransSearch);


    /************************************其他请求******************************/
    /**获取除权除息信息 */
    AskData buildExRightData(ArrayList<IQuoteRequest> codeList);

    /**获取个股财务信息*/
    AskData buildFinance(ArrayList<IQuoteRequest> codeList);

    /** 请求首板 */
    AskData buildLimitTick(ReqLimitTick reqLimitTick);

    /**批量排序扩展 */
    AskData buildGeneralSortEx(short market, short sortType, int start, int getAmount);

    /**通用多级分类排序 */
    AskData buildReportSort(int sortStyle, int firstSortType, int subStart, int subNum, boolean IsRev, ArrayList<CodeInfo> subCodeList);
}
