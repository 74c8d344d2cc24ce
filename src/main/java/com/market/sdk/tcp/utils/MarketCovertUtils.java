/*
 * Maps between short market prefixes and numeric market-type codes and turns CodeInfo objects into
 * "prefix + code" strings. strConvertType reads the first one or two characters of a prefix and
 * returns a code. codeInfoToStr goes the other way, using the CodeInfo's market value and the high
 * byte of its code type. The codeInfosToStr overloads join codeInfoToStr results for arrays and
 * lists.
 */
package com.market.sdk.tcp.utils;

import com.market.sdk.tcp.entity.CodeInfo;

import java.util.List;

public class MarketCovertUtils {
    public static String STOCK_SH = "SH";//上证股票",0x1100,
    public static String STOCK_SZ = "SZ";//深圳股票",0x1200,
    public static String HK_STOCK_MAIN = "HM";//港股主板",0x2100,
    public static String HK_STOCK_GE = "HE";//港股创业",0x2200,
    public static String HK_STOCK_INDEX = "HI";//港股指数",0x2300,
    public static String FUTURES_SH = "F2";// 期货上海",0x4200,
    public static String FUTURES_DL = "F1";// 期货大连",0x4100,
    public static String FUTURES_ZZ = "F3";//期货郑州",0x4300,
    public static String FUTURES_ZJ = "F4";//期货中金",0x4500,
    public static String FOREX = "FR";//外汇市场",0x8000,
    public static String COMMODITIES_HX = "X7";//上海华星期货
    public static String COMMODITIES_SHYS = "X1";//大宗商品-石化盈石
    public static String CAE_CHINA = "CC";//大宗商品-华夏商品


    public static String WP_INDEX = "GI";//外盘指数
    public static String WP_FUTURES = "W";//外盘期货
    public static String HK_SH_HUGT = "HS";//沪港通
    public static String OPTION_SH = "OS";//期权上海
    public static String OPTION_SZ = "OZ";//期权深圳


    /**
     * Branches on the first character and, for most letters, the second. For example "F3" gives
     * 0x4300, "SH" gives 0x1100 and any other S prefix gives 0x1200, and "HI" gives 0x2300, "HE"
     * 0x2200 and any other H prefix 0x2100. An unmatched prefix returns 0, and an empty string
     * throws from charAt(0).
     */
    public static short strConvertType(String type) {
        char mark1 = type.charAt(0);
        int ret = 0;
        if (mark1 == 'F') {
            // For F, S, H, O, C and X the second character is read, so a one-character prefix with
            // these letters throws StringIndexOutOfBoundsException. W is the only letter decided
            // by its first character alone.
            char mark2 = type.charAt(1);
            switch (mark2) {
                case '2':
                    ret = 0x4200;
                    break;
                case '1':
                    ret = 0x4100;
                    break;
                case '3':
                    ret = 0x4300;
                    break;
                case '4':
                    ret = 0x4500;
                    break;
                default:
                    break;
            }
        } else if (mark1 == 'S') {
            char mark2 = type.charAt(1);
            if (mark2 == 'H') {
                ret = 0x1100;
            } else {
                ret = 0x1200;
            }
        } else if (mark1 == 'H') {
            char mark2 = type.charAt(1);
            if (mark2 == 'I') {
                ret = 0x2300;
            } else if (mark2 == 'E') {
                ret = 0x2200;
            } else
                ret = 0x2100;
        } else if (mark1 == 'W') {
            // Any prefix starting with W, such as "W3", gives 0x5300 whatever follows.
            ret = 0x5300;
        } else if (mark1 == 'O') {
            // Only "OS" and "OZ" are recognised; any other O prefix leaves 0.
            char mark2 = type.charAt(1);
            if (mark2 == 'S') {
                ret = 0x7100;
            } else if (mark2 == 'Z') {
                ret = 0x7200;
            }
        } else if (mark1 == 'C') {
            char mark2 = type.charAt(1);
            if (mark2 == 'C') {
                ret = 0x3300;
            } else {
                ret = 0x3000;
            }
        } else if (mark1 == 'X') {
            char mark2 = type.charAt(1);
            if (mark2 == '7') {
                ret = 0x6700;
            } else if (mark2 == '1') {
                ret = 0x6100;
            } else {
                ret = 0x6000;
            }
        }
        return (short) ret;
    }

