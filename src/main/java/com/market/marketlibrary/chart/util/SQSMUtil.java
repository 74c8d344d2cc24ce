/*
 * Computes a combined "resonance" signal for a list of K-line bars and writes every intermediate
 * value and flag into the SQSM_Data object each bar returns from getSqsmData. initData runs its
 * passes over the same list in a fixed order: rolling highs, lows and moving averages first; then
 * recursive EMA/SMA indicators whose state lives in local variables carried from bar to bar; then
 * price and volume filters; then two passes that thin out repeated signals; and finally the GZ
 * flag, which combines them. Later passes read fields stored by earlier ones, so the passes cannot
 * be reordered. The helper methods scan stored fields over a range of bars.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.SQSM_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * Only static methods; MA, MA_VOL, EMA, SMA, LLV_Low_Price, HHV_High_Price and booleanToInt are
 * not defined here and come through CommonCalcUtil.
 */
public class SQSMUtil extends CommonCalcUtil {

    /**
     * Returns at once on a null or empty list. Each bar must supply a non-null SQSM_Data, and
     * results are written into it in place rather than returned.
     */
    public static void initData(List<KData> mDatas) {

        if (mDatas == null || mDatas.isEmpty()) return;

        int size = mDatas.size();
        // Runs from the last bar backwards, but each bar's values depend only on raw prices in its
        // own window, so the direction does not change the result. For bar i-1,
        // subList(max(i-N,0), i) covers that bar and up to N-1 bars before it; e.g. i=5, N=8 gives
        // bars 0..4.
        for (int i = size; i > 0; i--) {

            KData data = mDatas.get(i - 1);
            SQSM_Data item = data.getSqsmData();

            // Highest high and lowest low accept short windows, so the first bars get values from
            // fewer than 8, 13 or 34 bars.
            List<KData> subList8 = mDatas.subList(Math.max(i - 8, 0), i);
            double llvL8 = LLV_Low_Price(subList8);
            double hhvH8 = HHV_High_Price(subList8);
            item.setLlvL8(llvL8);
            item.setHhvH8(hhvH8);

            List<KData> subList13 = mDatas.subList(Math.max(i - 13, 0), i);
            double llvL13 = LLV_Low_Price(subList13);
            double hhvH13 = HHV_High_Price(subList13);
            item.setLlvL13(llvL13);
            item.setHhvH13(hhvH13);

            List<KData> subList34 = mDatas.subList(Math.max(i - 34, 0), i);
            double llvL34 = LLV_Low_Price(subList34);
            double hhvH34 = HHV_High_Price(subList34);
            item.setLlvL34(llvL34);
            item.setHhvH34(hhvH34);

            List<KData> subList3 = mDatas.subList(Math.max(i - 3, 0), i);
            // Averages are stored only when the window is full, so e.g. MA55 is set only from
            // index 54 on; earlier bars keep whatever the field already held.
            if (subList3.size() == 3) {
                double MA3 = MA(subList3);
                item.setMA3(MA3);
            }
            List<KData> subList5 = mDatas.subList(Math.max(i - 5, 0), i);
            if (subList5.size() == 5) {
                double MA5 = MA(subList5);
                item.setMA5(MA5);
                double MA5VOL = MA_VOL(subList5);
                item.setMA5VOL(MA5VOL);
            }
            List<KData> subList6 = mDatas.subList(Math.max(i - 6, 0), i);
            if (subList6.size() == 6) {
                double MA6 = MA(subList6);
                item.setMA6(MA6);
            }
            List<KData> subList10 = mDatas.subList(Math.max(i - 10, 0), i);
            if (subList10.size() == 10) {
                double MA10 = MA(subList10);
                item.setMA10(MA10);
            }
            List<KData> subList12 = mDatas.subList(Math.max(i - 12, 0), i);
            if (subList12.size() == 12) {
                double MA12 = MA(subList12);
                item.setMA12(MA12);
            }
            List<KData> subList24 = mDatas.subList(Math.max(i - 24, 0), i);
            if (subList24.size() == 24) {
                double MA24 = MA(subList24);
                item.setMA24(MA24);
            }
            List<KData> subList55 = mDatas.subList(Math.max(i - 55, 0), i);
            if (subList55.size() == 55) {
                double MA55 = MA(subList55);
                item.setMA55(MA55);
            }
        }

        // Each recursive average keeps its previous value in one of these locals, starting at NaN,
        // and every EMA/SMA call receives that prior value; bars must therefore be visited in
        // ascending order with one call per bar.
        double emaa_close8, emaa_close13;
        emaa_close8 = emaa_close13 = Double.NaN;

        double DIFF, diff_ema, dea;
        DIFF = diff_ema = dea = Double.NaN;

        double pct, k_sma, d_sma;
        pct = k_sma = d_sma = Double.NaN;

        double pct1_sma, pct2_sma;
        pct1_sma = pct2_sma = Double.NaN;

        double m_count3, count3_sma, zl_count3, sh_count3;
        m_count3 = count3_sma = zl_count3 = sh_count3 = Double.NaN;

        double zbyd1_sma, zbyd2_sma;
        zbyd1_sma = zbyd2_sma = Double.NaN;

        double p_ema5, p_ema3, lp_ema5, lp_ema3, mms;
        p_ema5 = p_ema3 = lp_ema5 = lp_ema3 = mms = Double.NaN;

        double p_ema13, p_ema8, lp_ema13, lp_ema8, mmm;
        p_ema13 = p_ema8 = lp_ema13 = lp_ema8 = mmm = Double.NaN;

        double mav_ema13, mav_ema34, sk_zdz, sk_ema5;
        mav_ema13 = mav_ema34 = sk_zdz = sk_ema5 = Double.NaN;

        double zl_ema13, sh_ema2;
        zl_ema13 = sh_ema2 = Double.NaN;

        for (int i = 0; i < size; i++) {
            KData data = mDatas.get(i);
            SQSM_Data item = data.getSqsmData();

            double close = data.getClosePrice();
            double high = data.getMaxPrice();
            double low = data.getMinPrice();

            double llvL8 = item.getLlvL8();
            double hhvH8 = item.getHhvH8();
            double llvL13 = item.getLlvL13();
            double hhvH13 = item.getHhvH13();
            double llvL34 = item.getLlvL34();
            double hhvH34 = item.getHhvH34();

            double MA3 = item.getMA3();
            double MA5 = item.getMA5();
            double MA6 = item.getMA6();
            double MA12 = item.getMA12();
            double MA24 = item.getMA24();

            //长线主力
            emaa_close8 = EMA(emaa_close8, close, 8);
            emaa_close13 = EMA(emaa_close13, close, 13);
            // DIFF is the gap between the 8- and 13-bar EMAs of the close, and DEA is the 5-bar
            // EMA of DIFF.
            DIFF = emaa_close8 - emaa_close13;
            item.setDIFF(DIFF);
            diff_ema = EMA(diff_ema, DIFF, 5);
            dea = diff_ema;
            item.setDEA(dea);
            //DIFF大于DEA
            boolean isForce = DIFF > dea;
            item.setA1(isForce);

            //计算K值
            pct = (close - llvL8) / (hhvH8 - llvL8) * 100;
            item.setZZSC1(pct);
            k_sma = k_sma = SMA(k_sma, pct, 3);
            item.setK(k_sma);
            //计算D值
            d_sma = SMA(d_sma, k_sma, 3);
            item.setD(d_sma);
            //K值大于D值
            isForce = k_sma > d_sma;
            item.setA2(isForce);

            //强弱指标柱
            if (i > 0) {
                // Needs the previous close, so it starts at the second bar. CBA1 is the 5-bar SMA
                // of up-moves divided by the 5-bar SMA of absolute moves, times 100; CBA2 uses 13
                // bars. Smoothed up-move 0.6 over absolute move 1.0 gives 60.
                KData preData = mDatas.get(i - 1);
                double preClose = preData.getClosePrice();
                item.setLC(preClose);

                double cw = close - preClose;
                double count1 = Math.max(cw, 0);
                double count2 = Math.abs(cw);
                pct1_sma = SMA(pct1_sma, count1, 5);
                pct2_sma = SMA(pct2_sma, count2, 5);
                pct = pct1_sma / pct2_sma * 100;
                item.setCBA1(pct);

                m_count3 = Math.max(cw, 0);
                count3_sma = Math.abs(cw);
                zl_count3 = SMA(zl_count3, m_count3, 13);
                sh_count3 = SMA(sh_count3, count3_sma, 13);
                pct = zl_count3 / sh_count3 * 100;
                item.setCBA2(pct);
                //CBA1大于CBA2
                isForce = pct1_sma / pct2_sma * 100 > pct;
                item.setA3(isForce);
            }

            // Distance below the 13-bar high as a negative percentage, -100 to 0: high 20, low 10,
            // close 17 gives -30.
            pct = -(hhvH13 - close) / (hhvH13 - llvL13) * 100;
            item.setZZSC(pct);
            zbyd1_sma = SMA(zbyd1_sma, pct, 3);
            item.setZBYD1(zbyd1_sma);
            zbyd2_sma = SMA(zbyd2_sma, zbyd1_sma, 3);
            item.setZBYD2(zbyd2_sma);
            //指标营地1大于指标营地2
            isForce = zbyd1_sma > zbyd2_sma;
            item.setA4(isForce);

            // BBI and A5 are set only when none of the four averages is NaN.
            if (!Double.isNaN(MA3) && !Double.isNaN(MA6) && !Double.isNaN(MA12) && !Double.isNaN(MA24)) {
                double BBI = (MA3 + MA6 + MA12 + MA24) / 4;
                item.setBBI(BBI);
                //收盘价在BBI之上
                isForce = close > BBI;
                item.setA5(isForce);
            }

            //中期波段为多还是空
            if (i > 0) {
                KData preData = mDatas.get(i - 1);
                double preClose = preData.getClosePrice();

                // MTM is the one-bar change. MMS smooths MTM by a 5-bar then a 3-bar EMA and
                // divides by the same smoothing of |MTM|, times 100, so it lies between -100 and
                // 100; MMM does the same with 13 and 8.
                double MTM = close - preClose;
                item.setMTM(MTM);
                p_ema5 = EMA(p_ema5, MTM, 5);
                p_ema3 = EMA(p_ema3, p_ema5, 3);
                lp_ema5 = EMA(lp_ema5, Math.abs(MTM), 5);
                lp_ema3 = EMA(lp_ema3, lp_ema5, 3);
                mms = p_ema3 * 100 / lp_ema3;
                item.setMMS(mms);

                p_ema13 = EMA(p_ema13, MTM, 13);
                p_ema8 = EMA(p_ema8, p_ema13, 8);
                lp_ema13 = EMA(lp_ema13, Math.abs(MTM), 13);
                lp_ema8 = EMA(lp_ema8, lp_ema13, 8);
                mmm = p_ema8 * 100 / lp_ema8;
                item.setMMM(mmm);
                //中期波段大于长期波动(多)
                isForce = mms > mmm;
                item.setA6(isForce);
            }

            // Weights the close twice: close 10, high 12, low 8 gives (20+12+8)/4 = 10.
            double mav = (close * 2 + high + low) / 4;
            item.setMAV(mav);
            mav_ema13 = EMA(mav_ema13, mav, 13);
            mav_ema34 = EMA(mav_ema34, mav, 34);
            sk_zdz = mav_ema13 - mav_ema34;
            item.setSK(sk_zdz);
            sk_ema5 = EMA(sk_ema5, sk_zdz, 5);
            item.setSD(sk_ema5);

            //空方主力与多方主力
            double kfzl = -2 * (sk_zdz - sk_ema5) * 3.8;
            item.setKFZL(kfzl);
            double dfzl = 2 * (sk_zdz - sk_ema5) * 3.8;
            item.setDFZL(dfzl);
            //多方主力大于空方主力
            isForce = dfzl > kfzl;
            item.setA7(isForce);

            // MA11 is this bar's MA5 and MA22 the previous bar's MA5 from the first pass; A8 holds
            // when MA5 did not fall.
            item.setMA11(MA5);
            if (i > 0) {
                KData preData = mDatas.get(i - 1);
                SQSM_Data preItem = preData.getSqsmData();
                double preMA22 = preItem.getMA5();
                item.setMA22(preMA22);
                isForce = preMA22 <= MA5;
                item.setA8(isForce);
            }

            // XYZ2 is fixed at 1, so ZL is the 13-bar EMA of MAV's position in the 34-bar low/high
            // range, times 100: low 8, high 16, MAV 12 gives 50 before smoothing.
            double XYZ2, XYZ3, XYZ4, XYZ5;
            XYZ2 = 1;
            XYZ3 = mav;
            XYZ4 = llvL34;
            XYZ5 = hhvH34;

            item.setXYZ2(XYZ2);
            item.setXYZ3(XYZ3);
            item.setXYZ4(XYZ4);
            item.setXYZ5(XYZ5);

            double zl = (XYZ3 - XYZ4) / (XYZ5 - XYZ4) * 100;

            zl_ema13 = EMA(zl_ema13, zl, 13);

            zl = XYZ2 * zl_ema13;
            item.setZL(zl);

            // The previous bar's ZL was stored in the previous iteration, which is why ZL is set
            // before this block. SH is a 2-bar EMA of two-thirds of the previous ZL plus one-third
            // of the current one.
            if (i > 0) {
                KData preData = mDatas.get(i - 1);
                SQSM_Data preItem = preData.getSqsmData();
                double preZL = preItem.getZL();
                sh_ema2 = EMA(sh_ema2, preZL * 0.667 + 0.333 * zl, 2);
                item.setSH(sh_ema2);
                //主力大于散户
                isForce = zl > sh_ema2;
                item.setA9(isForce);
            }

            // Reads back values stored in this or earlier iterations; on the first bar, fields
            // that are set only when i > 0 still hold whatever SQSM_Data had before.
            double preMA22 = item.getMA22();
            double sh = item.getSH();
            double count1 = item.getCBA1();
            double count2 = item.getCBA2();
            double bbi = item.getBBI();
            double mms_a = item.getMMS();
            double mmm_a = item.getMMM();

            // A10 joins the A7, A8 and A9 conditions; A10_ reverses all three with strict
            // inequalities. A11 further needs BBI to be present.
            if (!Double.isNaN(MA5) && !Double.isNaN(preMA22)) {
                item.setA10(dfzl > kfzl && preMA22 <= MA5 && zl > sh);
                item.setA10_(dfzl < kfzl && preMA22 > MA5 && zl < sh);

                if (!Double.isNaN(bbi)) {
                    //A10的条件加上DIFF、K/D、CBA、指标营地、BBI和MMS/MMM同时向多
                    isForce = dfzl > kfzl && preMA22 <= MA5 && zl > sh && DIFF > dea && k_sma > d_sma && count1 > count2 && zbyd1_sma > zbyd2_sma && close > bbi && mms_a > mmm_a;
                    item.setA11(isForce);
                }
            }
        }

        // Third pass: price and volume filters. These locals hold 1 or 0 for the latest bar
        // examined, and boo is reused as a scratch flag.
        double low_close, high_close, open_close;
        low_close = high_close = open_close = Double.NaN;

        boolean boo = false;

        for (int i = 0; i < size; i++) {
            KData data = mDatas.get(i);
            SQSM_Data item = data.getSqsmData();

            double vol = data.getVolume();
            double high = data.getMaxPrice();
            double open = data.getOpenPrice();
            double low = data.getMinPrice();
            double close = data.getClosePrice();

            double MA5VOL = item.getMA5VOL();
            double MA10 = item.getMA10();
            double MA55 = item.getMA55();

            item.setABC1(MA10);
            item.setABC2(MA55);

            // ABC3 and ABC4 mark a fall of more than 5% from the close three bars earlier, from
            // index 3 on: 100 to 94 gives 6, so true.
            if (i > 2) {
                KData preData = mDatas.get(i - 3);
                double preClose = preData.getClosePrice();
                high_close = (preClose - close) / preClose * 100 > 5 ? 1 : 0;

                boo = high_close == 1;
                item.setABC3(boo);
                item.setABC4(boo);
            }

            if (i > 0) {
                KData preData = mDatas.get(i - 1);
                double preClose = preData.getClosePrice();
                // ABC11 marks a rise of more than 5% over the previous close.
                low_close = (close - preClose) / preClose * 100 > 5 ? 1 : 0;
                item.setABC11(low_close == 1);
            }

            if (i > 4) {
                KData preData = mDatas.get(i - 5);
                double preOpen = preData.getOpenPrice();
                // ABC15 holds when the close is less than 30% above the open five bars earlier.
                open_close = (close - preOpen) / preOpen * 100 < 30 ? 1 : 0;
                item.setABC15(open_close == 1);
            }

            // ABC16 holds when volume is below 3.5 times its 5-bar average.
            if (!Double.isNaN(MA5VOL)) {
                item.setABC16(vol / MA5VOL < 3.5);
            }

            double close90 = Double.NaN;

            // ABC17 compares the close with the close 89 bars earlier, so it needs i of at least
            // 89, and holds when the rise is under 80%.
            if (i > 88) {
                KData preData = mDatas.get(i - 89);
                close90 = preData.getClosePrice();
                item.setABC17((close - close90) / close90 * 100 < 80);
            }

            // ABC20 holds when the close is less than 10% above MA55, including below it; ABC21
            // uses 30% above MA10.
            if (!Double.isNaN(MA55)) {
                item.setABC20((close - MA55) / MA55 < 0.1);
            }
            if (!Double.isNaN(MA10)) {
                item.setABC21((close - MA10) / MA10 < 0.3);
            }

            boolean abc20 = item.isABC20();
            boolean abc21 = item.isABC21();
            // Scales the joint ABC20/ABC21 flag by 0.2; COUNT_ABC22 and the last pass compare this
            // field with 0.2.
            double abc22 = booleanToInt(abc20 && abc21) * 0.2;
            item.setABC22(abc22);

            if (i > 0) {
                KData preData = mDatas.get(i - 1);
                double preHigh = preData.getMaxPrice();
                double preClose = preData.getClosePrice();
                double preVol = preData.getVolume();

                double volDiff = vol / preVol;
                // && binds tighter than ||: volume more than 1.2 times the previous bar's, with
                // either an up bar, or a gap above the previous high that closes down. Volume 130
                // after 100 gives 1.3.
                boo = volDiff > 1.2 && close > open || low > preHigh && open > close && volDiff > 1.2;
                item.setABC27(boo);

                // ABC28 holds when the close is at least 10% above the previous close and equals
                // the bar's high.
                boo = close >= preClose * 1.1 && close == high;
                item.setABC28(boo);
            }

            // The window ends at i inclusive and spans up to 10 bars; this bar's ABC22 was set
            // just above, so it is counted, and a count of 10 means all ten bars qualified.
            List<KData> subList = mDatas.subList(Math.max(i - 9, 0), i + 1);
            int count = COUNT_ABC22(subList);
            item.setCOUNT(count);
        }

        // A true ABC4 clears ABC4 on the following nine bars. Going forwards, a cleared bar is
        // already false when reached, so it clears nothing further: true at 5, 8 and 15 leaves 5
        // and 15.
        for (int i = 0; i < size; i++) {
            KData data = mDatas.get(i);
            SQSM_Data item = data.getSqsmData();
            //一次出现即可
            boolean isABC4 = item.isABC4();
            if (isABC4) {
                List<KData> subList_ABC4 = mDatas.subList(i, Math.min(i + 10, size));
                for (int j = 0; j < subList_ABC4.size(); j++) {
                    if (j == 0) continue;
                    KData data_ABC4 = subList_ABC4.get(j);
                    SQSM_Data item_ABC4 = data_ABC4.getSqsmData();
                    item_ABC4.setABC4(false);
                }
            }
        }

        for (int i = 0; i < size; i++) {
            KData data = mDatas.get(i);
            SQSM_Data item = data.getSqsmData();
            double open = data.getOpenPrice();
            double close = data.getClosePrice();

            // ABC5 is the number of bars since the latest remaining ABC4 bar, 0 on that bar. ABC6,
            // ABC7 and ABC8 take the highs two bars before, one bar before and on that bar; each
            // guard keeps its index from going negative.
            int abc5 = BARSLAST_ABC4(mDatas, i);
            item.setABC5(abc5);
            if (i > abc5 + 2 - 1) {
                KData preData = mDatas.get(i - abc5 - 2);
                item.setABC6(preData.getMaxPrice());
            }
            if (i > abc5 + 1 - 1) {
                KData preData = mDatas.get(i - abc5 - 1);
                item.setABC7(preData.getMaxPrice());
            }
            if (i > abc5) {
                KData preData = mDatas.get(i - abc5);
                item.setABC8(preData.getMaxPrice());
            }

            double maxABC6 = item.getABC6();
            double maxABC7 = item.getABC7();
            double maxABC8 = item.getABC8();
            // ABC9 is the higher of the first two highs and ABC10 of all three; Math.max gives NaN
            // if either argument is NaN, and any comparison with NaN is false.
            double max = Math.max(maxABC6, maxABC7);
            double max2 = Math.max(max, maxABC8);
            item.setABC9(max);
            item.setABC10(max2);

            // ABC12 holds when the last ABC4 bar is fewer than 150 bars back.
            boolean isForce = abc5 < 150;
            item.setABC12(isForce);

            // ABC13 holds when the open is less than 30% above ABC10.
            boolean isBold = (open - max2) / max2 * 100 < 30;
            item.setABC13(isBold);

            // The window runs from one bar before the last ABC4 bar up to and including i. It
            // takes the lowest low price in that window.
            List<KData> subList5 = mDatas.subList(Math.max(i - abc5 - 1, 0), i + 1);
            double llv = LLV_Low_Price(subList5);
            // ABC14 holds when the close is less than 50% above that lowest low.
            boolean isDrop = (close - llv) / llv * 100 < 50;
            item.setABC14(isDrop);

            boolean abc11 = item.isABC11();
            boolean abc15 = item.isABC15();
            boolean abc16 = item.isABC16();
            boolean abc17 = item.isABC17();

            // ABC18 requires ABC11 through ABC17 together; ABC19 starts as a copy and is thinned
            // in the next pass.
            isForce = abc11 && isForce && isBold && isDrop && abc15 && abc16 && abc17;
            item.setABC18(isForce);
            boo = isForce;
            item.setABC19(boo);
        }

        // Same thinning for ABC19 over 15 bars: after a true bar, the next fourteen are cleared.
        for (int i = 0; i < size; i++) {

            KData data = mDatas.get(i);
            SQSM_Data item = data.getSqsmData();
            //一次出现即可
            boolean isABC19 = item.isABC19();
            if (isABC19) {

                List<KData> subList19 = mDatas.subList(i, Math.min(i + 15, size));
                for (int j = 0; j < subList19.size(); j++) {
                    if (j == 0) continue;
                    KData data_19 = subList19.get(j);
                    SQSM_Data item_19 = data_19.getSqsmData();
                    item_19.setABC19(false);
                }
            }
        }

        // Final pass: builds GZ only from stored fields, so its indicator conditions match those
        // used for A11.
        for (int i = 0; i < size; i++) {
            KData data = mDatas.get(i);
            SQSM_Data item = data.getSqsmData();
            double close = data.getClosePrice();

            boolean isABC19 = item.isABC19();
            double abc22 = item.getABC22();
            boolean abc27 = item.isABC27();
            boolean abc28 = item.isABC28();

            double dfzl = item.getDFZL();
            double kfzl = item.getKFZL();

            double preMA22 = item.getMA22();
            double ma5 = item.getMA11();

            double zl = item.getZL();
            double sh = item.getSH();

            double ddif = item.getDIFF();
            dea = item.getDEA();
            double dk = item.getK();
            double d = item.getD();

            double count1 = item.getCBA1();
            double count2 = item.getCBA2();

            double p1_sma3 = item.getZBYD1();
            double p2_sma3 = item.getZBYD2();

            double bbi = item.getBBI();
            double mms_a = item.getMMS();
            double mmm_a = item.getMMM();

            if (i > 0) {
                KData preData = mDatas.get(i - 1);
                SQSM_Data preItem = preData.getSqsmData();
                double preABC22 = preItem.getABC22();
                double count = preItem.getCOUNT();
                boolean preABC28 = preItem.isABC28();

                // ABC23 is -0.1 when this bar fails ABC22, the previous bar passed, and the
                // previous bar's COUNT is 10, i.e. a run of at least ten qualifying bars has just
                // ended.
                double abc23 = booleanToInt(abc22 == 0 && preABC22 == 0.2 && count == 10) * -0.1;
                item.setABC23(abc23);

                boo = abc23 == -0.1;
                item.setABC24(boo);
                // ABC25 holds on such a run end or on a thinned ABC19 bar.
                boo = boo || isABC19;
                item.setABC25(boo);

                // GZ needs ABC25, the ABC27 volume condition, ABC28 on this bar but not on the
                // previous one, and every A11 condition.
                boolean isForce = boo && abc27 && abc28 && !preABC28 && dfzl > kfzl && preMA22 <= ma5 && zl > sh && ddif > dea && dk > d && count1 > count2 && p1_sma3 > p2_sma3 && close > bbi && mms_a > mmm_a;
                item.setGZ(isForce);
            }
        }

        // Only when LogUtils logging is switched on: one error-level entry per bar, with no effect
        // on the data.
        boolean logSwitch = LogUtils.getConfig().isLogSwitch();
        if (logSwitch) {
            for (int i = 0; i < mDatas.size(); i++) {
                KData data = mDatas.get(i);
                SQSM_Data item = data.getSqsmData();

                StringBuffer sb = new StringBuffer();
                boolean isForce = item.isGZ();
                sb.append(data.getTime() + " 共振：" + isForce + "\n");

                double ddif = item.getDIFF();
                dea = item.getDEA();

                sb.append(data.getTime() + " DIFF：" + ddif + " DEA：" + dea + " A3：" + item.isA3() + "\n");
                sb.append(data.getTime() + " A1：" + item.isA1() + " A2：" + item.isA2() + " A3：" + item.isA3() + "\n");
                sb.append(data.getTime() + " A4：" + item.isA4() + " A5：" + item.isA5() + " A6：" + item.isA6() + "\n");
                sb.append(data.getTime() + " MA22：" + item.getMA22() + " MA11：" + item.getMA11() + " A9：" + item.isA9() + "\n");
                sb.append(data.getTime() + " A7：" + item.isA7() + " A8：" + item.isA8() + " A9：" + item.isA9() + "\n");
                sb.append(data.getTime() + " A10：" + item.isA10() + " A10_：" + item.isA10_() + " A11：" + item.isA11() + "\n");
                sb.append(data.getTime() + " 多方主力：" + item.getDFZL() + " 空方主力：" + item.getKFZL() + " 主力：" + item.getZL() + " 散户：" + item.getSH() + "\n");
                sb.append(data.getTime() + " K：" + item.getK() + " D：" + item.getD() + " CBA1：" + item.getCBA1() + " CBA2：" + item.getCBA2() + "\n");
                sb.append(data.getTime() + " BBI：" + item.getBBI() + " BBI：" + item.getBBI() + " 指标营地1：" + item.getZBYD1() + " 指标营地2：" + item.getZBYD2() + "\n");
                sb.append(data.getTime() + " ABC4：" + item.isABC4() + " ABC5：" + item.getABC5() + " ABC3：" + item.isABC3() + " CLOSE：" + data.getClosePrice() + "\n");
                LogUtils.e(sb.toString());
            }
        }

    }

