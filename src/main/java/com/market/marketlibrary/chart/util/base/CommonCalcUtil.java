/*
 * Supplies shared static calculations for the indicator classes: recursive averages (EMA, SMA,
 * DMA), sums, means, highs and lows over lists of KData, a lookup by time, a volume-weighted
 * profit ratio, a least-squares slope and a linear-regression volume forecast. The list helpers
 * work on whatever window they are given, usually a subList chosen by the caller, and most return
 * a fixed fallback of 0 or 1 for a null or empty list. The recursive averages take their own
 * previous output, so callers carry a running value through a bar loop, and each treats a NaN
 * previous value as having no history.
 */
package com.market.marketlibrary.chart.util.base;

import com.market.marketlibrary.chart.bean.CPB_Data;
import com.market.marketlibrary.chart.bean.LHJQR_Data;
import com.market.marketlibrary.chart.bean.LXTX_Data;
import com.market.marketlibrary.chart.bean.TLJ_Data;
import com.market.marketlibrary.chart.bean.ZQDL_Data;
import com.market.marketlibrary.chart.bean.base.TrendBean;
import com.market.marketlibrary.chart.kline.KData;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonCalcUtil {
    /**
     * Linear scan that returns the first bar whose getOrginTime equals time, or null when none
     * matches.
     */
    protected static KData findIndexKDataByTime(List<KData> pjData, long time) {
        for (KData data : pjData) {
            if (data.getOrginTime() == time) {
                return data;
            }
        }
        return null;
    }

    protected static double calcANGLE(double pre, double now) {//斜率角度
        // 57.3 approximates degrees per radian, so a 1% rise (now/pre = 1.01) gives atan(1) *
        // 57.3, about 45 degrees.
        double angle = Math.atan((now / pre - 1) * 100) * 57.3;
        return angle;
    }

    /**
     * Example with time 3, pre 10 and close 12: (24 + 20) / 4 = 11. A NaN pre returns close
     * unchanged, which seeds the series.
     */
    protected static double EMA(double pre, double close, int time) {
        if (Double.isNaN(pre)) return close;
        double yema = (2 * close + (time - 1) * pre) / (time + 1);
        return yema;
    }

    protected static double SMA(double pre, double close, int n) {//修正加权移动平均 Y=(1*X+(N-1)*Y')/N
        // Unlike EMA, a NaN previous value counts as 0, so the first result is close / n, e.g. 10
        // / 5 = 2.
        double lI = Double.isNaN(pre) ? 0 : pre;
        double yema = (1 * close + (n - 1) * lI) / n;
        return yema;
    }

    /**
     * 指数加权移动平均 Y=(1−α)*Y'+α*X
     *
     * @param preY  Y‘前一值
     * @param x     当前最新值
     * @param alpha 权重值
     */
    public static double DMA(double preY, double x, double alpha) {//指数加权移动平均
        // When there is no usable previous value, when alpha is NaN, or when alpha is 1 or more,
        // the current value is returned as is.
        if (Double.isNaN(preY) || Double.isNaN(alpha) || alpha >= 1) return x;
        double yema = x * alpha + (1 - alpha) * preY;
        return yema;
    }


    /**
     * Scales a bar count by the bar's minute string: 60 multiplies it by 4, 30 by 8, 15 by 16 and
     * 5 by 48, and any other string returns N unchanged, e.g. N 3 on 15-minute bars becomes 48.
     */
    protected static int getN1(KData kNormal, int N) {
        if (kNormal.getMinute().equals("60")) {//60分钟
            N = N * 4;
        } else if (kNormal.getMinute().equals("30")) {//30分钟
            N = N * 8;
        } else if (kNormal.getMinute().equals("15")) {//15分钟
            N = N * 16;
        } else if (kNormal.getMinute().equals("5")) {//5分钟
            N = N * 48;
        }
        return N;
    }

    /**
     * 成交额
     */
    protected static BigDecimal SUM_AMOUNT(List<KData> kDataList) {
        // A null or empty list yields 1, not 0; a non-empty list sums only its non-null bars and
        // can still total 0.
        if (kDataList == null || kDataList.isEmpty()) return new BigDecimal(1);
        BigDecimal x = new BigDecimal(0);
        for (KData data : kDataList) {
            if (data == null) continue;
            x = x.add(new BigDecimal(data.getTradeMoney()));
        }
        return x;
    }

    protected static BigDecimal SUM_VOL(List<KData> pjData) {
        // Uses the same fallback of 1 as SUM_AMOUNT; ZQDLUtil divides by this total as a
        // BigDecimal.
        if (pjData == null || pjData.isEmpty()) return new BigDecimal(1);
        BigDecimal x = new BigDecimal(0);
        for (KData data : pjData) {
            if (data == null) continue;
            x = x.add(new BigDecimal(data.getVolume()));
        }
        return x;
    }

    protected static double MA(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return 0;
        double x = 0;
        for (KData data : pjData) {
            if (data == null) continue;
            x += data.getClosePrice();
        }
        // Null entries add nothing but still count in size, so the mean is taken over the full
        // list length.
        x /= pjData.size();
        return x;
    }

    protected static double MA_HIGH(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return 0;
        double x = 0;
        for (KData data : pjData) {
            if (data == null) continue;
            x += data.getMaxPrice();
        }
        x /= pjData.size();
        return x;
    }

    protected static double MA_VOL(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return 0;
        double x = 0;
        for (KData data : pjData) {
            if (data == null) continue;
            x += data.getVolume();
        }
        x /= pjData.size();
        return x;
    }

    protected static double MA_B2(List<KData> pjData, Class<?> cls) {
        if (pjData == null || pjData.isEmpty()) return 0;
        double x = 0;
        for (KData data : pjData) {
            if (data == null) continue;
            // Only TLJ_Data contributes; for any other class the sum stays 0 and the result is 0.
            if (cls == TLJ_Data.class)
                x += data.getTljData().getB2();
        }
        x /= pjData.size();
        return x;
    }

    protected static double LLV_Low_Price(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return 1;
        // Seeds the minimum from element 0 and then rescans that element; the three methods below
        // follow the same pattern and also return 1 for a null or empty list.
        double x = pjData.get(0).getMinPrice();
        for (KData data : pjData) {
            if (data == null) continue;
            x = Math.min(data.getMinPrice(), x);
        }
        return x;
    }

    protected static double HHV_High_Price(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return 1;
        double x = pjData.get(0).getMaxPrice();
        for (KData data : pjData) {
            if (data == null) continue;
            x = Math.max(data.getMaxPrice(), x);
        }
        return x;
    }


    protected static double LLV_Close_Price(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return 1;
        double x = pjData.get(0).getClosePrice();
        for (KData data : pjData) {
            if (data == null) continue;
            x = Math.min(data.getClosePrice(), x);
        }
        return x;
    }

    protected static double HHV_Close_Price(List<KData> pjData) {
        if (pjData == null || pjData.isEmpty()) return 1;
        double x = pjData.get(0).getClosePrice();
        for (KData data : pjData) {
            if (data == null) continue;
            x = Math.max(data.getClosePrice(), x);
        }
        return x;

    }

    protected static double HHV_ABS(List<KData> pjData, Class<?> cls) {
        if (pjData == null || pjData.isEmpty()) return 0;
        // x stays 0 for a class not listed here, and the loop below then leaves it at 0.
        double x = 0;
        if (cls == CPB_Data.class)
            x = pjData.get(0).getCpbData().getABS();
        else if (cls == LXTX_Data.class)
            x = pjData.get(0).getLxtxData().getABS();
        else if (cls == LHJQR_Data.class)
            x = pjData.get(0).getLhjqrData().getABS();
        else if (cls == ZQDL_Data.class)
            x = pjData.get(0).getZqdlData().getABS();

        for (KData data : pjData) {
            if (data == null) continue;
            if (cls == CPB_Data.class)
                x = Math.max(data.getCpbData().getABS(), x);
            else if (cls == LXTX_Data.class)
                x = Math.max(data.getLxtxData().getABS(), x);
            else if (cls == LHJQR_Data.class)
                x = Math.max(data.getLhjqrData().getABS(), x);
            else if (cls == ZQDL_Data.class)
                x = Math.max(data.getZqdlData().getABS(), x);
        }
        return x;
    }

    protected static TrendBean calcTrend(double pre, double now) {
        // A NaN in either argument gives MIDDLE before any comparison is made.
        if (Double.isNaN(now) || Double.isNaN(pre)) return TrendBean.MIDDLE;
        else if (pre > now) return TrendBean.UP;
        else if (pre < now) return TrendBean.DOWN;
        else return TrendBean.MIDDLE;
    }

    /**
     * @param x         价格
     * @param v         总量
     */
    protected static double WINNER(List<KData> kDataList, int i, double x, double v) {//执行获利盘收集，将0..i周期内小于x的成交量作为获利，返回获利比例
        // A zero price returns 0 at once, before any bar is read.
        if (x == 0) return 0;
        double wg = -1d;//初始为负数
        boolean isOne = true;
        for (int n = 0; n <= i; n++) {
            double G = 0;
            KData k = kDataList.get(n);
            // G is the share of the bar's range that lies below x: a bar wholly below x gives 1
            // and a bar wholly above gives 0; low 9, high 11 and x 10 give 0.5; a flat bar
            // touching x counts as 1.
            if (k.getMaxPrice() < x) G = 1;
            else if (k.getMinPrice() > x)
                G = 0;
            else if (k.getMaxPrice() > k.getMinPrice())
                G = (x - k.getMinPrice()) / (k.getMaxPrice() - k.getMinPrice());//x在当日区间内的部分作为获利盘
            else
                G = 1;

            double H = k.getVolume() * 100.0 / v;
            if (isOne) {//isOne的用处是在第一次WG为-1时带入一个初始值，否则按照递推算法第一值带入0，会直接把现价衰减为0
                isOne = false;
                wg = G;
            }

            // Each bar pulls the running ratio toward G by the weight H, e.g. wg 0.8, G 0.5 and H
            // 0.2 give 0.74. On the first bar wg already equals G, so the result is exactly G, and
            // a negative i skips the loop and returns -1.
            wg = wg * (1 - H) + G * (H);
        }
        return wg;
    }

    protected static double SLOPE_CLOSE(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty()) return 0;
        double k = 0;
        int n = kDataList.size();
        double temp1 = 0;
        double temp2 = 0;
        for (int i = 0; i < n; i++) {
            KData data = kDataList.get(i);
            temp1 += (i + 1);
            temp2 += data.getClosePrice();
        }

        double xAvg = temp1 / kDataList.size();
        double yAvg = temp2 / kDataList.size();
        temp1 = 0;
        temp2 = 0;
        for (int i = 0; i < n; i++) {
            KData data = kDataList.get(i);
            // Both factors have their signs flipped, which cancels, so this is the usual sum of (x
            // - xAvg)(y - yAvg) with x running from 1 to n.
            temp1 += (xAvg - (i + 1)) * (yAvg - data.getClosePrice());
            temp2 += Math.pow((xAvg - (i + 1)), 2);
        }
        // Closes 1, 2, 3 give 2 / 2 = 1. A single bar makes temp2 0, and the result is 0/0, which
        // is NaN.
        k = temp1 / temp2;
        return k;
    }

    protected static int BARSLASTCOUNT_CLOSE(List<KData> kDataList, int n2) {
        int BARSLAST = 0;
        // Counts consecutive non-NaN closes up to and including index n2; a NaN resets the count
        // to 0.
        for (int n = 0; n <= n2; n++) {
            KData k = kDataList.get(n);
            if (!Double.isNaN(k.getClosePrice())) {
                BARSLAST += 1;
            } else
                BARSLAST = 0;
        }

        return BARSLAST;
    }

    protected static double FORCAST_V(List<KData> data, int n, int endIndex) {
        if (data == null || data.isEmpty()) return Double.NaN;
        // Fits volume against the absolute index for bars endIndex - n through endIndex - 1 and
        // returns the fitted value at the last of those indices, e.g. volumes 100, 200 and 300 at
        // indices 5, 6 and 7 give slope 100 and a result of 300.
        int startIndex = endIndex - n;
        // Too few bars before endIndex gives NaN; an n of 0 with endIndex >= 0 reaches
        // leastSquareMethod with empty arrays, which throws.
        if (startIndex < 0) return Double.NaN;
        double temp[] = new double[n];
        double temp2[] = new double[n];
        int cursor = 0;
        for (int i = startIndex; i < endIndex; i++) {
            KData kData = data.get(i);
            kData.getHlxData();
            double value = kData.getVolume();
            temp[cursor] = i;
            temp2[cursor] = value;
            ++cursor;
        }

        //x为下标，y为成交量，线性回归预测最后一个位置的值
        LineRegression regression = new LineRegression();
        regression.leastSquareMethod(temp, temp2);
        double value = regression.getY(endIndex - 1);
        return value;
    }

    protected static int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Keeps the slope and intercept from the latest leastSquareMethod call, and getY and getX read
     * them, so that call must come first; before it, both fields are 0.
     */
    public static class LineRegression {

        /**
         * 斜率
         */
        private double slope;
        /**
         * 常量
         */
        private double intercept;

        /**
         * 最小二乘法
         *
         * @param x 属性数组
         * @param y 预测值
         */
        public Map<String, Double> leastSquareMethod(double[] x, double[] y) {
            // Empty arrays or arrays of unequal length throw RuntimeException.
            if (x.length == 0 || y.length == 0 || x.length != y.length) {
                throw new RuntimeException();
            }
            double xVar = varianceSum(x);
            double yVar = varianceSum(y);
            double xyCov = covarianceSum(x, y);
            // k is the least-squares slope, b makes the line pass through the two means, and r is
            // Pearson's correlation. A constant x makes xVar 0, so k is not finite.
            double k = xyCov / xVar;
            double b = arraySum(y) / (y.length) - k * (arraySum(x) / (x.length));
            double r = xyCov / Math.sqrt(xVar * yVar);
            this.slope = k;
            this.intercept = b;
            Map<String, Double> result = new HashMap<>(5);
            result.put("k", k);
            result.put("b", b);
            result.put("r", r);
            return result;
        }

        public double getY(double x) {
            return x * slope + intercept;
        }

        public double getX(double y) {
            // A zero slope makes this division infinite or NaN.
            return (y - intercept) / slope;
        }

        /**
         * 方差和
         */
        private double varianceSum(double[] valusArray) {
            // Returns the sum of squared deviations from the mean, not divided by the length.
            double avg = arraySum(valusArray) / (valusArray.length);
            double[] temp = arrayMinus(valusArray, avg);
            double result = arraySqSum(temp);
            return result;
        }

        /**
         * 协方差和
         */
        private double covarianceSum(double[] xArray, double[] yArray) {
            // Returns the sum of products of deviations from each mean, not divided by the length.
            double xAvg = arraySum(xArray) / (xArray.length);
            double yAvg = arraySum(yArray) / (yArray.length);
            double[] temp1 = arrayMinus(xArray, xAvg);
            double[] temp2 = arrayMinus(yArray, yAvg);
            double result = arrayMulSum(temp1, temp2);
            return result;
        }

        private double[] arrayMinus(double[] vArray, double avg) {
            double[] result = new double[vArray.length];
            for (int i = 0, length = vArray.length; i < length; i++) {
                double x = vArray[i];
                double r = x - avg;
                result[i] = r;
            }
            return result;
        }

        private double arraySum(double[] vArray) {
            double result = 0l;
            for (double v : vArray) {
                result += v;
            }
            return result;
        }

        private double arraySqSum(double[] vArray) {
            double result = 0l;
            for (double v : vArray) {
                result += Math.pow(v, 2d);
            }
            return result;
        }

        private double arrayMulSum(double[] xArray, double[] yArray) {
            double result = 0l;
            for (int i = 0; i < xArray.length; i++) {
                result += xArray[i] * yArray[i];
            }
            return result;
        }
    }

}
