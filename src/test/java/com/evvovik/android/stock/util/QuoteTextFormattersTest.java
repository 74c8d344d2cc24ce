/*
 * Pins exact display text from the price, change, large-number, number-parsing and date formatters
 * on edge inputs, one group per test.
 */
package com.evvovik.android.stock.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Price, change, amount, number and date text of the quote screens on their edge cases. */
public class QuoteTextFormattersTest {

    @Test
    public void pricesRoundHalfUpAndShowNothingForZeroOrNoNumber() {
        // 1.005 is stored as a double slightly below 1.005, so "1.01" holds only if rounding works
        // on the decimal value.
        assertEquals("1.01", PriceFormatter.formatPrice(1.005));
        assertEquals("10.500", PriceFormatter.formatPrice(10.5, true));
        // Zero, NaN and "--" all give "--", yet formatPriceText with these flags shows "0.00" for
        // "0".
        assertEquals("--", PriceFormatter.formatPrice(0));
        assertEquals("--", PriceFormatter.formatPrice(Double.NaN));
        assertEquals("--", PriceFormatter.formatPrice("--"));
        assertEquals("0.00", PriceFormatter.formatPriceText("0", false, true));
    }

    @Test
    public void changesCarryAPlusOnlyOnARiseAndKeepTextThatIsNoNumber() {
        assertEquals("+0.50", PriceFormatter.formatChange(0.5, false));
        assertEquals("-0.50", PriceFormatter.formatChange("-0.5", false));
        // Zero gets no sign, only a rise gets "+".
        assertEquals("0.00", PriceFormatter.formatChange(0, false));
        // 3.456 rounds to 3.46 and gains a plus.
        assertEquals("+3.46%", PriceFormatter.formatAmplitude("3.456%", false, false));
        assertEquals("停牌", PriceFormatter.formatChange("停牌", false));
        assertEquals("--", PriceFormatter.formatChange("", false));
    }

    @Test
    public void largeNumbersSwitchTo10kAnd100mUnitsAtTheirThresholdsWhateverTheSign() {
        // Below 10000 there is no unit and the trailing zero goes; 10000 switches to 万 (÷10⁴), and
        // 1.5e8 gives 1.50亿 (÷10⁸). The negative case switches by magnitude.
        assertEquals("9999.5", PriceFormatter.formatLargeNumber("9999.50"));
        assertEquals("1.00万", PriceFormatter.formatLargeNumber(10000));
        assertEquals("-12.50万", PriceFormatter.formatLargeNumber("-125000"));
        assertEquals("1.50亿", PriceFormatter.formatLargeNumber(1.5e8));
        assertEquals("--", PriceFormatter.formatLargeNumber("--"));
        assertEquals("8521", NumberFormatter.formatVolume(8520.6));
        assertEquals("300", PriceFormatter.formatForDisplay("300"));
    }

    @Test
    public void numberTextDropsSignsPercentAndSeparatorsAndReadsDashesAsZero() {
        // Sign, comma and percent are stripped; "12f" reads as 0, so a float suffix is not
        // accepted.
        assertEquals(1234.5, NumberFormatter.parseDouble("+1,234.5%"), 0);
        assertEquals(0, NumberFormatter.parseDouble("--"), 0);
        assertEquals(0, NumberFormatter.parseDouble("12f"), 0);
        assertEquals(-1, NumberFormatter.getChangeState("-0.5%"));
        assertEquals("15000000", NumberFormatter.toPlainString(1.5e7));
        // A zero that only looks negative loses its sign, while a real negative keeps it.
        assertEquals("0.00万", StringUtil.toDisplayText("-0.00万"));
        assertEquals("-0.05", StringUtil.toDisplayText("-0.05"));
        assertEquals("--", StringUtil.toDisplayText(" null "));
    }

    @Test
    public void datesAreReprintedOnlyWhenTheyMatchAPatternStrictly() {
        assertEquals("09:30", TimeFormatter.convert("0930", "HHmm", "HH:mm"));
        // Month 13 fails the strict parse, so the input comes back unchanged.
        assertEquals("2024-13-45", TimeFormatter.convert("2024-13-45", "yyyy-MM-dd", "yyyyMMdd"));
        assertEquals("2024/01/05", TimeFormatter.formatDate("20240105", "yyyy/MM/dd"));
        assertEquals("09:30", TimeFormatter.formatDate("09:30:15", "HH:mm"));
    }
}
