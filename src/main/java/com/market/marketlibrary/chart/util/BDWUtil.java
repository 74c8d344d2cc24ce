/*
 * Builds per-bar fields in BDW_Data through ordered passes. X3 is a weighted price, and a backward
 * pass stores rolling lows, highs, a slope-based projection and a mean of highs. The position of
 * X3 inside its 34-bar low-high range is smoothed by EMA into X6, blended with the previous bar
 * into X7, and smoothed again into X16 and X17. An EMA of X7 gives the Qdjcx line, from which the
 * QD start point and the VARC crossover are derived. Each pass reads only fields stored by earlier
 * passes.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.BDW_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 波段王
 */
public class BDWUtil extends CommonCalcUtil {

    public static void initData(List<KData> data) {
        if (null == data || data.isEmpty()) {
            return;
        }

        int size = data.size();

        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BDW_Data kData_data = kData.getBdwData();
            double X1 = kData.getClosePrice() * 2;//收盘价
            kData_data.setX1(X1);
            double X2 = X1 + kData.getMaxPrice();//最高价
            kData_data.setX2(X2);
            // X3 = (2C + H + L) / 4. For example, with C 10, H 11 and L 9, X3 = (20 + 11 + 9) / 4
            // = 10.
            double X3 = (X2 + kData.getMinPrice()) / 4;//最低价
            kData_data.setX3(X3);
        }

        for (int i = size; i > 0; i--) {
            KData kData = data.get(i - 1);
            BDW_Data kData_data = kData.getBdwData();
            // Windows end at bar i-1 and are clipped at index 0 with no size check, so the early
            // bars use partial windows.
            List<KData> subList = data.subList(Math.max(i - 34, 0), i);
            double X4 = LLV_Low_Price(subList);//N周期内最低价
            kData_data.setX4(X4);
            double X5 = HHV_High_Price(subList);//N周期内最高价
            kData_data.setX5(X5);


            subList = data.subList(Math.max(i - 21, 0), i);
            double X11 = SLOPE_CLOSE(subList);
            kData_data.setX11(X11);

            // X12 projects the close by 20 times the X11 slope.
            double X12 = kData.getClosePrice() + X11 * 20;
            kData_data.setX12(X12);

            subList = data.subList(Math.max(i - 13, 0), i);
            double X13 = MA_HIGH(subList);//N周期内最高价均值
            kData_data.setX13(X13);

            subList = data.subList(Math.max(i - 20, 0), i);
            double X14 = LLV_Low_Price(subList);//N周期内最低价
            kData_data.setX14(X14);

            // The current bar is i-1, so index i-2 is the bar just before it. For example, a move
            // from 10 to 10.7 gives a ratio of 1.07, which sets X15. Bar 0 is skipped.
            int preClosedPos = i - 2;

            if (preClosedPos >= 0) {
                KData kData2 = data.get(preClosedPos);
                boolean X15 = kData.getClosePrice() / kData2.getClosePrice() >= 1.07;//收盘价较前一根收盘价涨幅不低于7%
                kData_data.setX15(X15);
            }
        }

        double prevX6Val = Double.NaN;
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BDW_Data kData_data = kData.getBdwData();

            double X3 = kData_data.getX3();
            double X4 = kData_data.getX4();
            double X5 = kData_data.getX5();

