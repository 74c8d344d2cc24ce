/*
 * Adjusts daily K-line prices in place for ex-rights events. It reads the event list from the
 * first AnsXR in the simple file and, for each item, rewrites the open, close, high and low of the
 * affected bars. Before-adjustment rewrites bars dated earlier than each event; after-adjustment
 * rewrites bars on or after it. Prices are held as thousandths, so each formula divides by 1000
 * and multiplies back.
 */
package com.example.marketmain.util;

import com.alibaba.android.arouter.utils.TextUtils;
import com.market.sdk.tcp.entity.AnsDayData;
import com.market.sdk.tcp.entity.AnsSimpleFile;
import com.market.sdk.tcp.entity.AnsXR;
import com.market.sdk.tcp.entity.StockCompDayDataEx;
import com.market.sdk.tcp.entity.XRItem;
import com.market.sdk.tcp.utils.DateUtil;
import com.market.sdk.tcp.utils.NumberUtil;

import java.math.BigDecimal;

/**
 * 复权工具类
 */
public class KLineAnswerUtil {

    /**
     * Applies events from the last list entry to the first. It returns the same dayData object,
     * now modified; a null or empty XR list leaves it unchanged.
     */
    public static AnsDayData calcAfterKLine(AnsDayData dayData, AnsSimpleFile xrData) {
        //xr复权
        if (xrData != null && xrData.getAnsXRList() != null && xrData.getAnsXRList().size() > 0) {
            AnsXR value = xrData.getAnsXRList().get(0);
            if (value != null && value.getXrItemList() != null && value.getXrItemList().size() > 0) {
                for (int i = value.getXrItemList().size() - 1; i >= 0; i--) {
                    XRItem xrItem = value.getXrItemList().get(i);
                    if (xrItem != null) {
                        calcAfterKLine(dayData, xrItem, DateUtil.optimizeFormatDate(xrItem.getTime(), "yyyyMMdd"));
                    }
                }
            }
        }
        return dayData;
    }

    /**
     * Applies events in list order, first to last, and returns the same dayData object, modified
     * in place.
     */
    public static AnsDayData calcBeforeKLine(AnsDayData dayData, AnsSimpleFile xrData) {
        //xr复权
        if (xrData != null && xrData.getAnsXRList() != null && xrData.getAnsXRList().size() > 0) {
            AnsXR value = xrData.getAnsXRList().get(0);
            Long now = Long.parseLong(DateUtil.getNowTime("yyyyMMdd"));
            if (value != null && value.getXrItemList() != null && value.getXrItemList().size() > 0) {
                for (int i = 0, size = value.getXrItemList().size(); i < size; i++) {
                    XRItem xrItem = value.getXrItemList().get(i);
                    if (xrItem != null) {
                        calcKLine(dayData, xrItem, DateUtil.optimizeFormatDate(xrItem.getTime(), "yyyyMMdd"));
                    }
                }
            }
        }
        return dayData;
    }

    /**
     * Only bars strictly before date are changed; a bar dated exactly on the event keeps its
     * price.
     */
    public static void calcKLine(AnsDayData dayData, XRItem xrItem, Long date) {
        StockCompDayDataEx dayDataItem;
        for (int i = 0; i < dayData.getData().size(); i++) {
            dayDataItem = dayData.getData().get(i);
            if (dayDataItem != null && getDateValue(dayDataItem) < date) {
                dayDataItem.setClosePrice(calcBeforeKLinePrice(dayDataItem.getClosePrice(), xrItem));
                dayDataItem.setOpenPrice(calcBeforeKLinePrice(dayDataItem.getOpenPrice(), xrItem));
                dayDataItem.setMinPrice(calcBeforeKLinePrice(dayDataItem.getMinPrice(), xrItem));
                dayDataItem.setMaxPrice(calcBeforeKLinePrice(dayDataItem.getMaxPrice(), xrItem));
            }
        }
    }

