/*
 * Computes cost-line values from price, volume and trade amount with BigDecimal arithmetic and
 * writes them onto each bar. initData keeps a running average of closes, weighted by each bar's
 * volume relative to LTCV. initData2 derives a per-bar average trade price, a smoothed mid-term
 * price and, for a nonzero LTCV, a long-term line recursed with weights from each bar's JczlxData.
 * Both walk the bars oldest first and log every bar.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.kline.KData;

import java.math.BigDecimal;
import java.util.List;

public class JCZLX_Util {

    private static final int DATA_0 = 0;
    private static final int DATA_34 = 34;


    public static void initData(List<KData> data, BigDecimal LTCV) {
        // BigDecimal.equals compares scale as well as value, so zero is checked in more than one
        // form.
        if (data == null || data.isEmpty() || LTCV == null || LTCV.equals(BigDecimal.ZERO) || LTCV.equals(BigDecimal.valueOf(0)) || LTCV.equals(BigDecimal.valueOf(0.0))) {
            return;
        }

        BigDecimal bigDecimal1 = BigDecimal.valueOf(1);
        // a is LTCV / 100 rounded half-up to a whole number; an LTCV under 50 rounds it to zero,
        // and the division below then throws ArithmeticException.
        BigDecimal a = LTCV.divide(BigDecimal.valueOf(100), 0, 4);
        int endIndex = data.size();
        // Seeding Y with the first close makes the first step return that close unchanged.
        BigDecimal Y = BigDecimal.valueOf(data.get(0).getClosePrice());

        for (int i = 0; i < endIndex; i++) {
            KData kData = data.get(i);

            BigDecimal PI = BigDecimal.valueOf(kData.getClosePrice());
            BigDecimal VOLi = BigDecimal.valueOf(kData.getVolume());
            // PVi is the bar's volume relative to a, rounded half-up to 30 places; it is the
            // weight given to the new close.
            BigDecimal PVi = VOLi.divide(a, 30, 4);
            // Y = PVi*close + (1-PVi)*Y, kept at 10 places; e.g. a=100, volume 5, close 11 and
            // previous Y 10 give PVi=0.05 and Y=0.55+9.5=10.05.
            Y = (PVi.multiply(PI).add(bigDecimal1.subtract(PVi).multiply(Y))).setScale(10, 4);

            kData.setJczlxData1(Y.doubleValue());

            LogUtils.e(kData.getTime() + "   y:" + Y);


        }
    }


    public static void initData2(List<KData> data, BigDecimal LTCV) {
        if (data == null || data.isEmpty()) {
            return;
        }

        int endIndex = data.size();

        BigDecimal bigDecimal100 = BigDecimal.valueOf(100);
        BigDecimal bigDecimal001 = BigDecimal.valueOf(0.01);
        BigDecimal bigDecimal1 = BigDecimal.valueOf(1);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(2);
        BigDecimal bigDecimal33 = BigDecimal.valueOf(33);
        BigDecimal bigDecimal35 = BigDecimal.valueOf(35);


        {
            BigDecimal MAD1 = null;
            BigDecimal MAD2 = null;

            for (int i = 0; i < endIndex; i++) {
                KData kData = data.get(i);
                BigDecimal TRD = new BigDecimal(kData.getTradeMoney());
                BigDecimal VOL = new BigDecimal(kData.getVolume());
                // Trade amount per unit of volume, times 0.01; a zero volume makes the division
                // throw ArithmeticException.
                BigDecimal CYC = TRD.divide(VOL, 20, 4).multiply(bigDecimal001).setScale(20, 4);
                kData.getJczlxData().setCyc(CYC.doubleValue());

                // Both averages start from the first bar's raw values.
                if (MAD1 == null) {
                    MAD1 = TRD;
                } else {
                    // Each step keeps 33/35 of the old value and adds 2/35 of the new one, the
                    // 2/(N+1) weight for N=34; MAD1 is rounded half-up to a whole number while
                    // MAD2 keeps 20 places.
                    MAD1 = bigDecimal2.multiply(TRD).add(bigDecimal33.multiply(MAD1)).divide(bigDecimal35, 0, 4);
                }
                if (MAD2 == null) {
                    MAD2 = VOL;
                } else {
                    MAD2 = bigDecimal2.multiply(VOL).add(bigDecimal33.multiply(MAD2)).divide(bigDecimal35, 20, 4);
                }
                // Mid-term value is smoothed amount over smoothed volume, scaled by 0.01 like CYC.
                BigDecimal LTC = MAD1.divide(MAD2, 20, 4).multiply(bigDecimal001).setScale(20, 4);
                kData.getJczlxData().setMetaphase(LTC.doubleValue());

            }
        }


        BigDecimal Y = null;
        // The long-term line runs only for a nonzero LTCV; otherwise only CYC and the mid-term
        // value are stored.
        if (LTCV != null && !LTCV.equals(BigDecimal.ZERO) && !LTCV.equals(BigDecimal.valueOf(0)) && !LTCV.equals(BigDecimal.valueOf(0.0))) {
            for (int i = 0; i < endIndex; i++) {
                KData kData = data.get(i);
                BigDecimal TRDi = new BigDecimal(kData.getTradeMoney());
                BigDecimal VOLi = new BigDecimal(kData.getVolume());
                // The per-bar price and the volume share of LTCV, each divided by 100, go to
                // setDma; the X and A read back below come from that bar's data.
                BigDecimal PIVi = TRDi.divide(bigDecimal100.multiply(VOLi), 20, 4);
                BigDecimal QVOL = VOLi.divide(bigDecimal100.multiply(LTCV), 20, 4);
                kData.getJczlxData().setDma(PIVi, QVOL);
            }

            for (int i = 0; i < endIndex; i++) {
                KData kData = data.get(i);
                // Y is seeded with the first bar's mid-term value; each later bar applies Y = A*X
                // + (1-A)*Y, kept at 20 places.
                if (Y == null) {
                    Y = BigDecimal.valueOf(kData.getJczlxData().getMetaphase());
                } else {
                    BigDecimal X = kData.getJczlxData().getX();
                    BigDecimal A = kData.getJczlxData().getA();
                    Y = A.multiply(X).add(bigDecimal1.subtract(A).multiply(Y)).setScale(20, 4);
                }

                kData.getJczlxData().setDma(Y.doubleValue());

                LogUtils.e(data.get(i).getTime() + "   cyc:" + kData.getJczlxData().getCyc() +
                        "   中期:" + kData.getJczlxData().getMetaphase() +
                        "   长期:" + Y
                );


            }
        }


    }

}
