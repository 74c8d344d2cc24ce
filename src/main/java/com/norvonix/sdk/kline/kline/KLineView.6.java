package com.norvonix.sdk.kline.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.norvonix.sdk.kline.kline.span.LabelTypefaceSpan;
import java.util.List;

/**
 * Draws the main price chart, the sub-chart indicator, the high and low markers and the crosshair.
 * It shows the window of allData that starts at startIndex and spans visibleCount entries.
 */
public class KLineView extends View implements View.OnTouchListener, Handler.Callback {

    public static final int BASE_VALUE = 0;
    public static final int CROSS_HAIR_FOLLOW_TOUCH = 2;

    private int markerHalfHeight;
    private DataChangeListener dataListener;
    private int upColor;
    private int eightDp;
    private int downColor;
    private Paint gridPaint;
    private int dateTextSize;
    private float referencePrice;
    private Paint linePaint;
    private float chartBottom;
    private TextPaint textPaint;
    private int arrowWidth;
    private Path path;
    private float baseY;
    private int labelBoxWidth;
    private float chartTop;
    private int fiveDp;
    private int leftAxisColor;
    private int minLabelColor;
    private int difLineColor;
    private int deaLineColor;
    private double maxPrice;
    private double maxPrice2;
    private double markerX;
    private double minPrice;
    private double lowerBound;
    private int flingOffset;
    private int axisLabelColor;
    private double minPriceX;
    private int crossHairColor;
    private double maxVolume;
    private int crossHairRightLabelColor;
    private int crossHairRightLabelTextColor;
    private double candleWidth;
    private double valueScale;
    private Rect iconBounds;
    private double maxPriceMarkerY;
    private int borderColor;
    private double rangeHigh;
    private int textColor;
    private double rangeLow;
    private double leftMarkerY;
    private double maxIndexValue;
    private int leftMargin;
    private double lastPriceOffset;
    private int markerColor;
    private double maxIndicatorValue;
    private int maxLabelTextSize;
    private double minIndicatorLimit;
    private int markerTextSize;
    private int crossHairRightLabelTextSize;
    private int axisTextSize;
    private SpannableStringBuilder labelBuilder;
    private int titleTextSize;
    private float chartLeft;
    private int candleInset;
    private float chartRight;
    private int halfDp;
    private int dateBaselineOffset;
    private List<UIIndexInfo> mainIndexInfos;
    private int arrowHalfHeight;
    private List<UIIndexInfo> customIndexInfos;
    private int arrowLength;
    private KLineEntity currentItem;
    private int maxVisibleCount = 50;                                // 设置屏幕显示最大k线数
    private int minCount = 20;                                       // 屏幕显示最小k线数
    private final int touchSlop;
    private final int minFlingVelocity;
    private int startIndex;                                          // 显示第一个k线对象位置下标
    private int visibleCount;                                        // 屏幕上显示k线元素的个数
    private boolean isFullyLoaded;
    private boolean isScaling;
    private boolean enableFling;
    private boolean canLoadMore;                                     // 可以加载更多标识
    private boolean isLongPress;
    private boolean enableCrosshair;
    private boolean fullDataMode;
    private int contentLeft;
    private int contentTop;
    private int contentRight;
    private int contentBottom;
    private boolean dataChanged;                                     // 数据已改变
    private int subIndexType;
    private int crossHairMoveMode;
    private int initialSize;
    private int mainIndexType;
    private Rect clipRect;
    private List<KLineEntity> allData;
    private List<KLineEntity> visibleData;
    private List<Float> yPositions;
    private List<Float> xPositions;
    private String mainIndexTitle;
    private String subIndexTitle;
    private String topValueText;
    private String bottomValueText;
    private float[] candlePoints;
    private float[] linePoints;
    private float[] indexPoints;
    private float[] horizontalGridPoints;
    private float[] verticalGridPoints;
    private int activeIndex;                                         // 显示的主图指标位置
    private int activeSubIndex;                                      // 显示的副图指标位置

    public interface LoadMoreListener {
        void onLoadMore();
    }