    /**
     * 将代码信息转换为"市场前缀+代码"的字符串
     */
    public static String codeInfoToStr(CodeInfo codeInfo) {
        if (codeInfo == null) return null;
        String market = "";
        // The market value is checked for 0x8000, 0x3000 and 0x6000 first, and the code type is
        // used only when none of these match.
        if (0x8000 == codeInfo.getMarket()) {
            market = FOREX;
        } else if (codeInfo.getMarket() == 0x3000) {
            if (codeInfo.getMarket(0xFF00) == 0x3300) {
                market = CAE_CHINA;
            } else {
                market = CAE_CHINA;
            }
        } else if (codeInfo.getMarket() == 0x6000) {
            // Within 0x6000, a value of 0x6100 from getMarket(0xFF00) gives "X1"; everything else,
            // including 0x6700, gives "X7".
            if (codeInfo.getMarket(0xFF00) == 0x6700) {
                market = COMMODITIES_HX;
            } else if (codeInfo.getMarket(0xFF00) == 0x6100) {
                market = COMMODITIES_SHYS;
            } else {
                market = COMMODITIES_HX;
            }
        } else {
            // Only the high byte of the code type picks the prefix, so 0x1101 and 0x11FF both give
            // "SH". An unlisted high byte also falls back to "SH".
            switch (codeInfo.getCodeType() & 0xFF00) {
                case 0x1100:
                    market = STOCK_SH;
                    break;
                case 0x1200:
                    market = STOCK_SZ;
                    break;
                case 0x2100:

                    market = HK_STOCK_MAIN;
                    break;
                case 0x2200:
                    market = HK_STOCK_GE;
                    break;
                case 0x2300:
                    market = HK_STOCK_INDEX;
                    break;
                case 0x2600:
                    market = HK_SH_HUGT;
                    break;
                case 0x4100:
                    market = FUTURES_DL;
                    break;
                case 0x4200:
                    market = FUTURES_SH;
                    break;
                case 0x4300:
                    market = FUTURES_ZZ;
                    break;
                case 0x4500:
                    market = FUTURES_ZJ;
                    break;
                case 0x5100:
                case 0x5200:
                    market = WP_INDEX;
                    break;
                case 0x5300:
                case 0x5400:
                    // The second hex digit of the code type is appended, so 0x5300 gives "W3" and
                    // 0x5412 gives "W4".
                    market = WP_FUTURES + Integer.toString((codeInfo.getCodeType() & 0x0F00) >> 8);
                    break;
                case 0x7100:
                    market = OPTION_SH;
                    break;
                case 0x7200:
                    market = OPTION_SZ;
                    break;
                default:
                    market = "SH";
                    break;
            }
        }
        // Whatever getCode returns is appended directly with no separator.
        return market + codeInfo.getCode();
    }


    /**
     * Every non-null entry is followed by a comma, so a non-empty result always ends with one. A
     * null array, or one holding only nulls, gives an empty string.
     */
    public static String codeInfosToStr(CodeInfo[] codeInfos) {
        StringBuffer codes = new StringBuffer();
        if (codeInfos != null) {
            for (CodeInfo codeInfo : codeInfos) {
                if (null != codeInfo) {
                    codes.append(MarketCovertUtils.codeInfoToStr(codeInfo)).append(",");
                }
            }
        }
        return codes.toString();
    }

    /**
     * Same as the array overload, applied to the list in iteration order.
     */
    public static String codeInfosToStr(List<CodeInfo> codeInfos) {
        StringBuffer codes = new StringBuffer();
        if (codeInfos != null) {
            for (CodeInfo codeInfo : codeInfos) {
                if (null != codeInfo) {
                    codes.append(MarketCovertUtils.codeInfoToStr(codeInfo)).append(",");
                }
            }
        }
        return codes.toString();
    }
}
