/*
 * Fills each bar's CPB data in a fixed order of passes, where each pass reads what an earlier one
 * stored. ABS holds the relative close range over the last DA bars, and NS picks a window length
 * from the highest ABS. MM is an amount-over-volume price or a close average across that window,
 * and each bar's MM becomes the next bar's M1. Close-versus-M1 cross flags follow, then an
 * 18-period EMA with trend and angle, which must run oldest to newest. Logging happens only when
 * the log switch is on.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.CPB_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 综合买点-Buy Point
 */
public class CPBUtil extends CommonCalcUtil {
    static int CT = 1;
    static int DA = 6;
    static int FY = 5;
    static int N = 3;
    /**
     * P is never assigned here and defaults to 0. Only a nonzero P, together with a nonzero bar
     * volume, selects the amount/volume branch for MM.
     */
    static int P;

    public static void initData(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty())
            return;
        // ABS: relative range of the close price over the last DA bars
        int dataSize = kDataList.size();
        // The loop stops at j == 3, so the bars at index 0 and 1 keep their default ABS. Example
        // with DA=6 and j=10: the window covers indices 4..9, six bars, and ABS = |H5/L5 - 1|.
        for (int j = dataSize; j > 2; j--) {
            int before5index = Math.max(j - DA, 0);
            KData kData = kDataList.get(j - 1);
            double H5 = HHV_Close_Price(kDataList.subList(before5index, j));
            double L5 = LLV_Close_Price(kDataList.subList(before5index, j));
            kData.getCpbData().setABS(Math.abs((H5 / L5) - 1));
        }
        // NS: 3 when the highest ABS of the last DA bars is above 0.1, otherwise DA
        for (int j = dataSize; j > 0; j--) {
            KData kData = kDataList.get(j - 1);
            int before5index = Math.max(j - DA, 0);
            // NS is the window length used for MM. It is 3 when any ABS in the last DA bars
            // exceeds 0.1, otherwise DA.
            int ns = HHV_ABS(kDataList.subList(before5index, j), CPB_Data.class) > 0.1 ? 3 : DA;
            kData.getCpbData().setNS(ns);
        }
        for (int j = dataSize; j > 0; j--) {
            KData kData = kDataList.get(j - 1);
            // The window start is j minus the getN1 result for this bar's NS, clamped at 0 so
            // early bars use a shorter window.
            int n1Index = Math.max(j - getN1(kData, (kData.getCpbData().getNS())), 0);
            double dMM;
            if (P != 0 && kData.getVolume() != 0) {
                BigDecimal totalAmount = SUM_AMOUNT(kDataList.subList(n1Index, j));
                BigDecimal totalVol = SUM_VOL(kDataList.subList(n1Index, j));
                // Total amount over total volume with scale 10 half-up gives the volume-weighted
                // price. That price is then divided by 100 to form MM.
                BigDecimal avePrice = totalAmount.divide(totalVol, 10, BigDecimal.ROUND_HALF_UP);
                dMM = avePrice.doubleValue() / 100.0;
            } else {
                dMM = MA(kDataList.subList(n1Index, j));
            }
            kData.getCpbData().setMM(BigDecimal.valueOf(dMM).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
            // Writing this bar's MM into the next bar's M1 makes M1 the previous bar's MM. The
            // first bar never receives an M1 here.
            if (j < dataSize)
                kDataList.get(j).getCpbData().setM1(BigDecimal.valueOf(dMM).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        for (int j = kDataList.size(); j > 0; j--) {
            KData kData = kDataList.get(j - 1);
            double m1 = kData.getCpbData().getM1();
            double c = kData.getClosePrice();
            double cBefore = 0;
            double m1Before = 0;
            // Only j >= 3 reads the prior bar. For index 0 and 1 both "before" values stay 0, so
            // with positive prices both cross flags come out false.
            if (j - 2 > 0) {
                cBefore = kDataList.get(j - 1 - 1).getClosePrice();
                m1Before = kDataList.get(j - 1 - 1).getCpbData().getM1();
            }
            // crossUp means the close was below M1 on the prior bar and is above it now. crossDown
            // is the mirror: M1 moves from below the close to above it.
            boolean crossUp = (cBefore < m1Before && c > m1);
            kData.getCpbData().setCrossClose(crossUp);
            boolean crossDown = (m1Before < cBefore && m1 > c);
            kData.getCpbData().setCrossM1(crossDown);
        }
        // EMA seeds from NaN and carries forward, so this pass has to run oldest to newest.
        double preEMA = Double.NaN;
        for (int j = 0; j < kDataList.size(); j++) {
            KData kData = kDataList.get(j);
            CPB_Data cpb_data = kData.getCpbData();
            double curEMA = EMA(preEMA, kData.getClosePrice(), 18);
            cpb_data.setEMA(curEMA);
            preEMA = curEMA;
            if (j > 0) {
                // Trend and angle compare the previous EMA with the current one. Bar 0 has no
                // predecessor and gets neither.
                cpb_data.setTrend(calcTrend(curEMA, kDataList.get(j - 1).getCpbData().getEMA()));
                cpb_data.setANGLE(calcANGLE(kDataList.get(j - 1).getCpbData().getEMA(), curEMA));
            }
        }
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int j = 0; j < kDataList.size(); j++) {
                KData kData = kDataList.get(j);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(kData.getTime() + "  crossClose：" + kData.getCpbData().isCrossClose() + "  crossM1：" + kData.getCpbData().isCrossM1() + "\n");
                stringBuffer.append(kData.getTime() + "  操盘线：" + kData.getCpbData().getEMA() + "  趋势：" + kData.getCpbData().getTrend().ordinal() + " 角度：" + kData.getCpbData().getANGLE() + "\n");
                stringBuffer.append(kData.getTime() + "  今日买卖点：" + kData.getCpbData().getM1() + "  明日买卖点：" + kData.getCpbData().getMM());
                LogUtils.e(stringBuffer.toString());
            }
        }
    }
}
