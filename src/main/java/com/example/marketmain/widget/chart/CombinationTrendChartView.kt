/*
 * Draws an intraday time-share chart with a price line over a filled area, an optional
 * average-price line, grid rows and a dashed reference row in the upper 85% of the plot, and
 * volume bars coloured by price direction in the lower 15%, plus time, price and percent labels.
 * settimeShareData copies up to 241 TrendDataModel rows into timeShareData and tracks the price
 * and volume extremes. A known previous close, given by setPreClosePrice or already present at
 * load, runs calculatePriceChange, which centres the price range on that close and clears
 * isCalculate. The next onDraw then runs calculatePosition once to map each row's time and prices
 * to pixels, and draws in a fixed order. Touch handling shares lineIndex, hideTouchLine, keepSlide
 * and isLongPress: a long press opens a crosshair, later moves follow the finger and report
 * through OnSlideListener, and hideLineRunnable is posted 2000 ms after a lift.
 */
package com.example.marketmain.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.example.marketmain.util.LogUtils
import com.market.marketlibrary.R
import com.market.marketlibrary.chart.base.BaseChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.pojo.TrendDataModel
import com.market.sdk.tcp.utils.NumberUtil

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

class CombinationTrendChartView : BaseChartView {
    /**
     * Price range mapped onto the price area. settimeShareData first sets it from the data, then
     * calculatePriceChange widens it so the previous close sits in the middle.
     */
    private var minPrice = 0f
    private var maxPrice = 0f
    /**
     * Largest tradeAmount in the data. calculatePosition scales each bar by it, so the largest bar
     * fills tradeAmountAreaHeight.
     */
    private var maxTradeAmount = 0f
    /**
     * Set by calculatePriceChange to the widest change as a fraction of the previous close, e.g.
     * 0.3 / 10 = 0.03.
     */
    private var maxPriceRatio = 0f
    private lateinit var trendLinePaint: Paint
    private lateinit var tradeAmountPaint: Paint
    private lateinit var tradeAmountBalancePaint: Paint
    private lateinit var avgLinePaint: Paint
    /**
     * Gaps above and below the time labels, read in initAttrs and subtracted from the plot height
     * by calculatePosition and the draw methods.
     */
    private var topXLabelOffset = 0f
    private var bottomXLabelOffset = 0f
    private var tradeAmountBalanceSize = 0f
    /**
     * Heights of the price area and the volume area, written by calculatePosition; they stay 0
     * until it first runs.
     */
    private var trendLineAreaHeight = 0f
    private var tradeAmountAreaHeight = 0f
    private var isDrawAvg = true
    /**
     * Points in time order, cleared by reset and refilled by settimeShareData. calculatePosition
     * writes each item's x, priceY, avgPriceY and tradeAmountHeight.
     */
    protected var timeShareData: MutableList<TimeShareData> = mutableListOf()
    /**
     * True while the crosshair should stay hidden: ACTION_DOWN sets it, moving more than 1dp
     * clears it, and ACTION_UP flips it after using it.
     */
    private var hideTouchLine = false
    private var touchLineY = 0f
    private var avgLineColor = 0
    private var itemLineColor = 0
    private var itemLineDrawable: Drawable? = null
    private var trendLineColor = 0
    /**
     * -1f means no previous close is known. onDraw then stops after the grid, fill and reference
     * row, and drawLabels skips the percent labels.
     */
    private var preClosePrice = -1f
    /**
     * Position where the current gesture went down. Later events compare against it to tell an
     * unmoved tap from a drag.
     */
    private var eventDownX = 0f
    private var eventDownY = 0f
    /**
     * Once set by a long press, keeps touch events with this view instead of releasing the
     * ViewPager; an unmoved tap on ACTION_UP resets it from hideTouchLine.
     */
    private var keepSlide = false
    /**
     * True only between a long press and the next down, up or cancel; moves change lineIndex only
     * while it is set.
     */
    private var isLongPress: Boolean = false
    /**
     * Parent told not to intercept while the crosshair is active. It must be set through
     * setSubViewAtViewPager before a long press, since it is dereferenced with !!.
     */
    private var subViewAtViewPager: ViewGroup? = null
    /**
     * Posted 2000 ms after ACTION_UP. It acts only if a long press set isShowCrossLine, then hides
     * the crosshair and hands touches back to the ViewPager.
     */
    private lateinit var hideLineRunnable: Runnable
    private var isShowCrossLine = false//是否显示十字线
    private var slideListener: OnSlideListener? = null
    private var loadCompleteListener: OnLoadCompleteListener? = null
    var isIndex = false//如果是指数交易量要乘100

    /**
     * 绘制线的缓存数组
     */
    private var mLineBuffer = FloatArray(4)
    /**
     * Number of floats readydrawTrendLine wrote into mLineBuffer, four per segment (x0, y0, x1,
     * y1). onDraw draws the segments only when it is above zero.
     */
    private var trendCount: Int = 0

    companion object {
        /**
         * The sessions 09:30–11:30 and 13:00–15:00 give slots 0 to 240 in calculatePosition, and
         * settimeShareData caps rows at this same count.
         */
        private const val DATA_COUNT = 241//横向数据个数
    }

    private var onClickListener: OnClickListener? = null
    /**
     * Dash of 10 px on and 10 px off, used for the second grid row of the price area.
     */
    private val mPathEffect: PathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    private var isPort = false

