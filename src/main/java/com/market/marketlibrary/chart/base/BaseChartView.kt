/*
 * A base custom line-chart View that holds the shared styling, layout offsets, series data and
 * animation state that subclasses draw from. Each constructor stores the context, reads XML
 * attributes through initAttrs when it receives an AttributeSet, and then builds the paints in
 * initData from those fields, so attribute values must be loaded before the paints are made. Data
 * lives in linesData as a list of series, each a list of LineChartData points. calculateLabel
 * measures the y label width from the min and max values, and showAnimate drives animatorPercent
 * from 0 to 1. None of the setters call invalidate, and recycle with clearBitmapCache releases
 * cached bitmaps and empties the series.
 */
package com.market.marketlibrary.chart.base

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.market.marketlibrary.R
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import java.lang.ref.WeakReference

open class BaseChartView : View {

    //x轴指示内容颜色
    protected var xLabelColor: Int = 0
    //y轴指示内容颜色
    protected var yLabelColor: Int = 0
    //x轴指示文字的画笔
    protected lateinit var xLabelPaint: Paint
    //y轴指示文字的画笔
    protected lateinit var yLabelPaint: Paint
    //画折线的画笔
    protected lateinit var linePaint: Paint
    //手指滑动选择的指示线，以及指示点的画笔
    protected lateinit var choosePaint: Paint
    //手指滑动选择的指示点（带圆环）的画笔
    protected var circlePaint: Paint? = null
    //标题画笔
    protected lateinit var titlePaint: Paint
    //标题字体大小
    protected var titleSize: Float = 0.toFloat()
    //标题和图例颜色
    protected var titleLegendsColor: Int = 0
    //标题文本
    protected var mTitle: String? = null
    //图例文本
    protected var legendTxt: MutableList<String>? = null
    //图例大小
    protected var legendSize: Float = 0.toFloat()
    //图例字体画笔
    protected lateinit var legendPaint: Paint
    //坐标系统的画笔
    protected lateinit var axisPaint: Paint
    //线段渐变颜色初始值
    protected var startColor: Int = 0
    //线段渐变颜色终值
    protected var endColor: Int = 0
    //左侧绘制内容的偏移
    protected var leftOffset: Float = 0.toFloat()
    //右侧绘制内容的偏移
    protected var rightOffset: Float = 0.toFloat()
    //顶端坐标绘制内容的偏移
    protected var topOffset: Float = 0.toFloat()
    //底端坐标绘制内容的偏移
    protected var bottomOffset: Float = 0.toFloat()
    //Canvas绘制图形的牵伸距离
    protected var extraLength: Float = 0.toFloat()
    //坐标系的内边距
    protected var chartPaddingLeft: Float = 0.toFloat()
    protected var chartPaddingRight: Float = 0.toFloat()
    protected var chartPaddingBottom: Float = 0.toFloat()
    protected var chartPaddingTop: Float = 0.toFloat()
    //坐标系网格线
    //网格线的颜色
    protected var gridLineColor: Int = 0
    //网格线的粗细
    protected var gridLineWidth: Float = 0.toFloat()
    //滑动选择线的颜色
    protected var slideLineColor: Int = 0
    //滑动选择线的粗细
    protected var slideLineWidth: Float = 0.toFloat()
    //选中动画的点的颜色
    protected var circleColor: Int = 0
    //选中动画点绘制的半径大小
    protected var circleRadius: Float = 0.toFloat()
    //选中动画点的外圆环线的粗细
    protected var circleLineWidth: Float = 0.toFloat()
    //x y轴坐标绘制的字体大小
    protected var labelSize: Float = 0.toFloat()
    protected var signLabelSize: Float = 0.toFloat()
    //x 轴坐标绘制字体的高度
    protected var xLabelHeight: Float = 0.toFloat()
    //y轴坐标的绘制宽度
    protected var yLabelWidth: Float = 0.toFloat()
    //y轴坐标绘制的最大值最小值
    protected var yLabelMaxValue: Float = 0.toFloat()
    /**
     * Together with yLabelMaxValue, this is formatted with mDecimalPlace and measured in
     * calculateLabel to set yLabelWidth.
     */
    protected var yLabelMinValue: Float = 0.toFloat()
    //横纵坐标系统要绘制的网格线数目
    protected var horzLineCount = 4
    /**
     * Both grid line counts start at 4 and nothing in this class changes them.
     */
    protected var vertLineCount = 4

