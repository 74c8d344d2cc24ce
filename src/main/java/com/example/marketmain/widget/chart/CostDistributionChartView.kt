/*
 * Draws a cost distribution as horizontal bars that start at the left edge of the view. Colours
 * come from XML attributes with colour-resource defaults, and initAttrs must run before initData
 * because each Paint copies its colour field when it is built. setCostConfigArrayData stores the
 * data and requests a redraw. onDraw then passes the first CostConfigData entry to
 * drawCostDistribution, which colours each bar by its index relative to the average and profit
 * positions.
 */
package com.example.marketmain.widget.chart

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.example.marketmain.R
import com.market.marketlibrary.chart.bean.cost.AnalyseData
import com.market.marketlibrary.chart.bean.cost.ColorProperty
import com.market.marketlibrary.chart.bean.cost.CostConfigArray
import com.market.marketlibrary.chart.bean.cost.CostConfigData
import com.market.marketlibrary.chart.util.AdaptScreenUtils

/***
 * 主要用于显示成本分布的控件,这个用于只有左侧显示
 */
class CostDistributionChartView : View {
    /**
     * Stays null until setCostConfigArrayData runs, and onDraw draws nothing while it is null.
     */
    protected var ayCostConfig: CostConfigArray? = null//成本分布的数组
    /**
     * Pixels per unit of price, so a price p maps to y = nBottomPos - (p - fMinPrice) *
     * fUnitValue.
     */
    private var fUnitValue: Double = 0.0
    private var nBottomPos: Int = 0
    private var fMaxPrice: Double = 0.0
    private var fMinPrice: Double = 0.0

    private var lockupLineColor: Int = 0
    private lateinit var lockupLinePaint: Paint

    private var profitLineColor: Int = 0
    private lateinit var profitLinePaint: Paint

    private var averageLineColor: Int = 0
    private lateinit var averageLinePaint: Paint

    protected var mContext: Context

    constructor(context: Context) : super(context) {
        this.mContext = context
        // With no attrs, the three colours take their default resource values.
        initAttrs(null)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initAttrs(attrs)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initAttrs(attrs)
        initData()
    }

    /**
     * Stores the vertical price range and derives the pixel scale, e.g. nBottomPos 400, max 12.0
     * and min 10.0 give 200 pixels per unit. Equal prices make the Double divisor zero, giving
     * Infinity (NaN when nBottomPos is also 0).
     */
    fun setFPrice(nBottomPos: Int, fMaxPrice: Double, fMinPrice: Double) {
        this.nBottomPos = nBottomPos
        this.fMaxPrice = fMaxPrice
        this.fMinPrice = fMinPrice
        this.fUnitValue = nBottomPos / (fMaxPrice - fMinPrice)
    }

    /**
     * Each attribute that is absent from attrs falls back to its colour resource, so the fields
     * always hold a colour once this returns.
     */
    fun initAttrs(attrs: AttributeSet?) {
        val typeArray: TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CostDistributionView)

