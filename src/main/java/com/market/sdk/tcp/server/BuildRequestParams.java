/*
 * Builds outgoing quote requests: each method makes an AskData whose DataHead type selects the
 * server function and whose request data carries codes or a parameter object, and the trend,
 * history trend and K-line requests also put the code into the head's private key. Where two
 * answers are wanted together, both AskData go into one SuccessionAskData, in order. The K-line
 * path has the most steps: buildKLine picks a day-count or date-range parameter, acquirePeriod
 * folds periods from 208 up onto 224, buildKlineParams chooses the head type by board and period
 * and derives the head key, and a non-zero remit mode appends an ex-rights request.
 */
package com.market.sdk.tcp.server;

import com.market.sdk.tcp.entity.AskData;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.DataHead;
import com.market.sdk.tcp.entity.ReqAnyReport;
import com.market.sdk.tcp.entity.ReqDataRange;
import com.market.sdk.tcp.entity.ReqDayData;
import com.market.sdk.tcp.entity.ReqGeneralSort;
import com.market.sdk.tcp.entity.ReqHisTrend;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.market.sdk.tcp.entity.ReqRangDayData;
import com.market.sdk.tcp.entity.ReqTransSearch;
import com.market.sdk.tcp.entity.SuccessionAskData;
import com.market.sdk.tcp.pojo.Stock;
import com.market.sdk.tcp.server.protocol.IBuildRequestParams;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.CommUtil;

import java.util.ArrayList;

