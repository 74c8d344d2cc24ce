/*
 * Turns server answers into typed results. Each stream-parsing builder other than buildKLineInfo
 * accepts only an AnswerData with a non-null stream, hands that stream to the matching answer
 * constructor and returns null for anything else, passing on any Exception the constructor throws.
 * buildKLineInfo also takes an already parsed AnsDayData, removes the 12000 that
 * BuildRequestParams added to the head key, and routes the result through disposeData. For keys
 * 208 and 224, disposeData replaces the bar list with merged bars built by disposeSpecialData,
 * which asks isDataEnd where one group stops and the next begins.
 */
package com.market.sdk.tcp.server;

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
import com.market.sdk.tcp.entity.DataHead;
import com.market.sdk.tcp.entity.StockCompDayDataEx;
import com.market.sdk.tcp.server.protocol.AnsInterface;
import com.market.sdk.tcp.server.protocol.IBuildResponseParams;

import java.util.ArrayList;

public class BuildResponseParams implements IBuildResponseParams {
    /**
     * Returns null both for a non-AnswerData and for an AnswerData whose stream is null, so null
     * from here means no parsable answer rather than an error.
     */
    @Override
    public AnsRealTime buildRealTimeInfo(AnsInterface ans)
            throws Exception {
        AnsRealTime rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsRealTime(answerData.getStream());
            }
        }
        return rt;
    }

    /**
     * Differs from buildRealTimeInfo only in passing 0 and true to the AnsRealTime constructor.
     */
    @Override
    public AnsRealTime buildRealTimeExtInfo(AnsInterface ans)
            throws Exception {
        AnsRealTime rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsRealTime(answerData.getStream(), 0, true);
            }

        }
        return rt;
    }

    @Override
    public AnsReportData buildReportSortInfo(AnsInterface ans)
            throws Exception {

        AnsReportData rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsReportData(answerData.getStream());
            }
        }
        return rt;
    }

    @Override
    public AnsGeneralSort buildGeneralSortInfo(AnsInterface ans)
            throws Exception {
        AnsGeneralSort rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsGeneralSort(answerData.getStream());
            }
        }
        return rt;
    }

    @Override
    public AnsTrendData buildTrendInfo(AnsInterface ans)
            throws Exception {
        AnsTrendData rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsTrendData(answerData.getStream());
            }
        }
        return rt;
    }

    @Override
    public AnsHisTrendData buildHisTrendInfo(AnsInterface ans)
            throws Exception {
        AnsHisTrendData rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsHisTrendData(answerData.getStream());
            }
        }
        return rt;
    }

    @Override
    public AnsTrendExtData buildTrendExtInfo(AnsInterface ans)
            throws Exception {
        AnsTrendExtData rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsTrendExtData(answerData.getStream());
            }
        }
        return rt;
    }

    @Override
    public AnsLeadData buildTrendLeadInfo(AnsInterface ans)
            throws Exception {
        AnsLeadData rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData != null) {
                if (answerData.getStream() != null) {
                    rt = new AnsLeadData(answerData.getStream());
                }
            }
        }
        return rt;
    }

    /**
     * The finance and ex-rights parsers both receive 0 as a second constructor argument, as does
     * buildStockTick.
     */
    @Override
    public AnsFinanceData buildFinanceInfo(AnsInterface ans)
            throws Exception {
        AnsFinanceData rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsFinanceData(answerData.getStream(), 0);
            }
        }
        return rt;
    }

    @Override
    public AnsStockTick buildLimitTickInfo(AnsInterface ans)
            throws Exception {
        AnsStockTick rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsStockTick(answerData.getStream());
            }
        }
        return rt;
    }

    @Override
    public AnsTransSearch buildTranSearchInfo(AnsInterface ans)
            throws Exception {
        AnsTransSearch rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData != null) {
                if (answerData.getStream() != null) {
                    rt = new AnsTransSearch(answerData.getStream());
                }
            }
        }
        return rt;
    }

    /**
     * An AnsDayData is treated as already parsed and goes straight to disposeData; an AnswerData
     * with a stream is parsed first. Parse failures here are printed and swallowed, leaving null,
     * unlike the other builders, which pass the exception on.
     */
    @Override
    public AnswerData buildKLineInfo(AnsInterface ans)
            throws Exception {
        if (ans instanceof AnsDayData) {
            AnsDayData kData = (AnsDayData) ans;
            AnswerData answerData = disposeData(kData, 0);
            return answerData;
        } else if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData != null) {
                if (answerData.getStream() != null) {
                    try {
                        AnsDayData kData = null;
                        // 做一次佩兑
                        if ((((AnswerData) ans).getDataHead() != null)) {
                            kData = new AnsDayData(answerData.getStream(), 0, true, ((AnswerData) ans).getDataHead());
                            int keyAct = kData.getDataHead().getKey()
                                    - 12000;
                            kData.getDataHead().setKey(keyAct);
                        } else {
                            kData = new AnsDayData(answerData.getStream(), true);
                        }
                        // Key 0 makes disposeData fall back to the head's key.
                        AnswerData data = disposeData(kData, 0);
                        return data;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;

    }

    /**
     * Returns the object it was given, with its bar list swapped for the merged one when the
     * chosen key is 208 or 224 and left alone otherwise. A non-zero key overrides the head's key;
     * with 0 the head's key decides, e.g. a head key of 224 groups bars whose date / 10000
     * matches.
     */
    @Override
    public AnsDayData disposeData(AnsDayData of, int key) {
        DataHead head = of.getDataHead();
        if (of != null && head != null) {
            int keyInner = key == 0 ? head.getKey() : key;
            switch (keyInner) {
                case 208:
                    of.setData(disposeSpecialData(keyInner, of.getData()));
                    break;
                case 224:
                    of.setData(disposeSpecialData(keyInner, of.getData()));
                    break;
                default:
                    break;
            }
        }
        return of;
    }

    /**
     * 返回除权简要文件，市场数据中具有事件除权(除息)标记的股票在证券交易所除权(除息)。
     */
    @Override
    public AnsSimpleFile buildExRightInfo(AnsInterface ans)
            throws Exception {
        AnsSimpleFile rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData != null) {
                if (answerData.getStream() != null) {
                    rt = new AnsSimpleFile(answerData.getStream(), 0);
                }
            }
        }
        return rt;
    }

    /**
     * Parses the stream as an AnsVirtualAuction, passing 0 with it.
     */
    @Override
    public AnsVirtualAuction buildStockTick(AnsInterface ans)
            throws Exception {
        AnsVirtualAuction rt = null;
        if (ans instanceof AnswerData) {
            AnswerData answerData = (AnswerData) ans;
            if (answerData.getStream() != null) {
                rt = new AnsVirtualAuction(answerData.getStream(), 0);
            }
        }
        return rt;
    }

    /**
     * 处理周期数据
     */
    private ArrayList<StockCompDayDataEx> disposeSpecialData(int curPeroid,
                                                             ArrayList<StockCompDayDataEx> dayData) {
        // Walks the bars in order, skipping nulls. The first bar of a group is copied into a new
        // entry; each later one raises the high or lowers the low if needed, takes over the close
        // and date, and adds its money, total and ATP sums, while the open stays that of the first
        // bar. An empty or null list gives an empty list.
        ArrayList<StockCompDayDataEx> rt = new ArrayList<StockCompDayDataEx>();
        if (dayData != null && dayData.size() > 0) {
            long date = 0;
            boolean isFirst = true;
            int addulti = 0;
            StockCompDayDataEx dayIn = null;
            for (int i = 0; i < dayData.size(); i++) {
                StockCompDayDataEx dayInner = dayData.get(i);
                if (dayInner != null) {
                    // isDataEnd is not asked for the first non-null bar, since there is no group
                    // yet to compare with.
                    if (!isFirst) {
                        // 如果跨年了，那么则需要重新开始记时
                        boolean isEnd = isDataEnd(curPeroid, date,
                                dayInner.getDate());
                        if (isEnd) {
                            addulti = 0;
                        }
                    }

                    // addulti counts bars in the current group, and 0 opens a new entry. At period
                    // 208, bars dated 20230130, 20230228 and 20230403 give two entries: the first
                    // merges the first two and ends with date 20230228, the second starts at
                    // 20230403.
                    if (addulti == 0) {
                        dayIn = new StockCompDayDataEx();
                        dayIn.setDate(dayInner.getDate());
                        dayIn.setTotal(dayInner.getTotal());
                        dayIn.setMoney(dayInner.getMoneyValue());
                        dayIn.setClosePrice(dayInner.getClosePrice());
                        dayIn.setMinPrice(dayInner.getMinPrice());
                        dayIn.setMaxPrice(dayInner.getMaxPrice());
                        dayIn.setOpenPrice(dayInner.getOpenPrice());
                        dayIn.setBigTag(dayInner.isBigTag());
                        dayIn.setmATPTotal(dayInner.getATPTotal());
                        dayIn.setmATPMoney(dayInner.getATPMoney());
                        // date holds the first bar's date of the group, so isDataEnd compares each
                        // bar with the group's start, while the entry's own date moves to its
                        // latest bar.
                        date = dayInner.getDate();
                        rt.add(dayIn);
                        dayIn = rt.get(rt.size() - 1);
                    } else {
                        if (dayIn.getMaxPrice() < dayInner.getMaxPrice()) {
                            dayIn.setMaxPrice(dayInner.getMaxPrice());
                        }
                        if (dayIn.getMinPrice() > dayInner.getMinPrice()) {
                            dayIn.setMinPrice(dayInner.getMinPrice());
                        }
                        dayIn.setClosePrice(dayInner.getClosePrice());
                        dayIn.setMoney(dayIn.getMoneyValue()
                                + dayInner.getMoneyValue());
                        dayIn.setTotal(dayIn.getTotal() + dayInner.getTotal());
                        dayIn.setmATPMoney(dayIn.getATPMoney()
                                + dayInner.getATPMoney());
                        dayIn.setmATPTotal(dayIn.getATPTotal()
                                + dayInner.getATPTotal());
                        dayIn.setDate(dayInner.getDate());
                    }
                    addulti++;
                    isFirst = false;
                }
            }
        }
        return rt;
    }

    /**
     * 判断数据是否结束
     */
    private boolean isDataEnd(int curPeroid, long date, long date2) {
        // Any change in date / 10000 ends a group for both periods, e.g. 20221230 then 20230103
        // compares 2022 with 2023; for 224 this is the only test.
        long mon = date / 10000;
        long currendmon = date2 / 10000;
        if (currendmon != mon) {
            return true;
        }
        if (curPeroid == 208) {
            // 算季度
            long season = (date % 10000 / 100 - 1) / 3 + 1;
            long season2 = (date2 % 10000 / 100 - 1) / 3 + 1;
            if (season != season2) {
                return true;
            }
        }

        return false;
    }
}