    /**
     * Each constructor sets mContext before initAttrs and initData, which both read it. Attributes
     * are read before initData so the colours and text size copied into the paints are already
     * loaded. gestureDetector is assigned in the init block, which runs before any constructor
     * body.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        gestureDetector.setIsLongpressEnabled(true)
        initAttrs(null)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        gestureDetector.setIsLongpressEnabled(true)
        initAttrs(attrs)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        gestureDetector.setIsLongpressEnabled(true)
        initAttrs(attrs)
        initData()
    }

    /**
     * Reads the styled attributes, falling back to 12dp for the volume text, 3dp for each
     * time-label gap and library colours. The TypedArray is recycled at the end, so nothing may be
     * read from it after that.
     */
    override fun initAttrs(attrs: AttributeSet?) {
        super.initAttrs(attrs)
        val array =
            mContext.obtainStyledAttributes(attrs, R.styleable.TimeShareChartView)
        tradeAmountBalanceSize = array.getDimension(
            R.styleable.TimeShareChartView_tradeAmountBalanceSize,
            AdaptScreenUtils.dip2px(mContext, 12f).toFloat()
        )
        topXLabelOffset = array.getDimension(
            R.styleable.TimeShareChartView_trendTopXLabelOffset,
            AdaptScreenUtils.dip2px(mContext, 3f).toFloat()
        )
        bottomXLabelOffset = array.getDimension(
            R.styleable.TimeShareChartView_trendBottomXLabelOffset,
            AdaptScreenUtils.dip2px(mContext, 3f).toFloat()
        )
        trendLineColor = array.getColor(
            R.styleable.TimeShareChartView_trendLineColor,
            ContextCompat.getColor(mContext, R.color.red_color)
        )
        itemLineColor = array.getColor(
            R.styleable.TimeShareChartView_itemLineColor,
            ContextCompat.getColor(mContext, com.example.marketmain.R.color.ed_f5_color)
        )
        avgLineColor = array.getColor(
            R.styleable.TimeShareChartView_avgLineColor,
            ContextCompat.getColor(mContext, com.example.marketmain.R.color.orange_color)
        )
        itemLineDrawable =
            array.getDrawable(R.styleable.TimeShareChartView_itemLineDrawable)
        array.recycle()
    }

    /**
     * Applies one typeface to the volume, x-label and y-label paints.
     */
    fun setCustomFace(customFace: Typeface?) {
        if (tradeAmountBalancePaint != null) {
            tradeAmountBalancePaint.typeface = customFace
        }
        if (xLabelPaint != null) xLabelPaint.typeface = customFace
        if (yLabelPaint != null) yLabelPaint.typeface = customFace
    }

    /**
     * Turns the average-price line on or off; it takes effect on the next draw, since nothing is
     * invalidated here.
     */
    fun setDrawAvg(drawAvg: Boolean) {
        isDrawAvg = drawAvg
    }

    /**
     * Builds the paints from the values initAttrs loaded, sets the plot margins and creates
     * hideLineRunnable.
     */
    override fun initData() {
        super.initData()
        timeShareData = ArrayList()
        trendLinePaint = Paint()
        trendLinePaint.isAntiAlias = true
        trendLinePaint.strokeWidth = AdaptScreenUtils.dip2px(mContext, 1f).toFloat()
        trendLinePaint.style = Paint.Style.STROKE
        trendLinePaint.color = trendLineColor

        /* 成交量 */
        tradeAmountPaint = Paint()
        tradeAmountPaint.isAntiAlias = true
        tradeAmountPaint.style = Paint.Style.FILL

        /* 量 */
        tradeAmountBalancePaint = Paint()
        tradeAmountBalancePaint.isAntiAlias = true
        tradeAmountBalancePaint.style = Paint.Style.FILL
        tradeAmountBalancePaint.textSize = tradeAmountBalanceSize

        /* 平均线 */
        avgLinePaint = Paint()
        avgLinePaint.isAntiAlias = true
        avgLinePaint.strokeWidth = AdaptScreenUtils.dip2px(mContext, 1f).toFloat()
        avgLinePaint.style = Paint.Style.STROKE
        avgLinePaint.color = avgLineColor


        // Top and bottom margins are 0 and the side margins 0.5dp; leftOffset also sets the half
        // width of each volume bar in drawTradeAmount.
        topOffset = AdaptScreenUtils.dip2px(mContext, 0f).toFloat()
        bottomOffset = AdaptScreenUtils.dip2px(mContext, 0f).toFloat()
        leftOffset = AdaptScreenUtils.dip2px(mContext, 0.5f).toFloat()
        rightOffset = AdaptScreenUtils.dip2px(mContext, 0.5f).toFloat()
        setIsChangeXOrder(true)
        isPort = true
        // Setting lineIndex to -1 makes drawTouchLine draw nothing on the redraw.
        hideLineRunnable = Runnable {
            if (!isShowCrossLine) return@Runnable
            isShowCrossLine = false
            hideTouchLine = true
            isLongPress = false
            lineIndex = -1
            subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
            postInvalidate()
        }
    }

