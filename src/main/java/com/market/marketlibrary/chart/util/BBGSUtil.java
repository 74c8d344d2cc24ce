/*
 * Derives a chain of values per bar into BBGS_Data through ordered passes, each reading fields
 * written by earlier passes. AA1 is a weighted price, AA2 its relative distance from its 30-bar
 * mean, and AA3 and AA7 are running DMA series weighted by that distance. AA8 is an EMA of AA7,
 * and AA9 is AA8's percent change over two bars. BB1 marks a rising AA9 that stays below 0.5. BB2
 * counts bars since BB1, BB3 marks a rise of at least 5% within 10 bars of BB1, and BB4 to BB7
 * lead to the BBGS value. The BB1 and BB3 passes clear flags on later bars before those bars are
 * read, so the order of the passes matters.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.BBGS_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 步步高升
 */
public class BBGSUtil extends CommonCalcUtil {

    public static void initData(List<KData> data) {
        if (null == data || data.isEmpty()) {
            return;
        }

        int size = data.size();

        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BBGS_Data bbgs_data = kData.getBbgsData();
            // Close counts twice. For example, with H 11, L 9, O 10 and C 10.5, AA1 =
            // (11+9+10+21)/5 = 10.2.
            double AA1 = (kData.getMaxPrice() + kData.getMinPrice() + kData.getOpenPrice() + kData.getClosePrice() * 2) / 5;
            bbgs_data.setAA1(AA1);
        }

        // AA2 reads the AA1 values of the earlier bars in its window, so AA1 must already be set
        // on every bar before this pass starts.
        for (int i = size; i > 0; i--) {
            BBGS_Data bbgs_data = data.get(i - 1).getBbgsData();
            double AA1 = bbgs_data.getAA1();

            List<KData> subList = data.subList(Math.max(i - 30, 0), i);
            if (subList.size() >= 30) {
                double maAA1 = MA_AA1(subList);
                // AA2 is the relative distance from the 30-bar mean. For example, AA1 10.2 against
                // a mean of 10 gives 0.02. AA6 is stored as the same value.
                double AA2 = Math.abs((AA1 - maAA1)) / maAA1;
                bbgs_data.setAA2(AA2);
                bbgs_data.setAA6(AA2);
            }
        }

        // These variables carry each recursive series from one bar to the next. Each starts as
        // NaN, which is the seed passed in for bar 0.
        double prevAA3Val = Double.NaN;
        double prevAA7Val = Double.NaN;
        double prevAA8Val = Double.NaN;
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BBGS_Data bbgs_data = kData.getBbgsData();

            double AA1 = bbgs_data.getAA1();
            double AA2 = bbgs_data.getAA2();
            double AA6 = bbgs_data.getAA6();

            // The chained assignment stores the new value as the carry for the next bar. For the
            // first 29 bars, AA2 is whatever the getter returns, because the window pass never set
            // it.
            double AA3 = prevAA3Val = DMA(prevAA3Val, AA1, AA2);
            bbgs_data.setAA3(AA3);

            boolean AA4 = kData.getClosePrice() > AA3;//收盘价在AA3线上
            bbgs_data.setAA4(AA4);

            // AA4 of bar i is set before this call, so the count includes the current bar. The
            // backward walk stops before index 0, so bar 0 is never counted.
            int AA5 = AA4 ? BARSLASTCOUNT_AA4(data, i) : 0;//连续在AA3线上的根数
            bbgs_data.setAA5(AA5);

            double AA7 = prevAA7Val = DMA(prevAA7Val, AA1, AA6);
            bbgs_data.setAA7(AA7);

            double AA8 = prevAA8Val = EMA(prevAA8Val, AA7, 2);
            bbgs_data.setAA8(AA8);