    /**
     * For bars with a non-zero hour field, the date is read as digits: the first two plus 1990
     * give the year, the next four are kept, and the rest are dropped. Example: 3101151430 gives
     * 2021, then 0115, so 20210115. Fewer than six digits throws StringIndexOutOfBoundsException.
     */
    public static Long getDateValue(StockCompDayDataEx dayDataItem) {
        if (dayDataItem.getDateOfHour() != 0) {
            String dateStr = dayDataItem.getDate().toString();
            String stData1 = dateStr.substring(0, 2);
            String stData2 = dateStr.substring(2, 6);
            String stData3 = dateStr.substring(6);
            String stData = "";
            if (!TextUtils.isEmpty(stData1)) {
                stData1 = (NumberUtil.parseInt(stData1) + 1990) + "";
            } else {
                stData1 = 0 + "";
            }
            stData = stData1 + stData2;
            return NumberUtil.parseLong(stData);
        }
        return dayDataItem.getDate();
    }

    public static void calcAfterKLine(AnsDayData dayData, XRItem xrItem, Long date) {
        StockCompDayDataEx dayDataItem;
        int startIndex = 0;
        // The first loop only finds where qualifying bars start; if none do, startIndex stays 0
        // and the second loop's own date check skips every bar.
        for (int i = 0; i < dayData.getData().size(); i++) {
            dayDataItem = dayData.getData().get(i);
            if (dayDataItem != null && getDateValue(dayDataItem) >= date) {
                startIndex = i;
                break;
            }
        }
        for (int i = startIndex; i < dayData.getData().size(); i++) {
            dayDataItem = dayData.getData().get(i);
            if (dayDataItem != null && getDateValue(dayDataItem) >= date) {
                dayDataItem.setClosePrice(calcAfterKLinePrice(dayDataItem.getClosePrice(), xrItem));
                dayDataItem.setOpenPrice(calcAfterKLinePrice(dayDataItem.getOpenPrice(), xrItem));
                dayDataItem.setMinPrice(calcAfterKLinePrice(dayDataItem.getMinPrice(), xrItem));
                dayDataItem.setMaxPrice(calcAfterKLinePrice(dayDataItem.getMaxPrice(), xrItem));
            }
        }
    }

    //前复权计算
    public static long calcBeforeKLinePrice(long price, XRItem xrItem) {
        //前复权：(P-C+RSP*S)/(1+AR+GR)
        BigDecimal result = new BigDecimal(price)
                .divide(BigDecimal.valueOf(1000), 4, BigDecimal.ROUND_HALF_UP)
                .subtract(BigDecimal.valueOf(xrItem.getCashBonus()))
                .setScale(4, BigDecimal.ROUND_HALF_UP)
                .add(new BigDecimal(xrItem.getAllotmentStockPrice() * xrItem.getAllotmentStockRate()))
                .divide(BigDecimal.valueOf(1 + xrItem.getAllotmentStockRate() + xrItem.getGiveStockRate()),
                        4, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal.valueOf(1000));

        // longValue truncates toward zero rather than rounding.
        return result.longValue();

    }

    //后复权计算
    public static long calcAfterKLinePrice(long price, XRItem xrItem) {
        //后复权：P*(1+AR+GR)-RSP*S+C
        BigDecimal result = new BigDecimal(price)
                .divide(BigDecimal.valueOf(1000), 4, BigDecimal.ROUND_DOWN)
                .multiply(new BigDecimal(1 + xrItem.getAllotmentStockRate() + xrItem.getGiveStockRate()).setScale(4, BigDecimal.ROUND_HALF_UP))
                .subtract(new BigDecimal(xrItem.getAllotmentStockPrice() * xrItem.getAllotmentStockRate()))
                .add(BigDecimal.valueOf(xrItem.getCashBonus()))
                .multiply(BigDecimal.valueOf(1000))
                .setScale(4, BigDecimal.ROUND_HALF_UP);
        return result.longValue();

    }
}
