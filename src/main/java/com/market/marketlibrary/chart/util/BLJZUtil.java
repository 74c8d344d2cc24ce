/*
 * Copies each bar's volume into BLJZ_Data. A backward pass then compares each bar's volume with
 * the previous bar's to store the ratio and the BL flag, along with 5-, 10- and 20-bar volume
 * averages. When the log switch is on, every bar's values are logged.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.BLJZ_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

public class BLJZUtil extends CommonCalcUtil {

    public static void initData(List<KData> data) {
        if (null == data || data.isEmpty()) {
            return;
        }

        int size = data.size();

        for (int i = 0; i < data.size(); i++) {
            KData kData = data.get(i);
            BLJZ_Data bljz_data = kData.getBljzData();
            // Volume is copied for every bar first, so the backward pass can read the previous
            // bar's VOLUME before that bar has been visited.
            bljz_data.setVOLUME(kData.getVolume());
        }
        for (int i = size; i > 0; i--) {
            KData kData = data.get(i - 1);
            BLJZ_Data bljz_data = kData.getBljzData();

            // The current bar is i-1 and index i-2 is the bar before it. Bar 0 has no previous
            // bar, so its BL flag and ratio stay unset.
            int preClosedPos = i - 2;
            if (preClosedPos >= 0) {
                KData kData2 = data.get(preClosedPos);
                BLJZ_Data bljz_data2 = kData2.getBljzData();
                // For example, 3000 against 1000 gives 3. A previous volume of 0 gives infinity or
                // NaN.
                double bl = bljz_data.getVOLUME() / bljz_data2.getVOLUME();//成交量比值
                // BL is set when the ratio is above 2 and the bar either closed above its open or
                // its low gapped above the previous high. For example, a ratio of 3 with open 10
                // and close 10.5 sets BL.
                boolean BL = (bl > 2 &&
                        (kData.getClosePrice() > kData.getOpenPrice()) ||
                        (bl > 2 && kData.getMinPrice() > kData2.getMaxPrice())
                );
                bljz_data.setBL(BL);
                bljz_data.setBlValue(bl);
            }

            // Windows end at the current bar and are clipped at index 0 without a size check. For
            // example, at i=3 the MA5 window holds only 3 bars.
            List<KData> subList = data.subList(Math.max(i - 5, 0), i);
            double MA5 = MA_VOL(subList);
            bljz_data.setMA5(MA5);

            subList = data.subList(Math.max(i - 10, 0), i);
            double MA10 = MA_VOL(subList);
            bljz_data.setMA10(MA10);

            subList = data.subList(Math.max(i - 20, 0), i);
            double MA20 = MA_VOL(subList);
            bljz_data.setMA20(MA20);
        }

        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < data.size(); i++) {
                KData kData = data.get(i);
                BLJZ_Data bljz_data = kData.getBljzData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(
                        kData.getTime() +
                                " VOLUME：" + bljz_data.getVOLUME() +
                                " BL：" + bljz_data.isBL() +
                                " 倍量：" + bljz_data.getBlValue() +
                                "\n")
                        .append(
                                kData.getTime() +
                                        " MA5：" + bljz_data.getMA5() +
                                        " MA10：" + bljz_data.getMA10() +
                                        " MA20：" + bljz_data.getMA20() +
                                        "\n");
                LogUtils.e(buffer.toString());
            }
        }
    }


}
