/*
 * Builds the request objects for the quote protocol. Almost every method wraps its arguments in an
 * AskData whose DataHead carries a numeric request type. buildKLine is the most involved: it
 * chooses between a date-range request and a position-and-count request, asks buildKlineParams for
 * the head type and key, and chains a 1037 request into a SuccessionAskData when remitMode is
 * nonzero. buildRealTimeExt likewise chains 527 and 1036 requests under one fixed custom key.
 */
package com.selrobex.sdk.message.api;

import com.selrobex.sdk.message.api.protocol.IBuildRequestParams;
import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.selrobex.sdk.message.entity.AskData;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.DataHead;
import com.selrobex.sdk.message.entity.ReqAnyReport;
import com.selrobex.sdk.message.entity.ReqDataRange;
import com.selrobex.sdk.message.entity.ReqDayData;
import com.selrobex.sdk.message.entity.ReqGeneralSort;
import com.selrobex.sdk.message.entity.ReqLimitTick;
import com.selrobex.sdk.message.entity.ReqRangDayData;
import com.selrobex.sdk.message.entity.ReqTransSearch;
import com.selrobex.sdk.message.entity.SuccessionAskData;
import com.selrobex.sdk.message.use.Stock;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.CommUtil;

import java.util.ArrayList;

/**
 * Stateless; each call creates fresh AskData and DataHead objects, but some builders modify the
 * request objects passed in.
 */
public class BuildRequestParams implements IBuildRequestParams {

    /**
     * 构建K线请求
     */
    @Override
    public IQuoteRequest buildKLine(Stock stock,
                                    short periodAndSTOCKEND,
                                    short remitMode, int beginPosition, int day, long beginTime, long endTime) {
        ReqDayData reqDayData;
        CodeInfo codeInfo = new CodeInfo(stock.getStockcode(), stock.getCodeType());
        // A range request is used only when both times are nonzero; otherwise beginPosition and
        // day are used, and in the range branch those two are ignored.
        if (beginTime != 0 && endTime != 0) {
            reqDayData = new ReqRangDayData();
            reqDayData.setPeriodNum(periodAndSTOCKEND);
            reqDayData.setCodeInfo(codeInfo);
            reqDayData.setPeriod(acquirePeriod(periodAndSTOCKEND));
            ReqDataRange reqDataRange = new ReqDataRange();
            reqDataRange.setBeginPos(beginTime);
            reqDataRange.setEndPos(endTime);
            ((ReqRangDayData) reqDayData).addReqDataRanges(reqDataRange);
            reqDayData.setRemitMode(remitMode);
        } else {
            reqDayData = new ReqDayData();
            reqDayData.setPeriodNum(periodAndSTOCKEND);
            reqDayData.setCodeInfo(codeInfo);
            // The count is scaled for these period values: 208 with day 10 sends 30, 224 with day
            // 2 sends 24; the short cast truncates larger results.
            if (periodAndSTOCKEND == 208) {
                day = day * 3;
            } else if (periodAndSTOCKEND == 224) {
                day = day * 12;
            }
            reqDayData.setDay((short) day);
            reqDayData.setBeginPosition(beginPosition);
            reqDayData.setPeriod(acquirePeriod(periodAndSTOCKEND));
            reqDayData.setRemitMode(remitMode);
        }

        // The head, and with it the key, is created inside buildKlineParams, so the private key
        // can only be set afterwards.
        AskData askData = buildKlineParams(reqDayData);
        // 注入私有key
        askData.getDataHead().setPrivateKey(reqDayData.getCodeInfo());

        // 如果是除权除息
        if (reqDayData.getRemitMode() != 0) {
            // 连体请求数据
            SuccessionAskData succession = new SuccessionAskData();
            // The chain reuses the kline key, for example 12017 for periodNum 16 and remitMode 1,
            // and the second element is a 1037 request for the same CodeInfo.
            succession.setCustomKey(askData.getDataHead().getKey());
            succession.addAskData(askData);

            ArrayList<IQuoteRequest> quoteReqs = new ArrayList<>();
            quoteReqs.add(reqDayData.getCodeInfo());
            askData = buildExRightData(quoteReqs);

            succession.addAskData(askData);
            return succession;
        }
        return askData;
    }

    /**
     * 1035 扩展基础信息
     */
    @Override
    public AskData buildStockInfoData(ArrayList<IQuoteRequest> stocks) {
        AskData askData = new AskData();
        DataHead dataHead = new DataHead();
        dataHead.setType(1035);
        askData.setDataHead(dataHead);
        askData.setRequestData(stocks);
        return askData;
    }

    /**
     * 1036 财务数据
     */
    @Override
    public AskData buildFinance(ArrayList<IQuoteRequest> stocks) {
        AskData askData = new AskData();
        DataHead dataHead = new DataHead();
        dataHead.setType(1036);
        askData.setDataHead(dataHead);
        askData.setRequestData(stocks);
        return askData;
    }

