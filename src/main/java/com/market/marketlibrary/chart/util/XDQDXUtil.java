/*
 * Compares a stock's move with a matched index: GG and DP are the 21-bar percentage changes of the
 * stock close and the index close, and QRZ is a 7-period EMA of their difference. A first pass
 * copies the index close onto each bar by matching time. The second pass runs oldest first,
 * computing the changes and advancing the single running EMA.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.XDQDX_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 小道强道向
 */

public class XDQDXUtil extends CommonCalcUtil {

    public static void initData(List<KData> dataList, List<KData> indexList) {
        if (null == dataList || dataList.isEmpty()) {
            return;
        }

        int size = dataList.size();

        //给没有指数收盘价的K线填充收盘价格数据
        if (indexList != null) {
            for (int i = 0; i < size; i++) {
                KData kData = dataList.get(i);
                final XDQDX_Data data = kData.getXdqdxData();
                // The initFinish flag makes a matched bar skip the lookup on later calls;
                // unmatched bars stay unfinished and are retried.
                if (!data.isInitFinish()) {
                    KData result = findIndexKDataByTime(indexList, kData.getOrginTime());
                    if (result != null) {
                        data.setIndex_ClosePrice(result.getClosePrice());
                        data.setInitFinish(true);
                    }
                }
            }
        }

        double QRZ_1 = Double.NaN;
        for (int i = 0; i < size; i++) {
            KData kData = dataList.get(i);
            final XDQDX_Data data = kData.getXdqdxData();

            int startPoint = 1;
            // P is 21, so the first 21 bars (indices 0 to 20) get no GG, DP or QRZ.
            int P = 20 + startPoint;

            //GG:(C-REF(C,P))/REF(C,P)*100
            int backIndex = i - P;
            if (backIndex >= 0) {
                KData backData = dataList.get(backIndex);
                final XDQDX_Data backXdqdxData = backData.getXdqdxData();

                double C = kData.getClosePrice();
                double Back_C = backData.getClosePrice();
                // A close of 11 against 10 twenty-one bars earlier gives GG = 10.
                double GG = (C - Back_C) / Back_C * 100;
                data.setGG(GG);

                //DP:(C-REF(C,P))/REF(C,P)*100
                double Index_1_4 = data.getIndex_ClosePrice();
                double Back_Index_1_4 = backXdqdxData.getIndex_ClosePrice();
                // DP and QRZ are skipped when the current index close or the one 21 bars back is 0.
                // QRZ_1 then carries over rather than resetting.
                if (Back_Index_1_4 != 0 && Index_1_4 != 0) {


                    // An index close of 3300 against 3000 gives DP = 10; GG 10 would then feed 0
                    // into the EMA.
                    double DP = (Index_1_4 - Back_Index_1_4) / Back_Index_1_4 * 100;
                    data.setDP(DP);

                    //QRZ_1、EMA(GG-DP,7)
                    QRZ_1 = EMA(QRZ_1, GG - DP, 7);
                    data.setQRZ(QRZ_1);
                }
            }
        }


        // LZ is printed here but not set in this method.
        if (LogUtils.getConfig().isLogSwitch()) {
            for (int i = 0; i < dataList.size(); i++) {
                final KData kData = dataList.get(i);
                final XDQDX_Data data = kData.getXdqdxData();
                StringBuffer sb = new StringBuffer();

                sb.append(kData.getTime()+" GG："+data.getGG()+" DP："+data.getDP() + " 强弱值："+data.getQRZ() + " 零轴："+data.getLZ()+"\n");
                sb.append(kData.getTime()+" INDEX_CLOSE："+data.getIndex_ClosePrice()+" CLOSE："+kData.getClosePrice() + " 强弱值："+data.getQRZ() + " 零轴："+data.getLZ()+"\n");

                LogUtils.e(sb.toString());
            }
        }

    }


}
