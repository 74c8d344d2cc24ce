/*
 * Computes the PLXS signal in a single pass from oldest to newest bar, writing the X13–X24 values
 * and the PLXS flag into each bar's PLXS data. Running EMA and SMA values are kept in local
 * variables from bar to bar. Values that refer to the previous bar are read back from that bar's
 * data, which was written one iteration earlier. The X21 and X22 levels are read, never written,
 * by this method.
 */
package com.market.marketlibrary.chart.util;

import com.blankj.utilcode.util.LogUtils;
import com.market.marketlibrary.chart.bean.PLXS_Data;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.base.CommonCalcUtil;

import java.util.List;

/**
 * 盘龙蓄势
 */

public class PLXSUtil extends CommonCalcUtil {

	public static void initData(List<KData> datas) {
		if (datas == null || datas.isEmpty())
			return;
		int dataLength = datas.size();

		//计算 X13 ~ X24 及 PLXS	----------------------------------
		double lastEMA13 = Double.NaN;
		double lastEMA55 = Double.NaN;
		double lastX14 = Double.NaN;
		double lastX16 = Double.NaN;
		double lastX17 = Double.NaN;
		double lastX20A = Double.NaN;
		double lastX20B = Double.NaN;
		for (int i = 0; i < dataLength; i++) {
			KData kData = datas.get(i);
			PLXS_Data xlData = kData.getPlxsData();
			double closePrice = kData.getClosePrice();
			double openPrice = kData.getOpenPrice();
			// X21 and X22 are taken as already stored on the bar. They act as the levels X20 is
			// tested against for X23 and X24.
			double x21 = xlData.getX21(), x22 = xlData.getX22();

			lastEMA13 = EMA(lastEMA13, closePrice, 13);
			lastEMA55 = EMA(lastEMA55, closePrice, 55);
			double x13 = lastEMA13 - lastEMA55;	//X13:=EMA(C,13)-EMA(C,55);
			xlData.setX13(x13);
			// This window holds only bar i, so max is that bar's high.
			double max = HHV_High_Price(datas.subList(Math.max(i + 0, 0), i + 1));
			lastX16 = EMA(lastX16, max, 8);	//X16:EMA(HHV(H,1),8),COLORRED;
			xlData.setX16(lastX16);
			lastX17 = EMA(lastX17, closePrice, 8);	//X17:EMA(C,8),COLORGREEN;
			xlData.setX17(lastX17);

			// Everything from X14 onward needs the previous bar, so bar 0 keeps only X13, X16 and
			// X17.
			if (i != 0) {
				KData lastKData = datas.get(i -1 );
				PLXS_Data lastXLXSData = lastKData.getPlxsData();

				double lastClose = lastKData.getClosePrice();	//REF(C,1) 最前一天收盘

				double prevX13 = lastXLXSData.getX13();	//REF(X13,1)
				double prevX16 = lastXLXSData.getX16();	//REF(X16,1)
				double prevX17 = lastXLXSData.getX17();	//REF(X17,1)
				double prevX20 = lastXLXSData.getX20();	//REF(X20,1)

				lastX14 = EMA(lastX14, prevX13 * 0.618 + x13 * 0.382, 3);	//X14:=EMA(REF(X13,1)*0.618+X13*0.382,3),COLORGREEN;
				xlData.setX14(lastX14);

				xlData.setX15(lastClose);	//X15:REF(C,1),COLORYELLOW;

				boolean lastX18 = (lastX17 < prevX17 && closePrice < lastX17);	//X18:C<X17 AND X17<REF(X17,1),COLORYELLOW;
				xlData.setX18(lastX18);

				boolean lastX19 = (lastX16 < prevX16 || lastX18);	// X19:(X16<REF(X16,1))||(X18),COLORYELLOW;
				xlData.setX19(lastX19);

				double rise = closePrice - lastClose;
				lastX20A = SMA(lastX20A, Math.max(rise, 0), 2);	//X20A:SMA(MAX(C-REF(C,1),0),2,1)
				lastX20B = SMA(lastX20B, Math.abs(rise), 2);	//X20B:SMA(ABS(C-REF(C,1)),2,1)
				double lastX20 = (lastX20A / lastX20B) * 100;	//X20:X20A/X20B*100

				xlData.setX20(lastX20);

				// X23 is true when X20 was above X21 on the previous bar and is below it now. X24
				// applies the same test to X22.
				xlData.setX23(lastX20 < x21 && prevX20 > x21);	//X23:CROSS(X21,X20)
				xlData.setX24(lastX20 < x22 && prevX20 > x22);	// X24:CROSS(X22,X20)

				int X19_COUNT = 3;
				// The window runs from i-3 to i, which is 4 bars. For i below 3 the list is
				// shorter, and the continue leaves PLXS unset for bars 0 to 2.
				int startIndex = Math.max(i - X19_COUNT, 0);	// XX=COUNT(X19,4);
				List<KData> subKData = datas.subList(startIndex, i + 1);
				if (subKData.size() < 4) {
					continue;
				}

				int xx = COUNT_X19(subKData);	// XX=COUNT(X19,4);

				// The current bar's X19 is included in the count. So xx == 3 together with x1 (X19
				// false now) means the three previous bars all had X19 true.
				boolean x0 = xx == X19_COUNT;
				boolean x1 = !lastX19;
				boolean x2 = openPrice < closePrice;
				// Level is 10 only when close rose more than 6.5% from the previous close, so
				// level * 10 > 9 is true only in that case. For example, a previous close of 10
				// and a close of 10.7 give 0.07, so level is 10.
				int level = (rise / lastClose) > 0.065 ? 10 : 0;

				// {出选股组合指标}
				// XS1:((XX=3) AND (NOT(X19)) AND (O<C) AND UPNDAY(C,LEVEL)) OR
				// (UPNDAY(C,LEVEL) AND ((X24) OR (X23))),COLORRED;
				boolean plxs = (((x0) && x1 && (x2) && (level * 10 > 9)) || level * 10 > 9 && (xlData.isX24() || xlData.isX23()));
				xlData.setPLXS(plxs);
			}
		}

		//打印日志
		if (LogUtils.getConfig().isLogSwitch()) {
			for (int i = 0; i < datas.size(); i++) {
				KData kData = datas.get(i);
				PLXS_Data plxsData = kData.getPlxsData();
				StringBuffer buffer = new StringBuffer();
				buffer.append(kData.getTime() + " LX：" + plxsData.getLX() + " 盘龙蓄势："+ plxsData.isPLXS() + " X21：" + plxsData.getX21() +  "\n");
				buffer.append(kData.getTime() + " X19：" + plxsData.isX19() + " 盘龙蓄势："+ plxsData.isPLXS() + " X21：" + plxsData.getX21() +  "\n");
				buffer.append(kData.getTime() + " X16：" + plxsData.getX16() + " X17：" + plxsData.getX17() + " X18：" + plxsData.isX18() + "\n");
				LogUtils.e(buffer.toString());
			}
		}
	}
	/**
	 统计 X19 为真的天数
	 */
	protected static int COUNT_X19(List<KData> datas) {
		// Returns how many bars in the list have X19 set. A null or empty list gives 0.
		int count = 0;
		if (datas == null || datas.isEmpty()) return count;
		for (KData kData : datas) {
			if(kData.getPlxsData().isX19()){
				count ++;
			}
		}
		return  count;
	}
}
