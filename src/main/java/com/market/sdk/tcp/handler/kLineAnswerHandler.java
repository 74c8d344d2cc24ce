/*
 * Collects the answers that make up one composite request, a k-line part and an ex-right part, in
 * a shared cache. Once every part of a CompMessage has arrived, it merges them, adjusts the k-line
 * prices for ex-rights and delivers the result through the message's callback. handle caches each
 * answer and records its absolute position on the CompMessage. distributeEvent maps those
 * positions back to list indices through removedCount, consumes the entries and trims the cache.
 * Prices are treated as thousandths, divided by 1000 before adjustment and multiplied back after.
 */
package com.market.sdk.tcp.handler;

import android.util.Log;

import com.market.sdk.tcp.entity.AnsDayData;
import com.market.sdk.tcp.entity.AnsSimpleFile;
import com.market.sdk.tcp.entity.AnsXR;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.entity.StockCompDayDataEx;
import com.market.sdk.tcp.entity.XRItem;
import com.market.sdk.tcp.message.CompMessage;
import com.market.sdk.tcp.server.BuildResponseParams;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.server.protocol.IBuildResponseParams;
import com.market.sdk.tcp.utils.DateUtil;
import com.market.sdk.tcp.utils.SpecialMarkerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class kLineAnswerHandler extends BaseMessageHandler {


    /**
     * Cache of answers waiting for their composite message to complete; consumed slots become null
     * so the indices of other cached entries do not shift.
     */
    private ArrayList<AnswerData> saveAnswerDataList = new ArrayList<>();
    /**
     * Number of entries removed from the front of the cache so far; absolute position minus this
     * value gives the current list index.
     */
    private int removedCount = 0;
    private IBuildResponseParams buildResponseParams = new BuildResponseParams();

    @Override
    public synchronized void handle(AnswerData answerData, Connection connection) {
        if (answerData != null && answerData.getStream() != null) {
            int key = answerData.getDataHead().getKey();
            CompMessage compMessage = (CompMessage) connection.getMessageQueue().getMessage(key);
            if (compMessage != null) {
                // Once more than 50 answers are cached, the two oldest are dropped whether
                // consumed or not, and removedCount grows by 2 so recorded positions still map
                // correctly. For example, size 51 drops to 49 and then becomes 50 after the add. A
                // dropped part later maps to a negative index and is treated as missing.
                if (saveAnswerDataList.size() > 50) {
                    Iterator<AnswerData> iteratorList = saveAnswerDataList.iterator();
                    int index = 0;
                    while (iteratorList.hasNext() && index != 2) {
                        iteratorList.next();
                        iteratorList.remove();
                        index++;
                    }
                    removedCount += index;
                }
                Log.d("QueueMsg", "KLine = " + answerData.getDataHead().getType() + " key = " + key + " dataSize = " + saveAnswerDataList.size());
                saveAnswerDataList.add(answerData);
                // Records the position of the answer just added, counted from the first answer ever
                // cached, which distributeEvent later uses to find it in the cache.
                compMessage.getUsrPositionList().add(removedCount + saveAnswerDataList.size() - 1);
                //处理事件
                if (compMessage.getCompCount() == (compMessage.getUsrPositionList().size())) {
                    // Dispatch happens only when the recorded position count equals the expected
                    // part count; exceptions from merging or the callback are printed and not
                    // passed to the caller.
                    try {
                        distributeEvent(compMessage, connection);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void distributeEvent(CompMessage compMessage, Connection connection) throws Exception {
        if (compMessage == null) return;
        List<AnswerData> tempCompAnswerDataList = new ArrayList<>();
        //将组合的数据合并
        AnswerData kAnswerData = null;
        AnswerData rightAnswerData = null;
        if (saveAnswerDataList != null && saveAnswerDataList.size() > 0) {
            for (int i = 0; i < compMessage.getUsrPositionList().size(); i++) {
                Integer ansDataPosition = compMessage.getUsrPositionList().get(i);
                // Example: with removedCount 4, absolute position 6 maps to index 2; an index
                // below zero or past the end yields null and the part is skipped.
                int listIndex = ansDataPosition - removedCount;
                AnswerData answerData = listIndex >= 0 && listIndex < saveAnswerDataList.size() ? saveAnswerDataList.get(listIndex) : null;
                if (answerData != null && answerData != null) {
                    int type = answerData.getDataHead().getType();
                    // 1042, 1041, 1043: k-line data; 1037: ex-right data
                    if (1042 == type ||
                            1041 == type ||
                            1043 == type) {
                        // If several k-line parts are present, the last one in position order is
                        // used.
                        kAnswerData = answerData;
                    } else if (1037 == type) {
                        rightAnswerData = answerData;
                    }
                    tempCompAnswerDataList.add(answerData);
                    // The slot is nulled instead of removed, so the positions recorded for other
                    // pending messages stay valid.
                    saveAnswerDataList.set(listIndex, null);
                }
            }
            // Leading consumed slots are removed, and each removal increments removedCount, which
            // keeps absolute positions consistent with list indices.
            while (!saveAnswerDataList.isEmpty() && saveAnswerDataList.get(0) == null) {
                saveAnswerDataList.remove(0);
                removedCount++;
            }
            tempCompAnswerDataList.clear();
        }

        // Both parts must be found; otherwise the message stays queued and its callback is not
        // called.
        if (kAnswerData != null && rightAnswerData != null) {
            // The request's function id is offset by 12000. The first value from
            // calcYSpecialMarker picks the adjustment mode, and the rest of the marker is passed
            // to disposeData.
            int specialMarker = compMessage.getFunctionId() - 12000;
            //获取功能号
            int functionId = (int) SpecialMarkerUtil.calcYSpecialMarker(specialMarker).get(0);
            AnsDayData ansDayData = calcKLineInfo(functionId, kAnswerData, rightAnswerData);
            ansDayData = buildResponseParams.disposeData(ansDayData, specialMarker - functionId);

            // The message leaves the queue before the callback runs, so an exception thrown by the
            // callback does not leave it pending.
            connection.getMessageQueue().removeCompMessage(compMessage.getMessageFromType());
            compMessage.getOnMessageCallback().onResponse(ansDayData);
        }
    }


    /**
     * Empties the cache without resetting removedCount, so absolute positions keep counting from
     * the existing offset.
     */
    public void clear() {
        saveAnswerDataList.clear();
    }


    /**
     * The ex-right info is built first; data is null when the answer has no head, and any function
     * id other than 1024 or 512 returns the parsed data unadjusted.
     */
    private AnsDayData calcKLineInfo(int functionId, AnswerData answerData, AnswerData rightAnswerData) throws Exception {
        AnsSimpleFile exRightData = buildResponseParams.buildExRightInfo(rightAnswerData);
        AnsDayData dayData = null;
        if (answerData != null && answerData.getDataHead() != null) {
            byte stream[] = answerData.getStream();
            dayData = new AnsDayData(stream, true);
            // 1024: after-adjusted, 512: before-adjusted
            if (functionId == 1024) {
                dayData = calcAfterKLine(dayData, exRightData);
            } else if (functionId == 512) {
                dayData = calcBeforeKLine(dayData, exRightData);
            }
        }
        return dayData;
    }


    /**
     * 计算后复权
     */
    private AnsDayData calcAfterKLine(AnsDayData dayData, AnsSimpleFile ansSimpleFile) {
        // Only the first AnsXR is used. Its items are applied from last to first, and each item
        // rescales the bars dated on or after its ex-right date, so later bars accumulate every
        // earlier event.
        if (ansSimpleFile != null && ansSimpleFile.getAnsXRList() != null && ansSimpleFile.getAnsXRList().size() > 0) {
            AnsXR ansXR = ansSimpleFile.getAnsXRList().get(0);
            if (ansXR != null && ansXR.getXrItemList() != null && ansXR.getXrItemList().size() > 0) {
                for (int i = ansXR.getXrItemList().size() - 1; i >= 0; i--) {
                    XRItem xrItem = ansXR.getXrItemList().get(i);
                    if (xrItem != null) {
                        Long xrDate = DateUtil.optimizeFormatDate(xrItem.getTime(), "yyyyMMdd");
                        calcAfterKLine(dayData, xrItem, xrDate);
                    }
                }
            }
        }
        return dayData;
    }

    /**
     * 计算前复权
     */
    private AnsDayData calcBeforeKLine(AnsDayData dayData, AnsSimpleFile ansSimpleFile) {
        // Items are applied in list order, skipping those dated today or later; both dates are
        // compared as yyyyMMdd numbers. Each item rescales only the bars before its date.
        if (ansSimpleFile != null && ansSimpleFile.getAnsXRList() != null && ansSimpleFile.getAnsXRList().size() > 0) {
            List<AnsXR> ansXRList = ansSimpleFile.getAnsXRList();
            AnsXR ansXR = ansXRList.get(0);
            Long nowLongTime = Long.parseLong(DateUtil.getNowTime("yyyyMMdd"));
            if (ansXR != null && ansXR.getXrItemList() != null && ansXR.getXrItemList().size() > 0) {
                for (int i = 0, len = ansXR.getXrItemList().size(); i < len; i++) {
                    XRItem xrItem = ansXR.getXrItemList().get(i);
                    if (xrItem != null) {
                        Long xrDate = DateUtil.optimizeFormatDate(xrItem.getTime(), "yyyyMMdd");
                        if (xrDate.compareTo(nowLongTime) < 0) {
                            calcKLine(dayData, xrItem, xrDate);
                        }
                    }
                }
            }
        }
        return dayData;
    }

    private void calcKLine(AnsDayData dayData, XRItem xrItem, Long xrDate) {
        for (int i = 0; i < dayData.getData().size(); i++) {
            StockCompDayDataEx stockCompDayDataEx = dayData.getData().get(i);
            // Only bars strictly before the ex-right date are changed, and all four prices use the
            // same item.
            if (stockCompDayDataEx != null && stockCompDayDataEx.getDate() < xrDate) {
                stockCompDayDataEx.setClosePrice(calcBeforeKLinePrice(stockCompDayDataEx.getClosePrice(), xrItem));
                stockCompDayDataEx.setOpenPrice(calcBeforeKLinePrice(stockCompDayDataEx.getOpenPrice(), xrItem));
                stockCompDayDataEx.setMinPrice(calcBeforeKLinePrice(stockCompDayDataEx.getMinPrice(), xrItem));
                stockCompDayDataEx.setMaxPrice(calcBeforeKLinePrice(stockCompDayDataEx.getMaxPrice(), xrItem));
            }
        }
    }

    private void calcAfterKLine(AnsDayData dayData, XRItem xrItem, Long xrDate) {
        for (int i = 0; i < dayData.getData().size(); i++) {
            StockCompDayDataEx stockCompDayDataEx = dayData.getData().get(i);
            // Bars dated on the ex-right day itself are included here, unlike in the forward
            // adjustment.
            if (stockCompDayDataEx != null && stockCompDayDataEx.getDate() >= xrDate) {
                stockCompDayDataEx.setClosePrice(calcAfterKLinePrice(stockCompDayDataEx.getClosePrice(), xrItem));
                stockCompDayDataEx.setOpenPrice(calcAfterKLinePrice(stockCompDayDataEx.getOpenPrice(), xrItem));
                stockCompDayDataEx.setMinPrice(calcAfterKLinePrice(stockCompDayDataEx.getMinPrice(), xrItem));
                stockCompDayDataEx.setMaxPrice(calcAfterKLinePrice(stockCompDayDataEx.getMaxPrice(), xrItem));
            }
        }
    }

    /**
     * Computes ((price/1000 − cash bonus) + allotment price × allotment rate) / (1 + allotment
     * rate + give rate), then multiplies by 1000 and truncates with longValue. Example: price
     * 11000, cash 1, give rate 0.1 and no allotment gives 10 / 1.1 = 9.0909, which becomes 9090.
     */
    private long calcBeforeKLinePrice(long price, XRItem xrItem) {
        return new BigDecimal(price).divide(BigDecimal.valueOf(1000), 4, BigDecimal.ROUND_HALF_UP)
                .subtract(BigDecimal.valueOf(xrItem.getCashBonus())).setScale(4, BigDecimal.ROUND_HALF_UP)
                .add(new BigDecimal(xrItem.getAllotmentStockPrice() * xrItem.getAllotmentStockRate()))
                .divide(BigDecimal.valueOf(1 + xrItem.getAllotmentStockRate() + xrItem.getGiveStockRate()), 4, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal.valueOf(1000)).longValue();
    }

    /**
     * Reverses the forward formula: price/1000 rounded down to 4 places × (1 + allotment rate +
     * give rate) − allotment price × allotment rate + cash bonus, then × 1000. Example: 9090 with
     * give rate 0.1 and cash 1 gives 9.09 × 1.1 + 1 = 10.999, which becomes 10999.
     */
    private long calcAfterKLinePrice(long price, XRItem xrItem) {
        return new BigDecimal(price).divide(BigDecimal.valueOf(1000), 4, BigDecimal.ROUND_DOWN)
                .multiply(new BigDecimal((1 + xrItem.getAllotmentStockRate() + xrItem.getGiveStockRate())).setScale(4, BigDecimal.ROUND_HALF_UP))
                .subtract(new BigDecimal((xrItem.getAllotmentStockPrice() * xrItem.getAllotmentStockRate())))
                .add(BigDecimal.valueOf(xrItem.getCashBonus())).multiply(BigDecimal.valueOf(1000)).setScale(4, BigDecimal.ROUND_HALF_UP).longValue();
    }


}
