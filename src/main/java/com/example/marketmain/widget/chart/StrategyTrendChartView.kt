/*
 * Draws a yield trend chart with two series on one shared vertical scale: a strategy yield line
 * with a gradient-filled area under it, and an hs yield line. setStrategyData resets all state,
 * parses up to 241 rows of string triples into StrategyTrendData points, and then
 * calculatePriceChange scans both series for their min and max, sets sum, and invalidates. onDraw
 * computes pixel positions once per data set, guarded by isCalculate, which reset clears. It then
 * fills the area under the strategy line and strokes both lines over it. minYield, maxYield, sum
 * and the point list are shared between these steps, so data has to pass through setStrategyData
 * before positions mean anything.
 */
package com.example.marketmain.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.market.marketlibrary.R
import com.market.marketlibrary.chart.base.BaseChartView
import com.market.marketlibrary.chart.bean.StrategyTrendData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.utils.NumberUtil

import kotlin.math.abs

class StrategyTrendChartView : BaseChartView {

    /**
     * Dash pattern of 10 px drawn and 10 px skipped, applied to the interior horizontal grid lines
     * in drawGridLine.
     */
    private val mPathEffect: PathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    private var avgLineColor = 0
    private var avgLinePaint: Paint? = null
    private var itemLineColor = 0
    /**
     * minYield starts at 1000 and maxYield at -1000, so the first yield compared replaces both;
     * reset restores these starting values before each new data set.
     */
    private var minYield = 1000f
    private var maxYield = -1000f
    /**
     * Integer span of the yields plus one, used as the divisor of the vertical scale. For example,
     * max 5.6 and min -3.2 give 8.8, which truncates to 8, and adding 1 gives 9.
     */
    private var sum = 0

    private var hsAvgLineColor = 0
    private var hsAvgLinePaint: Paint? = null
    private var itemLineDrawable: Drawable? = null

    /**
     * Raised on every loop pass in readyDrawTrendLine and only tested for being above zero, which
     * decides whether the area fill is drawn.
     */
    private var trendCount = 0

    /**
     * Points in input order; calculatePosition writes their x and yield Y fields in place.
     * initData creates the list, so the !! calls elsewhere rely on construction having finished.
     */
    protected var strategyTrendData: MutableList<StrategyTrendData>? = null

