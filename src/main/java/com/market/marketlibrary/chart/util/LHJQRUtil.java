/*
 * Fills each bar's LHJQR_Data with a six-bar price range measure, a rounded mean line MM and its
 * one-bar-lagged copy M1, close/M1 crossing flags, and two chained EMAs of the close. Passes must
 * run in order because NS reads ABS and the crossing pass reads M1 written by the pass before it.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.LHJQR_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

public class LHJQRUtil extends CommonCalcUtil {

    static int CT = 1;
    static int DA = 6;
    static int FY = 5;
    static int N = 3;
    static int P;


    public static void initData(List<KData> kDatas) {
        if (kDatas == null || kDatas.isEmpty())
            return;
        int size = kDatas.size();
        // ABS is the six-bar highest close over lowest close minus 1, e.g. 11 / 10 gives 0.1; the
        // loop stops at i = 3, so bars 0 and 1 get no ABS here.
        for (int i = size; i > 2; i--) {
            KData ggcData = kDatas.get(i - 1);
            LHJQR_Data jgcsData = ggcData.getLhjqrData();
            List<KData> subData = kDatas.subList(Math.max(i - DA, 0), i);
            double abs = Math.abs(HHV_Close_Price(subData) / LLV_Close_Price(subData) - 1);
            jgcsData.setABS(abs);
        }

        for (int i = size; i > 0; i--) {

            KData ggcData = kDatas.get(i - 1);
            LHJQR_Data lhjqrData = ggcData.getLhjqrData();
            List<KData> subData = kDatas.subList(Math.max(i - DA, 0), i);
            double v = HHV_ABS(subData, LHJQR_Data.class);
            // A range above 10% anywhere in the last six bars shortens the period to 3, otherwise
            // it stays at DA.
            int n = v>0.1?3:DA;
            lhjqrData.setNS(n);

            subData = kDatas.subList(Math.max(i - getN1(ggcData, n), 0), i);

            double mm = 0;
            // The amount-over-volume branch runs only when P is non-zero and the bar traded;
            // otherwise MA of the window is used.
            if(P != 0&&ggcData.getVolume()!=0)
            {
                BigDecimal sumVol = SUM_VOL(subData);
                BigDecimal sumAmount = SUM_AMOUNT(subData);
                mm = sumAmount.divide(sumVol, 10, BigDecimal.ROUND_HALF_UP).doubleValue() / 100;
            }
            else {
                mm = MA(subData);
            }
            // Rounds to three decimals half up, e.g. 12.34567 becomes 12.346.
            mm= BigDecimal.valueOf(mm).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            lhjqrData.setMM(mm);
            // Each bar's MM is stored as the next bar's M1, so M1 lags MM by one bar and bar 0
            // gets no M1 here.
            if(i<size)
            {
                KData lastKData = kDatas.get(i);
                lastKData.getLhjqrData().setM1(mm);
            }

        }

        for (int i = size; i > 0; i--) {
            KData ggcData = kDatas.get(i - 1);
            LHJQR_Data lhjqrData = ggcData.getLhjqrData();
            double m1 = lhjqrData.getM1();
            double close = ggcData.getClosePrice();

            double yesterDayClose = 0;
            double ydayM1 = 0;
            boolean cross_close = false;
            boolean cross_m1 = false;
            // Only bars from index 2 on read a previous bar; for bars 0 and 1 both previous values
            // stay 0, so neither cross can be true.
            if(i-2>0)
            {
                KData prevData = kDatas.get(i - 2);
                ydayM1 = prevData.getLhjqrData().getM1();
                yesterDayClose = prevData.getClosePrice();
            }

            // crossClose marks the close moving from below M1 to above it; crossM1 below is the
            // reverse.
            cross_close = yesterDayClose < ydayM1 && close > m1;
            ggcData.getLhjqrData().setCrossClose(cross_close);

            cross_m1 = ydayM1 < yesterDayClose && m1 > close;
            ggcData.getLhjqrData().setCrossM1(cross_m1);

        }

        double redQ =  Double.NaN,greenQ =  Double.NaN;
        for (int i = 0; i < kDatas.size(); i++) {
            KData ggcData = kDatas.get(i);
            LHJQR_Data lhjqrData = ggcData.getLhjqrData();

            redQ = EMA(redQ, ggcData.getClosePrice(), 8);
            lhjqrData.setrEMA(redQ);

            // The green line is a 20-period EMA of the red 8-period EMA, not of the close.
            greenQ = EMA(greenQ, redQ, 20);
            lhjqrData.setgEMA(greenQ);
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < kDatas.size(); i++) {
                KData ggcData = kDatas.get(i);
                LHJQR_Data lhjqrData = ggcData.getLhjqrData();
                StringBuffer buffer = new StringBuffer()
                        .append(ggcData.getTime() + "  crossClose："+lhjqrData.isCrossClose()+"  crossM1："+lhjqrData.isCrossM1()+"\n")
                        .append(ggcData.getTime() + " 红旗飘飘：" + lhjqrData.getrEMA() + " 绿旗飘飘：" + lhjqrData.getgEMA() +"\n");
                LogUtils.e(buffer.toString());
            }
        }

    }

}