    /**
     * 1037 除权数据
     */
    @Override
    public AskData buildExRightData(ArrayList<IQuoteRequest> stocks) {
        AskData askData = new AskData();
        DataHead dataHead = new DataHead();
        dataHead.setType(1037);
        askData.setDataHead(dataHead);
        askData.setRequestData(stocks);
        return askData;
    }

    /**
     * 发送取实时行情的请求 513
     * 取基础实时行情的数据
     */
    @Override
    public IQuoteRequest buildRealTime(ArrayList<IQuoteRequest> quoteReqs) {
        AskData askData = new AskData();
        DataHead dataHead = new DataHead();
        dataHead.setType(513);
        askData.setDataHead(dataHead);
        askData.setRequestData(quoteReqs);
        return askData;
    }

    /**
     * 527 1036
     */
    @Override
    public IQuoteRequest buildRealTimeExt(ArrayList<IQuoteRequest> quoteReqs) {
        // 连体请求数据
        SuccessionAskData succession = new SuccessionAskData();
        // Fixed custom key for the chain; the same quoteReqs list is attached to both the 527 and
        // the 1036 requests.
        succession.setCustomKey(14100);

        DataHead dataHead;
        // 基本行情
        AskData askData = new AskData();
        dataHead = new DataHead();
        // Only the first request in the chain gets operator 1.
        dataHead.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
        dataHead.setType(527);
        askData.setDataHead(dataHead);
        askData.setRequestData(quoteReqs);
        succession.addAskData(askData);

        // 财务数据
        askData = new AskData();
        dataHead = new DataHead();
        dataHead.setType(1036);
        askData.setDataHead(dataHead);
        askData.setRequestData(quoteReqs);
        succession.addAskData(askData);

        return succession;
    }

