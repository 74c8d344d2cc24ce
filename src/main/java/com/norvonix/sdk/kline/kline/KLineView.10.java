package com.norvonix.sdk.kline.kline;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.internal.LinkedTreeMap;
import com.norvonix.sdk.kline.R;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.IndexDrawable;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class KLineView extends View implements View.OnTouchListener, Handler.Callback {

    private float[] gridPoints6;

    private int line3Color;
    private int line4Color;

    public static final int BASE_VALUE = 0;
    public static final int MODE_LINE = 2;

    private int abscissaCount = 50;
    private int baseMarkerWidth = 20;
    private final int defaultWidth;
    private final int defaultHeight;
    private int startIndex;

    private int initFlag;
    private int pointCount;
    private List<UIIndexInfo> mainIndexInfos;
    private List<UIIndexInfo> customIndexInfos;

    private boolean deputyDisabled;
    private int mainIndexType;
    private String mainIndexTitle;
    private boolean deputyEnabled;
    private int subIndexType;
    private boolean enableTouch;

    private boolean dataReverse;
    private boolean havePermission;

    private boolean cycleEnabled;
    private int pendingIndex;
    private boolean pendingFinish;
    private ChartListener chartListener;

    private Rect leftRect;

    private int dateBaselineOffset;

    private List<IndexDrawable> indexLines;
    private List<IndexDrawable> indexDrawables;

    private List<IndexConfig> indexDataList;
    private List<IndexConfig> indexConfigs;


    private SpannableStringBuilder legendText;


    private Disposable mainDisposable;
    private Disposable secondaryDisposable;


    private double maxValue3;
    private double minValue3;

    private Rect bottomShadeRect;

    private int legendIndexStart;
    private int difLineColor;
    private int deaLineColor;

    private List<Float> xPositions;

    private List<ChartPoint> indexGroups;

    private float[] cLinePoints;
    private float[] aLinePoints;
    private float[] bLinePoints;
    private float[] dLinePoints;
    private float[] gridPoints1;
    private float[] gridPoints7;
    private float[] gridPoints3;
    private float[] gridPoints4;
    private float[] gridPoints5;
    private boolean showLine2;
    private boolean showLine3;
    private boolean showLine4;
    private boolean showLine1;

    private Runnable longPressRunnable;

    private int line2Color;
    private int gridColor5;
    private int dColor;
    private int gridColor3;

    private Paint linePaint;
    private Paint indexPaint;
    private TextPaint textPaint;
    private RectF chartRect;
    private int textSize;
    private float baseY3;
    private int halfDp;

    public interface ChartCallback {

        void onChange();
    }

    private boolean lastFlag;
    private Rect boundsRect;

    private Rect drawCenteredText(String text, int color, int posX, Canvas canvas) {
        setTextStyle(color, textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        Rect textRect = new Rect();
        // Shifts the baseline so the glyph box is centered on a y value. With top -30 and bottom
        // 8, the shift is 38 / 2 - 8 = 11 px below the center.
        float offset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        float baseline = chartRect.centerY() + offset;
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        canvas.drawText(text, posX, baseline, textPaint);
        return textRect;
    }

    private String formatDecimal(Double d, int fraction_digit) {
        // The exact binary value of d is rounded half up. For example, 1.005 is stored just below
        // 1.005 and gives "1.00". A null d throws on unboxing.
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(fraction_digit, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Below 10000 two decimals are kept, and larger values are scaled with a unit. For example,
     * 123456 gives "12.35万" and 250000000 gives "2.50亿".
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

    private void setTextStyle(int color, int size) {
        textPaint.setColor(color);
        textPaint.setTextSize(size);
    }

    public void loadSecondaryData(Object data, int initFlag) {
        // Cancels any parse still running so only the latest data reaches indexConfigs. Unlike
        // loadMainData, null data is still passed on, and parseIndexData then returns null.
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
                // Configs are stored even when no redraw is requested for type 2000.
                if (mainIndexType != 2000) {
                    invalidate();
                }
            }
        });
    }

    private Drawable iconDrawable;
    private int iconType;

    /**
     * Returning early when the type is unchanged avoids reloading the drawable on every draw.
     * Since iconType starts at 0, a type of 0 leaves iconDrawable null, and no icon is drawn.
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
     * Each count only decides whether drawing happens; the whole array is drawn. drawLines takes
     * four floats per segment, so every array length must be a multiple of 4.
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

    private float[] bottomPoints;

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


    private Rect labelRect;
    private int eightDp;

    /**
     * StaticLayout.Builder only exists from API 23. Older versions fall back to BoringLayout, with
     * metrics built from the paint when the text is not boring. Both paths give one line, cut with
     * an ellipsis at the end to fit width.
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
     * A color of 0 adds no span, so the text keeps the paint's color. Two spaces follow every
     * item, including the last.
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

    private void drawTextAtPoint(KLineEntity data, float posY, String dataText, Canvas canvas) {
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        float offset = (textMetrics.bottom - textMetrics.top) / 2 - textMetrics.bottom;
        Rect textRect = new Rect();
        textPaint.getTextBounds(dataText, 0, dataText.length(), textRect);
        canvas.drawText(dataText, (float) data.getLabelX(), posY + offset, textPaint);
    }

    private int dateTextSize;

    private Rect drawTextAtBaseline(String dateText, int color, int width, Canvas canvas) {
        setTextStyleDp(color, dateTextSize);
        Rect rect = new Rect();
        textPaint.getTextBounds(dateText, 0, dateText.length(), rect);
        // width is used as the x position. The baseline sits one label height plus
        // dateBaselineOffset below baseY3.
        canvas.drawText(dateText, width, baseY3 + labelRect.height() + dateBaselineOffset, textPaint);
        return rect;
    }

    private void drawTwoTexts(String text1, String text2, int color1, int color2, int size1, int size2, Canvas canvas) {
        setTextStyleDp(color1, size1);
        Rect textRect1 = new Rect();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The baseline is measured at size1 and reused for text2, so text2 is not centered for its
        // own size.
        float offset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        float baseline = chartRect.centerY() + offset;
        textPaint.getTextBounds(text1, 0, text1.length(), textRect1);
        // xPositions must hold at least one value. text2 starts after text1's width plus
        // labelGapRight.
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
        // text3 starts after both measured widths plus three times eightDp.
        canvas.drawText(text3, xPositions.get(0).floatValue() + chartRect.right + textRect2.width() + textRect1.width() + (eightDp * 3), baseline, textPaint);
    }

    /**
     * dp转px
     */
    private int dpToPx(float dipValue) {
        // Adding 0.5 rounds positive results to the nearest pixel. At density 2.75, 10 dp gives
        // 27.5 + 0.5, which is 28 px.
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The number is read as eight digits of year, month and day, not as epoch time. Zero, negative
     * or unparsable values give an empty string.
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

    private int labelGapRight;

    private Double roundDouble(Double d, int fraction_digit) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(fraction_digit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Every range below 10000 gives two decimals. Negative values fall into the first branch.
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
        textPaint.setTextSize(dpToPx2((float) size));
    }

    public void loadMainData(Object data, int initFlag) {
        // Disposing the earlier subscription keeps a slower, older parse from overwriting newer
        // results. Null data only cancels and keeps the current indexDataList.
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
     * Only a LinkedTreeMap input yields entries; any other object produces an empty list, which is
     * still delivered to the consumer. Null input returns null instead of a Disposable. Any
     * exception in the chain, such as a missing "index" or a non-map value, goes to the error
     * consumer. That consumer only prints it, so the success consumer is not called and the
     * previous configs stay in place.
     */
    public Disposable parseIndexData(Object data, Consumer consumer) {
        if (data != null) {
            return Observable.just(data)
                    .map(new Function<Object, List<LinkedTreeMap<String, Object>>>() {
                        @Override
                        public List<LinkedTreeMap<String, Object>> apply(Object data) {
                            List<LinkedTreeMap<String, Object>> list = new ArrayList<>();
                            if (data instanceof LinkedTreeMap) {
                                LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) data;
                                for (String temp : map.keySet()) {
                                    if (TextUtils.isEmpty(temp)) {
                                        continue;
                                    }
                                    LinkedTreeMap<String, Object> item = (LinkedTreeMap<String, Object>) map.get(temp);
                                    // Keys starting with "$" get no chartTitle, so their
                                    // IndexConfig gets neither an id nor a title below.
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
                            Collections.sort(data, new Comparator<LinkedTreeMap<String, Object>>() {
                                @Override
                                public int compare(LinkedTreeMap<String, Object> o1, LinkedTreeMap<String, Object> o2) {
                                    if (o1 == null || o2 == null) {
                                        return 0;
                                    }
                                    // Entries are ordered by "index" truncated to an int, for
                                    // example 2.9 sorts as 2. A null entry compares equal to
                                    // everything.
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
                                    // An id is assigned only when a title exists.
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
                                    for (String option : options) {
                                        if (TextUtils.isEmpty(option)) {
                                            continue;
                                        }
                                        // DOTLINE only sets the line type. Every other non-empty
                                        // option also sets the line color, so the color of the
                                        // last such option wins. A width is stored only when
                                        // LineStyle returns a non-zero value.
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
     * Centers the icon on the entity's x with its top at posY. Odd widths lose a pixel, so 25
     * gives half 12 and a 24 px box.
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

    private int barHalfWidth;

    /**
     * 根据传入的参数，绘制出不同形式的柱形
     */
    private void drawCandleBar(KLineEntity entity, Double x, Double y, double bar, Double type, Canvas canvas) {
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

    private class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps are ignored while enableTouch is true. Every path returns false, so the tap is
            // never reported as consumed.
            if (enableTouch) {
                return false;
            }
            int x = (int) e.getX();
            int y = (int) e.getY();
            boolean flag = lastFlag;
            // This check does not return, so the same tap can also go on to the deputy checks
            // below.
            if (!havePermission && leftRect.contains(x, y) && !pendingFinish) {
                if (chartListener != null) {
                    UIIndexInfo info = findIndexInfo(mainIndexInfos, mainIndexType);
                    chartListener.onMainIndexInfoClick(info);
                }
            }
            if (!deputyEnabled) {
                return false;
            }
            if (chartRect.contains(x, y)) {
                if (chartListener != null) {
                    chartListener.onTitleClick(mainIndexTitle, subIndexType, mainIndexType);
                }
                return false;
            } else if (boundsRect.contains(x, y) && !pendingFinish) {
                // Cycle order: 1000 through 1003 each step to the next number, and 1004 wraps
                // back. With cycleEnabled, 1004 goes to the first custom index and the last custom
                // index returns to 1000. Without cycleEnabled, 1004 goes straight to 1000, and any
                // other type steps by one.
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
                // The shaded part of boundsRect reports an info click instead of switching, so the
                // touchId computed above is dropped on this path.
                if (!deputyDisabled && bottomShadeRect.contains(x, y) && !pendingFinish) {
                    if (chartListener != null) {
                        UIIndexInfo info = findIndexInfo(customIndexInfos, subIndexType);
                        chartListener.onDeputyIndexInfoClick(info);
                    }
                    return false;
                }
                setDeputyImgType(touchId);
                if (chartListener != null) {
                    chartListener.onDeputyTypeChanged(subIndexType);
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
            // The long-press action runs after the current event has been handled, not inside the
            // detector callback.
            post(longPressRunnable);
        }

    }

    /**
     * Only 1000 to 1004 count as built-in types. Every other value, including 0 and 2000, is
     * treated as a regular custom index.
     */
    public static boolean isRegularIndex(int subIndexType) {
        return subIndexType != 1001 &&
                subIndexType != 1000 &&
                subIndexType != 1003 &&
                subIndexType != 1002 &&
                subIndexType != 1004;
    }

    /**
     * Picks the touch id a tap should switch the deputy area to. It returns 1000 when
     * customIndexInfos is empty. When isNotBoll is false it returns the first custom entry's touch
     * id. When isNotBoll is true it returns the entry after the current subIndexType, or 1000 when
     * the current type is last or not found. pendingIndex is left pointing at the entry used, or
     * clamped to the last index.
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

}
