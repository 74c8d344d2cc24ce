/*
 * Draws a two-series line chart with a title, a right-aligned legend, a grid and axis labels, and
 * lets a finger slide along it to select a point. setData turns rows of Object[] into two
 * DataPoint lists, widens their value range to a symmetric span rounded up to a multiple of ten,
 * and stores both lists in the inherited dataSets. The first onDraw after a reset converts every
 * value to pixel x/y once; later draws reuse those positions. onTouchEvent maps the touch x to the
 * nearest point of the first series, stores it in selectedIndex and reports it through
 * OnSlideListener. While touching, it also keeps a scrolling parent and a SmartRefreshLayout two
 * levels up from taking the gesture.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evvovik.android.stock.style.FontLoader;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.LogUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProfitLineChartView extends BaseLineChart {

    /**
     * Height of one line of labelPaint text (leading minus ascent). It is reserved below the plot
     * for the x-axis labels, so it is subtracted from both the chart height and the grid bottom.
     */
    private float textLineHeight;//文本的行高

    private int signLabelColor;//标志文字的颜色
    private int signBgColor;//标志背景的颜色
    private float signLabelSize;//标志文字的大小

    private float downX;//按下的X
    private float downY;//按下的Y
    /**
     * Set once the finger has travelled more than 1 dp from the down point. It is passed to the
     * listener and decides whether lifting the finger clears the selection.
     */
    private boolean hasMoved = false;//是否移动过
    private boolean drawSign;//是否显示标志
    private boolean drawLastSign = false;

    private OnSlideListener slideListener;//滑动监听

    private Paint signLabelPaint;//标志 文本的画笔
    private Paint signBgPaint;//标志 背景的画笔

    public ProfitLineChartView(Context context) {
        super(context);
        this.context = context;
        // BaseLineChart's constructor has already run initAttributes(null), so the sign size and
        // colours have their defaults.
        initPaints();
    }

    public ProfitLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Reads this view's attributes before initPaints, because the sign paints take their size
        // and colours from the fields set here.
        initAttributes(attrs);
        initPaints();
    }

    public ProfitLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        initPaints();
    }

    /**
     * 初始化属性
     *
     * @param attrs
     */
    @Override
    public void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        // Unset attributes fall back to 10 dp for the sign text, white_a for the sign text colour
        // and red_a for the sign background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfitLineChartView);
        signLabelSize = typedArray.getDimension(R.styleable.ProfitLineChartView_signLabelSize, DensityUtil.dp2px(context, 10));//标志文字的大小
        signLabelColor = typedArray.getColor(R.styleable.ProfitLineChartView_signLabelColor, context.getResources().getColor(R.color.white_a));//标志文字的颜色
        signBgColor = typedArray.getColor(R.styleable.ProfitLineChartView_signBgColor, context.getResources().getColor(R.color.red_a));//标志背景的颜色
        signBgColor = typedArray.getColor(R.styleable.ProfitLineChartView_signBgColor, context.getResources().getColor(R.color.red_a));//标志背景的颜色

        // The TypedArray is released here, so every read must come before this call.
        typedArray.recycle();
    }

    @Override
    public void initPaints() {
        super.initPaints();
        signLabelPaint = new Paint();
        signLabelPaint.setAntiAlias(true);
        signLabelPaint.setStyle(Paint.Style.STROKE);
        signLabelPaint.setTextSize(signLabelSize);//标志文字的大小
        signLabelPaint.setColor(signLabelColor);//标志文字的颜色

        //星标背景画笔
        signBgPaint = new Paint();
        signBgPaint.setAntiAlias(true);
        signBgPaint.setStyle(Paint.Style.FILL);
        signBgPaint.setColor(signBgColor);
        // The typeface is looked up by file name and shared by the point-label and axis-label
        // paints.
        Typeface typeface = FontLoader.getTypeface("DIN-Medium.otf", getContext());
        labelPaint.setTypeface(typeface);
        axisLabelPaint.setTypeface(typeface);
        // Reserves 30 dp above the plot for the title and legend row; computePositions, drawGrid
        // and drawAxisLabels all offset by it.
        headerHeight = DensityUtil.dp2px(context, 30);
        titlePaint.setTextSize(DensityUtil.dp2px(context, 16));
        // Measured only after the typeface is set, because font metrics depend on it.
        Paint.FontMetrics fontMetricsLabels1 = labelPaint.getFontMetrics();
        textLineHeight = fontMetricsLabels1.leading - fontMetricsLabels1.ascent;// 计算文字高度
    }

    /**
     * Clears the caches, data, value range and selection. It sets hideLegend to false so the next
     * onDraw recomputes pixel positions, and sets animationProgress to 1 so x values are drawn
     * unscaled. setData calls it before loading new rows.
     */
    public void reset2() {
        firstBitmapCache.clear();
        secondBitmapCache.clear();
        maxValue = 0;
        minValue = 0;
        hideLegend = false;
        hasMoved = false;
        selectedIndex = -1;
        dataSets.clear();
        animationProgress = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, or an empty first series, only the base class draws.
        if (dataSets == null || dataSets.size() <= 0 || dataSets.get(0).isEmpty()) return;
        // hideLegend works as a "positions computed" flag. Only the first draw after reset2
        // computes point coordinates, so a later size change keeps the old positions until setData
        // runs again.
        if (!hideLegend) {
            hideLegend = true;
            computePositions();
        }
        drawLegend(canvas);
        drawGrid(canvas);
        drawAxisLabels(canvas);
        drawSeries(canvas);
    }

    /**
     * 计算各数据点的坐标
     */
    private void computePositions() {
        // Plot width is the view width minus the y-label column, the left and right offsets and
        // the padding.
        float chartWidth = getMeasuredWidth() - maxLabelWidth - leftOffset - rightOffset - paddingRightValue - paddingLeftValue;
        // Plot height additionally loses the header, the label band, extraLength and the x-label
        // line height.
        float chartHeight = getMeasuredHeight() - headerHeight - labelHeight - topOffset - bottomOffset - extraLength - paddingBottomValue - paddingTopValue - textLineHeight;
        for (int j = 0; j < dataSets.size(); j++) {
            List<DataPoint> series = dataSets.get(j);
            // Points are spaced evenly across the plot. For example, a width of 300 with 7 points
            // gives a step of 50.
            float step = chartWidth / (series.size() - 1);
            for (int i = 0; i < series.size(); i++) {
                float value = NumberFormatter.parseFloat(series.get(i).valueText);
                float offsetY;
                // Maps a value to 0..1 between minValue and maxValue; an empty range gives 0,
                // which puts every point at one edge. Example: min -30, max 30, value 15 gives
                // 0.75; with a chart height of 200 and no changeYOrder, offsetY = 200 - 150 = 50
                // below the top.
                float ratio = maxValue != minValue ? (value - minValue) / (maxValue - minValue) : 0;
                if (changeYOrder) {
                    offsetY = ratio * chartHeight;
                } else {
                    offsetY = chartHeight - ratio * chartHeight;
                }
                // Shifts the in-plot offsets by the top band and the left label column to get
                // absolute view coordinates.
                series.get(i).yValue = topOffset + extraLength + paddingTopValue + headerHeight + offsetY;
                series.get(i).xValue = leftOffset + maxLabelWidth + paddingLeftValue + i * step;
            }
        }
    }

    /**
     * 绘制 业绩 图例
     *
     * @param canvas
     */
    private void drawLegend(Canvas canvas) {
        // Without legend texts nothing in the header is drawn, not even the title.
        if (legendsTxt == null) return;
        float left = paddingLeftValue;
        float right = getMeasuredWidth() - paddingRightValue;
        float topHeight = paddingTopValue;
        float bottomTxtHeight = 0;
        // The title is drawn at the left padding, with its baseline one line height below the top
        // padding.
        if (!TextUtils.isEmpty(title)) {
            Paint.FontMetrics fontMetricsTitle = titlePaint.getFontMetrics();
            bottomTxtHeight = fontMetricsTitle.leading - fontMetricsTitle.ascent;// 计算文字高度
            canvas.drawText(title, left, topHeight + bottomTxtHeight, titlePaint);
        }

        // Width already used, counted from the right edge. Items are laid out right to left, with
        // each colour bar to the left of its text.
        float beforRightWidth = 0;
        float txtSpc = DensityUtil.dp2px(context, 4);//文本与图例正方形的间距
        float rectWidthHeight = DensityUtil.dp2px(context, 14);//色块的宽度
        float legendItemSpc = DensityUtil.dp2px(context, 25);//各个图例之间的间距
        float rectY = DensityUtil.dp2px(context, 3);//色块的高度
        Paint rectPaint = new Paint();
        rectPaint.setAntiAlias(true);//定义线下面是否抗锯齿
        rectPaint.setStyle(Paint.Style.FILL);//描绘风格

        for (int i = 0; i < legendsTxt.size(); i++) {
            String itemTxtStr = legendsTxt.get(i);//图例文本
            Paint.FontMetrics fontMetricsLabels = legendPaint.getFontMetrics();
            float descent = fontMetricsLabels.leading - fontMetricsLabels.ascent;// 计算文字高度
            float wxt = legendPaint.measureText(itemTxtStr);
            // Centres the legend text inside the title line height. With no title, bottomTxtHeight
            // is 0 and the baseline sits half a legend line below the top.
            float textBottom = bottomTxtHeight - (bottomTxtHeight - descent) / 2;
            float textY = topHeight + textBottom;
            canvas.drawText(itemTxtStr, right - beforRightWidth - wxt, textY, legendPaint);//绘制图例文本


            beforRightWidth = beforRightWidth + wxt + txtSpc;//当前绘制的宽度+文本与正方形的间距
            // Expects one colour in lineColors for each legend text, in the same order.
            rectPaint.setColor(lineColors.get(i));
            float rectEndLeft = right - beforRightWidth;
            // The colour block is a 14 dp wide by 3 dp high bar. Example at density 1: right 1000,
            // text width 40 → text spans 960..1000, the bar spans 942..956, and the next text ends
            // at 917.
            float rectEndTop = textY - (textBottom - rectY) / 2;
            canvas.drawRect(rectEndLeft - rectWidthHeight, rectEndTop, rectEndLeft, rectEndTop + rectY, rectPaint);//绘制矩形

            beforRightWidth = beforRightWidth + rectWidthHeight + legendItemSpc;//当前绘制的宽度+色块宽度+图例间距
        }
    }

    /**
     * 绘制折线
     *
     * @param canvas
     */
    private void drawSeries(Canvas canvas) {
        if (canvas == null) return;
        // The gradient runs horizontally across the whole view width. Once set on linePaint, it
        // takes the place of the plain series colour.
        if (shaderEnabled) {
            float gradientEndX = getMeasuredWidth();
            LinearGradient linearGradient = new LinearGradient(0, 0, gradientEndX, 0, startColor, endColor, Shader.TileMode.REPEAT);//设置折线的绘制渐变
            linePaint.setShader(linearGradient);
        }
        for (int j = 0; j < dataSets.size(); j++) {
            // Each series uses its own colour from lineColors, indexed by series position.
            if (lineColors != null && lineColors.get(j) != null)
                linePaint.setColor(lineColors.get(j));
            List<DataPoint> series = dataSets.get(j);
            // Points are joined by straight segments in list order.
            Path cubicPath = new Path();
            for (int i = 0; i < series.size(); i++) {
                if (i == 0)
                    cubicPath.moveTo(series.get(i).xValue * animationProgress, series.get(i).yValue);
                cubicPath.lineTo(series.get(i).xValue * animationProgress, series.get(i).yValue);
            }
            canvas.drawPath(cubicPath, linePaint);
        }
    }

    /**
     * 绘制选中位置的竖线
     *
     * @param canvas
     */
    private void drawSlideLine(Canvas canvas) {
        List<DataPoint> series = dataSets.get(0);
        // A selectedIndex of -1 means nothing is selected, so no line is drawn.
        if (selectedIndex >= 0 && selectedIndex < series.size()) {
            float top = topOffset + paddingTopValue + headerHeight;
            float bottom = getMeasuredHeight() - bottomOffset - labelHeight - paddingBottomValue;
            canvas.drawLine(series.get(selectedIndex).xValue, top, series.get(selectedIndex).xValue, bottom, slideLinePaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when sliding is disabled leaves the gesture to other views.
        if (!canSlide) return false;
        // Any exception during handling is logged, and the event is still reported as consumed.
        try {
            List<DataPoint> series = dataSets.get(0);
            int action = event.getAction();
            // On down, the scrolling parent is told not to intercept, and a SmartRefreshLayout two
            // parents up is disabled, so sliding does not scroll or refresh.
            if (action == MotionEvent.ACTION_DOWN) {
                touchActive = true;
                hasMoved = false;
                downX = event.getX();
                downY = event.getY();
                if (inScrollView) {
                    parentGroup.requestDisallowInterceptTouchEvent(true);
                    if (parentGroup.getParent().getParent() instanceof SmartRefreshLayout) {
                        ((SmartRefreshLayout) parentGroup.getParent().getParent()).setEnabled(false);
                    }
                }
            }
            // Down also runs the selection code, so a plain tap selects the nearest point at once.
            if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
                float moveX = event.getX();
                float moveY = event.getY();
                float cutX = Math.abs(downX - moveX);
                float cutY = Math.abs(downY - moveY);
                float currentDistance = (float) Math.sqrt(cutX * cutX + cutY * cutY);
                // Movement beyond 1 dp counts as a slide, which changes what happens on release.
                if (currentDistance > DensityUtil.dp2px(context, 1)) {
                    hasMoved = true;
                }

                // Until the gesture is committed as a horizontal drag, a steep vertical move hands
                // it back to the scroll view.
                if (!dragging && inScrollView) {
                    if (currentDistance > minChartWidth) {
                        dragging = true;
                    }
                    // The check needs more than 30 px of vertical travel and a slope above 1.5.
                    // For example, dy 60 and dx 30 give a slope of 2, so the selection is cleared,
                    // the parent and refresh layout are re-enabled, and the listener gets action 1
                    // with index -1.
                    if (cutX != 0 && cutY > 30) {
                        double slope = cutY / cutX;
                        if (slope > 1.5) {
                            if (inScrollView) {
                                touchActive = false;
                                selectedIndex = -1;
                                dragging = false;
                                parentGroup.requestDisallowInterceptTouchEvent(false);
                                if (parentGroup.getParent().getParent() instanceof SmartRefreshLayout) {
                                    ((SmartRefreshLayout) parentGroup.getParent().getParent()).setEnabled(true);
                                }
                                invalidate();
                                if (slideListener != null) {
                                    Object obj = series.get(series.size() - 1).tag;
                                    slideListener.onSlide(1, selectedIndex, (Object[]) obj, hasMoved);
                                }
                            }
                            return true;
                        }
                    }
                }
                // Touches left of the first point pick 0 and touches right of the last pick the
                // last index. In between, the index rounds to the nearest point. Example: first x
                // 100, last x 400, 4 points → dash 100; a touch at 260 gives (160 + 50) / 100 = 2.
                int index = 0;
                if (series != null && series.size() > 0 && event.getX() < series.get(0).xValue)
                    index = 0;
                else if (series != null && series.size() > 0 && event.getX() > series.get(series.size() - 1).xValue)
                    index = series.size() - 1;
                else if (series != null && series.size() > 0) {
                    float dash = (series.get(series.size() - 1).xValue - series.get(0).xValue) / (series.size() - 1);
                    index = (int) ((event.getX() - series.get(0).xValue + dash / 2) / dash);
                }
                // Redraws and notifies only when the index actually changes, so moving within one
                // point's band is silent.
                if (series != null && series.size() > 0 && index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (slideListener != null) {
                        // The listener receives the whole source row that built the selected
                        // point.
                        Object obj = (selectedIndex >= 0 && selectedIndex < series.size()) ?
                                series.get(selectedIndex).tag : series.get(series.size() - 1).tag;
                        slideListener.onSlide(action, selectedIndex, (Object[]) obj, hasMoved);
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A tap keeps its selection after release, while a slide clears it.
                if (hasMoved) {
                    touchActive = false;
                    selectedIndex = -1;
                }
                dragging = false;
                if (inScrollView) {
                    parentGroup.requestDisallowInterceptTouchEvent(false);
                    if (parentGroup.getParent().getParent() instanceof SmartRefreshLayout) {
                        ((SmartRefreshLayout) parentGroup.getParent().getParent()).setEnabled(true);
                    }
                }
                invalidate();
                if (slideListener != null) {
                    Object obj = series.get(series.size() - 1).tag;
                    // The release is always reported with action 1, together with the last row's
                    // tag.
                    slideListener.onSlide(1, selectedIndex, (Object[]) obj, hasMoved);
                }
            }
        } catch (Exception e) {
            LogUtil.log(ProfitLineChartView.class.getName(), e.getMessage());
        }
        return true;
    }

    public void setData(List<Object[]> values) {
        reset2();
        List<DataPoint> innerDatPoints = new ArrayList<>();
        List<DataPoint> outDatPoints = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Object[] value = values.get(i);
            // Each row needs a label, an inner value and an outer value at indices 0 to 2; shorter
            // rows are skipped.
            if (value.length < 3) continue;
            String label = "" + value[0];
            // Values are rounded to two decimals and kept as strings; computePositions parses
            // these strings back for plotting.
            String innerProfitStr = NumberFormatter.format(NumberFormatter.parseFloat("" + value[1]), 2);
            String outProfitStr = NumberFormatter.format(NumberFormatter.parseFloat("" + value[2]), 2);

            if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(innerProfitStr) && !TextUtils.isEmpty(outProfitStr)) {
                // Seeds the range from the first row only. If that row is skipped, the range stays
                // seeded at 0, so 0 ends up inside it.
                if (i == 0 && (minValue == 0 && maxValue == 0)) {
                    minValue = NumberFormatter.parseFloat(innerProfitStr);
                    maxValue = NumberFormatter.parseFloat(innerProfitStr);
                }
                DataPoint dataPoint = new DataPoint(label, innerProfitStr);
                // Both points keep the whole source row as their tag for the slide listener.
                dataPoint.tag = value;
                innerDatPoints.add(dataPoint);
                DataPoint outDataPoint = new DataPoint(label, outProfitStr);
                outDataPoint.tag = value;
                outDatPoints.add(outDataPoint);
                minValue = minValue > NumberFormatter.parseFloat(innerProfitStr) ? NumberFormatter.parseFloat(innerProfitStr) : minValue;
                maxValue = maxValue < NumberFormatter.parseFloat(innerProfitStr) ? NumberFormatter.parseFloat(innerProfitStr) : maxValue;
                minValue = minValue > NumberFormatter.parseFloat(outProfitStr) ? NumberFormatter.parseFloat(outProfitStr) : minValue;
                maxValue = maxValue < NumberFormatter.parseFloat(outProfitStr) ? NumberFormatter.parseFloat(outProfitStr) : maxValue;
            }
        }
        // Makes the range symmetric around zero, rounded up to the next multiple of ten. Example:
        // values -12.3 to 27.5 → 27.5 → ceil 28 → 30 → range -30..30. When every value is 0, the
        // range stays 0..0.
        maxValue = (Math.abs(maxValue) > Math.abs(minValue) ? maxValue : Math.abs(minValue));
        maxValue = (int) Math.ceil(maxValue);
        if (maxValue % 10 != 0) {
            int maxValueInt = (int) maxValue;
            maxValue = (maxValueInt / 10) * 10 + 10;
        }
        minValue = (maxValue > 0 ? (0 - maxValue) : (int) Math.floor(minValue));
        List<DataPoint> innerTempProfit = innerDatPoints;
        // changeXOrder reverses both series, so the oldest row is drawn on the right.
        if (changeXOrder) {
            innerTempProfit = new ArrayList<>();
            for (int i = innerDatPoints.size() - 1; i >= 0; i--) {
                innerTempProfit.add(innerDatPoints.get(i));
            }

            List<DataPoint> outTempProfit = new ArrayList<>();
            for (int i = outDatPoints.size() - 1; i >= 0; i--) {
                outTempProfit.add(outDatPoints.get(i));
            }
            outDatPoints = outTempProfit;
            innerDatPoints = innerTempProfit;
        }
        // Series 0 holds the inner values and drives the x-labels and touch lookup; series 1 holds
        // the outer values.
        dataSets.add(innerDatPoints);//绘制内利润
        dataSets.add(outDatPoints);//绘制外利润
        // The inherited helpers run only after both series are stored, then a redraw is requested.
        computeLabelSizes();
        getScrollViewChildView();
        invalidate();

        if (showAnimator) {
            startAnimation();
        }
    }

    public void setDrawLastSign(boolean draw) {
        this.drawLastSign = draw;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    public interface OnSlideListener {
        void onSlide(int action, int position, Object[] object, boolean hasMove);
    }

    /**
     * 绘制网格
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        // gridPaint is left dashed at the end of the previous call, so the solid axes need the
        // effect cleared first.
        gridPaint.setPathEffect(null);
        float start = leftOffset + maxLabelWidth + paddingLeftValue;
        float stop = getMeasuredWidth() - rightOffset - paddingRightValue;
        float top = topOffset + paddingTopValue + headerHeight;
        float bottom = getMeasuredHeight() - bottomOffset - labelHeight - paddingBottomValue - textLineHeight;//真实Y轴的开始
        canvas.drawLine(start, top, start, bottom, gridPaint);


        canvas.drawLine(start, bottom, stop, bottom, gridPaint);

        // Horizontal lines are spread over the plot height minus extraLength, which leaves that
        // gap above the top line. Example: bottom 300, top 40, extraLength 20, xGridCount 4 → rows
        // 60 apart.
        float rowHeight = (bottom - top - extraLength) / xGridCount;
        for (int i = 1; i <= xGridCount; i++) {// 横线的条
            float lineY = bottom - i * rowHeight;
            canvas.drawLine(start, lineY, stop, lineY, gridPaint);
        }

        canvas.drawLine(stop, top, stop, bottom, gridPaint);
        // Interior vertical lines alternate 10 px drawn and 10 px gap.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
        gridPaint.setPathEffect(effect);

        float columnWidth = (stop - start) / yGridCount;
        // Only interior columns are drawn here, because both edges already have solid lines.
        for (int i = 1; i < yGridCount; i++) {// 竖线的条
            Path path = new Path();
            float lineX = i * columnWidth + start;
            path.moveTo(lineX, top);
            path.lineTo(lineX, bottom);
            canvas.drawPath(path, gridPaint);
        }

    }

    /**
     * 绘制X轴标签与Y轴数值
     *
     * @param canvas
     */
    private void drawAxisLabels(Canvas canvas) {
        List<DataPoint> series = dataSets.get(0);
        float start = leftOffset + maxLabelWidth + paddingLeftValue;
        float stop = getMeasuredWidth() - rightOffset - paddingRightValue;
        float top = topOffset + paddingTopValue + headerHeight;
        float bottom = getMeasuredHeight() - bottomOffset - labelHeight - paddingBottomValue - textLineHeight;//真实Y轴的开始
        // The last label's width is also used to offset the middle label.
        String nameMax = series.get(series.size() - 1).label;
        Paint.FontMetrics fontMetricsLabels = labelPaint.getFontMetrics();
        float descent = fontMetricsLabels.leading - fontMetricsLabels.ascent;// 计算文字高度
        float wxt = labelPaint.measureText(nameMax);

        // The first label is left-aligned at the plot start and the last is right-aligned at the
        // plot end.
        canvas.drawText(series.get(0).label, start, bottom + bottomOffset + descent, labelPaint);
        canvas.drawText(nameMax, stop - wxt, bottom + bottomOffset + descent, labelPaint);
        // A middle label is drawn only with more than two points. For example, 7 points gives
        // index 3, placed at that point's column.
        if (series.size() > 2) {
            int sizeMid = series.size() / 2;
            float wxtMid = (stop - start) / (series.size() - 1);
            canvas.drawText(series.get(sizeMid).label, sizeMid * wxtMid + start - wxt / 2, bottom + bottomOffset + descent, labelPaint);
        }

        float dash = (bottom - top - extraLength) / xGridCount;//高度
        float dashValue = (maxValue - minValue) / xGridCount;//数据值
        // Draws xGridCount + 1 values from the bottom line upward. Example: range -30..30 with 4
        // rows → -30, -15, 0, 15, 30.
        for (int i = 0; i < xGridCount + 1; i++) {
            String percentageSign = "";
            if (percentageMode) {
                // Doubled because the text is used as a String.format pattern.
                percentageSign = "%%"; //百分号显示，需要两个百分号
            }
            String text = "";
            if (changeYOrder) {
                // With changeYOrder the labels count down from maxValue, so the largest value sits
                // at the bottom.
                text = String.format("%." + decimalPlace + "f" + percentageSign, maxValue - i * dashValue);
            } else {
                text = String.format("%." + decimalPlace + "f" + percentageSign, minValue + i * dashValue);
                // Finds the row below which zero falls between two grid lines; a grid line exactly
                // at zero sets -1 instead.
                if (minValue + i * dashValue < 0) {
                    if ((minValue + (i + 1) * dashValue) > 0 && !zeroFound) {
                        zeroIndex = i;
                        zeroFound = true;
                    }
                } else if ((minValue + i * dashValue) == 0) {
                    zeroIndex = -1;
                }
            }
            // Each value is right-aligned 5 dp left of the plot, with its baseline lowered half a
            // line so it centres on its grid line.
            canvas.drawText(text, start - labelPaint.measureText(text) - leftOffset - DensityUtil.dp2px(getContext(), 5), bottom - i * dash + descent / 2f, axisLabelPaint);
        }
    }

    /**
     * Zero-crossing state written by drawAxisLabels: -2 before any labels are drawn, -1 when a
     * grid line lies exactly on zero, otherwise the row just below the crossing.
     */
    boolean zeroFound = false;
    int zeroIndex = -2;


    /**
     * 数据是否是同一年
     *
     * @param datas
     * @param valueIndex 日期所在的下标
     * @return
     */
    private boolean isSameYear(List<Object[]> datas, int valueIndex) {
        // Takes the first row from the front whose value at valueIndex parses as yyyy-MM-dd;
        // failures are logged and the scan moves on.
        Date firstDate = null;
        for (int i = 0; i < datas.size(); i++) {
            Object[] value = datas.get(i);
            if (value != null && value.length > valueIndex && value[valueIndex] != null) {
                String date = value[valueIndex] + "";
                try {
                    firstDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                    break;
                } catch (ParseException e) {
                    LogUtil.log(ProfitLineChartView.class.getName(), e.getMessage());
                }
            }
        }
        Date lastDate = null;
        // Takes the last parsable date the same way, scanning from the end.
        for (int i = datas.size() - 1; i >= 0; i--) {
            Object[] value = datas.get(i);
            if (value != null && value.length > valueIndex && value[valueIndex] != null) {
                String date = value[valueIndex] + "";
                try {
                    lastDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                    break;
                } catch (ParseException e) {
                    LogUtil.log(ProfitLineChartView.class.getName(), e.getMessage());
                }
            }
        }
        // When no date can be parsed, the rows are treated as being in the same year.
        if (lastDate == null || firstDate == null) return true;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDate);
        int firstYear = calendar.get(Calendar.YEAR);
        calendar.setTime(lastDate);
        int lastYear = calendar.get(Calendar.YEAR);
        return firstYear == lastYear;
    }
}
