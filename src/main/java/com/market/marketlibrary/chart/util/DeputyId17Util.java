/*
 * Scores each bar's trend as BD by summing five ±10 terms. Three terms test the close against its
 * 5-, 10- and 20-bar close averages, and two test whether the 5 average is above the 10 and the 10
 * above the 20. BD can therefore only be -50, -30, -10, 10, 30 or 50. A second pass copies BD into
 * bdCanvas. Every bar's averages and score are logged without checking the log switch.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

/**
 * @Description: type:17 主副图：风向标
 */
public class DeputyId17Util {
    private static final int P1 = 0;

    public static void initData(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty())
            return;

        int dataSize = kDataList.size();
        for (int j = dataSize; j > 0; j--) {
            // Windows clamp at the list start, so early bars average fewer closes. Example: j=3
            // averages 3 bars for all three means.
            int big5Index = Math.max(j - 5, 0);
            int big10Index = Math.max(j - 10, 0);
            int big20Index = Math.max(j - 20, 0);
            KData kData = kDataList.get(j - 1);
            double five = MA(kDataList.subList(big5Index, j));
            double ten = MA(kDataList.subList(big10Index, j));
            double two = MA(kDataList.subList(big20Index, j));
            int bd = 0;
            // Example: close above all three averages and MA5 above MA10, but MA10 below MA20,
            // gives 40 - 10 = 30.
            bd += (kData.getClosePrice() > five) ? 10 : -10;
            bd += (kData.getClosePrice() > ten) ? 10 : -10;
            bd += (kData.getClosePrice() > two) ? 10 : -10;
            bd += (five > ten) ? 10 : -10;
            bd += (ten > two) ? 10 : -10;
            kData.getDeputyId17Data().setBd(bd);
            kData.getDeputyId17Data().setCanvas(true);
            LogUtils.e(kData.getTime() + "  ma5:" + five + "  ma10:" + ten + "  ma20:" + two + "  BD:" + bd);
        }

        // bdCanvas is filled only after every bar has its BD.
        for (int j = 0; j < dataSize; j++) {
            KData kData = kDataList.get(j);
            kData.getDeputyId17Data().setBdCanvas(kData.getDeputyId17Data().getBd());
        }

    }

    /**
     * Mean close of the list. Null entries are skipped but still counted in the divisor, and an
     * empty list gives 0.
     */
    private static double MA(List<KData> ma) {
        double ma_ = 0;
        if (ma != null && !ma.isEmpty()) {
            for (KData data : ma) {
                if (data == null)
                    continue;
                ma_ += data.getClosePrice();
            }
            ma_ /= ma.size();
        }
        return ma_;
    }
}