    // 绘制最高价、最低价标注
    private void drawPriceMarkers(Canvas canvas) {
        Rect bounds = new Rect();
        String text = formatDecimal(maxPrice, 2);
        setTextStyleDp(leftMargin, maxLabelTextSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        RectF rect;
        float textX;
        // The label is drawn right of the marker only if it ends before the last vertical grid
        // line. Otherwise it flips to the left side.
        if (markerX + bounds.width() + eightDp < xPositions.get(xPositions.size() - 1)) {
            rect = new RectF((float) (markerX + arrowHalfHeight), (float) maxPriceMarkerY - markerHalfHeight,
                    (float) (markerX + bounds.width() + eightDp), (float) maxPriceMarkerY + markerHalfHeight);
            path.reset();
            // The triangle's tip sits on the marker point. Its base is arrowLength away and 2 *
            // arrowHalfHeight tall.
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
        // Adding half the text height to the baseline centres the text on the marker y.
        canvas.drawText(text, textX, (float) maxPriceMarkerY + bounds.height() / 2.0F, textPaint);

        // path is a shared field and is reset before each reuse.
        Rect bounds2 = new Rect();
        String text2 = formatDecimal(minPrice, 2);
        setTextStyleDp(markerColor, markerTextSize);
        textPaint.getTextBounds(text2, 0, text2.length(), bounds2);
        RectF rect2;
        float textX2;
        if (minPriceX + bounds2.width() + eightDp < xPositions.get(xPositions.size() - 1)) {
            rect2 = new RectF((float) (minPriceX + arrowHalfHeight), (float) leftMarkerY - markerHalfHeight,
                    (float) (minPriceX + bounds2.width() + eightDp), (float) leftMarkerY + markerHalfHeight);
            path.reset();
            path.moveTo((float) minPriceX, (float) leftMarkerY);
            path.lineTo((float) (minPriceX + arrowLength), (float) leftMarkerY - arrowHalfHeight);
            path.lineTo((float) (minPriceX + arrowLength), (float) leftMarkerY + arrowHalfHeight);
            path.close();
            textX2 = (float) (minPriceX + fiveDp);
        } else {
            rect2 = new RectF((float) (minPriceX - arrowHalfHeight), (float) leftMarkerY - markerHalfHeight,
                    (float) (minPriceX - bounds2.width() - eightDp), (float) leftMarkerY + markerHalfHeight);
            path.reset();
            path.moveTo((float) minPriceX, (float) leftMarkerY);
            path.lineTo((float) (minPriceX - arrowLength), (float) leftMarkerY - arrowHalfHeight);
            path.lineTo((float) (minPriceX - arrowLength), (float) leftMarkerY + arrowHalfHeight);
            path.close();
            textX2 = (float) (minPriceX - fiveDp) - bounds2.width();
        }
        linePaint.setColor(minLabelColor);
        canvas.drawRoundRect(rect2, 4.0F, 4.0F, linePaint);
        canvas.drawPath(path, linePaint);
        setTextStyleDp(markerColor, markerTextSize);
        canvas.drawText(text2, textX2, (float) leftMarkerY + bounds2.height() / 2.0F, textPaint);
    }

    // 绘制主图价格刻度与副图数值刻度
    private void drawAxisLabels(@NonNull Canvas canvas) {
        setTextStyleDp(upColor, axisTextSize);
        textPaint.getTextBounds(formatPrice(maxPrice2), 0, formatPrice(maxPrice2).length(), iconBounds);
        canvas.drawText(formatPrice(maxPrice2), xPositions.get(0) + arrowLength, yPositions.get(0) + iconBounds.height() + dateBaselineOffset, textPaint);
        setTextStyleDp(downColor, axisTextSize);
        textPaint.getTextBounds(formatPrice(lowerBound), 0, formatPrice(lowerBound).length(), iconBounds);
        canvas.drawText(formatPrice(lowerBound), xPositions.get(0) + arrowLength, baseY - dateBaselineOffset, textPaint);

        setTextStyleDp(axisLabelColor, axisTextSize);
        // Four equal bands need three interior labels. With 110 and 100 the step is 2.5, giving
        // 107.5, 105 and 102.5.
        double step = (maxPrice2 - lowerBound) / 4.0;
        for (int i = 0; i < 3; i++) {
            canvas.drawText(formatPrice(maxPrice2 - (i + 1) * step), xPositions.get(0) + arrowLength, yPositions.get(i + 1) + iconBounds.height() + arrowLength, textPaint);
        }

        boolean hasNegative;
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
                // Double.MIN_VALUE is treated as "no value yet", and both labels become empty.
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

        // -2.147483648E9 equals (double) Integer.MIN_VALUE. For the default types, either this or
        // Double.MAX_VALUE skips the sub-chart labels.
        if (subIndexType != 1000 && subIndexType != 1001 && (maxIndicatorValue == -2.147483648E9 || maxIndicatorValue == Double.MAX_VALUE)) {
            return;
        }
        textPaint.getTextBounds(topValueText, 0, topValueText.length(), iconBounds);
        canvas.drawText(topValueText, xPositions.get(0), chartTop + iconBounds.height(), textPaint);
        // With negative values the bottom label sits at chartBottom, otherwise at the vertical
        // middle of the sub-chart. For example, with 20 and 80 the middle label reads 50.
        if (hasNegative) {
            canvas.drawText(bottomValueText, xPositions.get(0), chartBottom, textPaint);
        } else {
            canvas.drawText(bottomValueText, xPositions.get(0), chartBottom - (chartBottom - chartTop) / 2.0F + iconBounds.height(), textPaint);
        }
    }

    public void updateFling() {
        int oldCount = visibleCount;
        // Already at the cap: only the accumulated offset is cleared.
        if (oldCount == 302) {
            flingOffset = 0;
            return;
        }
        // flingOffset accumulates across calls, so each step widens more than the last. With the
        // defaults (50 - 20) / 6 = 5, the steps are 5, 10, 15 and so on.
        flingOffset = (maxVisibleCount - minCount) / 6 + flingOffset;
        int offset = flingOffset;
        visibleCount = oldCount + offset;
        // visibleCount is capped at 302. At the cap the window is pinned to the newest entries and
        // the accumulated offset is reset.
        if (visibleCount >= 302) {
            visibleCount = 302;
            fullDataMode = true;
            flingOffset = 0;
            startIndex = allData.size() - visibleCount;
        } else {
            // Moving the start left by the same amount that was added keeps the right edge of the
            // window in place.
            startIndex -= offset;
        }
        refreshVisibleEntries();
        checkLoadMore();
    }

    private void drawGrid(int rows, int columns, Canvas canvas) {
        setPaintColorSize(difLineColor, 0);
        // Only rows and columns gate drawing. Each grid array is drawn whole, four floats per
        // segment.
        if (rows > 0) {
            canvas.drawLines(horizontalGridPoints, 0, horizontalGridPoints.length, gridPaint);
        }
        setPaintColorSize(deaLineColor, 0);
        if (columns > 0) {
            canvas.drawLines(verticalGridPoints, 0, verticalGridPoints.length, gridPaint);
        }
    }

    public void addHistory(List<KLineEntity> data, boolean hasMore) {
        if (data != null && !data.isEmpty() && allData != null) {
            canLoadMore = hasMore;
            allData.addAll(0, data);
            // Shifting by the prepended count keeps the visible window on the same entries. Unlike
            // prependHistory, this also sets dataChanged.
            startIndex += data.size();
            dataChanged = true;
            if (dataListener != null) {
                dataListener.onDataChanged(allData, mainIndexType);
            }
        }
    }

    // 绘制成交量柱
    private void drawVolumeBar(KLineEntity kLineEntity, Canvas canvas) {
        if (kLineEntity.getClose() > kLineEntity.getOpen()) {
            linePaint.setColor(downColor);
            linePaint.setStyle(Paint.Style.FILL);
        } else {
            linePaint.setColor(upColor);
            if (enableFling) {
                linePaint.setStyle(Paint.Style.STROKE);
            }
        }
        // The bar is inset by halfDp on each side. Its height is volume * valueScale above
        // chartBottom, so volume 2000 at scale 0.05 rises 100px.
        float fX = (float) (kLineEntity.getX() + halfDp);
        float fY = (float) (chartBottom - kLineEntity.getVolume() * valueScale);
        float fW = (float) kLineEntity.getBarRight() - halfDp;
        float fH = chartBottom;
        canvas.drawRect(fX, fY, fW, fH, linePaint);
    }

    private void drawTitle() {
        setTextStyleDp(dateTextSize, titleTextSize);
        String text = formatDate(currentItem.getTime());
        textPaint.getTextBounds(text, 0, text.length(), clipRect);
        labelBuilder.append(text);
        int length = labelBuilder.length();
        if (Build.VERSION.SDK_INT >= 23) {
            // The span covers only the date text, because length is taken before the separator is
            // appended. It is applied only on API 23 and above.
            labelBuilder.setSpan(new LabelTypefaceSpan(dpToPx((float) titleTextSize), 0, Typeface.create(textPaint.getTypeface(), 1)),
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

    public void prependHistory(List<KLineEntity> data) {
        if (data == null || data.isEmpty() || allData == null) {
            return;
        }
        if (initialSize == 0) {
            initialSize = data.size();
        }
        // The first batch size is the reference. A later batch smaller than it means no more
        // history. For example, with an initial batch of 100, a batch of 40 sets canLoadMore to
        // false.
        canLoadMore = data.size() >= initialSize;
        allData.addAll(0, data);
        // Shifting startIndex by the prepended count keeps the same entries on screen.
        startIndex += data.size();
        if (dataListener != null) {
            dataListener.onDataChanged(allData, mainIndexType);
        }
    }

    // 绘制十字光标及其数值标签
    private void drawCrosshair(Canvas canvas) {
        // The crosshair needs a selected item, a fully loaded state and the crosshair enabled.
        if (currentItem == null || !isFullyLoaded) {
            return;
        }
        if (!enableCrosshair) {
            return;
        }
        setPaintColorSize(crossHairColor, 0);
        canvas.drawLine((float) (currentItem.getX() + candleWidth / 2.0), yPositions.get(0), (float) (currentItem.getX() + candleWidth / 2.0), chartBottom, gridPaint);

        double currentPrice;
        switch (crossHairMoveMode) {
            // Mode 2 matches CROSS_HAIR_FOLLOW_TOUCH and uses referencePrice as the y.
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

        // currentPrice holds a screen y coordinate here. It is clamped to the span from
        // yPositions[0] to chartBottom, and nothing is drawn in the gap between baseY and
        // chartTop.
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
        canvas.drawLine(xPositions.get(0), floatY, xPositions.get(xPositions.size() - 1), floatY, gridPaint);
        String valueText;
        switch (subIndexType) {
            case 1000:
                // Linear map from y to value in the sub-chart. With maxVolume 1000, chartTop 500,
                // chartBottom 700 and y 600, the value is 1000 - 1000 / 200 * 100 = 500.
                if (currentPrice >= chartTop) {
                    valueText = formatPrice(maxVolume - maxVolume / (chartBottom - chartTop) * (currentPrice - chartTop));
                } else {
                    // Linear map over the main chart between yPositions[0] and yPositions[4]. With
                    // 110 and 100 as the bounds and y 100 of 400, the value is 110 - 10 / 400 *
                    // 100 = 107.5. yPositions needs at least five entries.
                    valueText = formatPrice(maxPrice2 - (maxPrice2 - lowerBound) / (yPositions.get(4) - yPositions.get(0)) * (currentPrice - yPositions.get(0)));
                }
                break;
            case 1001:
                if (currentPrice >= chartTop) {
                    // The range is shifted by |lastPriceOffset| so the sub-chart can span negative
                    // values. At chartBottom the result is -minVol.
                    double minVol = Math.abs(lastPriceOffset);
                    double maxVol = maxIndexValue + minVol;
                    valueText = formatPrice(maxVol - maxVol / (chartBottom - chartTop) * (currentPrice - chartTop) - minVol);
                } else {
                    valueText = formatPrice(maxPrice2 - (maxPrice2 - lowerBound) / (yPositions.get(4) - yPositions.get(0)) * (currentPrice - yPositions.get(0)));
                }
                break;
            default:
                if (currentPrice >= chartTop) {
                    // With minIndicatorLimit -20 and maxIndicatorValue 80, offset is 20 and range
                    // is 100. chartTop then reads 80 and chartBottom reads -20.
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

        // When the crosshair is at or left of the second vertical grid line, the label goes on the
        // right edge, otherwise on the left, so it does not cover the crosshair.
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

    public void setViewport(int top, int right, int bottom, int left) {
        contentLeft = top;
        contentTop = right;
        contentRight = bottom;
        contentBottom = left;
        // dataListener must be set before this call because it is used without a null check.
        dataListener.setViewport(contentLeft, contentTop, contentRight, contentBottom);
    }

    public void setEntries(List<KLineEntity> data, boolean keepPosition) {
        // allData.get(0) below is only safe because data is non-empty and has just been appended.
        if (CollectionUtils.isEmpty(data)) return;
        if (visibleData == null || allData == null) return;

        long oldStartTime = 0L;
        if (visibleData.size() > 0) {
            oldStartTime = visibleData.get(0).getTime();
        }
        dataChanged = true;

        if (CollectionUtils.isNotEmpty(allData) && allData.size() > data.size()) {
            // Keeps all but the newest data.size() entries and then appends data, so the batch
            // replaces that many entries at the tail. For example, 500 held and 300 arriving keeps
            // the first 200 and ends with 500. When data is at least as long as the current list,
            // the list is rebuilt from data alone.
            allData = allData.subList(0, allData.size() - data.size());
        } else {
            allData.clear();
        }
        allData.addAll(data);

        // The indicator calculators run over the whole rebuilt list, so they must come after
        // allData is replaced and before the titles and start index are resolved.
        IndexCalculator.calculateMa(allData, contentLeft, contentTop, contentRight, contentBottom, false);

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

        if (keepPosition) {
            // Finds h with time[h] <= oldStartTime < time[h + 1], searching only the half that can
            // hold it. For example, with 500 entries midIndex is 250. If no h matches, startIndex
            // stays -1.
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
            // With fewer entries than a screen, the view starts at 0. A start of -1, or one that
            // would leave too few entries on screen, falls back to the newest visibleCount
            // entries.
            if (allData.size() < visibleCount) {
                startIndex = 0;
            } else if (allData.size() - startIndex < visibleCount || startIndex == -1) {
                startIndex = allData.size() - visibleCount;
            }
        } else {
            // Without keepPosition the view always shows the newest entries.
            if (allData.size() < visibleCount) {
                startIndex = 0;
            } else {
                startIndex = allData.size() - visibleCount;
            }
        }

        refreshVisibleEntries();
    }
}