public class BuildRequestParams implements IBuildRequestParams {
    /**
     * Type 513 with the code list as the request data; no operator or option is set, unlike the
     * push requests below.
     */
    @Override
    public IQuoteRequest buildRealTime(ArrayList<IQuoteRequest> codeNames) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(513);
        rt.setDataHead(head);
        rt.setRequestData(codeNames);
        return rt;
    }

    /**
     * Pairs two requests for the same codes under custom key 14100: type 527 with operator 0x0001
     * first, then type 1036, the same type buildFinance uses, so both travel in one
     * SuccessionAskData.
     */
    @Override
    public IQuoteRequest buildRealTimeExt(ArrayList<IQuoteRequest> codeNames) {
        SuccessionAskData ask = new SuccessionAskData();
        ask.setCustomKey(14100);

        // 第一个
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setOperator(ByteArrayUtil.shortOneToByteArray((short) 0x0001));
        head.setType(527);
        rt.setDataHead(head);
        rt.setRequestData(codeNames);
        ask.addAskData(rt);

        // 第二个
        AskData financeData = new AskData();
        DataHead financeHead = new DataHead();
        financeHead.setType(1036);
        financeData.setDataHead(financeHead);
        financeData.setRequestData(codeNames);
        ask.addAskData(financeData);

        return ask;
    }

    /**
     * Subscription uses type 2561 with operator 0x0001 and option 0; buildCancelAutoPush builds
     * the identical head and option but adds no codes, so the code list is the only difference.
     */
    @Override
    public AskData buildAutoPushRealTime(ArrayList<IQuoteRequest> codeNames) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setOperator(ByteArrayUtil.shortOneToByteArray((short) 0x0001));
        head.setType(2561);
        rt.setDataHead(head);
        rt.setOption((short) 0);
        rt.setRequestData(codeNames);
        return rt;
    }

    /**
     * Type 2575 with neither operator nor option set, although its cancel counterpart
     * buildCancelAutoPushExt sets operator 0x0001 and option 0.
     */
    @Override
    public AskData buildAutoPushRealTimeExt(ArrayList<IQuoteRequest> codeNames) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(2575);
        rt.setDataHead(head);
        rt.setRequestData(codeNames);
        return rt;
    }

    @Override
    public AskData buildCancelAutoPush() {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setOperator(ByteArrayUtil.shortOneToByteArray((short) 0x0001));
        head.setType(2561);
        rt.setDataHead(head);
        rt.setOption((short) 0);
        return rt;
    }

    @Override
    public AskData buildCancelAutoPushExt() {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setOperator(ByteArrayUtil.shortOneToByteArray((short) 0x0001));
        head.setType(2575);
        rt.setDataHead(head);
        rt.setOption((short) 0);
        return rt;
    }

    /**
     * beginIndex and reqCount are narrowed to short, so values above 32767 wrap negative; the sort
     * flag is fixed at 1, and isUp gives order 1, otherwise 0. The parameters travel as one
     * ReqAnyReport rather than as a code list.
     */
    @Override
    public AskData buildReportSort(int marketType, int order,
                                   int beginIndex, int reqCount, boolean isUp,
                                   ArrayList<CodeInfo> codeNames) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(515);
        rt.setDataHead(head);
        ReqAnyReport anyReport = new ReqAnyReport();
        anyReport.setMarketType(marketType);
        anyReport.setBegin((short) beginIndex);
        anyReport.setReportDatas(codeNames);
        anyReport.setCount((short) reqCount);
        anyReport.setSortFlag((byte) 1);
        anyReport.setColId(order);
        anyReport.setOrder((byte) (isUp ? 1 : 0));
        rt.addRequestData(anyReport);
        return rt;
    }

    @Override
    public AskData buildGeneralSortEx(short marketId, short colId,
                                      int page, int size) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(517);
        rt.setDataHead(head);

        ReqGeneralSort reqGeneralSort = new ReqGeneralSort();
        reqGeneralSort.setReqMarketType(marketId);
        reqGeneralSort.setReqSortType(colId);
        reqGeneralSort.setReqBegin((short) page);
        // Count is capped at 999, e.g. size 1500 is sent as 999 and 200 as 200; page goes out
        // unchanged as the begin value.
        if (size > 999) {
            reqGeneralSort.setReqCount((short) 999);
        } else {
            reqGeneralSort.setReqCount((short) size);
        }
        rt.addRequestData(reqGeneralSort);
        return rt;
    }

    /**
     * The code goes both into the head's private key and into the request data; the cast requires
     * codeName to be a CodeInfo, else a ClassCastException is thrown. buildTrendEx and
     * buildTrendLead differ only in types 779 and 1794.
     */
    @Override
    public AskData buildTrend(IQuoteRequest codeName) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(769);
        rt.setDataHead(head);
        rt.getDataHead().setPrivateKey((CodeInfo) codeName);
        rt.addRequestData(codeName);
        return rt;
    }

    @Override
    public AskData buildTrendEx(IQuoteRequest codeName) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(779);
        rt.setDataHead(head);
        rt.getDataHead().setPrivateKey((CodeInfo) codeName);
        rt.addRequestData(codeName);
        return rt;
    }

    @Override
    public AskData buildTrendLead(IQuoteRequest codeName) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(1794);
        rt.setDataHead(head);
        rt.getDataHead().setPrivateKey((CodeInfo) codeName);
        rt.addRequestData(codeName);
        return rt;
    }

    /**
     * Code and date travel together in a ReqHisTrend; buildHisTrendIndex is identical apart from
     * type 777.
     */
    @Override
    public AskData buildHisTrend(IQuoteRequest codeName, long date) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(772);
        rt.setDataHead(head);
        rt.getDataHead().setPrivateKey((CodeInfo) codeName);

        ReqHisTrend hisTrend = new ReqHisTrend();
        hisTrend.setDate(date);
        hisTrend.setCodeInfo((CodeInfo) codeName);

        rt.addRequestData(hisTrend);
        return rt;
    }

    @Override
    public AskData buildHisTrendIndex(IQuoteRequest codeName, long date) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(777);
        rt.setDataHead(head);
        rt.getDataHead().setPrivateKey((CodeInfo) codeName);

        ReqHisTrend hisTrend = new ReqHisTrend();
        hisTrend.setDate(date);
        hisTrend.setCodeInfo((CodeInfo) codeName);

        rt.addRequestData(hisTrend);
        return rt;
    }

    /**
     * Type 1036 for the code list, the same request buildRealTimeExt sends second.
     */
    @Override
    public AskData buildFinance(ArrayList<IQuoteRequest> codeNames) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(1036);
        rt.setDataHead(head);
        rt.setRequestData(codeNames);
        return rt;
    }

    @Override
    public AskData buildLimitTick(ReqLimitTick reqLimitTick) {
        AskData rt = new AskData();
        DataHead head = new DataHead();

        // 如果是0，说明没有分页查询
        if (reqLimitTick.getCount() == 0) {
            head.setType(1537);
            rt.addRequestData(reqLimitTick.getCodeInfo());
        } else {
            head.setType(1539);
            if (reqLimitTick != null) {
                reqLimitTick.setCount((short) (reqLimitTick.getCount() + 1));
            }
            rt.addRequestData(reqLimitTick);
        }
        rt.setDataHead(head);
        return rt;
    }

    @Override
    public AskData buildTickSearch(ReqTransSearch reqTransSearch) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        // 成交明细
        head.setType(1548);
        rt.setDataHead(head);

        // 请求条数加1
        if (reqTransSearch != null) {
            // Size -1 is passed through untouched; any other size is raised by one on the caller's
            // object, e.g. 50 is sent as 51.
            if (-1 != reqTransSearch.getSize()) {
                reqTransSearch.setSize((short) (reqTransSearch.getSize() + 1));
            }
        }
        rt.addRequestData(reqTransSearch);
        return rt;
    }

    @Override
    public IQuoteRequest buildKLine(Stock stock, short period,
                                        short remitMode, int day,
                                        int toDay, long fromDate, long toDate) {
        CodeInfo codeInfo = new CodeInfo(stock.getStockcode(),
                stock.getCodeType());
        IQuoteRequest klineParams = null;
        // Both dates non-zero select a range request with one begin/end pair and no day
        // adjustment; if either is 0, day and toDay drive a day-count request instead.
        if (fromDate != 0 && toDate != 0) {
            ReqRangDayData reqRangDayData = new ReqRangDayData();
            klineParams = reqRangDayData;
            reqRangDayData.setPeriodNum((short) 1);
            reqRangDayData.setCodeInfo(codeInfo);
            reqRangDayData.setPeriod(acquirePeriod(period));
            ReqDataRange reqDataRange = new ReqDataRange();
            reqDataRange.setBeginPos(fromDate);
            reqDataRange.setEndPos(toDate);
            reqRangDayData.addReqDataRanges(reqDataRange);
            reqRangDayData.setRemitMode(remitMode);
        } else {
            ReqDayData reqDayData = new ReqDayData();
            klineParams = reqDayData;
            reqDayData.setPeriodNum((short) 1);
            reqDayData.setCodeInfo(codeInfo);
            // 这里修改一下天数
            if (period == 208) {
                toDay = toDay * 3;
            } else if (period == 224) {
                toDay = toDay * 12;
            }
            reqDayData.setDay((short) toDay);
            reqDayData.setBeginPosition(day);
            reqDayData.setPeriod(acquirePeriod(period));
            reqDayData.setRemitMode(remitMode);
        }

        // private ask
        AskData ask = buildKlineParams(klineParams);
        ReqDayData reqDayData = (ReqDayData) klineParams;
        CodeInfo info = reqDayData.getCodeInfo();
        // The code becomes the head's private key, as for the trend requests.
        ask.getDataHead().setPrivateKey(info);

        // 如果是K线，判断是否做除权
        if (reqDayData.getRemitMode() != 0) {
            SuccessionAskData success = new SuccessionAskData();
            success.setCustomKey(ask.getDataHead().getKey());
            success.addAskData(ask);

            ArrayList<IQuoteRequest> codeNames = new ArrayList<>();
            codeNames.add(reqDayData.getCodeInfo());
            AskData exRight = buildExRightData(codeNames);
            success.addAskData(exRight);
            return success;
        } else {
            return ask;
        }
    }

    /**
     * 单个k线查询
     */
    private AskData buildKlineParams(IQuoteRequest klineParams) {
        // The head type comes from board and period: for codes CommUtil.isKsh or isCyb accepts,
        // periods 16, 128, 144, 208 and 224 give 1043; for other codes 128, 144, 208 and 224 give
        // 1041; anything else gives 1026. Both parameter classes use the same table, and on the
        // path from buildKLine a period of 208 has already become 224.
        AskData rt = new AskData();
        DataHead head = new DataHead();
        if (klineParams instanceof ReqRangDayData) {
            ReqRangDayData reqDayData = (ReqRangDayData) klineParams;
            CodeInfo codeInfo = reqDayData.getCodeInfo();
            short peroid = reqDayData.getPeriod();
            if (CommUtil.isKsh(codeInfo) || (CommUtil.isCyb(codeInfo))) {
                if (peroid == 16
                        || peroid == 128
                        || peroid == 144
                        || peroid == 208
                        || peroid == 224) {
                    head.setType(1043);
                } else {
                    head.setType(1026);
                }
            } else {
                if (peroid == 128
                        || peroid == 144
                        || peroid == 208
                        || peroid == 224) {
                    head.setType(1041);
                } else {
                    head.setType(1026);
                }

            }

        } else {
            ReqDayData reqDayData = (ReqDayData) klineParams;
            CodeInfo codeInfo = reqDayData.getCodeInfo();
            short peroid = reqDayData.getPeriod();
            if (CommUtil.isKsh(codeInfo) || (CommUtil.isCyb(codeInfo))) {
                if (peroid == 16
                        || peroid == 128
                        || peroid == 144
                        || peroid == 208
                        || peroid == 224) {
                    head.setType(1043);
                } else {
                    head.setType(1026);
                }

            } else {
                if (peroid == 128
                        || peroid == 144
                        || peroid == 208
                        || peroid == 224) {
                    head.setType(1041);
                } else {
                    head.setType(1026);
                }
            }
        }
        ReqDayData reqDayData = (ReqDayData) klineParams;
        // Head key is period + remit mode + 12000, e.g. period 224 with mode 0 gives 12224;
        // buildKLineInfo in BuildResponseParams subtracts the 12000 from the reply.
        head.setKey((short)
                (reqDayData.getPeriod() +
                        reqDayData.getRemitMode() +
                        12000));
        rt.setDataHead(head);
        rt.addRequestData(klineParams);
        return rt;
    }

    /**
     * Type 1037 for the code list; buildKLine attaches it when the remit mode is non-zero.
     */
    @Override
    public AskData buildExRightData(ArrayList<IQuoteRequest> codeNames) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(1037);
        rt.setDataHead(head);
        rt.setRequestData(codeNames);
        return rt;
    }

    /**
     * Type 782 with the given object as the only request data and no private key.
     */
    @Override
    public AskData buildGatherBiddingTick(IQuoteRequest ss) {
        AskData rt = new AskData();
        DataHead head = new DataHead();
        head.setType(782);
        rt.setDataHead(head);
        rt.addRequestData(ss);
        return rt;
    }

    /**
     * 周期为高级周期，单独处理
     */
    private short acquirePeriod(short peroid) {
        // Every period from 208 up is sent as 224, e.g. both 208 and 300 become 224; lower periods
        // pass unchanged.
        if (peroid >= 208) {
            return (short) 224;
        } else {
            return peroid;
        }
    }
}
