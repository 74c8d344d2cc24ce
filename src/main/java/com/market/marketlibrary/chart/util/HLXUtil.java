/*
 * Computes a multi-line trend indicator over a list of K-line bars and stores every intermediate
 * value in each bar's HLX_Data. Four passes run in a fixed order because each reads what the one
 * before it wrote. The first takes EMAs of the close (periods 3, 5, 8, 13, 21) and a 16-period EMA
 * of a weighted price. The second fits an 8-bar least-squares line to each of those series. The
 * third builds a combined spread X6, its 2-period EMA X7, and X8. The last sets red and blue fill
 * and stroke flags from how X7 and X10 move against the previous bar.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.HLX_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class HLXUtil extends CommonCalcUtil {


    public static void initData(List<KData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int size = data.size();
        // Each running EMA state starts as NaN and is carried from bar to bar, so the list must be
        // in time order, oldest first.
        double X1 = Double.NaN;
        double X2 = Double.NaN;
        double X3 = Double.NaN;
        double X4 = Double.NaN;
        double X5 = Double.NaN;
        double X10 = Double.NaN;

        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            HLX_Data hlx_data = kData.getHlxData();
            double CLOSE = kData.getClosePrice();
            double OPEN = kData.getOpenPrice();
            double HIGH = kData.getMaxPrice();
            double LOW = kData.getMinPrice();

            X1 = EMA(X1, CLOSE, 3);
            hlx_data.setEma3(X1);

            X2 = EMA(X2, CLOSE, 5);
            hlx_data.setEma5(X2);

            X3 = EMA(X3, CLOSE, 8);
            hlx_data.setEma8(X3);

            X4 = EMA(X4, CLOSE, 13);
            hlx_data.setEma13(X4);

            X5 = EMA(X5, CLOSE, 21);
            hlx_data.setEma21(X5);

            // Weighted price with close counted three times, open twice, and high and low once,
            // over 7 weights; e.g. C=10, O=9, H=11, L=8 gives (30+18+11+8)/7 = 67/7 ≈ 9.571.
            double X9 = (CLOSE * 3 + OPEN * 2 + HIGH + LOW) / 7;
            hlx_data.setX9(X9);
            X10 = EMA(X10, X9, 16);
            hlx_data.setEmaX916(X10);
        }

        int endIndex = data.size();
        // Walks backwards with i one past the bar being filled; each fit reads only EMAs already
        // set by the first pass, so the direction does not change the results.
        for (int i = endIndex; i > 0; i--) {
            KData kData = data.get(i - 1);
            HLX_Data hlx_data = kData.getHlxData();
            int start = Math.max(i - 8, 0);
            List<KData> list = data.subList(start, i);

            // The sublist only counts the bars available: fits run once eight bars (indices i-8 to
            // i-1) exist, so bars 0 to 6 keep whatever X1 to X5 and X10 they already held.
            if (list.size() >= 8) {
                // Each call fits a line to the chosen EMA over the window ending at this bar and
                // takes the fitted value at this bar's own index.
                hlx_data.setX1(FORCAST(data, EMATYPE.EMA3, 8, i));
                hlx_data.setX2(FORCAST(data, EMATYPE.EMA5, 8, i));
                hlx_data.setX3(FORCAST(data, EMATYPE.EMA8, 8, i));
                hlx_data.setX4(FORCAST(data, EMATYPE.EMA13, 8, i));
                hlx_data.setX5(FORCAST(data, EMATYPE.EMA21, 8, i));
                hlx_data.setX10(FORCAST(data, EMATYPE.EMAX916, 8, i));

            }

        }

        double X7 = Double.NaN;
        for (int i = 0; i < endIndex; i++) {
            KData kData = data.get(i);
            HLX_Data hlx_data = kData.getHlxData();
            // Sum of the four shorter fitted EMAs minus four times the 21-period one, i.e. the
            // total gap of the shorter lines above the longest; it is zero when all five fits
            // agree.
            double X6 = hlx_data.getX1() + hlx_data.getX2() + hlx_data.getX3() + hlx_data.getX4() - hlx_data.getX5() * 4;

            hlx_data.setX6(X6);

            X7 = EMA(X7, X6, 2);
            hlx_data.setX7(X7);

            if (i != 0) {
                kData = data.get(i - 1);
                HLX_Data lastData = kData.getHlxData();
                // X8 adds the magnitudes of this and the previous X7; it is skipped when the
                // previous X7 is exactly zero, leaving X8 as it was.
                if (lastData.getX7() != 0) {
                    hlx_data.setX8(Math.abs(X7) + Math.abs(lastData.getX7()));
                }
            }
        }

        for (int i = 0; i < endIndex; i++) {
            KData kData = data.get(i);
            HLX_Data hlx_data = kData.getHlxData();
            double x7 = hlx_data.getX7();
            double x10 = hlx_data.getX10();

            // The first bar has no predecessor and gets no flag set.
            if (i != 0) {
                kData = data.get(i - 1);
                HLX_Data lastData = kData.getHlxData();
                double X7_Last = lastData.getX7();
                double X10_Last = lastData.getX10();
                // With X7 not falling, a non-falling X10 gives a red fill and a falling X10 gives
                // a blue stroke; a NaN in either X7 makes both comparisons false, so no flag is
                // set.
                if (x7 >= X7_Last) {
                    hlx_data.setRedFILL(x10 >= X10_Last);
                    hlx_data.setBlueStroke(!(x10 >= X10_Last));
                }
                if (x7 < X7_Last) {
                    hlx_data.setBlueFILL(x10 <= X10_Last);
                    hlx_data.setRedStroke(!(x10 <= X10_Last));

                    // An unchanged X10 overrides the result above, so a falling X7 with flat X10
                    // yields a red stroke; only a falling X10 gives a blue fill.
                    if (x10 == X10_Last) {
                        hlx_data.setBlueFILL(false);
                        hlx_data.setRedStroke(true);
                    }
                }
            }
        }


        // Per-bar dump of all computed values, done only when the LogUtils switch is on.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data.size(); i++) {
                KData kData = data.get(i);
                HLX_Data hlx_data = kData.getHlxData();

                LogUtils.e(
                        new StringBuffer().append(kData.getTime() + " EMA3：" + hlx_data.getEma3() + " X2：" + hlx_data.getX2() + " X3：" + hlx_data.getX3() + " X4：" + hlx_data.getX4() + "\n")
                                .append(kData.getTime() + " X1：" + hlx_data.getX1() + " X2：" + hlx_data.getX2() + " X3：" + hlx_data.getX3() + " X4：" + hlx_data.getX4() + "\n")
                                .append(kData.getTime() + " X5：" + hlx_data.getX5() + " X6：" + hlx_data.getX6() + " X7：" + hlx_data.getX7() + " X8：" + hlx_data.getX8() + "\n")
                                .append(kData.getTime() + " X9：" + hlx_data.getX9() + " X10：" + hlx_data.getX10() + "\n")
                                .append(kData.getTime() + " 红实心：" + hlx_data.isRedFILL() + " 红空心：" + hlx_data.isRedStroke() + " 蓝实心：" + hlx_data.isBlueFILL() + " 蓝空心：" + hlx_data.isBlueStroke() + "\n")
                                .toString()
                );
            }
        }


    }

    /**
     * Selects which EMA series a regression reads and, in the three-argument FORCAST, which field
     * it writes: EMA3 to X1, EMA5 to X2, EMA8 to X3, EMA13 to X4, EMA21 to X5, EMAX916 to X10.
     */
    public enum EMATYPE {
        EMA3, EMA5, EMA8, EMA13, EMA21, EMAX916
    }

    /**
     * 求线性回归
     *
     * @param data 指标数据
     * @param n    回归参数 保存到那个指标 FORCAST(EMA(C,3),2)
     */
    public static void FORCAST(List<KData> data, EMATYPE emaType, int n) {
        // Runs only for bars with at least n bars up to and including them. It fits y = b*x + k by
        // least squares to the chosen EMA over the last n bars, with list indices as x. The value
        // of that line at the current index goes into the matching X field, and earlier bars are
        // not touched.
        boolean contineu = false;
        for (int i = 0; i < data.size(); i++) {
            if (i + 1 >= n) {
                KData kData = data.get(i);
                HLX_Data hlx_data = kData.getHlxData();
                double sumY, sumXY;
                int sumX, sumXX;
                sumY = sumXY = 0;
                sumX = sumXX = 0;
                double y;
                // Window covers indices i-n+1 to i inclusive, exactly n points.
                for (int j = i - n + 1; j <= i; j++) {
                    HLX_Data tempData = data.get(j).getHlxData();
                    if (emaType == EMATYPE.EMA3) {
                        y = tempData.getEma3();
                    } else if (emaType == EMATYPE.EMA5) {
                        y = tempData.getEma5();
                    } else if (emaType == EMATYPE.EMA8) {
                        y = tempData.getEma8();
                    } else if (emaType == EMATYPE.EMA13) {
                        y = tempData.getEma13();
                    } else if (emaType == EMATYPE.EMA21) {
                        y = tempData.getEma21();
                    } else if (emaType == EMATYPE.EMAX916) {
                        y = tempData.getEmaX916();
                    } else {
                        // Reached only for a null emaType, which then regresses zeros.
                        y = 0;
                    }


                    sumY += y;
                    int x = j;
                    sumX += x;
                    sumXY += x * y;
                    sumXX += x * x;

                    contineu = true;

                }

                if (contineu) {
                    //求经过点（x1,y1）（x2,y2）...（xn,yn）的y=kx+b中的k,b(其中xi=i),斜率b等于为sxy/sx,截距为ave(y)-k*ave(x)
                    double ave = (double) sumX / n;
                    // Worked example, n=3 with y=1,2,4 at x=0,1,2: sumX=3, sumXX=5, sumY=7,
                    // sumXY=10, so slope b=(30-21)/(15-9)=1.5, intercept k=7/3-1.5*1≈0.833, and
                    // the value at x=2 is ≈3.833.
                    double b = (n * sumXY - sumY * sumX) / (n * sumXX - sumX * sumX);
                    double k = sumY / n - b * ave;
                    double y_forecast = i * b + k;
                    if (emaType == EMATYPE.EMA3) {
                        hlx_data.setX1(y_forecast);
                    } else if (emaType == EMATYPE.EMA5) {
                        hlx_data.setX2(y_forecast);
                    } else if (emaType == EMATYPE.EMA8) {
                        hlx_data.setX3(y_forecast);
                    } else if (emaType == EMATYPE.EMA13) {
                        hlx_data.setX4(y_forecast);
                    } else if (emaType == EMATYPE.EMA21) {
                        hlx_data.setX5(y_forecast);
                    } else if (emaType == EMATYPE.EMAX916) {
                        hlx_data.setX10(y_forecast);
                    }
                }
            }
        }
    }


    /**
     * 求线性回归
     * (FORECAST)返回最小二乘法预测值
     *
     * @param data    指标数据
     * @param length  回归参数 保存到那个指标 FORCAST(EMA(C,3),2)
     * @param current 当前索引
     */
    protected static double FORCAST(List<KData> data, EMATYPE emaType, int length, int current) {
        // Fits the length bars from current-length to current-1. NaN comes back for an empty list
        // or when fewer than length bars precede current, and current must not exceed the list
        // size.
        if (data == null || data.isEmpty()) {
            return Double.NaN;
        }
        int start = current - length;
        if (start < 0) {
            return Double.NaN;
        }
        double x[] = new double[length];
        double y[] = new double[length];
        double y_forecast;

        int valuesIndex = 0;
        // A null emaType leaves valueY at 0 for every point.
        for (int n = start; n < current; n++) {
            KData kData = data.get(n);
            HLX_Data hlx_data = kData.getHlxData();
            double valueY = 0;
            if (emaType == EMATYPE.EMA3) {
                valueY = hlx_data.getEma3();
            } else if (emaType == EMATYPE.EMA5) {
                valueY = hlx_data.getEma5();
            } else if (emaType == EMATYPE.EMA8) {
                valueY = hlx_data.getEma8();
            } else if (emaType == EMATYPE.EMA13) {
                valueY = hlx_data.getEma13();
            } else if (emaType == EMATYPE.EMA21) {
                valueY = hlx_data.getEma21();
            } else if (emaType == EMATYPE.EMAX916) {
                valueY = hlx_data.getEmaX916();
            }
            x[valuesIndex] = n;
            y[valuesIndex] = valueY;
            valuesIndex++;
        }
        CommonCalcUtil.LineRegression leastSquareMethod = new CommonCalcUtil.LineRegression();
        leastSquareMethod.leastSquareMethod(x, y);
        // Evaluated at current-1, the last index inside the window rather than current, so this is
        // the fitted value for the window's own final bar.
        y_forecast = leastSquareMethod.getY(current - 1);

        return y_forecast;
    }
}
