/*
 * Computes the extra averages for this main chart, in passes that must run in order. MID, a
 * close-weighted price, is computed for every bar first. The second pass, running oldest to
 * newest, builds NIU as a 20-bar linearly weighted average of MID, then MX as the 6-bar mean of
 * NIU, which reads NIU from earlier bars. The last pass takes 30/45/60/90/120-bar close averages
 * and stores the higher and lower of three pairs: A/B from 60 and 120, E/F from 45 and 90, J/K
 * from 30 and 60. A pair is stored only when both of its windows are full.
 */
package com.market.marketlibrary.chart.util;

import com.market.marketlibrary.chart.bean.DeputyId9Data;
import com.market.marketlibrary.chart.kline.KData;

import java.util.List;

/**
 * @Description: 第九套主图自带的均线，创新型
 */
public class DeputyId09Util {
    public static void initData(List<KData> kDataList) {
        if (kDataList == null || kDataList.isEmpty())
            return;

        int dataSize = kDataList.size();
        //---------------------------------------------------------------基本数据处理
        for (int i = 0; i < dataSize; i++) {
            KData kData = kDataList.get(i);
            //MID:(3*C+L+O+H)/6;
            double mid = (3 * kData.getClosePrice() + kData.getMinPrice() + kData.getOpenPrice() + kData.getMaxPrice()) / 6;
            kData.getDeputyId9Data().setMID(mid);
        }

        //---------------------------------------------------------------基本数据处理之后的处理
        for (int i = 1; i <= dataSize; i++) {
            KData kData = kDataList.get(i - 1);
            DeputyId9Data deputyId9Data = kData.getDeputyId9Data();
            // NIU: MID of the last 20 bars weighted 20 (current) down to 1, divided by 210
            List<KData> niuList = kDataList.subList(Math.max(i - 19, 0), i);
            // Only full 19-bar windows ending at the current bar go on, so the first 18 bars are
            // skipped.
            if (niuList.size() != 19)
                continue;
            double niu = 0;
            int niuSize = niuList.size();
            // The 19 bars in the window get weights 20 down to 2, with the current bar weighted
            // 20.
            int niuX = 20;
            for (int j = niuSize; j > 0; j--) {
                niu += niuX * niuList.get(j - 1).getDeputyId9Data().getMID();
                niuX -= 1;
            }
            int niuIndex = i - 20;
            // The bar just before the window takes weight 1 and must exist. That requires i >= 20,
            // so NIU starts at index 19.
            if (niuIndex < 0)
                continue;
            niu += REF(kDataList, niuIndex);
            // The weights 20 + 19 + ... + 1 sum to 210, so dividing by 210 yields the weighted
            // mean.
            niu = niu / 210;
            deputyId9Data.setNIU(niu);

            // MX: average NIU of the last 6 bars
            List<KData> mxList = kDataList.subList(Math.max(i - 6, 0), i);
            double mx = MA_NIU(mxList);
            deputyId9Data.setMX(mx);
        }
        //---------------------------------------------------------------均线计算
        for (int i = dataSize; i > 0; i--) {
            KData kData = kDataList.get(i - 1);
            DeputyId9Data deputyId9Data = kData.getDeputyId9Data();

            // NaN marks a window that is not full. A pair is stored only when both of its averages
            // are real.
            double ma30 = Double.NaN;
            double ma45 = Double.NaN;
            double ma60 = Double.NaN;
            double ma90 = Double.NaN;
            double ma120 = Double.NaN;

            List<KData> subList30 = kDataList.subList(Math.max(i - 30, 0), i);
            if (subList30.size() == 30) ma30 = MA_C(subList30);
            List<KData> subList45 = kDataList.subList(Math.max(i - 45, 0), i);
            if (subList45.size() == 45) ma45 = MA_C(subList45);
            List<KData> subList60 = kDataList.subList(Math.max(i - 60, 0), i);
            if (subList60.size() == 60) ma60 = MA_C(subList60);
            List<KData> subList90 = kDataList.subList(Math.max(i - 90, 0), i);
            if (subList90.size() == 90) ma90 = MA_C(subList90);
            List<KData> subList120 = kDataList.subList(Math.max(i - 120, 0), i);
            if (subList120.size() == 120) ma120 = MA_C(subList120);

            if (!Double.isNaN(ma60) && !Double.isNaN(ma120)) {
                double A = Math.max(ma60, ma120);
                deputyId9Data.setA(A);
                double B = Math.min(ma60, ma120);
                deputyId9Data.setB(B);
            }

            if (!Double.isNaN(ma45) && !Double.isNaN(ma90)) {
                double E = Math.max(ma45, ma90);
                deputyId9Data.setE(E);
                double F = Math.min(ma45, ma90);
                deputyId9Data.setF(F);
            }

            if (!Double.isNaN(ma30) && !Double.isNaN(ma60)) {
                double J = Math.max(ma30, ma60);
                deputyId9Data.setJ(J);
                double K = Math.min(ma30, ma60);
                deputyId9Data.setK(K);
            }

        }
    }

    private static double REF(List<KData> kDataList, int pos) {
        // Reads MID at pos, clamped to 0.
        return kDataList.get(Math.max(pos, 0)).getDeputyId9Data().getMID();
    }

    /**
     * Skips NaN NIU values but still divides by the full list size. Example: six bars with two NaN
     * values give the sum of four divided by 6. An empty list returns 0.
     */
    private static double MA_NIU(List<KData> niuList) {
        double n = 0;
        if (niuList != null && !niuList.isEmpty()) {
            for (KData data : niuList) {
                DeputyId9Data deputyId9Data = data.getDeputyId9Data();
                if (data == null || Double.isNaN(deputyId9Data.getNIU()))
                    continue;
                n += deputyId9Data.getNIU();
            }
            n /= niuList.size();
        }
        return n;
    }

    /**
     * Mean close of the window. Null entries are skipped but still counted in the divisor, and an
     * empty list returns 0.
     */
    private static double MA_C(List<KData> ma) {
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
