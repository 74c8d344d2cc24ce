/*
 * Static helpers for quote handling: picking the class a quote payload is deserialized into from a
 * code's market, kind and code type, attaching ComplementStore records to parsed quote objects,
 * reading named columns from template rows, and testing codes and markets against fixed values.
 * Smaller helpers cover the minimum and maximum of an integer sub-range, decimal or 0x text
 * parsing, and minute-to-clock formatting. The only shared mutable state is the message-ID
 * counter, which is advanced under the class lock.
 */
package com.selrobex.sdk.message.utils;

import com.selrobex.sdk.message.entity.BlockIndexRealTimeExt;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.HKStockRealTimeExt;
import com.selrobex.sdk.message.entity.IndexRealTimeExt;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.entity.SpotRealTime;
import com.selrobex.sdk.message.entity.StockRealTimeExt;
import com.selrobex.sdk.message.entity.YRForexRealTimeData;
import com.selrobex.sdk.message.entity.YRHKStockRealTimeData;
import com.selrobex.sdk.message.entity.YRIndexRealTimeData;
import com.selrobex.sdk.message.entity.YROPTRealTimeData;
import com.selrobex.sdk.message.entity.YRQHRealTimeData;
import com.selrobex.sdk.message.entity.YRSpotRealTime;
import com.selrobex.sdk.message.entity.YRStockRealTimeData;
import com.selrobex.sdk.message.entity.YRStockRealTimeExt;
import com.selrobex.sdk.message.json.TypeCapture;
import com.selrobex.sdk.message.save.ComplementStore;
import com.selrobex.sdk.message.use.CommData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 公共工具类
 *
 */
@SuppressWarnings("ALL")
public class CommUtil {

	public final static int MSG_ID_BGN = 0x01;
	/**
	 * Last issued message ID, touched only inside makeMsgID's synchronized block; because it
	 * starts at MSG_ID_BGN, the first ID handed out is 2.
	 */
	private static int MSG_ID_ROOT = MSG_ID_BGN;

	/**
	 * Scans list[start..end] inclusive after clamping start up to 0 and end down to the last
	 * index; a start past end is pulled back to end. Example: size 5, start -2, end 10 scans
	 * indexes 0..4. A null or empty list returns defaultValue.
	 */
	public static int getBottomValueForInt(List<Integer> list, int start, int end, int defaultValue) {
		if (list != null && list.size() > 0) {
			start = (start < 0) ? 0 : start;
			end = (end > list.size() - 1) ? list.size() - 1 : end;
			start = (start > end) ? end : start;

			int minValue = list.get(start);
			for (int i = start; i <= end; i++) {
				int value = list.get(i);
				if (value < minValue)
					minValue = value;
			}
			return minValue;
		}
		return defaultValue;
	}