    fun setPort(port: Boolean) {
        isPort = port
    }

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * calculatePosition runs only while isCalculate is false, so point positions are reused across
     * frames until reset or calculatePriceChange clears it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data or no previous close, label values are recomputed before anything is drawn.
        if (timeShareData == null || timeShareData.size <= 0 || preClosePrice == -1f) {
            calculateLabel()
        }
        // isCalculate is cleared by reset() and calculatePriceChange(), so positions are computed
        // once per data set or price range rather than on every frame.
        if (!isCalculate) {
            isCalculate = true
            calculatePosition()
        }
        /*绘制顺序不要随意调换*/drawGridLine(canvas)
        // The fill is drawn before the price segments so the line sits on top of it.
        readydrawTrendLine(canvas)
        drawPathEffect(canvas)
        // Without data or a previous close, drawing stops here, after the grid, fill and reference
        // row.
        if (timeShareData == null || timeShareData.size <= 0 || preClosePrice == -1f) {
            calculateLabel()
            return
        }
        // mLineBuffer holds the segments that readydrawTrendLine built earlier in this same pass.
        if (trendCount > 0) {
            canvas.drawLines(mLineBuffer, trendLinePaint)
        }
        drawTradeAmount(canvas)
        if (isDrawAvg) {
            drawAvgLine(canvas)
        }
        drawLabels(canvas)
        drawTouchLine(canvas)
    }


    /**
     * 均价线
     */
    private fun drawAvgLine(lineCavas: Canvas) {
        // Joins each point's avgPriceY in list order. The first point gets a moveTo and a lineTo
        // to itself, which adds no visible length.
        val path = Path()
        for (i in timeShareData.indices) {
            if (i == 0) {
                path.moveTo(timeShareData[i].x, timeShareData[i].avgPriceY)
            }
            path.lineTo(timeShareData[i].x, timeShareData[i].avgPriceY)
        }
        lineCavas.drawPath(path, avgLinePaint)
    }

    /**
     * 量
     */
    private fun drawAmountBalance(canvas: Canvas) {
        // Shows the volume at the crosshair, or the latest volume when lineIndex is negative. An
        // index past the end is clamped to the last item and written back to lineIndex.
        val amountStr: String
        amountStr = if (lineIndex < 0) {
            timeShareData[timeShareData.size - 1].tradeAmount.toString() + ""
        } else {
            if (lineIndex > timeShareData.size - 1) {
                lineIndex = timeShareData.size - 1
            }
            timeShareData[lineIndex].tradeAmount.toString() + ""
        }
        val formatStr = amountStr(amountStr)
        val offsetleft = AdaptScreenUtils.dip2px(mContext, 2f).toFloat()
        val offsetTop = AdaptScreenUtils.dip2px(mContext, 2f).toFloat()
        val left = leftOffset + paddingLeft
        val rect_bottom = measuredHeight - bottomOffset - paddingBottom
        // The baseline sits one ascent height below the bottom of the content, plus 2dp, so the
        // text hangs below that edge; '量:' is drawn gray and the value red right after it.
        val fm = tradeAmountBalancePaint.fontMetrics
        val baseline_y = fm.leading - fm.ascent
        tradeAmountBalancePaint.color = ContextCompat.getColor(mContext, R.color.black_gray_color)
        val labelStr0 = "量:"
        val labelStr1 = formatStr
        val rect0Width = tradeAmountBalancePaint.measureText(labelStr0)
        canvas.drawText(labelStr0, left + offsetleft, rect_bottom + baseline_y + offsetTop, tradeAmountBalancePaint)
        tradeAmountBalancePaint.color = ContextCompat.getColor(mContext, R.color.red_color)
        canvas.drawText(labelStr1, left + offsetleft + rect0Width, rect_bottom + baseline_y + offsetTop, tradeAmountBalancePaint)
    }

    /**
     * Below 10000 the value keeps two decimals. From 10000 up to but not including 100000000 it is
     * divided by 10000 and given 万; from 100000000 up it is divided by 100000000 and given 亿. Both
     * divisions round half up to two places before FigureFormatUtil.formatNumData. Example: 123456
     * becomes 12.35万. A string BigDecimal cannot parse throws NumberFormatException.
     */
    private fun amountStr(amountStr: String): String {
        val yiBigDecimal = BigDecimal(10000)
        val wanBigDecimal = BigDecimal(100000000)
        val amountBigDecimal = BigDecimal(amountStr)
        return if (amountBigDecimal.compareTo(yiBigDecimal) == -1) {
            NumberUtil.getNumA(amountBigDecimal.toDouble(), 2)
        } else if (amountBigDecimal.compareTo(yiBigDecimal) != -1 && amountBigDecimal.compareTo(wanBigDecimal) == -1) {
            val amount = amountBigDecimal.divide(yiBigDecimal, 2, RoundingMode.HALF_UP).toString() + "万"
            FigureFormatUtil.formatNumData(amount)
        } else {
            val amount = amountBigDecimal.divide(wanBigDecimal, 2, RoundingMode.HALF_UP).toString() + "亿"
            FigureFormatUtil.formatNumData(amount)
        }
    }

    /**
     * Builds two things from the positions calculatePosition wrote, so it must run after that
     * method. mLineBuffer gets one segment per pair of neighbours for onDraw. A closed path runs
     * from x 0 at the area bottom up to the first price, along every point and down under the last
     * x; it clips the fill drawable, or itemLineColor when there is no drawable.
     */
    private fun readydrawTrendLine(canvas: Canvas) {
        if (timeShareData == null || timeShareData.size <= 0 || timeShareData[0] == null) return
        val path = Path()
        val left = leftOffset + paddingLeft
        val right = measuredWidth - rightOffset - paddingRight
        val top = topOffset + paddingTop
        // The fill's lower edge sits above both the time labels and the volume area.
        val bottom = (measuredHeight - bottomOffset - xLabelHeight
            - paddingBottom - topXLabelOffset - bottomXLabelOffset - tradeAmountAreaHeight)
        val trendLineSize = timeShareData.size
        // Sized for n − 1 segments of four floats, with room for one segment when there is a
        // single point: 3 points give 8 floats and 1 point gives 4.
        mLineBuffer = FloatArray(max((trendLineSize - 1) * 2, 2) * 2)
        var lastLineIndex: TimeShareData? = null
        trendCount = 0
        path.moveTo(0f, bottom)
        path.lineTo(0f, timeShareData[0].priceY)
        path.lineTo(timeShareData[0].x, timeShareData[0].priceY)
        // With one point the loop runs once at index 0 and stores a zero-length segment from the
        // point to itself. Otherwise it starts at 1 and pairs each point with the one before.
        for (i in (if (trendLineSize <= 1) 0 else 1) until trendLineSize) {
            path.lineTo(timeShareData[i].x, timeShareData[i].priceY)
            val startIndex = if (i == 0) 0 else i - 1
            lastLineIndex = timeShareData[startIndex]
            val currentLineIndex = timeShareData[i]
            if (lastLineIndex == null || currentLineIndex == null) {
                continue
            }
            mLineBuffer[trendCount++] = lastLineIndex.x
            mLineBuffer[trendCount++] = lastLineIndex.priceY
            mLineBuffer[trendCount++] = currentLineIndex.x
            mLineBuffer[trendCount++] = currentLineIndex.priceY
        }
        // No segment means no fill.
        if (trendCount <= 0 || lastLineIndex == null) {
            return
        }
        path.lineTo(timeShareData[timeShareData.lastIndex].x, bottom)
        path.close()
        // The canvas is saved and restored around the clip so later drawing is not confined to the
        // area under the line.
        if (itemLineDrawable != null) {
            val saveCount = canvas.save()
            canvas.clipPath(path)
            itemLineDrawable!!.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            itemLineDrawable!!.draw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            val saveCount = canvas.save()
            canvas.clipPath(path)
            canvas.drawColor(itemLineColor)
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * 绘制交易量
     */
    private fun drawTradeAmount(canvas: Canvas) {
        // Draws one bar per point, 2 × leftOffset wide and centred on its x, rising
        // tradeAmountHeight from a shared base at the bottom of the volume area lifted by 2 ×
        // leftOffset. The colour compares each price with the one before it, and the first price
        // with preClosePrice: higher is red, lower green, equal gray. Example: after a close of
        // 10.1, prices 10.0, 10.2 and 10.2 give green, red and gray.
        var preData: TimeShareData?
        val boldTopHeight = (topOffset + paddingTop + tradeAmountAreaHeight
            + trendLineAreaHeight - leftOffset * 2)
        for (i in timeShareData.indices) {
            preData = timeShareData[i]
            val currentDataX = preData.x
            val preDataPrice: Float = when (i) {
                0 -> {
                    preClosePrice
                }
                else -> {
                    timeShareData[i - 1].price
                }
            }

            if (preData.price > preDataPrice) {
                tradeAmountPaint.color = ContextCompat.getColor(mContext, R.color.red_color)
            } else if (preData.price < preDataPrice) {
                tradeAmountPaint.color = ContextCompat.getColor(mContext, R.color.green_color)
            } else {
                tradeAmountPaint.color = resources.getColor(R.color.gray_9_color)
            }
            val left = currentDataX - leftOffset
            val top = boldTopHeight - preData.tradeAmountHeight
            val right = currentDataX + leftOffset
            canvas.drawRect(left, top, right, boldTopHeight, tradeAmountPaint)
        }
    }

    /**
     * 绘制坐标轴价格文字
     */
    private fun drawLabels(canvas: Canvas) {
        // Draws three session time labels under the volume area, the min, previous-close and max
        // prices on the left, and percent changes on the right.
        val left = leftOffset + paddingLeft
        val right = measuredWidth - rightOffset - paddingRight
        val top = topOffset + paddingTop
        val bottom = (measuredHeight - bottomOffset - xLabelHeight
            - paddingBottom - topXLabelOffset - bottomXLabelOffset)
        val offsetleft = AdaptScreenUtils.dip2px(mContext, 2f).toFloat()
        val offsetTop = AdaptScreenUtils.dip2px(mContext, 2f).toFloat()
        val offsetRight = AdaptScreenUtils.dip2px(mContext, 2f).toFloat()
        val offsetBottom = AdaptScreenUtils.dip2px(mContext, 2f).toFloat()
        val fm = xLabelPaint.fontMetrics
        val baseline_y = fm.leading - fm.ascent
        // The time labels are fixed strings and do not follow the times in timeShareData.
        val labelStartTime = "09:30"
        val labelCenterTime = "11:30/13:00"
        val labelEndTime = "15:00"
        canvas.drawText(
            labelEndTime,
            right - xLabelPaint.measureText(labelEndTime) - offsetRight,
            bottom + topXLabelOffset + baseline_y,
            xLabelPaint
        )
        canvas.drawText(labelStartTime, left + offsetleft, bottom + topXLabelOffset + baseline_y, xLabelPaint)
        canvas.drawText(
            labelCenterTime,
            left + (right - left) / 2 - xLabelPaint.measureText(labelCenterTime) / 2,
            bottom + topXLabelOffset + baseline_y,
            xLabelPaint
        )
        // bottom_xLabel is about the bottom of the price area, and horLineSpace gives about the
        // same row spacing drawGridLine uses, so the labels line up with its rows.
        val bottom_xLabel = (measuredHeight - bottomOffset - xLabelHeight
            - paddingBottom - topXLabelOffset - bottomXLabelOffset - tradeAmountAreaHeight)
        val horLineSpace = (bottom_xLabel - top) / horzLineCount
        yLabelPaint.color = ContextCompat.getColor(mContext, com.example.marketmain.R.color.chart_color_txt_green)
        // The min price is drawn with mDecimalPlace decimals just above the bottom row.
        val labelLeftBottom = String.format("%." + mDecimalPlace + "f", minPrice)
        canvas.drawText(labelLeftBottom, left + offsetleft, bottom_xLabel - offsetBottom, yLabelPaint)
        // Percent labels need a previous close. Step i takes price maxPrice − interval × i and
        // shows (price − close) / close × 100. With close 10, range 9.5–10.5 and vertLineCount 4,
        // i 0 gives 5.00%, i 2 gives 0.00% and i 4 gives -5.00%. Only steps 0, 2 and the last are
        // drawn; rows 0 and 1 are red, row 2 neutral and later rows green.
        if (maxPrice != 0f && preClosePrice != -1f) {
            val interval = (maxPrice - minPrice) / vertLineCount
            var labelLeft: String
            var yLineSpace: Float
            var yLabelPrice: Float
            var yLabelPercent: Float
            kotlin.run {
                var i = 0
                val j = vertLineCount
                while (i <= j) {
                    yLabelPrice = maxPrice - interval * i
                    yLabelPercent = (yLabelPrice - preClosePrice) / preClosePrice * 100
                    when (i) {
                        0, 1 -> yLabelPaint.color = ContextCompat.getColor(mContext, com.example.marketmain.R.color.chart_color_txt_red)
                        2 -> yLabelPaint.color = ContextCompat.getColor(mContext, com.example.marketmain.R.color.chart_color_txt_all_33)
                        else -> yLabelPaint.color = ContextCompat.getColor(mContext, com.example.marketmain.R.color.chart_color_txt_green)
                    }
                    labelLeft = NumberUtil.getNumA(yLabelPercent.toDouble(), 2) + "%"
                    val recF = yLabelPaint.measureText(labelLeft)
                    // The last step sits on the bottom row; steps 0 and 2 sit 0 and 2 rows below
                    // the top.
                    if (i == vertLineCount) {
                        canvas.drawText(labelLeft, right - offsetRight - recF, bottom_xLabel - offsetBottom, yLabelPaint)
                    } else if (i == 0 || i == 2) {
                        yLineSpace = top + horLineSpace * i + baseline_y + offsetTop
                        canvas.drawText(labelLeft, right - offsetRight - recF, yLineSpace, yLabelPaint)
                    }
                    if (i == j) {
                        return@run
                    }
                    i++
                }
            }
        }

        yLabelPaint.color = ContextCompat.getColor(mContext, com.example.marketmain.R.color.chart_color_txt_all_33)
        // The previous close is drawn two rows above the bottom and maxPrice four rows above it.
        // With the range centred on the close, these match the middle and the top when
        // horzLineCount is 4.
        var labelLine = String.format("%." + mDecimalPlace + "f", preClosePrice)
        canvas.drawText(
            labelLine,
            left + offsetleft,
            bottom_xLabel - 2 * horLineSpace + baseline_y + offsetTop,
            yLabelPaint
        )
        yLabelPaint.color = ContextCompat.getColor(mContext, com.example.marketmain.R.color.chart_color_txt_red)
        labelLine = String.format("%." + mDecimalPlace + "f", maxPrice)
        canvas.drawText(labelLine, left + offsetleft, bottom_xLabel - 4 * horLineSpace + baseline_y + offsetTop, yLabelPaint)
    }

    //绘制网格线
    private fun drawGridLine(canvas: Canvas) {
        // Clears any dash on the shared axisPaint before drawing the borders.
        axisPaint.pathEffect = null
        val left_xLabel = leftOffset + paddingLeft
        val right = measuredWidth - rightOffset - paddingRight
        val top = topOffset + paddingTop
        val bottom_xLabel = top + trendLineAreaHeight
        canvas.drawLine(left_xLabel, top, left_xLabel, bottom_xLabel, axisPaint) //左侧竖线
        canvas.drawLine(left_xLabel, bottom_xLabel, right, bottom_xLabel, axisPaint) //底部横线
        canvas.drawLine(left_xLabel, top, right, top, axisPaint) //顶部横线

        //Y轴线
        val horLineSpace = (bottom_xLabel - top) / horzLineCount
        // Draws horzLineCount rows counted up from the bottom, with the second one dashed. When i
        // equals j the row falls on the top border again.
        var i = 1
        val j = horzLineCount
        while (i <= j) {
            if (i == 2) {
                axisPaint.pathEffect = mPathEffect
            } else {
                axisPaint.pathEffect = null
            }
            val startY = bottom_xLabel - horLineSpace * i
            canvas.drawLine(left_xLabel, startY, right, startY, axisPaint)
            if (i == j) {
                break
            }
            i++
        }
        canvas.drawLine(right, top, right, bottom_xLabel, axisPaint) //右侧竖线
        axisPaint.pathEffect = null


        // Boxes the volume area below the price area and splits it with a middle line; the loop's
        // second line falls on the shared border.
        val bottom_trend = bottom_xLabel + tradeAmountAreaHeight
        canvas.drawLine(left_xLabel, bottom_xLabel, left_xLabel, bottom_trend, axisPaint) //左侧竖线
        canvas.drawLine(left_xLabel, bottom_trend, right, bottom_trend, axisPaint) //底部横线
        val bottomHorSpace = (bottom_trend - bottom_xLabel) / 2
        for (i1 in 1..2) {
            val startY = bottom_trend - bottomHorSpace * i1
            canvas.drawLine(left_xLabel, startY, right, startY, axisPaint)
        }
        canvas.drawLine(right, bottom_xLabel, right, bottom_trend, axisPaint) //右侧竖线
    }

    /**
     * Redraws only the second row from the bottom, dashed and in the centre colour, over the grid.
     * It then puts gridLineColor and a solid stroke back on axisPaint so the other draws that use
     * this paint are not affected.
     */
    private fun drawPathEffect(canvas: Canvas) {
        axisPaint.pathEffect = null
        axisPaint.color = ContextCompat.getColor(context, com.example.marketmain.R.color.chart_color_line_center)
        //Y轴线
        val left = leftOffset + paddingLeft
        val right = measuredWidth - rightOffset - paddingRight
        val top = topOffset + paddingTop
        val bottom_xLabel = top + trendLineAreaHeight

        val horLineSpace = (bottom_xLabel - top) / horzLineCount
        var i = 1
        val j = horzLineCount
        while (i <= j) {
            if (i == 2) {
                axisPaint.pathEffect = mPathEffect
                val startY = bottom_xLabel - horLineSpace * i
                canvas.drawLine(left, startY, right, startY, axisPaint)
            }
            if (i == j) {
                break
            }
            i++
        }
        axisPaint.color = gridLineColor
        axisPaint.pathEffect = null
    }


    /**
     * Clears the data, the price and volume range and the cached bitmaps. It clears isCalculate so
     * the next draw recomputes positions. preClosePrice is kept; resetPreClosePrice drops it.
     * Nothing is invalidated here.
     */
    fun reset() {
        bgBitmapReference?.clear()
        lineBitmapReference?.clear()
        minPrice = 0f
        maxPrice = 0f
        maxTradeAmount = 0f
        isCalculate = false
        hideTouchLine = false
        timeShareData.clear()
        animatorPercent = 0f
    }

    /**
     * Returns to the -1 value that means no previous close.
     */
    fun resetPreClosePrice() {
        preClosePrice = -1f
    }

    fun setSubViewAtViewPager(subView: ViewGroup?) {
        subViewAtViewPager = subView
    }

    /**
     * Maps every point into pixels. The height left after padding, offsets, time labels and grid
     * width is split 85% for prices and 15% for volume. A price's y is top + area × (1 − ratio),
     * where ratio = (price − min) / (max − min), so max lands at the top; avgPriceY uses wavgPrice
     * the same way. Bar height is tradeAmount / maxTradeAmount × volume area, e.g. 500 / 2000 × 60
     * px = 15 px.
     */
    private fun calculatePosition() {
        // A left gap of two grid widths and a right gap of one keep the first and last slots off
        // the borders.
        val left = leftOffset + paddingLeft + gridLineWidth * 2//左侧留缝隙
        val right = measuredWidth - rightOffset - paddingRight - gridLineWidth//右侧留缝隙
        val totalAreaHeight = (measuredHeight - paddingTop - paddingBottom
            - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset - xLabelHeight - gridLineWidth)
        trendLineAreaHeight = (totalAreaHeight * 0.85).toFloat()
        tradeAmountAreaHeight = (totalAreaHeight * 0.15).toFloat()
        var i = 0
        val j = timeShareData.size
        while (i < j) {
            val data = timeShareData[i]
            var priceRatio = 0f
            priceRatio = (data.price - minPrice) / (maxPrice - minPrice)
            val priceHeight = (priceRatio * trendLineAreaHeight).toFloat()
            data.priceY = (paddingTop + topOffset + (trendLineAreaHeight - priceHeight))
            priceRatio = (data.wavgPrice - minPrice) / (maxPrice - minPrice)
            val avgPriceHeight = (priceRatio * trendLineAreaHeight).toFloat()
            data.tradeAmountHeight = (data.tradeAmount / maxTradeAmount * tradeAmountAreaHeight).toFloat()
            data.avgPriceY = (paddingTop + topOffset + (trendLineAreaHeight - avgPriceHeight))
            // The plot is divided into DATA_COUNT slots, and each point is placed in the middle of
            // its slot.
            val dataItemWidth = (right - left) / DATA_COUNT
            val times = data.time

            //计算下标
            val split = times!!.split(":").toTypedArray()
            var index = NumberUtil.parseLong(split[0]).toInt() * 60 + NumberUtil.parseLong(split[1]).toInt()
            // Minutes since midnight become a slot. Up to 690, 570 is subtracted, so 10:00 gives
            // 30 and 11:30 gives 120. Later times lose 660, so 13:00 gives 120, 14:00 gives 180
            // and 15:00 gives 240. The lunch break is folded out this way, and 11:30 and 13:00
            // share slot 120.
            index = if (index <= 690) {
                index - 570
            } else {
                index + 120 - 780
            }
            data.x = (left + index * dataItemWidth + 0.5f * dataItemWidth).toFloat()
            i++
        }
    }

    /**
     * Created in the init block below; each constructor enables long press on it.
     */
    var gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown keeps the detector receiving the gesture, so long press
            // and single tap can fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            // Ignored unless sliding is allowed. It opens the crosshair, cancels any pending hide
            // and stops the ViewPager taking the gesture. It then maps the press x to an index: 0
            // before the first point, the last index past the last point, and otherwise (x −
            // paddingLeft − leftOffset) divided by the plot width / 241. Example: a 482 px plot
            // gives 2 px slots, so x 100 with no left padding or offset gives 50.
            override fun onLongPress(e: MotionEvent) {
                if (!mCanSlide) {
                    return
                }
                isShowCrossLine = true
                hideTouchLine = false
                keepSlide = true
                isLongPress = true
                removeCallbacks(hideLineRunnable)
                subViewAtViewPager!!.requestDisallowInterceptTouchEvent(true)
                if (timeShareData != null && timeShareData.size > 0) {
                    val lineIndex: Int = if (e.x <= timeShareData[0].x) {
                        0
                    } else if (e.x >= timeShareData[timeShareData.size - 1].x) {
                        timeShareData.size - 1
                    } else {
                        val deltaX = ((measuredWidth - paddingLeft - leftOffset - paddingRight - rightOffset) / DATA_COUNT)
                        ((e.x - paddingLeft - leftOffset) / deltaX).toInt()
                    }
                    // Redraws and notifies only when the index changed; an index outside the list
                    // reports the last item instead.
                    if (lineIndex != this@CombinationTrendChartView.lineIndex && !hideTouchLine) {
                        this@CombinationTrendChartView.lineIndex = lineIndex
                        invalidate()
                        if (slideListener != null) {
                            val item = if (this@CombinationTrendChartView.lineIndex >= 0 && (this@CombinationTrendChartView.lineIndex < timeShareData.size)) timeShareData[this@CombinationTrendChartView.lineIndex] else timeShareData[timeShareData.size - 1]
                            slideListener!!.onSlide(e.action, this@CombinationTrendChartView.lineIndex, item, false)
                        }
                    }
                }
            }

            // Every single tap goes to the click listener, whether or not sliding is enabled.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (onClickListener != null) {
                    onClickListener!!.onClick()
                }
                return true
            }
        })
    }

    /**
     * Each event first goes to gestureDetector so long press and taps are detected; the handling
     * below runs only when sliding is allowed. Any exception thrown while handling is logged, and
     * the event still counts as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mCanSlide) {
            return gestureDetector.onTouchEvent(event)
        }
        try {
            val action = event.action
            gestureDetector.onTouchEvent(event)
            when (action) {
                // Starts a new gesture with no long press and the line hidden. eventDownX and
                // eventDownY come from this same event, so the distance checks below measure zero
                // and the final test returns true.
                MotionEvent.ACTION_DOWN -> {
                    eventDownX = event.x
                    eventDownY = event.y
                    isLongPress = false
                    hideTouchLine = true
                    if (hasScrollView) {
                        scrollViewChildView!!.requestDisallowInterceptTouchEvent(true)
                    }
                    val tx = event.x
                    val ty = event.y
                    var lineIndex: Int
                    val a = abs(eventDownX - tx)
                    val b = abs(eventDownY - ty)
                    val ab = sqrt(a * a + b * b.toDouble()).toFloat()
                    if (ab > AdaptScreenUtils.dip2px(mContext, 1f)) {
                        hideTouchLine = false
                    }
                    if (!consumerEvent && hasScrollView) {
                        if (ab > consumerLength) {
                            consumerEvent = true
                        }
                        if (a != 0f && b > 30 && b / a > 1.5) {
                            this@CombinationTrendChartView.lineIndex = -1
                            consumerEvent = false
                            scrollViewChildView!!.requestDisallowInterceptTouchEvent(false)
                            invalidate()
                            if (slideListener != null) {
                                val item = timeShareData[timeShareData.size - 1]
                                slideListener!!.onSlide(MotionEvent.ACTION_UP, this@CombinationTrendChartView.lineIndex, item, true)
                            }
                            return false
                        }
                    }
                    lineIndex = if (timeShareData.size > 0 && tx < timeShareData[0].x) {
                        0
                    } else if (timeShareData.size > 0 && tx > timeShareData[timeShareData.size - 1].x) {
                        timeShareData.size - 1
                    } else if (timeShareData.size > 0) {
                        val deltaX = ((measuredWidth - paddingLeft - leftOffset - paddingRight - rightOffset) / DATA_COUNT)
                        ((tx - paddingLeft - leftOffset) / deltaX).toInt()
                    } else {
                        0
                    }
                    if (timeShareData.size > 0 && isLongPress && lineIndex != this@CombinationTrendChartView.lineIndex) {
                        this@CombinationTrendChartView.lineIndex = lineIndex
                        invalidate()
                        if (slideListener != null) {
                            val item = if (this@CombinationTrendChartView.lineIndex >= 0 && (this@CombinationTrendChartView.lineIndex < timeShareData.size)) timeShareData[this@CombinationTrendChartView.lineIndex] else timeShareData[timeShareData.size - 1]
                            slideListener!!.onSlide(action, this@CombinationTrendChartView.lineIndex, item, false)
                        }
                    }
                    if (keepSlide || event.x == eventDownX && event.y == eventDownY) {
                        return true
                    } else {
                        subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                        this@CombinationTrendChartView.lineIndex = -1
                        invalidate()
                        if (slideListener != null) {
                            val item = timeShareData[timeShareData.size - 1]
                            slideListener!!.onSlide(MotionEvent.ACTION_UP, this@CombinationTrendChartView.lineIndex, item, true)
                        }
                        return false
                    }
                }
                // Same steps as ACTION_DOWN, but measured from the down point: moving more than
                // 1dp lets the crosshair show.
                MotionEvent.ACTION_MOVE -> {
                    val tx = event.x
                    val ty = event.y
                    var lineIndex: Int
                    val a = abs(eventDownX - tx)
                    val b = abs(eventDownY - ty)
                    val ab = sqrt(a * a + b * b.toDouble()).toFloat()
                    if (ab > AdaptScreenUtils.dip2px(mContext, 1f)) {
                        hideTouchLine = false
                    }
                    // consumerEvent is set once the finger travels farther than consumerLength,
                    // and this check is then skipped for the rest of the gesture. Before that, a
                    // drag more than 30 px vertical and 1.5 times steeper than horizontal counts
                    // as a vertical scroll. The crosshair is then dropped, the scroll parent may
                    // intercept, the listener gets an up with hideTouchLine true, and the event is
                    // refused.
                    if (!consumerEvent && hasScrollView) {
                        if (ab > consumerLength) {
                            consumerEvent = true
                        }
                        if (a != 0f && b > 30 && b / a > 1.5) {
                            this@CombinationTrendChartView.lineIndex = -1
                            consumerEvent = false
                            scrollViewChildView!!.requestDisallowInterceptTouchEvent(false)
                            invalidate()
                            if (slideListener != null) {
                                val item = timeShareData[timeShareData.size - 1]
                                slideListener!!.onSlide(MotionEvent.ACTION_UP, this@CombinationTrendChartView.lineIndex, item, true)
                            }
                            return false
                        }
                    }
                    lineIndex = if (timeShareData.size > 0 && tx < timeShareData[0].x) {
                        0
                    } else if (timeShareData.size > 0 && tx > timeShareData[timeShareData.size - 1].x) {
                        timeShareData.size - 1
                    } else if (timeShareData.size > 0) {
                        val deltaX = ((measuredWidth - paddingLeft - leftOffset - paddingRight - rightOffset) / DATA_COUNT)
                        ((tx - paddingLeft - leftOffset) / deltaX).toInt()
                    } else {
                        0
                    }

                    // The crosshair follows the finger only after a long press, and changes only
                    // when the slot under the finger changes.
                    if (timeShareData.size > 0 && isLongPress && lineIndex != this@CombinationTrendChartView.lineIndex) {
                        this@CombinationTrendChartView.lineIndex = lineIndex
                        invalidate()
                        if (slideListener != null) {
                            val item = if (this@CombinationTrendChartView.lineIndex >= 0 && (this@CombinationTrendChartView.lineIndex < timeShareData.size)) timeShareData[this@CombinationTrendChartView.lineIndex] else timeShareData[timeShareData.size - 1]
                            slideListener!!.onSlide(action, this@CombinationTrendChartView.lineIndex, item, false)
                        }
                    }
                    // After a long press the view keeps the gesture. A drag without one releases
                    // the ViewPager, clears the crosshair, tells the listener the line is hidden
                    // and refuses the event.
                    if (keepSlide || event.x == eventDownX && event.y == eventDownY) {
                        return true
                    } else {
                        subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                        this@CombinationTrendChartView.lineIndex = -1
                        invalidate()
                        if (slideListener != null) {
                            val item = timeShareData[timeShareData.size - 1]
                            slideListener!!.onSlide(MotionEvent.ACTION_UP, this@CombinationTrendChartView.lineIndex, item, true)
                        }
                        return false
                    }
                }
                // Cancel ends the long press and lets the ViewPager intercept again; the rest of
                // the crosshair state is left as it was.
                MotionEvent.ACTION_CANCEL -> {
                    isLongPress = false
                    subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                }
                // On lift, an unmoved tap sets keepSlide from whether the line was showing, and a
                // hidden line clears lineIndex. Both parents may intercept again, and the listener
                // gets an up with the current hidden state. hideTouchLine is flipped for the next
                // tap, and any pending hide is replaced by one 2000 ms later.
                MotionEvent.ACTION_UP -> {
                    isLongPress = false
                    if (event.x == eventDownX && event.y == eventDownY) {
                        keepSlide = !hideTouchLine
                    }
                    if (hideTouchLine) {
                        this@CombinationTrendChartView.lineIndex = -1
                    }
                    subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                    consumerEvent = false
                    if (hasScrollView) {
                        scrollViewChildView!!.requestDisallowInterceptTouchEvent(false)
                    }
                    invalidate()
                    if (slideListener != null) {
                        // The listener gets the last point, not the one at lineIndex. With no data
                        // this lookup fails, and the catch below logs it, skipping the rest of
                        // this branch.
                        val item = timeShareData[timeShareData.size - 1]
                        slideListener!!.onSlide(MotionEvent.ACTION_UP, this@CombinationTrendChartView.lineIndex, item, hideTouchLine)
                    }
                    hideTouchLine = !hideTouchLine
                    removeCallbacks(hideLineRunnable)
                    postDelayed(hideLineRunnable, 2000)
                }
                else -> {
                }
            }
        } catch (throwable: Exception) {
            LogUtils.debugInfo(javaClass.name, throwable.message)
        }
        return true
    }


    /**
     * 绘制手指触摸压感线
     */
    private fun drawTouchLine(canvas: Canvas) {
        // Draws a crosshair through the selected point: vertical from below the header to the
        // bottom of the content, and horizontal across the plot at its price y. A negative or
        // out-of-range lineIndex draws nothing.
        if (lineIndex >= 0 && lineIndex < timeShareData.size) {
            val left = leftOffset + paddingLeft
            val right = measuredWidth - rightOffset - paddingRight
            val top = topOffset + paddingTop + headerHeight
            val bottom = measuredHeight - bottomOffset - paddingBottom

            canvas.drawLine(timeShareData[lineIndex].x, top, timeShareData[lineIndex].x, bottom, choosePaint)
            canvas.drawLine(left, timeShareData[lineIndex].priceY, right, timeShareData[lineIndex].priceY, choosePaint)
        }
    }

    override fun recycle() {
        super.recycle()
    }

    /**
     * Latest price as text; throws IndexOutOfBoundsException when there is no data.
     */
    val currentPrice: String
        get() = (timeShareData[timeShareData.size - 1].price).toString() + ""

    /**
     * Recomputes the range only when the value changes and data is loaded. With no data, the new
     * close is applied by the next settimeShareData.
     */
    fun setPreClosePrice(preClosePrice: Double) {
        if (this.preClosePrice.toDouble() != preClosePrice) {
            this.preClosePrice = preClosePrice.toFloat()
            if (timeShareData.size > 0) {
                calculatePriceChange()
            }
        }
    }

    fun getPreClosePrice(): Float {
        return preClosePrice
    }

    /**
     * Replaces all data. It resets, then copies at most 241 rows, seeding the price extremes from
     * the first row and widening them by both price and wavgPrice. A null element throws through
     * !!. The load listener is called every time, with null when nothing was loaded.
     */
    fun settimeShareData(data: List<TrendDataModel?>?) {
        reset()
        if (data != null && data.size > 0) {
            val listDataSize: Int
            listDataSize = if (data.size > 241) {
                241
            } else {
                data.size
            }
            for (i in 0 until listDataSize) {
                val model = data[i]
                val shareData = TimeShareData()
                shareData.setPrice(model!!.price)
                shareData.setTime(model.time)
                shareData.setWavgPrice((model.avgPrice))
                shareData.tradeAmount = if (isIndex) {
                    model.tradeAmount.times(100)
                } else {
                    (model.tradeAmount)
                }
                if (i == 0) {
                    maxPrice = shareData.price
                    minPrice = shareData.price
                    maxTradeAmount = shareData.tradeAmount.toFloat()
                }
                maxPrice = if (maxPrice > shareData.price) maxPrice else (shareData.price)
                minPrice = if (minPrice < shareData.price) minPrice else (shareData.price)
                maxPrice = if (maxPrice > shareData.wavgPrice) maxPrice else (shareData.wavgPrice)
                minPrice = if (minPrice < shareData.wavgPrice) minPrice else (shareData.wavgPrice)
                maxTradeAmount = if (maxTradeAmount > shareData.tradeAmount) maxTradeAmount else (shareData.tradeAmount.toFloat())
                timeShareData.add(shareData)
            }
            // Without a known close nothing is invalidated here; setPreClosePrice later centres
            // the range and redraws.
            if (preClosePrice != -1f) {
                calculatePriceChange()
            }
        }
        if (loadCompleteListener != null) {
            loadCompleteListener!!.onLoadComplete(timeShareData.lastOrNull())
        }
    }

    /**
     * 计算涨跌幅
     */
    private fun calculatePriceChange() {
        // Recomputes the extremes from price and wavgPrice. It stores each point's change from the
        // close, and that change as a fraction of the close.
        for (i in timeShareData.indices) {
            val data = timeShareData[i]
            if (i == 0) {
                maxPrice = data.price
                minPrice = data.price
            }
            maxPrice = maxOf(maxPrice, data.price, data.wavgPrice)
            minPrice = minOf(minPrice, data.price, data.wavgPrice)
            data.setPriceChange((data.price - preClosePrice))
            data.setPriceChangeRatio((data.priceChange / preClosePrice))
        }

        /**
         * 以preClosePrice为中心划分，在涨跌幅差距不大时，比例相当
         */
        val maxChange: Float
        // Makes the range symmetric around the close using the larger distance. Example: close 10
        // with prices from 9.8 to 10.3 gives maxChange 0.3, so the range becomes 9.7 to 10.3 and
        // maxPriceRatio 0.03.
        maxChange = if (abs(maxPrice - preClosePrice) > abs(minPrice - preClosePrice)) {
            abs(maxPrice - preClosePrice)
        } else {
            abs(minPrice - preClosePrice)
        }
        maxPrice = preClosePrice + maxChange
        minPrice = preClosePrice - maxChange
        maxPriceRatio = maxChange / preClosePrice
        // When every price equals the close, calculatePosition would divide by a zero range, so
        // the range is opened by 0.02 each way.
        if (minPrice == maxPrice) {
            minPrice -= 0.02f
            maxPrice += 0.02f
            maxPriceRatio = 0.02f / preClosePrice
        }
        calculateLabel()
        scrollViewChildView
        // Forces calculatePosition on the next draw, which invalidate requests.
        isCalculate = false
        invalidate()
    }

    fun setOnSlideListener(listener: OnSlideListener?) {
        slideListener = listener
    }

    fun setOnLoadComplete(listener: OnLoadCompleteListener?) {
        loadCompleteListener = listener
    }

    /**
     * Receives the touch action, the crosshair index (-1 when cleared), a data item and whether
     * the crosshair is hidden.
     */
    interface OnSlideListener {
        fun onSlide(action: Int, position: Int, item: TimeShareData?, hideTouchLine: Boolean)
    }

    /**
     * Receives the last loaded point, or null when the list is empty.
     */
    interface OnLoadCompleteListener {
        fun onLoadComplete(item: TimeShareData?)
    }

    /**
     * Fired on each single tap.
     */
    interface OnClickListener {
        fun onClick()
    }
}
