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

public class KLineView extends View implements View.OnTouchListener, Handler.Callback {
    /**
     * Called when the chart needs more data; registered through setOnRequestDataListListener.
     */
    public interface ChartCallback {
        void onChange();
    }

    /**
     * INDEX_* values are sub chart types, MAIN_* values are main chart types, and MODE_* values
     * are crosshair move modes for setCrossHairMoveMode.
     */
    public static final int INDEX_VOLUME = 1000;
    public static final int INDEX_MACD = 1001;
    public static final int INDEX_WR = 1002;
    public static final int INDEX_KDJ = 1003;
    public static final int INDEX_PSY = 1004;
    public static final int MAIN_NONE = 2000;
    public static final int MAIN_MA = 2002;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_BAR = 1;
    public static final int MODE_LINE = 2;

    private static final int MSG_INVALIDATE = 100;
    private static final int MSG_LAST_ITEM_CHANGED = 101;
    private final int baseValue;
    private final int dividerCount;
    private final int legendColumnCount;
    private final int minMoveDistance;
    private String bottomValueText;
    protected Vibrator vibrator;
    private PriceComparator comparator;
    private IndexClickListener chartListener;
    private ChartCallback loadMoreListener;
    private LoadCompleteListener loadCompleteListener;
    private ChartDelegate chartDelegate;
    private KLineEntity currentItem;
    private List<KLineEntity> allData;
    private List<KLineEntity> visibleData;
    private List<KLineEntity> mainDataList;
    private int minCount = 20;
    private int maxVisibleCount = 50;
    private boolean isIndex;
    private float paddingLeft;
    private float baseY;
    private float baseY2;
    private float baseY3;
    private float chartRight;
    private float chartBottom2;
    private float referencePrice;
    private float rowHeight;
    private String topValueText;
    private String mainIndexTitle;
    private String subIndexTitle;
    private String priceText;
    private TouchItemClickListener selectionListener;
    private int mainIndexType;
    private int subIndexType;
    private List<Float> yPositions; // 高度的坐标
    private List<ChartPoint> firstLinePoints;
    private List<ChartPoint> secondLinePoints;
    private List<ChartPoint> thirdLinePoints;
    private List<ChartPoint> fourthLinePoints;
    private List<ChartPoint> fifthLinePoints;
    private List<ChartPoint> sixthLinePoints;
    private Rect textBounds;
    private List<Float> xPositions; //数据的x坐标
    private int labelBoxWidth;
    private double markerX;
    private double markerY;
    private double maxPrice;
    private double maxPrice2;
    private double minPrice;
    private double minPriceX;
    private double minYCoord;
    private double maxIndexValue;
    private double lastPriceOffset;
    private double macdScale;
    private double valueScale;
    private double subValueScale;
    private double candleWidth;
    private double maxIndicatorValue;
    private double minIndicatorLimit;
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
    Rect cursorRect;
    private Rect clipRect;
    private Rect deputyClipRect;
    private Rect leftRect;
    private Rect bottomShadeRect;
    private RectF chartRect;
    private RectF shadeRect;
    private Path path;
    private float chartBottom;
    private float chartTop;
    private float chartTop2;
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
    private float lastTouchX;
    private float touchDownX;
    private float dispatchLastX;
    private float lastTouchY;
    private float touchDownY;
    private float dispatchLastY;
    private float touchAccumX;
    private float pointer0X;
    private float pointer0Y;
    private float secondPointerX;
    private float pinchXSpan;
    private float pinchYSpan;
    private Runnable longPressRunnable;
    private Runnable longPressEndRunnable;
    private PorterDuffXfermode porterDuffXfermode;
    private boolean enableFling;
    private boolean enableZoom;
    private boolean enableTouch;
    private boolean enableCrosshair;
    private boolean pendingFinish;
    private boolean isFullyLoaded;
    private boolean showVolume;
    private boolean fullDataMode;
    private boolean canLoadMore;
    private boolean isLoading;
    private GestureDetector gestureDetector;
    private boolean dataChanged;
    private boolean deputyEnabled;
    private int initialSize;
    private int barWidth;
    private int barHalfWidth;
    private int gridOffset;
    private int touchSlop;
    private int barSpacing;
    private int contentTop;
    private int contentLeft;
    private int contentBottom;
    private int contentRight;
    private int lastVisibleIndex;
    private int moveCount;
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
    private int visibleCount;
    private int touchIndex;
    private int rowCount;
    private boolean showFirstLine;
    private boolean showSecondLine;
    private boolean showThirdLine;
    private boolean showFourthLine;
    private boolean havePermission;
    private List<IndexDrawable> indexDrawables;
    private List<IndexConfig> indexDataList;
    private List<IndexConfig> indexConfigs;
    private List<UIIndexInfo> customIndexInfos;
    private List<UIIndexInfo> mainIndexInfos;
    private List<IndexDrawable> indexLines;
    private boolean deputyDisabled;
    private int activeIndex;
    private int activeSubIndex;
    private Rect iconBounds;
    private Drawable icon;
    private boolean cycleEnabled;
    private int dataCount;
    private int dataCount2;
    private Disposable mainDisposable;
    private Disposable secondaryDisposable;
    private Disposable indexSubscription;
    private int crossHairColor;
    private int crossHairRightLabelColor;
    private int crossHairBottomLabelColor;
    private int markerHalfHeight;
    private int detailFrameColor;
    private int lastFlag;
    private int pendingScroll;
    private int crossHairMoveMode;

