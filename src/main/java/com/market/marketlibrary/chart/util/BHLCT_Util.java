/*
 * Computes an energy value for each bar from where the close sits relative to the bar's high-low
 * midpoint, scaled by the square root of volume. The energy is then smoothed by a 16-period EMA,
 * and that result is smoothed again by another 16-period EMA. All three values are stored in the
 * bar's BHLCT_DATA in one forward pass. When the log switch is on, each bar's prices and energies
 * are logged.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.BHLCT_DATA;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class BHLCT_Util extends CommonCalcUtil {

    /**
     * Both EMA stages use this period.
     */
    private static final int P1 = 16;//平滑能量 的指数均线 的周期

    public static void initData(List<KData> data) {
        if (null == data || data.isEmpty()) {
            return;
        }

        int size = data.size();

        double preEnergyValue = Double.NaN;
        double preEnergy1Value = Double.NaN;
        for (int i = 0; i < size; i++) {
            KData kData = data.get(i);
            BHLCT_DATA kData_data = kData.getBHLCTData();

            double H = kData.getMaxPrice();
            double L = kData.getMinPrice();
            double C = kData.getClosePrice();

            double V = kData.getVolume();//VOLUME

            double ZJ = (H + L) / 2;

            // For example, with H 11 and L 9 the midpoint ZJ is 10. A close of 10.5 gives 0.05,
            // and a volume of 400 gives a square root of 20, so the energy is 1.0. A zero midpoint
            // makes the result NaN or infinite.
            double energyValue = (C - ZJ) / ZJ * Math.sqrt(V);

            kData_data.setEnergy(energyValue);

            // preEnergyValue carries the Energy1 series and preEnergy1Value carries the Energy2
            // series, each passed back in on the next bar. Energy2 is fed the Energy1 value just
            // computed.
            double energy1Value = preEnergyValue = EMA(preEnergyValue, energyValue, P1);
            kData_data.setEnergy1(energy1Value);

            double energy2Value = preEnergy1Value = EMA(preEnergy1Value, energy1Value, P1);
            kData_data.setEnergy2(energy2Value);
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data.size(); i++) {
                KData kData = data.get(i);
                BHLCT_DATA kData_data = kData.getBHLCTData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(
                        kData.getChildTime() +
                                "\n")
                        .append(
                                kData.getTime() +
                                        " H：" + kData.getMaxPrice() +
                                        " L：" + kData.getMinPrice() +
                                        "\n")
                        .append(
                                kData.getTime() +
                                        " 能量：" + kData_data.getEnergy() +
                                        " 平滑能量：" + kData_data.getEnergy1() +
                                        " 能量惯性：" + kData_data.getEnergy2() +
                                        "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }
}