	/**
	 * The template is the header for the row: the first template entry whose string form equals
	 * param, ignoring case, gives the index read from itemList. Null arguments, no match, or an
	 * exception such as a row shorter than the template yield null.
	 */
	public static Object getItemData(List yrTemplate, List itemList, String param) {
		int reIndex = -1;
		try {
			if (yrTemplate == null || itemList == null || param == null) {
				return null;
			}
			for (int i = 0; i < yrTemplate.size(); i++) {
				String val = String.valueOf(yrTemplate.get(i));
				if (param.equalsIgnoreCase(val)) {
					reIndex = i;
					break;
				}
			}
			if (reIndex != -1) {
				return  itemList.get(reIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same clamping and defaultValue rules as getBottomValueForInt, keeping the largest value
	 * instead.
	 */
	public static int getTopValueForInt(List<Integer> list, int start, int end, int defaultValue) {
		if (list != null && list.size() > 0) {
			start = (start < 0) ? 0 : start;
			end = (end > list.size() - 1) ? list.size() - 1 : end;
			start = (start > end) ? end : start;

			int maxValue = list.get(start);
			for (int i = start; i <= end; i++) {
				int value = list.get(i);
				if (value > maxValue)
					maxValue = value;
			}
			return maxValue;
		}
		return defaultValue;
	}

	/**
	 * 按市场、类别及代码类型选择行情数据的反序列化类型
	 */
	public static Type getType(CodeInfo code, boolean isComplete) {
		// The market picks the branch, the kind or the code type's high byte refines it, and
		// isComplete selects the Ext class where a branch has one. Markets 16384, 24576, 32768 and
		// 28672 ignore isComplete, unlisted markets fall back to YRStockRealTimeData, and market
		// 20480 with an unlisted high byte returns null.
		Type type = null;
		if (code.getMarket() == 4096) {
			switch (code.getKind()) {
				case 0:
				case 14:
					// Each empty-bodied anonymous subclass keeps its type argument in the
					// superclass signature, so the argument survives erasure and getType can hand
					// it back.
					if (isComplete)
						type = new TypeCapture<IndexRealTimeExt>() {
						}.getType();
					else
						type = new TypeCapture<YRStockRealTimeData>() {
						}.getType();
					break;
				default:
					if (isComplete)
						type = new TypeCapture<StockRealTimeExt>() {
						}.getType();
					else
						type = new TypeCapture<YRStockRealTimeData>() {
						}.getType();
					break;
			}
		} else if (code.getMarket() == 12288) {
			if (code.getKind() != 0) {
				if (isComplete)
					type = new TypeCapture<StockRealTimeExt>() {
					}.getType();
				else
					type = new TypeCapture<YRStockRealTimeExt>() {
					}.getType();
			} else {
				if (isComplete)
					type = new TypeCapture<IndexRealTimeExt>() {
					}.getType();
				else
					type = new TypeCapture<YRIndexRealTimeData>() {
					}.getType();
			}
		} else if (code.getMarket() == 16384) {
			type = new TypeCapture<YRQHRealTimeData>() {
			}.getType();
		} else if (code.getMarket() == 8192) {
			if (isComplete)
				type = new TypeCapture<HKStockRealTimeExt>() {
				}.getType();
			else
				type = new TypeCapture<YRHKStockRealTimeData>() {
				}.getType();
		} else if (code.getMarket() == 20480) {
			// Masking keeps only the high byte: code type 0x5312 gives 0x5300, which selects
			// YRQHRealTimeData.
			switch (code.getCodeType() & 0xFF00) {
				case 0x5100:
					type = new TypeCapture<YRIndexRealTimeData>() {
					}.getType();
					break;
				case 0x5300:
				case 0x5400:
					type = new TypeCapture<YRQHRealTimeData>() {
					}.getType();
					break;
				default:
					break;
			}
		} else if (code.getMarket() == 24576) {
			if ((code.getCodeType() & 0xFF00) == 0x6100) {
				type = new TypeCapture<YRSpotRealTime>() {
				}.getType();
			} else {
				type = new TypeCapture<SpotRealTime>() {
				}.getType();
			}
		} else if (code.getMarket() == 32768) {
			type = new TypeCapture<YRForexRealTimeData>() {
			}.getType();
		} else if (code.getMarket() == -24576) {
			if (isComplete)
				type = new TypeCapture<BlockIndexRealTimeExt>() {
				}.getType();
			else
				type = new TypeCapture<YRIndexRealTimeData>() {
				}.getType();
		} else if (code.getMarket() == 28672) {
			type = new TypeCapture<YROPTRealTimeData>() {
			}.getType();
		} else {
			type = new TypeCapture<YRStockRealTimeData>() {
			}.getType();
		}
		return type;
	}

	public static boolean isKsh(CodeInfo code) {
		if (null != code) {
			// Only these two exact code types match; a null code gives false.
			if (code.getCodeType() == 4367 || code.getCodeType() == 4358) {
				return true;
			}
		}
		return false;
	}

	public static boolean isIndex(int marketCode) {
		boolean isIndex = false;
		if (marketCode == 4352 || marketCode == 4608) {
			isIndex = true;
		}

		return isIndex;
	}

	/**
	 * The class lock keeps concurrent callers from reading the same value. Once the counter passes
	 * Short.MAX_VALUE it is reset to MSG_ID_BGN - 1 and that value is returned: after 32767 comes
	 * 0, then 1, 2 and onward.
	 */
	public static int makeMsgID() {
		int msgID;
		synchronized (CommUtil.class) {
			MSG_ID_ROOT++;
			msgID = MSG_ID_ROOT;
			if (MSG_ID_ROOT > Short.MAX_VALUE) {
				MSG_ID_ROOT = MSG_ID_BGN - 1;
				msgID = MSG_ID_ROOT;
			}
		}
		return msgID;
	}



	/**
	 * 按每批最多999个代码查询补充信息，并设置到对应的行情数据上
	 *
	 * @param stocks 所有的股票
	 * @param list   需要补充信息的行情数据
	 */
	public static void settingNeedCalc(String[] stocks, List<? extends CommData> list) {
		// Exactly 999 codes still use the single query. With 2500 codes: count 2, mod 502; the
		// loop queries indexes 0..998 and 999..1997, and since i++ runs before startPos is set,
		// startPos ends at 1998, where the last 502 are copied from.
		if (stocks.length > 999) {
			List<RealTimeComplement> needCalcList = new ArrayList<>();
			List<RealTimeComplement> complementList;
			int count = stocks.length / 999;
			int mod = stocks.length % 999;

			String[] temp;
			int startPos = 0;
			for (int i = 0; i < count; i++, startPos = 999 * i) {
				temp = new String[999];
				System.arraycopy(stocks, startPos, temp, 0, temp.length);
				complementList = ComplementStore.getInstance().queryByCodes(temp);
				needCalcList.addAll(complementList);
			}
			if (mod > 0) {
				temp = new String[mod];
				System.arraycopy(stocks, startPos, temp, 0, temp.length);
				complementList = ComplementStore.getInstance().queryByCodes(temp);
				needCalcList.addAll(complementList);
			}
			if (needCalcList.size() > 0) {
				// Each quote takes the first complement with an equal code; null entries are
				// skipped and quotes without a match are left unchanged.
				for (CommData stockRt : list) {
					for (RealTimeComplement needCalc : needCalcList) {
						if (null != stockRt && null != needCalc && needCalc.getCode().equals(stockRt.getCode())) {
							stockRt.setRealTimeComplement(needCalc);
							break;
						}
					}
				}
			}
		} else {
			List<RealTimeComplement> needCalcList = ComplementStore.getInstance().queryByCodes(stocks);
			if (null != needCalcList && needCalcList.size() > 0) {
				for (CommData stockRt : list) {
					for (RealTimeComplement needCalc : needCalcList) {
						if (null != stockRt && null != needCalc && needCalc.getCode().equals(stockRt.getCode())) {
							stockRt.setRealTimeComplement(needCalc);
							break;
						}
					}
				}
			}
		}

	}

	/**
	 * Trims and lower-cases the text, then reads 0x-prefixed text as hex and the rest as decimal:
	 * " 0X1A " gives 26 and "42" gives 42, while null, blank, a bare "0x" or unparsable text give
	 * defValue.
	 */
	public static int stringToInt(String hexString, int defValue) {
		if (hexString == null || hexString.trim().length() == 0)
			return defValue;
		int val = 0;
		String tmpStr = hexString.trim().toLowerCase(Locale.US);
		if (tmpStr.length() == 0 || tmpStr.equals("0x")) {
			return defValue;
		}

		try {
			if (tmpStr.startsWith("0x"))
				val = Integer.parseInt(tmpStr.substring(2), 16);
			else
				val = Integer.parseInt(tmpStr);
		} catch (Exception e) {
			val = defValue;
		}
		return val;
	}

	/**
	 * Wraps the value into one day first: 605 gives "10:05", 1500 gives "1:00", and -30 becomes
	 * 1410, shown as "23:30"; hours are not zero-padded.
	 */
	public static String timeToStr(int MinuteValue) {
		StringBuffer buffer = new StringBuffer();
		MinuteValue = MinuteValue % 1440;
		if (MinuteValue < 0)
			MinuteValue += 1440;
		int hour = MinuteValue / 60;
		buffer.append(hour);
		buffer.append(":");
		int minute = MinuteValue % 60;
		if (minute < 10)
			buffer.append("0");
		buffer.append(minute);
		return buffer.toString();
	}

	public static String timeToStr(int zone, int hour, int minute) {
		// Example: zone 0, hour 2, minute 0 gives 480 - 120 = 360, shown as "6:00".
		return timeToStr(480 - (hour * 60 + minute) + zone);
	}

	public static RealTimeComplement settingNeedCalc(String code) {
		return ComplementStore.getInstance().queryByCode(code);
	}

	public static int getQuoteSubSysNoByCodeType(short marketCode) {
		// The argument is ignored; every call returns 109.
		int subsysNo = 109;
		return subsysNo;
	}

	/**
	 * 判断该市场代码是否需要处理
	 */
	public static boolean isNeedDispose(int marketCode) {
		boolean needDispose = true;

		// Only these three market codes return false.
		if (marketCode == 258 ||
				marketCode == 2306 ||
				marketCode == 3842) {
			needDispose = false;
		}

		return needDispose;
	}

	/**
	 * 判断该代码是否停止交易
	 */
	public static boolean isSuspension(float uPrice, float prePrice, float HHigZ, float dwAmount) {
		boolean suspension = false;

		// True only when all four values are exactly zero.
		if (uPrice == 0 & prePrice == 0 & HHigZ == 0 & dwAmount == 0) {
			suspension = true;
		}

		return suspension;
	}
}
