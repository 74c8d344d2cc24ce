/*
 * Computes per-bar values for a list of K-line bars and stores them in each bar's HJK_Data. One
 * pass builds RSV over 13 bars, and the next smooths it into K1 and D1 with integer forms whose
 * sum and bar-to-bar change are kept. Another pass calls WINNER at 0.9, 1.0 and 1.1 times each
 * close to derive two EMA-smoothed values, ZLCM and SHCM, and their percentage shares. The last
 * pass sets seven boolean flags by comparing each bar with the previous one. The passes run in
 * order because each reads what the earlier one stored.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.HJK_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

public class HJKUtil extends CommonCalcUtil {

    /***
     *
     * @param bigDecima 精度
     */
    public static void initData(List<KData> mKDataList, BigDecimal bigDecima) {
        // Null or empty lists are ignored.
        if (mKDataList == null || mKDataList.isEmpty()) {
            return;
        }
        // A zero precision returns before anything is written; the value is otherwise passed
        // through unchanged to every WINNER call.
        if (bigDecima.doubleValue() == 0)
            return;
        double precision = bigDecima.doubleValue();
        final int N = 13;
        final int size = mKDataList.size();
        KData kData;
        HJK_Data hjkData;
        for (int i = size; i > 0; i--) {
            kData = mKDataList.get(i - 1);
            hjkData = kData.getHjkData();
            // The window is the current bar plus up to 12 before it, e.g. i = 5 gives bars 0..4
            // and i = 20 gives bars 7..19.
            final List<KData> KDataN1 = mKDataList.subList(Math.max(i - N, 0), i);
            double CLOSE = kData.getClosePrice();
            double LLV_low = LLV_Low_Price(KDataN1);
            double HHV_high = HHV_High_Price(KDataN1);
            double RSV = ((CLOSE - LLV_low) / (HHV_high - LLV_low)) * 100;
            hjkData.setRSV(RSV);
        }
        final int N3 = 3;
        double K1_before = Double.NaN;
        double D1_before = Double.NaN;
        for (int i = 0; i < mKDataList.size(); i++) {
            hjkData = mKDataList.get(i).getHjkData();
            double RSV = hjkData.getRSV();
            // K1 smooths RSV over 3 and D1 smooths K1 over 3, each seeded with NaN on bar 0.
            double K1 = SMA(K1_before, RSV, N3);
            K1_before = K1;
            hjkData.setK1(K1);
            // The cast truncates toward zero, e.g. 57.9 becomes 57 and -3.7 becomes -3.
            int KK = (int) K1;
            hjkData.setKK(KK);

            double D1 = SMA(D1_before, K1, N3);
            D1_before = D1;
            hjkData.setD1(D1);
            int DD = (int) D1;
            hjkData.setDD(DD);

            int TFXXS = KK + DD;
            hjkData.setTFXXS(TFXXS);
            if (i != 0) {
                HJK_Data sh_data = mKDataList.get(i - 1).getHjkData();
                int Y = hjkData.getTFXXS();
                int Y1 = sh_data.getTFXXS();
                // TGLXS is the change of KK + DD from the previous bar; bar 0 has none.
                int TGLXS = Y - Y1;
                hjkData.setTGLXS(TGLXS);
            }

        }

        final int TNUM2 = 80;
        final int TNUM1 = 70;
        double SHCM_before = Double.NaN;
        double ZLJJ_before = Double.NaN;
        double ZLCM_before = Double.NaN;
        for (int i = 0; i < mKDataList.size(); i++) {
            kData = mKDataList.get(i);
            hjkData = kData.getHjkData();
            double CLOSE = kData.getClosePrice();

            double CLOSE90 = 0.9 * CLOSE;
            // WINNER receives the whole list and the bar index, so the value can depend on all
            // bars up to and including i.
            double PNumber = WINNER(mKDataList, i, CLOSE90, precision);
            double CLOSE110 = 1.1 * CLOSE;
            double qqq1 = WINNER(mKDataList, i, CLOSE110, precision);
            double ZLCM = WINNER(mKDataList, i, CLOSE, precision) * TNUM1;
            ZLCM = EMA(ZLCM_before, ZLCM, 3);
            ZLCM_before = ZLCM;
            hjkData.setZLCM(ZLCM);

            // SHCM smooths, over 3, the gap between the 1.1× and 0.9× results scaled by 80; ZLCM
            // smooths the 1.0× result scaled by 70.
            double SHCM = EMA(SHCM_before, (qqq1 - PNumber) * TNUM2, 3);
            SHCM_before = SHCM;
            hjkData.setSHCM(SHCM);

            double ZLCM_SHCM = ZLCM + SHCM;
            // ZSHTL and ZZLKP are the percentage shares of SHCM and ZLCM in their sum, so they
            // total 100, e.g. ZLCM 30 and SHCM 10 give 75 and 25.
            double ZSHTL = (SHCM / ZLCM_SHCM) * 100;
            hjkData.setZSHTL(ZSHTL);

            double ZZLKP = (ZLCM / ZLCM_SHCM) * 100;
            hjkData.setZZLKP(ZZLKP);
            // ZZLJJ is a 55-period EMA of ZZLKP, and HJK is a plain copy of ZZLKP.
            double ZZLJJ = EMA(ZLJJ_before, ZZLKP, 55);
            ZLJJ_before = ZZLJJ;
            hjkData.setZZLJJ(ZZLJJ);

            double HJK = ZZLKP;
            hjkData.setHJK(HJK);
        }
        for (int i = 0; i < mKDataList.size(); i++) {
            hjkData = mKDataList.get(i).getHjkData();
            if (i != 0) {
                double ZZLKP = hjkData.getZZLKP();
                double ZZLJJ = hjkData.getZZLJJ();
                HJK_Data sh_data = mKDataList.get(i - 1).getHjkData();
                double ZZLKP_sh = sh_data.getZZLKP();
                double ZZLJJ_sh = sh_data.getZZLJJ();
                // VAR1 to VAR4 split by whether ZZLKP rose from the previous bar and whether it is
                // above or below 20; exactly 20 leaves all four false.
                boolean IF1 = ZZLKP > ZZLKP_sh && ZZLKP > 20;
                hjkData.setVAR1(IF1);
                boolean IF2 = ZZLKP <= ZZLKP_sh && ZZLKP > 20;
                hjkData.setVAR2(IF2);
                boolean IF3 = ZZLKP > ZZLKP_sh && ZZLKP < 20;
                hjkData.setVAR3(IF3);
                boolean IF4 = ZZLKP <= ZZLKP_sh && ZZLKP < 20;
                hjkData.setVAR4(IF4);
                boolean IF5 = ZZLJJ > ZZLJJ_sh;
                hjkData.setVAR5(IF5);
                boolean IF6 = ZZLKP > ZZLJJ && ZZLJJ > 50;
                hjkData.setVAR6(IF6);
                boolean IF7 = ZZLKP > ZZLJJ && ZZLJJ < 50 && ZZLKP > 50 && ZZLJJ > ZZLJJ_sh;
                hjkData.setVAR7(IF7);
            }
        }
        // With logging on, every bar's fields are written at error level.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < mKDataList.size(); i++) {
                KData kLineBean = mKDataList.get(i);
                HJK_Data hjk = kLineBean.getHjkData();
                StringBuffer sb = new StringBuffer();
                sb.append(kLineBean.getTime() + " RSV：" + hjk.getRSV()
                        + " K1：" + hjk.getK1()
                        + " D1：" + hjk.getD1() + "\n");
                sb.append(kLineBean.getTime() + " KK：" + hjk.getKK()
                        + " DD：" + hjk.getDD()
                        + " TFXXS：" + hjk.getTFXXS()
                        + " TGLXS：" + hjk.getTGLXS() + "\n");
                sb.append(kLineBean.getTime() + " ZSHTL：" + hjk.getZSHTL()
                        + " ZZLKP：" + hjk.getZZLKP()
                        + " ZZLJJ：" + hjk.getZZLJJ()
                        + " 黄金坑：" + hjk.getHJK() + "\n");
                sb.append(kLineBean.getTime() + " VAR1：" + hjk.isVAR1()
                        + " VAR2：" + hjk.isVAR2()
                        + " VAR3：" + hjk.isVAR3()
                        + " VAR4：" + hjk.isVAR4()
                        + " VAR5：" + hjk.isVAR5()
                        + " VAR6：" + hjk.isVAR6()
                        + " VAR7：" + hjk.isVAR7() + "\n");

                LogUtils.e(sb.toString());
            }
        }

    }

}