    /**
     * Every constructor stores mContext before initAttrs because initAttrs reads it, and calls
     * initData afterwards because the paints take the colours that initAttrs loaded.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initAttrs(null)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initAttrs(attrs)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mContext = context
        initAttrs(attrs)
        initData()
    }

    override fun initAttrs(attrs: AttributeSet?) {
        super.initAttrs(attrs)
        // Reuses the TimeShareChartView attribute set; each colour falls back to an app colour
        // resource when the attribute is absent.
        val obtainStyledAttributes =
            mContext!!.obtainStyledAttributes(attrs, R.styleable.TimeShareChartView)
        avgLineColor = obtainStyledAttributes.getColor(
            R.styleable.TimeShareChartView_avgLineColor, ContextCompat.getColor(
                mContext!!,
                com.example.marketmain.R.color.strategy_red_color
            )
        )
        hsAvgLineColor = obtainStyledAttributes.getColor(
            R.styleable.TimeShareChartView_avgLine2Color, ContextCompat.getColor(
                mContext!!,
                com.example.marketmain.R.color.strategy_blue_color
            )
        )
        itemLineColor = obtainStyledAttributes.getColor(
            R.styleable.TimeShareChartView_itemLineColor, ContextCompat.getColor(
                mContext!!,
                com.example.marketmain.R.color.ed_f5_color
            )
        )

        itemLineDrawable =
            obtainStyledAttributes.getDrawable(R.styleable.TimeShareChartView_itemLineDrawable)

        // Without a drawable attribute, a top-to-bottom gradient is used that fades from an opaque
        // tint to fully transparent, so the fill under the line fades downward.
        if (itemLineDrawable == null) {
            itemLineDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Color.parseColor("#FFFFBEBE"),  // 渐变色的开始颜色
                    Color.parseColor("#00FFFFFF") // 渐变色的结束颜色
                )
            )
        }

        // The typed array has to be recycled only after every value has been read from it.
        obtainStyledAttributes.recycle()
    }

    override fun initData() {
        super.initData()

        // reset and setStrategyData clear and fill this list rather than replacing it.
        strategyTrendData = ArrayList()

        avgLinePaint = Paint()
        avgLinePaint!!.isAntiAlias = true
        avgLinePaint!!.strokeWidth = AdaptScreenUtils.dip2px(mContext, 1f).toFloat()
        avgLinePaint!!.style = Paint.Style.STROKE
        avgLinePaint!!.color = avgLineColor

        hsAvgLinePaint = Paint()
        hsAvgLinePaint!!.isAntiAlias = true
        hsAvgLinePaint!!.strokeWidth = AdaptScreenUtils.dip2px(mContext, 1f).toFloat()
        hsAvgLinePaint!!.style = Paint.Style.STROKE
        hsAvgLinePaint!!.color = hsAvgLineColor

        // Zero top and bottom offsets let the plot and fill reach the vertical edges, while the
        // horizontal insets are half a dip each.
        topOffset = AdaptScreenUtils.dip2px(mContext, 0f).toFloat()
        bottomOffset = AdaptScreenUtils.dip2px(mContext, 0f).toFloat()

        leftOffset = AdaptScreenUtils.dip2px(mContext, 0.5f).toFloat()
        rightOffset = AdaptScreenUtils.dip2px(mContext, 0.5f).toFloat()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no points, only the labels are recalculated; the later calls then work on an empty
        // list and draw nothing visible.
        if (strategyTrendData == null || strategyTrendData!!.size <= 0) {
            calculateLabel()
        }
        // Positions depend on the measured size, so they are computed inside onDraw, after layout,
        // and are then reused on later frames until reset sets the flag back to false.
        if (!isCalculate) {
            isCalculate = true
            calculatePosition()
        }
        // The fill is drawn first so that both strokes appear on top of it.
        readyDrawTrendLine(canvas)

        drawAvgLine(canvas)
    }

    private fun drawAvgLine(lineCanvas: Canvas) {
        val avgPath = Path()
        // The path moves to the first point and then also draws a line to that same point, which
        // adds only a zero-length segment.
        for (i in strategyTrendData!!.indices) {
            val timeShare: StrategyTrendData = strategyTrendData!![i]
            if (i == 0) {
                avgPath.moveTo(timeShare.x, timeShare.strategyYieldY)
            }
            avgPath.lineTo(timeShare.x, timeShare.strategyYieldY)
        }
        lineCanvas.drawPath(avgPath, avgLinePaint!!)

        val hsPath = Path()
        for (i in strategyTrendData!!.indices) {
            val timeShare: StrategyTrendData = strategyTrendData!![i]
            if (i == 0) {
                hsPath.moveTo(timeShare.x, timeShare.hsYieldY)
            }
            hsPath.lineTo(timeShare.x, timeShare.hsYieldY)
        }
        lineCanvas.drawPath(hsPath, hsAvgLinePaint!!)
    }

    /**
     * Builds a closed polygon that starts at the bottom under the first point, rises to its value,
     * follows every value, drops to the bottom under the last point and closes. It clips to that
     * polygon and draws the drawable across the whole plot area, so the gradient shows only
     * beneath the line.
     */
    private fun readyDrawTrendLine(canvas: Canvas) {
        if (strategyTrendData != null && strategyTrendData!!.size > 0 && strategyTrendData!![0] != null) {
            val path = Path()
            val startX = leftOffset + paddingLeft.toFloat()
            val endX = measuredWidth - rightOffset - paddingRight.toFloat()
            val startY = topOffset + paddingTop.toFloat()
            // The bottom is the full measured height, ignoring bottomOffset and paddingBottom, so
            // the fill runs to the view's lower edge.
            val endY = measuredHeight - 0f

            var previous: StrategyTrendData? = null
            val dataCount = strategyTrendData!!.size
            trendCount = 0
            path.moveTo(strategyTrendData!![0].x, endY)
            path.lineTo(strategyTrendData!![0].x, strategyTrendData!![0].strategyYieldY)
            // With a single point the loop starts at index 0, previous is that same point, and the
            // polygon collapses to a vertical line.
            var i = if (dataCount > 1) 1 else 0
            while (i < dataCount) {
                val timeShare = strategyTrendData!![i]
                path.lineTo(timeShare.x, timeShare.strategyYieldY)
                previous = strategyTrendData!![if (i == 0) 0 else i - 1]
                val n = strategyTrendData!![i]
                if ((previous != null) && (n != null)) {
                    trendCount += 2
                    trendCount += 2
                }
                i++
            }
            // Both conditions hold whenever the list has at least one point, because every loop
            // pass sets previous and adds to trendCount.
            if (trendCount > 0 && previous != null) {
                val lastTimeShare = strategyTrendData!![strategyTrendData!!.size - 1]
                path.lineTo(lastTimeShare.x, endY)
                path.close()
                if (itemLineDrawable != null) {
                    // Saving and then restoring to the saved count removes the clip again, so the
                    // lines drawn afterwards are not cut off.
                    val saveCount = canvas.save()
                    canvas.clipPath(path)
                    itemLineDrawable!!.setBounds(
                        startX.toInt(),
                        startY.toInt(),
                        endX.toInt(),
                        endY.toInt()
                    )
                    itemLineDrawable!!.draw(canvas)
                    canvas.restoreToCount(saveCount)
                } else {
                    val saveCount = canvas.save()
                    canvas.clipPath(path)
                    canvas.drawColor(itemLineColor)
                    canvas.restoreToCount(saveCount)
                }
            }
        }
    }

