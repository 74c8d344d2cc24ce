/*
 * Parses server replies into typed answer entities, with one method per query kind: real-time
 * quotes, trends, K-lines, ticks, sorts, finance and ex-rights data. Each parser receives the
 * reply as an AnsInterface, the marker type for any reply frame. Each parser declares Exception,
 * so callers must handle a failed parse. K-line replies come back as a generic AnswerData, while
 * every other parser returns its own specific Ans entity.
 */
package com.market.sdk.tcp.server.protocol;

import com.market.sdk.tcp.entity.AnsDayData;
import com.market.sdk.tcp.entity.AnsFinanceData;
import com.market.sdk.tcp.entity.AnsGeneralSort;
import com.market.sdk.tcp.entity.AnsHisTrendData;
import com.market.sdk.tcp.entity.AnsLeadData;
import com.market.sdk.tcp.entity.AnsRealTime;
import com.market.sdk.tcp.entity.AnsReportData;
import com.market.sdk.tcp.entity.AnsSimpleFile;
import com.market.sdk.tcp.entity.AnsStockTick;
import com.market.sdk.tcp.entity.AnsTransSearch;
import com.market.sdk.tcp.entity.AnsTrendData;
import com.market.sdk.tcp.entity.AnsTrendExtData;
import com.market.sdk.tcp.entity.AnsVirtualAuction;
import com.market.sdk.tcp.entity.AnswerData;

/**
 * 返回的接口包数据的方法
 */

public interface IBuildResponseParams {

    /**解析个股分时行情信息
     */
    AnsTrendData buildTrendInfo(AnsInterface askData) throws Exception;

    /**解析实时行情信息
     */
    AnsRealTime buildRealTimeInfo(AnsInterface askData) throws Exception;

    /** 解析扩展实时行情信息*/
    AnsRealTime buildRealTimeExtInfo(AnsInterface askData) throws Exception;

    /**解析除权除息信息 */
    AnsSimpleFile buildExRightInfo(AnsInterface askData) throws Exception;

    /**解析个股财务信息 */
    AnsFinanceData buildFinanceInfo(AnsInterface askData) throws Exception;

    /** K线行情 */
    AnswerData buildKLineInfo(AnsInterface askData) throws  Exception;

    /** 分笔成交行情 */
    AnsStockTick buildLimitTickInfo(AnsInterface askData) throws Exception;

    /**历史分时 */
    AnsHisTrendData buildHisTrendInfo(AnsInterface askData) throws Exception;

    /** 通用多级分类排序 扩展(历史记录)*/
    AnsReportData buildReportSortInfo(AnsInterface askData) throws Exception;

    /** 批量排序扩展 */
    AnsGeneralSort buildGeneralSortInfo(AnsInterface askData) throws Exception;

    /** 解析虚拟集合竞价行情 */
    AnsVirtualAuction buildStockTick(AnsInterface askData) throws Exception;

    /** 解析分笔查询 */
    AnsTransSearch buildTranSearchInfo(AnsInterface askData) throws Exception;

    /** 扩展分时 */
    AnsTrendExtData buildTrendExtInfo(AnsInterface askData) throws Exception;

    /** 分时简图-上下证行情 */
    AnsLeadData buildTrendLeadInfo(AnsInterface askData) throws Exception;

    /**
     * Unlike the parsers, this takes an already built AnsDayData rather than a reply frame and
     * returns a day-data result processed according to the int type; the meaning of each type
     * value is left to the implementation.
     */
    AnsDayData disposeData(AnsDayData dayData, int type) throws Exception;

}
