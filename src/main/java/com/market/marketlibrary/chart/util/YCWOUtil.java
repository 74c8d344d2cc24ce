/*
 * Fills each bar's YCWO data in three passes, each walking from the last bar to the first. The
 * first pass stores a short average of highs and a close-range ratio. The second reads those to
 * pick an averaging length, stores a close average (or an amount-per-volume average) as MM and
 * copies it onto the next bar as M1. The third compares each bar with the bar ctPeriod earlier to
 * set cross flags. Each pass reads fields the one before it wrote, so their order must stay.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.kline.KData;

import java.math.BigDecimal;
import java.util.List;

public class YCWOUtil {

    static int faPeriod = 5;
    /**
     * Window for the close-range ratio and its maximum, and the default averaging length stored as
     * NS.
     */
    static int daPeriod = 6;
    /**
     * Offset of the earlier bar that the cross comparison reads.
     */
    static int ctPeriod = 1;

    /**
     * Window for the average of highs, and the shorter length NS switches to when the close range
     * is wide.
     */
    static int nPeriod = 3;

    /**
     * At 0, its starting value, MM is a plain close average; any other value makes it traded
     * amount over volume.
     */
    static int pFlag = 0;

    public static void initData(List<KData> list, Short aShort) {
        if (list == null || list.isEmpty())
            return;
        int length = list.size();
        // The loop ends after i == 3, so bars 0 and 1 get no MA_HIGH or ABS from this pass.
        for (int i = length; i > 2; i--) {
            int index = i - 1;
            KData kData = list.get(index);
            int startIndex = Math.max(index - nPeriod + 1, 0);
            double MA_HIGH = MA_HIGH(list.subList(startIndex, index + 1));
            kData.getYcwoData().setMA_HIGH(MA_HIGH);

            int startIndex2 = Math.max(index - daPeriod + 1, 0);
            // Example: closes peaking at 11 with a low of 10 in the window give |11 / 10 - 1| =
            // 0.1.
            double abs = Math.abs((HHV_Close_Price(list.subList(startIndex2, index + 1)) / LLV_Close_Price(list.subList(startIndex2, index + 1))) - 1);
            kData.getYcwoData().setABS(abs);
        }
        for (int i = length; i > 0; i--) {
            int index = i - 1;
            KData kData = list.get(index);
            int startIndex = Math.max(index - 1, 0);
            // Highest MA_HIGH of this bar and the bar before it.
            double HHV_HIGH = HHV_HIGH(list.subList(startIndex, index + 1));
            kData.getYcwoData().setHHV_HIGH(HHV_HIGH);

            int startIndex4 = Math.max(index - daPeriod + 1, 0);
            double HHV_ABS = HHV_ABS(list.subList(startIndex4, index + 1));
            int da = daPeriod;
            // A ratio above 0.1 anywhere in the last six bars shortens the base length from 6 to
            // 3.
            if (HHV_ABS > 0.1) {
                da = nPeriod;
            }
            kData.getYcwoData().setNS(da);

            // The base length is scaled by bar interval; for example 3 on a "60" bar becomes 12
            // bars.
            int ns = getN1(kData, da);
            int startIndex2 = Math.max(index - ns + 1, 0);
            double MA;
            // A zero-volume bar falls back to the close average even when pFlag is set; the other
            // path divides at 10 decimals, half-up, then by 100.
            if (pFlag == 0 || kData.getVolume() == 0)
                MA = MA(list.subList(startIndex2, index + 1)) / 1.0;
            else
                MA = AMOUNT_SUN(list.subList(startIndex2, index + 1)).divide(VOL_SUN(list.subList(startIndex2, index + 1)), 10, BigDecimal.ROUND_HALF_UP).doubleValue() / 100;
            kData.getYcwoData().setMM(MA);
            // M1 of a bar is the MM of the bar before it; bar 0 gets no M1 here.
            if (index + 1 < length)
                list.get(index + 1).getYcwoData().setM1(MA);
        }
        for (int i = length; i > 0; i--) {
            int index = i - 1;
            KData kData = list.get(index);
            double ma1 = kData.getYcwoData().getM1();
            double closePrice = kData.getClosePrice();
            double oldCenpri = 0d;
            double oldMa1 = 0d;
            // The test is strictly greater than zero, so with ctPeriod 1 both bar 0 and bar 1
            // compare against zeros, and the strict comparisons below then come out false.
            if (index - ctPeriod > 0) {
                KData oldKData = list.get(index - ctPeriod);
                oldMa1 = oldKData.getYcwoData().getM1();
                oldCenpri = oldKData.getClosePrice();
            }
            // True when the earlier close was below its M1 and this close is above this M1.
            boolean crossUp = oldCenpri < oldMa1 && closePrice > ma1;
            kData.getYcwoData().setCrossClose(crossUp);

            boolean crossDown = oldMa1 < oldCenpri && ma1 > closePrice;
            kData.getYcwoData().setCrossM1(crossDown);

            LogUtils.e(kData.getTime() + "  hhV_HIGH：" + kData.getYcwoData().getHHV_HIGH() + "  llv_HIGH：" + kData.getYcwoData().getMA_HIGH());
        }
    }

    /**
     * Multiplies the length by a factor chosen by the bar's minute string; e.g. 6 on "15" gives
     * 96, and any unlisted string leaves it unchanged.
     */
    private static int getN1(KData data, int ns) {
        int n = ns;
        switch (data.getMinute()) {
            case "5":
                n = ns * 12 * 4;
                break;
            case "15":
                n = ns * 4 * 4;
                break;
            case "30":
                n = ns * 8;
                break;
            case "60":
                n = ns * 4;
                break;
        }
        return n;
    }

    /**
     * Largest MA_HIGH in the list, seeded from the first element; 0 for an empty list.
     */
    private static double HHV_HIGH(List<KData> list) {
        if (list == null || list.isEmpty())
            return 0;
        double result = list.get(0).getYcwoData().getMA_HIGH();
        for (KData item : list) {
            if (item == null) continue;
            result = Math.max(item.getYcwoData().getMA_HIGH(), result);
        }
        return result;
    }

    /**
     * Mean of max prices, dividing by the full list size.
     */
    private static double MA_HIGH(List<KData> list) {
        if (list == null || list.isEmpty())
            return 0;

        double result = 0;
        for (KData item : list) {
            if (item == null) continue;
            result += item.getMaxPrice();
        }
        return result / list.size();
    }

    /**
     * Exact BigDecimal sum of trade money; an empty list yields 1.
     */
    private static BigDecimal AMOUNT_SUN(List<KData> list) {
        if (list == null || list.isEmpty())
            return new BigDecimal(1);

        BigDecimal result = new BigDecimal(0);
        for (KData item : list) {
            if (item == null) continue;
            result = result.add(new BigDecimal(item.getTradeMoney()));
        }
        return result;
    }

    /**
     * Exact BigDecimal sum of volume; an empty list yields 1.
     */
    private static BigDecimal VOL_SUN(List<KData> list) {
        if (list == null || list.isEmpty())
            return new BigDecimal(1);

        BigDecimal result = new BigDecimal(0);
        for (KData item : list) {
            if (item == null) continue;
            result = result.add(new BigDecimal(item.getVolume()));
        }
        return result;
    }

    private static double MA(List<KData> list) {
        if (list == null || list.isEmpty())
            return 0;

        double result = 0;
        for (KData item : list) {
            if (item == null) continue;
            result += item.getClosePrice();
        }
        return result / list.size();
    }

    private static double HHV_ABS(List<KData> list) {
        if (list == null || list.isEmpty())
            return 0;

        double result = list.get(0).getYcwoData().getABS();
        for (KData item : list) {
            if (item == null) continue;
            result = Math.max(item.getYcwoData().getABS(), result);
        }
        return result;
    }

    /**
     * Lowest close; 1 for an empty list, which together with HHV_Close_Price makes the caller's
     * ratio 0.
     */
    private static double LLV_Close_Price(List<KData> list) {
        if (list == null || list.isEmpty())
            return 1;

        double result = list.get(0).getClosePrice();
        for (KData item : list) {
            if (item == null) continue;
            result = Math.min(item.getClosePrice(), result);
        }
        return result;
    }

    private static double HHV_Close_Price(List<KData> list) {
        if (list == null || list.isEmpty())
            return 1;

        double result = list.get(0).getClosePrice();
        for (KData item : list) {
            if (item == null) continue;
            result = Math.max(item.getClosePrice(), result);
        }
        return result;
    }
}
