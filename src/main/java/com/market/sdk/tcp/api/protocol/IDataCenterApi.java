package com.market.sdk.tcp.api.protocol;

import android.os.Handler;

import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.market.sdk.tcp.entity.ReqTransSearch;
import com.market.sdk.tcp.use.Stock;

import java.util.ArrayList;

/**
 * API层，提供query请求数据API
 *
 */
public interface IDataCenterApi {
    /**
     * 请求盘口报价
     *
     * @param codes    股票列表
     * @param callback 回调
     */
    void loadRealTime(ArrayList<Stock> codes, Handler callback);

    /**
     * 请求盘口,扩展
     *
     * @param codes    股票列表
     * @param callback 回调
     */
    void loadRealTimeExt(ArrayList<Stock> codes, Handler callback);

    /**
     * 推送盘口报价
     * 动态扫描板块
     *
     * @param mReq    请求参数
     * @param handler 回调
     */
    void autoPushRealTime(ArrayList<Stock> mReq, Handler handler);

    /**
     * 推送盘口报价
     * 动态扫描板块
     *
     * @param mReq     请求参数
     * @param uptime   推送频率
     * @param callback 回调
     */
    void autoPushRealTimeExt(ArrayList<Stock> mReq, short uptime, Handler callback);

    /**
     * 取消推送盘口
     *
     * @param handler 回调结果
     */
    void cancelAutoPushRealTime(Handler handler);

    /**
     * 取消推送盘口
     * 动态扫描板块
     *
     * @param handler 回调
     */
    void cancelAutoPushRealTimeExt(Handler handler);

    /**
     * 请求K线数据
     *
     * @param stockItem       字段
     * @param klineType       类型
     * @param rights          权息
     * @param startPos        起始位置
     * @param num             数量
     * @param usedlineNum     用户数据
     * @param endTime         结束时间
     * @param responseCallback 回调接口
     */
    void loadKLine(Stock stockItem,
                   short klineType,
                   short rights,
                   int startPos,
                   int num,
                   long usedlineNum,
                   long endTime,
                   Handler responseCallback);

    /**
     * 请求分时数据
     *
     * @param stock    股票
     * @param callback 接口回调
     */
    void loadTrend(Stock stock, Handler callback);

    /**
     * 请求分钟走势,大盘指数会从开盘取到收盘，个股部分请求是从开盘取到收盘
     *
     * @param stock    请求股票
     * @param callback 回调结果 AnswerData TrendData
     */
    void loadTrendEx(Stock stock, Handler callback);

    /**
     * 请求分钟走势,大盘指数会从开盘取到收盘，
     * 个股部分请求是从开盘取到收盘,不过多了字段为此股的数据如，振幅，差价。。。。从集合竞价开始，以返回结果为准，根据需要，来决定是否从集合竞价开始画线。
     *
     * @param stock    请求股票
     * @param callback 回调结果 AnsTrendExtData TrendEx2
     */
    void loadTrendLead(Stock stock, Handler callback);

    /**
     * 获取成交明细
     *
     * @param stockItem        股票
     * @param responseCallback 接口回调
     */
    void loadBeforeStockTick(Stock stockItem,
                             Handler responseCallback);

    /**
     * 获取股票文件
     */
    void loadExRightData(ArrayList<Stock> args, Handler handler);

    /**
     * 获取财务文件
     */
    void loadFinance(ArrayList<Stock> args, Handler handler);

    /**
     * 获取盘口排序
     *
     * @param nMarketNum          市场信息
     * @param nSortType           排序类型
     * @param nStartPos           起始位置
     * @param nQuoteNum           数量
     * @param bDesc               升序还是逆序
     * @param mCodeInfoArray      代码列表
     * @param responseCallback    接口回调
     */
    void reportSort(short nMarketNum,
                    int nSortType,
                    int nStartPos,
                    int nQuoteNum,
                    boolean bDesc,
                    ArrayList<CodeInfo> mCodeInfoArray,
                    Handler responseCallback);

    /**
     * 通用排序,带代码信息
     */
    void generalSortEx(short market, short nTypeIndex, int nStartPos, int nCount, Handler callback);

    /**
     * 排序盘口
     *
     * @param mReq     请求参数
     * @param callback 回调
     */
    void loadLimitTick(ReqLimitTick mReq, Handler callback);

    /**
     * 查询成交明细
     *
     * @param mTransSearch     请求参数
     * @param responseCallback 接口回调
     */
    void loadTickSearch(ReqTransSearch mTransSearch,
                        Handler responseCallback);
}
