/*
 * Draws a candlestick chart from a list of bars kept oldest first, of which a window of
 * visibleCount bars starting at startIndex is on screen, and computes moving averages, MACD, KDJ,
 * WR and PSY for every bar whenever the data or the average periods change. setKLineData rebuilds
 * the bars and either jumps to the newest ones or returns to the first bar shown before; drags,
 * the move buttons and setPreScaleValue only shift or resize the window, and onDraw reads the
 * window to scale the prices and the sub chart. A GestureDetector turns touches into drags,
 * long-press selection and taps that cycle the sub chart, and window, selection and sub chart
 * changes are reported through the listener interfaces.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selrobex.sdk.message.use.StockKLine;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line chart of the plate pages: candles with up to four moving averages in the upper 70%,
 * and below them one sub chart chosen by the touch id (1000 volume, 1001 MACD, 1002 WR,
 * 1003 KDJ, 1004 PSY). Prices map linearly to y between the highest high and the lowest low
 * of the bars on screen.
 * <p>
 * Touch: a drag moves the window (reported as slide type 1, and at the oldest bar the chart asks
 * for older data), a long press selects the bar under the finger (slide type 0), a tap on the
 * sub chart switches to the next sub index. moveLeft / moveRight step by the move count.
 */
public class KLineChart extends View {

    /**
     * Sub chart ids in the order a tap cycles them; setTouchId maps anything outside 1000..1004 to
     * TOUCH_VOLUME.
     */
    public static final int TOUCH_VOLUME = 1000;
    public static final int TOUCH_MACD = 1001;
    public static final int TOUCH_WR = 1002;
    public static final int TOUCH_KDJ = 1003;
    public static final int TOUCH_PSY = 1004;

    /**
     * Bars on screen at start and after reset; zooming keeps the count between MIN_VISIBLE and
     * MAX_VISIBLE.
     */
    private static final int DEFAULT_VISIBLE = 60;
    private static final int MIN_VISIBLE = 20;
    private static final int MAX_VISIBLE = 240;

    /** One bar with the values the chart computes for it. */
    public static class KLineData {
        public long date;
        public float open;
        public float high;
        public float low;
        public float close;
        /**
         * preClose, change and changeRate come from the previous non-null bar, so the first bar
         * keeps 0 for all three.
         */
        public float preClose;
        public float change;
        /** change / preClose, 0.0123 for +1.23%. */
        public float changeRate;
        public float volume;
        /** After-hours fixed-price (ATP) volume of the bar, drawn on top of the volume bar when drawKSH is on. */
        public float atpVolume;
        public float turnover;
        /**
         * Averages of close over avgCount[0..3] bars; 0 until that many bars exist, and a 0 is not
         * drawn.
         */
        public float ma5Value;
        public float ma10Value;
        public float ma20Value;
        public float ma60Value;
        public float volumeMa5;
        public float volumeMa10;
        /**
         * diff is EMA12 minus EMA26 of close, dea a 9-bar EMA of diff, and macd twice their
         * difference.
         */
        public float diff;
        public float dea;
        public float macd;
        public float kValue;
        public float dValue;
        public float jValue;
        public float wr1;
        public float wr2;
        public float psy;
        public float psyma;
    }

    public interface OnTouchIdChaneListener {
        void onTouchIdChange(int touchId, KLineData data);
    }

    public interface OnGetNewData {
        /** The oldest bar is on screen: load bars before the {@code startPoint} bars held. */
        void onGetNewData(View view, int startPoint);
    }

    public interface OnSlideListener {
        /** type 0 long-press selection, 1 drag, 2 selection moved by the buttons. */
        void onSlide(int type, int touchType, KLineData data, boolean fromTouch, int position);
    }

    public interface OnLoadComplete {
        void onLoadComplete(KLineData data, int position);
    }

