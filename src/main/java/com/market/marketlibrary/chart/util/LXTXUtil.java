/*
 * Computes the LXTX indicator in place on each bar's LXTX data. Five passes run in a fixed order
 * because later passes read what earlier ones stored. The first pass stores a 6-bar price-range
 * ratio (ABS). The second turns it into a window length and a rounded average MM, and also passes
 * each MM forward as the next bar's M1. The third flags bars where close and M1 cross. The last
 * pass builds 20-, 120- and 250-period EMAs of close with their trends, then logs the results when
 * logging is on.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.LXTX_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * LXTX 指标计算
 */
public class LXTXUtil extends CommonCalcUtil {

    static int CT = 1;
    /**
     * DA sets the look-back window for ABS and for the HHV of ABS, and is also the N1 used when
     * prices have been calm.
     */
    static int DA = 6;
    static int FY = 5;
    static int N = 3;
    /**
     * When P is 0, or a bar has zero volume, MM is taken from the closing-price average instead of
     * amount divided by volume.
     */
    static int P;

    public static void initData(List<KData> dataList) {
        if (dataList == null || dataList.isEmpty()) return;
        int dataLength = dataList.size();

        // CALCULATE X1: 前向计算 ABS ---------------------------------------------------
        for (int i = dataLength; i > 2; i--) {
            // The loop stops at i == 3, so ABS is written only for bars at index 2 onward.
            KData kData = dataList.get(i - 1);
            // The window covers up to DA bars ending at bar i-1. For example, i = 10 gives
            // subList(4, 10), which is bars 4 to 9.
            int start = Math.max(i - DA, 0);
            // 计算 ABS 的值 ABS=ABS(HHV(C,X)/LLV(C,X)-1)
            double abs = Math.abs(HHV_Close_Price(dataList.subList(start, i)) / LLV_Close_Price(dataList.subList(start, i)) - 1);
            kData.getLxtxData().setABS(abs);
        }

        // CALCULATE X2: 计算 N1 ------------------------------------------------------
        for (int j = dataLength; j > 0; j--) {
            KData kData = dataList.get(j - 1);
            int start = Math.max(j - DA, 0);
            // IF HHV(ABS,X)>0.1 THEN N1=3 ELSE N1=6
            int N = (HHV_ABS(dataList.subList(start, j), LXTX_Data.class) > 0.1) ? 3 : DA;
            kData.getLxtxData().setNS(N);

            // CALCULATE X3: 计算 MM ，并作为下一根的 M1 --------------------------------------
            List<KData> kgetLXTX_Datas = dataList.subList(Math.max(j - getN1(kData, N), 0), j);

            // MM is rounded half-up to 3 decimals. In the cost branch the amount/volume ratio is
            // kept to 10 decimals before it is divided by 100.
            double mm;
            if (P != 0 && kData.getVolume() != 0) {
                // 成本计算法
                mm = BigDecimal.valueOf(SUM_AMOUNT(kgetLXTX_Datas).divide(SUM_VOL(kgetLXTX_Datas), 10, BigDecimal.ROUND_HALF_UP).doubleValue() / 100).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                // 普通收盘平均法
                mm = BigDecimal.valueOf(MA(kgetLXTX_Datas)).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            kData.getLxtxData().setMM(mm);
            // Bar j's M1 is the MM of bar j-1. Bar 0 never gets an M1 from this pass, and the last
            // bar's MM is stored only as its own MM.
            if (j < dataLength) {
                dataList.get(j).getLxtxData().setM1(mm);
            }
        }

        // CALCULATE X4: 准备辅助变量 （交叉判定）-------------------------------------------------
        for (int n = dataLength; n > 0; n--) {
            KData kData = dataList.get(n - 1);
            double m1 = kData.getLxtxData().getM1();
            double closePrice = kData.getClosePrice();

            double lastM1 = 0,lastClose= 0;
            // For n of 2 or less, lastM1 and lastClose stay 0. Then 0 < 0 is false, so neither
            // cross flag can be true on the first two bars.
            if(n - 2 > 0){
                KData lastLData = dataList.get(n - 2);
                lastM1 = lastLData.getLxtxData().getM1();
                lastClose = lastLData.getClosePrice();
            }

            // 前一根收盘低于 M1，当前收盘高于 M1
            boolean crossClose = (lastClose < lastM1) && closePrice > m1;
            kData.getLxtxData().setCrossClose(crossClose);
            // 前一根 M1 低于收盘，当前 M1 高于收盘
            boolean crossM1 = (lastM1 < lastClose) && m1 > closePrice;
            kData.getLxtxData().setCrossM1(crossM1);
        }

        // CALCULATE X5: 短、中、长线均线及趋势 -------------------------------------------------
        double lastShortEMA = Double.NaN;
        double lastMidEMA = Double.NaN;
        double lastLongEMA = Double.NaN;
        // This pass runs oldest to newest because each EMA is fed its value from the previous bar.
        // The previous values start as NaN for bar 0.
        for (int i = 0; i < dataList.size(); i++) {
            KData kData = dataList.get(i);
            LXTX_Data lxtxData = kData.getLxtxData();
            double closePrice = kData.getClosePrice();

            lastShortEMA = EMA(lastShortEMA, closePrice, 20);
            lxtxData.setsEMA(lastShortEMA);

            lastMidEMA = EMA(lastMidEMA, closePrice, 120);
            lxtxData.setmEMA(lastMidEMA);

            lastLongEMA = EMA(lastLongEMA, closePrice, 250);
            lxtxData.setlEMA(lastLongEMA);

            // Trends begin at bar 1 by comparing each new EMA with the one stored on the prior
            // bar. Bar 0 gets no trend from this method.
            if (i > 0) {
                LXTX_Data lastXLXSData = dataList.get(i - 1).getLxtxData();
                double lastsEMA = lastXLXSData.getsEMA();
                double lastmEMA = lastXLXSData.getmEMA();
                double lastlEMA = lastXLXSData.getlEMA();

                lxtxData.setsTrend(calcTrend(lastShortEMA, lastsEMA));
                lxtxData.setmTrend(calcTrend(lastMidEMA, lastmEMA));
                lxtxData.setlTrend(calcTrend(lastLongEMA, lastlEMA));
            }
        }

        // 打印日志
        if (LogUtils.getConfig().isLogSwitch()) {
            // Each bar's cross flags and the three EMA lines with their trends go out as one
            // error-level log entry.
            for (int i = 0; i < dataList.size(); i++) {
                KData kData = dataList.get(i);
                LXTX_Data lxtxData = kData.getLxtxData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(kData.getTime() + "  crossClose：" + lxtxData.isCrossClose() + "  crossM1：" + lxtxData.isCrossM1() + "\n");
                buffer.append(kData.getTime() + " 短线：" + lxtxData.getsEMA() + "趋势：" + lxtxData.getsTrend() + "\n");
                buffer.append(kData.getTime() + " 中线：" + lxtxData.getmEMA() + "趋势：" + lxtxData.getmTrend() + "\n");
                buffer.append(kData.getTime() + " 长线：" + lxtxData.getlEMA() + "趋势：" + lxtxData.getlTrend() + "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }

}
