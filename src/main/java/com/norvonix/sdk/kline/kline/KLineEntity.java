/*
 * Plain mutable holder: the quote fields come in through setters, the indicator fields are filled
 * by IndexCalculator, and the drawing code reads everything back through getters and their
 * aliases. IndexCalculator writes the indicator fields for every bar of a list at once, from
 * DataChangeListener's worker thread while it holds that list's lock. The entity does no locking
 * of its own, so reads from the UI thread rely on that list lock. Every field is a primitive, so
 * an instance serializes without any other type.
 */
package com.norvonix.sdk.kline.kline;

import java.io.Serializable;

/**
 * One K-line bar of KLineView: the quote (date yyyyMMdd, open, high, low, close, previous
 * close, volume, change and change ratio), the pixels the chart lays it out at (leftX, rightX,
 * centerX, and the open / close y of the candle body) and the values the indicator
 * calculations put into it: the six moving averages (line1Value..line6Value; ma1..ma4 and the
 * MA5 / MA10 labels read the first of them), MACD (dif, dea, macd), KDJ, WR, PSY, RSI, EMA and
 * the volume averages. The chart's parts read some of these under other names (high / low,
 * left / right / center, time for the date...); those getters return the same values.
 */
public class KLineEntity implements Serializable {

    /**
     * The stored number is returned unchanged by getDate, getTime and getDateMillis; none of them
     * converts between a yyyyMMdd date and milliseconds.
     */
    private long date;
    private double openPrice;
    /**
     * High and low of the last 9 bars (KDJ) or 6 / 10 bars (WR) set the range; when high equals
     * low over that window, KDJ uses RSV 50 and WR gives 0.
     */
    private double highPrice;
    private double lowPrice;
    /**
     * The close feeds every indicator here: the moving averages, the EMAs, MACD, the KDJ RSV, WR
     * and the rise count of PSY. getCurrentPrice returns it too.
     */
    private double closePrice;
    private double preClosePrice;
    /**
     * Averaged over 5 and 10 bars into volMa1 / volMa2.
     */
    private double volume;
    private double change;
    private double changeRatio;
    /**
     * Pixel y of the candle body, separate from openPrice and closePrice; getCloseY returns close,
     * not closePrice.
     */
    private float open;
    private float close;
    /**
     * getLeft, getX and getStartX all return this same value.
     */
    private double leftX;
    private double rightX;
    /**
     * getCenter and getLabelX both return this value.
     */
    private double centerX;
    /**
     * calculateMa stores the close average of the chart's first MA period here, with 0 while fewer
     * bars exist. For period 5, the bar at index 3 has only 4 bars up to it (4 < 5), so it gets 0.
     * Fields 2 to 4 follow the other chart periods; line5Value and line6Value always hold MA120
     * and MA250.
     */
    private double line1Value;
    private double line2Value;
    private double line3Value;
    private double line4Value;
    private double line5Value;
    private double line6Value;
    private double mainIndexFirst;
    private double mainIndexSecond;
    private double trendLine1;
    private double trendLine2;
    private double rateLine1;
    private double rateLine2;
    /**
     * Seeded with the first bar's close, then ema = (2 * close + (period - 1) * previous) /
     * (period + 1). For example, previous 10, close 12 and period 5 give (24 + 40) / 6 ≈ 10.667.
     */
    private double ema1;
    private double ema2;
    private double ema3;
    private double ema4;
    private double ema5;
    private double ema6;
    /**
     * Twice (dif - dea). On the first bar both EMAs equal the close and dea is set to 0, so dif,
     * dea and macd are all 0 there.
     */
    private double macd;
    private double dif;
    private double dea;
    /**
     * K and D carry over from bar to bar, starting at 50. A first bar with zero range gets RSV 50,
     * so K = (50 + 2 * 50) / 3 = 50, D = 50 and J = 3 * 50 - 2 * 50 = 50.
     */
    private double k;
    private double d;
    private double j;
    /**
     * wr1 uses the last 6 bars and wr2 the last 10; near the start each uses however many bars
     * exist.
     */
    private double wr1;
    private double wr2;
    /**
     * The rise count of up to 12 closes is always divided by 12. At index 3, with three rises, psy
     * = 300 / 12 = 25, even though only 3 comparisons exist.
     */
    private double psy;
    /**
     * Mean of psy over up to 6 bars, divided by how many are present, so index 1 averages only 2
     * values.
     */
    private double psyma;
    private double rsi1;
    private double rsi2;
    /**
     * Stays 0 for the first 4 bars, and volMa2 for the first 9, because maOfVolume returns 0 until
     * a full period exists.
     */
    private double volMa1;
    private double volMa2;
    /**
     * Set true once i + 1 >= the first MA period, i.e. when line1Value holds a real average. With
     * period 5, that is from index 4 on.
     */
    private boolean maValid;
    private int isAppendToken;
    private boolean haveQuestion;
    /** Minute of the bar (HHmm) for minute periods; the chart's getTime reads the date. */
    private long minuteTime;
    /**
     * getAmount narrows this to float, which keeps about 7 significant digits: 123456789.0 comes
     * back as 123456792.
     */
    private double money;
    /** After-hours fixed-price (ATP) volume and turnover of STAR market codes. */
    private double atpVolume;
    private double atpMoney;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public double getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(double preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public double getChangeRatio() {
        return changeRatio;
    }

    public void setChangeRatio(double changeRatio) {
        this.changeRatio = changeRatio;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public double getLeftX() {
        return leftX;
    }

    public void setLeftX(double leftX) {
        this.leftX = leftX;
    }

    public double getRightX() {
        return rightX;
    }

    public void setRightX(double rightX) {
        this.rightX = rightX;
    }

    public double getCenterX() {
        return centerX;
    }

    public void setCenterX(double centerX) {
        this.centerX = centerX;
    }

    public double getLine1Value() {
        return line1Value;
    }

    public void setLine1Value(double line1Value) {
        this.line1Value = line1Value;
    }

    public double getLine2Value() {
        return line2Value;
    }

    public void setLine2Value(double line2Value) {
        this.line2Value = line2Value;
    }

    public double getLine3Value() {
        return line3Value;
    }

    public void setLine3Value(double line3Value) {
        this.line3Value = line3Value;
    }

    public double getLine4Value() {
        return line4Value;
    }

    public void setLine4Value(double line4Value) {
        this.line4Value = line4Value;
    }

    public double getLine5Value() {
        return line5Value;
    }

    public void setLine5Value(double line5Value) {
        this.line5Value = line5Value;
    }

    public double getLine6Value() {
        return line6Value;
    }

    public void setLine6Value(double line6Value) {
        this.line6Value = line6Value;
    }

    public double getMainIndexFirst() {
        return mainIndexFirst;
    }

    public void setMainIndexFirst(double mainIndexFirst) {
        this.mainIndexFirst = mainIndexFirst;
    }

    public double getMainIndexSecond() {
        return mainIndexSecond;
    }

    public void setMainIndexSecond(double mainIndexSecond) {
        this.mainIndexSecond = mainIndexSecond;
    }

    public double getTrendLine1() {
        return trendLine1;
    }

    public void setTrendLine1(double trendLine1) {
        this.trendLine1 = trendLine1;
    }

    public double getTrendLine2() {
        return trendLine2;
    }

    public void setTrendLine2(double trendLine2) {
        this.trendLine2 = trendLine2;
    }

    public double getRateLine1() {
        return rateLine1;
    }

    public void setRateLine1(double rateLine1) {
        this.rateLine1 = rateLine1;
    }

    public double getRateLine2() {
        return rateLine2;
    }

    public void setRateLine2(double rateLine2) {
        this.rateLine2 = rateLine2;
    }

    public double getEma1() {
        return ema1;
    }

    public void setEma1(double ema1) {
        this.ema1 = ema1;
    }

    public double getEma2() {
        return ema2;
    }

    public void setEma2(double ema2) {
        this.ema2 = ema2;
    }

    public double getEma3() {
        return ema3;
    }

    public void setEma3(double ema3) {
        this.ema3 = ema3;
    }

    public double getEma4() {
        return ema4;
    }

    public void setEma4(double ema4) {
        this.ema4 = ema4;
    }

    public double getEma5() {
        return ema5;
    }

    public void setEma5(double ema5) {
        this.ema5 = ema5;
    }

    public double getEma6() {
        return ema6;
    }

    public void setEma6(double ema6) {
        this.ema6 = ema6;
    }

    public double getMacd() {
        return macd;
    }

    public void setMacd(double macd) {
        this.macd = macd;
    }

    public double getDif() {
        return dif;
    }

    public void setDif(double dif) {
        this.dif = dif;
    }

    public double getDea() {
        return dea;
    }

    public void setDea(double dea) {
        this.dea = dea;
    }

    public double getK() {
        return k;
    }

    public void setK(double k) {
        this.k = k;
    }

    public double getD() {
        return d;
    }

    public void setD(double d) {
        this.d = d;
    }

    public double getJ() {
        return j;
    }

    public void setJ(double j) {
        this.j = j;
    }

    public double getWr1() {
        return wr1;
    }

    public void setWr1(double wr1) {
        this.wr1 = wr1;
    }

    public double getWr2() {
        return wr2;
    }

    public void setWr2(double wr2) {
        this.wr2 = wr2;
    }

    public double getPsy() {
        return psy;
    }

    public void setPsy(double psy) {
        this.psy = psy;
    }

    public double getPsyma() {
        return psyma;
    }

    public void setPsyma(double psyma) {
        this.psyma = psyma;
    }

    public double getRsi1() {
        return rsi1;
    }

    public void setRsi1(double rsi1) {
        this.rsi1 = rsi1;
    }

    public double getRsi2() {
        return rsi2;
    }

    public void setRsi2(double rsi2) {
        this.rsi2 = rsi2;
    }

    public double getVolMa1() {
        return volMa1;
    }

    public void setVolMa1(double volMa1) {
        this.volMa1 = volMa1;
    }

    public double getVolMa2() {
        return volMa2;
    }

    public void setVolMa2(double volMa2) {
        this.volMa2 = volMa2;
    }

    public boolean isMaValid() {
        return maValid;
    }

    public void setMaValid(boolean maValid) {
        this.maValid = maValid;
    }

    public int getIsAppendToken() {
        return isAppendToken;
    }

    public void setIsAppendToken(int isAppendToken) {
        this.isAppendToken = isAppendToken;
    }

    public boolean isHaveQuestion() {
        return haveQuestion;
    }

    public void setHaveQuestion(boolean haveQuestion) {
        this.haveQuestion = haveQuestion;
    }

    public void setTime(long minuteTime) {
        this.minuteTime = minuteTime;
    }

    /** Turnover of the bar (money). */
    public float getAmount() {
        // float rounds large values to a multiple of a power of two, so sums taken from getAmount
        // can differ from sums of the stored double.
        return (float) money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setAtpVolume(double atpVolume) {
        this.atpVolume = atpVolume;
    }

    public void setAtpMoney(double atpMoney) {
        this.atpMoney = atpMoney;
    }

    public long getTime() {
        return date;
    }

    /**
     * Boxes the primitive date, so this never returns null.
     */
    public Long getDateMillis() {
        return date;
    }

    public double getHigh() {
        return highPrice;
    }

    public double getLow() {
        return lowPrice;
    }

    public double getCurrentPrice() {
        return closePrice;
    }

    /**
     * The pixel y set through setClose, not a price.
     */
    public float getCloseY() {
        return close;
    }

    public double getLeft() {
        return leftX;
    }

    public double getX() {
        return leftX;
    }

    public double getStartX() {
        return leftX;
    }

    public double getRight() {
        return rightX;
    }

    public double getBarRight() {
        return rightX;
    }

    public double getCenter() {
        return centerX;
    }

    public double getLabelX() {
        return centerX;
    }

    /**
     * getMa1, getMa5 and getLineValue1 all return line1Value.
     */
    public double getMa1() {
        return line1Value;
    }

    public double getMa2() {
        return line2Value;
    }

    public double getMa3() {
        return line3Value;
    }

    public double getMa4() {
        return line4Value;
    }

    /**
     * Same value as getMa1; it is a 5-bar average only while the chart's first MA period is 5.
     */
    public double getMa5() {
        return line1Value;
    }

    /**
     * Same value as getMa2; it is a 10-bar average only while the second period is 10.
     */
    public double getMa10() {
        return line2Value;
    }

    public double getLineValue1() {
        return line1Value;
    }

    public double getLineValue2() {
        return line2Value;
    }

    public double getLineValue3() {
        return line3Value;
    }

    public double getLineValue4() {
        return line4Value;
    }

    public double getLineValue5() {
        return line5Value;
    }

    public double getLineValue6() {
        return line6Value;
    }

    /**
     * Alias of getDif, with the same value.
     */
    public double getDiff() {
        return dif;
    }

    public double getKValue() {
        return k;
    }

    public double getDValue() {
        return d;
    }

    public double getJValue() {
        return j;
    }

    /**
     * Aliases of getVolMa1 / getVolMa2, for the 5-bar and 10-bar volume averages.
     */
    public double getVolumeMa1() {
        return volMa1;
    }

    public double getVolumeMa2() {
        return volMa2;
    }

}