    public KLineView(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            dispatchLastX = event.getX();
            dispatchLastY = event.getY();
            enableTouch = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float f1 = Math.abs(event.getX() - lastTouchX);
            float f4 = Math.abs(event.getY() - lastTouchY);
            float x1 = Math.abs(event.getX() - dispatchLastX);
            float y1 = Math.abs(event.getY() - dispatchLastY);
            referencePrice = event.getY();
            // Drag takeover: the horizontal travel must beat the vertical by more than fiveDp and
            // exceed touchSlop. In crosshair mode (enableTouch), any vertical travel past
            // touchSlop also counts. Once enableZoom is set it stays set until ACTION_UP, so later
            // moves skip these tests.
            if (enableZoom || (f1 > f4 + fiveDp && f1 > touchSlop) || (enableTouch && (f4 > touchSlop))) {
                enableZoom = true;
                // Re-select only after more than 1 px of movement since the last handled move, so
                // tiny jitters do not re-run selection and redraw.
                if (enableTouch && (x1 > 1 || y1 > 1)) {
                    if (getParent() != null) {
                        // While the crosshair follows the finger, a scrolling parent must not
                        // intercept the rest of the gesture.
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
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            enableZoom = false;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Clear any pending end first so only one is queued; the crosshair ends 2 s after the
            // finger lifts.
            removeCallbacks(longPressEndRunnable);
            postDelayed(longPressEndRunnable, 2000);
        }
        return enableTouch || super.dispatchTouchEvent(event);
    }

    public int getBottomLine() {
        // yPositions must hold at least five entries. The top padding is subtracted from the fifth
        // one.
        return (int) (yPositions.get(4) - baseY3);
    }

    public String getIndexName() {
        return mainIndexTitle;
    }

    public int getMainImgType() {
        return mainIndexType;
    }

    public int getMainTotalSize() {
        return dataCount2;
    }

    /**
     * 所有数据
     */
    public List<KLineEntity> getTotalDataList() {
        return allData;
    }

    public int getTotalSize() {
        return dataCount;
    }

    /**
     * 可视范围的数据
     */
    public List<KLineEntity> getViewDataList() {
        return visibleData;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INVALIDATE:
                invalidate();
                break;
            case MSG_LAST_ITEM_CHANGED: {
                if (mainDataList == null || allData == null) {
                    break;
                }
                // Both lists must be non-empty here; only null lists are checked above.
                KLineEntity lastLiveItem = mainDataList.get(mainDataList.size() - 1);
                int lastIndex = allData.size();
                KLineEntity lastLocalItem = allData.get(lastIndex - 1);
                // An equal date means the live bar is an update of the stored last bar, so the bar
                // is replaced; otherwise the live bar is appended as a new one.
                if (lastLiveItem.getDate() == lastLocalItem.getDate()) {
                    allData.remove(lastIndex - 1);
                }
                allData.add(lastLiveItem);
                // lastIndex is the size before the add. The window advances by one only when
                // startIndex equals lastIndex - visibleCount - 1. For example, with 100 bars and
                // 50 visible, startIndex 49 becomes 50. Any other position leaves the window where
                // it is.
                if (lastIndex < visibleCount || startIndex != lastIndex - visibleCount - 1) {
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
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after this one.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (allData.isEmpty() || visibleData.isEmpty()) {
            return;
        }
        computeChartBounds();
        drawGrid(canvas);
        drawCandles(canvas);
        if (mainIndexType != MAIN_NONE) {
            // The shade below uses a PorterDuff xfermode. The separate layer, limited to the main
            // chart area (0..baseY), keeps that blend from touching pixels drawn outside it.
            int layerId = canvas.saveLayer(0, 0, getMeasuredWidth(), baseY, null, Canvas.ALL_SAVE_FLAG);
            drawIndex2(canvas);
            // The main chart shade is drawn only without main index permission, and only on the
            // day cycle.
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
        boolean z3 = isRegularIndex(subIndexType);
        if (z3) {
            int saved = canvas.saveLayer(0, chartTop, getMeasuredWidth(), chartBottom, null, Canvas.ALL_SAVE_FLAG);
            drawIndex(canvas);
            // deputyDisabled is true when the sub index info reports isOpen == 1, so this shade
            // covers the sub chart only when that index is not open.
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
        // Drawing order sets stacking: lines, legend, labels and finally the crosshair paint over
        // the candles and shades.
        drawLines(canvas);
        drawSelectedInfo(canvas);
        drawLegend(canvas);
        drawPriceMarkers(canvas);
        drawAxisLabels(canvas);
        drawCrosshair(canvas);
        // Completion is reported once per dataChanged flag, with the last visible bar, or null if
        // none is visible.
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
        if (icon != null) {
            int startIndex = 0;
            // Only the newest 20 visible bars are used. With 20 or fewer, the range starts at the
            // first visible bar.
            if (visibleData.size() > 20) {
                startIndex = visibleData.size() - 20;
            }
            int lowValue = (int) visibleData.get(startIndex).getLow();
            int highValue = (int) visibleData.get(visibleData.size() - 1).getHigh();
            int iconSize = thirtyDp;
            int offsetB = iconSize / 2;
            // (highValue - lowValue) / 2 is integer division. For example, low 10 and high 15 give
            // a centre of 10 + 2 = 12.
            float centerX = (float) lowValue + (highValue - lowValue) / 2;
            float textWidth = centerX - offsetB;
            float iconTopY = yPositions.get(2).intValue() - offsetB;

            setTextStyleDp(accentColor, 12);
            String title = "箱体量化";
            textPaint.getTextBounds(title, 0, title.length(), cursorRect);
            int cursorW = cursorRect.width();
            // This reduces to highValue < lowValue + title width. When the span is narrower than
            // the "箱体量化" text, nothing is drawn.
            if (lowValue + (highValue - lowValue) < lowValue + cursorW) {
                return;
            }

            icon.setBounds((int) textWidth, (int) iconTopY, (int) textWidth + iconSize, (int) iconTopY + iconSize);
            icon.draw(canvas);
            float textX = centerX - cursorRect.width() / 2;
            int cursorH = cursorRect.height();
            float drawY = iconTopY + iconSize + cursorH + sixDp;
            // The title is filled in lazily. activeIndex is tried first, then a lookup by the
            // current main type.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The padded chart edges are cached once per measure pass for the drawing code.
        paddingLeft = getPaddingLeft();
        baseY3 = getPaddingTop();
        chartRight = getMeasuredWidth() - getPaddingRight();
        chartBottom2 = getMeasuredHeight() - getPaddingBottom();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // showVolume is true while a second finger is down; the gesture detector is skipped for
        // the whole pinch.
        if (showVolume) {
            return false;
        }
        return gestureDetector.onTouchEvent(motionEvent);
    }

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
                // A second finger starts a pinch. The initial finger spans on each axis are
                // recorded so each move can be measured against them.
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
                    // A pinch marks the data as changed so the next onDraw reports completion to
                    // loadCompleteListener.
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
                    if (!xInAdd && !yInAdd) {
                        if (!xReduce && !yReduce) {
                            // A pinch with no span change at the 302-bar cap only switches on
                            // fullDataMode.
                            if (visibleCount == 302) {
                                fullDataMode = true;
                                invalidate();
                            }
                        } else {
                            int step;
                            if (xReduce) {
                                // step is the span change in whole pixels, so one pixel of pinch
                                // adds or removes one bar.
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
                            // Zoom out is capped at 302 visible bars. A window already touching
                            // the newest bar stays pinned to it, with startIndex recomputed from
                            // the end.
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
                                // Straddling fingers take half from each side. For example, step 6
                                // at 60 visible with startIndex 100 gives 66 visible starting at
                                // 97.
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
                            refreshVisibleEntries();
                            onZoomOut();
                            fullDataMode = visibleCount == 302;
                        }
                    } else {
                        int step;
                        if (xInAdd) {
                            step = (int) zoomDeltaX;
                        } else if (yInAdd) {
                            step = (int) zoomDeltaY;
                        } else {
                            step = 0;
                        }
                        // Zoom in never goes below minCount bars. startIndex is pulled back so the
                        // window still ends within allData.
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
                            // Zoom in mirrors zoom out. For example, step 6 at 60 visible with
                            // startIndex 100 gives 54 visible starting at 103.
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
                        fullDataMode = false;
                    }
                    // The spans are reset on every move, so each step is the change since the
                    // previous move event, not since the pinch began.
                    pinchXSpan = Math.abs(dx);
                    pinchYSpan = Math.abs(dy);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                showVolume = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!showVolume) {
                    float moveX = Math.abs(event.getX() - touchDownX);
                    float moveY = Math.abs(event.getY() - touchDownY);
                    // A lift within touchSlop on both axes counts as a tap. In MODE_LINE the tap Y
                    // is also kept as referencePrice.
                    if (moveY < touchSlop && moveX < touchSlop) {
                        isFullyLoaded = true;
                        if (crossHairMoveMode == MODE_LINE) {
                            referencePrice = event.getY();
                        }
                        // A pending crosshair end runs right away after a tap instead of waiting
                        // out the 2 s delay.
                        if (pendingFinish) {
                            removeCallbacks(longPressEndRunnable);
                            post(longPressEndRunnable);
                        }
                    }
                }
                showVolume = false;
                break;
            }
            default: {
                break;
            }
        }
        // The view always consumes the event so it keeps receiving the rest of the gesture.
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
        // imgType is unboxed for this comparison, so it must not be null. Choosing the current
        // type again does nothing and skips recalculation.
        if (imgType == subIndexType) {
            return;
        }
        if (CollectionUtils.isNotEmpty(customIndexInfos)) {
            // deputyDisabled is reset, then set from isOpen == 1 of the matching custom sub index.
            // If the type is not found, it stays false.
            deputyDisabled = false;
            activeSubIndex = indexOfIndexInfo(customIndexInfos, imgType);
            if (activeSubIndex != -1) {
                deputyDisabled = customIndexInfos.get(activeSubIndex).getIsOpen() == 1;
            }
        }
        switch (imgType) {
            case KLineView.INDEX_VOLUME:
                subIndexTitle = "成交量";
                // Built-in sub indexes are recalculated over allData, not just the visible window.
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
                    if (activeSubIndex != -1) {
                        subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                    } else {
                        // subIndexType still holds the previous type here, because it is only
                        // updated after the switch.
                        activeSubIndex = indexOfIndexInfo(customIndexInfos, subIndexType);
                        if (activeSubIndex != -1) {
                            subIndexTitle = customIndexInfos.get(activeSubIndex).getIndexTitle();
                        }
                    }
                }
                break;
        }
        this.subIndexType = imgType;
        invalidate();
    }

    /**
     * 设置图表触摸态是否可交易
     *
     * @param trade 触摸态是否可交易
     */
    public void setEnableTouchTrade(boolean trade) {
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
        if (imgType == mainIndexType) {
            return;
        }
        // havePermission starts false and becomes true only when the matching main index reports
        // isOpen == 1. Without main index infos, the previous value is kept.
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
                // Any type other than MAIN_NONE and MAIN_MA clears the third entries before the
                // custom title is looked up.
                clearThirdEntries();
                if (CollectionUtils.isNotEmpty(mainIndexInfos)) {
                    if (activeIndex != -1) {
                        mainIndexTitle = mainIndexInfos.get(activeIndex).getIndexTitle();
                    } else {
                        // mainIndexType still holds the previous type here, because it is only
                        // assigned after the switch.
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

    public void setOnIndexClickListener(IndexClickListener indexClickListener) {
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
    public void setOnTouchItemClickListener(TouchItemClickListener clickItemListener) {
        this.selectionListener = clickItemListener;
    }

    public void setShadeDrawable(Drawable drawable) {
        this.icon = drawable;
    }

    public KLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

}