            // For example, X3 10 in a range from 9 to 11 gives 50. A zero range feeds NaN or
            // infinity into the EMA carry.
            double X6 = prevX6Val = EMA(prevX6Val, ((X3 - X4) / (X5 - X4) * 100), 13);//13日指数平均
            kData_data.setX6(X6);
        }

        double prevX7Val = Double.NaN;
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BDW_Data kData_data = kData.getBdwData();

            // X7 blends this bar's X6 with the previous bar's X6, so it starts at bar 1 and bar 0
            // keeps whatever X7 holds by default.
            if (i == 0) {
                continue;
            }

            KData prevKData = data.get(i - 1);
            BDW_Data prevKData_data = prevKData.getBdwData();

            double prevX7 = prevKData_data.getX6();
            double X6 = kData_data.getX6();
            double X7 = prevX7Val = EMA(prevX7Val, (0.333 * X6 + 0.667 * prevX7), 2);//2日指数平均价
            kData_data.setX7(X7);
        }

        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BDW_Data kData_data = kData.getBdwData();

            double X3 = kData_data.getX3();
            double X4 = kData_data.getX4();
            double X5 = kData_data.getX5();

            // X8 and X9 repeat the range position used for X6, this time stored without smoothing
            // as X10.
            double X8 = X3 - X4;
            kData_data.setX8(X8);

            double X9 = X5 - X4;
            kData_data.setX9(X9);

            double X10 = X8 / X9 * 100;
            kData_data.setX10(X10);
        }

        double prevX16Val = Double.NaN;
        double prevX17Val = Double.NaN;
        double prevX18Val = Double.NaN;
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BDW_Data kData_data = kData.getBdwData();

            double X10 = kData_data.getX10();
            // X16 is an 8-period EMA of X10, X17 is a 5-period EMA of X16, and X18 is a 2-period
            // EMA of the close. Each has its own carry.
            double X16 = prevX16Val = EMA(prevX16Val, X10, 8);//8日指数平均价
            kData_data.setX16(X16);
            double X17 = prevX17Val = EMA(prevX17Val, X16, 5);//5日指数平均价
            kData_data.setX17(X17);


            double X18 = prevX18Val = EMA(prevX18Val, kData.getClosePrice(), 2);//2日指数平均价
            kData_data.setX18(X18);
        }

        double prevQdjcxVal = Double.NaN;
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BDW_Data kData_data = kData.getBdwData();

            double X16 = kData_data.getX16();
            double X17 = kData_data.getX17();

            // VARA is set for every bar before any skip, so the previous bar's VARA is always
            // available below.
            boolean VARA = X16 - X17 > 0;
            kData_data.setVARA(VARA);

            double X7 = kData_data.getX7();

            // A NaN X7 skips the bar before the EMA, so the Qdjcx carry is not updated from it.
            if (Double.isNaN(X7)){
                continue;
            }

            double Qdjcx = prevQdjcxVal = EMA(prevQdjcxVal, X7, 5);//启动决策线
            kData_data.setQdjcx(Qdjcx);

            if (i == 0) {
                continue;
            }

            KData prevKData = data.get(i - 1);
            BDW_Data prevKData_data = prevKData.getBdwData();

            boolean prevVARA = prevKData_data.isVARA();

            boolean prevVARB = prevKData_data.isVARB();

            double prevQdjcx = prevKData_data.getQdjcx();

            // QD requires a positive previous Qdjcx and a current value that is not lower. VARB
            // simply mirrors QD.
            boolean QD = prevQdjcx > 0 && Qdjcx >= prevQdjcx;//启动点
            kData_data.setQd(QD);
            boolean VARB = QD;
            kData_data.setVARB(VARB);

            // With 1/0 values, this holds only when the previous bar had VARA false and VARB true,
            // while the current bar has VARA true and VARB false, and Qdjcx is under 50.
            boolean VARC = getVALUE(prevVARA) < getVALUE(prevVARB) && getVALUE(VARA) > getVALUE(VARB) &&
                    Qdjcx < 50;
            kData_data.setVARC(VARC);

        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data.size(); i++) {
                KData kData = data.get(i);
                BDW_Data kData_data = kData.getBdwData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(
                        kData.getTime() +
                                " X1：" + kData_data.getX1() +
                                " X2：" + kData_data.getX2() +
                                " X3：" + kData_data.getX3() +
                                " X4：" + kData_data.getX4() +
                                "\n")
                        .append(
                                kData.getTime() +
                                        " X5：" + kData_data.getX5() +
                                        " X6：" + kData_data.getX6() +
                                        " X7：" + kData_data.getX7() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " 启动决策线：" + kData_data.getQdjcx() +
                                        " 启动：" + kData_data.isQd() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " VARC：" + kData_data.isVARC() +
                                        "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }

    /**
     * Returns the largest X13 in the list, or 1.0 when the list is null or empty.
     */
    protected static double HHV_X13(List<KData> data) {
        double HHV_X13 = 1.0;
        if (data != null && !data.isEmpty()) {
            HHV_X13 = data.get(0).getBdwData().getX13();

            for (KData kData : data) {
                if (kData != null) {
                    HHV_X13 = Math.max(kData.getBdwData().getX13(), HHV_X13);
                }
            }
        }

        return HHV_X13;
    }

    /**
     * Returns the smallest X13 in the list, or 1.0 when the list is null or empty.
     */
    protected static double LLV_X13(List<KData> data) {
        double LLV_X13 = 1.0;
        if (data != null && !data.isEmpty()) {
            LLV_X13 = data.get(0).getBdwData().getX13();

            for (KData kData : data) {
                if (kData != null) {
                    LLV_X13 = Math.min(kData.getBdwData().getX13(), LLV_X13);
                }
            }
        }

        return LLV_X13;
    }

    /**
     * Maps a flag to 1 or 0 so that flags can be compared with < and > in the VARC test.
     */
    protected static double getVALUE(boolean bool) {
        return bool ? 1 : 0;
    }
}
