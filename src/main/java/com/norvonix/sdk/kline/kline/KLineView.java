/*
 * Draws a candlestick chart in one Android View. The upper price panel holds candles and
 * moving-average or custom formula overlays. The lower panel shows volume, MACD, WR, KDJ, PSY or a
 * custom formula, with legends, high and low markers and a touch crosshair. Loaders such as
 * setInitialData, setEntries, addHistory and handleMessage change allData and startIndex, then
 * refreshVisibleEntries copies the visible window into visibleData and invalidates. Each onDraw
 * first runs computeChartBounds, which writes the grid positions, per-bar x spans and price and
 * indicator scales that every later drawing step reads. Touch is split between dispatchTouchEvent,
 * onTouchEvent and a GestureDetector for crosshair dragging, pinch zoom, long press and panel
 * taps.
 */
package com.norvonix.sdk.kline.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.IndexDrawable;
import com.norvonix.sdk.kline.kline.index.PriceComparator;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import io.reactivex.disposables.Disposable;
import java.util.List;
import com.market.marketlibrary.chart.kline.Pointer;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.ViewConfiguration;
import androidx.core.content.ContextCompat;
import com.norvonix.sdk.kline.R;
import java.util.ArrayList;
import java.util.Objects;
import android.graphics.Color;
import android.os.Build;
import com.norvonix.sdk.kline.kline.span.LabelTypefaceSpan;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.norvonix.sdk.kline.kline.index.IndexLegend;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import android.text.BoringLayout;
import android.text.StaticLayout;
import com.google.gson.internal.LinkedTreeMap;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * Implements OnTouchListener so initView can route raw touches to its GestureDetector. Implements
 * Handler.Callback so messages sent to the Handler built in startQuotaThread arrive in
 * handleMessage, on the thread that constructed the view.
 */
public class KLineView extends View implements View.OnTouchListener, Handler.Callback {
    /**
     * Called by checkLoadMore when the window nears the oldest loaded bar and canLoadMore is set.
     * Another request is blocked until addHistory or prependHistory sets enableCrosshair again.
     */
    public interface ChartCallback {
        void onChange();
    }

    /**
     * Lower-panel type ids. drawCandles, computeChartBounds, drawLines, drawLegend and
     * drawAxisLabels compare subIndexType with these values or their literal numbers.
     * isRegularIndex returns true for any other id, which sends the panel down the custom formula
     * path in drawIndex.
     */
    public static final int INDEX_VOLUME = 1000;
    public static final int INDEX_MACD = 1001;
    public static final int INDEX_WR = 1002;
    public static final int INDEX_KDJ = 1003;
    public static final int INDEX_PSY = 1004;
    /**
     * Upper-panel type ids. With 2000, onDraw skips drawIndex2 and drawLines draws the four MA
     * segment lines. With 2002, drawLines draws six EMA polylines and drawMaLegend shows six
     * values. Any other id is a custom overlay drawn from indexConfigs.
     */
    public static final int MAIN_NONE = 2000;
    public static final int MAIN_MA = 2002;
    /**
     * Crosshair y source in drawCrosshair: MODE_LINE (2) uses referencePrice, the last touch y;
     * MODE_BAR (1) uses the entry's close y; every other value takes the default branch.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_BAR = 1;
    public static final int MODE_LINE = 2;

    /**
     * Message codes read by handleMessage: MSG_INVALIDATE only redraws, and MSG_LAST_ITEM_CHANGED
     * merges the last element of mainDataList into allData.
     */
    private static final int MSG_INVALIDATE = 100;
    private static final int MSG_LAST_ITEM_CHANGED = 101;
    private double baseValue;
    private int dividerCount;
    private int legendColumnCount;
    private int minMoveDistance;
    private String bottomValueText;
    /**
     * Fetched in the constructor after initView has run; only longPressRunnable uses it, and only
     * when it runs.
     */
    protected Vibrator vibrator;
    private PriceComparator comparator;
    private OnIndexClickListener chartListener;
    private ChartCallback loadMoreListener;
    private LoadCompleteListener loadCompleteListener;
    private ChartDelegate chartDelegate;
    private KLineEntity currentItem;
    /**
     * Every loaded bar, oldest first. addHistory and prependHistory insert at index 0 and shift
     * startIndex by the same count; handleMessage appends at the end. startIndex and visibleCount
     * index into this list.
     */
    private List<KLineEntity> allData = new ArrayList();
    /**
     * The window of allData drawn in this frame, rebuilt only by refreshVisibleEntries. It holds
     * the same objects as allData, so the pixel x, open and close values that computeChartBounds
     * writes into them also show through allData, and allData.indexOf finds them.
     */
    private List<KLineEntity> visibleData = new ArrayList();
    /**
     * Snapshot built by setSelectedEntity: at most the last 30 bars of allData, followed by the
     * newly selected entity. handleMessage treats its last element as the live bar.
     */
    private List<KLineEntity> mainDataList = new ArrayList();
    /**
     * Smallest window that pinch, zoomIn and updateStep may reach. initView recomputes it as
     * usable screen width divided by 15dp.
     */
    private int minCount = 20;
    /**
     * Largest window for zoomOut and updateStep. initView recomputes it as usable screen width
     * divided by 7dp; the pinch path in onTouchEvent caps at 302 instead.
     */
    private int maxVisibleCount = 50;
    private boolean isIndex;
    private float paddingLeft;
    private float baseY;
    private float baseY2;
    private float baseY3;
    private float chartRight;
    private float chartBottom2;
    /**
     * Raw y of the latest touch. dispatchTouchEvent sets it on every move, and a tap sets it in
     * MODE_LINE. drawCrosshair uses it as the horizontal line position in that mode.
     */
    private float referencePrice;
    private float rowHeight;
    private String topValueText;
    private String mainIndexTitle;
    /**
     * Title drawn in the lower-panel legend box. It is set whenever subIndexType changes, and by
     * setIndexData for the custom entry that matches the current type.
     */
    private String subIndexTitle = "成交量";
    private String priceText;
    private OnTouchItemClickListener selectionListener;
    private int mainIndexType = 2000;
    private int subIndexType = 1000;
    /**
     * Written by computeChartBounds each frame. Index 0 is the top price line and index 4 the
     * bottom one (baseY). The list is empty until the first layout, so getBottomLine and the
     * drawing code need a computeChartBounds run first.
     */
    private List<Float> yPositions = new ArrayList(); // 高度的坐标
    private List<Pointer> firstLinePoints;
    private List<Pointer> secondLinePoints;
    private List<Pointer> thirdLinePoints;
    private List<Pointer> fourthLinePoints;
    private List<Pointer> fifthLinePoints;
    private List<Pointer> sixthLinePoints;
    private Rect textBounds = new Rect();
    /**
     * Rebuilt by computeChartBounds as five evenly spaced columns from chartLeft to chartRight;
     * index 2 is the middle line that the pinch logic compares finger positions with.
     */
    private List<Float> xPositions = new ArrayList(); //数据的x坐标
    private int labelBoxWidth;
    /**
     * Centre x of the bar holding the highest value found in computeChartBounds; drawPriceMarkers
     * points the max label's arrow here.
     */
    private double markerX;
    private double markerY;
    /**
     * Highest and lowest visible values found by computeChartBounds, overlay line values included,
     * rounded to two decimals. drawCandle maps a price p to y = chartTop2 + (maxPrice - p) *
     * priceScale.
     */
    private double maxPrice;
    /**
     * Top of the price axis: maxPrice plus a quarter of the visible range, raised further by
     * updatePriceRange when a custom overlay goes higher. lowerBound is the matching bottom.
     */
    private double maxPrice2;
    private double minPrice;
    /**
     * Centre x of the bar holding the lowest value; the min label's arrow points here.
     */
    private double minPriceX;
    /**
     * Pixel y of minPrice, where the low-price label is anchored.
     */
    private double minYCoord;
    /**
     * Maximum over the visible bars of macd, dif and dea; lastPriceOffset holds the minimum. Both
     * start from the first visible bar's macd value.
     */
    private double maxIndexValue;
    private double lastPriceOffset;
    /**
     * Pixels per MACD unit, chosen in computeChartBounds from the signs of the MACD extremes.
     * drawCandle2 and drawLines multiply values by it and measure from the zero line.
     */
    private double macdScale;
    /**
     * Pixels per volume unit: lower-panel height divided by maxVolume, so the largest visible
     * volume reaches chartTop.
     */
    private double valueScale;
    /**
     * Pixels per unit for WR, KDJ and PSY: lower-panel height over the indicator range, where
     * |min| is added to the max when the minimum is negative.
     */
    private double subValueScale;
    /**
     * Horizontal pixels per bar: grid width divided by visibleCount, not by the number of bars
     * actually visible, so a short window leaves empty space on the right.
     */
    private double candleWidth;
    /**
     * Lower-panel maximum for the non-MACD types, with minIndicatorLimit as the minimum.
     * computeChartBounds starts them at -2147483648 and 0 for built-in types; drawIndex restarts
     * them at Double.MIN_VALUE and Double.MAX_VALUE for custom formulas.
     */
    private double maxIndicatorValue;
    private double minIndicatorLimit;
    /**
     * Running minimum of the custom overlay values inside updatePriceRange and updateExtremes;
     * maxValue is the running maximum. Together they can widen lowerBound and maxPrice2.
     */
    private double leftMarkerY;
    private double maxValue;
    private double baseValue2;
    private double maxVolume;
    private double minVolume;
    private double minValue;
    private Paint paintFourth;
    private Paint paintThird;
    private Paint paintSecond;
    private Paint paintFirst;
    private TextPaint textPaint;
    private Rect boundsRect;
    private Rect priceRect;
    Rect cursorRect = new Rect();
    private Rect clipRect = new Rect();
    private Rect deputyClipRect;
    /**
     * Area shaded by drawTopShade over the last 20 visible bars of the upper panel. onSingleTapUp
     * treats a tap inside it as a lock click, and onDraw empties it when no overlay is drawn so
     * the hit test cannot match.
     */
    private Rect leftRect = new Rect();
    /**
     * Lower-panel counterpart of leftRect. drawBottomShade fills it, and onDraw empties it for
     * built-in lower types.
     */
    private Rect bottomShadeRect = new Rect();
    private RectF chartRect;
    private RectF shadeRect;
    private Path path;
    /**
     * Lower-panel bottom: the padded view height less the top padding (num in computeChartBounds).
     * chartTop is the bottom price line plus 36dp.
     */
    private float chartBottom;
    private float chartTop;
    /**
     * Pixel y of maxPrice. It lies below the top grid line by priceScale times the padding above
     * maxPrice, and every candle and MA y is measured down from it.
     */
    private double chartTop2;
    private float[] gridLinePoints;
    private float[] verticalGridPoints;
    private float[] horizontalGridPoints;
    private float[] bottomPoints;
    private float[] difPoints;
    private float[] deaPoints;
    private float[] macdPoints;
    private float[] kPoints;
    private float[] dPoints;
    private float[] jPoints;
    private float[] wrPoints;
    private float[] psyPoints;
    private float[] volumePoints;
    private float[] shortMaPoints;
    private float[] middleMaPoints;
    private float[] longMaPoints;
    /**
     * Finger position at ACTION_DOWN in dispatchTouchEvent. It is used for the total-distance
     * direction test, and longPressRunnable uses it to pick the candle.
     */
    private float lastTouchX;
    /**
     * Position at ACTION_DOWN in onTouchEvent. ACTION_UP uses it to tell a tap, where both moves
     * stay under touchSlop, from a drag.
     */
    private float touchDownX;
    /**
     * Position at the previous move, so candle selection runs only after more than 1px of motion.
     */
    private float dispatchLastX;
    private float lastTouchY;
    private float touchDownY;
    private float dispatchLastY;
    private float touchAccumX;
    /**
     * First-pointer position at ACTION_DOWN. With secondPointerX it decides which side of the
     * window a pinch grows or shrinks, relative to the middle grid line.
     */
    private float pointer0X;
    private float pointer0Y;
    private float secondPointerX;
    /**
     * Pointer spans from the previous pinch event. Each move compares the new spans with these and
     * then stores the new ones, so the zoom step is the change since the last event, not since the
     * pinch began.
     */
    private float pinchXSpan;
    private float pinchYSpan;
    /**
     * longPressRunnable is posted by onLongPress. longPressEndRunnable runs finishLongPress; it is
     * posted 2000ms after ACTION_UP, or at once after a tap.
     */
    private Runnable longPressRunnable;
    private Runnable longPressEndRunnable;
    /**
     * SRC transfer mode. While it is set on paintFourth, the shade rectangles replace the layer's
     * pixels instead of blending with the overlay drawn beneath them.
     */
    private PorterDuffXfermode porterDuffXfermode;
    /**
     * When true, rising candles and non-falling volume bars are drawn as outlines (STROKE);
     * falling ones are always filled.
     */
    private boolean enableFling = true;
    /**
     * Latched by dispatchTouchEvent once a move is mainly horizontal past the slop. It stays set
     * until ACTION_UP, so later moves skip the direction test.
     */
    private boolean enableZoom;
    /**
     * Crosshair-drag mode, set by longPressRunnable and cleared at each ACTION_DOWN. While it is
     * true, moves select the candle under the finger, single taps are ignored, and
     * dispatchTouchEvent consumes events without calling super.
     */
    private boolean enableTouch = true;
    /**
     * Serves as both the load-more guard and the crosshair switch. checkLoadMore clears it when it
     * requests older bars, and addHistory and prependHistory set it again. drawCrosshair draws
     * nothing while it is false.
     */
    private boolean enableCrosshair = true;
    /**
     * True while a long-press selection is active; finishLongPress clears it. While it is set,
     * taps on the shaded areas and on the lower panel do nothing.
     */
    private boolean pendingFinish;
    /**
     * Set by a tap (ACTION_UP within touchSlop). Pinch, scroll and the zoom buttons clear it.
     * drawCrosshair needs it, and while it holds, refreshVisibleEntries leaves currentItem
     * unchanged.
     */
    private boolean isFullyLoaded;
    /**
     * True from ACTION_POINTER_DOWN until ACTION_UP or ACTION_CANCEL. During that pinch, onTouch
     * bypasses the GestureDetector and dispatchTouchEvent does not hand vertical moves back to the
     * parent.
     */
    private boolean showVolume;
    /**
     * Set when the pinch reaches the 302-bar cap, or by updateFling. drawCandles then draws a
     * close-price line instead of candles, and drawLines skips the upper-panel lines.
     */
    private boolean fullDataMode;
    private boolean canLoadMore;
    private boolean isLoading;
    private GestureDetector gestureDetector;
    /**
     * Set by every data or window change. The next onDraw clears it and reports the newest visible
     * entry to loadCompleteListener once.
     */
    private boolean dataChanged;
    /**
     * Gates the tap actions in onSingleTapUp that follow the lock check. setEnableTouchTrade and
     * longPressRunnable set it.
     */
    private boolean deputyEnabled = true;
    /**
     * Size of the first batch passed to prependHistory; a later batch smaller than it clears
     * canLoadMore.
     */
    private int initialSize;
    private int barWidth;
    private int barHalfWidth;
    private int gridOffset;
    private int touchSlop;
    private int barSpacing;
    private int contentTop = 10;
    private int contentLeft = 5;
    private int contentBottom = 60;
    private int contentRight = 20;
    private int lastVisibleIndex;
    /**
     * Bars moved per scrollToEarlier or scrollToLater call, set by setMoveCount.
     */
    private int moveCount = 1;
    private int pendingIndex;
    private int leftMargin;
    private int labelGapRight;
    private int upColor;
    private int downColor;
    private int neutralColor;
    private int gridColor;
    private int minLabelColor;
    private int shortLineColor;
    private int middleLineColor;
    private int longLineColor;
    private int extraLineColor;
    private int lastLineColor;
    private int borderColor;
    private int abscissaTextColor;
    private int axisLabelColor;
    private int bottomLabelColor;
    private int dateColor;
    private int markerColor;
    private int leftAxisColor;
    private int legendColorPrimary;
    private int accentColor;
    private int fiveDp;
    private int sixDp;
    private int eightDp;
    private int fifteenDp;
    private int thirtyDp;
    private int halfDp;
    private int markerTextSize;
    private int maxLabelTextSize;
    private int crossHairRightLabelTextColor;
    private int crossHairRightLabelTextSize;
    private int crossHairBottomLabelTextColor;
    private int crossHairBottomLabelTextSize;
    private int abscissaTextSize;
    private int axisTextSize;
    private int dateTextSize;
    private int dateBaselineOffset;
    private int textSize;
    private int textGap;
    private int legendGap;
    private int legendTextSize;
    private int legendLineHeight;
    private int markerPadding;
    private int markerRadius;
    private int markerLineWidth;
    private int detailTextSize;
    private int detailTextColor;
    private int detailPadding;
    private String[] legendNames;
    private SpannableStringBuilder legendText;
    private SpannableStringBuilder labelBuilder;
    private int legendIndexStart;
    private int legendIconMargin;
    private int iconType;
    private Drawable legendIcon;
    private Drawable iconDrawable;
    private float[] lineBuffer;
    private int startIndex;
    /**
     * Bars in the window. The initializer copies maxVisibleCount's starting value of 50; initView
     * then overwrites both with the screen-based value.
     */
    private int visibleCount = maxVisibleCount;
    private int touchIndex;
    private int rowCount;
    private boolean showFirstLine;
    private boolean showSecondLine;
    private boolean showThirdLine;
    private boolean showFourthLine;
    /**
     * Whether the selected upper custom index is open (isOpen 1 in mainIndexInfos). When it is
     * false and cycleEnabled is set, onDraw shades the last 20 bars and a tap there reports a lock
     * click.
     */
    private boolean havePermission;
    /**
     * Legend entries rebuilt by drawIndex2 each frame, one per named upper-panel formula.
     */
    private List<IndexDrawable> indexDrawables;
    /**
     * Parsed formulas for the lower panel, replaced by loadMainData. drawIndex draws them, and
     * drawLegend reads values from them by each IndexDrawable's index.
     */
    private List<IndexConfig> indexDataList;
    /**
     * Parsed formulas for the upper panel, replaced by loadSecondaryData. drawIndex2 draws them,
     * and updatePriceRange widens the price axis with them.
     */
    private List<IndexConfig> indexConfigs;
    /**
     * Lower-panel index infos. setIndexData makes this the same list object as subIndexInfos.
     */
    private List<UIIndexInfo> customIndexInfos;
    private List<UIIndexInfo> mainIndexInfos;
    /**
     * Legend entries rebuilt by drawIndex each frame; drawLegend lists their names and values.
     */
    private List<IndexDrawable> indexLines;
    /**
     * True when the selected lower custom info reports isOpen 1. While it is false and
     * cycleEnabled holds, onDraw shades the last 20 bars, drawLegend hides their values and a tap
     * there reports a lock click.
     */
    private boolean deputyDisabled;
    /**
     * Position of the selected info in mainIndexInfos, and activeSubIndex in customIndexInfos,
     * found by indexOfIndexInfo; -1 when the type is not listed. Both start at the int default 0.
     */
    private int activeIndex;
    private int activeSubIndex;
    private Rect iconBounds;
    private Drawable icon;
    /**
     * Set by setDayLine. It turns on the shades and makes lower-panel taps cycle into the custom
     * types.
     */
    private boolean cycleEnabled;
    /**
     * Length of the last formula list inspected by drawIndex. dataCount2 is the same for
     * updatePriceRange; it is also the limit drawIndex2 checks and the value getMainTotalSize
     * returns.
     */
    private int dataCount;
    private int dataCount2;
    /**
     * Subscriptions of loadMainData, loadSecondaryData and setIndexData; each loader disposes its
     * previous subscription before starting.
     */
    private Disposable mainDisposable;
    private Disposable secondaryDisposable;
    private Disposable indexSubscription;
    private int crossHairColor;
    private int crossHairRightLabelColor;
    private int crossHairBottomLabelColor;
    private int markerHalfHeight;
    private int detailFrameColor;
    private boolean lastFlag;
    /**
     * Step accumulated by consecutive zoomIn calls; reset to 0 at the limits and by zoomOut.
     */
    private int pendingScroll;
    private int crossHairMoveMode;

    /**
     * All constructors chain to the three-argument one, which reads attributes and builds the
     * view.
     */
    public KLineView(Context context) {
        this(context, null);
    }

    /**
     * Decides per move whether the gesture belongs to this chart or to a scrolling parent, and
     * drives crosshair dragging. The result is enableTouch || super.dispatchTouchEvent(event): in
     * drag mode the view consumes events without running onTouch or onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A new gesture leaves drag mode, and both anchors start at the down point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            dispatchLastX = event.getX();
            dispatchLastY = event.getY();
            enableTouch = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // f1 and f4 are total horizontal and vertical travel since the down event; x1 and y1
            // are the travel since the previous move.
            float f1 = Math.abs(event.getX() - lastTouchX);
            float f4 = Math.abs(event.getY() - lastTouchY);
            float x1 = Math.abs(event.getX() - dispatchLastX);
            float y1 = Math.abs(event.getY() - dispatchLastY);
            referencePrice = event.getY();
            // The chart claims the move when it is already latched, when horizontal travel beats
            // vertical by more than 5dp and exceeds the slop, or in drag mode when vertical travel
            // exceeds the slop. Example at fiveDp 15 and a slop of 24: 40 right and 10 down gives
            // 40 > 25 and 40 > 24, so the chart claims it.
            if (enableZoom || (f1 > f4 + fiveDp && f1 > touchSlop) || (enableTouch && (f4 > touchSlop))) {
                enableZoom = true;
                // In drag mode, stop the parent from intercepting and move the selection to the
                // candle under the finger, but only after more than 1px of motion since the
                // previous move.
                if (enableTouch && (x1 > 1 || y1 > 1)) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    selectCandleAt(event.getX());
                    if (currentItem != null) {
                        invalidate();
                    }
                }
                dispatchLastX = event.getX();
                dispatchLastY = event.getY();
                return enableTouch || super.dispatchTouchEvent(event);
            } else if (enableTouch || enableZoom || showVolume || !(f4 > f1 + fiveDp) || !(f4 > touchSlop)) {
            } else {
                // A clear vertical swipe outside drag mode, zoom and pinch (vertical beats
                // horizontal by more than 5dp and exceeds the slop) goes back to the parent: it
                // may intercept, and this view does not consume the move.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Gesture over: unlatch the horizontal mode, let the parent intercept again, and end
            // any long-press selection 2000ms later.
            enableZoom = false;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            removeCallbacks(longPressEndRunnable);
            postDelayed(longPressEndRunnable, 2000);
        }
        return enableTouch || super.dispatchTouchEvent(event);
    }

    /**
     * Distance from the top padding to the bottom price grid line. yPositions has its five entries
     * only after computeChartBounds has laid out a frame.
     */
    public int getBottomLine() {
        return (int) (yPositions.get(4) - baseY3);
    }

    public String getIndexName() {
        return mainIndexTitle;
    }

    public int getMainImgType() {
        return mainIndexType;
    }

    /**
     * Length of the last formula value list read by updatePriceRange, not the number of bars.
     */
    public int getMainTotalSize() {
        return dataCount2;
    }

    /**
     * 所有数据
     */
    public List<KLineEntity> getTotalDataList() {
        return allData;
    }

    /**
     * Length of the last formula value list read by drawIndex.
     */
    public int getTotalSize() {
        return dataCount;
    }

    /**
     * 可视范围的数据
     */
    public List<KLineEntity> getViewDataList() {
        return visibleData;
    }