    //绘图的内容资源类
    protected var linesData: MutableList<MutableList<LineChartData>>? = null


    /**
     * These are weak references, so the cached bitmap can be collected at any time and get() may
     * return null; callers must handle that.
     */
    protected var bgBitmapReference: WeakReference<Bitmap>? = null
    protected var lineBitmapReference: WeakReference<Bitmap>? = null
    /**
     * Assigned first in every constructor, before initAttrs and initData run.
     */
    protected var mContext: Context
    protected var hasGradient = true
    //是否有头部信息
    protected var mHasHeader = true
    //头布局头部的高度
    protected var headerHeight: Float = 0.toFloat()

    protected var lineIndex = -1
    //是否显示动画
    protected var mShowAnimator = true
    //动画经过的距离的百分比，根据这个数值画折线图
    protected var animatorPercent: Float = 0.toFloat()
    //动画时间
    protected var animatorSpeed: Long = 0

    /**
     * Defaults to false and is changed only through setCanSlide.
     */
    protected var mCanSlide: Boolean = false
    //是否需要显示竖线
    protected var isDrawingTouchLine: Boolean = false
    //是否需要显示选中点
    protected var isCalculate: Boolean = false


    /**
     * This path skips initAttrs, so every size, color and offset stays 0 and mDecimalPlace stays
     * 0; initData then builds paints with text size 0 and color 0.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initData()
    }

    /**
     * initAttrs must run before initData, because initData copies the loaded sizes and colors into
     * the paints.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initAttrs(attrs)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initAttrs(attrs)
        initData()
    }

    /**
     * 清除数据资源
     */
    open fun recycle() {
        // Bitmaps are recycled while the references still exist; nulling the references first
        // would leave clearBitmapCache nothing to reach.
        clearBitmapCache()
        bgBitmapReference = null
        lineBitmapReference = null
        // Only the inner series are emptied and the outer list keeps its size, so getLineDataCount
        // returns 0 for each existing index instead of throwing.
        linesData?.apply {
            val size = this.size
            for (i in 0 until size) {
                if (this[i] != null) {
                    this[i].clear()
                }
            }
        }
    }

    fun clearBitmapCache() {
        // A bitmap is recycled only if its referent is still alive, and clear() then makes later
        // get() calls return null.
        bgBitmapReference?.apply {
            val bitmap = this.get()
            if (null != bitmap) {
                bitmap.recycle()
                this.clear()
            }
        }
        lineBitmapReference?.apply {
            val bitmap: Bitmap? = this.get()
            if (null != bitmap) {
                bitmap.recycle()
                this.clear()
            }
        }
    }


