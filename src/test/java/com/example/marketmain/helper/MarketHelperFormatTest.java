/*
 * Checks the text MarketHelper makes from fixed prices and amounts. It covers half-up rounding,
 * the optional sign and percent, "--" for zero or non-numeric input, and the switch to the 万, 亿
 * and 万亿 units. Each assertion pairs one input with the exact string expected.
 */
package com.example.marketmain.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MarketHelper's price and amount text: rounding, signs, "--", and the 万 / 亿 / 万亿 tiers. */
@RunWith(RobolectricTestRunner.class)
public class MarketHelperFormatTest {

    private static final MarketHelper H = MarketHelper.INSTANCE;

    @Test
    public void pricesRoundHalfUpOnTheirDecimalTextWithSignAndPercentOnRequest() {
        // As a double, 1.005 lies just under 1.005, yet it prints 1.01, so the rounding works on
        // the decimal text; the next line's true flag gives three places, so 1.0005 becomes 1.001.
        assertEquals("1.01", H.getPrice(1.005));
        assertEquals("1.001", H.getPrice(1.0005, true));
        assertEquals("+2.68", MarketHelper.getPrice(2.675, true, false, false, true));
        assertEquals("-1.23", H.getPrice(-1.234, true, false));
        // The short form shows zero as "--", while the five-argument form in the next line prints
        // it as 0.00; a text that is no number, such as 停牌, also gives "--".
        assertEquals("--", H.getPrice(0.0));
        assertEquals("0.00", MarketHelper.getPrice(0.0, true, false, false, false));
        assertEquals("+1.50%", H.getPrice("1.5%", true, false, false, true));
        assertEquals("--", H.getPrice("停牌", true, false, false));
    }

    @Test
    public void bigNumbersTakeTheirUnitTierKeepTheSignAndDropZeroDecimals() {
        assertEquals("--", MarketHelper.disposeBigData("0"));
        assertEquals("5000", MarketHelper.disposeBigData("5000.4"));
        // 1039098 is 103.9098万, rounded to 103.91万; 25000000 is exactly 2500万, so the zero
        // decimals drop, whereas disposeBigDataReserve keeps -12.00万 and disposeBigDataRank shows
        // zero as 0.
        assertEquals("103.91万", MarketHelper.disposeBigData("1039098"));
        assertEquals("2500万", MarketHelper.disposeBigData("25000000"));
        assertEquals("-12亿", MarketHelper.disposeBigData("-1200000000"));
        assertEquals("1.50万亿", MarketHelper.disposeBigData("1500000000000"));
        assertEquals("-12.00万", MarketHelper.disposeBigDataReserve("-120000"));
        assertEquals("0", MarketHelper.disposeBigDataRank("0"));
    }

    @Test
    public void tradeAmountsAndKLineNumbersSwitchUnitAt10kAnd100m() {
        assertEquals("--", H.getTradeAmount(0f));
        assertEquals("5000.5", H.getTradeAmount(5000.5f));
        // 123456 is 12.3456万, shown as 12.35万; amounts under 10000 keep no unit, and 3e8 is
        // exactly 3亿, so no decimals are shown.
        assertEquals("12.35万", H.getTradeAmount(123456f));
        assertEquals("3亿", H.getTradeAmount(3e8f));
        assertEquals("12.35万", H.formatKDataNum(123456.0));
        assertEquals("-1.50亿", H.formatKDataNum(-1.5e8));
        assertEquals("12.35万", H.changeOtherDataValue("12345678"));
        assertEquals("--", H.changeOtherDataValue("--"));
    }
}