    /**
     * Runs on the looper thread behind the Handler made in startQuotaThread. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INVALIDATE:
                invalidate();
                break;
            case MSG_LAST_ITEM_CHANGED: {
                // Both lists must also be non-empty, since the lookups below read their last
                // elements.
                if (mainDataList == null || allData == null) {
                    break;
                }
                KLineEntity lastLiveItem = mainDataList.get(mainDataList.size() - 1);
                int lastIndex = allData.size();
                KLineEntity lastLocalItem = allData.get(lastIndex - 1);
                // Equal dates mean the live bar updates the stored last bar, which is removed and
                // replaced. Otherwise the live bar is appended as a new bar.
                if (lastLiveItem.getDate() == lastLocalItem.getDate()) {
                    allData.remove(lastIndex - 1);
                }
                allData.add(lastLiveItem);
                // lastIndex is the size before the add. The window advances by one only when a new
                // bar was appended and startIndex equals lastIndex - visibleCount. For example,
                // with 100 bars and 50 visible, startIndex 50 becomes 51. Any other position
                // leaves the window where it is.
                if (lastIndex < visibleCount || lastLiveItem.getDate() == lastLocalItem.getDate()
                        || startIndex != lastIndex - visibleCount) {
                    refreshVisibleEntries();
                    break;
                }
                startIndex++;
                refreshVisibleEntries();
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * The order is fixed: grid and candles first, overlays inside their own layers, then lines,
     * legends, markers, axis labels and crosshair, so each later step paints on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // computeChartBounds reads visibleData.get(0), so nothing is laid out or drawn until at
        // least one bar is visible.
        if (allData.isEmpty() || visibleData.isEmpty()) {
            return;
        }
        // Must come first: it rebuilds the grid and the scales that every later drawing step
        // reads.
        computeChartBounds();
        drawGrid(canvas);
        drawCandles(canvas);
        if (mainIndexType != MAIN_NONE) {
            // The layer covers only the upper panel (height baseY). The SRC-mode shade replaces
            // overlay pixels inside it, and restoreToCount composites the result back.
            int layerId = canvas.saveLayer(0, 0, getMeasuredWidth(), baseY, null, Canvas.ALL_SAVE_FLAG);
            drawIndex2(canvas);
            // Locked overlay while cycling: the last 20 bars get the shade, the icon and the title
            // on top of what drawIndex2 painted.
            if (!havePermission && cycleEnabled) {
                paintFourth.setXfermode(porterDuffXfermode);
                drawTopShade(canvas);
                drawBoxShade(canvas);
                paintFourth.setXfermode(null);
            }
            if (layerId != -1) {
                canvas.restoreToCount(layerId);
            }
        } else {
            leftRect.setEmpty();
        }
        // True for custom lower-panel types, which drawIndex paints inside a layer spanning
        // chartTop to chartBottom.
        boolean z3 = isRegularIndex(subIndexType);
        if (z3) {
            int saved = canvas.saveLayer(0, chartTop, getMeasuredWidth(), chartBottom, null, Canvas.ALL_SAVE_FLAG);
            drawIndex(canvas);
            // Same shading for a locked custom lower index; the shade rectangle is also the tap
            // area for the lock click.
            if (!deputyDisabled && cycleEnabled) {
                paintFourth.setXfermode(porterDuffXfermode);
                drawBottomShade(canvas);
                paintFourth.setXfermode(null);
            }
            if (saved != -1) {
                canvas.restoreToCount(saved);
            }
        } else {
            bottomShadeRect.setEmpty();
        }
        drawLines(canvas);
        drawMaLegend(canvas);
        drawLegend(canvas);
        drawPriceMarkers(canvas);
        drawAxisLabels(canvas);
        drawCrosshair(canvas);
        // Reported once per data change, with the newest visible entry and the lower-panel type.
        if (dataChanged && loadCompleteListener != null) {
            dataChanged = false;
            KLineEntity latestItem = null;
            if (visibleData.size() > 0) {
                latestItem = visibleData.get(visibleData.size() - 1);
            }
            loadCompleteListener.onLoadComplete(latestItem, subIndexType);
        }
    }

    /**
     * 在最近20根K线上方画箱体图标和主图指标名
     *
     * @param canvas the canvas
     */
    private void drawBoxShade(Canvas canvas) {
        // Draws the icon centred over the last 20 visible bars at the middle price grid line, with
        // the upper index title below it. Example: with 50 visible bars the span runs from entry
        // 30's left x to entry 49's right x.
        if (icon != null) {
            int startIndex = 0;
            if (visibleData.size() > 20) {
                startIndex = visibleData.size() - 20;
            }
            int lowValue = (int) visibleData.get(startIndex).getLeftX();
            int highValue = (int) visibleData.get(visibleData.size() - 1).getRightX();
            int iconSize = thirtyDp;
            int offsetB = iconSize / 2;
            float centerX = (float) lowValue + (highValue - lowValue) / 2;
            float textWidth = centerX - offsetB;
            float iconTopY = yPositions.get(2).intValue() - offsetB;

            setTextStyleDp(accentColor, 12);
            String title = "箱体量化";
            textPaint.getTextBounds(title, 0, title.length(), cursorRect);
            int cursorW = cursorRect.width();
            // The condition reduces to highValue - lowValue < text width: when the 20-bar span is
            // narrower than the title, neither icon nor title is drawn.
            if (lowValue + (highValue - lowValue) < lowValue + cursorW) {
                return;
            }

            icon.setBounds((int) textWidth, (int) iconTopY, (int) textWidth + iconSize, (int) iconTopY + iconSize);
            icon.draw(canvas);
            float textX = centerX - cursorRect.width() / 2;
            int cursorH = cursorRect.height();
            // Title baseline: below the icon by the text height plus 6dp.
            float drawY = iconTopY + iconSize + cursorH + sixDp;
            // Resolve the title lazily from mainIndexInfos while it is still empty.
            if (TextUtils.isEmpty(mainIndexTitle) && CollectionUtils.isNotEmpty(mainIndexInfos)) {
                if (activeIndex != -1) {
                    mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                } else {
                    activeIndex = indexOfIndexInfo(mainIndexInfos, mainIndexType);
                    if (activeIndex != -1) {
                        mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                    }
                }
            }
            canvas.drawText(mainIndexTitle, textX, drawY, textPaint);

        }
    }

    /**
     * Caches the padded edges of the view. chartRight stays 0 until the first measure, which makes
     * computeChartBounds return early.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        baseY3 = getPaddingTop();
        chartRight = getMeasuredWidth() - getPaddingRight();
        chartBottom2 = getMeasuredHeight() - getPaddingBottom();
    }

    /**
     * Every touch passes here first, through the listener set in initView. During a pinch the
     * GestureDetector is skipped, so no tap or long press can fire mid-zoom.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (showVolume) {
            return false;
        }
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Handles tap detection and two-finger zoom. It always returns true so the view keeps
     * receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                touchDownY = event.getY();
                touchAccumX = 0;
                pointer0X = event.getX(0);
                pointer0Y = event.getY(0);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger starts a pinch: the tapped crosshair is dropped, and the
                // starting spans between the two pointers are recorded.
                isFullyLoaded = false;
                showVolume = true;
                secondPointerX = event.getX(1);
                float secondPointerY = event.getY(1);
                pinchXSpan = Math.abs(secondPointerX - pointer0X);
                pinchYSpan = Math.abs(secondPointerY - pointer0Y);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() > 1) {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    float dx = x2 - x1;
                    float dxu = Math.abs(dx);
                    float dy = y2 - y1;
                    float dyu = Math.abs(dy);
                    // Any pinch move counts as a data change, reported after the next draw.
                    dataChanged = true;
                    float deltaX = dxu - pinchXSpan;
                    float deltaY = dyu - pinchYSpan;
                    // 两指距离增大为放大，减小为缩小
                    boolean xInAdd = dxu >= dyu && deltaX > 1.0F;
                    boolean yInAdd = dyu >= dxu && deltaY > 1.0F;
                    boolean xReduce = dxu >= dyu && deltaX < -1.0F;
                    boolean yReduce = dyu >= dxu && deltaY < -1.0F;
                    float zoomDeltaX = Math.abs(deltaX);
                    float zoomDeltaY = Math.abs(deltaY);
                    // Neither span grew nor shrank by more than 1px.
                    if (!xInAdd && !yInAdd) {
                        if (!xReduce && !yReduce) {
                            // A pinch resting at the 302-bar cap switches to the close-line view.
                            if (visibleCount == 302) {
                                fullDataMode = true;
                                invalidate();
                            }
                        } else {
                            // Zoom out: the window grows by the truncated shrink of the span, up
                            // to 302 bars.
                            int step;
                            if (xReduce) {
                                step = (int) zoomDeltaX;
                            } else if (yReduce) {
                                step = (int) zoomDeltaY;
                            } else {
                                step = 0;
                            }
                            if (dyu >= dxu) {
                                float spanDelta = dyu - pinchYSpan;
                                int direction = spanDelta < -1.0F ? -1 : spanDelta == -1.0F ? 0 : 1;
                            }
                            if (dxu >= dyu) {
                                float spanDelta = dxu - pinchXSpan;
                                int direction = spanDelta < -1.0F ? -1 : spanDelta == -1.0F ? 0 : 1;
                            }
                            // Already at the cap: hold it there and keep startIndex non-negative.
                            if (visibleCount >= 302) {
                                visibleCount = 302;
                                if (startIndex < 0) {
                                    startIndex = 0;
                                }
                            } else if (allData != null && startIndex + visibleCount >= allData.size()) {
                                visibleCount += step;
                                if (visibleCount >= 302) {
                                    visibleCount = 302;
                                }
                                startIndex = allData.size() - visibleCount;
                            } else if (startIndex <= 0) {
                                startIndex = 0;
                                visibleCount += step;
                            } else if (xPositions != null && pointer0X < xPositions.get(2)
                                    && secondPointerX <= xPositions.get(2)) {
                                visibleCount += step;
                            } else if (xPositions != null && pointer0X <= xPositions.get(2)
                                    && secondPointerX >= xPositions.get(2)) {
                                visibleCount += step;
                                startIndex -= step / 2;
                            } else if (xPositions != null && pointer0X >= xPositions.get(2)
                                    && secondPointerX <= xPositions.get(2)) {
                                visibleCount += step;
                                startIndex -= step / 2;
                            } else if (xPositions != null && pointer0X >= xPositions.get(2)
                                    && secondPointerX > xPositions.get(2)) {
                                visibleCount += step;
                                startIndex -= step;
                            }
                            // Refresh the window, possibly ask for older bars, then flag the full
                            // view if the cap was reached.
                            refreshVisibleEntries();
                            onZoomOut();
                            fullDataMode = visibleCount == 302;
                        }
                    } else {
                        // Zoom in: the window shrinks by the truncated growth of the span.
                        int step;
                        if (xInAdd) {
                            step = (int) zoomDeltaX;
                        } else if (yInAdd) {
                            step = (int) zoomDeltaY;
                        } else {
                            step = 0;
                        }
                        // At or below minCount: clamp, and pull startIndex back if the window
                        // would run past the newest bar.
                        if (visibleCount <= minCount) {
                            visibleCount = minCount;
                            if (startIndex + visibleCount > allData.size()) {
                                startIndex = allData.size() - visibleCount;
                            }
                        } else if (visibleData != null && visibleData.size() < visibleCount) {
                            visibleCount = visibleCount - step;
                            startIndex = allData.size() - visibleCount;
                        } else if (xPositions != null && pointer0X < xPositions.get(2)
                                && secondPointerX <= xPositions.get(2)) {
                            visibleCount -= step;
                        } else if (xPositions != null && pointer0X <= xPositions.get(2)
                                && secondPointerX >= xPositions.get(2)) {
                            visibleCount -= step;
                            startIndex += step / 2;
                        } else if (xPositions != null && pointer0X >= xPositions.get(2)
                                && secondPointerX <= xPositions.get(2)) {
                            visibleCount -= step;
                            startIndex += step / 2;
                        } else if (xPositions != null && pointer0X >= xPositions.get(2)
                                && secondPointerX > xPositions.get(2)) {
                            visibleCount -= step;
                            startIndex += step;
                        }
                        refreshVisibleEntries();
                        // Any zoom in leaves the close-line view.
                        fullDataMode = false;
                    }
                    // Keep this event's spans so the next move measures only the new change.
                    pinchXSpan = Math.abs(dx);
                    pinchYSpan = Math.abs(dy);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture ends the pinch without tap handling.
                showVolume = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only a single-finger gesture can be a tap. Movement under touchSlop on both axes
                // shows the crosshair, records the y in MODE_LINE, and ends an active long-press
                // selection at once instead of after 2000ms.
                if (!showVolume) {
                    float moveX = Math.abs(event.getX() - touchDownX);
                    float moveY = Math.abs(event.getY() - touchDownY);
                    if (moveY < touchSlop && moveX < touchSlop) {
                        isFullyLoaded = true;
                        if (crossHairMoveMode == MODE_LINE) {
                            referencePrice = event.getY();
                        }
                        if (pendingFinish) {
                            removeCallbacks(longPressEndRunnable);
                            post(longPressEndRunnable);
                        }
                    }
                }
                // Pinch state is cleared on every up.
                showVolume = false;
                break;
            }
            default: {
                break;
            }
        }
        return true;
    }

    /**
     * 设置是否为日线
     */
    public void setDayLine(boolean isDay) {
        this.cycleEnabled = isDay;
    }

    /**
     * 设置副图指标类型
     */
    public void setDeputyImgType(Integer imgType) {
        // Switches the lower panel; passing the current id does nothing. Built-in values are
        // recomputed over all bars before the new id is stored. A custom id only updates the
        // title, because its formula data arrives through loadMainData.
        if (imgType == subIndexType) {
            return;
        }
        // With custom infos loaded, the lock state follows the matching info's isOpen flag; an id
        // that is not listed leaves deputyDisabled false.
        if (CollectionUtils.isNotEmpty(customIndexInfos)) {
            deputyDisabled = false;
            activeSubIndex = indexOfIndexInfo(customIndexInfos, imgType);
            if (activeSubIndex != -1) {
                deputyDisabled = customIndexInfos.get(activeSubIndex).getIsOpen() == 1;
            }
        }
        switch (imgType) {
            case KLineView.INDEX_VOLUME:
                subIndexTitle = "成交量";
                IndexCalculator.calculateVolume(allData, contentLeft, contentTop, contentRight, contentBottom, false);
                break;
            case KLineView.INDEX_MACD:
                subIndexTitle = "MACD";
                IndexCalculator.calculateMacd(allData, false);
                break;
            case KLineView.INDEX_KDJ:
                subIndexTitle = "KDJ";
                IndexCalculator.calculateKdj(allData, false);
                break;
            case KLineView.INDEX_WR:
                subIndexTitle = "WR";
                IndexCalculator.calculateWr(allData, false);
                break;
            case KLineView.INDEX_PSY:
                subIndexTitle = "PSY";
                IndexCalculator.calculatePsy(allData, false);
                break;
            default:
                if (CollectionUtils.isNotEmpty(customIndexInfos)) {
                    // The title comes from the info at the position found above.
                    if (activeSubIndex != -1) {
                        subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                    } else {
                        activeSubIndex = indexOfIndexInfo(customIndexInfos, subIndexType);
                        if (activeSubIndex != -1) {
                            subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                        }
                    }
                }
                break;
        }
        // Stored only after the values and title are ready, so the next draw sees a consistent
        // state.
        this.subIndexType = imgType;
        invalidate();
    }

    /**
     * 设置图表触摸态是否可交易
     *
     * @param trade 触摸态是否可交易
     */
    public void setEnableTouchTrade(boolean trade) {
        // Enables the tap actions in onSingleTapUp that follow the lock check.
        this.deputyEnabled = trade;
    }

    /**
     * 是否还有更多数据
     */
    public void setHaveData(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * 是否有主图指标权限
     */
    public void setHavePermission(boolean permission) {
        this.havePermission = permission;
    }

    /**
     * 是否是指数
     *
     * @param z 指数标识
     */
    public void setIsIndex(boolean z) {
        this.isIndex = z;
    }

    /**
     * 设置主图指标类型
     */
    public void setMainImgType(Integer imgType) {
        // Switches the upper panel; passing the current id does nothing. For 2000 and 2002 the
        // built-in values are recomputed over allData. A custom id clears indexConfigs so no stale
        // overlay is drawn until loadSecondaryData delivers new formulas.
        if (imgType == mainIndexType) {
            return;
        }
        // With main infos loaded, havePermission follows the matching info's isOpen flag; an id
        // that is not listed leaves it false.
        if (CollectionUtils.isNotEmpty(mainIndexInfos)) {
            havePermission = false;
            activeIndex = indexOfIndexInfo(mainIndexInfos, imgType);
            if (activeIndex != -1) {
                havePermission = mainIndexInfos.get(activeIndex).getIsOpen() == 1;
            }
        }
        switch (imgType) {
            case KLineView.MAIN_NONE:
                IndexCalculator.calculateVolume(allData, contentLeft, contentTop, contentRight, contentBottom, false);
                break;
            case KLineView.MAIN_MA:
                IndexCalculator.calculateMa(allData, 60, 120, 258, 369, 444, 555, false);
                break;
            default:
                clearThirdEntries();
                if (CollectionUtils.isNotEmpty(mainIndexInfos)) {
                    if (activeIndex != -1) {
                        mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                    } else {
                        activeIndex = indexOfIndexInfo(mainIndexInfos, mainIndexType);
                        if (activeIndex != -1) {
                            mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                        }
                    }
                }
                break;
        }
        this.mainIndexType = imgType;
        invalidate();
    }

    /**
     * 设置左右移动点数
     *
     * @param moveCount 移动点数
     */
    public void setMoveCount(int moveCount) {
        this.moveCount = moveCount;
    }

    /**
     * 设置十字光标移动模式
     *
     * @param mLoadMode 移动模式
     */
    public void setCrossHairMoveMode(int mLoadMode) {
        this.crossHairMoveMode = mLoadMode;
    }

    public void setOnIndexClickListener(OnIndexClickListener indexClickListener) {
        this.chartListener = indexClickListener;
    }

    /**
     * @param loadCompleteListener 指标画线完成监听
     */
    public void setOnLoadCompleteListener(LoadCompleteListener loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    public void setOnRequestDataListListener(ChartCallback chartCallback) {
        this.loadMoreListener = chartCallback;
    }

    /**
     * 设置触屏事件回调
     *
     * @param clickItemListener 触屏事件回调
     */
    public void setOnTouchItemClickListener(OnTouchItemClickListener clickItemListener) {
        this.selectionListener = clickItemListener;
    }

    public void setShadeDrawable(Drawable drawable) {
        this.icon = drawable;
    }

    public KLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }
    private Paint linePaint;
    private Paint fillPaint;
    private RectF labelRect2;
    private Paint indexPaint;
    private String[] indexLabels;
    private float chartLeft;
    private PriceComparator priceComparator;
    private double lowerBound;
    private int shadeColor;
    private DataChangeListener dataListener;
    private Rect clipRect2;
    private int bottomPadding;
    private int arrowWidth;
    private int arrowLength;
    private int arrowHalfHeight;
    private float[] cLinePoints;
    private float[] bLinePoints;
    private int viewHeight;
    private int viewWidth = 302;
    private int viewHeight2;
    private int lastIndex;
    private String fontAssetPath;
    private int candleInset;


    /**
     * Fills the area of the last 20 visible bars, from the top price line down to baseY, with
     * shadeColor, and records it in leftRect for the tap hit test. With SRC mode on paintFourth,
     * the fill replaces the overlay pixels beneath it.
     */
    private void drawTopShade(Canvas canvas) {
        Rect rect = leftRect;
        int minIndex = 0;
        if (CollectionUtils.isNotEmpty(visibleData)) {
            if (visibleData.size() > 20) {
                minIndex = visibleData.size() - 20;
            }
            KLineEntity minData = visibleData.get(minIndex);
            int left = (int) minData.getLeftX();
            int right = (int) visibleData.get(visibleData.size() - 1).getRightX();
            rect.set(left, yPositions.get(0).intValue(), right, (int) baseY);
            paintFourth.setColor(shadeColor);
            canvas.drawRect(leftRect, paintFourth);
        }
    }

    /**
     * Lower-panel version of drawTopShade: the same last-20-bar span from chartTop to chartBottom,
     * recorded in bottomShadeRect, with the icon centred in it.
     */
    private void drawBottomShade(Canvas canvas) {
        int minIndex = 0;
        Rect rect = bottomShadeRect;
        if (visibleData.size() > 20) {
            minIndex = visibleData.size() - 20;
        }
        KLineEntity minData = visibleData.get(minIndex);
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
            int halfSize = (thirtyDp) / 2;
            float centerX = (float) left + i13 / 2;
            // Icon top: the panel's vertical middle minus half of the 30dp icon, so the icon sits
            // centred.
            float centerY = (chartBottom - (chartBottom - chartTop) / 2) - halfSize;
            int boundsLeft = (int) (centerX - halfSize);
            int boundsTop = (int) centerY;
            icon.setBounds(boundsLeft, boundsTop, boundsLeft + thirtyDp, thirtyDp + boundsTop);
            icon.draw(canvas);
        }
    }


    /**
     * Outlines both panels: vertical lines only at the first and last x position, horizontal lines
     * at each price row, and the lower panel's top, bottom and middle lines.
     */
    private void drawGrid(Canvas canvas) {
        if (xPositions == null || yPositions == null) {
            return;
        }
        setPaintColorSize(lastIndex, 0);
        final int size = xPositions.size();

        for (int i = 0; i < size; i++) {
            Float x = xPositions.get(i);
            if (i == 0 || i == size - 1) {
                canvas.drawLine(x, baseY3 + gridOffset,
                        x, yPositions.get(0x4), linePaint);
                canvas.drawLine(x, chartTop,
                        x, chartBottom, linePaint);
            }
        }


        // yPositions holds five rows; every row reaches the right edge because the last x position
        // equals chartRight.
        for (int i = 0; i < yPositions.size(); i++) {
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

        // Lower-panel middle line, where drawAxisLabels puts the non-negative bottom value.
        float midY = chartBottom - (chartBottom - chartTop) / 0x2;
        canvas.drawLine(chartLeft,
                midY,
                xPositions.get(xPositions.size() - 1),
                midY,
                linePaint);
    }


    // Widens the price range with the visible values of the index formulas
    private void updatePriceRange() {
        // Needs at least one overlay formula. lastIndex is the newest visible bar's position in
        // allData, so -1 means the window is not part of allData.
        if (!CollectionUtils.isNotEmpty(indexConfigs)) {
            return;
        }

        int lastIndex = -1;
        if (visibleData.size() > 0) {
            lastIndex = allData.indexOf(visibleData.get(visibleData.size() - 1));
        }

        if (lastIndex == -1) {
            return;
        }

        double currentMax = this.maxValue;
        double currentMin = this.leftMarkerY;

        // Reset to sentinels so the first value found replaces them. The old values are kept and
        // restored when nothing is found.
        this.maxValue = Double.MIN_VALUE;
        this.leftMarkerY = Double.MAX_VALUE;

        // Window size is the visible count minus one, read as subList(lastIndex - windowSize,
        // lastIndex), which leaves out lastIndex itself. Example: 50 visible bars ending at 199
        // read indexes 150 to 198.
        int windowSize = visibleData.size() - 1;

        for (IndexConfig indexConfig : indexConfigs) {
            if (TextUtils.isEmpty(indexConfig.getDrawType())) {
                // A plain line series. If one list is shorter than lastIndex, all remaining
                // formulas are skipped.
                dataCount2 = indexConfig.getValues().size();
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
                // STICKLINE takes part with both price series; requireNonNull throws when either
                // key is missing.
                List<Double> priceList1 = (List<Double>) indexConfig.getParams().get("price1");
                List<Double> priceList2 = (List<Double>) indexConfig.getParams().get("price2");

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
                // The text, polyline and icon types all read their "price" series through
                // updateExtremes.
                updateExtremes(lastIndex, windowSize, indexConfig);

            } else if (indexConfig.getDrawType().equals("POLYLINE")) {
                updateExtremes(lastIndex, windowSize, indexConfig);

            } else if (indexConfig.getDrawType().equals("DRAWICON")) {
                updateExtremes(lastIndex, windowSize, indexConfig);
            }
        }

        // When the loop stopped on a short list, any sentinel still in place falls back to the
        // previous bound.
        if (lastIndex > dataCount2) {
            if (this.maxValue == Double.MIN_VALUE) {
                this.maxValue = currentMax;
            }
            if (this.leftMarkerY == Double.MAX_VALUE) {
                this.leftMarkerY = currentMin;
            }
        }

        // These bounds only widen the axis computed from the candles, never narrow it.
        if (this.maxPrice2 < this.maxValue) {
            this.maxPrice2 = this.maxValue;
        }
        if (this.lowerBound > this.leftMarkerY) {
            this.lowerBound = this.leftMarkerY;
        }
    }

    /**
     * Ends a long-press selection: the selection returns to the newest visible bar, the listener's
     * onFinish runs and the chart redraws. Does nothing when no long press is active.
     */
    private void finishLongPress() {
        if (pendingFinish) {
            pendingFinish = false;
            if (visibleData != null && visibleData.size() > 0) {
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
        // Called from the constructor after initAttributes, whose text size and font path it
        // reads. Registering this view as its own touch listener sends every touch to onTouch and
        // from there to the GestureDetector.
        super.setOnTouchListener(this);
        super.setClickable(true);
        super.setFocusable(true);

        gestureDetector = new GestureDetector(getContext(), new TouchGestureListener());

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        rowHeight = (viewHeight2 - arrowLength) / 8;

        // init thread ，get Quota interface data
        startQuotaThread();
        // The comparator findMinMax uses for all formula range scans.
        priceComparator = new PriceComparator();

        // The axis line
        linePaint = new Paint();
        // Stroke width 0 draws hairlines. linePaint is shared by grid, wicks, MA segments and
        // label backgrounds, and each caller sets its own color and style.
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(dpToPx(abscissaTextSize));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(0);
        linePaint.setPathEffect(null);

        // 文本画笔
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dpToPx(abscissaTextSize));
        textPaint.setStyle(Paint.Style.FILL);
        // A font from the assets is used when the klTypeface attribute names one.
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


        // Default half width of stick bars; drawCandleBar overwrites it for bars wider than 1.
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

        // Window limits from screen width less 12dp: at most one bar per 7dp, at least one per
        // 15dp. Example at density 3 on a 1080px screen: 1044 / 21 gives 49 bars at most, and 1044
        // / 45 gives 23 at least.
        int availableWidth = CollectionUtils.getScreenWidth(getContext()) - dpToPx(12f);
        maxVisibleCount = availableWidth / markerHalfHeight;
        visibleCount = maxVisibleCount;
        minCount = availableWidth / fifteenDp;
        // Used by onDraw to switch paintFourth to SRC for the shade rectangles.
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
                // A long press turns on drag mode and the tap actions, marks the selection active
                // and cancels any pending end, so an earlier release cannot clear the new
                // selection.
                enableTouch = true;
                deputyEnabled = true;
                pendingFinish = true;
                removeCallbacks(longPressEndRunnable);

                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                //vibration
                if (vibrator.hasVibrator()) {
                    // A 20ms haptic pulse when the device has a vibrator.
                    vibrator.vibrate(0x14L);
                }

                // Select the candle under the down point that dispatchTouchEvent recorded.
                selectCandleAt(lastTouchX);
                invalidate();
            }
        };
        // Starts empty so clearSubEntries and drawIndex always have a list.
        indexDataList = new ArrayList<>();
    }

