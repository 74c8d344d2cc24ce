/*
 * Static helpers for the quote client. They format a minute count as a clock time, parse ints
 * leniently, and find the min or max over an index range of an integer list. They also test code
 * types against fixed constants, hand out wrapping message ids, and pick the reflective Type used
 * to decode real-time data by market. The only mutable state is MSG_ID_ROOT, which only makeMsgID
 * changes, under the class lock. The settingNeedCalc overloads read RealTimeComplement rows from
 * SpUtil, and the batch overload attaches them to CommData items. getItemData does positional
 * column lookup and is also how FileUtils reads rows of the downloaded code file.
 */
package com.market.sdk.tcp.utils;

import com.market.sdk.tcp.entity.BlockIndexRealTimeExt;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.ForexRealTimeData;
import com.market.sdk.tcp.entity.HKStockRealTimeData;
import com.market.sdk.tcp.entity.HKStockRealTimeExt;
import com.market.sdk.tcp.entity.IndexRealTimeData;
import com.market.sdk.tcp.entity.OPTRealTimeData;
import com.market.sdk.tcp.entity.QHRealTimeData;
import com.market.sdk.tcp.entity.RealTimeComplement;
import com.market.sdk.tcp.entity.SpotRealTime;
import com.market.sdk.tcp.entity.StockRealTimeData;
import com.market.sdk.tcp.entity.StockRealTimeExt;
import com.market.sdk.tcp.json.TypeReference;
import com.market.sdk.tcp.pojo.CommData;
import com.market.sdk.tcp.storage.SpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommUtil
{
    /**
     * Reduces the value modulo 1440 and wraps negatives, then writes "H:MM" with an unpadded hour
     * and a zero-padded minute, so 1505 gives 65 and then "1:05", and -30 gives 1410 and then
     * "23:30".
     */
    public static String timeToStr(int time)
    {
        StringBuffer buffer = new StringBuffer();
        int minute = time % 1440;
        if (minute < 0) {
            minute += 1440;
        }
        buffer.append(minute / 60);
        buffer.append(":");
        minute = minute % 60;
        if (minute < 10) {
            buffer.append("0");
        }
        buffer.append(minute);

        return buffer.toString();
    }

    /**
     * Turns hour and minute into minutes, subtracts them from 480 and adds multiple before
     * formatting, so multiple 0, hour 1, minute 30 gives 480 - 90 = 390, which is "6:30".
     */
    public static String timeToStr(int multiple, int hour, int minute) {
        int interval = hour * 60 + minute;
        return timeToStr(8 * 60 - interval + multiple);
    }

    /**
     * Trims, lowercases and parses as hex when prefixed "0x", otherwise as decimal. A null or
     * blank input, a bare "0x" or any parse failure returns default_value, so " 0x1F " gives 31,
     * while "abc" or "0xffffffff" (too large for int) gives the default.
     */
    public static int stringToInt(String string, int default_value) {
        int v = default_value;
        String str = string;
        try {
            if (str == null || str.trim().length() == 0) {
                return v;
            }
            str = str.trim().toLowerCase(Locale.US);
            if (str.length() == 0 || str.equals("0x")) {
                return v;
            }

            if (str.startsWith("0x")) {
                v = Integer.parseInt(str.substring(2, str.length()), 16);
            } else {
                v = Integer.parseInt(str);
            }
        } catch (Exception ee) {
        }

        return v;
    }

    /**
     * Takes the inclusive range clamped to [0, size-1] and scans it for the smallest element.
     * bottom is returned only for a null or empty list and never competes with list values, so [5,
     * 2, 8] with startPos -1 and endPos 10 gives 2.
     */
    public static int getBottomValueForInt(List<Integer> arrys, int startPos, int endPos, int bottom) {
        int min = bottom;
        if (arrys != null && arrys.size() > 0) {
            int p;

            if (startPos < 0)
                p = 0; else {
                p = startPos;
            }

            int q;
            if (endPos > arrys.size() - 1)
                q = arrys.size() - 1;
            else {
                q = endPos;
            }
            // An inverted range collapses to the single element at q, so startPos 4 and endPos 1
            // on a list of five reads only index 1.
            if (p > q) {
                p = q;
            }

            // Seeding from the first in-range element rather than from bottom keeps bottom out of
            // the result whenever data exists.
            min = arrys.get(p);

            while (p <= q) {
                int v = arrys.get(p);
                if (v < min) {
                    min = v;
                }

                p++;
            }
        }

        return min;
    }

    /**
     * Mirror of getBottomValueForInt for the largest element; top is returned only when the list
     * is null or empty.
     */
    public static int getTopValueForInt(List<Integer> arrys, int startPos, int endPos, int top)
    {
        int max = top;
        if ((arrys != null) && (arrys.size() > 0)) {
            int p;
            if (startPos < 0)
                p = 0;
            else {
                p = startPos;
            }

            int q;
            if (endPos > arrys.size() - 1)
                q = arrys.size() - 1;
            else {
                q = endPos;
            }
            if (p > q) {
                p = q;
            }
            // The loop initializer seeds max from the first in-range element before scanning, as
            // in the minimum search.
            for (max = arrys.get(p).intValue(); p <= q; p++) {
                int v = arrys.get(p).intValue();
                if (v > max) {
                    max = v;
                }
            }
        }
        return max;
    }

    public static boolean isKsh(CodeInfo struct) {
        // True for exactly two code-type constants; a null CodeInfo gives false.
        return (struct != null) && ((struct.getCodeType() == 4367) || (struct.getCodeType() == 4358));
    }

    public static boolean isCyb(CodeInfo struct) {
        // True for one code-type constant; a null CodeInfo gives false.
        return (struct != null) && (struct.getCodeType() == 4621);
    }

    public static final int MSG_ID_BGN = 1;
    /**
     * Counter behind makeMsgID; because it is pre-incremented, the first id handed out is 2.
     */
    private static int MSG_ID_ROOT = MSG_ID_BGN;


    /**
     * Synchronized on the class so concurrent callers never see the same increment. After 32767
     * the next call resets to 0 and returns 0, then 1, 2 and so on, so ids always fit in a signed
     * short.
     */
    public static synchronized int makeMsgID() {
        if (++MSG_ID_ROOT > Short.MAX_VALUE) {
            MSG_ID_ROOT = 0;
        }
        return MSG_ID_ROOT;
    }

    /**
     * 行情中需要计算某利超（基金）的值 此用于批量
     *
     * @param codes
     * @param commDatas
     */
    public static void settingNeedCalc(String[] codes, List<? extends CommData> commDatas) {
        // 超过 999 个代码时分批查询
        if (codes.length > 999) {
            // Collects rows for chunks of 999 codes; with 2500 codes, times is 2 and mod is 502,
            // so it queries [0, 999), then [999, 1998), then the last 502 starting at 1998.
            List<RealTimeComplement> realTimeComplements = new ArrayList<>();
            int times = codes.length / 999;
            int mod = codes.length % 999;
            int positionds = 0;
            for (int i = 0; i < times; i++) {
                String[] strings = new String[999];
                System.arraycopy(codes, positionds, strings, 0, strings.length);
                // positionds is advanced only after the copy, so each chunk starts where the
                // previous one ended.
                positionds = (i + 1) * 999;
                realTimeComplements.addAll(SpUtil.getInstance().findByArgs(strings));
            }

            if (mod > 0) {
                String[] strings = new String[mod];
                System.arraycopy(codes, positionds, strings, 0, strings.length);
                realTimeComplements.addAll(SpUtil.getInstance().findByArgs(strings));
            }

            if (realTimeComplements.size() > 0) {
                // Code and code type are matched here, as in the single-query branch below, with
                // the code type compared as a string. Each item takes the first matching row.
                for (CommData temp : commDatas) {
                    for (RealTimeComplement realTimeComplement : realTimeComplements) {
                        if (temp != null && realTimeComplement != null && realTimeComplement.getCode().equals(temp.getCode()) && realTimeComplement.getCodeType().equals(String.valueOf(temp.getCodeType()))) {
                            temp.setRealTimeComplement(realTimeComplement);
                            break;
                        }
                    }
                }
            }
        } else {
            // Up to 999 codes go in a single query; a null or empty result leaves every item
            // untouched. Each item scans the whole row list, so the work grows with items times
            // rows.
            List<RealTimeComplement> realTimeComplements = SpUtil.getInstance().findByArgs(codes);
            if (realTimeComplements != null && realTimeComplements.size() > 0) {
                for (CommData temp : commDatas) {
                    for (RealTimeComplement realTimeComplement : realTimeComplements) {
                        if (temp != null && realTimeComplement != null && realTimeComplement.getCode().equals(temp.getCode()) && realTimeComplement.getCodeType().equals(String.valueOf(temp.getCodeType()))) {
                            temp.setRealTimeComplement(realTimeComplement);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 行情中需要计算某利超（基金）的值
     * 用于单独代码
     *
     * @param code
     */
    public static RealTimeComplement settingNeedCalc(String code) {
        return SpUtil.getInstance().findByStockCode(code);
    }

    /**
     * 行情中需要计算某利超（基金）的值
     * 用于单独代码及代码类型
     *
     * @param code
     * @param codeType
     */
    public static RealTimeComplement settingNeedCalc(String code, int codeType) {
        return SpUtil.getInstance().findByStockCodeAndStockType(code, codeType);
    }

    /**
     * 根据市场返回实时数据类型，bExt 表示要不要扩展字段
     *
     * @param codeInfo
     * @param bExt
     * @return
     */
    public static Type getType(CodeInfo codeInfo, boolean bExt) {
        // Markets are tested in order, and any market not listed falls through to
        // StockRealTimeData at the end. For market 20480, code types outside the handled high
        // bytes give null, which callers must handle.
        if (codeInfo.getMarket() == 4096) {
            codeInfo.getKind();
            return bExt ? new TypeReference<StockRealTimeExt>() {
            }.getType() : new TypeReference<StockRealTimeData>() {
            }.getType();
        } else if (codeInfo.getMarket() == 12288) {
            codeInfo.getKind();
            // This market always yields the extended type, whatever bExt says.
            return new TypeReference<StockRealTimeExt>() {
            }.getType();
        } else if (codeInfo.getMarket() == 16384) {
            return new TypeReference<QHRealTimeData>() {
            }.getType();
        } else if (codeInfo.getMarket() == 8192) {
            return bExt ? new TypeReference<HKStockRealTimeExt>() {
            }.getType() : new TypeReference<HKStockRealTimeData>() {
            }.getType();
        } else if (codeInfo.getMarket() == 20480) {
            // Only the high byte of the code type takes part, so 0x5123 matches case 0x5100.
            switch (codeInfo.getCodeType() & 0xFF00) {
                case 0x5100:
                    return new TypeReference<IndexRealTimeData>() {
                    }.getType();
                // Java matches cases by value, so the default placed before the 0x5300 and 0x5400
                // labels only catches high bytes not listed.
                default:
                    return null;
                case 0x5300:
                case 0x5400:
                    return new TypeReference<QHRealTimeData>() {
                    }.getType();
            }
        } else {
            if (codeInfo.getMarket() == 24576) {
                // Both the 0x6100 case and every other code type of this market yield
                // SpotRealTime.
                switch (codeInfo.getCodeType() & 0xFF00) {
                    case 0x6100:
                        return new TypeReference<SpotRealTime>() {
                        }.getType();
                }

                return new TypeReference<SpotRealTime>() {
                }.getType();
            }

            if (codeInfo.getMarket() == 32768) {
                return new TypeReference<ForexRealTimeData>() {
                }.getType();
            }

            if (codeInfo.getMarket() == -24576) {
                return bExt ? new TypeReference<BlockIndexRealTimeExt>() {
                }.getType() : new TypeReference<IndexRealTimeData>() {
                }.getType();
            }

            if (codeInfo.getMarket() == 28672) {
                return new TypeReference<OPTRealTimeData>() {
                }.getType();
            }
        }
        return new TypeReference<StockRealTimeData>() {}.getType();
    }

    /**
     * 动态获取 Data对象 通过 description来获取
     *
     * @param description
     * @param data
     * @param key
     * @return
     */
    public static Object getItemData(List description, List data, String key) {
        // Finds the first entry in description whose String.valueOf text equals key ignoring case,
        // then returns the data element at the same index. With description [mCode, upPrice] and
        // key "UPPRICE", this returns data.get(1). A null argument or absent key gives null, and
        // an exception such as data being shorter than the index is printed and also gives null.
        try {
            if (description == null || data == null || key == null)
                return null;
            int index = -1;
            for (int i = 0; i < description.size(); i++) {
                if (key.equalsIgnoreCase(String.valueOf(description.get(i)))) {
                    index = i;
                    break;
                }
            }
            if (index != -1)
                return data.get(index);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 所有代码类型都使用同一个子系统号
    public static int getQuoteSubSysNoByCodeType(short codetype) {
        return 109;
    }

    public static boolean isIndex(int codeType) {
        // True only for two code-type values.
        return (codeType == 0x1100) || (codeType == 0x1200);
    }

    public static boolean isNeedDispose(int bidMode) {
        // False only for three bid-mode values; every other mode is true.
        return (bidMode != 258)
                && (bidMode != 2306)
                && (bidMode != 3842);
    }

    public static boolean isSuspension(float sellPrice, float sellQty, float buyPrice, float buyQty) {
        // The non-short-circuit & evaluates all four comparisons, and the result is true only when
        // every price and quantity is exactly zero (-0.0F also counts).
        return (sellPrice == 0.0F) &
                (sellQty == 0.0F) &
                (buyPrice == 0.0F) &
                (buyQty == 0.0F);
    }
}
