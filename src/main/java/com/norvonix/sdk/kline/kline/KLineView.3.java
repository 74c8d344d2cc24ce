package com.norvonix.sdk.kline.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Candlestick chart with price, volume and sub-indicator panes. Handles its own touch input and
 * handler messages.
 */
public class KLineView extends View implements View.OnTouchListener, Handler.Callback {
    public static final int BASE_VALUE = 0;
    public static final int EXTRA_VALUE = 2;

    private Paint  linePaint;
    private Path path;
    private int maxVisibleCount = 50;
    private final int viewWidth = 302;
    private final int viewHeight = 0;
    private final int indexSpacing = 1;
    private int startIndex = 0;
    /**
     * The window starts at the maximum size of 50 entries.
     */
    private int visibleCount = maxVisibleCount;
    private boolean isFullyLoaded = false;

    private boolean enableTouch = true;
    private boolean enableFling = true;
    private boolean enableZoom = false;
    private boolean enableCrosshair = true;
    private boolean canLoadMore = false;
    private boolean showVolume = false;
    private boolean pendingFinish = false;
    private boolean deputyEnabled = true;
    private boolean lastFlag = false;
    private boolean fullDataMode = false;
    private int contentLeft = 5;
    private int contentTop = 10;
    private int contentRight = 20;
    private int contentBottom = 60;
    private boolean dataChanged = false;
    /**
     * 1000 matches none of the sub-indicator cases in computeChartBounds, so no indicator range is
     * tracked.
     */
    private int subIndexType = 1000;
    private double baseValue;

    private double maxPrice;
    private double minPrice;
    private double markerX;
    private double minPriceX;
    private double maxPrice2;
    private double lowerBound;
    private double chartTop2;
    private double minYCoord;
    private double valueScale;
    private double maxVolume;
    private double priceScale;
    private double subValueScale;
    private double maxIndexValue;
    private double lastPriceOffset;
    private double candleWidth;
    private double maxIndicatorValue;
    private double minIndicatorLimit;
    private double leftMarkerY;
    private double macdScale;

    
    private float chartLeft;
    private float chartRight;
    private float chartTop;
    private float chartBottom;
    private float baseY;
    private float baseY2;
    private float gridSpacing;
    private float baseY3;
    private float chartBottom2;
    private int gridOffset;
    private int bottomPadding;
    private int barWidth;
    private int barGap;

    private int legendIndexStart;
    private int line2Color;
    private int line3Color;
    private int line4Color;
    private int lineColor5;
    private int lineColor6;
    
    private int crossHairMoveMode = 0;
    private int initialSize = 0;
    /**
     * 2000 skips updatePriceRange in computeChartBounds.
     */
    private int mainIndexType = 2000;
    
    private Rect boundsRect;
    private Rect clipRect = new Rect();
    private Rect clipRect2;
    private Rect textBounds = new Rect();
    private Rect labelRect = new Rect();
    private Rect markRect = new Rect();
    private Rect areaRect = new Rect();
    Rect touchRect = new Rect();
    
    private List<KLineEntity> allData = new ArrayList();
    private List<KLineEntity> visibleData = new ArrayList();
    private List<KLineEntity> mainDataList = new ArrayList();
    private List<Float> yPositions = new ArrayList();
    private List<Float> xPositions = new ArrayList();
    private List<ChartPoint> linePoints1 = new ArrayList();
    private List<ChartPoint> indexGroups = new ArrayList();
    private List<ChartPoint> linePoints3 = new ArrayList();
    private List<ChartPoint> linePoints4 = new ArrayList();
    private List<ChartPoint> linePoints5 = new ArrayList();
    private List<ChartPoint> linePoints6 = new ArrayList();
    private List<IndexConfig> indexDataList;
    private List<IndexConfig> indexConfigs;
    private List<UIIndexInfo> mainIndexInfos;
    private KLineEntity currentItem;

    /**
     * Number of entries moved per scroll step.
     */
    private int moveCount = 1;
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
    protected Vibrator vibrator;

    public interface ChartCallback {
        void onChange();
    }
    