    /**
     * 加载自定义属性
     */
    open fun initAttrs(attrs: AttributeSet?) {
        // The View padding is copied once, at attribute load time, so later setPadding calls do
        // not reach these fields.
        chartPaddingLeft = paddingLeft.toFloat()
        chartPaddingRight = paddingRight.toFloat()
        chartPaddingBottom = paddingBottom.toFloat()
        chartPaddingTop = paddingTop.toFloat()

        val array = context.obtainStyledAttributes(attrs, R.styleable.BaseChartView)
        // Each dimension falls back to a dp default converted by AdaptScreenUtils.dip2px, for
        // example 1 dp for the line width and 0.5 dp for the grid line.
        lineWidth = array.getDimension(R.styleable.BaseChartView_lineWidth, AdaptScreenUtils.dip2px(context, 1F).toFloat())
        slideLineWidth = array.getDimension(R.styleable.BaseChartView_slideLineWidth, AdaptScreenUtils.dip2px(context, 1F).toFloat())
        gridLineWidth = array.getDimension(R.styleable.BaseChartView_gridLineWidth, AdaptScreenUtils.dip2px(context, 0.5F).toFloat())
        extraLength = array.getDimension(R.styleable.BaseChartView_extraLength, AdaptScreenUtils.dip2px(context, 0F).toFloat())

        circleRadius = array.getDimension(R.styleable.BaseChartView_circleRadius, AdaptScreenUtils.dip2px(context, 4F).toFloat())
        circleLineWidth = array.getDimension(R.styleable.BaseChartView_circleLineWidth, AdaptScreenUtils.dip2px(context, 2F).toFloat())

        labelSize = array.getDimension(R.styleable.BaseChartView_xyLabelSize, AdaptScreenUtils.dip2px(context, 10F).toFloat())
        titleSize = array.getDimension(R.styleable.BaseChartView_titleSize, AdaptScreenUtils.dip2px(context, 12F).toFloat())
        legendSize = array.getDimension(R.styleable.BaseChartView_legendSize, AdaptScreenUtils.dip2px(context, 12F).toFloat())
        topOffset = array.getDimension(R.styleable.BaseChartView_topOffset, AdaptScreenUtils.dip2px(context, 5F).toFloat())
        leftOffset = array.getDimension(R.styleable.BaseChartView_leftOffset, AdaptScreenUtils.dip2px(context, 1F).toFloat())
        rightOffset = array.getDimension(R.styleable.BaseChartView_rightOffset, AdaptScreenUtils.dip2px(context, 0F).toFloat())
        bottomOffset = array.getDimension(R.styleable.BaseChartView_bottomOffset, AdaptScreenUtils.dip2px(context, 3F).toFloat())

        // Defaults to 2 and is used as the format precision in calculateLabel and
        // getDecimalPlaceString.
        mDecimalPlace = array.getInteger(R.styleable.BaseChartView_decimalPlace, 2)

        startColor = array.getColor(R.styleable.BaseChartView_startColor, ContextCompat.getColor(context, R.color.orange_color))
        endColor = array.getColor(R.styleable.BaseChartView_endColor, ContextCompat.getColor(context, R.color.red_color))

        // Both label colors read the same labelColor attribute and differ only in their defaults,
        // so setting it in XML gives both axes one color.
        yLabelColor = array.getColor(R.styleable.BaseChartView_labelColor, ContextCompat.getColor(context, R.color.gray_66_color))
        xLabelColor = array.getColor(R.styleable.BaseChartView_labelColor, ContextCompat.getColor(context, R.color.chart_color_txt_all_33_93))
        gridLineColor = array.getColor(R.styleable.BaseChartView_gridLineColor, ContextCompat.getColor(context, R.color.line_d_color))
        slideLineColor = array.getColor(R.styleable.BaseChartView_slideLineColor, ContextCompat.getColor(context, R.color.gray_9e_color))
        // circleColor reads the slideLineColor attribute, so an XML slideLineColor sets both
        // colors; without it circleColor falls back to red_color.
        circleColor = array.getColor(R.styleable.BaseChartView_slideLineColor, ContextCompat.getColor(context, R.color.red_color))

        titleLegendsColor = array.getColor(R.styleable.BaseChartView_titleLegendColor, ContextCompat.getColor(context, R.color.black_gray_color))

        // The TypedArray must be recycled after the last read.
        array.recycle()
    }

