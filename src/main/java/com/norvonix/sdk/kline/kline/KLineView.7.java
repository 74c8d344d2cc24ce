package com.norvonix.sdk.kline.kline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.IndexLegend;
import com.norvonix.sdk.kline.kline.index.PriceComparator;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class KLineView extends View implements View.OnTouchListener, Handler.Callback {
    private int priceDataCount;
    private DataChangeListener dataListener;
    private int upColor;
    private int downColor;
    private Paint linePaint;
    private int ma5LineColor;
    private Paint fillPaint;
    private int ma10LineColor;
    private Paint indexPaint;
    private String fontAssetPath;
    private int ma30LineColor;
    private int gridOffset;
    private int ma60LineColor;
    private SelectionListener selectionListener;
    private int maOtherLineColor;
    private Path path;
    private int maOther1LineColor;
    private int timeLineColor;
    private int borderColor;
    private float macdBaseY;
    private Drawable lookMoreDrawable;
    private int maxLabelColor;
    private int minLabelColor;
    private int volumeTextColor;
    private PriceComparator priceComparator;
    private int volumeMa5LineColor;
    private int difLineColor;
    private int deaLineColor;
    private int kLineColor;
    private RectF maLabelRect;
    private int dLineColor;
    private int jLineColor;
    private int abscissaTextColor;
    private Disposable indexSubscription;
    private int ordinateTextColor;
    private int crossHairColor;
    private int crossHairRightLabelColor;
    private int crossHairBottomLabelColor;
    private List<IndexLegend> indexLegends;
    private int crossHairRightLabelTextColor;
    private int detailFrameColor;
    private int detailTextColor;
    private double macdScale;
    private int tickMarkLineColor;
    private int detailBgColor;
    private double maxValue;
    private int abscissaTextSize;
    private double minValue;
    private int volumeTextSize;
    private int crossHairBottomLabelTextColor;
    private int maxLabelTextColor;
    private double valueScale;
    private int minLabelTextColor;
    private int maxLabelTextSize;
    private int minLabelTextSize;
    private boolean fixedMaTextSize;
    private int crossHairRightLabelTextSize;
    private int crossHairBottomLabelTextSize;
    private int ordinateTextSize;
    private String[] indexLabels;
    private int detailTextSize;
    private SpannableStringBuilder labelBuilder;
    private int topMaTextSize;
    private float chartLeft;
    private float chartTop;
    private float chartRight;
    private int halfDp;
    private int maLabelPadding;
    private List<UIIndexInfo> mainIndexInfos;
    private List<IndexConfig> indexConfigs;
    private List<UIIndexInfo> subIndexInfos;
    private KLineEntity currentItem;
    private int maxVisibleCount = 50;
    private int minCount = 20;
    private final int defaultWidth;
    private final int defaultHeight;
    private int scrollOffset;
    private boolean crossHairShown;
    private boolean isScaling;
    private boolean isScrolling;
    private int maPeriod1;
    private int maPeriod2;
    private int maPeriod3;
    private int maPeriod4;
    private int subIndexType;
    private int startIndex;
    private int mainIndexType;
    private Rect clipRect;
    private List<KLineEntity> allData;
    private List<KLineEntity> visibleData;
    private List<ChartPoint> chartPoints;
    private String mainIndexTitle;
    private String subIndexTitle;
    private float[] cLinePoints;
    private float[] bLinePoints;
    private float[] difPoints;
    private float[] deaPoints;
    private boolean showLine1;
    private boolean showLine2;
    private boolean showLine3;
    private boolean showLine4;
    private boolean mainIndexOpen;
    private boolean subIndexOpen;
    private boolean previewLimited;

    private void initAttributes(Context context, AttributeSet set) {
        // With no attribute set every field keeps its Java default, 0 or null. Several defaults
        // reuse a value read earlier, such as the ordinate color from the abscissa color, so
        // reordering these reads would pick up 0.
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
            // This size is already in pixels; the other sizes are plain numbers read with getInt.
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
            array.recycle();
        }
    }

    /**
     * 绘制顶部的指标数值栏
     */
    private void drawMaLegend(Canvas canvas) {
        if (currentItem == null) {
            return;
        }
        // The first call creates the builder in the field and leaves the local null; later calls
        // clear and reuse the same builder. appendLabel always writes to the field.
        SpannableStringBuilder labelBuilder = this.labelBuilder;
        if (labelBuilder == null) {
            this.labelBuilder = new SpannableStringBuilder();
        } else {
            labelBuilder.clear();
        }
        // visibleData must be non-empty here, or get(-1) throws.
        KLineEntity lastItem = visibleData.get(visibleData.size() - 1);
        // A selection with the same date and time as the last visible candle is replaced by that
        // list entry, so the legend reads its values.
        if (currentItem.getDate() == lastItem.getDate() && currentItem.getTime() == lastItem.getTime()) {
            currentItem = visibleData.get(visibleData.size() - 1);
        }
        int savedTextSize = this.topMaTextSize;
        // The fixed size applies only to this draw; the saved size is restored at the end, and no
        // return lies between.
        if (fixedMaTextSize) {
            this.topMaTextSize = 10;
        }
        int textWidth = (int) (chartRight - gridOffset);
        updateMaTextPaint();
        if (mainIndexType == 2000) {
            String ma1 = "M" + maPeriod1 + ":" + formatDecimal(Double.valueOf(currentItem.getMa1()), 2);
            String ma2 = "M" + maPeriod2 + ":" + formatDecimal(Double.valueOf(currentItem.getMa2()), 2);
            String ma3 = "M" + maPeriod3 + ":" + formatDecimal(Double.valueOf(currentItem.getMa3()), 2);
            String ma4 = "M" + maPeriod4 + ":" + formatDecimal(Double.valueOf(currentItem.getMa4()), 2);
            if (showLine1) {
                // Color 0 adds no span, so the first average uses the paint's own color.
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
            // indexLabels must hold at least six entries; only indices 0 to 5 are reached.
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
            int dataIndex = allData.indexOf(currentItem);
            // A selection missing from allData falls back to the newest item. The -1 check below
            // then holds only when allData is empty.
            if (-1 == dataIndex) {
                dataIndex = allData.size() - 1;
            }
            // 未开通时只显示最后20根之前的数值
            boolean showValues = true;
            if (!mainIndexOpen && previewLimited) {
                if (visibleData.size() <= 20) {
                    showValues = false;
                } else {
                    int selectedIndex = visibleData.indexOf(currentItem);
                    // With main index closed and preview limited, values appear only for candles
                    // before the last 20 visible ones. With 50 visible, limitIndex is 30, so
                    // selections at 0..29 show values and 30..49 do not; with 20 or fewer visible
                    // nothing is shown.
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
                            // Configs beyond the list, or with no value at this index, show "--".
                            // POLYLINE values come from the "price" entry, which must exist, and
                            // every value must be a Double or the cast throws.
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
                                    value = formatPrice(((Double) config.getValues().get(dataIndex)).doubleValue());
                                }
                            }
                            appendLabel(legend.getName() + ":" + value, legend.getColor());
                        }
                    }
                }
            }
        }
        Layout layout = createTextLayout(this.labelBuilder, textWidth, 1.0F, 0.0F);
        RectF labelRect = maLabelRect;
        float left = this.chartLeft;
        // The background spans from chartLeft across the clip width plus padding, and its height
        // is that of the laid-out text. It is drawn before the text so the text stays on top.
        labelRect.set(left, chartTop, clipRect.width() + left + maLabelPadding, chartTop + layout.getHeight());
        fillPaint.setColor(crossHairBottomLabelColor);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(maLabelRect, fillPaint);
        layout.draw(canvas);
        this.topMaTextSize = savedTextSize;
    }

    /**
     * Returns the first non-null entry equal to target, or null for an empty list or no match.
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

    private void drawPathStroke(Canvas canvas, Paint paint) {
        // Changes the given paint to stroke style with text size 0; callers see that state
        // afterwards.
        paint.setTextSize(0);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * 释放工作线程
     */
    public void releaseWorker() {
        DataChangeListener worker = dataListener;
        if (worker != null) {
            // The handler is detached before the worker quits. Nulling the field makes later calls
            // do nothing.
            worker.setHandler(null);
            dataListener.quit();
            dataListener = null;
        }
    }

    /**
     * 用指标价格数据更新最大值和最小值
     */
    private void updateExtremes(int start, int length, IndexConfig config) {
        List data = (List) config.getData().get("price");
        priceDataCount = Objects.requireNonNull(data).size();
        // A window ending past the price list is skipped, and the bounds are left unchanged.
        if (start > priceDataCount) return;
        // Reads the window [start - length, start). start 60 and length 50 read items 10..59.
        // start - length below 0 makes subList throw.
        List subList = data.subList(start - length, start);
        if (CollectionUtils.isNotEmpty(subList)) {
            Object[] bounds = findMinMax((Collection) subList, (Comparator) priceComparator);
            Double min = (Double) bounds[0];
            Double max = (Double) bounds[1];
            if (max != null) {
                // Only widens the existing bounds, never narrows them, so the caller must reset
                // maxValue and minValue before the first call.
                maxValue = maxValue > max ? maxValue : max;
            }
            if (min != null) {
                minValue = minValue < min ? minValue : min;
            }
        }
    }

    /**
     * Same match rule as findIndexInfo, but returns the position, or -1.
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

    private void drawCandle2(KLineEntity entry, Canvas canvas) {
        double change = entry.getChange();
        if (change > 0) {
            fillPaint.setColor(upColor);
            fillPaint.setStyle(Paint.Style.FILL);

            // Positive changes grow up from macdBaseY by change * macdScale, so 0.5 at scale 40
            // gives a 20 px bar. Zero or negative changes grow downward in the fall color, and
            // zero leaves an empty rect. Bars are 2 * halfDp wide, centred on the candle.
            canvas.drawRect((float) (entry.getCenterX() - halfDp), (float) (macdBaseY - change * macdScale), (float) entry.getCenterX() + halfDp, macdBaseY, fillPaint);
        } else {
            fillPaint.setColor(downColor);
            fillPaint.setStyle(Paint.Style.FILL);

            canvas.drawRect((float) (entry.getCenterX() - halfDp), macdBaseY, (float) entry.getCenterX() + halfDp, (float) (macdBaseY + Math.abs(change) * macdScale), fillPaint);
        }
    }

    private boolean applyLineStyle(IndexConfig config) {
        // Priority is the numeric color first, then the color string, then black. A numeric color
        // of 0 counts as unset, and a malformed string makes Color.parseColor throw.
        boolean hasStyle = config.getColor() != 0;
        if (hasStyle) {
            indexPaint.setColor(config.getColor());
        } else if (TextUtils.isEmpty(config.getColorString())) {
            indexPaint.setColor(Color.BLACK);
        } else {
            indexPaint.setColor(Color.parseColor(config.getColorString()));
        }
        if (!TextUtils.isEmpty(config.getLineStyle())) {
            // Any non-empty line style gives the same dash of 3 on and 10 off.
            DashPathEffect effects = new DashPathEffect(new float[]{3, 10}, 0);
            indexPaint.setPathEffect(effects);
        } else indexPaint.setPathEffect(null);
        if (config.getLineWidth() != 0) {
            indexPaint.setStrokeWidth(config.getLineWidth());
        } else indexPaint.setStrokeWidth(halfDp);
        // True only when the numeric color was used.
        return hasStyle;
    }

    private void drawDifDeaLines(int difLength, int deaLength, @NonNull Canvas canvas) {
        if (difLength > 0) {
            setPaintColorSize(difLineColor, 0);
            // drawLines takes four floats per segment and draws the whole arrays; the length
            // arguments only decide whether to draw.
            canvas.drawLines(difPoints, 0, difPoints.length, linePaint);
        }
        if (deaLength > 0) {
            setPaintColorSize(deaLineColor, 0);
            canvas.drawLines(deaPoints, 0, deaPoints.length, linePaint);
        }
    }

    private void drawFloatLines(int lines, float[] aPoints, Canvas canvas, Paint paint) {
        // Null or empty arrays are skipped.
        if (lines > 0 && aPoints != null && aPoints.length > 0) {
            canvas.drawLines(aPoints, 0, aPoints.length, paint);
        }
    }

    /**
     * Picks the candle whose [left, right] contains x. The else branch resets the selection on
     * each miss, so a point in a gap leaves it null. Points past the last candle select the last
     * one, and without a crosshair the last candle is always selected. The listener is called even
     * with null, and visibleData must not be empty.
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
        SelectionListener listener = selectionListener;
        if (listener != null) listener.onSelect(currentItem);
    }

    private void updateScrollOffset(float distance, double scale) {
        if (Math.abs(distance) > 1.0F && Math.abs(distance) < 2.0F) {
            // A drag between 1 and 2 px moves one step at most. 1.5 gives 15 % 2 = 1, and -1.5
            // gives -1 because Java's remainder keeps the sign.
            scrollOffset += (int) (distance * 10.0F) % 2;
        } else if (Math.abs(distance) < 10.0F) {
            // Short drags add only the parity of the whole pixels: 3.7 adds 1, 4.2 adds 0, -3 adds
            // -1, so small movements cannot jump far.
            scrollOffset += (int) distance % 2;
        } else {
            // Long drags are divided by the scale: distance 30 at scale 1.5 adds 20 after
            // truncation.
            scrollOffset = (int) (scrollOffset + (int) distance / scale);
        }
    }

    private void setPaintColorSize(int color, int size) {
        linePaint.setColor(color);
        if (size != 0) {
            // Non-zero sizes are in sp and converted; 0 clears the text size as is.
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
        Iterator<? extends T> iterator = elements.iterator();
        T min, max;
        // An empty collection yields [null, null]. Otherwise the first element seeds both ends,
        // and strict comparisons keep the first of equal elements.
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
        // The result is a plain Object[], so callers must read it as Object[] and cast each
        // element, as updateExtremes does. Assigning it to a concrete array type such as Double[]
        // throws ClassCastException.
        Object[] result = new Object[]{min, max};
        return (T[]) result;
    }

    public void setIndexData(List<UIIndexInfo> infoList, boolean refresh) {
        if (CollectionUtils.isEmpty(subIndexInfos)) {
            subIndexInfos = new ArrayList<>();
        } else subIndexInfos.clear();
        if (CollectionUtils.isEmpty(mainIndexInfos)) {
            mainIndexInfos = new ArrayList<>();
        } else mainIndexInfos.clear();
        // Disposing the previous run keeps it from adding items to the lists just cleared.
        if (indexSubscription != null)
            indexSubscription.dispose();
        indexSubscription = Observable.fromIterable(infoList)
                .map(new Function<UIIndexInfo, UIIndexInfo>() {
                    @Override
                    public UIIndexInfo apply(UIIndexInfo indexInfo) {
                        // Runs on an io thread and fills the lists and the open and title fields
                        // off the main thread. The open flag and title change only for the entry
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UIIndexInfo>() {
                    @Override
                    public void accept(UIIndexInfo indexInfo) {
                        // Each emitted item posts an invalidate when refresh is set, so the view
                        // redraws once per entry.
                        if (refresh)
                            postInvalidate();
                    }
                });
    }

    private void appendLabel(String str, int color) {
        int start = labelBuilder.length();
        labelBuilder.append(str);
        // Color 0 means no span. Two spaces follow every label, the last one included.
        if (color != 0)
            labelBuilder.setSpan(new ForegroundColorSpan(color), start, labelBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelBuilder.append("  ");
    }

}