    private fun drawGridLine(canvas: Canvas) {
        axisPaint!!.pathEffect = null

        val startX = leftOffset + paddingLeft.toFloat()
        val endX = measuredWidth - rightOffset - paddingRight.toFloat()

        //最上方
        val startY = topOffset + paddingTop.toFloat()
        //最下方
        val endY = measuredHeight - bottomOffset - paddingBottom.toFloat()

        canvas.drawLine(startX, startY, startX, endY, axisPaint!!)

        canvas.drawLine(startX, endY, endX, endY, axisPaint!!)
        canvas.drawLine(startX, startY, endX, startY, axisPaint!!)

        // Interior dashed lines are spaced evenly upward from the bottom. With horzLineCount 4 and
        // a height of 200, they fall at 50, 100, 150 and 200 px above the bottom, and the last of
        // these coincides with the top edge.
        val sepY = (endY - startY) / horzLineCount
        axisPaint!!.pathEffect = mPathEffect
        for (i in 1..horzLineCount) {
            val tempY = endY - i * sepY
            canvas.drawLine(startX, tempY, endX, tempY, axisPaint!!)
        }
        canvas.drawLine(endX, startY, endX, endY, axisPaint!!)

        axisPaint!!.setPathEffect(null)
        canvas.drawLine(startX, endY, startX, endY, axisPaint!!)
        canvas.drawLine(startX, endY, endX, endY, axisPaint!!)

        val tempSep = (endY - endY) / 2
        for (i in 1..2) {
            val tempY = endY - i * tempSep
            canvas.drawLine(startX, tempY, endX, tempY, axisPaint!!)
        }
        canvas.drawLine(endX, endY, endX, endY, axisPaint!!)
    }

