/*
 * Orders Realtime quotes by the field picked with setSortType, in the direction picked with
 * setSortDirection. The fields start at 0 and false, so both should be set before sorting. Each
 * known type code selects one getter, and the comparison uses that getter's value.
 */
package com.example.marketmain.helper;

import android.text.TextUtils;

import com.market.sdk.tcp.pojo.Realtime;

import java.util.Comparator;

public class RealtimeStockCompare implements Comparator<Realtime> {
    private int msortType;
    /**
     * True means descending: compare checks o2 before o1. For example, prices 9.8 and 10.2 put
     * 10.2 first.
     */
    private boolean sortDirection;

    public void setSortType(int sortType) {
        this.msortType = sortType;
    }

    public void setSortDirection(boolean sortDirection) {
        this.sortDirection = sortDirection;
    }


    /**
     * 按照给定的Comparator规则，对比o1和o2的大小
     * 如果返回值小于0，那么o1就小于o2
     * 如果返回值等于0，那么o1就等于o2
     * 如果返回值大于0，那么o1就大于o2
     */
    @Override
    public int compare(Realtime o1, Realtime o2) {
        // A null on either side is reported equal to anything, so it is not ordered against other
        // quotes.
        if (o1 == null || o2 == null) {
            return 0;
        }

        if (msortType == 10049) {
            //最新价
            if (sortDirection) {
                return Double.compare(o2.getNewPrice(), o1.getNewPrice());
            } else {
                return Double.compare(o1.getNewPrice(), o2.getNewPrice());
            }
        } else if (msortType == 10051) {
            //成交量
            if (sortDirection) {
                // Long.compare avoids the overflow that subtracting two large volumes could cause.
                return Long.compare(o2.getTotalVolume(), o1.getTotalVolume());
            } else {
                return Long.compare(o1.getTotalVolume(), o2.getTotalVolume());
            }
        } else if (msortType == 10057) {
            //涨跌幅
            if (TextUtils.isEmpty(o1.getPriceChangePercent()) || TextUtils.isEmpty(o2.getPriceChangePercent())) {
                return 0;
            }
            // Strips %, so text such as "-1.25%" parses as -1.25. If either side fails to parse,
            // the pair is treated as equal.
            String oChangeRate1Str = o1.getPriceChangePercent().replace("%", "");
            String oChangeRate2Str = o2.getPriceChangePercent().replace("%", "");

            Double oChangeRate1;
            Double oChangeRate2;
            try {
                oChangeRate1 = Double.parseDouble(oChangeRate1Str);
                oChangeRate2 = Double.parseDouble(oChangeRate2Str);
            } catch (NumberFormatException e) {
                return 0;
            }
            if (sortDirection) {
                // Boxed Double.compareTo orders values the same way as the Double.compare calls in
                // the other branches.
                return oChangeRate2.compareTo(oChangeRate1);
            } else {
                return oChangeRate1.compareTo(oChangeRate2);
            }
        } else if (msortType == 10060) {
            //量比
            if (sortDirection) {
                return Float.compare(o2.getVolumeRatio(), o1.getVolumeRatio());
            } else {
                return Float.compare(o1.getVolumeRatio(), o2.getVolumeRatio());
            }
        } else if (msortType == 10068) {
            //五分钟涨速
            if (sortDirection) {
                return Float.compare(o2.getFiveSpeedUp(), o1.getFiveSpeedUp());
            } else {
                return Float.compare(o1.getFiveSpeedUp(), o2.getFiveSpeedUp());
            }
        } else if (msortType == 10122) {
            //换手率
            if (sortDirection) {
                return Double.compare(o2.getTurnoverRatio(), o1.getTurnoverRatio());
            } else {
                return Double.compare(o1.getTurnoverRatio(), o2.getTurnoverRatio());
            }
        } else if (msortType == 10053) {
            //今日最高
            if (sortDirection) {
                return Double.compare(o2.getHighPrice(), o1.getHighPrice());
            } else {
                return Double.compare(o1.getHighPrice(), o2.getHighPrice());
            }
        } else if (msortType == 10054) {
            //今日最低
            if (sortDirection) {
                return Double.compare(o2.getLowPrice(), o1.getLowPrice());
            } else {
                return Double.compare(o1.getLowPrice(), o2.getLowPrice());
            }
        }
        // Unknown type codes, including the default 0, make every pair equal.
        return 0;
    }
}
