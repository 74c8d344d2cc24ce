/*
 * Builds a trend indicator on each K-line bar in two ordered passes. The first pass runs forward
 * and chains EMA state from bar to bar: 12- and 50-period EMAs of the close, their difference as
 * ZQQSX, and a 20-period EMA of ZQQSX as MB. The second pass reads those values, so it must come
 * after the first. For each bar with a full 20-bar window, it stores the sample standard deviation
 * of ZQQSX as STD20 and sets bands at MB ± 1.96·STD20. The overload STD(list, n) writes the same
 * rolling deviation into STD20 for each bar that has n bars up to it.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.FXB_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * description：方星变
 */
public class FXBUtil extends CommonCalcUtil {

    public static void initData(List<KData> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        //期月线
        {
            int size = dataList.size();
            double preExp12 = Double.NaN;
            double preExp50 = Double.NaN;
            double preMB = Double.NaN;
            for (int i = 0; i < size; i++) {
                KData data = dataList.get(i);
                FXB_Data fxbData = data.getFxbData();

                double closePrice = data.getClosePrice();

                // The seeds are NaN, so the first bar's values are whatever EMA returns for a NaN
                // previous value.
                double exp12 = EMA(preExp12, closePrice, 12);
                fxbData.setEXP12(exp12);

                double exp50 = EMA(preExp50, closePrice, 50);
                fxbData.setEXP50(exp50);

                double curZQQSX = exp12 - exp50;
                fxbData.setZQQSX(curZQQSX);

                double curMB = EMA(preMB, curZQQSX, 20);
                fxbData.setMB(curMB);

                preExp12 = exp12;
                preExp50 = exp50;
                preMB = curMB;
            }
        }

        //布林
        {
            int size = dataList.size();
            for (int i = size; i > 0; i--) {
                KData data = dataList.get(i - 1);
                FXB_Data fxbData = data.getFxbData();

                int start = Math.max(i - 20, 0);
                List<KData> kdatas = dataList.subList(start, i);

                // Only bars at index 19 or later have 20 bars up to and including themselves.
                // Earlier bars keep their prior STD20, OB and OS.
                if (kdatas.size() >= 20) {
                    double std20 = STD(kdatas);
                    fxbData.setSTD20(std20);

                    //超卖线=中线（MB）-1.96*STD(中期趋势线,20)
                    //超买线=中线（MB）+1.96*STD(中期趋势线,20)
                    double mb = fxbData.getMB();
                    // Despite the local names, OB receives the upper band MB + 1.96·STD20 and OS
                    // receives the lower band, which matches the formulas above.
                    double os = mb + std20 * 1.96;
                    double ob = mb - std20 * 1.96;

                    fxbData.setOB(os);
                    fxbData.setOS(ob);
                }

            }
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < dataList.size(); i++) {
                KData data = dataList.get(i);
                FXB_Data fxbData = data.getFxbData();

                StringBuffer debugInfo = new StringBuffer();
                debugInfo.append(data.getTime() + " EXP12：" + fxbData.getEXP12() + " EXP50：" + fxbData.getEXP50() + " 中期趋势线：" + fxbData.getZQQSX() + " MB：" + fxbData.getMB() + "\n");
                debugInfo.append(data.getTime() + " 超买线：" + fxbData.getOB() + " 超卖线：" + fxbData.getOS() + " STD20：" + fxbData.getSTD20() + " MB：" + fxbData.getMB() + "\n");

                LogUtils.e(debugInfo.toString());
            }
        }
    }

    /**
     * Returns the sample standard deviation of ZQQSX as sqrt(|n·Σx² − (Σx)²| / (n(n−1))). Here sum
     * holds the squares and sum2 holds the plain sum. Example: 1, 2, 3 give (3·14 − 36)/6 = 1, so
     * the result is 1. Math.abs keeps rounding error from turning the value negative. A single
     * element makes the divisor 0, and the result is NaN.
     */
    protected static double STD(List<KData> _datas) {
        if (_datas == null || _datas.isEmpty()) {
            return Double.NaN;
        }

        double std = Double.NaN;
        double sum = 0;
        double sum2 = 0;
        int size = _datas.size();
        for (KData data : _datas) {
            FXB_Data fxbData = data.getFxbData();
            double TREND_LINE = fxbData.getZQQSX();
            sum2 += TREND_LINE;
            sum += TREND_LINE * TREND_LINE;
        }

        std = Math.sqrt(Math.abs(sum * size - sum2 * sum2) / (size * (size - 1)));
        return std;
    }

    protected static void STD(List<KData> _datas, int n) {
        int size = _datas.size();
        for (int i = 0; i < size; i++) {
            // Skips any bar with fewer than n values up to it, and skips everything when n is 1 or
            // less. Skipped bars keep their STD20.
            if (n <= 1 || i + 1 < n) {
                continue;
            }

            boolean isCalc = false;
            double sum = 0;
            double sum2 = 0;
            for (int j = i - n + 1; j <= i; j++) {
                KData data = _datas.get(j);
                FXB_Data fxbData = data.getFxbData();
                double TREND_LINE = fxbData.getZQQSX();
                isCalc = true;
                sum2 += TREND_LINE;
                sum += TREND_LINE * TREND_LINE;
            }

            if (isCalc) {
                double STD20 = Math.sqrt(Math.abs(sum * n - sum2 * sum2) / ((n - 1) * n));
                _datas.get(i).getFxbData().setSTD20(STD20);
            }
        }
    }
}
