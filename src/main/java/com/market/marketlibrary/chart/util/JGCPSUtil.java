/*
 * Builds the JGCPS indicator values on each bar's JGCPS_Data in several passes over one bar list,
 * each pass reading what an earlier pass stored. The first pass blends running 10- and 20-period
 * EMAs of the close into SWL. The second turns five-bar volume against liutong into a per-bar MAX
 * weight. The third feeds EMA20 and MAX into DMA to get SWS and sets the trend. The last records
 * highs and lows of earlier closes and a chain of zig-zag flags that each depend on the previous
 * bar's flags, so bars must be processed in ascending order.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.JGCPS_Data;
import com.market.marketlibrary.chart.bean.base.TrendBean;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.math.BigDecimal;
import java.util.List;

public class JGCPSUtil extends CommonCalcUtil {

    /**
     * Mutates the JGCPS_Data of every bar in place and returns nothing; kDatas must be oldest
     * first, because every EMA, DMA and flag chain carries state from bar i-1 to bar i.
     */
    public static void initData(List<KData> kDatas, BigDecimal liutong) {

        if (kDatas == null || kDatas.isEmpty())
            return;
        // liutong is the divisor in the MAX step, so a null or zero value ends the call before any
        // bar is changed.
        if (liutong == null || liutong.equals(BigDecimal.ZERO)
                || liutong.equals(BigDecimal.valueOf(0L)) || liutong.equals(BigDecimal.valueOf(0D)))
            return;
        BigDecimal ONE = BigDecimal.valueOf(1L);
        int length = kDatas.size();

        // NaN is the starting accumulator handed to EMA for the first bar; each later call feeds
        // back the value returned for the bar before.
        double ema10 = Double.NaN;
        double ema20 = Double.NaN;
        for (int i = 0; i < kDatas.size(); i++) {
            KData kData = kDatas.get(i);
            JGCPS_Data jgcpsData = kData.getJgcpsData();
            double closePrice = kData.getClosePrice();
            ema10 = EMA(ema10, closePrice, 10);
            jgcpsData.setEma10(ema10);

            ema20 = EMA(ema20, closePrice, 20);
            jgcpsData.setEma20(ema20);

            // SWL weights the fast average 70% and the slow one 30%, e.g. ema10 = 10 and ema20 =
            // 20 give (70 + 60) / 10 = 13.
            double SWL = (ema10 * 7 + ema20 * 3) / 10;
            jgcpsData.setSWL(SWL);
        }

        // Each bar's MAX depends only on its own volume window, so walking from the last bar back
        // to the first gives the same result as a forward walk; i is one past the bar's index.
        for (int i = length; i > 0; i--) {
            KData kData = kDatas.get(i - 1);
            // The window holds up to five bars ending at this one, fewer near the start of the
            // list.
            List<KData> subDatas = kDatas.subList(Math.max(i - 5, 0), i);
            BigDecimal sum_vol = SUM_VOL(subDatas);
            // MAX is five-bar volume as a percentage of three times liutong, e.g. a volume sum of
            // 600 with liutong 100 gives 600 / 300 * 100 = 200; the quotient keeps 10 decimals
            // rounded half up.
            double MAX = sum_vol.divide(liutong.multiply(new BigDecimal(3)), 10, BigDecimal.ROUND_HALF_UP)
                    .multiply(new BigDecimal(100)).doubleValue();
            // Flooring at 1 keeps the DMA weight of the next pass from falling below 1.
            MAX = Math.max(1, MAX);
            kData.getJgcpsData().setMAX(MAX);
        }
        double SWS = Double.NaN;
        for (int i = 0; i < kDatas.size(); i++) {
            KData kData = kDatas.get(i);
            JGCPS_Data jgcpsData = kData.getJgcpsData();

            // SWS needs MAX from the previous pass, so this loop must stay after it; the SWS
            // returned here becomes the carried value for the next bar, and a tie with SWL counts
            // as UP.
            SWS = DMA(SWS, jgcpsData.getEma20(), jgcpsData.getMAX());
            jgcpsData.setSWS(SWS);

            if (jgcpsData.getSWL() >= jgcpsData.getSWS())
                jgcpsData.setTrend(TrendBean.UP);
            else
                jgcpsData.setTrend(TrendBean.DOWN);
        }


        for (int i = 0; i < kDatas.size(); i++) {

            KData kData = kDatas.get(i);
            JGCPS_Data jgcpsData = kData.getJgcpsData();
            // The window covers the two bars before this one and excludes the current bar; for bar
            // 0 it is empty and for bar 1 it holds one bar.
            List<KData> subDatas = kDatas.subList(Math.max(i - 2, 0), i);
            double JRH = HHV_Close_Price(subDatas);
            double JRL = LLV_Close_Price(subDatas);


            jgcpsData.setJRH(JRH);
            jgcpsData.setJRL(JRL);


            // YTSL counts the close three times against one each of low, open and high, e.g. close
            // 10, low 9, open 9.5, high 11 give 59.5 / 6 ≈ 9.917.
            double YTSL = (kData.getClosePrice() * 3 + kData.getMinPrice() + kData.getOpenPrice() + kData.getMaxPrice()) / 6;
            jgcpsData.setYTSL(YTSL);
            // The flags compare against the two previous closes, so bars 0 and 1 are skipped and
            // their flags are not assigned in this method.
            if (i > 1) {
                double lastTsl = kData.getClosePrice();
                KData prevKData = kDatas.get(i - 1);
                KData lastKData = kDatas.get(i - 2);
                JGCPS_Data prevGdjgpsData = prevKData.getJgcpsData();
                JGCPS_Data lastGdjgpsData = lastKData.getJgcpsData();

                // Each state continues the previous bar's state while the close keeps zig-zagging between the last two closes
                boolean var1 = lastTsl > prevKData.getClosePrice() && lastTsl > lastKData.getClosePrice();
                boolean var2 = prevGdjgpsData.isVAR1() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var3 = prevGdjgpsData.isVAR2() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var4 = prevGdjgpsData.isVAR3() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var5 = prevGdjgpsData.isVAR4() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var6 = prevGdjgpsData.isVAR5() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var7 = prevGdjgpsData.isVAR6() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var8 = prevGdjgpsData.isVAR7() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var9 = prevGdjgpsData.isVAR8() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var10 = prevGdjgpsData.isVAR9() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var11 = prevGdjgpsData.isVARA() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var12 = prevGdjgpsData.isVARB() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();


                // var13 opens the falling chain the way var1 opens the rising one, with the close
                // below both previous closes; var14 to var24 then continue it from the previous
                // bar's flags.
                boolean var13 = lastTsl < prevKData.getClosePrice() && lastTsl < lastKData.getClosePrice();
                boolean var14 = prevGdjgpsData.isVARD() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var15 = prevGdjgpsData.isVARE() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var16 = prevGdjgpsData.isVARF() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var17 = prevGdjgpsData.isVAR10() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var18 = prevGdjgpsData.isVAR11() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var19 = prevGdjgpsData.isVAR12() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var20 = prevGdjgpsData.isVAR13() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var21 = prevGdjgpsData.isVAR14() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var22 = prevGdjgpsData.isVAR15() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();
                boolean var23 = prevGdjgpsData.isVAR16() && lastTsl <= prevKData.getClosePrice() && lastTsl >= lastKData.getClosePrice();
                boolean var24 = prevGdjgpsData.isVAR17() && lastTsl >= prevKData.getClosePrice() && lastTsl <= lastKData.getClosePrice();

                // Field suffixes count in hexadecimal, so varN goes to the field numbered N in
                // base 16: var10 to VARA, var16 to VAR10, var24 to VAR18, and each chained varN
                // reads the previous bar's field for N minus 1.
                jgcpsData.setVAR1(var1);
                jgcpsData.setVAR2(var2);
                jgcpsData.setVAR3(var3);
                jgcpsData.setVAR4(var4);
                jgcpsData.setVAR5(var5);
                jgcpsData.setVAR6(var6);
                jgcpsData.setVAR7(var7);
                jgcpsData.setVAR8(var8);
                jgcpsData.setVAR9(var9);
                jgcpsData.setVARA(var10);
                jgcpsData.setVARB(var11);
                jgcpsData.setVARC(var12);
                jgcpsData.setVARD(var13);
                jgcpsData.setVARE(var14);
                jgcpsData.setVARF(var15);
                jgcpsData.setVAR10(var16);
                jgcpsData.setVAR11(var17);
                jgcpsData.setVAR12(var18);
                jgcpsData.setVAR13(var19);
                jgcpsData.setVAR14(var20);
                jgcpsData.setVAR15(var21);
                jgcpsData.setVAR16(var22);
                jgcpsData.setVAR17(var23);
                jgcpsData.setVAR18(var24);

                // VAR19 is set when the previous bar sat anywhere in the falling chain (VARD
                // through VAR18) and this bar's close breaks above both previous closes.
                boolean VAR19 = (prevGdjgpsData.isVARD() || prevGdjgpsData.isVARE() || prevGdjgpsData.isVARF()
                        || prevGdjgpsData.isVAR10() || prevGdjgpsData.isVAR11() || prevGdjgpsData.isVAR12()
                        || prevGdjgpsData.isVAR13() || prevGdjgpsData.isVAR14() || prevGdjgpsData.isVAR15()
                        || prevGdjgpsData.isVAR16()
                        || prevGdjgpsData.isVAR17() || prevGdjgpsData.isVAR18()) && var1;

                // VAR1A is the mirror: the previous bar was in the rising chain (VAR1 through
                // VARC) and this bar's close drops below both previous closes.
                boolean VAR1A = (prevGdjgpsData.isVAR1() || prevGdjgpsData.isVAR2() || prevGdjgpsData.isVAR3()
                        || prevGdjgpsData.isVAR4() || prevGdjgpsData.isVAR5() || prevGdjgpsData.isVAR6()
                        || prevGdjgpsData.isVAR7() || prevGdjgpsData.isVAR8() || prevGdjgpsData.isVAR9()
                        || prevGdjgpsData.isVARA() || prevGdjgpsData.isVARB() || prevGdjgpsData.isVARC())
                        && var13;

                jgcpsData.setVAR1A(VAR1A);
                jgcpsData.setVAR19(VAR19);
            }

        }

        // The dump runs only when LogUtils logging is switched on and writes nothing back to the
        // bars.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < kDatas.size(); i++) {
                KData ggcData = kDatas.get(i);
                JGCPS_Data jgcpsData = ggcData.getJgcpsData();
                StringBuffer buffer = new StringBuffer()
                        .append(ggcData.getTime() + " SWL：" + jgcpsData.getSWL() + " SWS：" + jgcpsData.getSWS() + " MAX：" + jgcpsData.getMAX() + "\n")
                        .append(ggcData.getTime() + " JRL：" + jgcpsData.getJRL() + " JRH：" + jgcpsData.getJRH() + " 趋势：" + jgcpsData.getTrend() + "\n");
                LogUtils.e(buffer.toString());
            }
        }


    }

}