    /**
     * 517
     * 取排序等需要的排序FieldId的数据
     */
    @Override
    public AskData buildGeneralSortEx(short reqMarketType, short reqSortType, int reqBegin, int reqCount) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(517);
        askData.setDataHead(head);
        ReqGeneralSort reqGeneral = new ReqGeneralSort();
        reqGeneral.setReqMarketType(reqMarketType);
        reqGeneral.setReqSortType(reqSortType);
        reqGeneral.setReqBegin((short) reqBegin);
        // Caps the count at 999 before the short cast; reqBegin is cast without a cap, so values
        // above 32767 wrap.
        if (reqCount > 999) {
            reqCount = 999;
        }
        reqGeneral.setReqCount((short) reqCount);
        askData.addRequestData(reqGeneral);
        return askData;
    }

    /**
     * 获取所有的自动推送实时行情
     */
    @Override
    public AskData buildAutoPushRealTime(ArrayList<IQuoteRequest> stocks) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        // Subscription uses operator 1, option 0 and the stock list; buildCancelAutoPush sends the
        // same type, operator and option with no request data.
        head.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
        head.setType(2561);
        askData.setDataHead(head);
        askData.setOption((short) 0);
        askData.setRequestData(stocks);
        return askData;
    }

    /**
     * 获取所有的自动推送实时行情
     */
    @Override
    public AskData buildAutoPushRealTimeExt(ArrayList<IQuoteRequest> stocks) {
        // Unlike the 2561 builder, this sets neither operator nor option.
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(2575);
        askData.setDataHead(head);
        askData.setRequestData(stocks);
        return askData;
    }

    /**
     * 取消自动推送实时行情
     */
    @Override
    public AskData buildCancelAutoPush() {
        // Same head as buildAutoPushRealTime but no request data is attached.
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
        head.setType(2561);
        askData.setDataHead(head);
        askData.setOption((short) 0);
        return askData;
    }

    /**
     * 取消自动推送实时行情
     */
    @Override
    public AskData buildCancelAutoPushExt() {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
        head.setType(2575);
        askData.setDataHead(head);
        askData.setOption((short) 0);
        return askData;
    }

    /**
     * 获取截至到某一天的分笔数据
     */
    @Override
    public AskData buildBeforeStockTickData(IQuoteRequest quoteRequest) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(782);
        askData.setDataHead(head);
        askData.addRequestData(quoteRequest);
        return askData;
    }

    @Override
    public AskData buildTrend(IQuoteRequest quoteRequest) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(769);
        askData.setDataHead(head);
        // The request must be a CodeInfo, or the cast throws ClassCastException; the same applies
        // to buildTrendEx.
        askData.getDataHead()
                .setPrivateKey((CodeInfo) quoteRequest);
        askData.addRequestData(quoteRequest);
        return askData;
    }

    @Override
    public AskData buildTrendEx(IQuoteRequest quoteRequest) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(779);
        askData.setDataHead(head);
        askData.getDataHead()
                .setPrivateKey((CodeInfo) quoteRequest);
        askData.addRequestData(quoteRequest);
        return askData;
    }

    @Override
    public AskData buildHQColValueData(IQuoteRequest quoteRequest) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(534);
        askData.setDataHead(head);
        askData.addRequestData(quoteRequest);
        return askData;
    }

    @Override
    public AskData buildTickSearch(ReqTransSearch reqTransSearch) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(1548);
        askData.setDataHead(head);
        // Requests one extra record unless the size is -1: a size of 20 becomes 21; a null request
        // is still added as it is.
        if (reqTransSearch != null && -1 != reqTransSearch.getSize()) {
            reqTransSearch.setSize((short) (reqTransSearch.getSize() + 1));
        }
        askData.addRequestData(reqTransSearch);
        return askData;
    }

    /**
     * 类型515
     *
     * @param singleSortKey 字段库里唯一Id
     */
    @Override
    public AskData buildReportSort(short nationType, int singleSortKey, int begin, int size, boolean isAsce, ArrayList<CodeInfo> codeInfos) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(515);
        askData.setDataHead(head);
        ReqAnyReport reqAnyReport = new ReqAnyReport();
        reqAnyReport.setMarketType(nationType);
        // Begin and size are cast to short; the sort flag is always 1 and order is 1 for
        // ascending, otherwise 0.
        reqAnyReport.setBegin((short) begin);
        reqAnyReport.setReportDatas(codeInfos);
        reqAnyReport.setCount((short) size);
        reqAnyReport.setSortFlag((byte) 1);
        reqAnyReport.setColId(singleSortKey);
        reqAnyReport.setOrder((byte) (isAsce ? 1 : 0));
        askData.addRequestData(reqAnyReport);
        return askData;
    }

    /**
     * 519
     * 服务器行情
     */
    @Override
    public AskData buildServerCalcData(ArrayList<IQuoteRequest> quoteReqs) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        head.setType(519);
        askData.setDataHead(head);
        askData.setRequestData(quoteReqs);

        return askData;
    }

    /**
     * 条数为0时取1537；否则取1539，请求条数加1
     */
    @Override
    public AskData buildLimitTick(ReqLimitTick limitTick) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        // Count 0 sends type 1537 with only the CodeInfo; otherwise type 1539 with the count
        // raised by one, so 50 becomes 51.
        if (limitTick.getCount() == 0) {
            head.setType(1537);
            askData.addRequestData(limitTick.getCodeInfo());
        } else {
            head.setType(1539);
            if (limitTick != null) {
                limitTick.setCount((short) (limitTick.getCount() + 1));
            }
            askData.addRequestData(limitTick);
        }
        askData.setDataHead(head);
        return askData;
    }

    /**
     * Period values of 208 and above map to 144, so 224 becomes 144, while 16 stays 16.
     */
    private short acquirePeriod(short periodToEndStock) {
        return periodToEndStock >= 208 ? (short) 144 : periodToEndStock;
    }

    private AskData buildKlineParams(IQuoteRequest quoteReqs) {
        AskData askData = new AskData();
        DataHead head = new DataHead();
        // Range requests default to 1042 and position requests to 1041; for codes matched by
        // CommUtil.isKsh, only the listed periods keep that type and any other period gets 1043.
        if (quoteReqs instanceof ReqRangDayData) {
            ReqDayData reqDayData = (ReqRangDayData) quoteReqs;
            if (CommUtil.isKsh(reqDayData.getCodeInfo())) {
                // The period here has already passed through acquirePeriod, so an original 208 or
                // 224 arrives as 144, which is not listed and gives 1043 for those codes.
                switch (reqDayData.getPeriod()) {
                    case 48:
                    case 64:
                    case 80:
                    case 96:
                    case 112:
                    case 192:
                        head.setType(1042);
                        break;
                    default:
                        head.setType(1043);
                }
            } else {
                head.setType(1042);
            }
        } else {
            ReqDayData reqDayData = (ReqDayData) quoteReqs;
            if (CommUtil.isKsh(reqDayData.getCodeInfo())) {
                switch (reqDayData.getPeriod()) {
                    case 48:
                    case 64:
                    case 80:
                    case 96:
                    case 112:
                    case 192:
                        head.setType(1041);
                        break;
                    default:
                        head.setType(1043);
                }
            } else {
                head.setType(1041);
            }
        }
        ReqDayData reqDayData = (ReqDayData) quoteReqs;
        // Key is periodNum plus remitMode plus 12000, cast to short: periodNum 16 with remitMode 0
        // gives 12016.
        head.setKey((short) (reqDayData.getPeriodNum()
                + reqDayData.getRemitMode()
                + 12000));
        askData.setDataHead(head);
        askData.addRequestData(quoteReqs);
        return askData;
    }
}
