/*
 * Draws a one-day, minute-by-minute stock chart on top of BaseLineChart. The upper two thirds hold
 * a filled price line and an optional average-price line, and the lower third holds volume bars,
 * with a grid, axis labels and a touch crosshair. setTrendData copies up to 241 TrendDataModel
 * entries into TrendPoint objects while tracking price extremes and peak volume. Once a previous
 * close is known, recalcRange centres the price range on it and clears hideLegend, so the next
 * onDraw maps every point to pixels in calcPointCoordinates before painting. A long press fixes a
 * crosshair that later moves follow, resetRunnable hides it two seconds after lift, and
 * TrendSlideListener hears of each change. setSubViewAtViewPager has to be called before touches
 * arrive, because the touch and reset paths call viewPagerParent directly.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.LogUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.android.stock.util.TimeFormatter;
import com.selrobex.sdk.message.use.TrendDataModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分时统计图。
 */
public class TrendChartView extends BaseLineChart {

    /**
     * Paint for the price line, which is drawn from lineSegments; its colour is taken from
     * trendLineColor when initPaints runs.
     */
    private Paint linePaint2;
    private Paint barPaint;
    private Paint textPaint;
    /**
     * Largest volume among the loaded points. calcPointCoordinates scales bar heights against it,
     * and drawAxisLabels prints it and its half on the volume axis. clearData sets it back to
     * zero.
     */
    private float maxTradeAmount;

    private float scaleStep;
    /**
     * Lowest and highest of all prices and average prices seen by setTrendData, then widened by
     * recalcRange to be symmetric around preClosePrice.
     */
    private float minPrice;

    private float maxPrice;
    /**
     * Two thirds of the usable height, set in calcPointCoordinates; volumeChartHeight is the
     * remaining third. Both stay zero until the first coordinate pass.
     */
    private float priceChartHeight;
    private float volumeChartHeight;

    /**
     * Position of the last ACTION_DOWN. Moves are measured against it, and a lift at exactly this
     * point counts as a tap that toggles isCrosshairFixed.
     */
    private float downX;
    private float downY;

    /**
     * Half-width of the price range as a fraction of the previous close, for example 0.5 / 10 =
     * 0.05 for a close of 10 and a range of 9.5 to 10.5.
     */
    private float priceRangeRatio;
    /**
     * When true, drawGrid also draws the right border of both frames; initPaints sets it to true
     * and setPort changes it.
     */
    private boolean portrait;
    /**
     * calcPointCoordinates maps 09:30 to slot 0 and 15:00 to slot 240, giving 241 slots. The same
     * count caps the points kept by setTrendData and sets the slot width used for drawing and for
     * touch mapping.
     */
    private static final int TRADE_MINUTES = 241;
    protected List<TrendPoint> trendPoints;
    private TrendSlideListener slideListener;
    private TrendLoadCompleteListener loadCompleteListener;
    private TrendClickListener clickListener;
    private float balanceTextSize;
    private float volumeScale;
    /**
     * Previous close, where -1 means unknown; onDraw, drawAxisLabels and setTrendData check for
     * that value before using it.
     */
    private float preClosePrice = -1;

    private Paint avgLinePaint;
    private int trendLineColor;
    private int avgLineColor;
    private int itemLineColor;
    private boolean drawAvgLine = true;
    /**
     * Forced true on touch down and by resetRunnable, set false by a long press or a move over 1
     * dp, and flipped on every lift.
     */
    private boolean crosshairHidden = false;
    /**
     * Only a long press sets this to true, and only while it is true do moves change
     * selectedIndex.
     */
    private boolean isTouchActive = false;
    /**
     * Set by a long press and changed by taps; while it is false, any move away from the down
     * point clears the selection.
     */
    private boolean isCrosshairFixed = false;
    private Runnable resetRunnable;
    /**
     * resetRunnable returns early unless a long press has happened since it last ran.
     */
    private boolean isLongPressed = false;
    /**
     * Gaps above and below the time labels between the price and volume areas; they are subtracted
     * from the plot height and offset the time label baseline.
     */
    private float topXLabelOffset;
    private float bottomXLabelOffset;
    /**
     * Optional drawable painted inside the price area, clipped to the fill path; when it is null
     * the fill uses itemLineColor instead.
     */
    private Drawable itemLineDrawable;
    /**
     * Flat x0,y0,x1,y1 list read by Canvas.drawLines. drawAreaFill replaces it on each frame with
     * room for one segment per pair of neighbouring points, and lineVertexCount holds how many
     * floats are filled.
     */
    private float[] lineSegments = new float[4]; // 最多只一个线段
    private int lineVertexCount;
    /**
     * Parent whose touch interception is blocked during a long press and released on lift, cancel,
     * reset, or any move while the crosshair is not fixed.
     */
    private ViewGroup viewPagerParent;
    /**
     * Receives every event from onTouchEvent and supplies the long-press and single-tap callbacks,
     * while onTouchEvent handles down, move and up itself.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        // Turns the crosshair on and fixes it, and marks the touch active so later moves keep
        // updating the selection. It also cancels any pending reset and keeps the parent pager
        // from taking over the gesture. The selection is the minute slot under the finger, clamped
        // to the first or last point at the ends.
        @Override
        public void onLongPress(MotionEvent e) {
            isLongPressed = true;
            // 确保显示十字线
            crosshairHidden = false;
            isCrosshairFixed = true;
            isTouchActive = true;
            removeCallbacks(resetRunnable);
            viewPagerParent.requestDisallowInterceptTouchEvent(true);
            // The state flags are set before this check, so a long press over an empty chart still
            // switches to the fixed-crosshair mode.
            if (trendPoints == null || trendPoints.size() <= 0) {
                return;
            }
            int selectIndex = 0;
            if (e.getX() <= trendPoints.get(0).pointX) {
                selectIndex = 0;
            } else if (e.getX() >= trendPoints.get(trendPoints.size() - 1).pointX) {
                selectIndex = trendPoints.size() - 1;
            } else {
                // Uses the same slot width as calcPointCoordinates, the plot width divided by 241.
                // Example: a 482 px plot gives 2 px slots, so a press 61 px right of the plot
                // start selects slot 30, which is list position 30.
                float startXVal = getMeasuredWidth() - paddingLeftValue - leftOffset - paddingRightValue - rightOffset;
                float segments = startXVal / TRADE_MINUTES;
                selectIndex = (int) ((e.getX() - paddingLeftValue - leftOffset) / segments);
            }
            // crosshairHidden was just set to false above, so this test reduces to a change of
            // index, and the listener is notified only then.
            if (selectIndex != selectedIndex && !crosshairHidden) {
                selectedIndex = selectIndex;
                invalidate();
                if (slideListener != null) {
                    // Falls back to the last point when the slot number is not a valid list
                    // position.
                    TrendPoint point = selectedIndex >= 0 && selectedIndex < trendPoints.size() ? trendPoints.get(selectedIndex) : trendPoints.get(trendPoints.size() - 1);
                    slideListener.onSlide(e.getAction(), selectedIndex, point, false);
                }
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        // A tap recognised by the detector is reported to clickListener; onTouchEvent still runs
        // its own ACTION_UP handling for the same lift.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (clickListener != null) {
                clickListener.onClick();
            }
            return true;
        }
    });

    /**
     * Unlike the other two constructors, this one does not call initAttributes before initPaints.
     */
    public TrendChartView(Context context) {
        super(context);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initPaints();
    }

