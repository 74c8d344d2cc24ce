/*
 * Checks two DateUtil helpers on fixed inputs. formatDate reprints a date string from one pattern
 * into another. getInterval turns a past epoch-millisecond time into a Chinese label for how long
 * ago it was.
 */
package com.example.marketmain.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void formatDateReprintsAndKeepsUnparseableText() {
        assertEquals("2024-01-05", DateUtil.formatDate("20240105", "yyyyMMdd", "yyyy-MM-dd"));
        assertEquals("not a date", DateUtil.formatDate("not a date", "yyyyMMdd", "yyyy-MM-dd"));
        // Unparseable text comes back as given, but null comes back as an empty string rather than
        // null.
        assertEquals("", DateUtil.formatDate(null, "yyyyMMdd", "yyyy-MM-dd"));
    }

    @Test
    public void intervalTruncatesToTheLargestWholeUnit() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.getInterval(now - 2_000L));
        // 90 minutes truncates to one whole hour rather than rounding to two, and 50 hours
        // likewise gives 2 days.
        assertEquals("1小时前", DateUtil.getInterval(now - 90 * 60_000L));
        assertEquals("2天前", DateUtil.getInterval(now - 50 * 3_600_000L));
    }
}