    public KLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadStyleAttributes(context, attrs);
        initView();
        this.vibrator = (Vibrator)context.getSystemService("vibrator");
    }

    // Lays out the grid, then derives the price, volume and indicator ranges and their pixel scales
    // for the visible entries.
    private void computeChartBounds() {
        List<Float> xs = this.xPositions;
        // A chartRight of 0 means no layout width has been set yet, so nothing is laid out.
        if ((xs == null) || (this.yPositions == null) || (this.chartRight == 0.0F)) {
            return;
        }
        // Four equal columns give five vertical gridlines. For example, 0..400 yields x at 0, 100,
        // 200, 300 and 400.
        float xStep = (this.chartRight - this.chartLeft) / 4.0F;
        this.xPositions.clear();
        for (int i = 0; i <= 4; i++) {
            this.xPositions.add(Float.valueOf(this.chartLeft + xStep * i));
        }
        float num = this.chartBottom2 - this.baseY3;
        // Four gaps of num * 4 / 25 each, so the five price gridlines cover 16/25 of num. For
        // example, num 500 gives 80 px spacing and a 320 px span.
        this.gridSpacing = (num / 5.0F * 4.0F / 5.0F);
        this.yPositions.clear();
        for (int i = 0; i <= 4; i++) {
            this.yPositions.add(Float.valueOf(this.baseY3 + this.gridOffset + this.gridSpacing * i));
        }
        // The lower pane starts bottomPadding below the last price gridline.
        this.chartTop = (this.yPositions.get(4).floatValue() + this.bottomPadding);
        int intValue = this.xPositions.get(this.xPositions.size() - 1).intValue();
        // The bottom edge is the height difference num, not an absolute coordinate.
        this.boundsRect.set((int)this.chartLeft, (int)this.chartTop, intValue, (int)num);
        int firstY = this.yPositions.get(0).intValue();
        if ((this.xPositions == null) || (this.yPositions == null) || (this.visibleData == null)) {
            return;
        }
        // Width is split by visibleCount, not by the number of visible entries, so a short list
        // leaves empty space on the right. For example, a 400 px span with visibleCount 50 gives 8
        // px per candle.
        this.candleWidth = ((this.xPositions.get(this.xPositions.size() - 1).floatValue() - this.xPositions.get(0).floatValue()) / this.visibleCount);
        // visibleData must hold at least one entry here, since its first element seeds every
        // range.
        this.maxPrice = ((KLineEntity)this.visibleData.get(0)).getHighPrice();
        this.minPrice = ((KLineEntity)this.visibleData.get(0)).getLowPrice();
        this.maxVolume = ((KLineEntity)this.visibleData.get(0)).getVolume();
        this.maxIndexValue = ((KLineEntity)this.visibleData.get(0)).getMacd();
        // The MACD pane's minimum is also seeded from the first entry's MACD, so lastPriceOffset
        // ends up as the lowest of MACD, DIF and DEA.
        this.lastPriceOffset = ((KLineEntity)this.visibleData.get(0)).getMacd();
        // The indicator maximum starts far below any real value and the minimum starts at 0. As a
        // result the sub-chart lower bound is never above 0, and case 1004 never lowers it.
        this.maxIndicatorValue = -2.147483648E9D;
        this.minIndicatorLimit = 0.0D;
        int count = this.visibleData.size();
        for (int j = 0; j < count; j++)
        {
            KLineEntity item = this.visibleData.get(j);
            // Slot j spans from x0 + j*w to x0 + (j+1)*w. For example, x0 = 0, w = 8 and j = 2
            // give left 16, center 20 and right 24.
            item.setLeftX(this.xPositions.get(0).floatValue() + (j + 1) * this.candleWidth - this.candleWidth);
            item.setRightX(this.xPositions.get(0).floatValue() + (j + 1) * this.candleWidth);
            item.setCenterX(this.xPositions.get(0).floatValue() + (j + 1) * this.candleWidth - this.candleWidth / 2.0D);
            // Comparing with >= lets later entries win ties, so markerX marks the last occurrence
            // of the high.
            if (item.getHighPrice() >= this.maxPrice)
            {
                this.maxPrice = item.getHighPrice();
                this.markerX = (item.getLeftX() + this.candleWidth / 2.0D);
            }

                // Main index type 2002 widens the price range with six line values; any other type
                // uses the two main index values.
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
                    // A line value of exactly 0 is never taken as the minimum, so entries whose
                    // index value is 0 do not stretch the range down to 0.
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

            // The low price is checked after the index lines, so on a tie minPriceX points at the
            // candle's own low.
            if (item.getLowPrice() <= this.minPrice)
            {
                this.minPrice = item.getLowPrice();
                this.minPriceX = (item.getLeftX() + this.candleWidth / 2.0D);
            }
            if (item.getVolume() >= this.maxVolume) {
                this.maxVolume = item.getVolume();
            }
            if (item.getVolumeMa1() >= this.maxVolume) {
                this.maxVolume = item.getVolumeMa1();
            }
            if (item.getVolumeMa2() >= this.maxVolume) {
                this.maxVolume = item.getVolumeMa2();
            }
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
                case 1002:
                        if (item.getTrendLine1() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getTrendLine1();
                        }
                        if (item.getTrendLine2() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getTrendLine2();
                        }
                        if (item.getTrendLine1() <= this.minIndicatorLimit) {
                            this.minIndicatorLimit = item.getTrendLine1();
                        }
                        if (item.getTrendLine2() <= this.minIndicatorLimit) {
                            this.minIndicatorLimit = item.getTrendLine2();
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
                case 1004:
                        if (item.getRateLine1() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getRateLine1();
                        }
                        if (item.getRateLine2() >= this.maxIndicatorValue) {
                            this.maxIndicatorValue = item.getRateLine2();
                        }
                        break;
            }
        }
        // Prices are rounded to two decimals before the padding is added.
        this.maxPrice = roundDouble(Double.valueOf(this.maxPrice), 2);
        this.minPrice = roundDouble(Double.valueOf(this.minPrice), 2);
        // Padding of a quarter of the price range above and below; a flat range falls back to a quarter of the price
        float priceStep = (float)((this.maxPrice - this.minPrice)/4.0D);
        if (priceStep == 0.0F) {
            priceStep = (float)(this.maxPrice / 4.0D);
        }
        // Example: max 110 and min 90 give a step of 5, so the bounds are 115 and 85. A flat
        // 100/100 range gives a step of 25, so the bounds are 125 and 75.
        this.maxPrice2 = roundDouble(Double.valueOf(this.maxPrice + priceStep), 2);
        this.lowerBound = roundDouble(Double.valueOf(this.minPrice - priceStep), 2);
        // This runs after the padded bounds are set and only for a non-default main index with UI
        // index info present.
        if ((this.mainIndexType != 2000) && (CollectionUtils.isNotEmpty(this.mainIndexInfos))) {
            updatePriceRange();
        }
        this.baseY = this.yPositions.get(4).floatValue();
        this.clipRect2.set((int)this.chartLeft, firstY, intValue, (int)this.baseY);
        this.chartBottom = num;
        // Pixels per price unit between the top and bottom gridlines. For example, 320 px over a
        // 115..85 range gives about 10.67 px per unit.
        this.priceScale = (this.baseY - this.yPositions.get(0).floatValue()) / (this.maxPrice2 - this.lowerBound);
        // chartTop2 and minYCoord are the Y positions of the highest and lowest values. With the
        // numbers above and the top gridline at 0, the highest value sits about 53 px down.
        this.chartTop2 = (this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - this.maxPrice));
        this.minYCoord = (this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - this.minPrice));
        this.valueScale = ((this.chartBottom - this.chartTop) / this.maxVolume);
        if (this.minIndicatorLimit < 0.0D) {
            // A negative minimum makes the pane span from that minimum up to the maximum, not from
            // 0.
            this.subValueScale = ((this.chartBottom - this.chartTop) / (this.maxIndicatorValue + Math.abs(this.minIndicatorLimit)));
        } else {
            this.subValueScale = ((this.chartBottom - this.chartTop) / this.maxIndicatorValue);
        }
        // Converts the stored prices into vertical pixel positions
        for (KLineEntity item : this.visibleData) {
            double closeValue = item.getClose();
            double openValue = item.getOpen();
            // After this loop open and close hold pixel Y positions, no longer prices, so anything
            // reading them later gets screen coordinates.
            item.setOpen((float)(this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - openValue)));
            item.setClose((float)(this.yPositions.get(0).floatValue() + this.priceScale * (this.maxPrice2 - closeValue)));
        }
        switch (this.subIndexType) {
            case 1001:
                    // When MACD values have both signs, the zero line sits maxIndexValue units
                    // below chartTop. For example, a 100 px pane with max 2 and min -3 gives 20 px
                    // per unit and a zero line 40 px below chartTop. All non-positive values put
                    // the zero line at the top; all non-negative values put it at the bottom.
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
                    // The KDJ baseline sits maxIndicatorValue units below chartTop.
                    this.baseY2 = (float)(this.chartTop + this.maxIndicatorValue * this.subValueScale);
                    break;
        }
    }
    
    private void refreshVisibleEntries() {
        if ((this.visibleData == null) || (this.allData == null)) {
            return;
        }
        this.visibleData.clear();
        int limit = Math.min(this.visibleCount, this.allData.size());
        int i = 0;
        if (this.startIndex >= 0)
        {
            for (i = 0; i < limit; i++) {
                // Indices past the end are skipped, so the window can hold fewer than limit
                // entries.
                if (this.startIndex + i < this.allData.size()) {
                    this.visibleData.add(this.allData.get(this.startIndex + i));
                }
            }
        }
        else
        {
            // A negative startIndex shows the first limit entries.
            for (int j = i; j < limit; j++) {
                this.visibleData.add(this.allData.get(j));
            }
        }
                // While isFullyLoaded is set, a non-empty window keeps the previous currentItem.
                if ((this.visibleData.size() > 0) && (!this.isFullyLoaded)) {
                    this.currentItem = ((KLineEntity)this.visibleData.get(this.visibleData.size() - 1));
                } else if (this.visibleData.isEmpty()) {
                    this.currentItem = null;
                }
                invalidate();

    }
    
    public boolean isAtLatest() {
        if ((this.allData != null) && (this.visibleData != null) && (this.visibleData.size() > 0))
        {
            int i = this.allData.size() - 1;
            // indexOf returns the first equal entry, so an equal entry earlier in allData makes
            // this false. A null or empty state counts as at the latest.
            if (i != this.allData.indexOf(this.visibleData.get(this.visibleData.size() - 1)))
            {
                return false;
            }

        }
            return true;

    }
    
    /**
     * Returns true only when there is nothing to scroll; otherwise it moves back by moveCount and
     * returns false.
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
        // This clamp runs after the zero clamp, so with fewer entries than visibleCount it leaves
        // startIndex negative. For example, 30 entries and visibleCount 50 give -20, which
        // refreshVisibleEntries treats as starting from the first entry.
        if ((this.allData != null) && (this.startIndex > this.allData.size() - this.visibleCount)) {
            this.startIndex = (this.allData.size() - this.visibleCount);
        }
        // checkLoadMore sees the clamped startIndex before the window is rebuilt.
        checkLoadMore();
        refreshVisibleEntries();
        return false;
    }
    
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
        // As in scrollToEarlier, a data set shorter than visibleCount leaves startIndex negative
        // here.
        if ((this.allData != null) && (this.startIndex > this.allData.size() - this.visibleCount)) {
            this.startIndex = (this.allData.size() - this.visibleCount);
        }
        checkLoadMore();
        refreshVisibleEntries();
        return false;
    }
    
    /**
     * visibleData and currentItem stay as they are until the next refresh.
     */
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
    
    public void clearAllData() {
        clearAllEntries();
        clearThirdEntries();
        clearSubEntries();
    }
    
    public void clearThirdEntries() {
        if (CollectionUtils.isNotEmpty(this.indexConfigs)) {
            this.indexConfigs.clear();
        }
    }

    /**
     * Each non-empty list is rebuilt into the one shared path and drawn before the next list
     * overwrites it, so the build and draw steps must stay paired. Empty lists are skipped.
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
}
