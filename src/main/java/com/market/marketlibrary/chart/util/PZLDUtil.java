/*
 * Marks PZLD bars in one pass from oldest to newest. A 60-period EMA of close (CPX) is stored on
 * every bar. From the second bar on, SSQS keeps CPX only while CPX is not falling. PZLD is set
 * where the trend is rising and the bar gaps down more than 2% but closes more than 2% up.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.PZLD_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 盘中雷达
 */

public class PZLDUtil extends CommonCalcUtil {

	public static void initData(List<KData> datas) {
		if (datas == null || datas.isEmpty())
			return;
		int dataLength = datas.size();

		//计算 CPX SSQS PZLD	----------------------------------
		double lastCPX = Double.NaN;
		for (int i = 0; i < dataLength; i++) {
			KData kData = datas.get(i);
			PZLD_Data pzldData = kData.getPzldData();
			double closePrice = kData.getClosePrice();
			double openPrice = kData.getOpenPrice();

			lastCPX = EMA(lastCPX, closePrice, 60);	//CPX:EMA(C,60),COLORWHITE;
			pzldData.setCPX(lastCPX);

			if (i != 0) {
				KData lastKData = datas.get(i -1 );
				PZLD_Data pzldData2 = lastKData.getPzldData();
				double lastClose = lastKData.getClosePrice();	//REF(C,1) 最前一天收盘

				// SSQS is NaN when CPX dropped from the previous bar, and that NaN is what blocks
				// PZLD below.
				double ssqs = lastCPX >= pzldData2.getCPX() ? lastCPX : Double.NaN;// SSQS: IF(CPX>=REF(CPX,1),CPX,EMA(C,0)),DOTLINE,COLORGREEN;
				pzldData.setSSQS(ssqs);

				// Both tests are measured against the previous close. For example, with a previous
				// close of 10, an open of 9.7 is -3% (b1) and a close of 10.3 is +3% (b2).
				boolean b1 = (openPrice - lastClose) / lastClose * 100 < -2;
				boolean b2 = ((closePrice - lastClose) / lastClose * 100 > 2);

				//盘中雷达:IF(SSQS>0 AND ((O-REF(C,1))/REF(C,1))*100<-2 AND ((C-REF(C,1))/REF(C,1))*100>2,SSQS,EMA(C,0)),COLORYELLOW,POINTDOT
				pzldData.setPZLD(!Double.isNaN(ssqs) && b1 && b2);
			}
		}

		//打印日志
		if (LogUtils.getConfig().isLogSwitch()) {
			for (int i = 0; i < datas.size(); i++) {
				KData kData = datas.get(i);
				PZLD_Data pzldData = kData.getPzldData();
				StringBuffer buffer = new StringBuffer();
				buffer.append(kData.getTime() + " LX：" + pzldData.getLX() + " 盘中雷达："+ pzldData.isPZLD() + " 上升趋势："+ pzldData.getSSQS() +  "\n");
				LogUtils.e(buffer.toString());
			}
		}
	}

}
