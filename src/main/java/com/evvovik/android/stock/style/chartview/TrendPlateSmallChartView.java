/*
 * Draws an intraday price chart for one trading day on a 241-slot time axis from 09:30 to 15:00.
 * It can add an average-price line, a filled area under the price, a dashed grid, price and
 * percentage labels, and a touch crosshair. setTrendData turns input rows into TrendPoint objects
 * and tracks the price range; once a previous close is known, rescaleRange makes that range
 * symmetric about it. Each onDraw lays the points out in pixels, builds the fill path and line
 * segments, then paints grid, lines, crosshair and labels in that order. Long-press and touch
 * handling move selectedIndex, report it through SlideListener, and decide whether a parent pager
 * or scroll view may take the gesture.
 */
package com.evvovik.android.stock.style.chartview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.LogUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.android.stock.util.TimeFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TrendPlateSmallChartView extends BaseLineChart {

    /**
     * Number of slots on the time axis: layoutPoints maps 09:30 to slot 0, both 11:30 and 13:00 to
     * slot 120, and 15:00 to slot 240, giving 241 slots of equal width.
     */
    private static final int TRADING_MINUTES = 241;
    private SlideListener slideListener;
    private LoadCompleteListener loadCompleteListener;
    private ViewGroup viewPagerParent;
    private Paint linePaint4;
    private Paint avgLinePaint;
    private Paint fillPaint2;
    private Paint textPaint;
    /**
     * -1 means no previous close is known yet; while it holds, setTrendData skips rescaling and
     * the middle price label shows 0.
     */
    private float preClosePrice = -1;
    /**
     * When true, drawTrendFill builds a closed path down to the plot bottom and fills the area
     * under the price line.
     */
    private boolean needDrop = true;
    /**
     * Also widens the min/max range in setTrendData to include average prices, so it has to be set
     * before the data arrives.
     */
    private boolean drawAvg = false;
    /**
     * Price range mapped to the plot's bottom and top edges; filled from the data in setTrendData
     * and made symmetric around the previous close by rescaleRange.
     */
    private float minValue2, maxValue2;
    private boolean rightLine, showLabel = true;
    /**
     * True while no crosshair is shown; touch code sets it false once the finger travels more than
     * 1 dp or a long press fires, and the release branch sets it back to true.
     */
    private boolean crosshairHidden = true;
    private boolean showGrid2 = true;
    private float textSize;
    private float topLabelOffset;
    private float bottomLabelOffset;
    private int lineColor;
    private int avgLineColor;
    private int itemLineColor;
    /**
     * Plot height in pixels between the top offsets and the time-label band, recomputed by
     * updateChartHeight on every layout pass.
     */
    private float chartHeight;
    /**
     * Largest distance of the range from the previous close as a fraction of that close, shown as
     * the plus and minus percentage labels.
     */
    private float changeRatio;
    private Drawable itemLineDrawable;
    protected List<TrendPoint> points;
    /**
     * Set by a tap release while a crosshair is showing; while true, moves keep the crosshair and
     * the pager stays blocked from intercepting.
     */
    private boolean holdParent = false;
    /**
     * Flat x0,y0,x1,y1 segment list for Canvas.drawLines, rebuilt by drawTrendFill on each draw;
     * linePointCount is the number of floats actually filled.
     */
    private float[] linePoints = new float[4];
    private int linePointCount;
    private float[] avgLinePoints = new float[4];
    private int avgPointCount;
    /**
     * Where the current gesture began; used for the travel distance and to tell a tap (release at
     * exactly the down point) from a drag.
     */
    private float downY;
    private float downX;

    public TrendPlateSmallChartView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    /**
     * One minute of data: price and avgPrice come from the input rows, change and changeRatio from
     * rescaleRange, and xPos, yPrice and avgY are pixel positions written by layoutPoints on every
     * draw.
     */
    public static class TrendPoint {
        public float price;
        public long volume;
        public float amount;
        public String time;
        public float change;
        public float changeRatio;
        public float yPrice;
        public float xPos;
        public float avgPrice;
        public float avgY;
    }

    /**
     * A long press shows the crosshair at the pressed minute even before any move, and blocks the
     * pager so it does not take the gesture.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    int selectedTackIndex;
                    crosshairHidden = false;
                    // A chart not placed in a pager (setSubViewAtViewPager not called) has no
                    // pager to hold.
                    if (viewPagerParent != null) {
                        viewPagerParent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (null != points && points.size() > 0) {
                        // Presses left of the first point or right of the last clamp to the end
                        // points; in between, the x offset from the plot's left edge divided by
                        // the slot width gives the slot number, used as the index into points.
                        // Example: a plot 482 px wide gives 2 px per slot, so a press 61 px right
                        // of the left edge selects index 30.
                        if (e.getX() <= points.get(0).xPos) {
                            selectedTackIndex = 0;
                        } else if (e.getX() >= points.get(points.size() - 1).xPos) {
                            selectedTackIndex = points.size() - 1;
                        } else {
                            float perWidth = ((float) getMeasuredWidth() - paddingLeftValue
                                    - leftOffset - paddingRightValue - rightOffset) / TRADING_MINUTES;
                            selectedTackIndex = (int) ((e.getX() - paddingLeftValue - leftOffset) / perWidth);
                        }
                        // Only a changed index triggers a redraw and a listener call, so holding
                        // still does not repeat callbacks.
                        if (selectedTackIndex != selectedIndex && !crosshairHidden) {
                            // 长按事件
                            selectedIndex = selectedTackIndex;
                            invalidate();
                            if (null != slideListener) {
                                TrendPoint target;
                                // A slot number past the end of the list reports the last point to
                                // the listener instead.
                                if (selectedIndex >= 0 && selectedIndex < points.size()) {
                                    target = points.get(selectedIndex);
                                } else {
                                    target = points.get(points.size() - 1);
                                }
                                slideListener.onSlide(e.getAction(), selectedIndex, target, false);
                            }
                        }
                    }
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
            });

    public TrendPlateSmallChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
        initPaints();
    }

    public TrendPlateSmallChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs);
        initPaints();
    }

    /**
     * Draws a vertical line through the selected point's x across the plot height and a horizontal
     * line at its price across the plot width; nothing is drawn while selectedIndex is -1 or
     * beyond the list.
     */
    private void drawCrosshair(Canvas canvas) {
        if (null != points && points.size() > 0) {
            if (selectedIndex < 0 || selectedIndex >= points.size()) {
                return;
            }
            float startX = paddingLeftValue + leftOffset;
            float stopX = getMeasuredWidth() - rightOffset - paddingRightValue;
            float startY = topOffset + paddingTopValue + headerHeight;
            float stopY = getMeasuredHeight() - bottomOffset - paddingBottomValue;
            // draw line
            canvas.drawLine(points.get(selectedIndex).xPos, startY, points.get(selectedIndex).xPos, stopY, slideLinePaint);
            canvas.drawLine(startX, points.get(selectedIndex).yPrice, stopX, points.get(selectedIndex).yPrice, slideLinePaint);
        }
    }

    /**
     * Converts each point's price, average and time to pixels. y puts minValue2 at the plot bottom
     * and maxValue2 at its top: with a range of 9 to 11 and chartHeight 200, a price of 10 lands
     * 100 px below the top. x is the centre of the point's minute slot.
     */
    private void layoutPoints() {
        float leftSpace = paddingLeftValue + leftOffset;
        float rest = (float) getMeasuredWidth() - rightOffset - paddingRightValue;
        updateChartHeight();
        if (null != points && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                TrendPoint point = points.get(i);
                // Divides by maxValue2 - minValue2, so the range must not be empty; rescaleRange
                // widens a zero-height range for this reason.
                point.yPrice = paddingTopValue + topOffset + chartHeight -
                        ((point.price - minValue2) / (maxValue2 - minValue2)) * chartHeight;
                if (drawAvg) {
                    point.avgY = paddingTopValue + topOffset + chartHeight -
                            ((point.avgPrice - minValue2) / (maxValue2 - minValue2)) * chartHeight;
                }
                float perWidth = (rest - leftSpace) / TRADING_MINUTES;
                // Minutes since midnight from the HH:mm time, e.g. 13:05 gives 13 * 60 + 5 = 785.
                int minute = (int) NumberFormatter.parseNumber(TimeFormatter.convert(point.time, "HH:mm", "HH")) * 60 +
                        (int) NumberFormatter.parseNumber(TimeFormatter.convert(point.time, "HH:mm", "mm"));
                // 690 is 11:30, so morning times count from 09:30: 10:00 gives 600 - 570 = slot
                // 30.
                if (minute <= 690) {
                    minute -= 9 * 60 + 30; // minutes counted from 09:30
                } else {
                    // 11:30~13:00休市,中间值更替
                    minute -= 13 * 60;
                    // Afternoon times count from 13:00 and continue after the 120 morning slots,
                    // e.g. 13:05 gives 785 - 780 + 120 = 125 and 15:00 gives 240.
                    minute += 2 * 60;
                }
                // Half a slot width is added so the point sits in the middle of its slot; with 2
                // px slots, slot 30 is drawn 61 px right of the left edge.
                point.xPos = leftSpace + minute * perWidth + perWidth / 2;
            }
        }
    }

    /**
     * Recomputes each point's change from the previous close and widens the range to be symmetric
     * about it. Example: previous close 10 with data from 9.8 to 10.5 gives diff 0.5, a range of
     * 9.5 to 10.5 and changeRatio 0.05, shown as -5.00% and 5.00%.
     */
    private void rescaleRange() {
        for (int i = 0; i < points.size(); i++) {
            TrendPoint point = points.get(i);
            point.change = point.price - preClosePrice;
            point.changeRatio = point.change / preClosePrice;
        }
        float diff;
        if (Math.abs(maxValue2 - preClosePrice) > Math.abs(minValue2 - preClosePrice)) {
            diff = Math.abs(maxValue2 - preClosePrice);
        } else {
            diff = Math.abs(minValue2 - preClosePrice);
        }
        maxValue2 = preClosePrice + diff;
        minValue2 = preClosePrice - diff;
        // The lower bound is floored at zero, so for drops larger than the close the range is no
        // longer symmetric.
        minValue2 = minValue2 < 0 ? 0 : minValue2;
        changeRatio = diff / preClosePrice;
        // A series where every price equals the previous close gives a zero-height range; widening
        // it by 0.02 each way keeps the divisions in layoutPoints finite.
        if (minValue2 == maxValue2) {
            minValue2 = minValue2 - 0.02f;
            maxValue2 = maxValue2 + 0.02f;
        }
        computeLabelSizes();
        getScrollViewChildView();
        invalidate();
    }

    /**
     * View height minus paddings, offsets, both label offsets and the label band, so the plot
     * bottom here equals the bottom used by drawGrid and drawTrendFill.
     */
    private void updateChartHeight() {
        chartHeight = getMeasuredHeight() - paddingTopValue
                - paddingBottomValue - topOffset - bottomOffset - topLabelOffset - bottomLabelOffset - labelHeight;
    }

    /**
     * Layout runs first so the fill and segments use fresh pixel positions; drawTrendFill also
     * fills linePoints and avgLinePoints, so it must run before the drawLines calls, and crosshair
     * and labels go last to sit on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data or a previous close, rescaleRange has not run, so label sizes are computed
        // here instead.
        if (null == points || points.size() <= 0 || preClosePrice == -1) {
            computeLabelSizes();
        }
        // Points are laid out on every draw, so a later range change or resize is reflected.
        // clearData still resets hideLegend for new data.
        if (!hideLegend) {
            hideLegend = true;
        }
        layoutPoints();

        drawTrendFill(canvas);
        drawGrid(canvas);
        if (linePointCount > 0) {
            canvas.drawLines(linePoints, linePaint4);
        }
        if (drawAvg && avgPointCount > 0) {
            canvas.drawLines(avgLinePoints, avgLinePaint);
        }
        drawCrosshair(canvas);
        drawAxisLabels(canvas);
    }

    /**
     * Returns false without consuming when canSlide is off, otherwise true on every path. Each
     * event goes to the gesture detector first so long presses are seen, and an exception is
     * logged while the event still counts as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSlide) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        try {
            int selectedTackIndex;
            switch (event.getAction()) {
                // Records the start point, blocks the pager when a crosshair is pinned and blocks
                // the scroll-view parent, then falls into move handling with zero travel.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    if (holdParent && viewPagerParent != null) {
                        viewPagerParent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (inScrollView) {
                        parentGroup.requestDisallowInterceptTouchEvent(true);
                    }
                    // fall through
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    float dx2 = Math.abs(downX - moveX);
                    float dy2 = Math.abs(downY - moveY);
                    float distance = (float) Math.sqrt(dx2 * dx2 + dy2 * dy2);
                    // One dp of travel is enough to show the crosshair.
                    if (distance > DensityUtil.dpToPx(context, 1)) {
                        crosshairHidden = false;
                    }
                    // Inside a scroll view, a mainly vertical drag hands the gesture back: with dx
                    // 10 and dy 40 the ratio is 4 > 1.5 and dy > 30, so the selection clears, the
                    // parent may intercept again and the listener gets ACTION_UP with hidden true.
                    if (!dragging && inScrollView) {
                        // Once travel exceeds minChartWidth the gesture counts as a chart drag and
                        // the vertical check below is no longer made.
                        if (distance > minChartWidth) {
                            dragging = true;
                        }
                        if (dx2 != 0 && dy2 > 30 && dy2 / dx2 > 1.5) {
                            selectedIndex = -1;
                            dragging = false;
                            parentGroup.requestDisallowInterceptTouchEvent(false);
                            invalidate();
                            if (null != slideListener && points.size() > 0) {
                                TrendPoint target = points.get(points.size() - 1);
                                crosshairHidden = true;
                                slideListener.onSlide(MotionEvent.ACTION_UP, selectedIndex, target, true);
                            }
                            return true;
                        }
                    }

                    // Same point-to-index mapping as the long press: clamp at both ends, otherwise
                    // offset divided by slot width.
                    if (null != points && points.size() > 0) {
                        if (moveX <= points.get(0).xPos) {
                            selectedTackIndex = 0;
                        } else if (moveX >= points.get(points.size() - 1).xPos) {
                            selectedTackIndex = points.size() - 1;
                        } else {
                            float perWidth = ((float) getMeasuredWidth() - paddingLeftValue - leftOffset -
                                    paddingRightValue - rightOffset) / TRADING_MINUTES;
                            selectedTackIndex = (int) ((moveX - paddingLeftValue - leftOffset) / perWidth);
                        }
                        // 离开了上次绘画的这段空间
                        if (selectedTackIndex != selectedIndex && !crosshairHidden) {
                            selectedIndex = selectedTackIndex;
                            invalidate();
                            if (null != slideListener) {
                                TrendPoint target;
                                if (selectedIndex >= 0 && selectedIndex < points.size()) {
                                    target = points.get(selectedIndex);
                                } else {
                                    target = points.get(points.size() - 1);
                                }
                                slideListener.onSlide(event.getAction(), selectedIndex, target, false);
                            }
                        }
                    }
                    // The down event itself (position unchanged) and any event while holdParent is
                    // set stop here with the crosshair kept. Otherwise the move ends by freeing
                    // the pager, clearing the selection and reporting ACTION_UP with hidden true,
                    // so a drag without a pinned crosshair leaves none on screen.
                    if (holdParent || (event.getX() == downX && event.getY() == downY)) {
                        return true;
                    }
                    if (viewPagerParent != null) {
                        viewPagerParent.requestDisallowInterceptTouchEvent(false);
                    }
                    selectedIndex = -1;
                    invalidate();
                    if (null != slideListener && points.size() > 0) {
                        TrendPoint target = points.get(points.size() - 1);
                        crosshairHidden = true;
                        slideListener.onSlide(MotionEvent.ACTION_UP, selectedIndex, target, crosshairHidden);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A release exactly at the down point is a tap: tapping while the crosshair
                    // shows pins it through holdParent, and tapping while it is hidden unpins it.
                    if (event.getX() == downX && event.getY() == downY) { //点击
                        if (crosshairHidden) {
                            holdParent = false;
                        } else {
                            holdParent = true;
                        }
                    }
                    // A hidden crosshair drops the selection, so the listener below receives -1.
                    if (crosshairHidden) {
                        selectedIndex = -1;
                    }
                    if (!holdParent && viewPagerParent != null) {
                        viewPagerParent.requestDisallowInterceptTouchEvent(false);
                    }
                    dragging = false;
                    if (inScrollView) {
                        parentGroup.requestDisallowInterceptTouchEvent(false);
                    }
                    invalidate();
                    if (null != slideListener && points.size() > 0) {
                        TrendPoint target = points.get(points.size() - 1);
                        slideListener.onSlide(event.getAction(), selectedIndex, target, crosshairHidden);
                    }
                    // The flag is set back to true after every release; a kept selectedIndex still
                    // draws the crosshair, but later moves must travel over 1 dp again before they
                    // change the selection.
                    if (!crosshairHidden) {
                        crosshairHidden = !crosshairHidden;
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtil.log(TrendPlateSmallChartView.class.getName(), e.getMessage());
        }
        return true;
    }

    /**
     * status is the MotionEvent action, or ACTION_UP when the selection is cleared, in which case
     * selectedIndex is -1; target is the selected point or, when there is none, the last point;
     * hidden reports the crosshair flag.
     */
    public interface SlideListener {
        void onSlide(int status, int selectedIndex, TrendPoint target, boolean hidden);
    }

    /**
     * Called by setTrendData with the last point of a non-empty new list and the current crosshair
     * flag.
     */
    public interface LoadCompleteListener {
        void onLoadComplete(TrendPoint lastPoint, boolean hidden);
    }

    public void setDrawAvg(boolean drawAvg) {
        this.drawAvg = drawAvg;
    }

    public void setNeedDrop(boolean needDrop) {
        this.needDrop = needDrop;
    }

    public void setOnLoadComplete(LoadCompleteListener loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    public void setOnSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Stores the previous close and rescales at once when data is already loaded; since
     * setTrendData also rescales when a close is set, either call order ends with a rescaled
     * range.
     */
    public void setPreClosePrice(double lastClosePrice) {
        this.preClosePrice = (float) lastClosePrice;
        if (null != points && points.size() > 0) {
            rescaleRange();
        }
    }

    public void setRightLine(boolean rightLine) {
        this.rightLine = rightLine;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    /**
     * True draws all inner dashed grid lines; false keeps only the second one.
     */
    public void setShowLine(boolean showLine) {
        this.showGrid2 = showLine;
    }

    /**
     * Pager whose touch interception the chart blocks during a long press or a pinned crosshair;
     * left null, the pager is not touched.
     */
    public void setSubViewAtViewPager(ViewGroup vpParent) {
        this.viewPagerParent = vpParent;
    }

    /**
     * Replaces all points: clearData empties the list, each row becomes a TrendPoint, and min/max
     * start at the first price. Empty price or average fields leave those values at 0, while a
     * non-numeric one makes Float.parseFloat throw NumberFormatException out of this method.
     */
    public void setTrendData(List<UIPlateTimeLine> lineBeens) {
        clearData();
        if (null != lineBeens && lineBeens.size() > 0) {
            for (int i = 0; i < lineBeens.size(); i++) {
                UIPlateTimeLine lineBean = lineBeens.get(i);
                TrendPoint point = new TrendPoint();
                if (!TextUtils.isEmpty(lineBean.getHqminute())) {
                    // for example: 0931 => 09:31
                    String tmp = lineBean.getHqminute();
                    // A three-digit minute lacks the leading zero of a morning hour, so "931"
                    // becomes "0931" before "HHmm" parsing.
                    if (tmp.length() == 3) {
                        tmp = "0" + tmp;
                    }
                    point.time = TimeFormatter.convert(tmp, "HHmm", "HH:mm");
                }
                if (!TextUtils.isEmpty(lineBean.getLastPx())) {
                    point.price = Float.parseFloat(lineBean.getLastPx());
                }
                if (!TextUtils.isEmpty(lineBean.getAvgPrice())) {
                    point.avgPrice = Float.parseFloat(lineBean.getAvgPrice());
                }
                if (i == 0) {
                    // initial minValue and maxValue
                    minValue2 = maxValue2 = point.price;
                }
                if (drawAvg) {
                    maxValue2 = maxValue2 > point.avgPrice ? maxValue2 : point.avgPrice;
                    minValue2 = minValue2 < point.avgPrice ? minValue2 : point.avgPrice;
                }
                maxValue2 = maxValue2 > point.price ? maxValue2 : point.price;
                minValue2 = minValue2 < point.price ? minValue2 : point.price;

                points.add(point);
            }
            // Without a previous close the range stays at the raw data min/max until
            // setPreClosePrice runs.
            if (preClosePrice != -1) {
                rescaleRange();
            }
        }
        if (null != loadCompleteListener && ListUtils.isNotEmpty(points)) {
            loadCompleteListener.onLoadComplete(points.get(points.size() - 1), crosshairHidden);
        }
    }

    private String formatAmount(String s) {
        BigDecimal bigDecimal = new BigDecimal(s);
        final BigDecimal k = new BigDecimal(10000);
        final BigDecimal w = new BigDecimal(100000000);
        if (bigDecimal.compareTo(k) == -1) {
            return NumberFormatter.format(bigDecimal.doubleValue(), 2);
        } else if (bigDecimal.compareTo(k) >= 0 && bigDecimal.compareTo(w) == -1) {
            String r = StringUtil.format(bigDecimal.divide(k, 2, RoundingMode.HALF_UP).toString() + "万");
            return r;
        } else {
            return StringUtil.format(bigDecimal.divide(w, 2, RoundingMode.HALF_UP).toString() + "亿");
        }
    }

    /**
     * Creates the paints and fixed 1 dp offsets; the attribute constructors call this after
     * initAttributes so colors and textSize come from XML, while the one-argument constructor
     * reaches it with those fields still 0.
     */
    @Override
    public void initPaints() {
        super.initPaints();
        points = new ArrayList<>();
        linePaint4 = new Paint();
        linePaint4.setAntiAlias(true);
        linePaint4.setStrokeWidth(DensityUtil.dpToPx(context, 1));
        linePaint4.setStyle(Paint.Style.STROKE);
        linePaint4.setColor(lineColor);

        avgLinePaint = new Paint();
        avgLinePaint.setAntiAlias(true);
        avgLinePaint.setStrokeWidth(DensityUtil.dpToPx(context, 1));
        avgLinePaint.setStyle(Paint.Style.STROKE);
        avgLinePaint.setColor(avgLineColor);

        fillPaint2 = new Paint();
        fillPaint2.setAntiAlias(true);
        fillPaint2.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        topOffset = DensityUtil.dpToPx(context, 1);
        bottomOffset = DensityUtil.dpToPx(context, 1);
        leftOffset = DensityUtil.dpToPx(context, 1);
        rightOffset = DensityUtil.dpToPx(context, 1);
        changeXOrder = true;
        // A progress of 1 draws the chart at full width until an animation starts.
        animationProgress = 1;
        canSlide = true;

    }

    /**
     * Reads the custom attributes, defaulting to 12 dp text, 3 dp label offsets and resource
     * colors; recycle returns the TypedArray once the values are copied out.
     */
    @Override
    public void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrendChartView);
        textSize = a.getDimension(R.styleable.TrendChartView_tradeAmountBalanceSize, DensityUtil.dpToPx(context, 12));
        topLabelOffset = a.getDimension(R.styleable.TrendChartView_trendTopXLabelOffset, DensityUtil.dpToPx(context, 3));
        bottomLabelOffset = a.getDimension(R.styleable.TrendChartView_trendBottomXLabelOffset, DensityUtil.dpToPx(context, 3));
        lineColor = a.getColor(R.styleable.TrendChartView_trendLineColor, context.getResources().getColor(R.color.red_a));
        avgLineColor = a.getColor(R.styleable.TrendChartView_trendAvgLineColor, context.getResources().getColor(R.color.green_a));
        itemLineColor = a.getColor(R.styleable.TrendChartView_itemLineColor, context.getResources()
                .getColor(R.color.blue_d));
        itemLineDrawable = a.getDrawable(R.styleable.TrendChartView_itemLineDrawable);
        a.recycle();
    }

    /**
     * Builds the area path and line segments from laid-out points. n points give n - 1 segments of
     * 4 floats each, so the arrays hold (n - 1) * 4 floats; a single point still gets 4 floats for
     * a segment from the point to itself.
     */
    private void drawTrendFill(Canvas canvas) {
        if (null == points || points.size() <= 0) {
            return;
        }
        if (points.get(0) == null) {
            return;
        }
        Path path = new Path();
        float leftSpace = paddingLeftValue + leftOffset;
        float rest = (float) getMeasuredWidth() - rightOffset - paddingRightValue;
        float top = topOffset + paddingTopValue;
        float bottom = getMeasuredHeight() - bottomOffset - labelHeight - paddingBottomValue - topLabelOffset - bottomLabelOffset;
        int size = points.size();
        linePoints = new float[Math.max((size - 1) * 2, 2) * 2];
        if (drawAvg) {
            avgLinePoints = new float[Math.max((size - 1) * 2, 2) * 2];
        }
        linePointCount = 0;
        avgPointCount = 0;
        if (needDrop) {
            // x values are scaled by animationProgress toward x = 0, so at 0.5 every point sits at
            // half its distance from the view's left edge while y is unchanged.
            path.moveTo(points.get(0).xPos * animationProgress, bottom - 0);
            path.lineTo(points.get(0).xPos * animationProgress, points.get(0).yPrice);
        }
        TrendPoint lastPoint = null;
        // with a single point, one segment from the point to itself is drawn
        for (int i = (size > 1 ? 1 : 0); i < size; i++) {
            if (needDrop) {
                path.lineTo(points.get(i).xPos * animationProgress, points.get(i).yPrice);
            }
            lastPoint = points.get(i == 0 ? 0 : i - 1);
            TrendPoint nextPoint = points.get(i);
            if (null != lastPoint && null != nextPoint) {
                linePoints[linePointCount++] = lastPoint.xPos * animationProgress;
                linePoints[linePointCount++] = lastPoint.yPrice;
                linePoints[linePointCount++] = nextPoint.xPos * animationProgress;
                linePoints[linePointCount++] = nextPoint.yPrice;
                if (drawAvg) {
                    avgLinePoints[avgPointCount++] = lastPoint.xPos * animationProgress;
                    avgLinePoints[avgPointCount++] = lastPoint.avgY;
                    avgLinePoints[avgPointCount++] = nextPoint.xPos * animationProgress;
                    avgLinePoints[avgPointCount++] = nextPoint.avgY;
                }
            }
        }
        if (needDrop && linePointCount > 0) {
            if (lastPoint == null) {
                return;
            }
            // Drops to the plot bottom at the last x and closes back to the start, enclosing the
            // area under the price line; clipping to it then paints itemLineDrawable over the plot
            // bounds or a flat itemLineColor, with save and restore keeping the clip off later
            // drawing.
            path.lineTo(points.get(size - 1).xPos * animationProgress, bottom);
            path.close();
            if (null != itemLineDrawable) {
                int save = canvas.save();
                canvas.clipPath(path);
                itemLineDrawable.setBounds((int) leftSpace, (int) top,
                        (int) rest, (int) bottom);
                itemLineDrawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                int save = canvas.save();
                canvas.clipPath(path);
                canvas.drawColor(itemLineColor);
                canvas.restoreToCount(save);
            }
        }
    }

    /** The running entrance animation, kept so release can stop it. */
    private ValueAnimator runningAnimator;

    /**
     * Called by the page once, after its first batch of data: plays the entrance animation when
     * animations are on (setShowAnimator); later batches are drawn at once.
     */
    public void onFirstLoad() {
        if (showAnimator) {
            startAnimation();
        } else {
            animationProgress = 1;
            invalidate();
        }
    }

    /** Same as onFirstLoad, under the name the limit-up page uses. */
    public void onFirstDataLoaded() {
        onFirstLoad();
    }

    /** Stops the animation, drops the listeners and frees the cached bitmaps; the page is going away. */
    public void release() {
        // Cancelling stops further update callbacks from redrawing a view being released; progress
        // goes back to 1 so any later draw is complete.
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
        animationProgress = 1;
        slideListener = null;
        loadCompleteListener = null;
        recycleBitmaps();
    }

    @Override
    public void startAnimation() {
        // A new animation cancels the running one so two animators never write animationProgress
        // at the same time.
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        runningAnimator = anim;
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Progress runs from 0 to 1 over animationDuration with the shared interpolator,
                // and postInvalidate requests a redraw for each frame.
                animationProgress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        anim.setInterpolator(ChartInterpolators.DEFAULT);
        anim.setDuration(animationDuration);
        anim.start();
    }

    /**
     * Resets data state before new rows: range to 0 and hideLegend to false, which onDraw sets
     * back to true on the next draw.
     */
    public void clearData() {
        firstBitmapCache.clear();
        secondBitmapCache.clear();
        minValue2 = 0;
        maxValue2 = 0;
        hideLegend = false;
        points.clear();
    }

    @Override
    public void reset() {
        super.reset();
    }

    public void resetSelection() {
        selectedIndex = -1;
    }

    /**
     * Back to the -1 sentinel, so later setTrendData calls leave the range unscaled until
     * setPreClosePrice runs.
     */
    public void resetPreClosePrice() {
        preClosePrice = -1;
    }

    /**
     * Needs at least one point; returns the last price as text by float concatenation, e.g.
     * "10.5".
     */
    public String getCurrentPrice() {
        return points.get(points.size() - 1).price + "";
    }

    /**
     * Draws solid frame lines on the left, bottom, top and right edges, plus xGridCount - 1 dashed
     * horizontal lines at equal spacing; with xGridCount 4 and showGrid2 false only the line for i
     * == 2 remains, the height where drawAxisLabels places the previous close.
     */
    private void drawGrid(Canvas canvas) {
        gridPaint.setPathEffect(null);
        float leftSpace = paddingLeftValue + leftOffset;
        float rest = (float) getMeasuredWidth() - rightOffset - paddingRightValue;
        float top = topOffset + paddingTopValue;
        float bottom = getMeasuredHeight() - bottomOffset - labelHeight - paddingBottomValue - topLabelOffset - bottomLabelOffset;
        canvas.drawLine(leftSpace, top, leftSpace, bottom, gridPaint);
        canvas.drawLine(leftSpace, bottom, rest, bottom, gridPaint);
        canvas.drawLine(leftSpace, top, rest, top, gridPaint);
        float dy = (bottom - top) / xGridCount;

        // 10 px dashes with 10 px gaps; the effect is cleared before and after so the frame lines
        // stay solid.
        DashPathEffect dash = new DashPathEffect(new float[]{10, 10}, 0);
        gridPaint.setPathEffect(dash);

        for (int i = 1; i < xGridCount; i++) {
            float y = bottom - i * dy;
            if (showGrid2) {
                canvas.drawLine(leftSpace, y, rest, y, gridPaint);
            } else if (i == 2) {
                canvas.drawLine(leftSpace, y, rest, y, gridPaint);
            }
        }

        gridPaint.setPathEffect(null);
        canvas.drawLine(rest, top, rest, bottom, gridPaint);
        if (rightLine) {
            canvas.drawLine(rest, bottom, rest, top, gridPaint);
        }
        canvas.drawLine(rest, top, rest, bottom, gridPaint);
    }

    private void drawVolumeAndAmount(Canvas canvas) {
        String volume = "0";
        String amount = "0";
        if (null != points && points.size() > 0) {
            if (selectedIndex < 0) {
                volume = PriceFormatter.format(points.get(points.size() - 1).volume + "");
                amount = PriceFormatter.format(String.format("%.2f", points.get(points.size() - 1).amount));
            } else {
                if (selectedIndex > points.size() - 1) {
                    selectedIndex = points.size() - 1;
                }
                volume = PriceFormatter.format(points.get(selectedIndex).volume + "");
                amount = PriceFormatter.format(String.format("%.2f", points.get(selectedIndex).amount));
            }
        }

        float paddingXLabel = DensityUtil.dpToPx(context, 2);
        float paddingYLabel = DensityUtil.dpToPx(context, 2);
        float leftSpace = paddingLeftValue + leftOffset;
        float bottom = getMeasuredHeight() - bottomOffset - paddingBottomValue;

        Paint.FontMetrics fms = textPaint.getFontMetrics();
        float dy = fms.leading - fms.ascent;

        textPaint.setColor(getResources().getColor(R.color.blk_a));
        float volumeWidth = textPaint.measureText("量:");
        float amountWidth = textPaint.measureText("额:");
        float vw = textPaint.measureText(volume);
        float x = leftSpace + paddingXLabel;
        float y = bottom + dy + paddingYLabel;
        canvas.drawText("量:", x, y, textPaint);
        textPaint.setColor(getResources().getColor(R.color.red_a));
        canvas.drawText(volume, x + volumeWidth, y, textPaint);
        textPaint.setColor(getResources().getColor(R.color.blk_a));
        canvas.drawText("额:", x + volumeWidth + vw + DensityUtil.dpToPx(context, 12), y, textPaint);
        textPaint.setColor(getResources().getColor(R.color.red_a));
        canvas.drawText(amount, x + volumeWidth + vw + DensityUtil.dpToPx(context, 12) + amountWidth, y, textPaint);
    }

    /**
     * Exposes labelPaint, used for the time labels under the plot, so callers can restyle it;
     * getYLabelPaint does the same for the price and percentage labels.
     */
    public Paint getXLabelPaint() {
        return labelPaint;
    }

    public Paint getYLabelPaint() {
        return axisLabelPaint;
    }

    /**
     * Time labels sit under the plot at the left, centre and right; the centre label uses half the
     * width because 11:30 and 13:00 share the middle slot 120.
     */
    private void drawAxisLabels(Canvas canvas) {
        float leftSpace = paddingLeftValue + leftOffset;
        float rest = (float) getMeasuredWidth() - rightOffset - paddingRightValue;
        float top = topOffset + paddingTopValue;
        float bottom = top + chartHeight;
        float paddingXLabel = DensityUtil.dpToPx(context, 2);
        float paddingRLabel = DensityUtil.dpToPx(context, 2);
        float paddingYLabel = DensityUtil.dpToPx(context, 2);

        Paint.FontMetrics fms = labelPaint.getFontMetrics();
        float dy = fms.leading - fms.ascent;

        float rw = labelPaint.measureText("15:00");

        canvas.drawText("09:30", leftSpace + paddingXLabel, bottom + dy + topLabelOffset, labelPaint);
        canvas.drawText("15:00", rest - rw - paddingRLabel, bottom + dy + topLabelOffset, labelPaint);
        canvas.drawText("11:30", leftSpace + (rest - leftSpace) / 2 - labelPaint.measureText("11:30") / 2,
                bottom + dy + topLabelOffset, labelPaint);

        // Price labels: min at the bottom, previous close two grid steps up, max four steps up;
        // with xGridCount 4 these land on the bottom, the middle line and the top edge.
        // decimalPlace sets the decimals, e.g. 2 builds "%.2f".
        float dyy = (bottom - top) / xGridCount;
        canvas.drawText(String.format("%." + decimalPlace + "f",
                minValue2), leftSpace + paddingXLabel, bottom - paddingYLabel, axisLabelPaint);
        canvas.drawText(String.format("%." + decimalPlace + "f", preClosePrice == -1 ? 0f : preClosePrice), leftSpace + paddingXLabel,
                bottom - 2 * dyy + dy + paddingYLabel, axisLabelPaint);
        canvas.drawText(String.format("%." + decimalPlace + "f", maxValue2), leftSpace + paddingXLabel,
                bottom - 4 * dyy + dy + paddingYLabel, axisLabelPaint);

        if (showLabel) {
            // The lower right shows the negative ratio and the upper right the positive one; with
            // changeRatio 0.05 they read "-5.00%" and "5.00%", and "%%" prints a literal percent
            // sign.
            String changeRatioStr = String.format("%.2f" + "%%", 0f - changeRatio * 100f);
            String volumeStr = String.format("%.2f" + "%%", changeRatio * 100f);
            float pw = axisLabelPaint.measureText(changeRatioStr);
            float vw = axisLabelPaint.measureText(volumeStr);
            canvas.drawText(changeRatioStr,
                    rest - paddingRLabel - pw, bottom - paddingYLabel, axisLabelPaint);
            canvas.drawText(String.format("%.2f" + "%%", changeRatio * 100f),
                    rest - paddingRLabel - vw, bottom - 4 * dyy + dy + paddingYLabel, axisLabelPaint);
        }
    }

}