    // init thread
    private void startQuotaThread() {
        // The Handler binds to the constructing thread's looper with this view as callback, so
        // what the worker sends it arrives in handleMessage. The worker thread starts here and
        // runs until releaseWorker quits it.
        Handler handler = new Handler(this);
        dataListener = new DataChangeListener("quotaThread", 0xa);
        dataListener.setContentBounds(contentLeft, contentTop, contentRight, contentBottom);
        dataListener.setMainHandler(handler);
        dataListener.start();
    }

    // when touch boundary, load more data
    private void checkLoadMore() {
        // Asks for older bars when the window starts within 50 bars of the oldest loaded one.
        // Clearing enableCrosshair blocks repeat requests, and hides the crosshair, until
        // addHistory or prependHistory sets it again. Example: startIndex 40 with canLoadMore set
        // fires onChange once.
        if (allData != null && canLoadMore && startIndex <= 50 && enableCrosshair) {
            enableCrosshair = false;
            if (loadMoreListener != null) {
                loadMoreListener.onChange();
            }
        }
    }
    /**
     * Sign threshold in drawIndex: values above it go up from the zero line, all others go down by
     * their magnitude.
     */
    public static final int BASE_VALUE = 0;
    public static final int EXTRA_VALUE = 2;
    private final int indexSpacing = 1;
    private double priceScale;
    private float gridSpacing;
    private int barGap;
    private int line2Color;
    private int line3Color;
    private int line4Color;
    private int lineColor5;
    private int lineColor6;
    private Rect labelRect = new Rect();
    private Rect markRect = new Rect();
    private Rect areaRect = new Rect();
    Rect touchRect = new Rect();
    private List<Pointer> linePoints1 = new ArrayList();
    private List<Pointer> indexGroups = new ArrayList();
    private List<Pointer> linePoints3 = new ArrayList();
    private List<Pointer> linePoints4 = new ArrayList();
    private List<Pointer> linePoints5 = new ArrayList();
    private List<Pointer> linePoints6 = new ArrayList();
    private final int edgeSpacing = 20;
    private String mainLabel = "";
    private String volumeLabel = "";
    private String subLabel = "";
    private String extraLabel = "";

    private float[] lineCoords1 = new float[4];
    private float[] lineCoords2 = new float[4];
    private float[] lineCoords3 = new float[4];
    private float[] lineCoords4 = new float[4];
    private float[] lineCoords5 = new float[4];
    private float[] lineCoords6 = new float[4];
    private float[] lineCoords7 = new float[4];
    private float[] lineCoords8 = new float[4];
    private float[] lineCoords9 = new float[4];
    private float[] lineCoords10 = new float[4];
    private float[] lineCoords11 = new float[4];
    private float[] lineCoords12 = new float[4];
    private float[] lineCoords13 = new float[4];
    private float[] lineCoords14 = new float[4];
    private float[] lineCoords15 = new float[4];
    private float[] lineCoords16 = new float[4];

    private boolean showMainChart = true;
    private boolean showVolumeChart = true;
    private boolean showSubChart = true;
    private boolean showTimeAxis = true;
    private boolean isLongPress = false;
    private boolean isMoving = false;
    private boolean isScaling = false;
    private int selectedIndex = -1;
    private int lastSelectedIndex = -1;
    private int highlightIndex = -1;
    