    /**
     * All bars, oldest first; the window runs from startIndex to min(size, startIndex +
     * visibleCount), exclusive.
     */
    private final List<KLineData> data = new ArrayList<>();
    private int startIndex;
    private int visibleCount = DEFAULT_VISIBLE;
    private int moveCount = 1;
    private int touchId = TOUCH_VOLUME;
    /**
     * Absolute index into data of the long-pressed bar, -1 when nothing is selected.
     */
    private int selected = -1;
    /**
     * While true, the next setKLineData starts at the newest bars even if the user had scrolled
     * back; each setKLineData clears it.
     */
    private boolean refresh = true;
    private boolean paused;
    private boolean enableTouchTrade = true;
    private boolean port = true;
    private final boolean[] avgShow = {true, true, true, true};
    private final int[] avgCount = {5, 10, 20, 60};
    private ViewGroup pagerParent;
    private boolean drawKsh;
    private int decimalPlace = 2;
    /**
     * -1 until the first setPeriod, so that call never drops data.
     */
    private int period = -1;

    private OnTouchIdChaneListener touchIdListener;
    private OnGetNewData getNewDataListener;
    private OnSlideListener slideListener;
    private OnLoadComplete loadCompleteListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int upColor = Color.parseColor("#EC4C4C");
    private final int downColor = Color.parseColor("#10940A");
    private final int[] maColors = {Color.parseColor("#F59600"), Color.parseColor("#1285F5"),
            Color.parseColor("#A302B5"), Color.parseColor("#0034DC")};
    private final GestureDetector gestureDetector;
    /**
     * Part of the drag distance smaller than one bar, carried to the next scroll event so slow
     * drags still move the window.
     */
    private float dragRemainder;
    /**
     * True from a long press until the finger lifts; while set, drags move the selection instead
     * of the window.
     */
    private boolean longPressing;

    public KLineChart(Context context) {
        this(context, null);
    }

