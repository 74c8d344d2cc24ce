/*
 * Derives per-bar candle statistics into each bar's HYD_Data: a smoothed up-move ratio, close and
 * open changes against the previous close, body, shadow and range percentages, and size-class
 * flags. A forward pass computes the values that need the previous bar or the running SMA state. A
 * backward pass then reads the body change X8 and the gaps X6 and X7 from the first pass, so the
 * passes must run in this order.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.HYD_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class HYDUtil extends CommonCalcUtil {

    public static void initData(List<KData> data) {

        if (data == null || data.isEmpty()) {
            return;
        }
        int endIndex = data.size();

        // Running SMA states for up moves and for absolute moves, carried across bars in time
        // order; they are distinct from the X3 and X8 fields written below.
        double X3 = Double.NaN;
        double X8 = Double.NaN;


        for (int i = 0; i < endIndex; i++) {
            KData kData = data.get(i);
            HYD_Data hyd_data = kData.getHydData();

            double CLOSE = kData.getClosePrice();
            double OPEN = kData.getOpenPrice();

            // The first bar has no previous close, so X1, X2, X6 and X7 are set only from the
            // second bar on.
            if (i != 0) {
                KData lastKdata = data.get(i - 1);
                HYD_Data lastHydData = lastKdata.getHydData();

                double LastClose = lastKdata.getClosePrice();
                hyd_data.setX1(LastClose);

                double X2 = data.get(i).getClosePrice() - LastClose;

                // Smoothing positive changes against absolute changes makes X2 the upward share of
                // movement as a percent; e.g. states of 0.6 and 1.0 give 60, while two zero states
                // give NaN.
                X3 = SMA(X3, Math.max(X2, 0), 2);
                X8 = SMA(X8, Math.abs(X2), 2);
                hyd_data.setX2((X3 / X8) * 100);


                LastClose = lastKdata.getClosePrice();
                // Close change and opening gap as percents of the previous close; e.g. previous
                // close 10, close 10.5, open 9.8 give 5 and -2.
                hyd_data.setX6(((CLOSE - LastClose) / LastClose) * 100);
                hyd_data.setX7(((OPEN - LastClose) / LastClose) * 100);
            }

            // Body change as a percent of the open, set for every bar including the first; e.g.
            // open 10, close 9.5 gives -5.
            hyd_data.setX8(((CLOSE - OPEN) / OPEN) * 100);
        }

        for (int i = endIndex; i > 0; i--) {
            KData kData = data.get(i - 1);
            HYD_Data hyd_data = kData.getHydData();

            double CLOSE = kData.getClosePrice();
            double OPEN = kData.getOpenPrice();
            double LOW = kData.getMinPrice();
            double HIGH = kData.getMaxPrice();

            // Window of this bar and the one before it, or just this bar for the first; X3 is 0
            // when the close equals the HHV_High_Price value and 100 when it equals the
            // LLV_Low_Price value.
            int start = Math.max(i - 2, 0);
            List<KData> list = data.subList(start, i);

            double HHV_CLOSE = HHV_High_Price(list);
            double LLV_CLOSE = LLV_Low_Price(list);

            hyd_data.setX3(((HHV_CLOSE - CLOSE) * 100) / (HHV_CLOSE - LLV_CLOSE));
            // X4 is the lower end of the body and X5 the lower shadow as a percent of the low; X9
            // and X10 mirror this for the upper end and the high.
            double X4 = CLOSE <= OPEN ? CLOSE : OPEN;
            hyd_data.setX4(X4);
            double X5 = ((X4 - LOW) / LOW) * 100;
            hyd_data.setX5(X5);

            double X9 = CLOSE >= OPEN ? CLOSE : OPEN;
            hyd_data.setX9(X9);
            double X10 = ((HIGH - X9) / X9) * 100;
            hyd_data.setX10(X10);

            hyd_data.setX11(X10);//上影
            hyd_data.setX12(X5);//下影

            double x8 = hyd_data.getX8();
            double X13 = x8 + X10;//涨幅 + 上影
            hyd_data.setX13(X13);

            double X14 = x8 + X5;//涨幅 + 下影
            hyd_data.setX14(X14);

            double X15 = X10 + X5;//上影 + 下影
            hyd_data.setX15(X15);

            double X16 = hyd_data.getX6();//（当前收盘-上次收盘）/ 上次收盘
            hyd_data.setX16(X16);
            double X17 = hyd_data.getX7();//（当前开盘-上次收盘）/ 上次收盘
            hyd_data.setX17(X17);

            // Bars whose X6 or X7 is NaN get no X18 or class flags.
            if (Double.isNaN(X16) || Double.isNaN(X17)) {
                continue;
            }

            // Largest of the seven move measures, scaled by 1.2; a NaN among them passes through
            // Math.max and leaves every flag below false.
            double X18 = Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(X15, X16), X14), X13), X5), X10), X17) * 1.2;//各幅度最大值 * 1.2
            hyd_data.setX18(X18);
            // Three bands by X18. At least 3 sets VARA and VARB together. From 1.56 up to 3 sets
            // VARC or VARD, and below 1.56 sets VARE or VARF, chosen by whether x8 is
            // non-negative; e.g. X18=2.0 with x8=-0.5 sets only VARD.
            hyd_data.setVARA(X18 >= 3);
            hyd_data.setVARB(X18 >= 3);
            hyd_data.setVARC(X18 >= 1.56 && X18 < 3 && x8 >= 0);
            hyd_data.setVARD(X18 >= 1.56 && X18 < 3 && x8 < 0);
            hyd_data.setVARE(X18 < 1.56 && x8 >= 0);
            hyd_data.setVARF(X18 < 1.56 && x8 < 0);
        }


        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data.size(); i++) {
                KData kData = data.get(i);
                HYD_Data hyd_data = kData.getHydData();

                LogUtils.e(
                        new StringBuffer().append(kData.getTime() + " X1：" + hyd_data.getX1() + " X2：" + hyd_data.getX2() + " X3：" + hyd_data.getX3() + " X4：" + hyd_data.getX4() + "\n")
                                .append(kData.getTime() + " X18：" + hyd_data.getX18() + " X2：" + hyd_data.getX2() + " X3：" + hyd_data.getX3() + " X4：" + hyd_data.getX4() + "\n")
                                .toString()
                );
            }
        }

    }
}
