package com.norvonix.sdk.kline.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.IndexDrawable;
import com.norvonix.sdk.kline.kline.index.PriceComparator;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 股票K线图控件
 *
 * */
public class KLineView extends View implements View.OnTouchListener, Handler.Callback{

    public static final int BASE_VALUE = 0;//正负值分界的基准值
    private int minCount = 20;
    private int maxVisibleCount = 50;


    //填充蜡烛图用的数据
    private List<KLineEntity> allData;        //全部的数据
    private List<KLineEntity> visibleData;    //当前显示的数据

    //绘制指标线的数据
    private List<IndexConfig> indexDataList;
    private List<IndexDrawable> indexLines;

    /**
     * Colors for COLORSTICK bars: upColor for values at or above zero, downColor below.
     */
    private int upColor, downColor;

    private PriceComparator priceComparator;        //价格排序对比

    private double lastPriceOffset;

    private int textSize;

    private double baseValue;
    private double maxIndicatorValue;           //子VIEW的最大值
    private double minIndicatorLimit;           //子VIEW的最小值

    private float chartTop, chartBottom;


    //绘图笔对象
    private Paint        indexPaint;

    /**
     * Reallocated for every untyped line config.
     */
    private float[] linePoints;

    private int contentLeft;
    private int leftMargin;
    private double candleWidth;                 //蜡烛图宽度
    /**
     * Size of the series most recently scanned in drawIndex, shared by the range pass and the
     * early return.
     */
    private int dataCount;


    private final int viewHeight;

    private int startIndex;


    private float[] cLinePoints;
    private float[] bottomPoints;