    public KLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#999999"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a long press the finger drags the selection along the bars, reported as
                // type 0.
                if (longPressing) {
                    select(indexAt(e2.getX()), 0, true);
                    return true;
                }
                float width = barWidth();
                if (width <= 0) {
                    return false;
                }
                // distanceX is the previous minus the current x, so a finger moving left gives a
                // positive value and moves the window toward newer bars. With 10px bars, three
                // events of 4px add up to 12: one bar is moved and 2px stay. The int cast
                // truncates toward zero, so -15px moves one bar back and keeps -5px.
                dragRemainder += distanceX;
                int bars = (int) (dragRemainder / width);
                if (bars != 0) {
                    dragRemainder -= bars * width;
                    scrollBy(bars, true);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (!enableTouchTrade) {
                    return;
                }
                longPressing = true;
                // Stops the enclosing pager from taking over the gesture while the selection
                // follows the finger; onTouchEvent hands it back on up or cancel.
                if (pagerParent != null) {
                    pagerParent.requestDisallowInterceptTouchEvent(true);
                }
                select(indexAt(e.getX()), 0, true);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap below the main chart steps to the next sub chart, wrapping from PSY back
                // to volume; a tap above it clears the selection.
                if (e.getY() > subTop()) {
                    setTouchId(touchId >= TOUCH_PSY ? TOUCH_VOLUME : touchId + 1);
                    if (touchIdListener != null) {
                        touchIdListener.onTouchIdChange(touchId, shownItem());
                    }
                } else if (selected >= 0) {
                    selected = -1;
                    invalidate();
                }
                return true;
            }
        });
    }

    // ------------------------------------------------------------------ data

    /** Replaces the bars (oldest first) and recomputes every indicator. */
    public void setKLineData(List<StockKLine> lines) {
        // Date of the first bar on screen, kept only when the user has moved away from the newest
        // bars; -1 otherwise, which leaves the window at the newest bars.
        long firstShown = data.isEmpty() || isAtLatest() ? -1 : data.get(startIndex).date;
        data.clear();
        if (lines != null) {
            KLineData prev = null;
            for (StockKLine line : lines) {
                // Null entries are skipped, so they also do not count as the previous bar.
                if (line == null) {
                    continue;
                }
                KLineData d = new KLineData();
                d.date = line.date;
                d.open = (float) line.openPrice;
                d.high = (float) line.highPrice;
                d.low = (float) line.lowPrice;
                d.close = (float) line.closePrice;
                d.volume = line.volume;
                d.atpVolume = line.atpVolume;
                d.turnover = line.money;
                if (prev != null) {
                    d.preClose = prev.close;
                    d.change = d.close - d.preClose;
                    // A previous close of 0 gives a rate of 0 instead of a division by zero.
                    d.changeRate = d.preClose == 0 ? 0 : d.change / d.preClose;
                }
                data.add(d);
                prev = d;
            }
        }
        computeIndicators();
        // Default window: the newest visibleCount bars, or all of them from 0 when there are
        // fewer.
        startIndex = Math.max(0, data.size() - visibleCount);
        // Unless a refresh was asked for, the window returns to the bar with the remembered date,
        // capped so it still ends at the newest bar. Example: 60 on screen, the remembered bar was
        // at index 10 and 200 older bars arrived, so it is now at 210; with 320 bars startIndex
        // becomes min(210, 260) = 210. If that date is gone the newest bars stay.
        if (firstShown >= 0 && !refresh) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).date == firstShown) {
                    startIndex = Math.min(i, Math.max(0, data.size() - visibleCount));
                    break;
                }
            }
        }
        refresh = false;
        // Indices shift when bars are prepended, so an old selection would point at another bar.
        selected = -1;
        invalidate();
        if (loadCompleteListener != null && !data.isEmpty()) {
            loadCompleteListener.onLoadComplete(shownItem(), touchId);
        }
    }

    /** The bars on screen, oldest first. */
    public List<KLineData> getCurrentShowKLineData() {
        if (data.isEmpty()) {
            return new ArrayList<>();
        }
        int end = Math.min(data.size(), startIndex + visibleCount);
        // A new list over the same KLineData objects: changing the list does not move the window,
        // but changing an item changes the chart's data.
        return new ArrayList<>(data.subList(startIndex, end));
    }

    /**
     * The selected bar, or else the newest bar in the window; null only when there are no bars.
     */
    private KLineData shownItem() {
        if (data.isEmpty()) {
            return null;
        }
        if (selected >= 0 && selected < data.size()) {
            return data.get(selected);
        }
        return data.get(Math.min(data.size(), startIndex + visibleCount) - 1);
    }

    /**
     * One pass from oldest to newest; the EMAs, DEA, K and D carry from bar to bar, so every value
     * depends on all earlier bars and the whole series is recomputed after any change.
     */
    private void computeIndicators() {
        int n = data.size();
        float emaShort = 0;
        float emaLong = 0;
        float dea = 0;
        float k = 50;
        float d = 50;
        float[] psy = new float[n];
        for (int i = 0; i < n; i++) {
            KLineData item = data.get(i);
            item.ma5Value = maClose(i, avgCount[0]);
            item.ma10Value = maClose(i, avgCount[1]);
            item.ma20Value = maClose(i, avgCount[2]);
            item.ma60Value = maClose(i, avgCount[3]);
            item.volumeMa5 = maVolume(i, 5);
            item.volumeMa10 = maVolume(i, 10);
            if (i == 0) {
                // The EMAs start at the first close; after that EMA12 weighs the new close by 2/13
                // and EMA26 by 2/27.
                emaShort = item.close;
                emaLong = item.close;
            } else {
                emaShort = (2 * item.close + 11 * emaShort) / 13;
                emaLong = (2 * item.close + 25 * emaLong) / 27;
            }
            item.diff = emaShort - emaLong;
            // DEA starts at 0 and then weighs diff by 2/10.
            dea = i == 0 ? 0 : (2 * item.diff + 8 * dea) / 10;
            item.dea = dea;
            item.macd = 2 * (item.diff - item.dea);
            float high = highest(i, 9);
            float low = lowest(i, 9);
            // RSV places the close in the 9-bar high-low range, 50 when the range is flat; K and D
            // smooth it by a third, starting from 50. Example: close 12, high 15, low 10 gives RSV
            // 40; from K = D = 50, K = (40 + 100) / 3 = 46.67, D = (46.67 + 100) / 3 = 48.89, J =
            // 3 * 46.67 - 2 * 48.89 = 42.22.
            float rsv = high == low ? 50 : (item.close - low) / (high - low) * 100;
            k = (rsv + 2 * k) / 3;
            d = (k + 2 * d) / 3;
            item.kValue = k;
            item.dValue = d;
            item.jValue = 3 * k - 2 * d;
            item.wr1 = wr(i, 6);
            item.wr2 = wr(i, 10);
            int up = 0;
            // Counts rising closes over the last 12 comparisons with the bar before, starting at
            // bar 1 since bar 0 has none before it.
            for (int j = Math.max(1, i - 11); j <= i; j++) {
                if (data.get(j).close > data.get(j - 1).close) {
                    up++;
                }
            }
            // Always divided by 12, so the first bars read low: at bar 3 with 2 rises out of 3
            // comparisons PSY is 2 * 100 / 12 = 16.67.
            psy[i] = up * 100f / 12;
            item.psy = psy[i];
            float sum = 0;
            // PSYMA averages up to the last 6 PSY values, fewer at the start of the series.
            int from = Math.max(0, i - 5);
            for (int j = from; j <= i; j++) {
                sum += psy[j];
            }
            item.psyma = sum / (i - from + 1);
        }
    }

    private float maClose(int end, int period) {
        // Too few bars, or a period of 0 or less, gives 0, which the average lines treat as no
        // value.
        if (period <= 0 || end + 1 < period) {
            return 0;
        }
        float sum = 0;
        for (int i = end - period + 1; i <= end; i++) {
            sum += data.get(i).close;
        }
        return sum / period;
    }

    private float maVolume(int end, int period) {
        if (end + 1 < period) {
            return 0;
        }
        float sum = 0;
        for (int i = end - period + 1; i <= end; i++) {
            sum += data.get(i).volume;
        }
        return sum / period;
    }

    private float highest(int end, int period) {
        float v = -Float.MAX_VALUE;
        for (int i = Math.max(0, end - period + 1); i <= end; i++) {
            v = Math.max(v, data.get(i).high);
        }
        return v;
    }

    private float lowest(int end, int period) {
        float v = Float.MAX_VALUE;
        for (int i = Math.max(0, end - period + 1); i <= end; i++) {
            v = Math.min(v, data.get(i).low);
        }
        return v;
    }

    private float wr(int end, int period) {
        float high = highest(end, period);
        float low = lowest(end, period);
        // 0 when the close is at the highest high, 100 at the lowest low, and 0 when the range is
        // flat.
        return high == low ? 0 : (high - data.get(end).close) / (high - low) * 100;
    }

    // ------------------------------------------------------------------ window

    public boolean isAtLatest() {
        return startIndex + visibleCount >= data.size();
    }

    public boolean isAtEarliest() {
        return startIndex <= 0;
    }

    /** True when there are more bars than the screen shows, so the window can move. */
    public boolean hasMoreData() {
        return data.size() > visibleCount;
    }

    public void setMoveCount(int count) {
        moveCount = Math.max(1, count);
    }

    public void moveLeft() {
        scrollBy(-moveCount, false);
    }

    public void moveRight() {
        scrollBy(moveCount, false);
    }

    private void scrollBy(int bars, boolean fromTouch) {
        if (data.isEmpty()) {
            return;
        }
        // The window is kept within [0, size - visibleCount]. Example: 100 bars, 60 visible,
        // startIndex 40: moveRight finds start 40 again, and nothing is redrawn or reported.
        int max = Math.max(0, data.size() - visibleCount);
        int start = Math.max(0, Math.min(max, startIndex + bars));
        if (start != startIndex) {
            startIndex = start;
            // Button moves carry the selection along by the same number of bars, kept inside the
            // new window; touch drags leave it where it is.
            if (selected >= 0 && !fromTouch) {
                selected = Math.max(startIndex, Math.min(selected + bars, startIndex + visibleCount - 1));
            }
            invalidate();
            if (slideListener != null) {
                KLineData item = shownItem();
                slideListener.onSlide(fromTouch ? 1 : 2, touchId, item, fromTouch, touchId);
            }
        }
        // Asks for older bars whenever a leftward move ends at the oldest bar, also when the
        // window could not move, so repeated moves there ask again; the number of bars held is
        // passed as startPoint.
        if (startIndex == 0 && bars < 0 && getNewDataListener != null) {
            getNewDataListener.onGetNewData(this, data.size());
        }
    }

    /** Zooms by a share of the bars on screen: 0.2 shows 20% fewer bars, -0.2 20% more. */
    public void setPreScaleValue(float scale) {
        // The last bar on screen stays fixed and the window grows or shrinks to its left. Example:
        // 100 bars, 60 shown from 40, scale 0.2 gives round(48) = 48 bars from 52; a scale of 1 or
        // more clamps to 20.
        int end = Math.min(data.size(), startIndex + visibleCount);
        int count = Math.round(visibleCount * (1 - scale));
        visibleCount = Math.max(MIN_VISIBLE, Math.min(MAX_VISIBLE, count));
        startIndex = Math.max(0, end - visibleCount);
        invalidate();
    }

    private void select(int index, int type, boolean fromTouch) {
        // indexAt gives -1 when there is no data or no width, and nothing is selected then.
        if (index < 0) {
            return;
        }
        selected = index;
        invalidate();
        if (slideListener != null) {
            slideListener.onSlide(type, touchId, data.get(index), fromTouch, touchId);
        }
    }

    // ------------------------------------------------------------------ settings

    public int getTouchId() {
        return touchId;
    }

    public void setTouchId(int touchId) {
        this.touchId = touchId < TOUCH_VOLUME || touchId > TOUCH_PSY ? TOUCH_VOLUME : touchId;
        invalidate();
    }

    public void setAvgLineShow(boolean show1, boolean show2, boolean show3, boolean show4) {
        avgShow[0] = show1;
        avgShow[1] = show2;
        avgShow[2] = show3;
        avgShow[3] = show4;
        invalidate();
    }

    public void setAvgLineCount(int count1, int count2, int count3, int count4) {
        avgCount[0] = count1;
        avgCount[1] = count2;
        avgCount[2] = count3;
        avgCount[3] = count4;
        // The averages are stored in each bar, so new periods need a full recompute; a count of 0
        // or less makes that line all zeros, which is not drawn.
        computeIndicators();
        invalidate();
    }

    public int getMa5Period() {
        return avgCount[0];
    }

    public int getMa10Period() {
        return avgCount[1];
    }

    public int getMa20Period() {
        return avgCount[2];
    }

    public int getMa60Period() {
        return avgCount[3];
    }

    public void setCustomFace(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setSubViewAtViewPager(ViewGroup parent) {
        pagerParent = parent;
    }

    public void setEnableTouchTrade(boolean enable) {
        enableTouchTrade = enable;
    }

    public void setPort(boolean port) {
        this.port = port;
        invalidate();
    }

    /** The next setKLineData shows the newest bars instead of keeping the window. */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /** Drops the bars; with {@code refresh} the next data shows the newest bars. */
    public void clear2(boolean refresh) {
        data.clear();
        startIndex = 0;
        selected = -1;
        this.refresh = refresh;
        invalidate();
    }

    /** Drops the bars and the selection; the next data shows the newest bars. */
    public void clearAllData() {
        clear2(true);
    }

    /**
     * The period of the bars. A new period means a new series, so the bars of the old one are
     * dropped and the next data shows the newest bars.
     */
    public void setPeriod(int period) {
        if (this.period != period && this.period != -1) {
            clear2(true);
        }
        this.period = period;
    }

    /** Draws the after-hours (ATP) volume on top of the volume bars (STAR market codes). */
    public void setDrawKSH(boolean drawKsh) {
        this.drawKsh = drawKsh;
        invalidate();
    }

    /** Decimals of the price labels. */
    public void setDecimalPlace(int decimalPlace) {
        this.decimalPlace = Math.max(0, decimalPlace);
        invalidate();
    }

    private String formatPrice(float price) {
        // Locale.US keeps the decimal point a '.' whatever the device locale.
        return String.format(java.util.Locale.US, "%." + decimalPlace + "f", price);
    }

    public void reset() {
        clear2(true);
        visibleCount = DEFAULT_VISIBLE;
        moveCount = 1;
    }

    public void pause() {
        paused = true;
        longPressing = false;
    }

    public void release() {
        pause();
        // Drops all four listeners so the view no longer calls back into them.
        touchIdListener = null;
        getNewDataListener = null;
        slideListener = null;
        loadCompleteListener = null;
    }

    public void setOnTouchIdChaneListener(OnTouchIdChaneListener listener) {
        touchIdListener = listener;
    }

    public void setOnGetNewData(OnGetNewData listener) {
        getNewDataListener = listener;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
    }

    public void setOnLoadComplete(OnLoadComplete listener) {
        loadCompleteListener = listener;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        paused = false;
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The end of any gesture ends a long press, drops the leftover drag and lets the pager
        // intercept again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            longPressing = false;
            dragRemainder = 0;
            if (pagerParent != null) {
                pagerParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    // ------------------------------------------------------------------ drawing

    private float barWidth() {
        // Each bar gets 1/visibleCount of the inner width even when fewer bars exist, so a short
        // series leaves space on the right.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return visibleCount <= 0 ? 0 : width / visibleCount;
    }

    private int indexAt(float x) {
        if (data.isEmpty() || barWidth() <= 0) {
            return -1;
        }
        // Clamped to the bars on screen. Example: padding 0, 10px bars, startIndex 40, 100 bars
        // with 60 visible: x 125 gives 40 + 12 = 52, and any x past the right edge gives 99.
        int i = startIndex + (int) ((x - getPaddingLeft()) / barWidth());
        return Math.max(startIndex, Math.min(i, Math.min(data.size(), startIndex + visibleCount) - 1));
    }

    private float mainBottom() {
        // The main chart takes the upper 70% of the inner height; the sub chart starts 1.5 text
        // heights lower, leaving room for the low price label.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.7f;
    }

    private float subTop() {
        return mainBottom() + textPaint.getTextSize() * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int end = Math.min(data.size(), startIndex + visibleCount);
        float width = barWidth();
        float left = getPaddingLeft();
        // One text height is left above the chart for the high price label.
        float top = getPaddingTop() + textPaint.getTextSize();
        float bottom = mainBottom();
        float high = -Float.MAX_VALUE;
        float low = Float.MAX_VALUE;
        for (int i = startIndex; i < end; i++) {
            high = Math.max(high, data.get(i).high);
            low = Math.min(low, data.get(i).low);
        }
        // A flat window is widened by 0.01 so the scale does not divide by zero.
        if (high <= low) {
            high = low + 0.01f;
        }
        // y = top + (high - price) * scale. Example: high 12, low 10, top 20, bottom 220 give a
        // scale of 100, so a price of 11 is drawn at y 120.
        float scale = (bottom - top) / (high - low);
        // grid
        paint.setColor(Color.parseColor("#EEEEEE"));
        paint.setStrokeWidth(1);
        for (int r = 0; r <= 4; r++) {
            float y = top + (bottom - top) * r / 4;
            canvas.drawLine(left, y, getWidth() - getPaddingRight(), y, paint);
        }
        canvas.drawText(formatPrice(high), left, top, textPaint);
        canvas.drawText(formatPrice(low), left, bottom + textPaint.getTextSize(), textPaint);
        // candles
        for (int i = startIndex; i < end; i++) {
            KLineData d = data.get(i);
            float x0 = left + (i - startIndex) * width;
            float cx = x0 + width / 2;
            boolean rising = d.close >= d.open;
            paint.setColor(rising ? upColor : downColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawLine(cx, top + (high - d.high) * scale, cx, top + (high - d.low) * scale, paint);
            float bodyTop = top + (high - Math.max(d.open, d.close)) * scale;
            float bodyBottom = top + (high - Math.min(d.open, d.close)) * scale;
            // At least 1px tall, so a bar whose open equals its close still shows a body.
            canvas.drawRect(x0 + width * 0.15f, bodyTop, x0 + width * 0.85f, Math.max(bodyBottom, bodyTop + 1), paint);
        }
        // moving averages
        paint.setStrokeWidth(1.5f);
        for (int line = 0; line < 4; line++) {
            if (!avgShow[line]) {
                continue;
            }
            paint.setColor(maColors[line]);
            for (int i = startIndex + 1; i < end; i++) {
                float a = maOf(data.get(i - 1), line);
                float b = maOf(data.get(i), line);
                // Zero means the average has no value yet, so segments touching it are skipped.
                if (a <= 0 || b <= 0) {
                    continue;
                }
                float xa = left + (i - 1 - startIndex) * width + width / 2;
                canvas.drawLine(xa, top + (high - a) * scale, xa + width, top + (high - b) * scale, paint);
            }
        }
        drawSub(canvas, end, width, left);
        // selection
        if (selected >= startIndex && selected < end) {
            paint.setColor(Color.parseColor("#666666"));
            paint.setStrokeWidth(1);
            float cx = left + (selected - startIndex) * width + width / 2;
            canvas.drawLine(cx, getPaddingTop(), cx, getHeight() - getPaddingBottom(), paint);
            float cy = top + (high - data.get(selected).close) * scale;
            canvas.drawLine(left, cy, getWidth() - getPaddingRight(), cy, paint);
        }
    }

    private float maOf(KLineData d, int line) {
        switch (line) {
            case 0:
                return d.ma5Value;
            case 1:
                return d.ma10Value;
            case 2:
                return d.ma20Value;
            default:
                return d.ma60Value;
        }
    }

    private void drawSub(Canvas canvas, int end, float width, float left) {
        float top = subTop();
        float bottom = getHeight() - getPaddingBottom();
        if (bottom <= top) {
            return;
        }
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = startIndex; i < end; i++) {
            for (float v : subValues(data.get(i))) {
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
        }
        // Volume bars grow from the bottom, so the range starts at 0.
        if (touchId == TOUCH_VOLUME) {
            min = 0;
        }
        // A flat range is widened by 1 to keep the scale finite.
        if (max <= min) {
            max = min + 1;
        }
        float scale = (bottom - top) / (max - min);
        // y of the value 0, the base of the MACD bars, which grow up or down from it.
        float zeroY = bottom - (0 - min) * scale;
        for (int i = startIndex; i < end; i++) {
            KLineData d = data.get(i);
            float x0 = left + (i - startIndex) * width;
            if (touchId == TOUCH_VOLUME) {
                paint.setColor(d.close >= d.open ? upColor : downColor);
                canvas.drawRect(x0 + width * 0.15f, bottom - d.volume * scale, x0 + width * 0.85f, bottom, paint);
                if (drawKsh && d.atpVolume > 0) {
                    paint.setColor(Color.parseColor("#1285F5"));
                    // The ATP part is stacked above the normal volume; subValues adds it to the
                    // volume so the scale covers the whole stack.
                    canvas.drawRect(x0 + width * 0.15f, bottom - (d.volume + d.atpVolume) * scale,
                            x0 + width * 0.85f, bottom - d.volume * scale, paint);
                }
            } else if (touchId == TOUCH_MACD) {
                paint.setColor(d.macd >= 0 ? upColor : downColor);
                float y = bottom - (d.macd - min) * scale;
                canvas.drawRect(x0 + width * 0.3f, Math.min(y, zeroY), x0 + width * 0.7f, Math.max(y, zeroY), paint);
            }
        }
        float[] prev = null;
        for (int i = startIndex; i < end; i++) {
            float[] values = subValues(data.get(i));
            // Value 0 of volume and MACD is drawn as bars above, so their lines start at index 1;
            // the other charts draw every value as a line.
            int from = touchId == TOUCH_VOLUME || touchId == TOUCH_MACD ? 1 : 0;
            if (prev != null) {
                float xa = left + (i - 1 - startIndex) * width + width / 2;
                for (int v = from; v < values.length; v++) {
                    // Line colours follow the value index, so the same index always gets the same
                    // colour.
                    paint.setColor(maColors[v % maColors.length]);
                    canvas.drawLine(xa, bottom - (prev[v] - min) * scale, xa + width, bottom - (values[v] - min) * scale, paint);
                }
            }
            prev = values;
        }
    }

    /** The values of the sub chart for a bar: bars first (volume / MACD), then its lines. */
    private float[] subValues(KLineData d) {
        switch (touchId) {
            case TOUCH_MACD:
                return new float[]{d.macd, d.diff, d.dea};
            case TOUCH_WR:
                return new float[]{d.wr1, d.wr2};
            case TOUCH_KDJ:
                return new float[]{d.kValue, d.dValue, d.jValue};
            case TOUCH_PSY:
                return new float[]{d.psy, d.psyma};
            default:
                return new float[]{drawKsh ? d.volume + d.atpVolume : d.volume, d.volumeMa5, d.volumeMa10};
        }
    }
}