    open fun initData() {
        // The free consuming range defaults to 100 dp.
        consumerLength = AdaptScreenUtils.dip2px(context, 100F).toFloat()

        // Every initData call replaces the series list with a new empty one.
        linesData = ArrayList()

        // The paints copy the field values at this moment, so later changes to gridLineWidth,
        // colors or sizes do not reach them.
        axisPaint = Paint()
        axisPaint?.apply {
            style = Paint.Style.STROKE
            strokeWidth = gridLineWidth
            color = gridLineColor
        }

        xLabelPaint = Paint()
        xLabelPaint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = labelSize
            color = xLabelColor
        }

        yLabelPaint = Paint()
        yLabelPaint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = labelSize
            color = yLabelColor
        }

        titlePaint = Paint()
        titlePaint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = titleSize
            color = titleLegendsColor
        }

        legendPaint = Paint()
        legendPaint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = legendSize
            color = titleLegendsColor
        }


        // No color is set here; linePaint gets only antialiasing, stroke style and lineWidth.
        linePaint = Paint()
        linePaint?.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
        }


        choosePaint = Paint()
        choosePaint?.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = slideLineWidth
            color = slideLineColor
        }

        // Empty references make get() return null until a cached bitmap is assigned.
        bgBitmapReference = WeakReference<Bitmap>(null)
        lineBitmapReference = WeakReference<Bitmap>(null)

        // A value of 1 means the whole line is drawn when no animation is running; the duration
        // defaults to 1000 ms.
        animatorPercent = 1f
        animatorSpeed = 1000
    }

    /**
     * 显示折线图的动画
     */
    fun showAnimate() {
        // Each frame stores the animated fraction between 0 and 1 and calls invalidate, so onDraw
        // sees a growing animatorPercent for animatorSpeed milliseconds.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation ->
            animatorPercent = animation.animatedValue as Float
            invalidate()
        }
        animator.duration = animatorSpeed
        animator.start()
    }

    fun setHasHeader(hasHeader: Boolean) {
        mHasHeader = hasHeader
        // Turning the header off zeroes its height, while turning it on leaves headerHeight as it
        // was.
        if (!hasHeader) headerHeight = 0f
    }

    fun setShowAnimator(showAnimator: Boolean) {
        mShowAnimator = showAnimator
    }


    /**
     * 保留小数点的位数
     */
    protected var mDecimalPlace = 0

    fun setDecimalPlace(decimalPlace: Int) {
        mDecimalPlace = decimalPlace
    }

    //x轴坐标数据顺序是否修改
    protected var isChangeXOrder: Boolean = false
    //图例数据顺序是否修改
    protected var isChangeYOrder: Boolean = false

    fun setIsChangeXOrder(isChangeXOrder: Boolean) {
        this.isChangeXOrder = isChangeXOrder
    }

    fun setIsChangeYOrder(isChangeYOrder: Boolean) {
        this.isChangeYOrder = isChangeYOrder
    }

    fun setGradientColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
    }

    fun setTitle(title: String?) {
        this.mTitle = title
    }

    fun setLegendsTxt(legendTxt: MutableList<String>?) {
        this.legendTxt = legendTxt
    }

    protected var lineWidth: Float = 0.toFloat() //线宽
    /**
     * The pixel value becomes a Float, but linePaint keeps the stroke width it got in initData.
     */
    fun setLineWidth(lineWidth: Int) {
        this.lineWidth = lineWidth.toFloat()
    }

    fun getLineDataCount(index: Int): Int {
        // The index is not range-checked, so an index outside linesData throws
        // IndexOutOfBoundsException; 0 is returned only when linesData is null.
        if (linesData != null && linesData!![index] != null) {
            return linesData!![index].size
        }
        return 0
    }

    /**
     * 表格数据内容封装
     */
    inner class LineChartData {
        /**
         * x 轴文字
         */
        var xValue: String
        /**
         * y 轴文字
         */
        var yValue: String
        /**
         * 源数据
         */
        var itemData: Any? = null
        /**
         * 所点点的坐标 X
         */
        var x = 0f
        /**
         * 所点点的坐标 Y
         */
        var y = 0f

        constructor(xValue: String, yValue: String) {
            this.xValue = xValue
            this.yValue = yValue
        }

        constructor(xValue: String, yValue: String, x: Float, y: Float) {
            this.xValue = xValue
            this.yValue = yValue
            this.x = x
            this.y = y
        }
    }

    /**
     * 设置是否可以滑动显示详细数据
     */
    fun setCanSlide(canSlide: Boolean) {
        this.mCanSlide = canSlide
    }

    protected var consumerEvent = false
    /**
     * 自由消费范围
     */
    protected var consumerLength: Float = 0.toFloat()

    /**
     * 计算label的宽度和高度
     */
    protected fun calculateLabel() {
        // For example, with mDecimalPlace 2, max 12.5, min -3 and percent on, "12.50%" and
        // "-3.00%" are measured and the wider result becomes yLabelWidth. String.format uses the
        // default locale, so the decimal separator may vary.
        val percent = if (isPercentage) "%" else ""
        yLabelPaint!!.run {
            var tempMax = String.format("%." + mDecimalPlace + "f", yLabelMaxValue) + percent
            yLabelWidth = measureText(tempMax)
            tempMax = String.format("%." + mDecimalPlace + "f", yLabelMinValue) + percent
            val tempMin = measureText(tempMax)
            yLabelWidth = if (yLabelWidth > tempMin) yLabelWidth else tempMin
        }
        // The height runs from the font's top to its bottom metric, so it covers the full line box
        // rather than only the glyph height.
        xLabelHeight = xLabelPaint!!.fontMetrics.bottom - xLabelPaint!!.fontMetrics.top
    }

    protected var scrollViewChildView: ViewGroup? = null

    protected var hasScrollView = false


    fun getScrollViewChildView_2() {
        // This must be called only once the view has a ViewGroup parent, because the cast fails
        // otherwise.
        scrollViewChildView = parent as ViewGroup
        // The loop walks up the ancestors. If an ancestor's parent is a ScrollView,
        // scrollViewChildView is left on that ScrollView's direct child and hasScrollView becomes
        // true. If it reaches a null or non-ViewGroup parent, it stops on the topmost ViewGroup it
        // found and leaves hasScrollView unchanged.
        while (true) {
            if (scrollViewChildView == null) {
                break
            } else {
                if (scrollViewChildView!!.parent == null) {
                    break
                }
                if (scrollViewChildView!!.parent is ScrollView) {
                    hasScrollView = true
                    break
                }
                if (scrollViewChildView!!.parent is ViewGroup) {
                    scrollViewChildView = scrollViewChildView!!.parent as ViewGroup
                } else {
                    break
                }
            }

        }
    }


    protected fun getDecimalPlaceString(value: String?): String {
        // The string is parsed with FigureFormatUtil and reformatted to mDecimalPlace digits; for
        // example, a parsed 3.14159 with 2 places gives "3.14".
        val parseFloat = FigureFormatUtil.parseFloat(value)
        return java.lang.String.format("%." + mDecimalPlace + "f", parseFloat)
    }


    /**
     * In this class it only adds a "%" suffix to the strings measured in calculateLabel.
     */
    protected var isPercentage: Boolean = false

    /**
     * 改成百分比单位
     */
    fun setIsPercentage(isPercentage: Boolean) {
        this.isPercentage = isPercentage
    }

    /**
     * 多个图表的颜色设置
     */
    protected var mLinesColor: List<Int>? = null

    /**
     * The list is stored as given, and null is allowed.
     */
    fun setLinesColor(integerList: List<Int>?) {
        mLinesColor = integerList
    }

    protected var mShaderEnable: Boolean = false

    /**
     * This only stores the flag; colorShader is not built here.
     */
    fun setShaderEnable(enable: Boolean) {
        mShaderEnable = enable
    }

    /**
     * Stays null unless it is assigned.
     */
    protected var colorShader: Shader? = null
}