        this.lockupLineColor = typeArray.getColor(R.styleable.CostDistributionView_costLockupLineCol, ContextCompat.getColor(mContext, R.color.cost_distribution_color_chart_lockup))
        this.profitLineColor = typeArray.getColor(R.styleable.CostDistributionView_costProfitLineCol, ContextCompat.getColor(mContext, R.color.cost_distribution_color_chart_profit))
        this.averageLineColor = typeArray.getColor(R.styleable.CostDistributionView_costAverageLineCol, ContextCompat.getColor(mContext, R.color.cost_distribution_color_chart_average))
        // The TypedArray is returned to the system here, so it must not be read after this line.
        typeArray.recycle()
    }

    /**
     * The 1dp stroke set here only lasts until the first draw, because drawCostDistribution
     * overwrites it from the ColorProperty width.
     */
    fun initData() {
        lockupLinePaint = Paint().apply {
            this.isAntiAlias = true
            this.strokeWidth = AdaptScreenUtils.dip2px(mContext, 1f).toFloat()
            this.style = Paint.Style.STROKE
            this.color = lockupLineColor
        }

        profitLinePaint = Paint().apply {
            this.isAntiAlias = true
            this.strokeWidth = AdaptScreenUtils.dip2px(mContext, 1f).toFloat()
            this.style = Paint.Style.STROKE
            this.color = profitLineColor
        }

        averageLinePaint = Paint().apply {
            this.isAntiAlias = true
            this.strokeWidth = AdaptScreenUtils.dip2px(mContext, 1f).toFloat()
            this.style = Paint.Style.STROKE
            this.color = averageLineColor
        }
    }

    /**
     * Replaces any earlier data and schedules onDraw rather than drawing at once.
     */
    fun setCostConfigArrayData(ayCostConfig: CostConfigArray) {
        this.ayCostConfig = ayCostConfig
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (ayCostConfig == null) {
            return
        }

        //画成本分布线
        drawCostLine(canvas)
    }

    /**
     * 画成本分布线
     */
    private fun drawCostLine(canvas: Canvas) {
        // The local copy lets the rest of the method use a non-null value even if the field
        // changes.
        val ayCostConfig = ayCostConfig ?: return
        if (ayCostConfig.size <= 0 || !ayCostConfig.isValid) {
            return
        }

        // Only the entry at index 0 is drawn.
        val nBaseIndex = 0

        val pCostConfigData = ayCostConfig.getCostConfigData(nBaseIndex)//从指定的地方开始绘制

        //画分布图
        drawCostDistribution(canvas, pCostConfigData)
    }

    private fun drawVerticalLine(canvas: Canvas) {
        val data = AnalyseData()
        ayCostConfig!!.getAnalyseData(data)

        var nTop = (nBottomPos - (data.getdNinetyMax() - fMinPrice) * fUnitValue).toInt()
        var nBottom = (nBottomPos - (data.getdNinetyMin() - fMinPrice) * fUnitValue).toInt()
        nTop = Math.max(nTop, 0)
        nBottom = Math.min(nBottomPos, nBottom)

        if (nTop >= 0 && nBottom >= 0 && nBottom > nTop) {
            var pth: Path = Path()
            pth.moveTo(1f, nTop.toFloat())
            pth.lineTo(1f, nBottom.toFloat())
            canvas.drawPath(pth, profitLinePaint)
        }

        nTop = (nBottomPos - (data.getdSeventyMax() - fMinPrice) * fUnitValue).toInt()
        nBottom = (nBottomPos - (data.getdSeventyMin() - fMinPrice) * fUnitValue).toInt()
        nTop = Math.max(nTop, 0)
        nBottom = Math.min(nBottomPos, nBottom)
        if (nTop >= 0 && nBottom >= 0 && nBottom > nTop) {
            var pth: Path = Path()
            pth.moveTo(3f, nTop.toFloat())
            pth.lineTo(3f, nBottom.toFloat())
            canvas.drawPath(pth, averageLinePaint)
        }
    }

    private fun drawCostDistribution(canvas: Canvas, pCostConfigData: CostConfigData) {
        if (pCostConfigData == null)
            return

        if (!pCostConfigData.isValid)
            return

        val nArrayLen = pCostConfigData.dataLength
        val nProfitPos = pCostConfigData.profitPos
        val nAveragePos = pCostConfigData.averagePos

        // The full measured width is the bar length for a value equal to maxData.
        var w = measuredWidth

        //获取当前所显示的坐标起点
        val nStartPos = pCostConfigData.startPos

        val pArray = ayCostConfig!!
        // With no ColorProperty the method returns before anything is drawn or any paint is
        // changed.
        val pColorProperty: ColorProperty = pArray.colorProperty ?: return

        val width = pColorProperty.width

        // All three paints take the same stroke width on each draw, so a change in
        // ColorProperty.width shows on the next redraw.
        lockupLinePaint.run {
            strokeWidth = width * 1f
        }

        profitLinePaint.run {
            this.strokeWidth = width * 1f
        }

        averageLinePaint.run {
            this.strokeWidth = width * 1f
        }

        lockupLinePaint.run {
            this.style = Paint.Style.STROKE
        }

        profitLinePaint.run {
            this.style = Paint.Style.STROKE
        }

        averageLinePaint.run {
            this.style = Paint.Style.STROKE
        }

        val fPrecent = pArray.ninetyDegree
        val vHeight = measuredHeight

        //画平均值线上面的分布
        for (i in nAveragePos downTo 0 step 2) {//绘制平均值以上的
            // Walks from the average index down to 0 in steps of 2, so only indices with the same
            // parity as nAveragePos are drawn, e.g. nAveragePos 5 gives 5, 3, 1.
            val ptBegin = Point()
            val ptEnd = Point()
            // Each index is two pixels below the previous one, offset by the start position, e.g.
            // nStartPos 10 and i 3 give y 16.
            val nValue = nStartPos + i * 2

            // Rows whose y falls outside 0 to the measured height are skipped, e.g. nStartPos -10
            // and i 3 give -4, which is not drawn.
            if (nValue in 0..vHeight) {
                ptBegin.x = 0
                ptBegin.y = nValue

                val fWidth = pCostConfigData.getData(i)

                // Bar length scales the value against the array maximum, e.g. width 300, value 40
                // and maxData 120 give an end x of 100.
                ptEnd.x = (ptBegin.x + w * fWidth / pArray.maxData).toInt()
                ptEnd.y = ptBegin.y

                var pth: Path = Path()

                pth.moveTo(ptBegin.x.toFloat(), ptBegin.y.toFloat())
                pth.lineTo(ptEnd.x.toFloat(), ptEnd.y.toFloat())

                // The average row gets its own colour, rows with an index below nProfitPos use the
                // lockup paint, and every other row uses the profit paint.
                if (nAveragePos == i) {
                    canvas.drawPath(pth, averageLinePaint)
                } else if (i < nProfitPos) {
                    canvas.drawPath(pth, lockupLinePaint)
                } else {
                    canvas.drawPath(pth, profitLinePaint)
                }
            }
        }

        //画平均值以下的分布图
        for (i in nAveragePos + 2 until nArrayLen step 2) {//绘制平均值以下的
            // Continues from two past the average index up to nArrayLen - 1, keeping the same
            // parity, e.g. nAveragePos 5 gives 7, 9 and so on, so together the two loops cover
            // every index of that parity.
            val ptBegin = Point()
            val ptEnd = Point()
            val nValue = nStartPos + i * 2

            // Uses the same visible range check as the loop above, so rows pushed below the view
            // by nStartPos are dropped.
            if (nValue >= 0 && nValue <= vHeight) {
                ptBegin.x = 0
                ptBegin.y = nValue

                val fWidth = pCostConfigData.getData(i)

                // Scaled against the same maxData as the upper rows, so bars in both halves are
                // comparable in length.
                ptEnd.x = (ptBegin.x + w * fWidth / pArray.maxData).toInt()
                ptEnd.y = ptBegin.y

                var pth: Path = Path()

                pth.moveTo(ptBegin.x.toFloat(), ptBegin.y.toFloat())
                pth.lineTo(ptEnd.x.toFloat(), ptEnd.y.toFloat())

                // Uses the same colour rule as the upper loop, based on where the index falls
                // relative to nProfitPos.
                if (nAveragePos == i) {
                    canvas.drawPath(pth, averageLinePaint)
                } else if (i < nProfitPos) {
                    canvas.drawPath(pth, lockupLinePaint)
                } else {
                    canvas.drawPath(pth, profitLinePaint)
                }
            }
        }
    }
}
