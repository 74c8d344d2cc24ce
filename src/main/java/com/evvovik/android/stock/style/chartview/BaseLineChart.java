/*
 * Base view for a line chart that gathers chart state: paints, colors and sizes read from styled
 * attributes, the data series, layout offsets, flags, animation progress and two weakly held
 * bitmap caches. Each constructor stores the context, then calls initAttributes, then initPaints.
 * That order matters because initPaints copies the widths, sizes and colors that initAttributes
 * read. The class has no drawing code of its own. It supplies helpers such as computeLabelSizes,
 * formatValue, the scroll-parent lookup and the progress animator, plus setters that only store
 * values.
 */
package com.evvovik.android.stock.style.chartview;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.NumberFormatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseLineChart  extends View {
    protected List<String> legendsTxt;
    protected String title;
    /**
     * One list of points per series. initPaints replaces it with a new empty list, and reset
     * empties each series in place.
     */
    protected List<List<DataPoint>> dataSets;

    protected Paint labelPaint; //x,y坐标系的字体
    protected Paint axisLabelPaint; //y轴方向值得字体
    protected Paint gridPaint; //网格线
    protected Paint linePaint; //折线
    protected Paint fillPaint; //绘制渐变色
    protected Paint titlePaint; //标题字体
    protected Paint legendPaint; //图例字体
    protected Paint slideLinePaint; //滑竿的paint
    protected Shader gradientShader; //绘制阴影着色器

    protected List<Integer> lineColors; //每条线的颜色
    protected int startColor; //阴影区渐变色颜色值
    protected int endColor;
    protected int axisLabelColor; //x，y坐标系的字体颜色
    protected int gridLineColor; //x，y轴网格的颜色
    protected int valueLabelColor; //y轴值的字体颜色
    protected int slideLineColor; //滑竿的颜色
    protected int secondSlideLineColor; //滑竿的颜色
    protected int titleLegendColor; //图例字体颜色

    protected float xyLabelSize; //x，y坐标系的字体大小
    protected float titleSize; //标题字体大小
    protected float legendSize; //图例字体大小
    protected int decimalPlace;//小数点位数

    protected float circleLineWidth; //y坐标点外圆的宽度
    protected float extraLength;
    /**
     * Bitmaps are held weakly so the collector may reclaim them; get() can return null at any
     * time, which recycleBitmaps checks.
     */
    protected WeakReference<Bitmap> firstBitmapCache;
    protected WeakReference<Bitmap> secondBitmapCache;
    float ratio = 0.25f; //动画的比率
    protected int xGridCount = 4; //x轴网格线的区块数
    protected int yGridCount = 4;
    protected boolean showGrid = true; //是否显示网格线
    /**
     * Range used by computeLabelSizes to size the widest value label; both stay 0 until assigned.
     */
    protected float minValue = 0;
    protected float maxValue = 0;
    protected boolean shaderEnabled = false; //是否开启渐变色阴影
    protected boolean hasHeader = true; //是否显示表头
    protected boolean canSlide = false; //是否可以滑动
    protected boolean hideLegend = false; //是否隐藏图例
    protected boolean changeXOrder = false; //X轴顺序是正序还是逆序
    protected boolean changeYOrder = false; //y轴顺序是正序还是逆序
    /**
     * -1 means no point is selected.
     */
    protected int selectedIndex = -1; //选中点的位置
    protected boolean percentageMode; //是否为百分比数据
    protected float paddingLeftValue; //实际左间距
    protected float paddingTopValue; //实际上间距
    protected float paddingRightValue; //实际右间距
    protected float paddingBottomValue; //实际下间距
    protected boolean touchActive = false; //触摸时是否激活
    protected boolean dragging = false; //是否滑动
    protected boolean inScrollView = false; //是否嵌套在scrollview中
    protected boolean showAnimator = true;//是否显示动画
    /**
     * Set to 1 by initPaints so a chart shows fully without startAnimation; startAnimation moves
     * it from 0 to 1.
     */
    protected float animationProgress; // 初始动画进度（0→1）
    protected long animationDuration; //动画时间

    protected float headerHeight;
    protected float maxLabelWidth; //最大值与最小值标签中较宽者的宽度
    protected float labelHeight; //标签字体高度
    protected float paddingLeft;
    protected float minChartWidth; //最小的图表的宽度

    protected float topOffset; //标题底部与原点的距离
    protected float leftOffset; //标题与左边界的距离
    protected float rightOffset; //标题与右边界的距离
    protected float bottomOffset; //y坐标值与底边的距离

    protected float lineWidth; //折线的宽度
    protected float circleRadius; //y坐标点大圆的半径
    protected float slideLineWidth; //滑竿的宽度
    protected float gridLineWidth; //网格线的宽度

    /**
     * Set by getScrollViewChildView during its walk up the parents.
     */
    protected ViewGroup parentGroup;
    protected Context context;

    /**
     * initPaints must run first, since this reads axisLabelPaint and labelPaint. Width comes from
     * axisLabelPaint and height from labelPaint. Example: decimalPlace 2, maxValue 12.5 and
     * minValue -3 in percentage mode measure "12.50%" and "-3.00%" and keep the wider.
     */
    protected void computeLabelSizes() {
        String value = percentageMode ? "%" : "";
        float width = axisLabelPaint.measureText(String.format("%." + decimalPlace + "f", maxValue) + value);
        float widthMin = axisLabelPaint.measureText(String.format("%." + decimalPlace + "f", minValue) + value);
        maxLabelWidth = width > widthMin ? width : widthMin;
        // Full font height from the top to the bottom metric, the same for any label text.
        labelHeight = labelPaint.getFontMetrics().bottom - labelPaint.getFontMetrics().top;
    }

    //  默认实现，也可以子类重写，针对不同情况重写值得格式化方法
    protected String formatValue(String value) {
        float v = NumberFormatter.parseFloat(value);
        // String.format uses the default locale, so the decimal separator may be a comma. Example:
        // "3.14159" with decimalPlace 2 becomes "3.14".
        value = String.format("%." + decimalPlace + "f", v);
        return value;
    }

    /**
     * No layout attributes are given here, so initPaints sees the default widths, sizes and colors.
     */
    public BaseLineChart(Context context) {
        // The context is stored before initAttributes, which reads this field to get styled
        // attributes and resources.
        super(context);
        this.context = context;
        initAttributes(null);
        initPaints();
    }

    /**
     * Copies the view's padding and the styled dimensions and colors into fields. Each default is
     * a dp amount passed through DensityUtil.dp2px. This must run before initPaints, which builds
     * paints from these values. With attrs null, every field takes its default.
     */
    public void initAttributes(AttributeSet attrs) {
        paddingLeftValue = getPaddingLeft();
        paddingRightValue = getPaddingRight();
        paddingBottomValue = getPaddingBottom();
        paddingTopValue = getPaddingTop();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseLineChartView);
        lineWidth = ta.getDimension(R.styleable.BaseLineChartView_lineWidth, DensityUtil.dp2px(context, 1.0f));
        slideLineWidth = ta.getDimension(R.styleable.BaseLineChartView_slideLineWidth, DensityUtil.dp2px(context, 1.0f));
        gridLineWidth = ta.getDimension(R.styleable.BaseLineChartView_gridLineWidth, DensityUtil.dp2px(context, 0.5f));
        extraLength = ta.getDimension(R.styleable.BaseLineChartView_extraLength, DensityUtil.dp2px(context, 0.0f));
        circleRadius = ta.getDimension(R.styleable.BaseLineChartView_circleRadius, DensityUtil.dp2px(context, 4.0f));
        circleLineWidth = ta.getDimension(R.styleable.BaseLineChartView_circleLineWidth, DensityUtil.dp2px(context, 2.0f));
        xyLabelSize = ta.getDimension(R.styleable.BaseLineChartView_xyLabelSize, DensityUtil.dp2px(context, 10.0f));
        titleSize = ta.getDimension(R.styleable.BaseLineChartView_titleSize, DensityUtil.dp2px(context, 12.0f));
        legendSize = ta.getDimension(R.styleable.BaseLineChartView_legendSize, DensityUtil.dp2px(context, 12.0f));

        topOffset = ta.getDimension(R.styleable.BaseLineChartView_topOffset, DensityUtil.dp2px(context, 5.0f));
        leftOffset = ta.getDimension(R.styleable.BaseLineChartView_leftOffset, DensityUtil.dp2px(context, 1.0f));
        rightOffset = ta.getDimension(R.styleable.BaseLineChartView_rightOffset, DensityUtil.dp2px(context, 0.0f));
        bottomOffset = ta.getDimension(R.styleable.BaseLineChartView_bottomOffset, DensityUtil.dp2px(context, 3.0f));

        // Default of 2 digits; computeLabelSizes and formatValue both use it as the %.Nf
        // precision.
        decimalPlace = ta.getInteger(R.styleable.BaseLineChartView_decimalPlace, 2);

        startColor = ta.getColor(R.styleable.BaseLineChartView_startColor, context.getResources().getColor(R.color.orange_a));
        endColor = ta.getColor(R.styleable.BaseLineChartView_endColor, context.getResources().getColor(R.color.red_a));
        // The labelColor attribute feeds both valueLabelColor and axisLabelColor. Only the
        // fallbacks differ, so setting the attribute gives both the same color.
        valueLabelColor = ta.getColor(R.styleable.BaseLineChartView_labelColor, context.getResources().getColor(R.color.blk_b));
        axisLabelColor = ta.getColor(R.styleable.BaseLineChartView_labelColor, context.getResources().getColor(R.color.blk_a));
        gridLineColor = ta.getColor(R.styleable.BaseLineChartView_gridLineColor, context.getResources().getColor(R.color.line_e));
        slideLineColor = ta.getColor(R.styleable.BaseLineChartView_slideLineColor, context.getResources().getColor(R.color.gray_b));
        // The slideLineColor attribute likewise sets both slide colors, each with its own
        // fallback.
        secondSlideLineColor = ta.getColor(R.styleable.BaseLineChartView_slideLineColor, context.getResources().getColor(R.color.red_a));
        titleLegendColor = ta.getColor(R.styleable.BaseLineChartView_titleLegendColor, context.getResources().getColor(R.color.blk_a));

        // Recycled only after every read, since a TypedArray must not be read after recycle.
        ta.recycle();
    }

    /**
     * Recycles each cached bitmap that is still reachable and clears its reference, so a repeated
     * call skips it. A null cache, as reset leaves it, is skipped.
     */
    public void recycleBitmaps() {
        if (firstBitmapCache != null && firstBitmapCache.get() != null) {
            Bitmap bitmap = firstBitmapCache.get();
            bitmap.recycle();
            firstBitmapCache.clear();
        }
        if (secondBitmapCache != null && secondBitmapCache.get() != null) {
            Bitmap bitmap = secondBitmapCache.get();
            bitmap.recycle();
            secondBitmapCache.clear();
        }
    }

    //    初始化画笔，相关状态增量
    public void initPaints() {
        // A fresh empty dataSets list is created, so calling initPaints again drops any series
        // added before.
        minChartWidth = DensityUtil.dp2px(context, 100.0f);
        dataSets = new ArrayList<>();

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(gridLineWidth);
        gridPaint.setColor(gridLineColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(xyLabelSize);
        labelPaint.setColor(axisLabelColor);

        axisLabelPaint = new Paint();
        axisLabelPaint.setAntiAlias(true);
        axisLabelPaint.setStyle(Paint.Style.FILL);
        axisLabelPaint.setTextSize(xyLabelSize);
        axisLabelPaint.setColor(valueLabelColor);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(titleLegendColor);

        legendPaint = new Paint();
        legendPaint.setAntiAlias(true);
        legendPaint.setStyle(Paint.Style.FILL);
        legendPaint.setTextSize(legendSize);
        legendPaint.setColor(titleLegendColor);

        // No color is set on linePaint here; lineColors holds one color per line.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);


        slideLinePaint = new Paint();
        slideLinePaint.setAntiAlias(true);
        slideLinePaint.setStyle(Paint.Style.STROKE);
        slideLinePaint.setStrokeWidth(slideLineWidth);
        slideLinePaint.setColor(slideLineColor);


        // Empty weak references rather than null, so recycleBitmaps finds nothing to recycle
        // before any bitmap is cached.
        firstBitmapCache = new WeakReference<>(null);
        secondBitmapCache = new WeakReference<>(null);

        animationProgress = 1.0f; //不开启动画是全显示
        // Milliseconds, as ValueAnimator.setDuration expects.
        animationDuration = 1000;
    }

    //  释放位图并清除数据
    public void reset() {
        // Bitmaps are recycled before their references are dropped, and afterwards both caches are
        // null rather than empty references. Each series is emptied in place, so dataSets keeps
        // its size and getDataCount returns 0 for each position.
        recycleBitmaps();
        firstBitmapCache = null;
        secondBitmapCache = null;
        if (dataSets != null) {
            for (int i = 0; i < dataSets.size(); i++) {
                if (dataSets.get(i) != null) {
                    dataSets.get(i).clear();
                }
            }
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    //  动画设置 //
    /////////////////////////////////////////////////////////////////////////////////////////

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startAnimation() {
        // On each frame the animated fraction goes into animationProgress, and invalidate makes
        // the view redraw at that progress. It runs for animationDuration and does not consult
        // showAnimator.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setDuration(animationDuration);
        animator.start();
    }

    /**
     * Walks up the parent chain and sets inScrollView when an ancestor is a ScrollView; it never
     * sets it back to false. Call it after the view is attached, because before that getParent
     * returns null and nothing is found. parentGroup ends as the ScrollView when that is the
     * direct parent, otherwise as the ancestor just below the ScrollView or the highest ViewGroup
     * reached.
     */
    public void getScrollViewChildView() {
        parentGroup = (ViewGroup) getParent();
        if (parentGroup instanceof ScrollView) {
            inScrollView = true;
            return;
        }
        while (parentGroup != null && parentGroup.getParent() != null) {
            if (parentGroup.getParent() instanceof ScrollView) {
                inScrollView = true;
                break;
            } else if (parentGroup.getParent() instanceof ViewGroup) {
                parentGroup = (ViewGroup) parentGroup.getParent();
                continue;
            }
            // The parent is not a ViewGroup, such as the view root, so the walk stops.
            break;
        }
    }
    //////////////////////////////////////////////////////////////////////////////////////////
      //////////////////////////下面是相关的设置方法//////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////////////////

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }


    public void setDecimalPlace(int decimalPlace) {
        this.decimalPlace = decimalPlace;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
        // Turning the header off zeroes headerHeight; turning it on again does not restore a
        // height.
        if (!hasHeader) {
            headerHeight = 0;
        }
    }

    public void setIsChangeXOrder(boolean changeXOrder) {
        this.changeXOrder = changeXOrder;
    }

    public void setIsChangeYOrder(boolean changeYOrder) {
        this.changeYOrder = changeYOrder;
    }

    public void setIsPercentage(boolean percentageMode) {
        this.percentageMode = percentageMode;
    }

    public void setLegendsTxt(List<String> legendsTxt) {
        this.legendsTxt = legendsTxt;
    }

    public void setLineWidth(int lineWidth) {
        // Stores the width only; this call does not change the stroke width that initPaints set on
        // linePaint.
        this.lineWidth = lineWidth;
    }

    public void setLinesColor(List<Integer> lineColors) {
        this.lineColors = lineColors;
    }


    public void setShaderEnable(boolean shaderEnabled) {
        this.shaderEnabled = shaderEnabled;
    }

    public void setShowAnimator(boolean showAnimator) {
        this.showAnimator = showAnimator;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BaseLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is set before attributes and paints, following the same order as the other
        // constructors.
        this.context = context;

        initAttributes(attrs);
        initPaints();
    }

    //    设置渐变色
    public void setStartEndColor(int startColor, int endColor) {
        // Stores the colors only; no shader is built here.
        this.startColor = startColor;
        this.endColor = endColor;
    }

    //    获取数据的量
    public int getDataCount(int dataSetPosition) {
        // Returns 0 when dataSets or that series is null. dataSetPosition must be below
        // dataSets.size(), or List.get throws.
        return dataSets != null && dataSets.get(dataSetPosition) != null ? dataSets.get(dataSetPosition).size() : 0;
    }

    //    数据点实体，用于添加到dataSets中
    public class DataPoint {
        /**
         * DataPoint is an inner, non-static class, so each point is created through a chart
         * instance. The two-argument constructor leaves xValue and yValue at 0 and tag null.
         */
        public String label;
        public String valueText;
        public float xValue;
        public float yValue;
        public Object tag;

        public DataPoint(String label, String valueText) {
            this.label = label;
            this.valueText = valueText;
        }

        public DataPoint(String label, String valueText, float x,
                         float y) {
            this.label = label;
            this.valueText = valueText;
            xValue = x;

            yValue = y;
        }
    }

    public BaseLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Values from the layout replace the defaults before initPaints copies them into paints.
        initAttributes(attrs);
        initPaints();
    }

}