    /**
     * Counts the bars in the list whose ABC22 equals 0.2; an empty list gives 0.
     */
    protected static int COUNT_ABC22(List<KData> subList) {
        int count = 0;
        for (KData data : subList) {
            SQSM_Data item = data.getSqsmData();
            double abc22 = item.getABC22();
            if (abc22 == 0.2) count++;
        }
        return count;
    }

    /**
     * Walks back from i and returns the steps to the nearest ABC4 bar, 0 if bar i itself. The loop
     * stops at j = 1, so bar 0 is never checked, and i is returned when none is found. ABC4 at 3
     * with i = 7 gives 4.
     */
    protected static int BARSLAST_ABC4(List<KData> mDatas, int i) {
        int count = 0;
        for (int j = i; j > 0; j--) {
            KData data = mDatas.get(j);
            SQSM_Data item = data.getSqsmData();
            boolean isForce = item.isABC4();
            if (isForce) return count;
            count++;
        }
        return count;
    }

    /**
     * Smallest ABC5 in the list, or 0 for a null or empty list; it starts from the first element's
     * ABC5 and skips null entries inside the loop.
     */
    protected static double LLV_LOW_ABC5(List<KData> subList) {
        if (subList == null || subList.isEmpty()) return 0;
        double llv = subList.get(0).getSqsmData().getABC5();
        for (KData data : subList) {
            if (data != null) {
                double abc5 = data.getSqsmData().getABC5();
                llv = Math.min(abc5, llv);
            }
        }
        return llv;
    }
}
