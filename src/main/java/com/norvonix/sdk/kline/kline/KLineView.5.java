package com.norvonix.sdk.kline.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.IndexDrawable;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KLineView extends View
        implements View.OnTouchListener, Handler.Callback {

    public static final int BASE_VALUE = 0;

    private final int viewWidth;

    private final int indexSpacing;
    private int difLineColor;
    private int dateColor;
    private int dateTextSize;
    private int dateBaselineOffset;
    private int startIndex;
    private int maxVisibleCount = 50;
    private int minCount = 20;
    private int visibleCount;
    private int dataCount2;
    private boolean fullDataMode;
    private boolean dataChanged;
    private int subIndexType;
    private int mainIndexType;
    private List<KLineEntity> allData;
    private List<KLineEntity> visibleData;
    private List<Float> yPositions;
    private List<KLineEntity> mainDataList;
    private String mainIndexTitle;
    private String subIndexTitle;
    private float[] lineBuffer;
    private float[] cLinePoints;
    private float[] bottomPoints;
    private boolean showLine1;
    private boolean showLine2;
    private boolean showLine3;
    private boolean showLine4;
    private DataChangeListener dataListener;
    private int activeIndex;
    private int activeSubIndex;
    private List<UIIndexInfo> mainIndexInfos;
    private List<UIIndexInfo> customIndexInfos;
    private Rect textBounds;
    private List<IndexDrawable> indexDrawables;
    private TextPaint textPaint;
    private Paint linePaint;
    private Paint fillPaint;
    // 指标画图相关
    private Paint indexPaint;
    private Path path;
    private int pendingScroll;
    private int leftMargin;
    private int rightMargin;
    private float chartLeft;
    private float chartRight;
    private int candleInset;
    private float baseY;
    private int textSize;
    private int contentRight;
    private int contentBottom;
    private int contentTop;
    private int contentLeft;
    private double chartTop2;
    private double candleWidth;
    private double maxPrice;
    private double maxPrice2;
    private double lowerBound;
    private double priceScale;
    private double minPrice;
    private double subScale;
    private List<IndexConfig> indexConfigs;

    /**
     * 指标画图相关
     */
    private void drawIndex2(Canvas canvas) {
        // Type 2000 draws no custom index lines.
        if(mainIndexType == 2000){
            return;
        }

        if (CollectionUtils.isNotEmpty(indexConfigs)) {
            int rightIndex,leftIndex;
            // rightIndex is the allData position of the last visible entry, found by indexOf.
            // leftIndex assumes the window is contiguous, so allData position i maps to
            // visibleData.get(i - leftIndex). E.g. 200 entries with 50 visible give 199 and 150.
            // All value, condition and parameter lists are read by allData position.
            if(visibleData.size() > 0){
                rightIndex = allData.indexOf(visibleData.get(visibleData.size()-1));
            }else {
                rightIndex = -1;
            }
            if(rightIndex == -1){
                return;
            }
            leftIndex = rightIndex - (visibleData.size() - 1);

            // Nothing is drawn once the last visible entry sits at or beyond dataCount2.
            if(rightIndex >= dataCount2){
                return;
            }
            // The legend list is rebuilt on every draw.
            if(indexDrawables == null){
                indexDrawables = new ArrayList<>();
            }else {
                indexDrawables.clear();
            }


            int index = 0;
            // The local baseY shadows the field and holds the pixel height from yPositions.get(0)
            // down to the field baseY. unitODY spreads that height over |maxPrice2| -
            // |lowerBound|, and y2 is where a value of zero lands. E.g. top 100, baseline 300,
            // maxPrice2 10, lowerBound 0: unitODY is 20 px and y2 is 300.
            double baseY = this.baseY - yPositions.get(0);
            double unitODY = baseY / (Math.abs(maxPrice2) - Math.abs(lowerBound));

            double y2 = yPositions.get(0) + Math.abs(maxPrice2) * unitODY;
            for (IndexConfig indexConfig : indexConfigs) {
                if (indexConfig != null) {

                    if(!TextUtils.isEmpty(indexConfig.getName())){
                        int color;
                        // Colour priority is the colour int, then the hex string, then black, and
                        // an int of 0 counts as unset. Color.parseColor throws
                        // IllegalArgumentException on a hex string it cannot parse.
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
                        // The position comes from the running index, not from the list position.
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

                            // Four floats per segment, with at least one segment: 50 visible
                            // entries give 49 segments and 196 floats.
                            float[] points = new float[(Math.max((rightIndex - leftIndex) * 2, 2) * 2)];

                            int stopIndex = 0;
                            for (int i = rightIndex; i >= leftIndex; i--) {

                                // The newest entry has no i + 1 neighbour, so every other i draws
                                // the segment from entry i + 1 to entry i.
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

                                // A null at either end drops that segment, so the buffer may be
                                // only partly filled and only stopIndex floats are passed on.
                                if (start == Double.MIN_VALUE || end == Double.MIN_VALUE) {
                                    continue;
                                }

                                points[stopIndex++] = (float) (visibleData.get(i - leftIndex + 1).getStartX() + candleWidth / 2);
                                if (start > 0) {
                                    // Both branches come to y2 - value * unitODY, so with the
                                    // figures above a value of 5 maps to 200 and -2 maps to 340.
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
                        // Draw types match by exact, case-sensitive string.
                        if (indexConfig.getDrawType().equals("STICKLINE")) {

                            applyLineStyle(indexConfig);


                            List<Double> conditions = (List<Double>) indexConfig.getParams().get("condition");
                            List<Double> empty = (List<Double>) indexConfig.getParams().get("empty");
                            List<Double> width = (List<Double>) indexConfig.getParams().get("width");
                            List<Double> price1 = (List<Double>) indexConfig.getParams().get("price1");
                            List<Double> price2 = (List<Double>) indexConfig.getParams().get("price2");

                            if (CollectionUtils.isNotEmpty(conditions)) {
                                for (int i = rightIndex; i >= leftIndex; i--) {
                                    if (conditions.get(i) == 1) {

                                        KLineEntity kLineEntity = visibleData.get(i - leftIndex);

                                        // All four parameter lists must be non-empty. A missing
                                        // price1 or price2 value is passed on as null.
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
                                            // Text is drawn only where both the text and its price
                                            // are present.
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

                            if (CollectionUtils.isNotEmpty(conditions)) {
                                boolean isStart = true;
                                Double lastPointerData = Double.MIN_VALUE;
                                for (int i = rightIndex; i >= leftIndex; i--) {

                                    if (conditions.get(i) == 1) {

                                        Double currentData = null;
                                        // price is required here, and a null price list throws as
                                        // soon as any condition equals 1.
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

                                        // A run of condition 1 starts a new subpath. Within a run
                                        // a point is joined to the previous one only when the
                                        // price is unchanged or no earlier price was recorded. A
                                        // changed price starts a fresh subpath with moveTo. Any
                                        // condition other than 1 ends the run.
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
                            // The path is stroked once per config, after all runs are added.
                            drawPathStroke(canvas,indexPaint);
                        }else if(indexConfig.getDrawType().equals("DRAWICON")){

                            List<Double> conditions = (List<Double>) indexConfig.getParams().get("condition");
                            List<Double> price = (List<Double>) indexConfig.getParams().get("price");
                            List<Double> type = (List<Double>) indexConfig.getParams().get("type");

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
                index++;
            }
        }
    }

    public void setInitialData(List<KLineEntity> data) {
        // Data is accepted only once, into an existing empty allData, and later calls are ignored.
        // updateData handles further entries.
        if (data == null || data.isEmpty() || allData == null || allData.size() != 0) {
            return;
        }

        allData.addAll(data);
        // Puts the window on the newest entries, e.g. 200 entries with visibleCount 50 start at
        // 150.
        startIndex = allData.size() - visibleCount;
        dataChanged = true;

        // With main type 2000 the main chart gets volume instead of a custom index. Otherwise a
        // preset activeIndex keeps its title, and -1 looks the entry up by type.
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

        // Runs last so the window is cut from data whose indices are already computed.
        refreshVisibleEntries();
    }

    public void updateData(List<KLineEntity> data) {
        // Null or empty updates are ignored.
        if (data == null || data.isEmpty()) {
            return;
        }
        setEntries(data, false);
    }

    private void drawCandles(Canvas canvas) {
        int count = visibleData.size();
        // Four floats per segment, so count - 1 segments fill the buffer exactly and a single
        // entry still gets four floats. This is why the whole length is drawn below.
        lineBuffer = fullDataMode ? new float[Math.max((count - 1) * 2, 2) * 2] : null;
        int lineIndex = 0;

        // The wider stroke applies only up to 150 visible candles and is reset to 0 after the
        // loop.
        if (visibleData.size() < 151)
            fillPaint.setStrokeWidth(candleInset);

        // Starting at 1 gives every pass a previous entry, and the first candle is drawn through
        // previous when i is 1. With a single entry, previous and current are the same.
        for (int i = count > 1 ? 1 : 0; i < count; i++) {
            KLineEntity previous = visibleData.get(i == 0 ? 0 : i - 1);
            KLineEntity current = visibleData.get(i);

            if (!fullDataMode) {
                if (i == 1) {
                    drawCandle(previous, canvas);
                    if (subIndexType == 1000) {
                        drawVolume(previous, canvas);
                    } else if (subIndexType == 1001) {
                        drawCandle2(previous, canvas);
                    }
                }
                drawCandle(current, canvas);
            } else if (lineBuffer != null) {
                // Close price to y: with chartTop2 20, maxPrice 110, priceScale 3 and close 100, y
                // is 50.
                float previousY = (float) (chartTop2 + (maxPrice - previous.getClosePrice()) * priceScale);
                float currentY = (float) (chartTop2 + (maxPrice - current.getClosePrice()) * priceScale);
                lineBuffer[lineIndex++] = (float) previous.getCenterX();
                lineBuffer[lineIndex++] = previousY;
                lineBuffer[lineIndex++] = (float) current.getCenterX();
                lineBuffer[lineIndex++] = currentY;
            }

            if (subIndexType == 1000) {
                drawVolume(current, canvas);
            } else if (subIndexType == 1001) {
                drawCandle2(current, canvas);
            }
        }

        // 全量模式下绘制折线
        fillPaint.setStrokeWidth(0);
        if (lineIndex > 0) {
            setPaintColorSize(difLineColor, 0);
            canvas.drawLines(lineBuffer, 0, lineBuffer.length, linePaint);
        }

        //画充满全部x轴的时间坐标显示
        if (visibleData != null && visibleData.size() > 0) {
            setTextStyleDp(dateColor, dateTextSize);
            textPaint.setFakeBoldText(false);
            KLineEntity firstEntity = visibleData.get(0);
            if (firstEntity != null) {
                Long date = firstEntity.getDateMillis();
                if (date != null) {
                    String dateStr = formatDate(date);
                    textPaint.getTextBounds(dateStr, 0, dateStr.length(), textBounds);
                    // The first date is left-aligned at chartLeft and the last date is
                    // right-aligned candleInset short of chartRight. Both sit below baseY by the
                    // text height plus dateBaselineOffset.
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

    private void scaleCandles(float scaleFactor) {
        // Narrow windows zoom with step 10 and wider ones with step 3.5.
        if (visibleCount < 60) {
            updateStep(scaleFactor, 10);
        } else {
            updateStep(scaleFactor, 3.5);
        }
        // Clamps startIndex to 0 .. size - visibleCount. The upper bound is applied last, so it
        // wins when the two conflict.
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

    public void setDrawFlags(boolean show1, boolean show2, boolean show3, boolean show4) {
        showLine1 = show1;
        showLine2 = show2;
        showLine3 = show3;
        showLine4 = show4;
    }

    public void zoomIn() {
        if (visibleCount == minCount) {
            pendingScroll = 0;
            return;
        }

        fullDataMode = false;
        // pendingScroll accumulates, so with the defaults 50 and 20 successive calls shrink the
        // window by 5, 10, 15. Once minCount is reached, the window snaps to the newest entries
        // and the step resets.
        pendingScroll += (maxVisibleCount - minCount) / 6;
        visibleCount -= pendingScroll;

        if (visibleCount <= minCount) {
            visibleCount = minCount;
            startIndex = allData.size() - visibleCount;
            pendingScroll = 0;
        } else {
            // Moving startIndex by the same amount keeps the right edge fixed: 50 visible from 150
            // becomes 45 from 155, both ending at 200.
            startIndex += pendingScroll;
        }
        refreshVisibleEntries();
        checkLoadMore();
    }

    public boolean canScrollRight() {
        // True while startIndex lies before the end of allData.
        int remaining = allData.size() - startIndex;
        return remaining > 0;
    }

    public void setSelectedEntity(KLineEntity entity) {
        if(entity == null || mainDataList == null || allData == null){
            return;
        }
        // The list is rebuilt on each call: up to the last 30 entries of allData, followed by the
        // selected entity.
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

}
