/*
 * Converts between CodeInfo records and string codes built from a short market prefix plus the
 * instrument code, and from such a prefix back to a numeric type. codeInfoToStr checks getMarket()
 * for the forex, index-company and commodity groups first, and otherwise picks the prefix from the
 * high byte of getCodeType(). strConvertType reads the first one or two characters to return the
 * matching type, so both methods must be changed together when a market is added.
 */
package com.selrobex.sdk.message.utils;

import com.selrobex.sdk.message.entity.CodeInfo;

import java.util.List;

public class MarketCovertUtils {
	public static String FOREX = "FR";// 外汇
	public static String STOCK_SH = "SH";// 上海A股
	public static String STOCK_SZ = "SZ";// 深圳A股
	public static String HK_SH_HUGT = "HS";// 沪股通
	public static String HK_STOCK_MAIN = "HM";// 港股主板
	public static String HK_STOCK_GE = "HE";// 港股创业板
	public static String HK_STOCK_INDEX = "HI";// 港股指数
	public static String FUTURES_DL = "F1";// 大连商品期货交易所
	public static String FUTURES_SH = "F2";// 上海期货交易所
	public static String FUTURES_ZZ = "F3";// 郑州商品交易所
	public static String FUTURES_ZJ = "F4";// 中金期货交易所
	public static String OPTION_SH = "OS";// 期权交易
	public static String OPTION_SZ = "OZ";//深圳期权交易
	public static String WP_INDEX = "GI";// 外盘大指数
	public static String WP_FUTURES = "W";// 外盘期货
	public static String COMMODITIES_HX = "X7"; //大宗商品
	public static String COMMODITIES_SHYS ="X1";// 上海有色市场
	public static String CAE_CHINA = "CC"; //中证指数公司
	/**
	 * CodeInfo 转字符串代码
	 */
	public static String codeInfoToStr(CodeInfo info){
		// A null CodeInfo gives null rather than a string, so callers must check the result.
		String str = null;
		if(info == null){
			return str;
		}
		if (32768 == info.getMarket()) {
			str = FOREX;
		} else if (info.getMarket() == 12288) {
			if (info.getMarket(0xff00) == 13056) {
				str = CAE_CHINA;
			} else {
				str = CAE_CHINA;
			}
		} else if (info.getMarket() == 24576) {
			if (info.getMarket(0xff00) == 26368) {
				str = COMMODITIES_HX;
			} else if (info.getMarket(0xff00) == 24832) {
				str = COMMODITIES_SHYS;
			} else {
				str = COMMODITIES_HX;
			}
		} else {
			// Masking with 0xff00 keeps only the high byte, so a code type of 0x1234 becomes
			// 0x1200, which is 4608, and gets the prefix "SZ".
			switch (info.getCodeType() & 0xff00) {
			case 4352:// 上海A股
				str = STOCK_SH;
				break;
			case 4608:// 深圳A股
				str = STOCK_SZ;
				break;
			case 9728:// 沪股通
				str = HK_SH_HUGT;
				break;
			case 8448:// 港股主板
				str = HK_STOCK_MAIN;
				break;
			case 8704:// 港股创业板
				str = HK_STOCK_GE;
				break;
			case 8960: // 港股指数
				str = HK_STOCK_INDEX;
				break;
			case 20736:// 外盘市场
			case 20992:// 外盘市场
				str = WP_INDEX;
				break;
			case 21248:// 外盘期货
			case 21504:// 外盘期货
				// The low nibble of the high byte becomes part of the prefix: 21248 is 0x5300,
				// giving branch 3 and "W3", and 21504 (0x5400) gives "W4". strConvertType maps
				// "W4" back to 21504 and any other "W" code to 21248.
				String branch = Integer.toString((info.getCodeType() & 0x0f00) >> 8);
				str = WP_FUTURES + branch;
				break;
			case 28928: //上海期权
				str = OPTION_SH;
				break;
			case 29184: //深圳期权
				str = OPTION_SZ;
				break;
			case 16640:// 期货
				str = FUTURES_DL;
				break;
			case 16896:// 上海期货
				str = FUTURES_SH;
				break;
			case 17152:// 郑州期货
				str = FUTURES_ZZ;
				break;
			case 17664:// 中金期货
				str = FUTURES_ZJ;
				break;
			default:
				// Any unlisted code type falls back to the Shanghai prefix.
				str = "SH";
				break;
			}
		}
		// The prefix is followed directly by the instrument code, with no separator.
		str += info.getCode();
		return str;
	}

	/**
	 * CodeInfo数组 转字符串代码
	 */
	public static String codeInfosToStr(CodeInfo[] list) {
		StringBuffer buffer = new StringBuffer();
		CodeInfo info = null;
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				info = list[i];
				if (info != null) {
					// Every non-null entry is followed by a comma, the last one included, so two
					// entries give "A,B,". Null entries are skipped, and a null or empty array
					// gives "".
					buffer.append(codeInfoToStr(info));
					buffer.append(",");
				}
			}
		}
		return buffer.toString();
	}

	/**
	 * 字符串 转 市场 类型
	 */
	public static short strConvertType(String code) {
		// An empty string throws. Every prefix except 'G' also reads a second character, so a
		// one-character code throws for them. An unknown first letter gives 0.
		char t = code.charAt(0);
		int type = 0;
		// The second character picks the exchange: "F2" gives 16896 and "FR" gives 32768. Any
		// other character leaves 0.
		if (t == 'F') {
			char q = code.charAt(1);
			switch (q) {
			case '1':
				type = 16640;
				break;
			case '2':
				type = 16896;
				break;
			case '3':
				type = 17152;
				break;
			case '4':
				type = 17664;
				break;
			case 'R':
				type = 32768;
				break;
			default:
				break;
			}
		} else if (t == 'S') {
			// Any second character other than 'H' is taken as Shenzhen.
			char b = code.charAt(1);
			if (b == 'H') {
				type = 4352;
			} else {
				type = 4608;
			}
		} else if (t == 'H') {
			char hk = code.charAt(1);
			if (hk == 'I') {
				type = 8960;
			} else if (hk == 'E') {
				type = 8704;
			} else if (hk == 'S') {
				type = 9728;
			} else {
				type = 8448;
			}
		} else if (t == 'W') {
			type = code.charAt(1) == '4' ? 21504 : 21248;
		} else if (t == 'G') {
			type = 20736;
		}else if(t == 'O'){
			char o = code.charAt(1);
			if(o == 'S'){
				type = 28928;
			}else if(o == 'Z'){
				type = 29184;
			}
		}else if(t == 'C'){
			char hk = code.charAt(1);
			if (hk == 'C') {
				type = 13056;
			} else {
				type = 12288;
			}
		} else if(t == 'X'){
			char w = code.charAt(1);
			if(w == '7'){
				type = 26368;
			}else if(w == '1'){
				type = 24832;
			}else {
				type = 24576;
			}
		}
		// The narrowing cast keeps the low 16 bits, so 32768 for "FR" comes back as -32768. Every
		// other value set here fits in a short unchanged.
		return (short) type;
	}

	/**
	 * Produces the same output as the array overload: each non-null entry followed by a comma.
	 */
	public static String codeInfosToStr(List<CodeInfo> list) {
		StringBuffer buffer = new StringBuffer();
		CodeInfo info = null;
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				info = list.get(i);
				if (info != null) {
					buffer.append(codeInfoToStr(info));
					buffer.append(",");
				}
			}
		}
		return buffer.toString();
	}
}
