package com.norvonix.sdk.kline.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.core.content.ContextCompat;
import com.norvonix.sdk.kline.R;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.PriceComparator;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KLineView extends View implements View.OnTouchListener, Handler.Callback {

    protected Vibrator vibrator;
    private GestureDetector gestureDetector;
    private ChartCallback loadMoreListener;
    private Paint linePaint;
    private TextPaint textPaint;
    private Paint fillPaint;
    private Paint paintFourth;
    private float rowHeight;
    private float baseY;
    private RectF labelRect2;
    private Drawable icon;
    private Paint indexPaint;
    private Path path;
    private String[] indexLabels;
    private float chartLeft;
    private float chartTop;
    private float chartRight;
    private PriceComparator priceComparator;
    private Runnable longPressRunnable;
    private int dataCount2;
    private int contentLeft;
    private int contentTop;
    private int contentRight;
    private int contentBottom;
    private double lowerBound;
    private double maxPrice2;
    private double maxValue;
    private float chartBottom;
    private double leftMarkerY;
    private int shadeColor;
    private int startIndex;
    private List<KLineData> allData;
    private List<KLineData> visibleData;
    private Rect bottomShadeRect;
    private boolean enableTouch;
    private List<IndexConfig> indexDataList;
    private float lastTouchX;
    private DataChangeListener dataListener;
    private Runnable longPressEndRunnable;
    private boolean deputyEnabled;
    private boolean isFullyLoaded;
    private List<IndexConfig> indexConfigs;
    private float baseY3;
    private Rect clipRect2;
    private Rect boundsRect;
    private RectF chartRect;
    private int fiveDp;
    private int sixDp;
    private int gridOffset;
    private int bottomPadding;
    private int labelBoxWidth;
    private int arrowWidth;
    private int arrowLength;
    private int arrowHalfHeight;
    private int markerHalfHeight;
    private int barHalfWidth;
    private List<Float> xPositions;
    private List<Float> yPositions;
    private float[] cLinePoints;
    private float[] bLinePoints;
    private float[] bottomPoints;
    private final int viewHeight;
    private final int viewWidth;
    private int viewHeight2;
    private int touchSlop;
    private PorterDuffXfermode porterDuffXfermode;
    private boolean showVolume;
    private int eightDp;
    private int dateBaselineOffset;
    private Rect leftRect;
    private Rect iconBounds;
    private int accentColor;
    private int lastIndex;
    private int halfDp;
    private int thirtyDp;
    private int fifteenDp;
    private String fontAssetPath;
    private int barWidth;
    private int abscissaTextSize;
    private int candleInset;
    private boolean fullDataMode;
    private boolean lastFlag;
    private boolean canLoadMore;
    private boolean enableCrosshair;
    private int legendIconMargin;

    private boolean pendingFinish;

    private int maxVisibleCount = 50;
    private int minCount = 20;
    private int visibleCount;

    private SelectionListener selectionListener;
    private int labelGapRight;

    public interface ChartCallback {
        void onChange();
    }


    /**
     * Shades the last 20 visible candles, or all of them when fewer are visible, from the first
     * grid row down to baseY. With 50 visible, candles 30 to 49 are shaded.
     */
    private void drawTopShade(Canvas canvas) {
        Rect rect = leftRect;
        int minIndex = 0;
        if (CollectionUtils.isNotEmpty(visibleData)) {
            if (visibleData.size() > 20) {
                minIndex = visibleData.size() - 20;
            }
            KLineData minData = visibleData.get(minIndex);
            int left = (int) minData.getLeftX();
            int right = (int) visibleData.get(visibleData.size() - 1).getRightX();
            rect.set(left, yPositions.get(0).intValue(), right, (int) baseY);
            paintFourth.setColor(shadeColor);
            canvas.drawRect(leftRect, paintFourth);
        }
    }

    /**
     * Same 20-candle span as drawTopShade, over chartTop..chartBottom. Unlike drawTopShade it has
     * no emptiness check, so visibleData must hold at least one candle.
     */
    private void drawBottomShade(Canvas canvas) {
        int minIndex = 0;
        Rect rect = bottomShadeRect;
        if (visibleData.size() > 20) {
            minIndex = visibleData.size() - 20;
        }
        KLineData minData = visibleData.get(minIndex);
        int left = (int) minData.getLeftX();
        int right = (int) visibleData.get(visibleData.size() - 1).getRightX();
        final int i13 = right - left;
        rect.set(left, (int) chartTop, right, (int) chartBottom);
        paintFourth.setColor(shadeColor);
        canvas.drawRect(bottomShadeRect, paintFourth);
        // The icon is only drawn when the shaded area is wide enough for it
        if (i13 + left < left + thirtyDp) {
            return;
        }
        if (icon != null) {
            // The square icon of thirtyDp is centred both ways in the shaded rectangle.
            int halfSize = (thirtyDp) / 2;
            float centerX = (float) left + i13 / 2;
            float centerY = (chartBottom - (chartBottom - chartTop) / 2) - halfSize;
            int boundsLeft = (int) (centerX - halfSize);
            int boundsTop = (int) centerY;
            icon.setBounds(boundsLeft, boundsTop, boundsLeft + thirtyDp, thirtyDp + boundsTop);
            icon.draw(canvas);
        }
    }


    /**
     * Needs at least five yPositions, because the outer vertical lines end at row 4.
     */
    private void drawGrid(Canvas canvas) {
        if (xPositions == null || yPositions == null) {
            return;
        }
        setPaintColorSize(lastIndex, 0);
        final int size = xPositions.size();

        for (int i = 0; i < size; i++) {
            Float x = xPositions.get(i);
            // Vertical lines are drawn only at the first and last x position.
            if (i == 0 || i == size - 1) {
                canvas.drawLine(x, baseY3 + gridOffset,
                        x, yPositions.get(0x4), linePaint);
                canvas.drawLine(x, chartTop,
                        x, chartBottom, linePaint);
            }
        }


        for (int i = 0; i < yPositions.size(); i++) {
            // Rows 0, 4 and 5 run to chartRight; the other rows stop at the last x position.
            float rightX = (i == 0 || i == 5 || i == 4)
                    ? chartRight : xPositions.get(xPositions.size() - 1);
            canvas.drawLine(chartLeft,
                    yPositions.get(i), rightX,
                    yPositions.get(i), linePaint);
        }

        canvas.drawLine(chartLeft,
                chartTop,
                xPositions.get(xPositions.size() - 1),
                chartTop,
                linePaint);

        canvas.drawLine(chartLeft,
                chartBottom,
                xPositions.get(xPositions.size() - 1),
                chartBottom,
                linePaint);

        // Middle line of the lower chart, halfway between chartTop and chartBottom.
        float midY = chartBottom - (chartBottom - chartTop) / 0x2;
        canvas.drawLine(chartLeft,
                midY,
                xPositions.get(xPositions.size() - 1),
                midY,
                linePaint);
    }


    // Widens the price range with the visible values of the index formulas
    private void updatePriceRange() {
        if (!CollectionUtils.isNotEmpty(indexConfigs)) {
            return;
        }

        // indexOf matches by equals, so -1 means the last visible candle is not in allData and the
        // range is left unchanged.
        int lastIndex = -1;
        if (visibleData.size() > 0) {
            lastIndex = allData.indexOf(visibleData.get(visibleData.size() - 1));
        }

        if (lastIndex == -1) {
            return;
        }

        double currentMax = this.maxValue;
        double currentMin = this.leftMarkerY;

        // These are sentinels. Double.MIN_VALUE is the smallest positive double, not the most
        // negative one. Restoring the previous values below depends on comparing against these
        // exact sentinels.
        this.maxValue = Double.MIN_VALUE;
        this.leftMarkerY = Double.MAX_VALUE;

        // The window takes windowSize values ending just before lastIndex, which is exclusive.
        // With 50 visible and lastIndex 120, subList(71, 120) covers indices 71 to 119.
        int windowSize = visibleData.size() - 1;

        for (IndexConfig indexConfig : indexConfigs) {
            if (TextUtils.isEmpty(indexConfig.getDrawType())) {
                dataCount2 = indexConfig.getValues().size();
                // break skips every remaining config, not only this one.
                if (lastIndex > dataCount2) {
                    break;
                }
                if (indexConfig.isHidden()) {
                    continue;
                }

                List<Double> values = indexConfig.getValues()
                        .subList(lastIndex - windowSize, lastIndex);

                if (!CollectionUtils.isNotEmpty(values)) {
                    continue;
                }

                Object[] minMax = findMinMax(values, priceComparator);
                Double minValue = (Double) minMax[0];
                Double maxVal = (Double) minMax[1];

                if (maxVal != null) {
                    this.maxValue = this.maxValue > maxVal ? this.maxValue : maxVal;
                }
                if (minValue != null) {
                    this.leftMarkerY = this.leftMarkerY < minValue ? this.leftMarkerY : minValue;
                }

            } else if (indexConfig.getDrawType().equals("STICKLINE")) {
                List<Double> priceList1 = (List<Double>) indexConfig.getParams().get("price1");
                List<Double> priceList2 = (List<Double>) indexConfig.getParams().get("price2");

                // Only price2's length is checked. price1 must be at least as long, or subList
                // throws.
                dataCount2 = Objects.requireNonNull(priceList2).size();
                if (lastIndex > dataCount2) {
                    break;
                }

                List<Double> sub1 = Objects.requireNonNull(priceList1).subList(lastIndex - windowSize, lastIndex);
                List<Double> sub2 = priceList2.subList(lastIndex - windowSize, lastIndex);

                Object[] minMax1 = findMinMax(sub1, priceComparator);
                Double min1 = (Double) minMax1[0];
                Double max1 = (Double) minMax1[1];

                Object[] minMax2 = findMinMax(sub2, priceComparator);
                Double min2 = (Double) minMax2[0];
                Double max2 = (Double) minMax2[1];

                if (max1 != null) {
                    this.maxValue = this.maxValue > max1 ? this.maxValue : max1;
                }
                if (max2 != null) {
                    this.maxValue = this.maxValue > max2 ? this.maxValue : max2;
                }
                if (min1 != null) {
                    this.leftMarkerY = this.leftMarkerY < min1 ? this.leftMarkerY : min1;
                }
                if (min2 != null) {
                    this.leftMarkerY = this.leftMarkerY < min2 ? this.leftMarkerY : min2;
                }

            } else if (indexConfig.getDrawType().equals("DRAWTEXT")) {
                updateExtremes(lastIndex, windowSize, indexConfig);

            } else if (indexConfig.getDrawType().equals("POLYLINE")) {
                updateExtremes(lastIndex, windowSize, indexConfig);

            } else if (indexConfig.getDrawType().equals("DRAWICON")) {
                updateExtremes(lastIndex, windowSize, indexConfig);
            }
        }

        // dataCount2 holds the length from the last config visited. If the loop stopped early and
        // found nothing, the previous extremes are restored.
        if (lastIndex > dataCount2) {
            if (this.maxValue == Double.MIN_VALUE) {
                this.maxValue = currentMax;
            }
            if (this.leftMarkerY == Double.MAX_VALUE) {
                this.leftMarkerY = currentMin;
            }
        }

        // The overall bounds are only ever widened here, never narrowed.
        if (this.maxPrice2 < this.maxValue) {
            this.maxPrice2 = this.maxValue;
        }
        if (this.lowerBound > this.leftMarkerY) {
            this.lowerBound = this.leftMarkerY;
        }
    }

    private void finishLongPress() {
        // pendingFinish makes this run once per long press. The longPressRunnable sets it again.
        if (pendingFinish) {
            pendingFinish = false;
            if (visibleData != null && visibleData.size() > 0) {
                // Reselecting the newest candle returns the display to the latest values when the
                // press ends.
                selectCandleAt((float) visibleData.get(visibleData.size() - 1).getRightX());
            }
            if (selectionListener != null) {
                selectionListener.onFinish();
            }
            invalidate();
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        super.setOnTouchListener(this);
        super.setClickable(true);
        super.setFocusable(true);

        gestureDetector = new GestureDetector(getContext(), new TouchGestureListener());

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // The subtraction is done in int, so the division by 8 drops the remainder before the
        // result becomes a float. For example, 803 / 8 gives 100.
        rowHeight = (viewHeight2 - arrowLength) / 8;

        // init thread ，get Quota interface data
        startQuotaThread();
        priceComparator = new PriceComparator();

        // The axis line
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(dpToPx2(abscissaTextSize));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(0);
        linePaint.setPathEffect(null);

        // 文本画笔
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dpToPx2(abscissaTextSize));
        textPaint.setStyle(Paint.Style.FILL);
        if (!TextUtils.isEmpty(fontAssetPath)) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontAssetPath);
            textPaint.setTypeface(typeface);
        }

        // K线画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // 截top bottom区域画笔
        paintFourth = new Paint();
        paintFourth.setStyle(Paint.Style.FILL);

        // Index画笔
        indexPaint = new Paint();
        indexPaint.setAntiAlias(true);
        indexPaint.setStyle(Paint.Style.FILL);


        barHalfWidth = dpToPx(5f);
        chartRect = new RectF();
        clipRect2 = new Rect();
        labelRect2 = new RectF();
        boundsRect = new Rect();
        shadeColor = ContextCompat.getColor(getContext(), R.color.shade_color);
        accentColor = ContextCompat.getColor(getContext(), R.color.orange_color);

        iconBounds = new Rect();
        path = new Path();

        gridOffset = dpToPx(20f);
        indexLabels = getResources().getStringArray(R.array.ma_list);
        candleInset = dpToPx(1f);

        halfDp = dpToPx(0.5f);
        dateBaselineOffset = dpToPx(2f);
        arrowHalfHeight = dpToPx(3f);
        arrowLength = dpToPx(4f);
        fiveDp = dpToPx(5f);
        sixDp = dpToPx(6f);
        markerHalfHeight = dpToPx(7f);
        eightDp = dpToPx(8f);
        legendIconMargin = dpToPx(10f);
        fifteenDp = dpToPx(15f);
        labelGapRight = dpToPx(16f);
        thirtyDp = dpToPx(30f);
        bottomPadding = dpToPx(36f);
        arrowWidth = dpToPx(37f);
        labelBoxWidth = dpToPx(38f);

        // Sizes the zoom range from screen width. At 3 px per dp, a 1080 px screen gives 1044 px.
        // That is 49 candles at 7dp each, or 23 at 15dp each.
        int availableWidth = CollectionUtils.getScreenWidth(getContext()) - dpToPx(12f);
        maxVisibleCount = availableWidth / markerHalfHeight;
        visibleCount = maxVisibleCount;
        minCount = availableWidth / fifteenDp;
        // SRC replaces destination pixels instead of blending with them.
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        longPressEndRunnable = new Runnable() {
            @Override
            public synchronized void run() {
                finishLongPress();
            }
        };
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                enableTouch = true;
                deputyEnabled = true;
                pendingFinish = true;
                // Cancels a pending end-of-press so that it cannot clear the selection this press
                // just made.
                removeCallbacks(longPressEndRunnable);

                // Stops a scrolling parent from taking over the gesture while the crosshair is
                // active.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                //vibration
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(0x14L);
                }

                selectCandleAt(lastTouchX);
                invalidate();
            }
        };
        indexDataList = new ArrayList<>();
    }

    // init thread
    private void startQuotaThread() {
        // Handler(Callback) binds to the calling thread's Looper, so handleMessage runs on the
        // thread that called initView.
        Handler handler = new Handler(this);
        dataListener = new DataChangeListener("quotaThread", 0xa);
        dataListener.setContentBounds(contentLeft, contentTop, contentRight, contentBottom);
        dataListener.setMainHandler(handler);
        dataListener.start();
    }

    // when touch boundary, load more data
    private void checkLoadMore() {
        // Fires when the window starts within 50 candles of the oldest loaded item.
        // enableCrosshair is cleared before notifying, so the request is made once until the flag
        // is set again.
        if (allData != null && canLoadMore && startIndex <= 50 && enableCrosshair) {
            enableCrosshair = false;
            if (loadMoreListener != null) {
                loadMoreListener.onChange();
            }
        }
    }

}