            // AA9 and BB1 need the two earlier bars, so they start at index 2.
            if (i > 1) {
                BBGS_Data bbgs_data2 = data.get(i - 1).getBbgsData();
                BBGS_Data bbgs_data3 = data.get(i - 2).getBbgsData();

                // AA9 is the percent change against AA8 two bars back. For example, 10.1 against
                // 10.0 gives 1.0.
                double AA9 = (AA8 - bbgs_data3.getAA8()) / bbgs_data3.getAA8() * 100;
                bbgs_data.setAA9(AA9);

                boolean BB1 = AA9 > bbgs_data2.getAA9() &&
                        bbgs_data2.getAA9() > bbgs_data3.getAA9() &&
                        AA9 < 0.5;
                bbgs_data.setBB1(BB1);
            }
        }

        // Recomputes BB1 for every bar from index 2, using the AA9 values that are now stored on
        // all bars.
        for (int i = 0; i < size; i++) {
            BBGS_Data bbgs_data = data.get(i).getBbgsData();
            boolean BB1;

            int preIndex1 = i - 1;
            int preIndex2 = i - 2;

            if (preIndex2 < 0) {
                continue;
            } else {
                BBGS_Data bbgs_data2 = data.get(preIndex1).getBbgsData();
                BBGS_Data bbgs_data3 = data.get(preIndex2).getBbgsData();

                double AA9 = bbgs_data.getAA9();
                BB1 = AA9 > bbgs_data2.getAA9() &&
                        bbgs_data2.getAA9() > bbgs_data3.getAA9() &&
                        AA9 < 0.5;
                bbgs_data.setBB1(BB1);
            }
        }

        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BBGS_Data bbgs_data = kData.getBbgsData();

            double close = kData.getClosePrice();

            // Walking forward, a kept BB1 clears the flag on the next 10 bars before they are
            // visited, so kept signals are at least 11 bars apart. Both bounds are clipped to
            // size, so at the last bar the range is empty.
            if (bbgs_data.isBB1()) {
                int start = Math.min(i + 1, size);
                int end = Math.min(i + 11, size);

                List<KData> subList = data.subList(start, end);
                for (KData kData1 : subList) {
                    BBGS_Data bbgs_data1 = kData1.getBbgsData();
                    bbgs_data1.setBB1(false);
                }
            }

            // BB2 is 0 when bar i is itself BB1. If no BB1 is found, the count runs down to index
            // 1 and equals i, which points at bar 0. The check below rejects bar 0 because its BB1
            // is never set.
            int BB2 = BARSLAST_BB1(data, i);

            bbgs_data.setBB2(BB2);

            int preIndex = i - BB2;

            if (preIndex < 0 || !data.get(preIndex).getBbgsData().isBB1()) {
                continue;
            } else {

                double preClose = data.get(preIndex).getClosePrice();

                // ZF is the percent change from the close on the BB1 bar. For example, 10 to 10.6
                // is 6%, so BB3 is set when BB2 is between 1 and 10.
                double ZF = (close - preClose) / preClose * 100;

                boolean BB3 = ZF >= 5.0 && BB2 > 0 && BB2 <= 10;
                bbgs_data.setBB3(BB3);
            }
        }

        //出现BB3后，其后10根K线的BB3清除
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BBGS_Data bbgs_data = kData.getBbgsData();
            if (bbgs_data.isBB3()) {
                int start = Math.min(i + 1, size);
                int end = Math.min(i + 11, size);

                List<KData> subList = data.subList(start, end);
                for (KData kData1 : subList) {
                    BBGS_Data bbgs_data1 = kData1.getBbgsData();
                    bbgs_data1.setBB3(false);
                }
            }
        }

        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BBGS_Data bbgs_data = kData.getBbgsData();

            // Both counts run from bar 0 through bar i, so they are cumulative. BB1 and BB3 must
            // already be final here.
            double BB3_SUM = SUM_BB3(data, i);
            double BB1_SUM = SUM_BB1(data, i);

            // For example, 1 BB3 out of 4 BB1 gives 0.25 × 144 = 36. With no BB1 yet, a nonzero
            // BB3 count gives infinity and the bar is skipped. A count of 0/0 gives NaN, which is
            // not infinite, so that bar continues.
            double BB4 = (BB3_SUM / BB1_SUM) * 144;

            bbgs_data.setBB4(BB4);
            bbgs_data.setBB1_SUM(BB1_SUM);
            bbgs_data.setBB3_SUM(BB3_SUM);

            if (Double.isInfinite(BB4)) {
                continue;
            }

            double AA5 = bbgs_data.getAA5();//持续多日在30强势主力线之上
            double AA3 = bbgs_data.getAA3();//30强势主力线


            // The cast truncates toward zero, so 36.7 becomes 36.
            double BB5 = (int) BB4;//耗时底部吸筹期

            bbgs_data.setBB5(BB5);

            // For example, with AA5 4, AA3 10 and BB5 36, BB6 = sqrt(1440) ≈ 37.95 and BB7 =
            // |37.95 - 4| ≈ 33.95.
            double BB6 = Math.sqrt((AA5 * AA3 * BB5));//流通筹码换手热度

            bbgs_data.setBB6(BB6);

            double BB7 = Math.abs(BB6 - AA5);//筹码集中度

            bbgs_data.setBB7(BB7);

            // Bar 0 has no previous AA3, so its BBGS is left unset.
            if (i == 0) {
                continue;
            }

            double prevAA3 = data.get(i - 1).getBbgsData().getAA3();

            // BBGS keeps BB7 only while AA3 is rising, and is 0 otherwise.
            BB7 = AA3 > prevAA3 ? BB7 : 0.0;

            bbgs_data.setBBGS(BB7);
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data.size(); i++) {
                KData kData = data.get(i);
                BBGS_Data bbgs_data = kData.getBbgsData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(
                        kData.getTime() +
                                " AA1：" + bbgs_data.getAA1() +
                                " AA2：" + bbgs_data.getAA2() +
                                " AA3：" + bbgs_data.getAA3() +
                                " AA4：" + bbgs_data.isAA4() +
                                "\n")
                        .append(
                                kData.getTime() +
                                        " AA5：" + bbgs_data.getAA5() +
                                        " AA6：" + bbgs_data.getAA6() +
                                        " AA7：" + bbgs_data.getAA7() +
                                        " AA8：" + bbgs_data.getAA8() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " AA9：" + bbgs_data.getAA9() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " BB1：" + bbgs_data.isBB1() +
                                        " BB2：" + bbgs_data.getBB2() +
                                        " BB3：" + bbgs_data.isBB3() +
                                        " BB4：" + bbgs_data.getBB4() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " BB5：" + bbgs_data.getBB5() +
                                        " BB6：" + bbgs_data.getBB6() +
                                        " BB7：" + bbgs_data.getBB7() +
                                        " BB4：" + bbgs_data.getBB4() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " 步步高升：" + bbgs_data.getBBGS() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " BB1_SUM：" + bbgs_data.getBB1_SUM() +
                                        " BB3_SUM：" + bbgs_data.getBB3_SUM() +
                                        "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }

    /**
     * Null entries add nothing to the sum but still count in the divisor. An empty or null list
     * returns 0.
     */
    protected static double MA_AA1(List<KData> data) {
        double sum = 0.0;
        if (data != null && !data.isEmpty()) {
            for (KData kData : data) {
                if (kData != null) {
                    sum += kData.getBbgsData().getAA1();
                }
            }
            sum = sum / data.size();
        }

        return sum;
    }

    /**
     * Counts the BB3 flags from index 0 through index inclusive.
     */
    protected static int SUM_BB3(List<KData> data, int index) {
        int count = 0;
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i <= index; i++) {
                KData kData = data.get(i);
                if (kData.getBbgsData().isBB3()) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Counts the BB1 flags from index 0 through index inclusive.
     */
    protected static int SUM_BB1(List<KData> data, int index) {
        int count = 0;
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i <= index; i++) {
                KData kData = data.get(i);
                if (kData.getBbgsData().isBB1()) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Walks back from index until it meets a BB1 bar, without ever checking index 0.
     */
    protected static int BARSLAST_BB1(List<KData> data, int index) {
        int count = 0;
        for (int i = index; i > 0; i--) {
            KData kData = data.get(i);
            if (kData.getBbgsData().isBB1()) {
                break;
            }
            count++;
        }
        return count;
    }

    /**
     * Counts consecutive AA4 bars backward from index and stops at the first bar without AA4.
     * Index 0 is never examined.
     */
    protected static int BARSLASTCOUNT_AA4(List<KData> data, int index) {
        int count = 0;
        for (int i = index; i > 0; i--) {
            KData kData = data.get(i);
            if (kData.getBbgsData().isAA4()) {
                count++;
                continue;
            }
            break;
        }
        return count;
    }
}