    /**
     * Draws the indicator sub-chart for the visible window. It first scans every config for the
     * min and max over the visible range, then maps values to pixels between chartTop and
     * chartBottom around a zero line, and draws lines, stick bars, text, color sticks and icons.
     * Each series must be indexed like allData, and visibleData must be a contiguous run of
     * allData.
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
            // count is one less than the visible size, so visibleData index n - indStart stays
            // within 0..count for n from indStart to lastIndex.
            int count = visibleData.size() - 1;
            // Double.MIN_VALUE is the smallest positive double, not the most negative, so the
            // running max starts just above zero.
            maxIndicatorValue = Double.MIN_VALUE;
            minIndicatorLimit = Double.MAX_VALUE;
            for (IndexConfig config : indexDataList) {

                if (TextUtils.isEmpty(config.getType())) {
                    List<Double> priceList = config.getValues();

                    dataCount = priceList.size();
                    // subList needs lastIndex <= size. The window is the count entries before
                    // lastIndex, with lastIndex itself excluded. A shorter series ends the whole
                    // scan through break, so later configs add nothing to the range.
                    if (lastIndex <= dataCount) {
                        // Only untyped lines honour isHidden, and a hidden one is left out of both
                        // the range and the drawing.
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
                    // requireNonNull throws NullPointerException when params has no "price2" list.
                    // price1 is checked the same way below, but only price2's size is compared
                    // with lastIndex.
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

                    // POLYLINE configs do not widen the indicator range.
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

            // dataCount holds the size of the last series read above; POLYLINE leaves it
            // unchanged. The drawing loops read index lastIndex, so they need lastIndex <
            // dataCount. After a break for a short series this returns without drawing.
            if (lastIndex >= dataCount) return;


            if (indexLines == null) {
                indexLines = new ArrayList<>();
            } else {
                indexLines.clear();
            }



            int num = 0;
            double eachValue;

            if (minIndicatorLimit >= 0) {
                // Pixels per indicator unit. A 200 px chart with max 30 and min -10 gives 200 / 40
                // = 5 px per unit, and the zero line then sits at chartTop + 150.
                eachValue = (chartBottom - chartTop) / (maxIndicatorValue - minIndicatorLimit);
            } else {
                eachValue = (chartBottom - chartTop) / (Math.abs(maxIndicatorValue) + Math.abs(minIndicatorLimit));
            }

            double eachPrice = eachValue;
            double base = chartTop;
            // This is the Y of the zero line, and every value v maps to average - v * eachPrice,
            // which puts max on chartTop. With max 30, min 10 and 200 px, a unit is 10 px, average
            // is chartTop + 300, and min maps to chartTop + 200, which is chartBottom.
            double average = base + eachPrice * Math.abs(maxIndicatorValue); //0刻度所在位置的Y值

            for (IndexConfig config : indexDataList) {


                // A null config still advances num, so legend indexes keep their position in
                // indexDataList.
                if (config == null) {
                    num++;
                    continue;
                }

                if (!TextUtils.isEmpty(config.getName())) {
                    int color;
                    // A non-zero int color wins, 0 falls back to the color string, and an empty
                    // string falls back to black. Color.parseColor throws IllegalArgumentException
                    // for a string it cannot parse.
                    if (config.getColor() != 0) {
                        color = config.getColor();
                    } else {//默认黑色
                        color = TextUtils.isEmpty(config.getColorString()) ? Color.BLACK : Color.parseColor(config.getColorString());
                    }
                    IndexDrawable indexDrawable = new IndexDrawable();
                    indexDrawable.setColor(color);
                    indexDrawable.setIndex(num);
                    indexDrawable.setName(config.getName());


                    indexLines.add(indexDrawable);

                }

                // indStart is the allData index of the first visible entry.
                int indStart = lastIndex - ( count);//指标开始值
                if (TextUtils.isEmpty(config.getType())) {


                    if (config.isHidden())
                        continue;

                    applyLineStyle(config);

                    // Each segment takes four floats for two x,y pairs, and there are at most
                    // count segments. For example, 50 visible entries give count 49 and 196
                    // floats. The max(..., 2) keeps the array non-empty when only one entry is
                    // visible.
                    linePoints = new float[Math.max(count * 2, 2 ) * 2];//实际坐标点数量(见下面for里面的++,需要 *2)
                    int i = 0;
                    int l = lastIndex ;
                    for (int n = lastIndex; n >= indStart; n--) {

                        // The newest point has no successor. Each remaining n draws the segment
                        // from n+1 to n, so the test on the next line always holds.
                        if (n == l) continue;

                        if (n + 1 <= l) {
                            // A null value becomes the Double.MIN_VALUE marker, and any segment
                            // touching it is skipped, leaving a gap in the line.
                            double nextPrice = (config.getValues().get(n + 1) != null) ? (Double) config.getValues().get(n + 1) : Double.MIN_VALUE;
                            double currPrice = (config.getValues().get(n) != null) ? (Double) config.getValues().get(n) : Double.MIN_VALUE;


                            if (nextPrice == Double.MIN_VALUE || currPrice == Double.MIN_VALUE) {
                                continue;
                            }
                            // X is the candle centre, the entry's x plus half the candle width.
                            linePoints[i++] = (float) (visibleData.get((n - indStart + 1)).getX() + (candleWidth / 2));
                            // Both branches equal average - v * eachPrice, so non-positive values
                            // land on or below the zero line.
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

                    // i counts the floats actually filled, which is fewer than the array length
                    // when segments were skipped.
                    drawFloatLines(i, linePoints, canvas, indexPaint);


                } else if (config.getType().equals("STICKLINE")) {

                    applyLineStyle(config);
                    List<Double> cond = (List<Double>) config.getParams().get("condition");  //确定蜡烛图生成的条件
                    List<Double> empty = (List<Double>) config.getParams().get("empty");     //蜡烛图中部空心或实心

                    List<Double> width = (List<Double>) config.getParams().get("width");     //蜡烛的宽度
                    List<Double> y1 = (List<Double>) config.getParams().get("price1");       //蜡烛上边Y值
                    List<Double> y2 = (List<Double>) config.getParams().get("price2");       //蜡烛下边Y值


                    //绘制蜡烛图
                    for (int n = lastIndex; n >= indStart; n--) {
                        // The condition series holds doubles. Only entries equal to 1 draw a bar,
                        // and null entries are skipped.
                        if (CollectionUtils.isNotEmpty(cond) && cond.get(n) != null && cond.get(n) == 1) {

                            KLineEntity entry = visibleData.get(n - indStart);
                            if (CollectionUtils.isNotEmpty(y1) && CollectionUtils.isNotEmpty(y2) && CollectionUtils.isNotEmpty(width) && CollectionUtils.isNotEmpty(empty)) {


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


                    int color;
                    if (config.getColor() != 0) {
                        color = config.getColor();
                    } else {//默认黑色
                        color = TextUtils.isEmpty(config.getColorString()) ? Color.BLACK : Color.parseColor(config.getColorString());
                    }

                    setTextStyle(color, textSize);

                    //绘制文字
                    for (int n = lastIndex; n >= indStart; n--) {

                        if (CollectionUtils.isNotEmpty(cond) && cond.get(n) != null && cond.get(n) == 1) {

                            KLineEntity entry = visibleData.get(n - indStart);
                            if (CollectionUtils.isNotEmpty(price) && CollectionUtils.isNotEmpty(text)) {

                                Double yVal1 = price.get(n) > BASE_VALUE ? average - price.get(n) * eachPrice : (float) average + (Math.abs(price.get(n)) * eachPrice);

                                String label = text.get(n);
                                // Null or empty labels draw nothing.
                                if (!TextUtils.isEmpty(label)) {
                                    drawTextAtPoint(entry, yVal1.floatValue(), label, canvas);
                                }

                            }
                        }
                    }


                } else if (config.getType().equals("COLORSTICK")) {

                    applyLineStyle(config);

                    //绘制柱子
                    for (int n = lastIndex; n >= indStart; n--) {

                        // Like the untyped line, the color sticks leave out the newest entry.
                        if (n == lastIndex || n + 1 > lastIndex) continue;

                        // A null value counts as 0 and becomes a zero-height bar in upColor.
                        double price = (config.getValues().get(n) != null) ? (Double) config.getValues().get(n) : 0.0d;
                        KLineEntity entry = visibleData.get(n - indStart);

                            Double bodyTop, bodyBottom;
                            // Bars grow from the zero line, in upColor for zero and above and in
                            // downColor below.
                            if (price >= BASE_VALUE) {
                                bodyTop = average - price * eachPrice;
                                bodyBottom = average;

                                indexPaint.setColor(upColor);
                            } else {
                                bodyTop = average;
                                bodyBottom = average + Math.abs(price) * eachPrice;
                                indexPaint.setColor(downColor);
                            }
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

                                drawIconAtPoint(entry, yVal1.floatValue(), type.get(n), canvas);

                            }
                        }
                    }


                }
                num++;
            }
        }
    }



}