    /**
     * Attributes are read before initView because initView uses the text size and font path. The
     * vibrator is fetched last; only longPressRunnable uses it.
     */
    public KLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
        this.vibrator = (Vibrator)context.getSystemService("vibrator");
    }

    // Lays out the grid, then derives the price, volume and indicator ranges and their pixel scales
    // for the visible entries.
    private void computeChartBounds() {
        List<Float> xs = this.xPositions;
        // Returns until the view has been measured (chartRight is still 0).
        if ((xs == null) || (this.yPositions == null) || (this.chartRight == 0.0F)) {
            return;
        }
        // Four equal columns; the last x position equals chartRight.
        float xStep = (this.chartRight - this.chartLeft) / 4.0F;
        this.xPositions.clear();
        for (int i = 0; i <= 4; i++) {
            this.xPositions.add(Float.valueOf(this.chartLeft + xStep * i));
        }
        float num = this.chartBottom2 - this.baseY3;
        this.gridSpacing = (num / 5.0F * 4.0F / 5.0F);
        this.yPositions.clear();
        for (int i = 0; i <= 4; i++) {
            this.yPositions.add(Float.valueOf(this.baseY3 + this.gridOffset + this.gridSpacing * i));
        }
        // The lower panel starts 36dp below the bottom price line.
        this.chartTop = (this.yPositions.get(4).floatValue() + this.bottomPadding);
        int intValue = this.xPositions.get(this.xPositions.size() - 1).intValue();
        // Lower-panel tap area; its bottom is the padded height, the same value chartBottom gets
        // below.
        this.boundsRect.set((int)this.chartLeft, (int)this.chartTop, intValue, (int)num);
        int firstY = this.yPositions.get(0).intValue();
        if ((this.xPositions == null) || (this.yPositions == null) || (this.visibleData == null)) {
            return;
        }
        // Example: a 1000px wide grid with visibleCount 50 gives 20px per bar.
        this.candleWidth = ((this.xPositions.get(this.xPositions.size() - 1).floatValue() - this.xPositions.get(0).floatValue()) / this.visibleCount);
        // Extremes start from the first visible bar, and each bar below can widen them.
        this.maxPrice = this.visibleData.get(0).getHighPrice();
        this.minPrice = this.visibleData.get(0).getLowPrice();
        this.maxVolume = this.visibleData.get(0).getVolume();
        this.maxIndexValue = this.visibleData.get(0).getMacd();
        this.lastPriceOffset = this.visibleData.get(0).getMacd();
        this.maxIndicatorValue = -2.147483648E9D;
        this.minIndicatorLimit = 0.0D;
        int count = this.visibleData.size();
        for (int j = 0; j < count; j++)
        {
            KLineEntity item = this.visibleData.get(j);
            // Bar j spans x0 + j*w to x0 + (j+1)*w, with its centre halfway. Example: x0 10, w 20
            // and j 2 give 50 to 70, centre 60.
            item.setLeftX(this.xPositions.get(0).floatValue() + (j + 1) * this.candleWidth - this.candleWidth);
            item.setRightX(this.xPositions.get(0).floatValue() + (j + 1) * this.candleWidth);
            item.setCenterX(this.xPositions.get(0).floatValue() + (j + 1) * this.candleWidth - this.candleWidth / 2.0D);
            // Using >= means a later bar with the same high takes the marker.
            if (item.getHighPrice() >= this.maxPrice)
            {
                this.maxPrice = item.getHighPrice();
                this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
            }

                // For 2002 the six line values can raise the high or lower the low, and the
                // markers move with them; a value of exactly 0 never lowers the low.
                if (this.mainIndexType == 2002) {
                    if (item.getLineValue1() >= this.maxPrice) {
                        this.maxPrice = item.getLineValue1();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if (item.getLineValue2() >= this.maxPrice) {
                        this.maxPrice = item.getLineValue2();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if (item.getLineValue3() >= this.maxPrice) {
                        this.maxPrice = item.getLineValue3();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if (item.getLineValue4() >= this.maxPrice) {
                        this.maxPrice = item.getLineValue4();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if (item.getLineValue5() >= this.maxPrice) {
                        this.maxPrice = item.getLineValue5();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if (item.getLineValue6() >= this.maxPrice) {
                        this.maxPrice = item.getLineValue6();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getLineValue1() <= this.minPrice) && (item.getLineValue1() != 0.0D)) {
                        this.minPrice = item.getLineValue1();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getLineValue2() <= this.minPrice) && (item.getLineValue2() != 0.0D)) {
                        this.minPrice = item.getLineValue2();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getLineValue3() <= this.minPrice) && (item.getLineValue3() != 0.0D)) {
                        this.minPrice = item.getLineValue3();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getLineValue4() <= this.minPrice) && (item.getLineValue4() != 0.0D)) {
                        this.minPrice = item.getLineValue4();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getLineValue5() <= this.minPrice) && (item.getLineValue5() != 0.0D)) {
                        this.minPrice = item.getLineValue5();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getLineValue6() <= this.minPrice) && (item.getLineValue6() != 0.0D)) {
                        this.minPrice = item.getLineValue6();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                } else {
                    // Other upper types widen the range the same way with the two main-index
                    // fields.
                    if (item.getMainIndexFirst() >= this.maxPrice) {
                        this.maxPrice = item.getMainIndexFirst();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if (item.getMainIndexSecond() >= this.maxPrice) {
                        this.maxPrice = item.getMainIndexSecond();
                        this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getMainIndexFirst() <= this.minPrice) && (item.getMainIndexFirst() != 0.0D)) {
                        this.minPrice = item.getMainIndexFirst();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                    if ((item.getMainIndexSecond() <= this.minPrice) && (item.getMainIndexSecond() != 0.0D)) {
                        this.minPrice = item.getMainIndexSecond();
                        this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
                    }
                }

            // The low price is checked last, so on a tie it takes the min marker.
            if (item.getLowPrice() <= this.minPrice)
            {
                this.minPrice = item.getLowPrice();
                this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
            }
            // The volume maximum also covers the two volume averages, so their lines stay inside
            // the panel.
            if (item.getVolume() >= this.maxVolume) {
                this.maxVolume = item.getVolume();
            }
            if (item.getVolumeMa1() >= this.maxVolume) {
                this.maxVolume = item.getVolumeMa1();
            }
            if (item.getVolumeMa2() >= this.maxVolume) {
                this.maxVolume = item.getVolumeMa2();
            }
            // Per lower type, the extremes of every series that type draws.
            switch (this.subIndexType) {
                case 1001:
                        if (item.getMacd() >= this.maxIndexValue) {
                            this.maxIndexValue = item.getMacd();
                        }
                        if (item.getMacd() <= this.lastPriceOffset) {
                            this.lastPriceOffset = item.getMacd();
                        }
                        if (item.getDif() >= this.maxIndexValue) {
                            this.maxIndexValue = item.getDif();
                        }
                        if (item.getDif() <= this.lastPriceOffset) {
                            this.lastPriceOffset = item.getDif();
                        }
                        if (item.getDea() >= this.maxIndexValue) {
                            this.maxIndexValue = item.getDea();
                        }
                        if (item.getDea() <= this.lastPriceOffset) {
                            this.lastPriceOffset = item.getDea();
                        }
                        break;
                // WR and KDJ widen from a maximum of -2147483648 and a minimum of 0, so the
                // minimum never ends above 0.
                case 1002:
                        if (item.getWr1() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getWr1();
                        }
                        if (item.getWr2() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getWr2();
                        }
                        if (item.getWr1() <= this.minIndicatorLimit) {
                            this.minIndicatorLimit = item.getWr1();
                        }
                        if (item.getWr2() <= this.minIndicatorLimit) {
                            this.minIndicatorLimit = item.getWr2();
                        }
                        break;
                case 1003:
                        if (item.getKValue() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getKValue();
                        }
                        if (item.getKValue() <= this.minIndicatorLimit) {
                            this.minIndicatorLimit = item.getKValue();
                        }
                        if (item.getDValue() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getDValue();
                        }
                        if (item.getDValue() <= this.minIndicatorLimit) {
                            this.minIndicatorLimit = item.getDValue();
                        }
                        if (item.getJValue() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getJValue();
                        }
                        if (item.getJValue() <= this.minIndicatorLimit) {
                            this.minIndicatorLimit = item.getJValue();
                        }
                        break;
                // PSY only raises the maximum; its lines are measured up from chartBottom.
                case 1004:
                        if (item.getPsy() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getPsy();
                        }
                        if (item.getPsyma() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getPsyma();
                        }
                        break;
            }
        }
        // Rounded before the axis padding is derived, so labels and markers show the same
        // two-decimal values.
        this.maxPrice = roundDouble(Double.valueOf(this.maxPrice), 2);
        this.minPrice = roundDouble(Double.valueOf(this.minPrice), 2);
        // Padding of a quarter of the price range above and below; a flat range falls back to a quarter of the price
        float priceStep = (float)((this.maxPrice - this.minPrice)/4.0D);
        // A flat window, where all values are equal, falls back to a quarter of the price itself,
        // so the range is zero only for a price of 0.
        if (priceStep == 0.0F) {
            priceStep = (float)(this.maxPrice / 4.0D);
        }
        // Example: max 12.40 and min 10.00 give a step of 0.60, so the axis runs from 9.40 to
        // 13.00.
        this.maxPrice2 = roundDouble(Double.valueOf(this.maxPrice + priceStep), 2);
        this.lowerBound = roundDouble(Double.valueOf(this.minPrice - priceStep), 2);
        // Custom overlays may stretch the axis further, but only when an upper custom type is
        // selected and index infos are loaded.
        if ((this.mainIndexType != 2000) && (CollectionUtils.isNotEmpty(this.mainIndexInfos))) {
            updatePriceRange();
        }
        this.baseY = this.yPositions.get(4).floatValue();
        this.clipRect2.set((int)this.chartLeft, firstY, intValue, (int)this.baseY);
        this.chartBottom = num;
        // Pixels per price unit between the top and bottom price lines. Example: 640px over 13.00
        // - 9.40 gives about 177.8px per unit.
        this.priceScale = (this.baseY - this.yPositions.get(0).floatValue()) / (this.maxPrice2 - this.lowerBound);
        // maxPrice lies below the top line by the padding above it: 0.60 * 177.8, about 107px, in
        // the example.
        this.chartTop2 = (this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - this.maxPrice));
        this.maxPriceMarkerY = this.chartTop2;
        this.minYCoord = (this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - this.minPrice));
        // Volume bars grow up from chartBottom by volume * valueScale.
        this.valueScale = ((this.chartBottom - this.chartTop) / this.maxVolume);
        // With a negative minimum the range spans both signs, max + |min|.
        if (this.minIndicatorLimit < 0.0D) {
            this.subValueScale = ((this.chartBottom - this.chartTop) / (this.maxIndicatorValue + Math.abs(this.minIndicatorLimit)));
        } else {
            this.subValueScale = ((this.chartBottom - this.chartTop) / this.maxIndicatorValue);
        }
        // Converts the stored prices into vertical pixel positions
        for (KLineEntity item : this.visibleData) {
            double closeValue = item.getClosePrice();
            double openValue = item.getOpenPrice();
            // Open and close are stored as pixel y through setOpen and setClose, measured from the
            // top price line.
            item.setOpen((float)(this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - openValue)));
            item.setClose((float)(this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - closeValue)));
        }
        switch (this.subIndexType) {
            case 1001:
                    // MACD zero line. With both signs, the scale is height over max - min and zero
                    // sits max * scale below chartTop; for max 2, min -1 and height 300 that is
                    // 100px per unit with zero 200px down. If all values are ≤ 0, zero is at
                    // chartTop; if all are ≥ 0, zero is at chartBottom.
                    if ((this.maxIndexValue > 0.0D) && (this.lastPriceOffset < 0.0D)) {
                        this.macdScale = ((this.chartBottom - this.chartTop) / Math.abs(this.maxIndexValue - this.lastPriceOffset));
                        this.baseY2 = (float)(this.chartTop + this.macdScale * this.maxIndexValue);
                    } else if (this.maxIndexValue <= 0.0D) {
                        this.macdScale = ((this.chartBottom - this.chartTop) / Math.abs(this.lastPriceOffset));
                        this.baseY2 = this.chartTop;
                    } else if (this.lastPriceOffset >= 0.0D) {
                        this.macdScale = ((this.chartBottom - this.chartTop) / Math.abs(this.maxIndexValue));
                        this.baseY2 = this.chartBottom;
                    }
                    break;
            case 1002:
                    break;
            case 1003:
                    // KDJ zero line. Example: max 100, min -20 and height 240 give 2px per unit,
                    // so zero lies 200px below chartTop.
                    this.baseY2 = (float)(this.chartTop + this.maxIndicatorValue * this.subValueScale);
                    break;
        }
        // drawCandle2 reads macdBaseY and drawLines reads zeroLineY. For WR and PSY both keep
        // their value from an earlier frame.
        this.macdBaseY = this.baseY2;
        this.zeroLineY = this.baseY2;
    }
    
    /**
     * The only place visibleData is rebuilt: it copies up to visibleCount bars from startIndex,
     * updates the current item and invalidates.
     */
    private void refreshVisibleEntries() {
        if ((this.visibleData == null) || (this.allData == null)) {
            return;
        }
        this.visibleData.clear();
        // limit caps the copy at the data size, and a window running past the end yields fewer
        // entries. Example: 100 bars, start 80 and 50 visible copy indexes 80 to 99 only.
        int limit = Math.min(this.visibleCount, this.allData.size());
        int i = 0;
        if (this.startIndex >= 0)
        {
            for (i = 0; i < limit; i++) {
                if (this.startIndex + i < this.allData.size()) {
                    this.visibleData.add(this.allData.get(this.startIndex + i));
                }
            }
        }
        else
        {
            // A negative startIndex, which happens with fewer bars than the window, copies from
            // index 0.
            for (int j = i; j < limit; j++) {
                this.visibleData.add(this.allData.get(j));
            }
        }
                // Unless a tap placed the crosshair, the current item follows the newest visible
                // bar; an empty window clears it.
                if ((this.visibleData.size() > 0) && (!this.isFullyLoaded)) {
                    this.currentItem = this.visibleData.get(this.visibleData.size() - 1);
                } else if (this.visibleData.isEmpty()) {
                    this.currentItem = null;
                }
                invalidate();

    }
    
    /**
     * True when the newest visible bar is the last bar of allData, and also when either list is
     * missing or nothing is visible.
     */
    public boolean isAtLatest() {
        if ((this.allData != null) && (this.visibleData != null) && (this.visibleData.size() > 0))
        {
            int i = this.allData.size() - 1;
            if (i != this.allData.indexOf(this.visibleData.get(this.visibleData.size() - 1)))
            {
                return false;
            }

        }
            return true;

    }
    
    /**
     * Moves the window moveCount bars toward older data; returns true only when there is nothing
     * to scroll. The clamps keep startIndex within 0 and size - visibleCount. With fewer bars than
     * visibleCount the second clamp makes it negative, which refreshVisibleEntries reads as 0.
     * Example: start 3 and moveCount 5 give 0.
     */
    public boolean scrollToEarlier() {
        if ((this.visibleData == null) || (this.visibleData.size() == 0) || (this.allData == null) || (this.allData.size() == 0)) {
            return true;
        }
        this.isFullyLoaded = false;
        this.startIndex += -this.moveCount;
        this.dataChanged = true;
        if (this.startIndex < 0) {
            this.startIndex = 0;
        }
        if ((this.allData != null) && (this.startIndex > this.allData.size() - this.visibleCount)) {
            this.startIndex = (this.allData.size() - this.visibleCount);
        }
        // The load-more check uses the clamped start and runs before the refresh.
        checkLoadMore();
        refreshVisibleEntries();
        return false;
    }
    
    /**
     * Mirror of scrollToEarlier toward newer data; at the newest bar the clamp holds startIndex at
     * size - visibleCount.
     */
    public boolean scrollToLater() {
        if ((this.visibleData == null) || (this.visibleData.size() == 0) || (this.allData == null) || (this.allData.size() == 0)) {
            return true;
        }
        this.startIndex += this.moveCount;
        this.isFullyLoaded = false;
        this.dataChanged = true;
        if (this.startIndex < 0) {
            this.startIndex = 0;
        }
        if ((this.allData != null) && (this.startIndex > this.allData.size() - this.visibleCount)) {
            this.startIndex = (this.allData.size() - this.visibleCount);
        }
        checkLoadMore();
        refreshVisibleEntries();
        return false;
    }
    
    public void clearAllEntries() {
        if (CollectionUtils.isNotEmpty(this.allData)) {
            this.allData.clear();
        }
    }
    
    public void clearSubEntries() {
        if (CollectionUtils.isNotEmpty(this.indexDataList)) {
            this.indexDataList.clear();
        }
    }
    
    /**
     * Empties the bar list and both formula lists. onDraw then returns early, because it checks
     * allData for emptiness.
     */
    public void clearAllData() {
        clearAllEntries();
        clearThirdEntries();
        clearSubEntries();
    }
    
    /**
     * indexConfigs is null until the first loadSecondaryData, hence the guard.
     */
    public void clearThirdEntries() {
        if (CollectionUtils.isNotEmpty(this.indexConfigs)) {
            this.indexConfigs.clear();
        }
    }

    /**
     * Draws each of six Pointer lists as one path, built into the shared path by
     * IndexCalculator.buildPath, each in its own color; empty lists are skipped.
     */
    private void drawIndexLines(Canvas canvas)
    {
        if (CollectionUtils.isNotEmpty(this.linePoints1)) {
            IndexCalculator.buildPath(this.linePoints1, this.path);
            setPaintColorSize(this.legendIndexStart, 0);
            canvas.drawPath(this.path, this.linePaint);
        }
        if (CollectionUtils.isNotEmpty(this.indexGroups)) {
            IndexCalculator.buildPath(this.indexGroups, this.path);
            setPaintColorSize(this.line2Color, 0);
            canvas.drawPath(this.path, this.linePaint);
        }
        if (CollectionUtils.isNotEmpty(this.linePoints3)) {
            IndexCalculator.buildPath(this.linePoints3, this.path);
            setPaintColorSize(this.line3Color, 0);
            canvas.drawPath(this.path, this.linePaint);
        }
        if (CollectionUtils.isNotEmpty(this.linePoints4)) {
            IndexCalculator.buildPath(this.linePoints4, this.path);
            setPaintColorSize(this.line4Color, 0);
            canvas.drawPath(this.path, this.linePaint);
        }
        if (CollectionUtils.isNotEmpty(this.linePoints5)) {
            IndexCalculator.buildPath(this.linePoints5, this.path);
            setPaintColorSize(this.lineColor5, 0);
            canvas.drawPath(this.path, this.linePaint);
        }
        if (CollectionUtils.isNotEmpty(this.linePoints6)) {
            IndexCalculator.buildPath(this.linePoints6, this.path);
            setPaintColorSize(this.lineColor6, 0);
            canvas.drawPath(this.path, this.linePaint);
        }
    }

    /**
     * Scratch segment array, reallocated for every plain formula line in drawIndex.
     */
    private float[] linePoints;


    /**
     * Draws custom lower-panel formulas from indexDataList in two passes: first the value range of
     * every formula over the visible window, then the drawings and legend entries scaled to that
     * range.
     */
    private void drawIndex(Canvas canvas) {
        int lastIndex = -1;
        if (CollectionUtils.isNotEmpty(indexDataList)) {


            if (visibleData.size() > 0) {
                //lastIndex 是 全部数据 allData 中当前显示的最后一条数据的下标
                lastIndex = allData.indexOf(visibleData.get(visibleData.size() - 1)) ;
            }
            if (lastIndex == -1) {
                return;
            }
            // count is the visible bars minus one; each series window is subList(lastIndex -
            // count, lastIndex).
            int count = visibleData.size() - 1;
            // Sentinels, so the first value found replaces them.
            maxIndicatorValue = Double.MIN_VALUE;
            minIndicatorLimit = Double.MAX_VALUE;
            for (IndexConfig config : indexDataList) {

                if (TextUtils.isEmpty(config.getType())) {
                    List<Double> priceList = config.getValues();

                    dataCount = priceList.size();
                    // If a list is shorter than lastIndex, the range pass stops for every
                    // remaining formula.
                    if (lastIndex <= dataCount) {
                        if (config.isHidden()) continue;

                        List<Double> tmpValue = priceList.subList(lastIndex - count, lastIndex);

                        if (CollectionUtils.isEmpty(tmpValue)) continue;

                        Object[] vals = findMinMax(tmpValue, priceComparator);
                        Double min = (Double) vals[0];
                        Double max = (Double) vals[1];

                        if (max != null) {
                            maxIndicatorValue = (maxIndicatorValue > max) ? maxIndicatorValue : max;
                        }

                        if (min != null) {
                            minIndicatorLimit = (minIndicatorLimit < min) ? minIndicatorLimit : min;
                        }
                    } else {
                        break;
                    }

                }else if (config.getType().equals("STICKLINE")) {
                    List<Double> price1 = (List<Double>) config.getParams().get("price1");   //上面的Y值
                    List<Double> price2 = (List<Double>) config.getParams().get("price2");   //下面的Y值
                    // requireNonNull throws when the params lack either price key.
                    dataCount = Objects.requireNonNull(price2).size();

                    if (lastIndex <= dataCount) {
                        List<Double> tmpValue1 = Objects.requireNonNull(price1).subList(lastIndex - count, lastIndex);
                        List<Double> tmpValue2 = price2.subList(lastIndex - count, lastIndex);

                        if (CollectionUtils.isEmpty(tmpValue1) || CollectionUtils.isEmpty(tmpValue2))
                            continue;

                        Object[] vals1 = findMinMax(tmpValue1, priceComparator);
                        Double min1 = (Double) vals1[0];
                        Double max1 = (Double) vals1[1];

                        Object[] vals2 = findMinMax(tmpValue2, priceComparator);
                        Double min2 = (Double) vals2[0];
                        Double max2 = (Double) vals2[1];

                        //最大值
                        if (max1 != null) {
                            maxIndicatorValue = (maxIndicatorValue > max1) ? maxIndicatorValue : max1;
                        }
                        if (max2 != null) {
                            maxIndicatorValue = (maxIndicatorValue > max2) ? maxIndicatorValue : max2;
                        }

                        //最小值
                        if (min1 != null) {
                            minIndicatorLimit = (minIndicatorLimit < min1) ? minIndicatorLimit : min1;
                        }

                        if (min2 != null) {
                            minIndicatorLimit = (minIndicatorLimit < min2) ? minIndicatorLimit : min2;
                        }
                    } else {
                        break;
                    }

                } else if (config.getType().equals("DRAWTEXT")) {

                    List<Double> priceList = (List<Double>) config.getParams().get("price");

                    dataCount = Objects.requireNonNull(priceList).size();
                    if (lastIndex <= dataCount) {

                        List<Double> tmpValue = priceList.subList(lastIndex - count, lastIndex);

                        if (CollectionUtils.isEmpty(tmpValue)) continue;

                        Object[] vals = findMinMax(tmpValue, priceComparator);
                        Double min = (Double) vals[0];
                        Double max = (Double) vals[1];

                        if (max != null) {
                            maxIndicatorValue = (maxIndicatorValue > max) ? maxIndicatorValue : max;
                        }

                        if (min != null) {
                            minIndicatorLimit = (minIndicatorLimit < min) ? minIndicatorLimit : min;
                        }
                    } else {
                        break;
                    }


                } else {

                    // Polylines take no part in the range.
                    if (config.getType().equals("POLYLINE")) {//不参与范围计算

                    } else if (config.getType().equals("COLORSTICK")) {

                        List<Double> priceList = config.getValues();

                        dataCount = Objects.requireNonNull(priceList).size();
                        if (lastIndex <= dataCount) {

                            List<Double> tmpValue = priceList.subList(lastIndex - count, lastIndex);

                            if (CollectionUtils.isEmpty(tmpValue)) continue;

                            Object[] vals = findMinMax(tmpValue, priceComparator);
                            Double min = (Double) vals[0];
                            Double max = (Double) vals[1];

                            if (max != null) {
                                maxIndicatorValue = (maxIndicatorValue > max) ? maxIndicatorValue : max;
                            }

                            if (min != null) {
                                minIndicatorLimit = (minIndicatorLimit < min) ? minIndicatorLimit : min;
                            }

                        } else {
                            break;
                        }


                    } else if (config.getType().equals("DRAWICON")) {
                        List<Double> priceList = (List<Double>) config.getParams().get("price");

                        dataCount = Objects.requireNonNull(priceList).size();
                        if (lastIndex <= dataCount) {

                            List<Double> tmpValue = priceList.subList(lastIndex - count, lastIndex);

                            if (CollectionUtils.isEmpty(tmpValue)) continue;

                            Object[] vals = findMinMax(tmpValue, priceComparator);
                            Double min = (Double) vals[0];
                            Double max = (Double) vals[1];

                            if (max != null) {
                                maxIndicatorValue = (maxIndicatorValue > max) ? maxIndicatorValue : max;
                            }

                            if (min != null) {
                                minIndicatorLimit = (minIndicatorLimit < min) ? minIndicatorLimit : min;
                            }

                        } else {
                            break;
                        }
                    }

                }
            }

            // Drawing reads index lastIndex, so the last list inspected must be longer than
            // lastIndex.
            if (lastIndex >= dataCount) return;


            // Legend entries are rebuilt in every frame.
            if (indexLines == null) {
                indexLines = new ArrayList<>();
            } else {
                indexLines.clear();
            }



            int num = 0;
            double eachValue;

            // Pixels per unit: height over max - min when the minimum is at least 0, otherwise
            // over |max| + |min|.
            if (minIndicatorLimit >= 0) {
                eachValue = (chartBottom - chartTop) / (maxIndicatorValue - minIndicatorLimit);
            } else {
                eachValue = (chartBottom - chartTop) / (Math.abs(maxIndicatorValue) + Math.abs(minIndicatorLimit));
            }

            // Zero-line example: max 50, min -10 and height 300 give 5px per unit, with zero 250px
            // below chartTop; a value of 20 then lands 150px below chartTop.
            double eachPrice = eachValue;
            double base = chartTop;
            double average = base + eachPrice * Math.abs(maxIndicatorValue); //0刻度所在位置的Y值

            for (IndexConfig config : indexDataList) {


                // A null slot still advances num, so legend indexes keep matching list positions.
                if (config == null) {
                    num++;
                    continue;
                }

                // Named formulas become legend entries; drawLegend reads indexDataList.get(index)
                // for their values.
                if (!TextUtils.isEmpty(config.getName())) {
                    int color;
                    if (config.getColor() != 0) {
                        color = config.getColor();
                    } else {//默认黑色
                        // Color order: the int color first, then the parsed color string, then
                        // black.
                        color = TextUtils.isEmpty(config.getColorString()) ? Color.BLACK : Color.parseColor(config.getColorString());
                    }
                    IndexDrawable indexDrawable = new IndexDrawable();
                    indexDrawable.setColor(color);
                    indexDrawable.setIndex(num);
                    indexDrawable.setName(config.getName());


                    indexLines.add(indexDrawable);

                }

                int indStart = lastIndex - ( count);//指标开始值
                if (TextUtils.isEmpty(config.getType())) {


                    // Hidden lines are not drawn, and continue also skips num++, so a hidden line
                    // takes no legend index.
                    if (config.isHidden())
                        continue;

                    applyLineStyle(config);

                    // Example: 50 visible bars give count 49 and 196 floats, one 4-float segment
                    // per neighbouring pair.
                    linePoints = new float[Math.max(count * 2, 2 ) * 2];//实际坐标点数量(见下面for里面的++,需要 *2)
                    int i = 0;
                    int l = lastIndex ;
                    // Walks from the newest bar down. n == lastIndex is skipped, and each
                    // remaining n joins bar n+1 to bar n. Null values become Double.MIN_VALUE and
                    // their segment is skipped.
                    for (int n = lastIndex; n >= indStart; n--) {

                        if (n == l) continue;

                        if (n + 1 <= l) {
                            double nextPrice = (config.getValues().get(n + 1) != null) ? config.getValues().get(n + 1) : Double.MIN_VALUE;
                            double currPrice = (config.getValues().get(n) != null) ? config.getValues().get(n) : Double.MIN_VALUE;


                            if (nextPrice == Double.MIN_VALUE || currPrice == Double.MIN_VALUE) {
                                continue;
                            }
                            // Visible position n - indStart + 1 is bar n+1; its x is getX plus
                            // half a bar.
                            linePoints[i++] = (float) (visibleData.get((n - indStart + 1)).getX() + (candleWidth / 2));
                            // A positive value rises from the zero line and any other drops by its
                            // magnitude; both cases equal average - value * eachPrice.
                            if (nextPrice > BASE_VALUE) {
                                linePoints[i++] = (float) (average - nextPrice  * eachPrice) ;
                            } else {
                                linePoints[i++] = (float) ((float) average + Math.abs(nextPrice)  * eachPrice);
                            }

                            linePoints[i++] = (float) (visibleData.get(n - indStart).getX() + (candleWidth / 2));

                            if (currPrice > BASE_VALUE) {
                                linePoints[i++] = (float) (average - currPrice  * eachPrice);
                            } else {
                                linePoints[i++] = (float) ((float) average + Math.abs(currPrice) * eachPrice);
                            }

                        }
                    }

                    drawFloatLines(i, linePoints, canvas, indexPaint);


                } else if (config.getType().equals("STICKLINE")) {

                    // STICKLINE draws a bar for each bar whose condition is 1, between price1 and
                    // price2, with the given width and fill style.
                    applyLineStyle(config);
                    List<Double> cond = (List<Double>) config.getParams().get("condition");  //确定蜡烛图生成的条件
                    List<Double> empty = (List<Double>) config.getParams().get("empty");     //蜡烛图中部空心或实心

                    List<Double> width = (List<Double>) config.getParams().get("width");     //蜡烛的宽度
                    List<Double> y1 = (List<Double>) config.getParams().get("price1");       //蜡烛上边Y值
                    List<Double> y2 = (List<Double>) config.getParams().get("price2");       //蜡烛下边Y值


                    //绘制蜡烛图
                    for (int n = lastIndex; n >= indStart; n--) {
                        if (CollectionUtils.isNotEmpty(cond) && cond.get(n) != null && cond.get(n) == 1) {

                            KLineEntity entry = visibleData.get(n - indStart);
                            if (CollectionUtils.isNotEmpty(y1) && CollectionUtils.isNotEmpty(y2) && CollectionUtils.isNotEmpty(width) && CollectionUtils.isNotEmpty(empty)) {


                                // The same value-to-pixel mapping as the lines, applied to both
                                // ends of the bar.
                                Double yVal1 = y1.get(n) > BASE_VALUE ? average - y1.get(n) * eachPrice : (float) average + (Math.abs(y1.get(n)) * eachPrice);
                                Double yVal2 = y2.get(n) > BASE_VALUE ? average - y2.get(n) * eachPrice : (float) average + (Math.abs(y2.get(n)) * eachPrice);

                                double bodyWidth = width.get(n);
                                drawCandleBar(entry, yVal1, yVal2, bodyWidth, empty.get(n), canvas);

                            }
                        }
                    }


                } else if (config.getType().equals("DRAWTEXT")) {

                    List<Double> cond = (List<Double>) config.getParams().get("condition");  //确定文字显示的条件
                    List<Double> price = (List<Double>) config.getParams().get("price");     //文字位置的Y值
                    List<String> text = (List<String>) config.getParams().get("text");       //显示的文字


                    // Text color follows the same order as line colors.
                    int color;
                    if (config.getColor() != 0) {
                        color = config.getColor();
                    } else {//默认黑色
                        color = TextUtils.isEmpty(config.getColorString()) ? Color.BLACK : Color.parseColor(config.getColorString());
                    }

                    // setTextStyle takes a raw pixel size, not dp.
                    setTextStyle(color, textSize);

                    //绘制文字
                    for (int n = lastIndex; n >= indStart; n--) {

                        if (CollectionUtils.isNotEmpty(cond) && cond.get(n) != null && cond.get(n) == 1) {

                            KLineEntity entry = visibleData.get(n - indStart);
                            if (CollectionUtils.isNotEmpty(price) && CollectionUtils.isNotEmpty(text)) {

                                Double yVal1 = price.get(n) > BASE_VALUE ? average - price.get(n) * eachPrice : (float) average + (Math.abs(price.get(n)) * eachPrice);

                                String label = text.get(n);
                                if (!TextUtils.isEmpty(label)) {
                                    drawTextAtPoint(entry, yVal1.floatValue(), label, canvas);
                                }

                            }
                        }
                    }


                } else if (config.getType().equals("COLORSTICK")) {

                    // COLORSTICK draws 1dp bars from the zero line: upColor upward for values ≥ 0,
                    // downColor downward otherwise. The newest bar is skipped and a null value
                    // counts as 0.
                    applyLineStyle(config);

                    //绘制柱子
                    for (int n = lastIndex; n >= indStart; n--) {

                        if (n == lastIndex || n + 1 > lastIndex) continue;

                        double price = (config.getValues().get(n) != null) ? config.getValues().get(n) : 0.0d;
                        KLineEntity entry = visibleData.get(n - indStart);

                            Double bodyTop, bodyBottom;
                            if (price >= BASE_VALUE) {
                                bodyTop = average - price * eachPrice;
                                bodyBottom = average;

                                indexPaint.setColor(upColor);
                            } else {
                                bodyTop = average;
                                bodyBottom = average + Math.abs(price) * eachPrice;
                                indexPaint.setColor(downColor);
                            }
                            // Width 0 selects the 1dp bar in drawCandleBar, and style 0 fills it.
                            drawCandleBar(entry, bodyTop, bodyBottom, 0, 0D, canvas);

                    }

                } else if (config.getType().equals("DRAWICON")) {

                    List<Double> cond = (List<Double>) config.getParams().get("condition");  //确定ICON显示的点条件
                    List<Double> price = (List<Double>) config.getParams().get("price");     //ICON位置的Y值
                    List<Double> type = (List<Double>) config.getParams().get("type");       //ICON类型


                    //绘制ICON
                    for (int n = lastIndex; n >= indStart; n--) {

                        if (CollectionUtils.isNotEmpty(cond) && cond.get(n) != null && cond.get(n) == 1) {

                            KLineEntity entry = visibleData.get(n - indStart);
                            if (CollectionUtils.isNotEmpty(price) && CollectionUtils.isNotEmpty(type)) {

                                Double yVal1 = price.get(n) > BASE_VALUE ? average - price.get(n) * eachPrice : (float) average + (Math.abs(price.get(n)) * eachPrice);

                                // The icon's top edge sits at the mapped y, centred on the bar.
                                drawIconAtPoint(entry, yVal1.floatValue(), type.get(n), canvas);

                            }
                        }
                    }


                }
                // Advances for drawn and skipped types alike, keeping indexes aligned with list
                // positions.
                num++;
            }
        }
    }
    private int difLineColor;
    private boolean showLine1;
    private boolean showLine2;
    private boolean showLine3;
    private boolean showLine4;
    private int rightMargin;
    private double subScale;

    /**
     * 指标画图相关
     */
    private void drawIndex2(Canvas canvas) {
        // Draws custom upper-panel overlays from indexConfigs on the price scale (plain lines,
        // stick bars, text, flat-run polylines and icons) and rebuilds their legend entries.
        if(mainIndexType == 2000){
            return;
        }

        if (CollectionUtils.isNotEmpty(indexConfigs)) {
            int rightIndex,leftIndex;
            if(visibleData.size() > 0){
                rightIndex = allData.indexOf(visibleData.get(visibleData.size()-1));
            }else {
                rightIndex = -1;
            }
            if(rightIndex == -1){
                return;
            }
            // leftIndex is the oldest visible bar's position in allData.
            leftIndex = rightIndex - (visibleData.size() - 1);

            // The formula data must reach the newest visible bar. dataCount2 comes from
            // updatePriceRange during this frame's computeChartBounds.
            if(rightIndex >= dataCount2){
                return;
            }
            if(indexDrawables == null){
                indexDrawables = new ArrayList<>();
            }else {
                indexDrawables.clear();
            }


            int index = 0;
            // The local baseY is the price panel height, unitODY is pixels per price unit and y2
            // is the y of price 0, so a value v maps to y2 - v * unitODY. Example: an axis of 9.40
            // to 13.00 over 640px gives 177.8px per unit, and 12.00 lands 177.8px below the top
            // line.
            double baseY = this.baseY - yPositions.get(0);
            double unitODY = baseY / (Math.abs(maxPrice2) - Math.abs(lowerBound));

            double y2 = yPositions.get(0) + Math.abs(maxPrice2) * unitODY;
            for (IndexConfig indexConfig : indexConfigs) {
                if (indexConfig != null) {

                    if(!TextUtils.isEmpty(indexConfig.getName())){
                        int color;
                        if(indexConfig.getColor() != 0){
                            color = indexConfig.getColor();
                        }else {
                            if(TextUtils.isEmpty(indexConfig.getColorHex())){
                                color = Color.BLACK;
                            }else {
                                color = Color.parseColor(indexConfig.getColorHex());
                            }
                        }
                        IndexDrawable indexDrawable = new IndexDrawable();
                        indexDrawable.setColor(color);
                        indexDrawable.setPosition(index);
                        indexDrawable.setName(indexConfig.getName());
                        indexDrawables.add(indexDrawable);
                    }

                    if(TextUtils.isEmpty(indexConfig.getDrawType())){
                        if(indexConfig.isHidden()){
                            // 隐藏的指标不占用序号
                            continue;
                        } else {
                            applyLineStyle(indexConfig);

                            // Room for one 4-float segment per neighbouring pair, and at least one
                            // segment.
                            float[] points = new float[(Math.max((rightIndex - leftIndex) * 2, 2) * 2)];

                            int stopIndex = 0;
                            for (int i = rightIndex; i >= leftIndex; i--) {

                                // Skips the newest index; each step joins bar i+1 to bar i and
                                // skips pairs with a missing value.
                                if (i == rightIndex || i + 1 > rightIndex) {
                                    continue;
                                }

                                // Double.MIN_VALUE 表示该位置无数据
                                double start;
                                if (indexConfig.getValues().get(i + 1) != null) {
                                    start = (double) indexConfig.getValues().get(i + 1);
                                } else {
                                    start = Double.MIN_VALUE;
                                }

                                double end;
                                if (indexConfig.getValues().get(i) != null) {
                                    end = (double) indexConfig.getValues().get(i);
                                } else {
                                    end = Double.MIN_VALUE;
                                }

                                if (start == Double.MIN_VALUE || end == Double.MIN_VALUE) {
                                    continue;
                                }

                                // The x comes from getStartX plus half a bar.
                                points[stopIndex++] = (float) (visibleData.get(i - leftIndex + 1).getStartX() + candleWidth / 2);
                                if (start > 0) {
                                    points[stopIndex++] = (float) (y2 - (start * unitODY));
                                } else {
                                    points[stopIndex++] = (float) ((float) y2 + (Math.abs(start) * unitODY));
                                }

                                points[stopIndex++] = (float) (visibleData.get(i - leftIndex).getStartX() + candleWidth / 2);
                                if (end > 0) {
                                    points[stopIndex++] = (float) (y2 - (end * unitODY));
                                } else {
                                    points[stopIndex++] = (float) ((float) y2 + (Math.abs(end) * unitODY));
                                }

                            }
                            drawFloatLines(stopIndex, points, canvas, indexPaint);
                        }
                    }else {
                        if (indexConfig.getDrawType().equals("STICKLINE")) {

                            applyLineStyle(indexConfig);


                            List<Double> conditions = (List<Double>) indexConfig.getParams().get("condition");
                            List<Double> empty = (List<Double>) indexConfig.getParams().get("empty");
                            List<Double> width = (List<Double>) indexConfig.getParams().get("width");
                            List<Double> price1 = (List<Double>) indexConfig.getParams().get("price1");
                            List<Double> price2 = (List<Double>) indexConfig.getParams().get("price2");

                            // A null price becomes null, and drawCandleBar then skips that bar.
                            if (CollectionUtils.isNotEmpty(conditions)) {
                                for (int i = rightIndex; i >= leftIndex; i--) {
                                    if (conditions.get(i) == 1) {

                                        KLineEntity kLineEntity = visibleData.get(i - leftIndex);

                                        if (CollectionUtils.isNotEmpty(price1) && CollectionUtils.isNotEmpty(price2) && CollectionUtils.isNotEmpty(width) && CollectionUtils.isNotEmpty(empty)) {

                                            Double low;
                                            if (price1.get(i) != null) {
                                                if (price1.get(i) > 0) {
                                                    low = y2 - price1.get(i) * unitODY;
                                                } else {
                                                    low = (float) y2 + Math.abs(price1.get(i)) * unitODY;
                                                }
                                            } else {
                                                low = null;
                                            }

                                            Double high;
                                            if (price2.get(i) != null) {
                                                if (price2.get(i) > 0) {
                                                    high = y2 - price2.get(i) * unitODY;
                                                } else {
                                                    high = (float) y2 + Math.abs(price2.get(i)) * unitODY;
                                                }
                                            } else {
                                                high = null;
                                            }


                                            drawCandleBar(kLineEntity, low, high, width.get(i), empty.get(i), canvas);

                                        }

                                    }
                                }
                            }

                        } else if (indexConfig.getDrawType().equals("DRAWTEXT")) {
                            List<Double> conditions = (List<Double>) indexConfig.getParams().get("condition");
                            List<Double> price = (List<Double>) indexConfig.getParams().get("price");
                            List<String> texts = (List<String>) indexConfig.getParams().get("text");

                            int color;
                            if(indexConfig.getColor() != 0){
                                color = indexConfig.getColor();
                            }else {
                                if(TextUtils.isEmpty(indexConfig.getColorHex())){
                                    color = Color.BLACK;
                                }else {
                                    color = Color.parseColor(indexConfig.getColorHex());
                                }
                            }
                            setTextStyle(color,textSize);

                            // Bars with a null condition are skipped; text needs both a price and
                            // non-empty text.
                            if (CollectionUtils.isNotEmpty(conditions)) {
                                for (int i = rightIndex; i >= leftIndex; i--) {
                                    if(conditions.get(i) == null){
                                        continue;
                                    }
                                    if (conditions.get(i) == 1) {
                                        KLineEntity entity = visibleData.get(i - leftIndex);
                                        if (CollectionUtils.isNotEmpty(price) && CollectionUtils.isNotEmpty(texts)) {

                                            Double y;
                                            if (price.get(i) != null) {
                                                if (price.get(i) > 0) {
                                                    y = y2 - price.get(i) * unitODY;
                                                } else {
                                                    y = (float) y2 + Math.abs(price.get(i)) * unitODY;
                                                }
                                            } else {
                                                y = null;
                                            }

                                            String text = texts.get(i);
                                            if(!TextUtils.isEmpty(text) && y != null){
                                                drawTextAtPoint(entity, y.floatValue(), text, canvas);
                                            }

                                        }

                                    }
                                }
                            }

                        } else if (indexConfig.getDrawType().equals("POLYLINE")) {
                            List<Double> conditions = (List<Double>) indexConfig.getParams().get("condition");
                            List<Double> price = (List<Double>) indexConfig.getParams().get("price");

                            applyLineStyle(indexConfig);
                            path.reset();

                            // Builds one path over runs of bars with condition 1, newest first,
                            // and a bar without the condition ends the run. Within a run a segment
                            // is drawn only when the value equals the previous one, or when no
                            // previous value is held; a changed value starts a new subpath, so
                            // only flat stretches are joined.
                            if (CollectionUtils.isNotEmpty(conditions)) {
                                boolean isStart = true;
                                Double lastPointerData = Double.MIN_VALUE;
                                for (int i = rightIndex; i >= leftIndex; i--) {

                                    if (conditions.get(i) == 1) {

                                        Double currentData = null;
                                        if(Objects.requireNonNull(price).get(i)  != null){
                                            currentData = price.get(i);
                                        }

                                        float x = (float) (visibleData.get(i - leftIndex).getStartX() + candleWidth / 2);

                                        Float y = null;
                                        if(currentData != null){
                                            if(currentData > 0){
                                                y = (float) (y2 - currentData * unitODY);
                                            }else {
                                                y = (float) ((float) y2 + Math.abs(currentData) * unitODY);
                                            }
                                        }

                                        if(isStart){
                                            if(y != null){
                                                path.moveTo(x,y);
                                            }
                                            isStart = false;
                                        }else {
                                            if(y != null){
                                                if(lastPointerData.equals(currentData) || lastPointerData == Double.MIN_VALUE){
                                                    path.lineTo(x,y);
                                                }else {
                                                    path.moveTo(x,y);
                                                }
                                            }
                                        }

                                        if(currentData != null){
                                            lastPointerData = currentData;
                                        }

                                    } else {
                                        lastPointerData = Double.MIN_VALUE;
                                        isStart = true;
                                    }
                                }
                            }
                            // Strokes the whole path built above with the formula's paint.
                            drawPathStroke(canvas,indexPaint);
                        }else if(indexConfig.getDrawType().equals("DRAWICON")){

                            List<Double> conditions = (List<Double>) indexConfig.getParams().get("condition");
                            List<Double> price = (List<Double>) indexConfig.getParams().get("price");
                            List<Double> type = (List<Double>) indexConfig.getParams().get("type");

                            // Icons need condition 1 and both price and type series.
                            for (int i = rightIndex; i >= leftIndex; i--) {
                                if(!CollectionUtils.isNotEmpty(conditions)){
                                    continue;
                                }
                                if(conditions.get(i) == null){
                                    continue;
                                }
                                if (conditions.get(i) != 1) {
                                   continue;
                                }
                                KLineEntity entity = visibleData.get(i - leftIndex);
                                if(!CollectionUtils.isNotEmpty(price) || !CollectionUtils.isNotEmpty(type)){
                                    continue;
                                }

                                double y;
                                if (price.get(i) > 0) {
                                    y = y2 - price.get(i) * unitODY;
                                } else {
                                    y = (float) y2 + Math.abs(price.get(i)) * unitODY;
                                }
                                drawIconAtPoint(entity, (float) y, type.get(i), canvas);
                            }
                        }
                    }
                }
                // Counts every config, named or not, hidden or not.
                index++;
            }
        }
    }

    /**
     * First load only: the call is ignored when data is empty or allData already holds bars
     * (setEntries replaces data). The window starts at the newest bars, and with fewer bars than
     * visibleCount startIndex goes negative, so the copy starts at index 0. Example: 30 bars and a
     * 49-bar window give -19.
     */
    public void setInitialData(List<KLineEntity> data) {
        if (data == null || data.isEmpty() || allData == null || allData.size() != 0) {
            return;
        }

        allData.addAll(data);
        startIndex = allData.size() - visibleCount;
        dataChanged = true;

        // Custom upper types only resolve their title here; 2000 runs the volume-based
        // calculation.
        if(mainIndexType != 2000){
            //处理自定义主指标
            if(CollectionUtils.isNotEmpty(mainIndexInfos)){
                if(activeIndex != -1){
                    mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                }else {
                    activeIndex = indexOfIndexInfo(mainIndexInfos,mainIndexType);
                    if(activeIndex != -1){
                        mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                    }
                }
            }
        }else {
            IndexCalculator.calculateVolume(allData, contentLeft,contentTop,contentRight,contentBottom,false);
        }

        //获取子指标
        switch (subIndexType){
            // Built-in lower types compute their values over all bars; custom types only resolve
            // their title.
            case 1000:
                subIndexTitle = "成交量";
                IndexCalculator.calculateVolume(allData, contentLeft,contentTop,contentRight,contentBottom,false);
                break;
            case 1001:
                subIndexTitle = "MACD";
                IndexCalculator.calculateMacd(allData,false);
                break;
            case 1002:
                subIndexTitle = "WR";
                IndexCalculator.calculateWr(allData,false);
                break;
            case 1003:
                subIndexTitle = "KDJ";
                IndexCalculator.calculateKdj(allData,false);
                break;
            case 1004:
                subIndexTitle = "PSY";
                IndexCalculator.calculatePsy(allData,false);
                break;
            default:
                //处理自定义副指标
                if(CollectionUtils.isNotEmpty(customIndexInfos)){
                    if(activeSubIndex != -1){
                        subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                    }else {
                        activeSubIndex = indexOfIndexInfo(customIndexInfos,subIndexType);
                        if(activeSubIndex != -1){
                            subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                        }
                    }

                }

                break;

        }

        // Builds visibleData and triggers the first draw.
        refreshVisibleEntries();
    }

    /**
     * Replaces the data through setEntries and jumps to the newest bars.
     */
    public void updateData(List<KLineEntity> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        setEntries(data, false);
    }

    /**
     * Draws candles, or a close-price polyline in fullDataMode, plus the per-bar volume or MACD
     * bars of the lower panel, then the first and last visible dates.
     */
    private void drawCandles(Canvas canvas) {
        int count = visibleData.size();
        // Full mode needs 4 floats per neighbouring pair, so 50 bars give 196 floats; Math.max
        // leaves room for at least one pair.
        lineBuffer = fullDataMode ? new float[Math.max((count - 1) * 2, 2) * 2] : null;
        int lineIndex = 0;

        // Up to 150 visible bars, outlined candles get a 1dp stroke; with more, the stroke width
        // stays at its current value, which is reset to 0 after the loop.
        if (visibleData.size() < 151)
            fillPaint.setStrokeWidth(candleInset);

        // Starting at 1, and drawing entry 0 when i is 1, puts each bar on screen once; a single
        // bar runs the loop only with i 0.
        for (int i = count > 1 ? 1 : 0; i < count; i++) {
            KLineEntity previous = visibleData.get(i == 0 ? 0 : i - 1);
            KLineEntity current = visibleData.get(i);

            if (!fullDataMode) {
                if (i == 1) {
                    drawCandle(previous, canvas);
                    if (subIndexType == 1000) {
                        drawVolumeBar(previous, canvas);
                    } else if (subIndexType == 1001) {
                        drawCandle2(previous, canvas);
                    }
                }
                drawCandle(current, canvas);
            } else if (lineBuffer != null) {
                // Close y uses the same mapping as the candle bodies.
                float previousY = (float) (chartTop2 + (maxPrice - previous.getClosePrice()) * priceScale);
                float currentY = (float) (chartTop2 + (maxPrice - current.getClosePrice()) * priceScale);
                lineBuffer[lineIndex++] = (float) previous.getCenterX();
                lineBuffer[lineIndex++] = previousY;
                lineBuffer[lineIndex++] = (float) current.getCenterX();
                lineBuffer[lineIndex++] = currentY;
            }

            if (subIndexType == 1000) {
                drawVolumeBar(current, canvas);
            } else if (subIndexType == 1001) {
                drawCandle2(current, canvas);
            }
        }

        // 全量模式下绘制折线
        fillPaint.setStrokeWidth(0);
        // Only full mode fills the buffer, so this draws the close line and nothing otherwise.
        if (lineIndex > 0) {
            setPaintColorSize(difLineColor, 0);
            canvas.drawLines(lineBuffer, 0, lineBuffer.length, linePaint);
        }

        //画充满全部x轴的时间坐标显示
        if (visibleData != null && visibleData.size() > 0) {
            // Dates of the first and last visible bars go just below the price panel, one
            // left-aligned and one right-aligned.
            setTextStyleDp(dateColor, dateTextSize);
            textPaint.setFakeBoldText(false);
            KLineEntity firstEntity = visibleData.get(0);
            if (firstEntity != null) {
                Long date = firstEntity.getDateMillis();
                if (date != null) {
                    String dateStr = formatDate(date);
                    textPaint.getTextBounds(dateStr, 0, dateStr.length(), textBounds);
                    canvas.drawText(dateStr, chartLeft,
                            baseY + textBounds.height() + dateBaselineOffset, textPaint);
                }
            }

            KLineEntity lastEntity = visibleData.get(visibleData.size() - 1);
            if (lastEntity != null) {
                Long date = lastEntity.getDateMillis();
                if (date != null) {
                    String dateStr = formatDate(date);
                    textPaint.getTextBounds(dateStr, 0, dateStr.length(), textBounds);
                    canvas.drawText(
                            dateStr,
                            chartRight - textBounds.width() - candleInset,
                            baseY + textBounds.height() + dateBaselineOffset,
                            textPaint
                    );
                }
            }
        }
    }

    /**
     * Zooms by a fixed step: 10 bars while fewer than 60 are visible, otherwise 3.5, which
     * updateStep rounds to 4. The window is then clamped into the data, and older bars may be
     * requested.
     */
    private void scaleCandles(float scaleFactor) {
        if (visibleCount < 60) {
            updateStep(scaleFactor, 10);
        } else {
            updateStep(scaleFactor, 3.5);
        }
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (allData != null) {
            int dataSize = allData.size();
            if (startIndex > dataSize - visibleCount) {
                startIndex = dataSize - visibleCount;
            }
        }
        checkLoadMore();
        refreshVisibleEntries();
    }

    /**
     * Toggles the four MA lines in drawMaLines and their labels in drawMaLegend.
     */
    public void setDrawFlags(boolean show1, boolean show2, boolean show3, boolean show4) {
        showLine1 = show1;
        showLine2 = show2;
        showLine3 = show3;
        showLine4 = show4;
    }

    /**
     * Each call adds a sixth of the zoom range to pendingScroll and removes that growing total
     * from the window, moving startIndex forward by the same amount to keep the right edge.
     * Example: max 49 and min 23 give 4 per call, so successive calls shrink by 4, 8, 12. Reaching
     * minCount anchors at the newest bar and resets the step.
     */
    public void zoomIn() {
        if (visibleCount == minCount) {
            pendingScroll = 0;
            return;
        }

        fullDataMode = false;
        pendingScroll += (maxVisibleCount - minCount) / 6;
        visibleCount -= pendingScroll;

        if (visibleCount <= minCount) {
            visibleCount = minCount;
            startIndex = allData.size() - visibleCount;
            pendingScroll = 0;
        } else {
            startIndex += pendingScroll;
        }
        refreshVisibleEntries();
        checkLoadMore();
    }

    /**
     * Zoom out by one step, the reverse of zoomIn: the window grows by a sixth of the zoom range
     * up to maxVisibleCount (or all bars when there are fewer), keeping its right edge. The
     * oldest bar may come into view, so more history may be due.
     */
    public void zoomOut() {
        // Nothing to zoom without data.
        if (allData == null || allData.isEmpty()) {
            return;
        }
        int max = Math.min(maxVisibleCount, allData.size());
        if (visibleCount >= max) {
            pendingScroll = 0;
            return;
        }
        // Example: 30 bars visible from index 100 (end 130) with a step of 4 become 34 bars from
        // index 96.
        int end = startIndex + visibleCount;
        int step = Math.max(1, (maxVisibleCount - minCount) / 6);
        visibleCount = Math.min(max, visibleCount + step);
        startIndex = Math.max(0, end - visibleCount);
        pendingScroll = 0;
        refreshVisibleEntries();
        onZoomOut();
    }

    /** True when there are more bars than the window shows, so the chart can move. */
    public boolean canScroll() {
        return allData != null && allData.size() > visibleCount;
    }

    public boolean canScrollRight() {
        // True while the window ends before the end of allData.
        int remaining = allData.size() - startIndex - visibleCount;
        return remaining > 0;
    }

    /**
     * Copies at most the last 30 bars, appends entity and hands the list to the worker.
     * handleMessage's MSG_LAST_ITEM_CHANGED branch reads this list's last element as the live bar.
     * A null entity or list does nothing.
     */
    public void setSelectedEntity(KLineEntity entity) {
        if(entity == null || mainDataList == null || allData == null){
            return;
        }
        mainDataList.clear();
        int size;
        if(allData.size() >= 30){
            size = allData.size() - 30 ;
        }else {
            size = 0;
        }
        mainDataList.addAll(allData.subList(size,allData.size()));
        mainDataList.add(entity);
        if(dataListener != null){
            dataListener.onDataSelected(mainDataList);
        }
    }
    public static final int CROSS_HAIR_FOLLOW_TOUCH = 2;
    private Paint gridPaint;
    private int deaLineColor;
    private int flingOffset;
    /**
     * y of the max-price label, set to chartTop2 in every frame.
     */
    private double maxPriceMarkerY;
    private double rangeHigh;
    private int textColor;
    private double rangeLow;
    private int titleTextSize;
    private int minFlingVelocity;
    private float[] candlePoints;
    private float[] indexPoints;                                      // 显示的副图指标位置

    public interface LoadMoreListener {
        void onLoadMore();
    }

    // 绘制最高价、最低价标注
    private void drawPriceMarkers(Canvas canvas) {
        // Draws the high and low labels: a rounded box with a small arrow pointing at the marked
        // bar's centre. The box goes right of the bar when text width plus 8dp fits before the
        // last grid line, otherwise left.
        Rect bounds = new Rect();
        String text = formatDecimal(maxPrice, 2);
        setTextStyleDp(leftMargin, maxLabelTextSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        RectF rect;
        float textX;
        if (markerX + bounds.width() + eightDp < xPositions.get(xPositions.size() - 1)) {
            rect = new RectF((float) (markerX + arrowHalfHeight), (float) maxPriceMarkerY - markerHalfHeight,
                    (float) (markerX + bounds.width() + eightDp), (float) maxPriceMarkerY + markerHalfHeight);
            path.reset();
            path.moveTo((float) markerX, (float) maxPriceMarkerY);
            path.lineTo((float) (markerX + arrowLength), (float) maxPriceMarkerY - arrowHalfHeight);
            path.lineTo((float) (markerX + arrowLength), (float) maxPriceMarkerY + arrowHalfHeight);
            path.close();
            textX = (float) (markerX + fiveDp);
        } else {
            rect = new RectF((float) (markerX - arrowHalfHeight), (float) maxPriceMarkerY - markerHalfHeight,
                    (float) (markerX - bounds.width() - eightDp), (float) maxPriceMarkerY + markerHalfHeight);
            path.reset();
            path.moveTo((float) markerX, (float) maxPriceMarkerY);
            path.lineTo((float) (markerX - arrowLength), (float) maxPriceMarkerY - arrowHalfHeight);
            path.lineTo((float) (markerX - arrowLength), (float) maxPriceMarkerY + arrowHalfHeight);
            path.close();
            textX = (float) (markerX - fiveDp) - bounds.width();
        }
        // 绘制最高价标注背景
        linePaint.setColor(leftAxisColor);
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, 4.0F, 4.0F, linePaint);
        canvas.drawPath(path, linePaint);
        setTextStyleDp(leftMargin, maxLabelTextSize);
        // A baseline at marker y plus half the text height centres the digits on the arrow tip.
        canvas.drawText(text, textX, (float) maxPriceMarkerY + bounds.height() / 2.0F, textPaint);

        Rect bounds2 = new Rect();
        String text2 = formatDecimal(minPrice, 2);
        setTextStyleDp(markerColor, markerTextSize);
        textPaint.getTextBounds(text2, 0, text2.length(), bounds2);
        RectF rect2;
        float textX2;
        // The low label follows the same placement rule at minPriceX and minYCoord.
        if (minPriceX + bounds2.width() + eightDp < xPositions.get(xPositions.size() - 1)) {
            rect2 = new RectF((float) (minPriceX + arrowHalfHeight), (float) minYCoord - markerHalfHeight,
                    (float) (minPriceX + bounds2.width() + eightDp), (float) minYCoord + markerHalfHeight);
            path.reset();
            path.moveTo((float) minPriceX, (float) minYCoord);
            path.lineTo((float) (minPriceX + arrowLength), (float) minYCoord - arrowHalfHeight);
            path.lineTo((float) (minPriceX + arrowLength), (float) minYCoord + arrowHalfHeight);
            path.close();
            textX2 = (float) (minPriceX + fiveDp);
        } else {
            rect2 = new RectF((float) (minPriceX - arrowHalfHeight), (float) minYCoord - markerHalfHeight,
                    (float) (minPriceX - bounds2.width() - eightDp), (float) minYCoord + markerHalfHeight);
            path.reset();
            path.moveTo((float) minPriceX, (float) minYCoord);
            path.lineTo((float) (minPriceX - arrowLength), (float) minYCoord - arrowHalfHeight);
            path.lineTo((float) (minPriceX - arrowLength), (float) minYCoord + arrowHalfHeight);
            path.close();
            textX2 = (float) (minPriceX - fiveDp) - bounds2.width();
        }
        linePaint.setColor(minLabelColor);
        canvas.drawRoundRect(rect2, 4.0F, 4.0F, linePaint);
        canvas.drawPath(path, linePaint);
        setTextStyleDp(markerColor, markerTextSize);
        canvas.drawText(text2, textX2, (float) minYCoord + bounds2.height() / 2.0F, textPaint);
    }

    // 绘制主图价格刻度与副图数值刻度
    private void drawAxisLabels(@NonNull Canvas canvas) {
        // Writes price labels at the five grid rows and two value labels in the lower panel.
        // Example: an axis of 9.40 to 13.00 gives a step of 0.90 and inner labels of 12.10, 11.20
        // and 10.30.
        setTextStyleDp(upColor, axisTextSize);
        textPaint.getTextBounds(formatPrice(maxPrice2), 0, formatPrice(maxPrice2).length(), iconBounds);
        canvas.drawText(formatPrice(maxPrice2), xPositions.get(0) + arrowLength, yPositions.get(0) + iconBounds.height() + dateBaselineOffset, textPaint);
        setTextStyleDp(downColor, axisTextSize);
        textPaint.getTextBounds(formatPrice(lowerBound), 0, formatPrice(lowerBound).length(), iconBounds);
        canvas.drawText(formatPrice(lowerBound), xPositions.get(0) + arrowLength, baseY - dateBaselineOffset, textPaint);

        setTextStyleDp(axisLabelColor, axisTextSize);
        double step = (maxPrice2 - lowerBound) / 4.0;
        for (int i = 0; i < 3; i++) {
            canvas.drawText(formatPrice(maxPrice2 - (i + 1) * step), xPositions.get(0) + arrowLength, yPositions.get(i + 1) + iconBounds.height() + arrowLength, textPaint);
        }

        boolean hasNegative;
        // Lower panel labels: volume shows max and half max; MACD shows max and either its
        // negative minimum or half the max; other types show max and either a negative minimum or
        // the midpoint of the range.
        switch (subIndexType) {
            case 1000:
                topValueText = "" + formatVolume(maxVolume);
                bottomValueText = "" + formatVolume(maxVolume / 2.0);
                hasNegative = false;
                break;
            case 1001: {
                hasNegative = lastPriceOffset < 0.0;
                double bottomValue = hasNegative ? lastPriceOffset : maxIndexValue / 2.0;
                topValueText = "" + formatVolume(maxIndexValue);
                bottomValueText = "" + formatVolume(bottomValue);
                break;
            }
            default:
                hasNegative = minIndicatorLimit < 0.0;
                if (maxIndicatorValue != Double.MIN_VALUE) {
                    double bottomValue = hasNegative ? minIndicatorLimit : minIndicatorLimit + (maxIndicatorValue - minIndicatorLimit) / 2.0;
                    topValueText = "" + formatVolume(maxIndicatorValue);
                    bottomValueText = "" + formatVolume(bottomValue);
                } else {
                    topValueText = "";
                    bottomValueText = "";
                }
                break;
        }

        // Non-volume, non-MACD types draw nothing while the maximum still holds -2147483648 or
        // Double.MAX_VALUE.
        if (subIndexType != 1000 && subIndexType != 1001 && (maxIndicatorValue == -2.147483648E9 || maxIndicatorValue == Double.MAX_VALUE)) {
            return;
        }
        textPaint.getTextBounds(topValueText, 0, topValueText.length(), iconBounds);
        canvas.drawText(topValueText, xPositions.get(0), chartTop + iconBounds.height(), textPaint);
        // A negative bottom value sits at the panel bottom; otherwise it sits at the midline.
        if (hasNegative) {
            canvas.drawText(bottomValueText, xPositions.get(0), chartBottom, textPaint);
        } else {
            canvas.drawText(bottomValueText, xPositions.get(0), chartBottom - (chartBottom - chartTop) / 2.0F + iconBounds.height(), textPaint);
        }
    }

    /**
     * Zoom-out counterpart of zoomIn: flingOffset grows by a sixth of the zoom range each call,
     * and the window grows by that total while startIndex moves back to keep the right edge.
     * Reaching 302 bars switches to full mode anchored at the newest bar.
     */
    public void updateFling() {
        int oldCount = visibleCount;
        if (oldCount == 302) {
            flingOffset = 0;
            return;
        }
        flingOffset = (maxVisibleCount - minCount) / 6 + flingOffset;
        int offset = flingOffset;
        visibleCount = oldCount + offset;
        if (visibleCount >= 302) {
            visibleCount = 302;
            fullDataMode = true;
            flingOffset = 0;
            startIndex = allData.size() - visibleCount;
        } else {
            startIndex -= offset;
        }
        refreshVisibleEntries();
        checkLoadMore();
    }

    /**
     * Draws prepared horizontal and vertical grid arrays with gridPaint when their counts are
     * positive.
     */
    private void drawGrid(int rows, int columns, Canvas canvas) {
        setPaintColorSize(difLineColor, 0);
        if (rows > 0) {
            canvas.drawLines(horizontalGridPoints, 0, horizontalGridPoints.length, gridPaint);
        }
        setPaintColorSize(deaLineColor, 0);
        if (columns > 0) {
            canvas.drawLines(verticalGridPoints, 0, verticalGridPoints.length, gridPaint);
        }
    }

    /**
     * Prepends older bars and shifts startIndex by their count so the same bars stay on screen;
     * example: startIndex 10 and 100 new bars give 110. It re-arms loading, takes hasMore as
     * canLoadMore and passes the full list to the worker. The window is not rebuilt here.
     */
    public void addHistory(List<KLineEntity> data, boolean hasMore) {
        enableCrosshair = true;
        if (data != null && !data.isEmpty() && allData != null) {
            canLoadMore = hasMore;
            allData.addAll(0, data);
            startIndex += data.size();
            dataChanged = true;
            if (dataListener != null) {
                dataListener.onDataChanged(allData, mainIndexType);
            }
        }
    }

    // 绘制成交量柱
    private void drawVolumeBar(KLineEntity kLineEntity, Canvas canvas) {
        // getClose() greater than getOpen() draws a filled bar in downColor. Any other bar uses
        // upColor and is outlined when enableFling is set. The bar rises from chartBottom by
        // volume * valueScale.
        if (kLineEntity.getClose() > kLineEntity.getOpen()) {
            linePaint.setColor(downColor);
            linePaint.setStyle(Paint.Style.FILL);
        } else {
            linePaint.setColor(upColor);
            if (enableFling) {
                linePaint.setStyle(Paint.Style.STROKE);
            }
        }
        // Inset by half a dp on the left so neighbouring bars do not touch.
        float fX = (float) (kLineEntity.getX() + halfDp);
        float fY = (float) (chartBottom - kLineEntity.getVolume() * valueScale);
        float fW = (float) kLineEntity.getBarRight() - halfDp;
        float fH = chartBottom;
        canvas.drawRect(fX, fY, fW, fH, linePaint);
    }

    /**
     * Appends the current bar's date and the upper index name to labelBuilder; labelBuilder and
     * currentItem must be non-null. The bold span is added only on API 23 and up, and flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private void drawTitle() {
        setTextStyleDp(dateTextSize, titleTextSize);
        String text = formatDate(currentItem.getTime());
        textPaint.getTextBounds(text, 0, text.length(), clipRect);
        labelBuilder.append(text);
        int length = labelBuilder.length();
        if (Build.VERSION.SDK_INT >= 23) {
            labelBuilder.setSpan(new LabelTypefaceSpan(dpToPx((float) titleTextSize), 0, Typeface.create(textPaint.getTypeface(), Typeface.BOLD)),
                    0, length, 33);
        }
        labelBuilder.append("  ");
        switch (mainIndexType) {
            case 2002:
                labelBuilder.append("稳定态");
                break;
            case 2000:
                labelBuilder.append("MA");
                break;
            default:
                labelBuilder.append(mainIndexTitle);
                break;
        }
        labelBuilder.append("  ");
    }

    /**
     * True when the first visible bar is the oldest loaded one, and also when there is no data or
     * nothing is visible.
     */
    public boolean isAtStart() {
        if (allData == null) {
            return true;
        } else if (!CollectionUtils.isNotEmpty(visibleData)) {
            return true;
        } else if (allData.indexOf(visibleData.get(0)) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Like addHistory, but it judges canLoadMore itself: the first batch sets initialSize, and a
     * later batch smaller than it means the oldest bar was reached. Example: a first batch of 300
     * followed by 120 clears canLoadMore. dataChanged is not set.
     */
    public void prependHistory(List<KLineEntity> data) {
        enableCrosshair = true;
        if (data == null || data.isEmpty() || allData == null) {
            return;
        }
        if (initialSize == 0) {
            initialSize = data.size();
        }
        canLoadMore = data.size() >= initialSize;
        allData.addAll(0, data);
        startIndex += data.size();
        if (dataListener != null) {
            dataListener.onDataChanged(allData, mainIndexType);
        }
    }

    // 绘制十字光标及其数值标签
    private void drawCrosshair(Canvas canvas) {
        // Needs a tapped selection (isFullyLoaded) and no pending load request. Draws a vertical
        // line through the selected bar's centre across both panels, a horizontal line at the
        // mode's y, and a value label for that y.
        if (currentItem == null || !isFullyLoaded) {
            return;
        }
        if (!enableCrosshair) {
            return;
        }
        setPaintColorSize(crossHairColor, 0);
        canvas.drawLine((float) (currentItem.getX() + candleWidth / 2.0), yPositions.get(0), (float) (currentItem.getX() + candleWidth / 2.0), chartBottom, linePaint);

        double currentPrice;
        switch (crossHairMoveMode) {
            case 2:
                currentPrice = referencePrice;
                break;
            case 1:
                currentPrice = currentItem.getCloseY();
                break;
            default:
                currentPrice = currentItem.getHigh();
                break;
        }

        // The y is clamped into the chart; a y in the gap between the panels draws only the
        // vertical line.
        if (currentPrice < yPositions.get(0)) {
            currentPrice = yPositions.get(0);
        } else if (currentPrice > chartBottom) {
            currentPrice = chartBottom;
        } else if (currentPrice > baseY && currentPrice < chartTop) {
            // 位于主图与副图之间的空白区域时不绘制
            return;
        }

        setPaintColorSize(crossHairColor, 0);
        float floatY = (float) currentPrice;
        canvas.drawLine(xPositions.get(0), floatY, xPositions.get(xPositions.size() - 1), floatY, linePaint);
        String valueText;
        // Inverse of the value-to-pixel maps. In the lower panel the value falls linearly from its
        // maximum at chartTop; in the price panel it falls from maxPrice2 at the top line to
        // lowerBound at the bottom. Example: an axis of 9.40 to 13.00 over 640px at 320px down
        // gives 11.20.
        switch (subIndexType) {
            case 1000:
                if (currentPrice >= chartTop) {
                    valueText = formatPrice(maxVolume - maxVolume / (chartBottom - chartTop) * (currentPrice - chartTop));
                } else {
                    valueText = formatPrice(maxPrice2 - (maxPrice2 - lowerBound) / (yPositions.get(4) - yPositions.get(0)) * (currentPrice - yPositions.get(0)));
                }
                break;
            case 1001:
                if (currentPrice >= chartTop) {
                    // MACD spans max + |min|; subtracting |min| brings the result back to signed
                    // values.
                    double minVol = Math.abs(lastPriceOffset);
                    double maxVol = maxIndexValue + minVol;
                    valueText = formatPrice(maxVol - maxVol / (chartBottom - chartTop) * (currentPrice - chartTop) - minVol);
                } else {
                    valueText = formatPrice(maxPrice2 - (maxPrice2 - lowerBound) / (yPositions.get(4) - yPositions.get(0)) * (currentPrice - yPositions.get(0)));
                }
                break;
            default:
                if (currentPrice >= chartTop) {
                    double offset, range;
                    if (minIndicatorLimit >= 0.0) {
                        offset = -minIndicatorLimit;
                        range = maxIndicatorValue - minIndicatorLimit;
                    } else {
                        offset = Math.abs(minIndicatorLimit);
                        range = maxIndicatorValue + offset;
                    }
                    valueText = formatPrice(range - range / (chartBottom - chartTop) * (currentPrice - chartTop) - offset);
                } else {
                    valueText = formatPrice(maxPrice2 - (maxPrice2 - lowerBound) / (yPositions.get(4) - yPositions.get(0)) * (currentPrice - yPositions.get(0)));
                }
                break;
        }
        RectF rect;

        // When the line lies in the left quarter the label goes to the right edge, otherwise to
        // the left edge.
        if (currentItem.getX() + candleWidth / 2.0 <= xPositions.get(1)) {
            rect = new RectF(chartRight - labelBoxWidth, floatY - markerHalfHeight, chartRight - candleInset, markerHalfHeight + floatY);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(crossHairRightLabelColor);
            canvas.drawRoundRect(rect, 4.0F, 4.0F, linePaint);

            path.reset();
            path.moveTo(xPositions.get(xPositions.size() - 1), floatY);
            path.lineTo(chartRight - arrowWidth, floatY - arrowHalfHeight);
            path.lineTo(chartRight - arrowWidth, arrowHalfHeight + floatY);
            path.close();
            canvas.drawPath(path, linePaint);
            Rect bounds = new Rect();
            setTextStyleDp(crossHairRightLabelTextColor, crossHairRightLabelTextSize);
            textPaint.getTextBounds(valueText, 0, valueText.length(), bounds);
            canvas.drawText(valueText, chartRight - labelBoxWidth + (rect.width() - bounds.width()) / 2.0F,
                    floatY + markerHalfHeight - (rect.height() - bounds.height()) / 2.0F, textPaint);
        } else {
            rect = new RectF(chartLeft, floatY - markerHalfHeight, labelBoxWidth + chartLeft, markerHalfHeight + floatY);
            linePaint.setColor(crossHairRightLabelColor);
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, 4.0F, 4.0F, linePaint);
            path.reset();
            path.moveTo(xPositions.get(0), floatY);
            path.lineTo(chartLeft + arrowWidth, floatY - arrowHalfHeight);
            path.lineTo(chartLeft + arrowWidth, arrowHalfHeight + floatY);
            path.close();
            canvas.drawPath(path, linePaint);

            Rect bounds = new Rect();
            setTextStyleDp(crossHairRightLabelTextColor, crossHairRightLabelTextSize);
            textPaint.getTextBounds(valueText, 0, valueText.length(), bounds);
            canvas.drawText(valueText, chartLeft + (rect.width() - bounds.width()) / 2.0F,
                    floatY + markerHalfHeight - (rect.height() - bounds.height()) / 2.0F, textPaint);
        }
    }

    /**
     * Stores the four values into contentLeft, contentTop, contentRight and contentBottom in
     * argument order and forwards them to the worker. These fields are passed to IndexCalculator
     * and shown after "M" in the MA legend.
     */
    public void setViewport(int top, int right, int bottom, int left) {
        contentLeft = top;
        contentTop = right;
        contentRight = bottom;
        contentBottom = left;
        dataListener.setViewport(contentLeft, contentTop, contentRight, contentBottom);
    }

    /**
     * Loads a bar list, recomputes the indicator values and repositions the window: at the newest
     * bars or, with keepPosition, at the bar whose time brackets the old first visible bar. Empty
     * data or a missing list does nothing.
     */
    public void setEntries(List<KLineEntity> data, boolean keepPosition) {
        if (CollectionUtils.isEmpty(data)) return;
        if (visibleData == null || allData == null) return;

        // Time of the old first visible bar, used by keepPosition below.
        long oldStartTime = 0L;
        if (visibleData.size() > 0) {
            oldStartTime = visibleData.get(0).getTime();
        }
        dataChanged = true;

        // When allData is longer than the new list, its first size - data.size() bars are kept and
        // the new list is appended; otherwise everything is replaced. Example: with 500 stored and
        // 200 new, the first 300 are kept.
        if (CollectionUtils.isNotEmpty(allData) && allData.size() > data.size()) {
            allData = allData.subList(0, allData.size() - data.size());
        } else {
            allData.clear();
        }
        allData.addAll(data);

        IndexCalculator.calculateMa(allData, contentLeft, contentTop, contentRight, contentBottom, false);

        // Custom upper types only resolve their title; 2002 computes its line values.
        if (mainIndexType != 2002) {
            if (CollectionUtils.isNotEmpty(mainIndexInfos)) {
                if (activeIndex != -1) {
                    mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                } else {
                    activeIndex = indexOfIndexInfo(mainIndexInfos, mainIndexType);
                    if (activeIndex != -1)
                        mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                }
            }
        } else {
            IndexCalculator.calculateTrendMa(allData, 60, 120, 258, 369, 444, 555, false);
        }

        // Same per-type lower-panel handling as setDeputyImgType, without the volume calculation.
        switch (subIndexType) {
            case 1000:
                subIndexTitle = "成交量";
                break;
            case 1001:
                subIndexTitle = "MACD";
                IndexCalculator.calculateMacd(allData, false);
                break;
            case 1002:
                subIndexTitle = "WR";
                IndexCalculator.calculateWr(allData, false);
                break;
            case 1003:
                subIndexTitle = "KDJ";
                IndexCalculator.calculateKdj(allData, false);
                break;
            case 1004:
                subIndexTitle = "PSY";
                IndexCalculator.calculatePsy(allData, false);
                break;
            default:
                if (CollectionUtils.isNotEmpty(customIndexInfos)) {
                    if (activeSubIndex != -1) {
                        subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                    } else {
                        activeSubIndex = indexOfIndexInfo(customIndexInfos, subIndexType);
                        if (activeSubIndex != -1) {
                            subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                        }
                    }
                }
                break;
        }

        // Searches the half holding the old first time for the h where time(h) ≤ old < time(h+1);
        // startIndex stays -1 when none is found.
        if (keepPosition) {
            int midIndex = allData.size() / 2;
            startIndex = -1;
            if (allData.get(0).getTime() <= oldStartTime && allData.get(midIndex).getTime() > oldStartTime) {
                for (int h = 0; h < midIndex; h++) {
                    if (h + 1 < allData.size() && allData.get(h).getTime() <= oldStartTime && allData.get(h + 1).getTime() > oldStartTime) {
                        startIndex = h;
                        break;
                    }
                }
            } else if (allData.get(midIndex).getTime() <= oldStartTime
                    && allData.get(allData.size() - 1).getTime() >= oldStartTime) {
                for (int h = midIndex; h < allData.size(); h++) {
                    if (h + 1 < allData.size() && allData.get(h).getTime() <= oldStartTime && allData.get(h + 1).getTime() > oldStartTime) {
                        startIndex = h;
                        break;
                    }
                }
            }
            // Fewer bars than the window start at 0; a window running past the end, or a failed
            // search, anchors at the newest bars.
            if (allData.size() < visibleCount) {
                startIndex = 0;
            } else if (allData.size() - startIndex < visibleCount || startIndex == -1) {
                startIndex = allData.size() - visibleCount;
            }
        } else {
            if (allData.size() < visibleCount) {
                startIndex = 0;
            } else {
                startIndex = allData.size() - visibleCount;
            }
        }

        refreshVisibleEntries();
    }
    private int priceDataCount;
    private int ma5LineColor;
    private int ma10LineColor;
    private int ma30LineColor;
    private int ma60LineColor;
    private int maOtherLineColor;
    private int maOther1LineColor;
    private int timeLineColor;
    private float macdBaseY;
    private Drawable lookMoreDrawable;
    private int maxLabelColor;
    private int volumeTextColor;
    private int volumeMa5LineColor;
    private int kLineColor;
    private RectF maLabelRect = new RectF();
    private int dLineColor;
    private int jLineColor;
    private int ordinateTextColor;
    private List<IndexLegend> indexLegends;
    private int tickMarkLineColor;
    private int detailBgColor;
    private int volumeTextSize;
    private int maxLabelTextColor;
    private int minLabelTextColor;
    private int minLabelTextSize;
    private boolean fixedMaTextSize;
    private int ordinateTextSize;
    private int topMaTextSize;
    private int maLabelPadding;
    private List<UIIndexInfo> subIndexInfos;
    private int defaultWidth;
    private int defaultHeight;
    private int scrollOffset;
    private boolean crossHairShown;
    private boolean isScrolling;
    private List<Pointer> chartPoints;
    private boolean mainIndexOpen;
    private boolean subIndexOpen;
    private boolean previewLimited;

    /**
     * Reads the styleable attributes. Several defaults reuse values read just before, for example
     * ordinate text falling back to the abscissa text. Without an AttributeSet every field here
     * keeps its Java default of 0.
     */
    private void initAttributes(Context context, AttributeSet set) {
        if (set != null) {
            TypedArray array = context.obtainStyledAttributes(set, com.norvonix.sdk.kline.R.styleable.KLineView);
            tickMarkLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klTickMarkLineCol, -2697253);
            abscissaTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klAbscissaTextCol, -6574915);
            abscissaTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klAbscissaTextSize, 10);
            ordinateTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klOrdinateTextCol, abscissaTextColor);
            ordinateTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klOrdinateTextSize, abscissaTextSize);
            topMaTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klTopMaTextSize, 10);
            upColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceIncreaseCol, -43966);
            downColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceFallCol, -13911893);
            ma5LineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMa5LineCol, -22528);
            ma10LineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMa10LineCol, -14259969);
            ma30LineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMa30LineCol, -27392);
            ma60LineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMa60LineCol, -47711);
            maOtherLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMaOtherLineCol, -16711783);
            maOther1LineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMaOther1LineCol, -13210);
            maxLabelColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMaxLabelCol, -4143415);
            maxLabelTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMaxLabelTextCol, -16777216);
            maxLabelTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMaxLabelTextSize, 10);
            minLabelColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMinLabelCol, maxLabelColor);
            minLabelTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMinLabelTextCol, maxLabelTextColor);
            minLabelTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klPriceMinLabelTextSize, 10);
            volumeTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klVolumeTextCol, -13421773);
            volumeTextSize = array.getDimensionPixelSize(com.norvonix.sdk.kline.R.styleable.KLineView_klVolumeTextSize, dpToPx(10.0F));
            volumeMa5LineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klVolumeMa5LineCol, ma5LineColor);
            difLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klDifLineCol, ma10LineColor);
            deaLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klDeaLineCol, ma30LineColor);
            kLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klKLineCol, ma5LineColor);
            dLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klDLineCol, ma10LineColor);
            jLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klJLineCol, ma30LineColor);
            crossHairColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klCrossHairCol, -8221022);
            crossHairRightLabelColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klCrossHairRightLabelCol, -13528065);
            crossHairRightLabelTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klCrossHairRightLabelTextCol, -1);
            crossHairRightLabelTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klCrossHairRightLabelTextSize, 10);
            crossHairBottomLabelColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klCrossHairBottomLabelCol, maxLabelColor);
            crossHairBottomLabelTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klCrossHairBottomLabelTextCol, -1);
            crossHairBottomLabelTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klCrossHairBottomLabelTextSize, 8);
            detailFrameColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klDetailFrameCol, -4865840);
            detailTextColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klDetailTextCol, -8351842);
            detailTextSize = array.getInt(com.norvonix.sdk.kline.R.styleable.KLineView_klDetailTextSize, 10);
            detailBgColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klDetailBgCol, -419430401);
            fontAssetPath = array.getString(com.norvonix.sdk.kline.R.styleable.KLineView_klTypeface);
            timeLineColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klTimeLineCol, -13421773);
            borderColor = array.getColor(com.norvonix.sdk.kline.R.styleable.KLineView_klBorderCol, -13421773);
            lookMoreDrawable = array.getDrawable(com.norvonix.sdk.kline.R.styleable.KLineView_klLookMoreImg);
            // The TypedArray must be recycled once reading is done.
            array.recycle();
        }
    }

    /**
     * 绘制顶部的指标数值栏
     */
    private void drawMaLegend(Canvas canvas) {
        // Builds the one-line legend of upper-panel values for currentItem, draws its background
        // rect at chartTop, then draws the layout at the canvas origin.
        if (currentItem == null) {
            return;
        }
        SpannableStringBuilder labelBuilder = this.labelBuilder;
        // When the field is null a new builder is stored in it; appendLabel always writes to the
        // field.
        if (labelBuilder == null) {
            this.labelBuilder = new SpannableStringBuilder();
        } else {
            labelBuilder.clear();
        }
        KLineEntity lastItem = visibleData.get(visibleData.size() - 1);
        // If currentItem has the newest bar's date and time, switch to the newest object, which
        // may be a live update that replaced the old one.
        if (currentItem.getDate() == lastItem.getDate() && currentItem.getTime() == lastItem.getTime()) {
            currentItem = visibleData.get(visibleData.size() - 1);
        }
        int savedTextSize = this.topMaTextSize;
        // A fixed legend size applies only to this draw; the saved size is put back at the end.
        if (fixedMaTextSize) {
            this.topMaTextSize = 10;
        }
        int textWidth = (int) (chartRight - gridOffset);
        updateMaTextPaint();
        // For 2000, four MA values labelled with the content field numbers. MA1 keeps the paint's
        // own color, because appendLabel skips color 0.
        if (mainIndexType == 2000) {
            String ma1 = "M" + contentLeft + ":" + formatDecimal(Double.valueOf(currentItem.getMa1()), 2);
            String ma2 = "M" + contentTop + ":" + formatDecimal(Double.valueOf(currentItem.getMa2()), 2);
            String ma3 = "M" + contentRight + ":" + formatDecimal(Double.valueOf(currentItem.getMa3()), 2);
            String ma4 = "M" + contentBottom + ":" + formatDecimal(Double.valueOf(currentItem.getMa4()), 2);
            if (showLine1) {
                appendLabel(ma1, 0);
            }
            if (showLine2) {
                appendLabel(ma2, ma10LineColor);
            }
            if (showLine3) {
                appendLabel(ma3, ma30LineColor);
            }
            if (showLine4) {
                appendLabel(ma4, ma60LineColor);
            }
        } else if (mainIndexType == 2002) {
            // For 2002, six labels whose prefixes come from the ma_list string array, each in its
            // own color.
            for (int i = 0; i < 6; i++) {
                String value;
                int color;
                if (i == 0) {
                    value = formatDecimal(Double.valueOf(currentItem.getLine1Value()), 2);
                    color = ma5LineColor;
                } else if (i == 1) {
                    value = formatDecimal(Double.valueOf(currentItem.getLine2Value()), 2);
                    color = ma10LineColor;
                } else if (i == 2) {
                    value = formatDecimal(Double.valueOf(currentItem.getLine3Value()), 2);
                    color = ma30LineColor;
                } else if (i == 3) {
                    value = formatDecimal(Double.valueOf(currentItem.getLine4Value()), 2);
                    color = ma60LineColor;
                } else if (i == 4) {
                    value = formatDecimal(Double.valueOf(currentItem.getLine5Value()), 2);
                    color = maOtherLineColor;
                } else if (i == 5) {
                    value = formatDecimal(Double.valueOf(currentItem.getLine6Value()), 2);
                    color = maOther1LineColor;
                } else {
                    value = "";
                    color = 0;
                }
                appendLabel(indexLabels[i] + value, color);
            }
        } else if (CollectionUtils.isNotEmpty(indexLegends) && CollectionUtils.isNotEmpty(mainIndexInfos)) {
            // Falls back to the newest bar when currentItem is not in allData.
            int dataIndex = allData.indexOf(currentItem);
            if (-1 == dataIndex) {
                dataIndex = allData.size() - 1;
            }
            // 未开通时只显示最后20根之前的数值
            boolean showValues = true;
            // Preview limit: while the index is not open, values show only for bars older than the
            // last 20 visible. Example: with 50 visible the limit is position 30, so a bar at 10
            // shows its values and a bar at 40 does not.
            if (!mainIndexOpen && previewLimited) {
                if (visibleData.size() <= 20) {
                    showValues = false;
                } else {
                    int selectedIndex = visibleData.indexOf(currentItem);
                    int limitIndex = visibleData.indexOf(visibleData.get(visibleData.size() - 20));
                    showValues = selectedIndex != -1 && limitIndex > selectedIndex;
                }
            }
            if (showValues) {
                for (int i = 0; i < indexLegends.size(); i++) {
                    IndexLegend legend = indexLegends.get(i);
                    if (legend != null && !TextUtils.isEmpty(legend.getName())) {
                        int configIndex = legend.getIndex();
                        if (-1 != dataIndex) {
                            String value = "--";
                            // POLYLINE values come from the "price" data series and all others
                            // from the value list; a missing value shows "--".
                            if (CollectionUtils.isNotEmpty(indexConfigs) && indexConfigs.size() > configIndex) {
                                IndexConfig config = indexConfigs.get(configIndex);
                                if ("POLYLINE".equals(config.getType())) {
                                    List priceList = (List) config.getData().get("price");
                                    if (dataIndex < Objects.requireNonNull(priceList).size()
                                            && priceList.get(dataIndex) != null) {
                                        value = formatPrice(((Double) priceList.get(dataIndex)).doubleValue());
                                    }
                                } else if (CollectionUtils.isNotEmpty(config.getValues())
                                        && dataIndex < config.getValues().size() && config.getValues().get(dataIndex) != null) {
                                    value = formatPrice(config.getValues().get(dataIndex).doubleValue());
                                }
                            }
                            appendLabel(legend.getName() + ":" + value, legend.getColor());
                        }
                    }
                }
            }
        }
        // One line, ellipsized at chartRight minus 20dp.
        Layout layout = createTextLayout(this.labelBuilder, textWidth, 1.0F, 0.0F);
        RectF labelRect = maLabelRect;
        float left = this.chartLeft;
        labelRect.set(left, chartTop, clipRect.width() + left + maLabelPadding, chartTop + layout.getHeight());
        fillPaint.setColor(crossHairBottomLabelColor);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(maLabelRect, fillPaint);
        layout.draw(canvas);
        // Restores the size that a fixed legend size replaced.
        this.topMaTextSize = savedTextSize;
    }

    /**
     * First non-null info for which equals(target) holds, or null; callers pass an Integer type
     * id.
     */
    private UIIndexInfo findIndexInfo(List<UIIndexInfo> infoList, Object target) {
        if (CollectionUtils.isNotEmpty(infoList)) {
            for (int i = 0; i < infoList.size(); i++) {
                UIIndexInfo info = infoList.get(i);
                if (info != null && info.equals(target)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Strokes the shared path with paint after setting its text size to 0.
     */
    private void drawPathStroke(Canvas canvas, Paint paint) {
        paint.setTextSize(0);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * 释放工作线程
     */
    public void releaseWorker() {
        // Detaches the worker from the Handler, quits it and drops the reference; a second call
        // does nothing because the field is null.
        DataChangeListener worker = dataListener;
        if (worker != null) {
            worker.setHandler(null);
            dataListener.quit();
            dataListener = null;
        }
    }

    /**
     * 用指标价格数据更新最大值和最小值
     */
    private void updateExtremes(int start, int length, IndexConfig config) {
        // Widens maxValue and leftMarkerY with the config's "price" series over subList(start -
        // length, start). It records the series length in priceDataCount and returns when start
        // exceeds it; requireNonNull throws when the key is missing.
        List data = (List) config.getData().get("price");
        priceDataCount = Objects.requireNonNull(data).size();
        if (start > priceDataCount) return;
        List subList = data.subList(start - length, start);
        if (CollectionUtils.isNotEmpty(subList)) {
            Object[] bounds = findMinMax((Collection) subList, (Comparator) priceComparator);
            Double min = (Double) bounds[0];
            Double max = (Double) bounds[1];
            if (max != null) {
                // Only widens the existing bounds, never narrows them, so the caller must reset
                // maxValue and leftMarkerY before the first call.
                maxValue = maxValue > max ? maxValue : max;
            }
            if (min != null) {
                leftMarkerY = leftMarkerY < min ? leftMarkerY : min;
            }
        }
    }

    /**
     * Position of the first info for which equals(target) holds, or -1.
     */
    private int indexOfIndexInfo(List<UIIndexInfo> infoList, Object target) {
        if (CollectionUtils.isNotEmpty(infoList)) {
            for (int i = 0; i < infoList.size(); i++) {
                UIIndexInfo info = infoList.get(i);
                if (info != null && info.equals(target)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * MACD histogram bar for one entry, 1dp wide around its centre. It rises from macdBaseY by
     * change * macdScale in upColor, or drops by |change| * macdScale in downColor. Example:
     * change 0.5 at 100px per unit rises 50px.
     */
    private void drawCandle2(KLineEntity entry, Canvas canvas) {
        double change = entry.getChange();
        if (change > 0) {
            fillPaint.setColor(upColor);
            fillPaint.setStyle(Paint.Style.FILL);

            canvas.drawRect((float) (entry.getCenterX() - halfDp), (float) (macdBaseY - change * macdScale), (float) entry.getCenterX() + halfDp, macdBaseY, fillPaint);
        } else {
            fillPaint.setColor(downColor);
            fillPaint.setStyle(Paint.Style.FILL);

            canvas.drawRect((float) (entry.getCenterX() - halfDp), macdBaseY, (float) entry.getCenterX() + halfDp, (float) (macdBaseY + Math.abs(change) * macdScale), fillPaint);
        }
    }

    /**
     * Prepares indexPaint for one formula: color from the int color, else the parsed string, else
     * black. Any non-empty line style gives a dash of 3px on and 10px off. Width comes from the
     * config, or 0.5dp. Returns whether the int color was set.
     */
    private boolean applyLineStyle(IndexConfig config) {
        boolean hasStyle = config.getColor() != 0;
        if (hasStyle) {
            indexPaint.setColor(config.getColor());
        } else if (TextUtils.isEmpty(config.getColorString())) {
            indexPaint.setColor(Color.BLACK);
        } else {
            indexPaint.setColor(Color.parseColor(config.getColorString()));
        }
        if (!TextUtils.isEmpty(config.getLineStyle())) {
            DashPathEffect effects = new DashPathEffect(new float[]{3, 10}, 0);
            indexPaint.setPathEffect(effects);
        } else indexPaint.setPathEffect(null);
        if (config.getLineWidth() != 0) {
            indexPaint.setStrokeWidth(config.getLineWidth());
        } else indexPaint.setStrokeWidth(halfDp);
        return hasStyle;
    }

    /**
     * Draws the dif and dea arrays when their counts are positive.
     */
    private void drawDifDeaLines(int difLength, int deaLength, @NonNull Canvas canvas) {
        if (difLength > 0) {
            setPaintColorSize(difLineColor, 0);
            canvas.drawLines(difPoints, 0, difPoints.length, linePaint);
        }
        if (deaLength > 0) {
            setPaintColorSize(deaLineColor, 0);
            canvas.drawLines(deaPoints, 0, deaPoints.length, linePaint);
        }
    }

    /**
     * Draws the whole array, not only the first lines floats; lines > 0 only says that something
     * was written.
     */
    private void drawFloatLines(int lines, float[] aPoints, Canvas canvas, Paint paint) {
        if (lines > 0 && aPoints != null && aPoints.length > 0) {
            canvas.drawLines(aPoints, 0, aPoints.length, paint);
        }
    }

    /**
     * Sets currentItem from an x and notifies the listener. With crossHairShown it picks the
     * visible bar whose left-to-right span holds x, null if none, and an x past the last bar picks
     * the last. Otherwise the newest visible bar is chosen. visibleData must not be empty.
     */
    private void selectCandleAt(float point) {
        if (crossHairShown) {
            for (int i = 0; i < visibleData.size(); i++) {
                if (visibleData.get(i).getLeft() <= point && visibleData.get(i).getRight() >= point) {
                    currentItem = visibleData.get(i);
                    break;
                } else currentItem = null;
            }
            if (visibleData.get(visibleData.size() - 1).getRight() <= point)
                currentItem = visibleData.get(visibleData.size() - 1);
        } else currentItem = visibleData.get(visibleData.size() - 1);
        OnTouchItemClickListener listener = selectionListener;
        if (listener != null) listener.onSelect(currentItem);
    }

    /**
     * Accumulates scrollOffset. Moves of 1 to 2px add (10 * distance) mod 2, moves under 10px add
     * distance mod 2, and larger moves add distance / scale. Examples: 1.5 adds 1, 7 adds 1, and
     * 40 at scale 4 adds 10.
     */
    private void updateScrollOffset(float distance, double scale) {
        if (Math.abs(distance) > 1.0F && Math.abs(distance) < 2.0F) {
            scrollOffset += (int) (distance * 10.0F) % 2;
        } else if (Math.abs(distance) < 10.0F) {
            scrollOffset += (int) distance % 2;
        } else {
            scrollOffset = (int) (scrollOffset + (int) distance / scale);
        }
    }

    /**
     * A non-zero size is converted from sp; 0 sets the text size to 0.
     */
    private void setPaintColorSize(int color, int size) {
        linePaint.setColor(color);
        if (size != 0) {
            linePaint.setTextSize(spToPx((float) size));
        } else {
            linePaint.setTextSize(size);
        }
    }

    public boolean hasFewerThan(int max) {
        return visibleData.size() < max;
    }

    /**
     * 返回 [最小值, 最大值]
     */
    public static <T> T[] findMinMax(Collection<? extends T> elements, Comparator<? super T> comparator) {
        // One pass keeping the smallest and largest elements by comparator; ties keep the first
        // seen. Empty input gives {null, null}. The array is really an Object[], so callers read
        // it as Object[], as they all do here. Example: 3, 1, 2 gives {1, 3}.
        Iterator<? extends T> iterator = elements.iterator();
        T min, max;
        if (!iterator.hasNext()) {
            min = null;
            max = null;
        } else {
            min = iterator.next();
            max = min;
            while (iterator.hasNext()) {
                T t = iterator.next();
                if (comparator.compare(t, min) < 0) min = t;
                if (comparator.compare(t, max) > 0) max = t;
            }
        }
        Object[] result = new Object[]{min, max};
        return (T[]) result;
    }

    /**
     * Refills mainIndexInfos and subIndexInfos from infoList, and makes customIndexInfos the same
     * list object as subIndexInfos. A previous run is disposed first so two refills cannot
     * interleave.
     */
    public void setIndexData(List<UIIndexInfo> infoList, boolean refresh) {
        if (CollectionUtils.isEmpty(subIndexInfos)) {
            subIndexInfos = new ArrayList<>();
        } else subIndexInfos.clear();
        customIndexInfos = subIndexInfos;
        if (CollectionUtils.isEmpty(mainIndexInfos)) {
            mainIndexInfos = new ArrayList<>();
        } else mainIndexInfos.clear();
        if (indexSubscription != null)
            indexSubscription.dispose();
        // Subscribed and observed on the main thread; with refresh set, each item posts a redraw.
        indexSubscription = Observable.fromIterable(infoList)
                .map(new Function<UIIndexInfo, UIIndexInfo>() {
                    @Override
                    public UIIndexInfo apply(UIIndexInfo indexInfo) {
                        // Runs on the main thread and fills the lists and the open and title
                        // fields. The open flag and title change only for the entry
                        // whose touch id matches the current type.
                        boolean isMain = indexInfo.isMainIndex();
                        if (isMain) {
                            if (indexInfo.getTouchId() == mainIndexType) {
                                mainIndexOpen = indexInfo.getIsOpen() == 1;
                                mainIndexTitle = indexInfo.getIndexTitle();
                            }
                            mainIndexInfos.add(indexInfo);
                        } else {
                            if (indexInfo.getTouchId() == subIndexType) {
                                subIndexOpen = indexInfo.getIsOpen() == 1;
                                subIndexTitle = indexInfo.getIndexTitle();
                            }
                            subIndexInfos.add(indexInfo);
                        }
                        return indexInfo;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UIIndexInfo>() {
                    @Override
                    public void accept(UIIndexInfo indexInfo) {
                        if (refresh)
                            postInvalidate();
                    }
                });
    }

    /**
     * Appends text to labelBuilder, colored with a span when color is non-zero, followed by two
     * spaces.
     */
    private void appendLabel(String str, int color) {
        int start = labelBuilder.length();
        labelBuilder.append(str);
        if (color != 0)
            labelBuilder.setSpan(new ForegroundColorSpan(color), start, labelBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelBuilder.append("  ");
    }
    private int gridColor3;
    private int dColor;
    private int gridColor5;
    private int maxCount = 50;

    /**
     * Local high and low start as open and close. A falling bar (open > close) is filled in
     * downColor. Otherwise it uses upColor, outlined when enableFling is set, and the two are
     * swapped so high holds the larger. Prices map to y as chartTop2 + (maxPrice - p) *
     * priceScale.
     */
    private void drawCandle(KLineEntity entity, Canvas canvas) {
        double high = entity.getOpenPrice();
        double low = entity.getClosePrice();
        if (high > low) {
            this.fillPaint.setColor(downColor);
            this.fillPaint.setStyle(Paint.Style.FILL);
            setPaintColorSize(downColor, 0);
        } else {
            this.fillPaint.setColor(this.upColor);
            if (this.enableFling) {
                this.fillPaint.setStyle(Paint.Style.STROKE);
            } else {
                this.fillPaint.setStyle(Paint.Style.FILL);
            }
            setPaintColorSize(upColor, 0);
            double temp = high;
            high = low;
            low = temp;
        }
        float top = (float) (this.chartTop2 + ((this.maxPrice - high) * this.priceScale));
        float bottom = (float) (this.chartTop2 + ((this.maxPrice - low) * this.priceScale));
        // A flat bar gets 1px of height so it stays visible.
        if (top == bottom) {
            bottom++;
        }
        // The body is inset by 1dp on each side. Wicks run from the high to the body top and from
        // the body bottom to the low, using the linePaint color set above.
        canvas.drawRect(((float) entity.getLeft()) + ((float) this.candleInset), top, ((float) entity.getRight()) - ((float) this.candleInset), bottom, this.fillPaint);
        canvas.drawLine((float) entity.getCenter(), (float) (this.chartTop2 + ((this.maxPrice - entity.getHigh()) * this.priceScale)), (float) entity.getCenter(), top, this.linePaint);
        canvas.drawLine((float) entity.getCenter(), bottom, (float) entity.getCenter(), (float) (this.chartTop2 + ((this.maxPrice - entity.getLow()) * this.priceScale)), this.linePaint);
    }

    /**
     * Draws the lower-panel title box below the price panel and, beside it, the current bar's
     * lower-panel values.
     */
    private void drawLegend(Canvas canvas) {

        if (this.currentItem == null) {
            return;
        }
        this.setTextStyleDp(this.legendIndexStart, this.dateTextSize);
        Rect rect = new Rect();
        this.textPaint.getTextBounds(this.subIndexTitle, 0, this.subIndexTitle.length(), rect);

        int iconW = this.legendIcon == null?0:legendIcon.getIntrinsicWidth();
        // Box width: title plus 15dp plus the icon width; its top is 16dp below baseY.
        this.chartRect.set(this.chartLeft, this.baseY + (float) this.labelGapRight, this.chartLeft + (float) rect.width() + (float) this.fifteenDp + (float) iconW, this.baseY + (float) rect.height() + (float) this.gridOffset);
        this.fillPaint.setColor(this.borderColor);
        this.fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(this.chartRect, this.fillPaint);
        if (legendIcon != null) {
            int opTop = (int) ((chartRect.bottom - chartRect.top - (float) legendIcon.getIntrinsicHeight()) / 2.0F + chartRect.top);
            int opLeft = (int) (this.chartLeft + legendIconMargin + rect.width());
            legendIcon.setBounds(opLeft, opTop, opLeft + legendIcon.getIntrinsicWidth(), opTop + legendIcon.getIntrinsicHeight());
            legendIcon.draw(canvas);
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The baseline offset from the font metrics centres the text on the box's vertical middle.
        float offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLine = offsetY + chartRect.centerY();
        canvas.drawText(subIndexTitle, xPositions.get(0) + (float) this.fiveDp, baseLine, this.textPaint);
        if (this.legendText == null) {
            this.legendText = new SpannableStringBuilder();
        } else {
            this.legendText.clear();
        }
        this.setTextStyle(this.legendIndexStart, this.textSize);
        String labelText;
        switch (this.subIndexType) {
            case 1000:
                labelText = this.formatPrice(this.currentItem.getCurrentPrice());
                String ma5Label = "MA5:" + this.formatPrice(this.currentItem.getMa5());
                String ma10Label = "MA10:" + this.formatPrice(this.currentItem.getMa10());
                this.appendColoredText(labelText, this.legendColorPrimary);
                this.appendColoredText(ma5Label, this.difLineColor);
                this.appendColoredText(ma10Label, this.deaLineColor);
                break;
            case 1001:
                int colorMacd = this.currentItem.getMacd() > 0.0D ? upColor : (this.currentItem.getMacd() < 0.0D ? downColor : neutralColor);
                labelText = "MACD:" + this.formatPrice(this.currentItem.getMacd());
                String difLabel = "DIFF:" + this.formatPrice(this.currentItem.getDiff());
                String deaLabel = "DEA:" + this.formatPrice(this.currentItem.getDea());
                this.appendColoredText(labelText, colorMacd);
                this.appendColoredText(difLabel, this.difLineColor);
                this.appendColoredText(deaLabel, this.deaLineColor);
                break;
            case 1002:
                labelText = "WR1:" + this.formatPrice(this.currentItem.getWr1());
                String wr2Label = "WR2:" + this.formatPrice(this.currentItem.getWr2());
                this.appendColoredText(labelText, this.difLineColor);
                this.appendColoredText(wr2Label, this.deaLineColor);
                break;
            case 1003:
                labelText = "K:" + this.formatPrice(this.currentItem.getK());
                String dLabel = "D:" + this.formatPrice(this.currentItem.getD());
                String jLabel = "J:" + this.formatPrice(this.currentItem.getJ());
                this.appendColoredText(labelText, this.gridColor3);
                this.appendColoredText(dLabel, this.dColor);
                this.appendColoredText(jLabel, this.gridColor5);
                break;
            case 1004:
                labelText = "PSY:" + this.formatPrice(this.currentItem.getPsy());
                String psyMaLabel = "PSYMA:" + this.formatPrice(this.currentItem.getPsyma());
                this.appendColoredText(labelText, this.difLineColor);
                this.appendColoredText(psyMaLabel, this.deaLineColor);
                break;
            default:
                // While cycling, custom index values are only shown for items before the last 20 visible entries
                if (!this.deputyDisabled && this.cycleEnabled) {
                    if (this.visibleData.size() <= 20) {
                        break;
                    }
                    int visibleIndex = this.visibleData.indexOf(this.currentItem);
                    KLineEntity thresholdItem = this.visibleData.get(this.visibleData.size() - 20);
                    int thresholdIndex = this.visibleData.indexOf(thresholdItem);
                    if (!(-1 != visibleIndex && thresholdIndex > visibleIndex)) {
                        break;
                    }
                }
                if (CollectionUtils.isNotEmpty(this.indexLines) && CollectionUtils.isNotEmpty(this.customIndexInfos)) {
                    // Falls back to the newest bar when currentItem is not in allData.
                    int currentIndex = this.allData.indexOf(this.currentItem);
                    if (-1 == currentIndex) {
                        currentIndex = this.allData.size() - 1;
                    }

                    for (int i = 0; i < this.indexLines.size(); ++i) {
                        IndexDrawable item = this.indexLines.get(i);
                        if (item != null && !TextUtils.isEmpty(item.getName())) {
                            int pos = item.getIndex();
                            if (-1 != currentIndex) {
                                String value;
                                IndexConfig index;
                                // pos must be a valid position in indexDataList, as drawIndex
                                // assigns it; a missing value shows an empty string.
                                if (CollectionUtils.isNotEmpty(this.indexDataList)
                                        && CollectionUtils.isNotEmpty((index = this.indexDataList.get(pos)).getValues())
                                        && currentIndex < index.getValues().size() && index.getValues().get(currentIndex) != null) {
                                    value = this.formatPrice(index.getValues().get(currentIndex).doubleValue());
                                } else {
                                    value = "";
                                }

                                this.appendColoredText(item.getName() + ":" + value, item.getColor());
                            }
                        }
                    }
                }
                break;
        }

        canvas.save();
        // Values start 8dp right of the box, are centred vertically on it, and are kept to one
        // line ellipsized at chartRight.
        float minXWidth = xPositions.get(0) + chartRect.right + (float) this.eightDp;
        Layout tempLayout1 = createTextLayout(this.legendText, (int) (this.chartRight - minXWidth), 1.0F, 1.0F);
        canvas.translate(minXWidth, chartRect.centerY() - (float) (tempLayout1.getHeight() / 2));
        tempLayout1.draw(canvas);
        canvas.restore();

    }

    private static final int TYPE_MA = 2000;
    private static final int TYPE_EMA = 2002;
    private static final int TYPE_VOL = 1000;
    private static final int TYPE_MACD = 1001;
    private static final int TYPE_WR = 1002;
    private static final int TYPE_KDJ = 1003;
    private static final int TYPE_PSY = 1004;
    /** 副图零轴坐标（px） */
    private float zeroLineY;
    private float[] ma1Points;
    private float[] ma2Points;
    private float[] ma3Points;
    private float[] ma4Points;
    // 主图 EMA 线的点集合
    private List<Pointer> ema1Points = new ArrayList<>();
    private List<Pointer> ema2Points = new ArrayList<>();
    private List<Pointer> ema3Points = new ArrayList<>();
    private List<Pointer> ema4Points = new ArrayList<>();
    private List<Pointer> ema5Points = new ArrayList<>();

    private float[] rsi1Points;
    private float[] rsi2Points;

    private List<Pointer> ema6Points = new ArrayList<>();

    private float[] wr1Points;
    private float[] wr2Points;
    private float[] volMa1Points;
    private float[] volMa2Points;

    /**
     * Collects the line geometry of both panels in one pass over the visible bars, then draws it.
     */
    private void drawLines(Canvas canvas) {
        // 清空主图 EMA 线的点集合
        ema1Points.clear();
        ema2Points.clear();
        ema3Points.clear();
        ema4Points.clear();
        ema5Points.clear();
        ema6Points.clear();

        // Each of the n - 1 segments between neighbouring candles takes four floats; the arrays
        // below hold 4 × visibleDataSize = 8(n - 1) values. For 50 candles that is 98 × 4 = 392
        // floats. With 0 or 1 candles, Math.max keeps the length at 8.
        int visibleDataSize = 2 * (visibleData.size() - 1);

        // 每条线按线段存放端点坐标（起点x, 起点y, 终点x, 终点y）
        ma1Points = new float[Math.max(visibleDataSize, 2) * 4];
        ma2Points = new float[Math.max(visibleDataSize, 2) * 4];
        ma3Points = new float[Math.max(visibleDataSize, 2) * 4];
        ma4Points = new float[Math.max(visibleDataSize, 2) * 4];

        volMa1Points = new float[Math.max(visibleDataSize, 2) * 4];
        volMa2Points = new float[Math.max(visibleDataSize, 2) * 4];

        difPoints = new float[Math.max(visibleDataSize, 2) * 4];
        deaPoints = new float[Math.max(visibleDataSize, 2) * 4];
        rsi1Points = new float[Math.max(visibleDataSize, 2) * 4];
        rsi2Points = new float[Math.max(visibleDataSize, 2) * 4];

        kPoints = new float[Math.max(visibleDataSize, 2) * 4];
        dPoints = new float[Math.max(visibleDataSize, 2) * 4];
        jPoints = new float[Math.max(visibleDataSize, 2) * 4];

        wr1Points = new float[Math.max(visibleDataSize, 2) * 4];
        wr2Points = new float[Math.max(visibleDataSize, 2) * 4];

        int volMa1Index = 0;
        int volMa2Index = 0;

        int ma1Index = 0;
        int ma2Index = 0;
        int ma3Index = 0;
        int ma4Index = 0;
        int difIndex = 0;
        int deaIndex = 0;
        int rsi1Index = 0;
        int rsi2Index = 0;
        int kIndex = 0;
        int dIndex = 0;
        int jIndex = 0;
        int wr1Index = 0;
        int wr2Index = 0;

        double x;
        double y;

        // Each bar adds a segment from the previous bar's centre to its own for every active line.
        for (int i = 0; i < visibleData.size(); i++) {
            switch (mainIndexType) {
                case TYPE_EMA:
                    // EMA points are kept only for positive values. drawPointLine joins them into
                    // one path, so a missing value is bridged.
                    if (visibleData.get(i).getEma1() > 0.0) {
                        Pointer pointGroup = new Pointer();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma1()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema1Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma2() > 0.0) {
                        Pointer pointGroup = new Pointer();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma2()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema2Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma3() > 0.0) {
                        Pointer pointGroup = new Pointer();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma3()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema3Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma4() > 0.0) {
                        Pointer pointGroup = new Pointer();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma4()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema4Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma5() > 0.0) {
                        Pointer pointGroup = new Pointer();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma5()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema5Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma6() > 0.0) {
                        Pointer pointGroup = new Pointer();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma6()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema6Points.add(pointGroup);
                    }
                    break;
                case TYPE_MA:
                    // MA segments need isMaValid and positive values at both ends.
                    if (visibleData.get(i).isMaValid()) {
                        // 处理 MA1 线
                        if (i != 0 && visibleData.get(i).getMa1() > 0.0 &&
                                visibleData.get(i - 1).getMa1() > 0.0 && ma1Points != null) {
                            // 线段起点（前一根K线）
                            ma1Points[ma1Index++] = (float) (visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma1Points[ma1Index++] = (float) (chartTop2 + (this.maxPrice - visibleData.get(i - 1).getMa1()) * priceScale);

                            // 线段终点（当前K线）
                            ma1Points[ma1Index++] = (float) (visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma1Points[ma1Index++] = (float) (chartTop2 + (this.maxPrice - visibleData.get(i).getMa1()) * priceScale);
                        }

                        // 处理 MA2 线
                        if (i != 0 && visibleData.get(i).getMa2() > 0.0 &&
                                visibleData.get(i - 1).getMa2() > 0.0 && ma2Points != null) {
                            ma2Points[ma2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma2Points[ma2Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i - 1).getMa2()) * priceScale);
                            ma2Points[ma2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma2Points[ma2Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i).getMa2()) * priceScale);
                        }

                        // 处理 MA3 线
                        if (i != 0 && visibleData.get(i).getMa3() > 0.0 &&
                                visibleData.get(i - 1).getMa3() > 0.0 && ma3Points != null) {
                            ma3Points[ma3Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma3Points[ma3Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i - 1).getMa3()) * priceScale);
                            ma3Points[ma3Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma3Points[ma3Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i).getMa3()) * priceScale);
                        }

                        // 处理 MA4 线
                        if (i != 0 && visibleData.get(i).getMa4() > 0.0 &&
                                visibleData.get(i - 1).getMa4() > 0.0 && ma4Points != null) {
                            ma4Points[ma4Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma4Points[ma4Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i - 1).getMa4()) * priceScale);
                            ma4Points[ma4Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma4Points[ma4Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i).getMa4()) * priceScale);
                        }
                    }
                    break;
                default:
                    break;
            }

            switch (subIndexType) {
                case TYPE_MACD:
                    // 处理前一条数据到当前数据的线段，负值画在零轴下方
                    if (i != 0) {
                        if (difPoints != null) {
                            // 处理前一条DIF数据
                            if (visibleData.get(i - 1).getDif() >= 0.0) {
                                difPoints[difIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                difPoints[difIndex++] = (float)(zeroLineY - visibleData.get(i - 1).getDif() * macdScale);
                            } else {
                                difPoints[difIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                difPoints[difIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i - 1).getDif() * macdScale));
                            }

                            // 处理当前DIF数据
                            if (visibleData.get(i).getDif() >= 0.0) {
                                difPoints[difIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                difPoints[difIndex++] = (float)(zeroLineY - visibleData.get(i).getDif() * macdScale);
                            } else {
                                difPoints[difIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                difPoints[difIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i).getDif() * macdScale));
                            }
                        }

                        if (deaPoints != null) {
                            // 处理前一条DEA数据
                            if (visibleData.get(i - 1).getDea() >= 0.0) {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY - visibleData.get(i - 1).getDea() * macdScale);
                            } else {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i - 1).getDea() * macdScale));
                            }

                            // 处理当前DEA数据
                            if (visibleData.get(i).getDea() >= 0.0) {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY - visibleData.get(i).getDea() * macdScale);
                            } else {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i).getDea() * macdScale));
                            }
                        }
                    }
                    break;
                case TYPE_PSY:
                    // 处理前一条数据到当前数据的线段
                    if (i != 0) {
                        if (rsi1Points != null) {
                            rsi1Points[rsi1Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            // PSY is measured up from chartBottom and drawn for every neighbouring
                            // pair, zero values included.
                            rsi1Points[rsi1Index++] = (float)(chartBottom - visibleData.get(i - 1).getPsy() * subValueScale);

                            rsi1Points[rsi1Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            rsi1Points[rsi1Index++] = (float)(chartBottom - visibleData.get(i).getPsy() * subValueScale);
                        }

                        if (rsi2Points != null) {
                            rsi2Points[rsi2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            rsi2Points[rsi2Index++] = (float)(chartBottom - visibleData.get(i - 1).getPsyma() * subValueScale);

                            rsi2Points[rsi2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            rsi2Points[rsi2Index++] = (float)(chartBottom - visibleData.get(i).getPsyma() * subValueScale);
                        }
                    }
                    break;
                case TYPE_KDJ:
                    // 处理前一条数据到当前数据的线段
                    if (i != 0) {
                        if (kPoints != null) {
                            kPoints[kIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            kPoints[kIndex++] = (float)(chartBottom - visibleData.get(i - 1).getK() * subValueScale);

                            kPoints[kIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            kPoints[kIndex++] = (float)(chartBottom - visibleData.get(i).getK() * subValueScale);
                        }


                        if (dPoints != null) {
                            dPoints[dIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            dPoints[dIndex++] = (float)(chartBottom - visibleData.get(i - 1).getD() * subValueScale);

                            dPoints[dIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            dPoints[dIndex++] = (float)(chartBottom - visibleData.get(i).getD() * subValueScale);
                        }

                        if (jPoints != null) {
                            // J 值可能为负，以零轴为基准
                            jPoints[jIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            // J is measured from zeroLineY, set for KDJ in computeChartBounds,
                            // while K and D are measured up from chartBottom.
                            if (visibleData.get(i - 1).getJ() >= 0.0) {
                                jPoints[jIndex++] = (float)(zeroLineY - visibleData.get(i - 1).getJ() * subValueScale);
                            } else {
                                jPoints[jIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i - 1).getJ() * subValueScale));
                            }

                            jPoints[jIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            if (visibleData.get(i).getJ() >= 0.0) {
                                jPoints[jIndex++] = (float)(zeroLineY - visibleData.get(i).getJ() * subValueScale);
                            } else {
                                jPoints[jIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i).getJ() * subValueScale));
                            }
                        }
                    }
                    break;
                case TYPE_WR:
                    if (i != 0) {
                        // Both WR lines depend on WR1 being positive at both ends.
                        if (wr1Points != null && visibleData.get(i).getWr1() > 0.0) {
                            if (visibleData.get(i - 1).getWr1() > 0.0) {
                                wr1Points[wr1Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                wr1Points[wr1Index++] = (float)(chartBottom - visibleData.get(i - 1).getWr1() * subValueScale);

                                wr1Points[wr1Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                wr1Points[wr1Index++] = (float)(chartBottom - visibleData.get(i).getWr1() * subValueScale);
                            }
                        }

                        // 第二条线同样以第一条线的数值是否有效为条件
                        if (wr2Points != null && visibleData.get(i).getWr1() > 0.0) {
                            if (visibleData.get(i - 1).getWr1() > 0.0) {
                                wr2Points[wr2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                wr2Points[wr2Index++] = (float)(chartBottom - visibleData.get(i - 1).getWr2() * subValueScale);

                                wr2Points[wr2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                wr2Points[wr2Index++] = (float)(chartBottom - visibleData.get(i).getWr2() * subValueScale);
                            }
                        }
                    }
                    break;
                case TYPE_VOL:
                    // 处理前一条数据到当前数据的线段
                    if (i != 0 && visibleData.get(i).getVolMa1() > 0.0 &&
                            visibleData.get(i - 1).getVolMa1() > 0.0 && volMa1Points != null) {
                        volMa1Points[volMa1Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                        volMa1Points[volMa1Index++] = (float)(chartBottom - visibleData.get(i - 1).getVolMa1() * valueScale);

                        volMa1Points[volMa1Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                        volMa1Points[volMa1Index++] = (float)(chartBottom - visibleData.get(i).getVolMa1() * valueScale);
                    }

                    if (i != 0 && visibleData.get(i).getVolMa2() > 0.0 &&
                            visibleData.get(i - 1).getVolMa2() > 0.0 && volMa2Points != null) {
                        volMa2Points[volMa2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                        volMa2Points[volMa2Index++] = (float)(chartBottom - visibleData.get(i - 1).getVolMa2() * valueScale);

                        volMa2Points[volMa2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                        volMa2Points[volMa2Index++] = (float)(chartBottom - visibleData.get(i).getVolMa2() * valueScale);
                    }
                    break;
                default:
                    break;
            }
        }
        // Full mode hides the upper-panel lines along with the candles.
        if (!fullDataMode) {
            switch (mainIndexType) {
                case TYPE_EMA:
                    drawEmaLines(canvas);
                    break;
                case TYPE_MA:
                    drawMaLines(canvas, ma1Index, ma2Index, ma3Index, ma4Index);
            }
        }
        switch (subIndexType) {
            case TYPE_MACD:
                drawMacdLines(difIndex, deaIndex, canvas);
                break;
            case TYPE_PSY:
                drawRsiLines(rsi1Index, rsi2Index, canvas);
                break;
            case TYPE_KDJ:
                drawKdjLines(kIndex, dIndex, jIndex, canvas);
                break;
            case TYPE_WR:
                drawWrLines(wr1Index, wr2Index, canvas);
                break;
            case TYPE_VOL:
                drawVolMaLines(canvas, volMa1Index, volMa2Index);
                break;
            default:
                break;
        }
    }
    /**
     * Rounds to the nearest pixel using the font scale.
     */
    private int spToPx(float sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    /** 0 为填充，其余为描边 */
    private void setPaintStyle(int styleType) {
        if (styleType == 0) {
            if (indexPaint.getStyle() != Paint.Style.FILL) {
                indexPaint.setStyle(Paint.Style.FILL);
            }
        } else {
            if (indexPaint.getStyle() != Paint.Style.STROKE) {
                indexPaint.setStyle(Paint.Style.STROKE);
            }
        }
    }

    private float[] gridPoints6;

    private int abscissaCount = 50;
    private int baseMarkerWidth = 20;

    private int initFlag;
    private int pointCount;

    private boolean dataReverse;


    private double maxValue3;
    private double minValue3;
    private float[] aLinePoints;
    private float[] dLinePoints;
    private float[] gridPoints1;
    private float[] gridPoints7;
    private float[] gridPoints3;
    private float[] gridPoints4;
    private float[] gridPoints5;

    /**
     * Draws text at posX, centred on chartRect's vertical middle, and returns the text bounds.
     */
    private Rect drawCenteredText(String text, int color, int posX, Canvas canvas) {
        setTextStyle(color, textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        Rect textRect = new Rect();
        float offset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        float baseline = chartRect.centerY() + offset;
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        canvas.drawText(text, posX, baseline, textPaint);
        return textRect;
    }

    /**
     * Rounds half up from the exact binary value of d. Example: 2.675 is stored just below 2.675,
     * so it gives 2.67.
     */
    private String formatDecimal(Double d, int fraction_digit) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(fraction_digit, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Below 10^4, two decimals. Below 10^8, divided by 10^4 with the ten-thousands suffix. Above
     * that, divided by 10^8. Example: 123456 gives 12.35 plus the suffix.
     */
    private String formatVolume(double vol) {
        if (vol < 10000) {
            return formatDecimal(vol, 2);
        } else if (vol < 100000000) {
            return formatDecimal((vol / 10000), 2) + "万";
        } else {
            return formatDecimal((vol / 100000000), 2) + "亿";
        }
    }

    /**
     * Raw pixel size, unlike setTextStyleDp.
     */
    private void setTextStyle(int color, int size) {
        textPaint.setColor(color);
        textPaint.setTextSize(size);
    }

    /**
     * Parses upper-panel formula data. On the main thread it replaces indexConfigs and clears
     * their legend entries, and redraws only when a custom upper type is active. Null data
     * disposes the previous parse and leaves secondaryDisposable null.
     */
    public void loadSecondaryData(Object data, int initFlag) {
        if (secondaryDisposable != null && !secondaryDisposable.isDisposed()) {
            secondaryDisposable.dispose();
        }
        secondaryDisposable = parseIndexData(data, new Consumer<List<IndexConfig>>() {
            @Override
            public void accept(List<IndexConfig> indexConfigs) {
                if (CollectionUtils.isNotEmpty(indexDrawables)) {
                    indexDrawables.clear();
                }
                KLineView.this.indexConfigs = indexConfigs;
                if (mainIndexType != 2000) {
                    invalidate();
                }
            }
        });
    }

    /**
     * Caches the drawable for an icon type, and a repeated type returns at once. For a type not
     * listed, iconDrawable keeps its previous drawable.
     */
    private void setIconType(int type) {
        if (type == iconType) {
            return;
        }
        switch (type) {
            case 16:
                iconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_buy_icon);
                break;
            case 17:
                iconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sell_icon);
                break;
            case 4:
                iconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icon_four);
                break;
            case 5:
                iconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icon_five);
                break;
        }
        iconType = type;
    }

    /**
     * Draws two prepared line arrays when their counts are positive.
     */
    private void drawPrimaryGrid(int size1County, int size2County, Canvas canvas) {
        if (size1County > 0) {
            setPaintColorSize(difLineColor, 0);
            canvas.drawLines(this.gridPoints1, 0, this.gridPoints1.length, this.linePaint);
        }
        if (size2County > 0) {
            setPaintColorSize(deaLineColor, 0);
            canvas.drawLines(this.bottomPoints, 0, this.bottomPoints.length, this.linePaint);
        }
    }

    /**
     * Each of the four line groups is drawn when its flag is on and its count is positive.
     */
    private void drawLineGroups4(@NonNull Canvas canvas, int drawCount, int canvasCount2, int canvasCount3, int i) {
        if (showLine1) {
            setPaintColorSize(legendIndexStart, 0);
            if (drawCount > 0) {
                canvas.drawLines(this.cLinePoints, 0, this.cLinePoints.length, this.linePaint);
            }
        }

        if (showLine2) {
            setPaintColorSize(line2Color, 0);
            if (canvasCount2 > 0) {
                canvas.drawLines(this.aLinePoints, 0, this.aLinePoints.length, this.linePaint);
            }
        }


        if (showLine3) {
            setPaintColorSize(line3Color, 0);
            if (canvasCount3 > 0) {
                canvas.drawLines(this.bLinePoints, 0, this.bLinePoints.length, this.linePaint);
            }
        }

        if (showLine4) {
            setPaintColorSize(line4Color, 0);
            if (i > 0) {
                canvas.drawLines(this.dLinePoints, 0, this.dLinePoints.length, this.linePaint);
            }
        }

    }

    private void drawLineGroups3(int i, int i1, int i2, @NonNull Canvas canvas) {
        if (i > 0) {
            setPaintColorSize(gridColor3, 0);
            canvas.drawLines(this.gridPoints3, 0, this.gridPoints3.length, this.linePaint);
        }
        if (i1 > 0) {
            setPaintColorSize(dColor, 0);
            canvas.drawLines(this.gridPoints4, 0, this.gridPoints4.length, this.linePaint);

        }
        if (i2 > 0) {
            setPaintColorSize(gridColor5, 0);
            canvas.drawLines(this.gridPoints5, 0, this.gridPoints5.length, this.linePaint);
        }
    }

    private void drawLineGroups2(@NonNull Canvas canvas, int i, int i1) {
        if (i > 0) {
            setPaintColorSize(difLineColor, 0);
            canvas.drawLines(this.gridPoints6, 0, this.gridPoints6.length, this.linePaint);
        }
        if (i1 > 0) {
            setPaintColorSize(deaLineColor, 0);
            canvas.drawLines(this.gridPoints7, 0, this.gridPoints7.length, this.linePaint);
        }
    }

    /**
     * A single-line layout ellipsized at width. Before API 23 it uses BoringLayout, building
     * metrics from the font when the text is not boring; the spacing arguments matter only on that
     * path.
     */
    private Layout createTextLayout(CharSequence data, int width, float spacingmult, float spacingadd) {
        if (Build.VERSION.SDK_INT < 23) {
            BoringLayout.Metrics metrics = BoringLayout.isBoring(data, textPaint);
            if (metrics == null) {
                metrics = new BoringLayout.Metrics();
                Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
                metrics.width = width;
                metrics.bottom = metricsInt.bottom;
                metrics.ascent = metricsInt.ascent;
                metrics.descent = metricsInt.descent;
                metrics.leading = metricsInt.leading;
                metrics.top = metricsInt.top;
            }
            return BoringLayout.make(data, textPaint, width, Layout.Alignment.ALIGN_NORMAL, spacingmult, spacingadd, metrics, true, TextUtils.TruncateAt.END, width);
        } else {
            return StaticLayout.Builder.obtain(data, 0, data.length(), textPaint, width)
                    .setEllipsizedWidth(width)
                    .setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END).build();
        }

    }

    /**
     * appendLabel's counterpart for legendText: a colored span when color is non-zero, then two
     * spaces.
     */
    private void appendColoredText(String t, int color) {
        int index = legendText.length();
        legendText.append(t);
        if (color != 0) {
            legendText.setSpan(new ForegroundColorSpan(color), index, legendText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        legendText.append("  ");
    }

    /**
     * Draws text at the entry's label x, vertically centred on posY.
     */
    private void drawTextAtPoint(KLineEntity data, float posY, String dataText, Canvas canvas) {
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        float offset = (textMetrics.bottom - textMetrics.top) / 2 - textMetrics.bottom;
        Rect textRect = new Rect();
        textPaint.getTextBounds(dataText, 0, dataText.length(), textRect);
        canvas.drawText(dataText, (float) data.getLabelX(), posY + offset, textPaint);
    }

    /**
     * Draws a date at x = width, below the top padding by labelRect's height plus 2dp, and returns
     * its bounds.
     */
    private Rect drawTextAtBaseline(String dateText, int color, int width, Canvas canvas) {
        setTextStyleDp(color, dateTextSize);
        Rect rect = new Rect();
        textPaint.getTextBounds(dateText, 0, dateText.length(), rect);
        canvas.drawText(dateText, width, baseY3 + labelRect.height() + dateBaselineOffset, textPaint);
        return rect;
    }

    /**
     * Two texts after the legend box on chartRect's centre line; the second starts after the
     * first's width plus 16dp.
     */
    private void drawTwoTexts(String text1, String text2, int color1, int color2, int size1, int size2, Canvas canvas) {
        setTextStyleDp(color1, size1);
        Rect textRect1 = new Rect();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float offset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        float baseline = chartRect.centerY() + offset;
        textPaint.getTextBounds(text1, 0, text1.length(), textRect1);
        canvas.drawText(text1, xPositions.get(0).floatValue() + chartRect.right + eightDp, baseline, textPaint);
        Rect textRect2 = new Rect();
        setTextStyleDp(color2, size2);
        textPaint.getTextBounds(text2, 0, text2.length(), textRect2);
        canvas.drawText(text2, xPositions.get(0).floatValue() + chartRect.right + textRect1.width() + labelGapRight, baseline, textPaint);
    }

    private void drawThreeTexts(String text1, String text2, String text3, int color1, int color2, int color3, int size1, int size2, int size3, Canvas canvas) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float offset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        float baseline = chartRect.centerY() + offset;
        Rect textRect1 = new Rect();
        setTextStyleDp(color1, size1);
        textPaint.getTextBounds(text1, 0, text1.length(), textRect1);
        canvas.drawText(text1, xPositions.get(0).floatValue() + chartRect.right + eightDp, baseline, textPaint);
        Rect textRect2 = new Rect();
        setTextStyleDp(color2, size2);
        textPaint.getTextBounds(text2, 0, text2.length(), textRect2);
        canvas.drawText(text2, xPositions.get(0).floatValue() + chartRect.right + textRect1.width() + labelGapRight, baseline, textPaint);
        setTextStyleDp(color3, size3);
        canvas.drawText(text3, xPositions.get(0).floatValue() + chartRect.right + textRect2.width() + textRect1.width() + (eightDp * 3), baseline, textPaint);
    }

    /**
     * dp转px
     */
    private int dpToPx(float dipValue) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Reads the number's decimal digits as year, month and day (yyyyMMdd) and rewrites them with
     * slashes. Non-positive values, or digits that do not parse, give an empty string.
     */
    private String formatDate(long timestamp) {
        if (timestamp <= 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = formatter.parse(String.valueOf(timestamp));
            formatter.applyPattern("yyyy/MM/dd");
            return formatter.format(Objects.requireNonNull(date));
        } catch (Exception e) {
            return "";
        }
    }

    private Double roundDouble(Double d, int fraction_digit) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(fraction_digit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Values below 10^4, negatives included, get two decimals; larger ones are scaled as in
     * formatVolume.
     */
    private String formatPrice(double val) {
        if (val < 1) {
            return formatDecimal(val, 2);
        }
        if (val < 10) {
            return formatDecimal(val, 2);
        }
        if (val < 100) {
            return formatDecimal(val, 2);
        }
        if (val < 10000) {
            return formatDecimal(val, 2);
        }
        if (val < 100000000) {
            return formatDecimal((val / 10000), 2) + "万";
        } else {
            return formatDecimal((val / 100000000), 2) + "亿";
        }
    }


    private void setTextStyleDp(int color, int size) {
        textPaint.setColor(color);
        textPaint.setTextSize(dpToPx((float) size));
    }

    /**
     * Parses lower-panel formula data. On the main thread it replaces indexDataList and clears its
     * legend entries, and redraws only when a custom lower type is active. Null data only cancels
     * a running parse.
     */
    public void loadMainData(Object data, int initFlag) {
        if (mainDisposable != null && !mainDisposable.isDisposed()) {
            mainDisposable.dispose();
        }
        if (data != null) {
            mainDisposable = parseIndexData(data, new Consumer<List<IndexConfig>>() {
                @Override
                public void accept(List<IndexConfig> indexConfigs) {
                    if (CollectionUtils.isNotEmpty(indexLines)) {
                        indexLines.clear();
                    }
                    indexDataList = indexConfigs;
                    if (isRegularIndex(subIndexType)) {
                        invalidate();
                    }
                }
            });
        }
    }

    /**
     * Turns a parsed JSON object, a LinkedTreeMap of named entries, into IndexConfig objects on a
     * new thread and hands the list to consumer on the main thread. Errors are printed, and
     * consumer is then not called. Returns null for null data.
     */
    public Disposable parseIndexData(Object data, Consumer consumer) {
        if (data != null) {
            return Observable.just(data)
                    .map(new Function<Object, List<LinkedTreeMap<String, Object>>>() {
                        @Override
                        public List<LinkedTreeMap<String, Object>> apply(Object data) {
                            List<LinkedTreeMap<String, Object>> list = new ArrayList<>();
                            // Any other input type yields an empty list.
                            if (data instanceof LinkedTreeMap) {
                                LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) data;
                                for (String temp : map.keySet()) {
                                    if (TextUtils.isEmpty(temp)) {
                                        continue;
                                    }
                                    LinkedTreeMap<String, Object> item = (LinkedTreeMap<String, Object>) map.get(temp);
                                    // A key not starting with "$" becomes the entry's chartTitle;
                                    // entries under "$" keys are kept without a title.
                                    if (!temp.startsWith("$")) {
                                        Objects.requireNonNull(item).put("chartTitle", temp);
                                    }
                                    list.add(item);
                                }

                            }
                            return list;
                        }
                    })
                    .flatMap(new Function<List<LinkedTreeMap<String, Object>>, Observable<LinkedTreeMap<String, Object>>>() {
                        @Override
                        public Observable<LinkedTreeMap<String, Object>> apply(List<LinkedTreeMap<String, Object>> data) {
                            // Sorts by the numeric "index" field, truncated to int; an entry
                            // without it throws.
                            Collections.sort(data, new Comparator<LinkedTreeMap<String, Object>>() {
                                @Override
                                public int compare(LinkedTreeMap<String, Object> o1, LinkedTreeMap<String, Object> o2) {
                                    if (o1 == null || o2 == null) {
                                        return 0;
                                    }
                                    return Double.valueOf(Objects.requireNonNull(o1.get("index")).toString()).intValue() - Double.valueOf(Objects.requireNonNull(o2.get("index")).toString()).intValue();
                                }
                            });
                            return Observable.fromIterable(data);
                        }
                    })
                    .map(new Function<LinkedTreeMap<String, Object>, IndexConfig>() {
                        @Override
                        public IndexConfig apply(LinkedTreeMap<String, Object> data) {
                            IndexConfig item = new IndexConfig();
                            if (data != null) {
                                String title = (String) data.get("chartTitle");
                                if (!TextUtils.isEmpty(title)) {
                                    item.setId(CollectionUtils.createId());
                                    item.setTitle(title);
                                }
                                String chartType = (String) data.get("chartType");
                                if (!TextUtils.isEmpty(chartType)) {
                                    item.setChartType(chartType);
                                }
                                Object chartData = data.get("chartData");
                                if (chartData != null) {
                                    item.setChartData((LinkedTreeMap) chartData);
                                }
                                Object points = data.get("points");
                                if (points != null) {
                                    item.setPoints((List) points);
                                }
                                List<String> options = (ArrayList<String>) data.get("chartOptions");
                                if (options != null && options.size() > 0) {
                                    // DOTLINE sets the line type. Every other option may set
                                    // COLORSTICK or NOTDRAWLINE, may set a width, and overwrites
                                    // the line color, so the last such option decides the color.
                                    for (String option : options) {
                                        if (TextUtils.isEmpty(option)) {
                                            continue;
                                        }
                                        if (option.equals("DOTLINE")) {
                                            item.setLineType(option);
                                        } else {
                                            if (option.equals("COLORSTICK")) {
                                                item.setChartType(option);
                                            }
                                            if (option.equals("NOTDRAWLINE")) {
                                                item.setNotDrawLine(true);
                                            }
                                            int width = LineStyle.getLineWidth(option);
                                            if (width != 0) {
                                                item.setLineWidth(width);
                                            }
                                            item.setLineColor(LineStyle.getLineColor(getContext(), option));
                                        }
                                    }
                                }
                            }
                            return item;
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<List<IndexConfig>>) consumer
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
        } else {
            return null;
        }
    }

    /**
     * Draws the icon for the type with its top at posY, centred on the bar; a null entity, or a
     * type with no drawable, draws nothing.
     */
    private void drawIconAtPoint(KLineEntity entity, float posY, Double type, Canvas canvas) {
        if (entity != null) {
            setIconType(type.intValue());
        } else {
            return;
        }
        if (iconDrawable == null) {
            return;
        }
        int intrinsicWidth = iconDrawable.getIntrinsicWidth();
        int intrinsicHeight = iconDrawable.getIntrinsicHeight();
        int maX = intrinsicWidth / 2;
        iconDrawable.setBounds(
                (int) (entity.getCenterX() - maX),
                (int) posY,
                (int) (entity.getCenterX() + maX),
                (int) (posY + intrinsicHeight));
        iconDrawable.draw(canvas);
    }

    /**
     * 根据传入的参数，绘制出不同形式的柱形
     */
    private void drawCandleBar(KLineEntity entity, Double x, Double y, double bar, Double type, Canvas canvas) {
        // x and y are two pixel y values, and the bar spans from the smaller to the larger.
        // Nothing is drawn when either is null or both are 0. type 0 fills; any other value
        // strokes.
        if (entity == null) {
            return;
        }
        if (x == null || y == null) {
            return;
        }
        if ((x == 0 && y == 0)) {
            return;
        }

        setPaintStyle(type.intValue());
        float lineX;
        float columnW;
        boolean drawAsLine = false;
        // Width 0 gives 1dp; widths up to 1 give a vertical line at the centre. Larger widths use
        // bar / 2 on each side, stored in barHalfWidth. Example: 7 gives a half width of 3, a 6px
        // bar.
        if (bar != 0) {
            if (bar <= 1) {
                lineX = (float) entity.getCenterX();
                columnW = (float) (entity.getCenterX());
                drawAsLine = true;
            } else {
                barHalfWidth = (int) (bar / 2);
                lineX = (float) (entity.getCenterX() - barHalfWidth);
                columnW = (float) (entity.getCenterX() + barHalfWidth);
            }
        } else {
            lineX = (float) (entity.getCenterX() - halfDp);
            columnW = (float) (entity.getCenterX() + halfDp);
        }

        float minY = x.floatValue() < y.floatValue() ? x.floatValue() : y.floatValue();
        float maxY = x.floatValue() > y.floatValue() ? x.floatValue() : y.floatValue();

        if (drawAsLine) {
            canvas.drawLine(lineX, minY, columnW, maxY, indexPaint);
        } else {
            canvas.drawRect(lineX, minY, columnW, maxY, indexPaint);
        }
    }

    /**
     * Single-tap and long-press handling for the GestureDetector; scroll and fling return false
     * and do nothing.
     */
    private class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Drag mode ignores taps.
            if (enableTouch) {
                return false;
            }
            int x = (int) e.getX();
            int y = (int) e.getY();
            boolean flag = lastFlag;
            // A tap on the locked upper shade reports the lock for the current upper type.
            if (!havePermission && leftRect.contains(x, y) && !pendingFinish) {
                if (chartListener != null) {
                    UIIndexInfo info = findIndexInfo(mainIndexInfos, mainIndexType);
                    chartListener.onMainIndexLockClick(info);
                }
            }
            if (!deputyEnabled) {
                return false;
            }
            // A tap on the lower-panel title box reports the index names.
            if (chartRect.contains(x, y)) {
                if (chartListener != null) {
                    chartListener.onIndexNameClick(mainIndexTitle, mainIndexType, subIndexType);
                }
                return false;
            } else if (boundsRect.contains(x, y) && !pendingFinish) {
                int touchId;
                if (cycleEnabled) {
                    if (isRegularIndex(subIndexType)) {
                        touchId = nextTouchId(true);
                    } else if (subIndexType == 1004) {
                        touchId = nextTouchId(false);
                    } else {
                        touchId = subIndexType + 1;
                    }
                } else {
                    if (subIndexType == 1004) {
                        touchId = 1000;
                    } else {
                        touchId = subIndexType + 1;
                    }
                }
                // A tap on the shaded area reports a lock click instead of switching.
                if (!deputyDisabled && bottomShadeRect.contains(x, y) && !pendingFinish) {
                    if (chartListener != null) {
                        UIIndexInfo info = findIndexInfo(customIndexInfos, subIndexType);
                        chartListener.onDeputyIndexLockClick(info);
                    }
                    return false;
                }
                setDeputyImgType(touchId);
                if (chartListener != null) {
                    chartListener.onDeputyIndexChange(subIndexType);
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Posted so the selection runs after the current event has been handled.
            post(longPressRunnable);
        }

    }

    /**
     * True for any id outside 1000 to 1004, that is, the custom formula ids.
     */
    public static boolean isRegularIndex(int subIndexType) {
        return subIndexType != 1001 &&
                subIndexType != 1000 &&
                subIndexType != 1003 &&
                subIndexType != 1002 &&
                subIndexType != 1004;
    }

    /**
     * Next custom lower-panel id. With true, it is the entry after the current type's position;
     * past the last entry, or when the type is not listed, 1000 is returned. With false, it is the
     * first entry's id. An empty list gives 1000. Example: three entries with the current at
     * position 0 give entry 1's id.
     */
    private int nextTouchId(boolean isNotBoll) {
        if (CollectionUtils.isNotEmpty(customIndexInfos)) {
            int touchId = 1000;
            if (isNotBoll) {
                pendingIndex = indexOfIndexInfo(customIndexInfos, subIndexType);
            } else {
                pendingIndex = -1;
            }
            if (pendingIndex != -1 || !isNotBoll) {
                pendingIndex++;
                if (pendingIndex > customIndexInfos.size() - 1) {
                    pendingIndex = customIndexInfos.size() - 1;
                } else {
                    touchId = customIndexInfos.get(pendingIndex).getTouchId();
                }
            }
            return touchId;
        }
        return 1000;
    }

    /** Zooming out may reach the oldest bar, so more history may be due. */
    private void onZoomOut() {
        checkLoadMore();
    }

    /**
     * Pinch zoom by one step: fingers moving apart (factor above 1) show {@code step} fewer bars,
     * moving together show more, within minCount..maxVisibleCount; the newest visible bar stays.
     */
    private void updateStep(float scaleFactor, double step) {
        // Example: 40 visible and a step of 3.5 give a delta of 4. Fingers moving apart leave 36
        // bars and add 4 to startIndex, so the newest bar stays put.
        if (scaleFactor == 1f || allData == null) {
            return;
        }
        int delta = (int) Math.round(step);
        int oldCount = visibleCount;
        if (scaleFactor > 1f) {
            visibleCount = Math.max(minCount, visibleCount - delta);
        } else {
            visibleCount = Math.min(Math.max(maxVisibleCount, minCount), visibleCount + delta);
        }
        startIndex += oldCount - visibleCount;
        refreshVisibleEntries();
    }

    /** Text paint of the MA legend line at the legend's text size. */
    private void updateMaTextPaint() {
        textPaint.setTextSize(dpToPx((float) topMaTextSize));
    }

    /** One polyline per EMA series (the point lists drawLines fills). */
    private void drawEmaLines(Canvas canvas) {
        drawPointLine(canvas, ema1Points, ma5LineColor);
        drawPointLine(canvas, ema2Points, ma10LineColor);
        drawPointLine(canvas, ema3Points, ma30LineColor);
        drawPointLine(canvas, ema4Points, ma60LineColor);
        drawPointLine(canvas, ema5Points, maOtherLineColor);
        drawPointLine(canvas, ema6Points, maOther1LineColor);
    }

    /**
     * Needs at least two points; the paint style goes back to FILL after drawing.
     */
    private void drawPointLine(Canvas canvas, List<Pointer> points, int color) {
        if (points == null || points.size() < 2) {
            return;
        }
        IndexCalculator.buildPath(points, path);
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
    }

    /** Segments of a float array (4 floats a segment); only the first {@code count} floats are drawn. */
    private void drawSegments(Canvas canvas, float[] points, int count, int color) {
        // Example: count 10 draws 8 floats, two segments; count is also capped at the array
        // length.
        if (points == null || count < 4) {
            return;
        }
        setPaintColorSize(color, 0);
        canvas.drawLines(points, 0, Math.min(count, points.length) / 4 * 4, linePaint);
    }

    /**
     * Each MA line is drawn only when its flag from setDrawFlags is on.
     */
    private void drawMaLines(Canvas canvas, int ma1Count, int ma2Count, int ma3Count, int ma4Count) {
        if (showLine1) {
            drawSegments(canvas, ma1Points, ma1Count, ma5LineColor);
        }
        if (showLine2) {
            drawSegments(canvas, ma2Points, ma2Count, ma10LineColor);
        }
        if (showLine3) {
            drawSegments(canvas, ma3Points, ma3Count, ma30LineColor);
        }
        if (showLine4) {
            drawSegments(canvas, ma4Points, ma4Count, ma60LineColor);
        }
    }

    private void drawMacdLines(int difCount, int deaCount, Canvas canvas) {
        drawSegments(canvas, difPoints, difCount, difLineColor);
        drawSegments(canvas, deaPoints, deaCount, deaLineColor);
    }

    /**
     * The PSY lines use the rsi arrays and the K and D colors.
     */
    private void drawRsiLines(int rsi1Count, int rsi2Count, Canvas canvas) {
        drawSegments(canvas, rsi1Points, rsi1Count, kLineColor);
        drawSegments(canvas, rsi2Points, rsi2Count, dLineColor);
    }

    private void drawKdjLines(int kCount, int dCount, int jCount, Canvas canvas) {
        drawSegments(canvas, kPoints, kCount, kLineColor);
        drawSegments(canvas, dPoints, dCount, dLineColor);
        drawSegments(canvas, jPoints, jCount, jLineColor);
    }

    private void drawWrLines(int wr1Count, int wr2Count, Canvas canvas) {
        drawSegments(canvas, wr1Points, wr1Count, kLineColor);
        drawSegments(canvas, wr2Points, wr2Count, dLineColor);
    }

    private void drawVolMaLines(Canvas canvas, int volMa1Count, int volMa2Count) {
        drawSegments(canvas, volMa1Points, volMa1Count, volumeMa5LineColor);
        drawSegments(canvas, volMa2Points, volMa2Count, ma10LineColor);
    }
}