    /**
     * initAttributes runs before initPaints because the paints take their colours and text size
     * from the values it reads.
     */
    public TrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initAttributes(attrs);
        initPaints();
    }

    public TrendChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initAttributes(attrs);
        initPaints();
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        // Each attribute falls back to a dp value or a colour resource when absent, while the
        // drawable has no default and stays null. getDimension returns pixels, so the dpToPx
        // defaults are in the same unit.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrendChartView);
        balanceTextSize = a.getDimension(R.styleable.TrendChartView_tradeAmountBalanceSize, DensityUtil.dpToPx(context, 12));
        topXLabelOffset = a.getDimension(R.styleable.TrendChartView_trendTopXLabelOffset, DensityUtil.dpToPx(context, 3));
        bottomXLabelOffset = a.getDimension(R.styleable.TrendChartView_trendBottomXLabelOffset, DensityUtil.dpToPx(context, 3));
        trendLineColor = a.getColor(R.styleable.TrendChartView_trendLineColor, context.getResources().getColor(R.color.red_a));
        itemLineColor = a.getColor(R.styleable.TrendChartView_itemLineColor, context.getResources().getColor(R.color.blue_d));
        avgLineColor = a.getColor(R.styleable.TrendChartView_avgLineColor, context.getResources().getColor(R.color.orange_d));
        itemLineDrawable = a.getDrawable(R.styleable.TrendChartView_itemLineDrawable);
        a.recycle();
    }

    @Override
    public void initPaints() {
        super.initPaints();
        // The point list is created here, so it is non-null after any constructor that calls
        // initPaints.
        trendPoints = new ArrayList<>();
        linePaint2 = new Paint();
        linePaint2.setAntiAlias(true);
        linePaint2.setStrokeWidth(DensityUtil.dpToPx(context, 1));
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setColor(trendLineColor);
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(balanceTextSize);
        avgLinePaint = new Paint();
        avgLinePaint.setAntiAlias(true);
        avgLinePaint.setStrokeWidth(DensityUtil.dpToPx(context, 1));
        avgLinePaint.setStyle(Paint.Style.STROKE);
        avgLinePaint.setColor(avgLineColor);

        // These offsets feed every startX, endX and startY calculation in this class, so changing
        // them moves the plot, the touch mapping and the labels together.
        topOffset = DensityUtil.dpToPx(context, 0);
        bottomOffset = DensityUtil.dpToPx(context, 0);
        leftOffset = DensityUtil.dpToPx(context, 0.5f);
        rightOffset = DensityUtil.dpToPx(context, 0.5f);

        // changeXOrder and canSlide belong to the base class; canSlide must be true or
        // onTouchEvent rejects every event.
        changeXOrder = true;
        portrait = true;
        canSlide = true;
        resetRunnable = new Runnable() {
            @Override
            public synchronized void run() {
                if (!isLongPressed) {
                    return;
                }
                isLongPressed = false;
                // hide cross hair
                crosshairHidden = true;
                isTouchActive = false;
                selectedIndex = -1;
                viewPagerParent.requestDisallowInterceptTouchEvent(false);
                postInvalidate();
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data or no previous close, label sizes are recomputed before drawing, and the
        // else branch below repeats this after the axes are drawn.
        if ((trendPoints == null || trendPoints.size() <= 0) || preClosePrice == -1) {
            computeLabelSizes();
        }
        // hideLegend is reused as a flag that coordinates have been computed. They are calculated
        // only on the first draw after clearData or a range change, so a later size change does not move the points.
        if (!hideLegend) {
            hideLegend = true;
            calcPointCoordinates();
        }
        // The order matters here. drawAreaFill rebuilds lineSegments and lineVertexCount, which
        // the drawLines call below reads in the same frame, and the grid is drawn after the fill
        // so that it sits on top.
        drawAreaFill(canvas);
        drawGrid(canvas);
        drawAxisLabels(canvas);
        if (trendPoints != null && trendPoints.size() > 0 && preClosePrice != -1) {
            // The line, bars, average line, caption and crosshair need both points and a previous
            // close; without the close only the frame and the axis labels appear.
            if (lineVertexCount > 0) {
                canvas.drawLines(lineSegments, linePaint2);
            }
            drawVolumeBars(canvas);
            if (drawAvgLine) {
                drawAvgLine(canvas);
            }
            drawVolumeText(canvas);
            drawCrosshair(canvas);
        } else {
            computeLabelSizes();
        }
    }

    /**
     * Needs a set preClosePrice and at least one point, and both callers check for this. It
     * computes each point's change against the close, then makes the price range symmetric around
     * the close using the larger deviation. Example: close 10, high 10.5 and low 9.8 give diff
     * 0.5, a range of 9.5 to 10.5 and priceRangeRatio 0.05.
     */
    private void recalcRange() {
        // 计算涨跌额
        for (int i = 0; i < trendPoints.size(); i++) {
            TrendPoint point = trendPoints.get(i);
            point.change = point.price - preClosePrice;
            point.changeRatio = point.change / preClosePrice;
        }
        // 计算以昨收价为中心的价格区间
        float maxDiff = Math.abs(maxPrice - preClosePrice) > Math.abs(minPrice - preClosePrice) ? maxPrice - preClosePrice : minPrice - preClosePrice;
        float diff = Math.abs(maxDiff);
        maxPrice = preClosePrice + diff;
        minPrice = preClosePrice - diff;
        priceRangeRatio = diff / preClosePrice;
        // A flat day (diff 0) would make max equal min and divide by zero in calcPointCoordinates,
        // so the range is widened by 0.02 each way; a close of 10 gives 9.98 to 10.02.
        if (minPrice == maxPrice) {
            minPrice -= 0.02f;
            maxPrice += 0.02f;
            priceRangeRatio = 0.02f / preClosePrice;
        }
        // Setting hideLegend to false makes the next onDraw recompute pixel coordinates for the
        // new range, and invalidate schedules that draw.
        computeLabelSizes();
        getScrollViewChildView();
        hideLegend = false;
        invalidate();
    }


    /**
     * Called only from onDraw while hideLegend is false, so it uses the measured size of that
     * draw. It splits the usable height into price (two thirds) and volume (one third). It then
     * maps each point's price, average price and volume to pixels and its time to a minute slot.
     */
    private void calcPointCoordinates() {
        // 初始内边距
        float startX = paddingLeftValue + leftOffset;
        float endX = getMeasuredWidth() - paddingRightValue - rightOffset;
        // labelHeight and the two label offsets leave room for the time labels between the price
        // and volume areas.
        float height = getMeasuredHeight() - paddingTopValue - paddingBottomValue - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset - labelHeight;
        priceChartHeight = height * (float) (2.0 / 3.0);
        volumeChartHeight = height * (float) (1.0 / 3.0);
        float segments = (endX - startX) / TRADE_MINUTES;
        float tmp;
        for (int i = 0; i < trendPoints.size(); i++) {
            TrendPoint point = trendPoints.get(i);
            tmp = point.price;
            // Higher prices get a smaller y. Example: with a range of 9.5 to 10.5 and
            // priceChartHeight 200, a price of 10 is at fraction 0.5, so y = top + 100.
            point.priceY = paddingTopValue + topOffset + (priceChartHeight - (tmp - minPrice) / (maxPrice - minPrice) * priceChartHeight);
            tmp = point.avgPrice;
            tmp = (tmp - minPrice) / (maxPrice - minPrice) * priceChartHeight;
            // Bar height is the volume's share of the peak volume, so the point with the peak
            // volume fills the whole volume area.
            point.volumeHeight = point.volume / maxTradeAmount * volumeChartHeight;
            point.avgY = paddingTopValue + topOffset + (priceChartHeight - tmp);
            // Hours times 60 plus minutes, which requires point.time to be in HH:mm form for both
            // conversions.
            int minute = (int) NumberFormatter.parseNumber(TimeFormatter.convert(point.time, "HH:mm", "HH"));
            int nowMinute = minute * 60 + (int) NumberFormatter.parseNumber(TimeFormatter.convert(point.time, "HH:mm", "mm"));
            // 690 is 11:30 in minutes of the day. Morning minutes count from 570 (09:30), so 09:30
            // → 0 and 11:30 → 120. Afternoon minutes count from 780 (13:00) and continue from 120,
            // so 13:00 → 120 and 15:00 → 240; 11:30 and 13:00 share a slot.
            if (nowMinute <= 690) {
                nowMinute = (nowMinute - 570);
            } else {
                nowMinute = nowMinute - 780 + 120;
            }
            // The extra half slot puts the point in the middle of its slot. Example: with 2 px
            // slots, 10:00 is slot 30 and lands at startX + 61.
            point.pointX = startX + segments * nowMinute + segments * 0.5f;
        }

    }

    /**
     * Builds a closed path that runs up from the bottom of the price area to the first point,
     * along every point, and back down at the last point, then fills it through a clip. The same
     * loop writes the price line into lineSegments, which is why onDraw calls this before
     * drawLines.
     */
    private void drawAreaFill(Canvas canvas) {
        if (trendPoints == null || trendPoints.size() <= 0 || trendPoints.get(0) == null)
            return;
        Path areaPath = new Path();
        float startX = paddingLeftValue + leftOffset;
        float endX = getMeasuredWidth() - paddingRightValue - rightOffset;
        float startY = paddingTopValue + topOffset;
        float endY = getMeasuredHeight() - bottomOffset - labelHeight - paddingBottomValue - topXLabelOffset - bottomXLabelOffset - volumeChartHeight;
        int size = trendPoints.size();
        // n points give n-1 segments of four floats each, and the max keeps room for one segment
        // when n is 1. Example: 5 points give segmentCount 8 and 16 floats, exactly four segments.
        int segmentCount = Math.max((size - 1) * 2, 2);
        int count = segmentCount * 2;
        lineSegments = new float[count];
        lineVertexCount = 0;
        TrendPoint start = null;
        areaPath.moveTo(trendPoints.get(0).pointX, endY);
        areaPath.lineTo(trendPoints.get(0).pointX, trendPoints.get(0).priceY);
        // With a single point the loop starts at 0 and records a zero-length segment from the
        // point to itself.
        int startIndex = size > 1 ? 1 : 0;
        for (int i = startIndex; i < size; i++) {
            areaPath.lineTo(trendPoints.get(i).pointX, trendPoints.get(i).priceY);
            start = trendPoints.get(i == 0 ? 0 : i - 1);
            TrendPoint end = trendPoints.get(i);
            if (start != null && end != null) {
                lineSegments[lineVertexCount++] = start.pointX;
                lineSegments[lineVertexCount++] = start.priceY;
                lineSegments[lineVertexCount++] = end.pointX;
                lineSegments[lineVertexCount++] = end.priceY;
            }
        }
        if (lineVertexCount > 0 && start != null) {
            areaPath.lineTo(trendPoints.get(size - 1).pointX, endY);
            areaPath.close();
            if (itemLineDrawable != null) {
                // use a clip path
                int saveCount = canvas.save();
                canvas.clipPath(areaPath);
                // The bounds cover the whole price area, while the clip limits the visible pixels
                // to the region under the line.
                itemLineDrawable.setBounds((int) startX, (int) startY, (int) endX, (int) endY);
                itemLineDrawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            } else {
                // save and restoreToCount undo the clip, so later drawing is not confined to the
                // fill region.
                int saveCount = canvas.save();
                canvas.clipPath(areaPath);
                canvas.drawColor(itemLineColor);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * Shows the volume of the selected minute, or of the last minute when nothing is selected,
     * after the label "量:" at the top left of the volume area. An out-of-range selection is
     * clamped to the last index, which also changes selectedIndex for later draws.
     */
    private void drawVolumeText(Canvas canvas) {
        String trend;
        if (selectedIndex < 0) {
            trend = "" + trendPoints.get(trendPoints.size() - 1).volume;
        } else {
            if (selectedIndex > trendPoints.size() - 1) {
                selectedIndex = trendPoints.size() - 1;
            }
            trend = "" + trendPoints.get(selectedIndex).volume;
        }
        trend = formatAmount(trend);
        float offset = DensityUtil.dpToPx(context, 2);
        float offsetY = DensityUtil.dpToPx(context, 2);
        float startX = paddingLeftValue + leftOffset + offset;
        float startY = getMeasuredHeight() - paddingBottomValue - bottomOffset - volumeChartHeight + offsetY;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative, so leading minus ascent is a positive height, used to place the
        // baseline one text height below startY.
        float fontTotalHeight = fontMetrics.leading - fontMetrics.ascent;
        textPaint.setColor(getResources().getColor(R.color.blk_a));
        float volWidth = textPaint.measureText("量:");
        canvas.drawText("量:", startX, startY + fontTotalHeight, textPaint);
        textPaint.setColor(getResources().getColor(R.color.red_a));
        canvas.drawText(trend, startX + volWidth, startY + fontTotalHeight, textPaint);
    }

    /**
     * Draws one slot-wide bar per point, centred on pointX and rising volumeHeight from the bottom
     * edge. The colour comes from comparing each price with the previous minute's price, or with
     * the previous close for the first point: up is red, down is green, equal is gray.
     */
    private void drawVolumeBars(Canvas canvas) {
        float startX = paddingLeftValue + leftOffset;
        float endX = getMeasuredWidth() - paddingRightValue - rightOffset;
        float y = getMeasuredHeight() - paddingBottomValue - bottomOffset - rightOffset;
        float segments = (endX - startX) / TRADE_MINUTES;
        int size = trendPoints.size();
        float preXPrice = 0;
        for (int i = 0; i < size; i++) {
            TrendPoint point = trendPoints.get(i);
            float x = point.pointX;
            preXPrice = i == 0 ? preClosePrice : trendPoints.get(i - 1).price;
            if (point.price > preXPrice) {
                barPaint.setColor(getResources().getColor(R.color.red_a));
            } else if (point.price < preXPrice) {
                barPaint.setColor(getResources().getColor(R.color.green_a));
            } else {
                barPaint.setColor(getResources().getColor(R.color.gray_a));
            }
            float barHalfW = segments * 0.5f;
            canvas.drawRect(x - barHalfW, y - point.volumeHeight, x + barHalfW, y, barPaint);
        }
    }

    /**
     * Parses the string as a BigDecimal, so non-numeric input throws NumberFormatException. Below
     * 10000 the value keeps two decimals; from 10000 up to below 100000000 it is divided by 10000
     * with the suffix 万, and above that by 100000000 with 亿. Example: "123456" becomes 12.3456,
     * rounded half up to 12.35万, before StringUtil.normalize.
     */
    private String formatAmount(String tradeAmount) {
        BigDecimal dataBd = new BigDecimal(tradeAmount);
        BigDecimal baseBd = new BigDecimal(10000);
        BigDecimal max1 = new BigDecimal(100000000);
        if (dataBd.compareTo(baseBd) == -1) {
            tradeAmount = NumberFormatter.formatDecimal(dataBd.doubleValue(), 2);
        } else if (dataBd.compareTo(baseBd) >= 0 && dataBd.compareTo(max1) == -1) {
            tradeAmount = dataBd.divide(baseBd, 2, RoundingMode.HALF_UP).toString() + "万";
            tradeAmount = StringUtil.normalize(tradeAmount);
        } else {
            tradeAmount = dataBd.divide(max1, 2, RoundingMode.HALF_UP).toString() + "亿";
            tradeAmount = StringUtil.normalize(tradeAmount);
        }
        return tradeAmount;
    }

    /**
     * Draws two frames. The price frame gets xGridCount solid horizontal lines and yGridCount-1
     * dashed verticals; the volume frame is split by two horizontal lines and gets the same dashed
     * verticals. gridPaint is shared, so its path effect is cleared here and is left dashed on
     * return.
     */
    private void drawGrid(Canvas canvas) {
        gridPaint.setPathEffect(null);
        // draw top frame
        float startX = paddingLeftValue + leftOffset;
        float endX = getMeasuredWidth() - paddingRightValue - rightOffset;
        float startY = paddingTopValue + topOffset;
        float endY = getMeasuredHeight() - bottomOffset - labelHeight - paddingBottomValue - topXLabelOffset - bottomXLabelOffset - volumeChartHeight;
        // draw chart frame
        canvas.drawLine(startX, startY, startX, endY, gridPaint);
        canvas.drawLine(startX, endY, endX, endY, gridPaint);
        // Lines are counted upward from the bottom edge, and the last one (i = xGridCount) lands
        // on startY and forms the top border.
        float yStep = (endY - startY) / xGridCount;
        for (int i = 1; i <= xGridCount; i++) {
            canvas.drawLine(startX, endY - i * yStep, endX, endY - i * yStep, gridPaint);
        }
        if (portrait) {
            canvas.drawLine(endX, paddingTopValue + topOffset, endX, endY, gridPaint);
        }

        // Dashes of 10 px drawn and 10 px skipped.
        DashPathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        gridPaint.setPathEffect(effects);
        float xDivNum = (endX - startX) / yGridCount;
        for (int i = 1; i < yGridCount; i++) {
            Path p = new Path();
            p.moveTo(startX + i * xDivNum, startY);
            p.lineTo(startX + i * xDivNum, endY);
            canvas.drawPath(p, gridPaint);
        }
        float priceEndY = endY;
        // draw bottom frame
        gridPaint.setPathEffect(null);
        // The volume frame spans the last volumeChartHeight pixels above the bottom padding and
        // offset.
        startY = getMeasuredHeight() - volumeChartHeight - paddingBottomValue - bottomOffset;
        endY = getMeasuredHeight() - paddingBottomValue - bottomOffset;
        canvas.drawLine(startX, startY, startX, endY, gridPaint);
        canvas.drawLine(startX, endY, endX, endY, gridPaint);
        yStep = (endY - startY) / 2.0f;
        for (int i = 1; i <= 2; i++) {
            canvas.drawLine(startX, endY - i * yStep, endX, endY - i * yStep, gridPaint);
        }
        if (portrait) {
            canvas.drawLine(endX, startY, endX, endY, gridPaint);
        }
        // Joins the right edge of the price frame to that of the volume frame across the
        // time-label band.
        if (showRightLine) {
            canvas.drawLine(endX, priceEndY, endX, startY, gridPaint);
        }

        gridPaint.setPathEffect(effects);
        for (int i = 1; i < yGridCount; i++) {
            Path p = new Path();
            p.moveTo(startX + i * xDivNum, startY);
            p.lineTo(startX + i * xDivNum, endY);
            canvas.drawPath(p, gridPaint);
        }
    }

    /** 绘制网格坐标 */
    private void drawAxisLabels(Canvas canvas) {
        // 计算画布边界
        float startX = paddingLeftValue + leftOffset;
        // Draws the time labels in the band below the price area and the minimum, previous close
        // and maximum prices on the left. It also draws percentage-change labels on the right and
        // half and full peak volume on the volume axis. Vertical positions use priceChartHeight
        // from the last coordinate pass.
        float endX = getMeasuredWidth() - paddingRightValue - rightOffset;
        float startY = paddingTopValue + topOffset;
        float endY = priceChartHeight + startY;
        float volX = DensityUtil.dpToPx(context, 2);
        float volRX = DensityUtil.dpToPx(context, 2);
        float volY = DensityUtil.dpToPx(context, 2);
        float priceY = DensityUtil.dpToPx(context, 2);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float fontTotalHeight = (fontMetrics.leading - fontMetrics.ascent);

        String startTime = "09:30";
        String midTime = "11:30";
        String endTime = "15:00";
        float textWidth = labelPaint.measureText(endTime);
        // 09:30 is left-aligned, 15:00 is right-aligned by its measured width, and 11:30 is
        // centred on the plot.
        canvas.drawText(startTime, startX + volX, topXLabelOffset + endY + fontTotalHeight, labelPaint);
        canvas.drawText(endTime, endX - textWidth - volRX, topXLabelOffset + endY + fontTotalHeight, labelPaint);
        float midTimePos = ((endX - startX) / 2) - labelPaint.measureText(midTime) / 2;
        canvas.drawText(midTime, startX + midTimePos, topXLabelOffset + endY + fontTotalHeight, labelPaint);

        float yStep = (endY - startY) / xGridCount;
        axisLabelPaint.setColor(getResources().getColor(R.color.green_a));
        String minPriceLabel = String.format("%." + decimalPlace + "f", minPrice);
        // 先绘制价格策略坐标轴
        canvas.drawText(minPriceLabel, startX + volX, endY - priceY, axisLabelPaint);
        // maxPrice is 0 after clearData and preClosePrice is -1 when unknown; either one skips the
        // percentage labels, which divide by the close.
        if (maxPrice != 0 && preClosePrice != -1) {
            float rightStep = (maxPrice - minPrice) / yGridCount;
            for (int i = 0; i <= yGridCount; i++) {
                float subLeftY = (yStep * i);
                float subRightY = (rightStep * i);
                // Percentage of the close at each step down from maxPrice. Example: with close 10,
                // range 9.5 to 10.5 and yGridCount 4, the step is 0.25, giving 5.00%, 2.50%,
                // 0.00%, -2.50% and -5.00%.
                float rRightY = (maxPrice - subRightY - preClosePrice) / preClosePrice * 100;
                // Colours follow the step index: red for the first two, black for the third, green
                // after that. With yGridCount 4 and a symmetric range this matches above, at and
                // below the close.
                if (i == 0 || i == 1) {
                    axisLabelPaint.setColor(getResources().getColor(R.color.red_a));
                } else if (i == 2) {
                    axisLabelPaint.setColor(getResources().getColor(R.color.blk_a));
                } else {
                    axisLabelPaint.setColor(getResources().getColor(R.color.green_a));
                }
                String yLabel = NumberFormatter.formatDecimal(rRightY, 2) + "%";
                float width = axisLabelPaint.measureText(yLabel);
                // The last label is placed just above the bottom edge instead of below it.
                if (i == yGridCount) {
                    canvas.drawText(yLabel, endX - volRX - width, endY - priceY, axisLabelPaint);
                } else {
                    canvas.drawText(yLabel, endX - volRX - width, subLeftY + startY + fontTotalHeight + priceY, axisLabelPaint);
                }
            }
        }
        axisLabelPaint.setColor(getResources().getColor(R.color.blk_a));
        // 绘制中间坐标点
        if (preClosePrice != -1) {
            // The previous close and the maximum sit two and four grid steps above the bottom,
            // matching the middle and top grid lines when xGridCount is 4.
            canvas.drawText(String.format("%." + decimalPlace + "f", preClosePrice), startX + volX, endY - (yStep * 2) + fontTotalHeight + priceY, axisLabelPaint);
        }
        axisLabelPaint.setColor(getResources().getColor(R.color.red_a));
        String maxPriceLabel = String.format("%." + decimalPlace + "f", maxPrice);
        // 后绘制最大价格到中间价格坐标轴
        canvas.drawText(maxPriceLabel, startX + volX, endY - (yStep * 4) + fontTotalHeight + priceY, axisLabelPaint);

        // 绘制交易量坐标值
        axisLabelPaint.setColor(valueLabelColor);
        // From here on endY is the bottom of the volume area, used by the volume labels.
        endY = getMeasuredHeight() - paddingBottomValue - bottomOffset;
        String volBalance = NumberFormatter.formatDecimal(maxTradeAmount / 2, 0);
        volBalance = NumberFormatter.toPlainNumber(volBalance);
        volBalance = formatAmount(volBalance);
        float balanceWidth = axisLabelPaint.measureText(volBalance);
        String volMax = NumberFormatter.toNumberString(maxTradeAmount);
        volMax = formatAmount(volMax);
        float maxWidth = axisLabelPaint.measureText(volMax);
        canvas.drawText(volBalance, endX - balanceWidth - volRX, endY - yStep + fontTotalHeight + volY, axisLabelPaint);
        canvas.drawText(volMax, endX - maxWidth - volRX, endY - (yStep * 2) + fontTotalHeight + volY, axisLabelPaint);
    }

    /**
     * Joins every point's average-price y into one path, starting with a moveTo at the first
     * point.
     */
    private void drawAvgLine(Canvas canvas) {
        Path p = new Path();
        for (int i = 0; i < trendPoints.size(); i++) {
            if (i == 0) {
                p.moveTo(trendPoints.get(i).pointX, trendPoints.get(i).avgY);
            }
            p.lineTo(trendPoints.get(i).pointX, trendPoints.get(i).avgY);
        }
        canvas.drawPath(p, avgLinePaint);
    }

    /**
     * Draws only for a selection inside the list. The vertical line spans both areas from below
     * headerHeight, and the horizontal line crosses the plot at the selected price.
     */
    private void drawCrosshair(Canvas canvas) {
        // 绘制十字线
        if (selectedIndex >= 0 && selectedIndex < trendPoints.size()) {
            float startX = paddingLeftValue + leftOffset;
            float endX = getMeasuredWidth() - paddingRightValue - rightOffset;
            float startY = paddingTopValue + topOffset + headerHeight;
            float endY = getMeasuredHeight() - paddingBottomValue - bottomOffset;
            // 纵向指示线
            canvas.drawLine(trendPoints.get(selectedIndex).pointX, startY, trendPoints.get(selectedIndex).pointX, endY, slideLinePaint);
            // 横向指示线
            canvas.drawLine(startX, trendPoints.get(selectedIndex).priceY, endX, trendPoints.get(selectedIndex).priceY, slideLinePaint);
        }
    }

    /**
     * 清除图形数据。
     */
    public void clearData() {
        // Leaves preClosePrice untouched, so setTrendData can recentre new points on a close set
        // earlier. Setting hideLegend to false forces a coordinate pass on the next draw, and the
        // base-class caches and animationProgress are reset as well.
        firstBitmapCache.clear();
        secondBitmapCache.clear();
        minPrice = 0;
        maxPrice = 0;
        maxTradeAmount = 0;
        hideLegend = false;
        crosshairHidden = false;
        trendPoints.clear();
        animationProgress = 0;
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With canSlide false the view refuses the whole gesture, so neither the detector nor the
        // click listener sees it.
        if (!canSlide) {
            return false;
        }
        try {
            boolean eventIntercept = false;
            int action = event.getAction();

            // 先处理长按事件
            gestureDetector.onTouchEvent(event);

            switch (action) {
                // There is no break here, so ACTION_DOWN also runs the move handling below with
                // zero distance. The down event hides the crosshair and deactivates the selection
                // until a long press.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    isTouchActive = false;
                    crosshairHidden = true;
                    if (inScrollView) {
                        parentGroup.requestDisallowInterceptTouchEvent(true);
                    }
                case MotionEvent.ACTION_MOVE:
                    // 计算相对按下的点的移动量(sx,sy)
                    float currentX = event.getX();
                    float currentY = event.getY();
                    float sx = Math.abs(downX - currentX);
                    float sy = Math.abs(downY - currentY);
                    // 计算相对按下的点的移动距离
                    float st = (float) Math.sqrt(sx * sx + sy * sy);
                    // Any move more than 1 dp from the down point makes the crosshair visible
                    // again.
                    if (st > DensityUtil.dpToPx(context, 1)) {
                        crosshairHidden = false;
                    }
                    // 在ScrollView中进行触摸操作
                    if (!dragging && inScrollView) {
                        // minChartWidth is a base-class field, used here as the distance beyond
                        // which the gesture counts as a drag.
                        if (st > minChartWidth) {
                            dragging = true;
                        }
                        // A vertical swipe inside a scroll view is one moving more than 30 px
                        // vertically at a slope steeper than 1.5, for example sx 10 and sy 40. The
                        // selection is dropped, the scroll parent may take over, and the listener
                        // gets ACTION_UP with isHidden true. A move with sx 0 never matches.
                        if (sx != 0 && sy > 30 && sy / sx > 1.5d) { // 纵向滑动
                            selectedIndex = -1;
                            dragging = false;
                            parentGroup.requestDisallowInterceptTouchEvent(dragging);
                            invalidate();
                            if (slideListener != null) {
                                // With an empty point list this get throws; the catch at the end
                                // logs the exception and the method still returns true.
                                TrendPoint point = trendPoints.get(trendPoints.size() - 1);
                                slideListener.onSlide(MotionEvent.ACTION_UP, selectedIndex, point, true);
                            }
                            return true;
                        }
                    }

                    // Uses the same mapping as onLongPress; the right-end clamp is skipped while
                    // the last point's x is still 0, that is, before any coordinate pass.
                    int index = 0;
                    if (trendPoints != null && trendPoints.size() > 0 && currentX < trendPoints.get(0).pointX) {
                        index = 0;
                    } else if (trendPoints != null && trendPoints.size() > 0 && trendPoints.get(trendPoints.size() - 1).pointX != 0 && currentX > trendPoints.get(trendPoints.size() - 1).pointX) {
                        index = trendPoints.size() - 1;
                    } else {
                        if (trendPoints != null && trendPoints.size() > 0) {
                            float startXVal = getMeasuredWidth() - paddingLeftValue - leftOffset - paddingRightValue - rightOffset;
                            float segments = startXVal / TRADE_MINUTES;
                            index = (int) ((currentX - paddingLeftValue - leftOffset) / segments);
                        }
                    }
                    // The selection follows the finger only after a long press has set
                    // isTouchActive.
                    if (trendPoints != null && trendPoints.size() > 0 && index != selectedIndex && isTouchActive) {
                        selectedIndex = index;
                        invalidate();
                        if (slideListener != null) {
                            TrendPoint point = selectedIndex >= 0 && selectedIndex < trendPoints.size() ? trendPoints.get(selectedIndex) : trendPoints.get(trendPoints.size() - 1);
                            slideListener.onSlide(action, selectedIndex, point, false);
                        }
                    }
                    // Without a fixed crosshair, any movement from the down point releases the
                    // pager and clears the selection. The down event itself passes through here at
                    // the same point, so it clears nothing.
                    if (!isCrosshairFixed && (event.getX() != downX || event.getY() != downY)) {
                        viewPagerParent.requestDisallowInterceptTouchEvent(false);
                        selectedIndex = -1;
                        invalidate();
                        if (slideListener != null) {
                            TrendPoint point = trendPoints.get(trendPoints.size() - 1);
                            slideListener.onSlide(MotionEvent.ACTION_UP, selectedIndex, point, true);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    isTouchActive = false;
                    // A lift at exactly the down point is a tap: it fixes the crosshair if it was
                    // showing and unfixes it if it was hidden.
                    if (event.getX() == downX && event.getY() == downY) {
                        if (crosshairHidden) {
                            isCrosshairFixed = false;
                        } else {
                            isCrosshairFixed = true;
                        }
                    }
                    if (crosshairHidden) {
                        selectedIndex = -1;
                    }
                    viewPagerParent.requestDisallowInterceptTouchEvent(false);
                    eventIntercept = dragging = false;
                    if (inScrollView) {
                        parentGroup.requestDisallowInterceptTouchEvent(eventIntercept);
                    }
                    invalidate();
                    if (slideListener != null) {
                        TrendPoint point = trendPoints.get(trendPoints.size() - 1);
                        slideListener.onSlide(action, selectedIndex, point, crosshairHidden);
                    }
                    // Flipping the hidden state makes successive taps alternate. The two-second
                    // reset is then restarted, and it acts only if a long press occurred.
                    crosshairHidden = !crosshairHidden;
                    removeCallbacks(resetRunnable);
                    postDelayed(resetRunnable, 2000);
                    break;
                // Cancel only releases the pager; the selection and crosshair state stay until the
                // next gesture or reset.
                case MotionEvent.ACTION_CANCEL:
                    isTouchActive = false;
                    viewPagerParent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions raised in touch handling are logged rather than propagated, and the event
            // is still reported as consumed.
            LogUtil.error(TrendChartView.class.getName(), e.getMessage());
        }
        return true;
    }

    public float getPreClosePrice() {
        return preClosePrice;
    }

    /**
     * Returns to the -1 sentinel; the points stay loaded, but onDraw draws no series until a close
     * is set again.
     */
    public void resetPreClosePrice() {
        preClosePrice = -1;
    }

    /**
     * Replaces all points: it clears the old data, keeps the first 241 models and tracks the
     * extremes. The range is recentred here only when a close is already known; otherwise
     * setPreClosePrice does that later. The load listener fires with the last point only while
     * nothing is selected.
     */
    public void setTrendData(List<TrendDataModel> trends) {
        clearData();
        if (trends != null && trends.size() > 0) {
            int size = trends.size();
            if (trends.size() > TRADE_MINUTES) {
                size = TRADE_MINUTES;
            }
            for (int i = 0; i < size; i++) {
                TrendDataModel model = trends.get(i);
                TrendPoint point = new TrendPoint();
                point.price = model.getPrice();
                point.time = model.getTime();
                point.avgPrice = model.getAvgPrice();
                // In index mode the traded amount is multiplied by 100 as a long, so 25 becomes
                // 2500.
                if (showIndex) {
                    point.volume = model.getTradeAmount() * 100L;
                } else {
                    point.volume = model.getTradeAmount();
                }
                // The first point seeds the extremes, so the comparisons below start from real
                // values instead of the zeros left by clearData.
                if (i == 0) {
                    maxPrice = minPrice = point.price;
                    maxTradeAmount = point.volume;
                }
                maxPrice = maxPrice > point.price ? maxPrice : point.price;
                minPrice = minPrice < point.price ? minPrice : point.price;
                // Average prices widen the range as well, which keeps the average line inside the
                // price area.
                maxPrice = maxPrice > point.avgPrice ? maxPrice : point.avgPrice;
                minPrice = minPrice < point.avgPrice ? minPrice : point.avgPrice;
                maxTradeAmount = maxTradeAmount > point.volume ? maxTradeAmount : point.volume;
                trendPoints.add(point);
            }
            if (preClosePrice != -1) {
                recalcRange();
            }
        }
        if (loadCompleteListener != null && selectedIndex == -1 && !trendPoints.isEmpty()) {
            loadCompleteListener.onLoadComplete(trendPoints.get(trendPoints.size() - 1));
        }
    }

    /**
     * 获取分时图当前的最新数据。
     *
     * @return 最新的分时数据。
     */
    public String getCurrentPrice() {
        // Throws IndexOutOfBoundsException when no points are loaded.
        return trendPoints.get(trendPoints.size() - 1).price + "";
    }

    /**
     * 设置所有分时数据触发事件监听器。
     *
     * @param listener 一个 TrendLoadCompleteListener 监听器。
     */
    public void setOnLoadComplete(TrendLoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    /**
     * 设置分时触摸监听器。
     *
     * @param listener 一个 TrendSlideListener 监听器。
     */
    public void setOnSlideListener(TrendSlideListener listener) {
        this.slideListener = listener;
    }

    /**
     * 设置单击事件监听器。
     *
     * @param listener 一个 TrendClickListener 监听器。
     */
    public void setOnClickListener(TrendClickListener listener) {
        this.clickListener = listener;
    }

    public boolean isShowIndex() {
        return showIndex;
    }

    private boolean showIndex;
    private boolean showRightLine;


    /**
     * 设置参考昨收价，并重新绘制图形。
     *
     * @param originalClosePrice 昨收价
     */
    public void setPreClosePrice(double originalClosePrice) {
        // The float field is widened to double for this comparison. A close such as 10.1, which is
        // not exact as a float, never compares equal, so repeated calls with it recompute every
        // time.
        if (preClosePrice != originalClosePrice) {
            this.preClosePrice = (float) originalClosePrice;
            // With no points loaded yet only the value is stored, and setTrendData recentres once
            // data arrives.
            if (trendPoints != null && trendPoints.size() > 0) {
                recalcRange();
            }
        }
    }

    public void setRightLine(boolean drawRightLine) {
        showRightLine = drawRightLine;
    }

    /**
     * No redraw is requested here, so the new typeface appears on the next draw.
     */
    public void setCustomFace(Typeface face) {
        if (textPaint != null) {
            textPaint.setTypeface(face);
        }
        if (labelPaint != null) {
            labelPaint.setTypeface(face);
        }
        if (axisLabelPaint != null) {
            axisLabelPaint.setTypeface(face);
        }
    }

    /**
     * 设置是否绘制均价线。
     */
    public void setDrawAvg(boolean drawAvgLine) {
        // Read on every onDraw; no redraw is requested here.
        this.drawAvgLine = drawAvgLine;
    }

    /**
     * @param showIndex 是否显示指数
     */
    public void setIndex(boolean showIndex) {
        // Affects only the volumes copied by the next setTrendData.
        this.showIndex = showIndex;
    }

    public void setPort(boolean isPort) {
        this.portrait = isPort;
    }

    /**
     * onSlide receives the triggering action (ACTION_UP on the paths that clear the selection) and
     * the selected index, or -1. It also gets the selected point or the last point, and whether
     * the crosshair counts as hidden.
     */
    public interface TrendSlideListener {
        void onSlide(int action, int selectedIndex, TrendPoint point, boolean isHidden);
    }

    public interface TrendLoadCompleteListener {
        void onLoadComplete(TrendPoint point);
    }

    public interface TrendClickListener {
        void onClick();
    }


    /**
     * 设置分时视图所在的Pager
     */
    public void setSubViewAtViewPager(ViewGroup viewPagerParent) {
        // Must be set before the first touch or long press, because the touch and reset paths use
        // it without a check.
        this.viewPagerParent = viewPagerParent;
    }

    /**
     * 分时数据点封装类。
     */
    public static class TrendPoint {

        public float price;        // 分时数据的价格。
        public String time;         // 分时数据的时间。
        public long volume;         // 分时数据的交易量。
        /**
         * Pixel coordinates and bar height, all set by calcPointCoordinates.
         */
        public float pointX;
        public float priceY;
        public float avgPrice;
        public float avgY;
        public float volumeHeight;
        /**
         * Set by recalcRange: change is the price minus the previous close, and changeRatio is
         * that change over the close; 10.2 against 10 gives 0.2 and 0.02.
         */
        public float change;
        public float changeRatio;
    }


}