    /**
     * Clears the cached bitmaps, the points, the animation progress and the extrema, and sets
     * isCalculate to false so the next draw recomputes positions for the new data.
     */
    fun reset() {
        bgBitmapReference!!.clear()
        lineBitmapReference!!.clear()
        isCalculate = false
        strategyTrendData!!.clear()
        animatorPercent = 0f
        minYield = 1000f
        maxYield = -1000f
        sum = 0
    }

    private fun calculatePosition() {
        val countOffset = 2f
        val startX =
            leftOffset + paddingLeft.toFloat() + gridLineWidth.toFloat() * countOffset
        val endX =
            measuredWidth - rightOffset - paddingRight.toFloat() - gridLineWidth
        // 可绘制高度，也作为纵坐标基线
        val height =
            measuredHeight - paddingTop.toFloat() - topOffset - gridLineWidth.toFloat() * countOffset
        // Pixels per yield unit; because sum rounds the span up, the highest yield lands just
        // under the top of the plot.
        val ratioY = height / sum
        // Each point gets an equal slot across the width and sits at the slot's centre. For
        // example, a width of 300 with 3 points gives sepX 100 and x at startX plus 50, 150 and
        // 250.
        val sepX = (endX - startX) / strategyTrendData!!.size

        val dataCount = strategyTrendData!!.size
        for (i in 0 until dataCount) {
            val timeShare = strategyTrendData!![i]
            // Maps a yield so that minYield lands on the baseline `height`. For example,
            // with min -3.2, max 5.6 and sum 9, yield -3.2 sits at `height` and yield 5.6 at
            // `height` minus 8.8/9 of it, just under the top. Both series share this scale.
            timeShare.setStrategyYieldY(height - (timeShare.strategyYield - minYield) * ratioY)
            timeShare.hsYieldY = height - (timeShare.hsYield - minYield) * ratioY

            // 计算X坐标
            timeShare.x = startX + i * sepX + 0.5f * sepX
        }
    }

    override fun recycle() {
        super.recycle()
    }

    /**
     * Each row holds the time at index 0, the strategy yield at index 1 and the hs yield at index
     * 2. A row with fewer than three entries throws IndexOutOfBoundsException. Rows beyond
     * DATA_COUNT are dropped, keeping the first 241.
     */
    fun setStrategyData(data: List<List<String>>?) {
        reset()
        if (data != null && !data.isEmpty()) {
            var count = data.size
            if (data.size > DATA_COUNT) {
                count = DATA_COUNT
            }
            for (i in 0 until count) {
                val dayData: List<String> = data[i]

                val entity = StrategyTrendData()
                entity.time = dayData[0]
                entity.strategyYield = (NumberUtil.parseDouble(dayData[1]).toFloat())
                entity.hsYield = (NumberUtil.parseDouble(dayData[2]).toFloat())

                strategyTrendData!!.add(entity)
            }
        }

        calculatePriceChange()
    }

    /**
     * Both series feed one min and max, so the two lines share a scale and can be compared
     * directly.
     */
    private fun calculatePriceChange() {
        val dataCount = strategyTrendData!!.size
        for (i in 0 until dataCount) {
            val timeShare = strategyTrendData!![i]

            minYield = Math.min(timeShare.strategyYield, minYield)
            minYield = Math.min(timeShare.hsYield, minYield)

            maxYield = Math.max(timeShare.strategyYield, maxYield)
            maxYield = Math.max(timeShare.hsYield, maxYield)
        }

        // toInt truncates toward zero before 1 is added.
        sum = (maxYield - minYield).toInt()
        sum += 1 // 最大最小值向上取整+1

        // 计算y值Labels
        calculateLabel()

        // 重绘
        invalidate()
    }

    interface OnClickListener {
        fun onClick()
    }

    companion object {
        /**
         * Upper limit on the number of rows accepted by setStrategyData.
         */
        private const val DATA_COUNT = 241
    }
}
