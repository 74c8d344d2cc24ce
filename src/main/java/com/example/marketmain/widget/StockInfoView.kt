/*
 * Draws a stock or index quote panel straight onto a Canvas. The top-left block shows a large
 * latest price, with the change and change percent below it. To its right sits a grid of labelled
 * values: high, low, open, volume, money and, for stocks, capitalisation figures. Data comes from
 * two optional sources, a live Realtime quote and a KData bar, which the caller assigns through
 * public properties and setters; onDraw renders each one that is non-null. setIndex chooses
 * between the three-row stock grid and the two-row index grid, and it also changes how
 * setAmountTen scales volume and money. All sizes, colours and both TextPaints are prepared once
 * in init and then changed in place before each piece of text, so every drawing step depends on
 * the paint state left by the step before it.
 */
package com.example.marketmain.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.example.marketmain.R
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.state.Constant
import com.market.marketlibrary.chart.kline.KData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.pojo.FinancialZEntity
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode

class StockInfoView : View {

    /**
     * Measured in place of "--" so that a dashed latest price keeps the width and height of a
     * number.
     */
    private val mDefaultCalcStr = "0.00"
    /**
     * Text sizes hold pixel values converted from dp in init; they are nullable, but every
     * constructor sets them, which the !! reads below rely on.
     */
    private var mNewPriceTextSize: Float? = null
    private var mPriceChangeTextSize: Float? = null
    private var mNormalTextSize: Float? = null
    private var mMinNewPriceTextSize: Float? = null
    private var mMinNormalTextSize: Float? = null
    private var mValueTextSize: Float? = null

    /**
     * Shrink step in pixels (1dp) that calcTextSize subtracts on each pass.
     */
    private var mDefaultSubSize: Int? = null
    /**
     * Colours are resolved once in init; getMarketColor picks mRedColor for a positive difference,
     * mGreenColor for a negative one and mNormalColor for zero.
     */
    private var mRedColor: Int? = null
    private var mGreenColor: Int? = null
    private var mNormalColor: Int? = null
    private var mNormalTextColor: Int? = null
    private var mGrayNineColor: Int? = null

    /**
     * Gap (6dp) between the change amount and the change percent on the bottom-left line;
     * mTwoPaddingLeft (8dp) moves grid labels right of their column start.
     */
    private var mPriceChangePaddingLeft: Int? = null
    private var mTwoPaddingLeft: Int? = null


    /**
     * Paint for grid labels and values; its size, colour and alignment are overwritten before each
     * use, and alignment is set back to LEFT at the end of each value block.
     */
    private var mNormalPaint: TextPaint? = null

    /**
     * Paint for the top-left block (latest price, change, change percent), using a font loaded
     * through FontCache.
     */
    private var mDINMediumPaint: TextPaint? = null

    private var mSuspendedStock: String? = null

    /**
     * Shared scratch rectangle for getTextBounds; each measurement overwrites it, so its width and
     * height hold only until the next call.
     */
    private var mTextRect: Rect? = null

    /**
     * Label texts by index; drawStockText uses all ten and drawIndexText only the first six, so
     * reordering the array changes both layouts.
     */
    private var mStockTitleArray: Array<String>? = null


    /**
     * isIndex picks the grid layout and makes setAmountTen skip its division by 100; isFund is
     * refreshed from the Realtime code type in drawStockText and passed to MarketHelper.getPrice.
     */
    private var isIndex = false
    private var isFund = false

    /**
     * Share count multiplied by the price to give the float market value cell; when null that cell
     * stays empty. It is also the divisor for the turnover computed from KData.
     */
    var mOutstandingShareCapital: Double? = null

    /**
     * Share count multiplied by the price to give the total market value cell; when null that cell
     * stays empty.
     */
    var mTotalStockFundamental: Double? = null

    /**
     * Vertical gap (5dp) between the first and second label rows in the stock grid.
     */
    private var mTextTopPadding: Int? = null


    /**
     * Only element [0][2] of its datas is read; it is shown as the last value of the right-hand
     * column.
     */
    private var mStockSnapShotEntity: StockSnapShotEntity? = null

    private var mFinancialZEntity: FinancialZEntity? = null

    /**
     * Neither this property nor mRealtime calls invalidate, so after assigning one the caller must
     * request a redraw.
     */
    var mKData: KData? = null

    var mRealtime: Realtime? = null
        set(value) {
            // Keeps the previous financial entity when the new quote is null or carries none.
            mFinancialZEntity = value?.financialZEntity ?: mFinancialZEntity
            field = value
        }

    fun setStockSnapShotEntity(stockSnapShotEntity: StockSnapShotEntity) {
        this.mStockSnapShotEntity = stockSnapShotEntity
    }


    /**
     * Every constructor goes through init, which is what makes the !! reads of sizes, colours and
     * paints valid during drawing.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * The sizes must be set before the paints are built, because the paints read mNewPriceTextSize
     * and mNormalTextSize with !!.
     */
    private fun init(mContext: Context, attrs: AttributeSet?) {
        //字体大小
        mNewPriceTextSize = AdaptScreenUtils.dip2px(mContext, 28.0).toFloat()
        mMinNewPriceTextSize = AdaptScreenUtils.dip2px(mContext, 25.0).toFloat()
        mPriceChangeTextSize = AdaptScreenUtils.dip2px(mContext, 14.0).toFloat()
        mNormalTextSize = AdaptScreenUtils.dip2px(mContext, 13.0).toFloat()
        mValueTextSize = AdaptScreenUtils.dip2px(mContext, 12.0).toFloat()
        mDefaultSubSize = AdaptScreenUtils.dip2px(mContext, 1.0)
        mMinNormalTextSize = AdaptScreenUtils.dip2px(mContext, 10.0).toFloat()
        //颜色值
        mRedColor = ContextCompat.getColor(mContext, R.color.stock_detail_color_txt_red)
        mGreenColor = ContextCompat.getColor(mContext, R.color.stock_detail_color_txt_green)
        mNormalColor = ContextCompat.getColor(mContext, R.color.stock_detail_color_txt_all_32)
        mNormalTextColor = ContextCompat.getColor(mContext, R.color.stock_detail_color_txt_all_66)
        mGrayNineColor = ContextCompat.getColor(mContext, R.color.stock_detail_color_txt_all_99)

        mDINMediumPaint = TextPaint()
        mDINMediumPaint?.textSize = mNewPriceTextSize!!
        mDINMediumPaint?.isAntiAlias = true
        mDINMediumPaint?.typeface = FontCache.getTypeface("DIN-Medium.otf", context)

        mNormalPaint = TextPaint()
        mNormalPaint?.apply {
            isAntiAlias = true
            textSize = mNormalTextSize!!
        }
        mSuspendedStock = mContext.getString(R.string.suspended_stock)
        mTextRect = Rect()
        mPriceChangePaddingLeft = AdaptScreenUtils.dip2px(mContext, 6.0)
        mTwoPaddingLeft = AdaptScreenUtils.dip2px(mContext, 8.0)
        mTextTopPadding = AdaptScreenUtils.dip2px(mContext, 5.0)
        mStockTitleArray = arrayOf("高", "低", "开", "收", "量", "额", "换", "市值", "流值", "市盈(动)")
    }

    /**
     * Call before the next draw; the flag switches the layout and also changes volume and money
     * scaling in setAmountTen.
     */
    fun setIndex(index: Boolean) {
        isIndex = index
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing at all is drawn until at least one data source is set.
        if (mRealtime == null && mKData == null) return
        drawCommonText(canvas)
        if (isIndex) {
            mStockTitleArray?.let {
                drawIndexText(canvas)
            }
        } else {
            mStockTitleArray?.let { drawStockText(canvas) }
        }

    }


    /**
     * 绘制股票的固定高度位置
     * @param canvas
     */
    private fun drawStockText(canvas: Canvas) {
        // Column starts as fractions of the measured width. Labels begin at these x positions (the
        // later two plus 8dp), and values are right-aligned to the next column's start. For
        // example, a width of 1000px gives 300, 470 and 690.
        val xNumber = (measuredWidth * 0.3).toFloat()
        val xNumberTow = (measuredWidth * 0.47).toFloat()
        val xNumberThree = (measuredWidth * 0.69).toFloat()
        var mStrY = 0f
        var mStrYThree = 0f
        // Labels use 13dp in mNormalTextColor; values later switch to 12dp.
        resetNormalPaint(mNormalTextSize!!, mNormalTextColor)
        //第一行
        val firstJin = mStockTitleArray!![2]
        val firstGao = mStockTitleArray!![0]
        var firstDi = mStockTitleArray!![1]


        mNormalPaint?.getTextBounds(firstJin, 0, firstJin.length, mTextRect)
        // Row 1 label baseline is paddingTop plus the glyph height of the label, so the top of the
        // glyph sits at paddingTop.
        mStrY = (paddingTop + mTextRect!!.height()).toFloat()
        // Row 1 value baseline: getBaseline centres the font's top-to-bottom box within that same
        // glyph height under paddingTop.
        val mStrYValue = paddingTop.toFloat() + getBaseline(mNormalPaint!!, mTextRect!!.height())
        canvas.drawText(firstJin, xNumber, mStrY, mNormalPaint!!)
        //第二行
        var mStrY2 = 0f
        mNormalPaint?.getTextBounds(firstGao, 0, firstGao.length, mTextRect)
        // Row 2 sits one label height plus mTextTopPadding below row 1.
        mStrY2 = mStrY + mTextRect!!.height() + mTextTopPadding!!
        canvas.drawText(firstGao, xNumber, mStrY2, mNormalPaint!!)

        //第三行
        mNormalPaint?.getTextBounds(firstGao, 0, firstGao.length, mTextRect)
        // Row 3 labels sit on the bottom content edge. The value baseline equals (bottom - h) +
        // getBaseline, which is the same centring as row 1 but inside a box of height h whose
        // lower edge is the content bottom.
        mStrYThree = (measuredHeight - paddingBottom).toFloat()
        val mStrYThreeValue = mStrYThree - (mTextRect!!.height() - getBaseline(mNormalPaint!!, mTextRect!!.height()))


        canvas.drawText(firstDi, xNumber, (measuredHeight - paddingBottom).toFloat(), mNormalPaint!!)


        // Middle column labels use the same three baselines, starting 8dp right of xNumberTow.
        val firstW = mStockTitleArray!![6]
        mNormalPaint?.getTextBounds(firstW, 0, firstW.length, mTextRect)
        val xTitleTow = xNumberTow + mTwoPaddingLeft!!
        canvas.drawText(firstW, xTitleTow, mStrY, mNormalPaint!!)
        val secondHS = mStockTitleArray!![4]
        canvas.drawText(secondHS, xTitleTow, mStrY2, mNormalPaint!!)
        val secondE = mStockTitleArray!![5]
        canvas.drawText(secondE, xTitleTow, mStrYThree, mNormalPaint!!)


        // Right column labels start 8dp right of xNumberThree.
        val threeSz = mStockTitleArray!![7]
        val xTitleThree = xNumberThree + mTwoPaddingLeft!!
        canvas.drawText(threeSz, xTitleThree, mStrY, mNormalPaint!!)
        val threeLz = mStockTitleArray!![8]
        canvas.drawText(threeLz, xTitleThree, mStrY2, mNormalPaint!!)
        val threeSY = mStockTitleArray!![9]
        canvas.drawText(threeSY, xTitleThree, mStrYThree, mNormalPaint!!)

        //行情的数据
        val mPaddingRightA = (measuredWidth - paddingRight).toFloat()


        mRealtime?.apply {
            // Recomputed on every stock draw; drawCommonText works out its own local value
            // instead.
            isFund = MarketHelper.isFund(mRealtime!!.stock.codeType)
            //第一行为 开盘
            var string = MarketHelper.getPrice(openPrice, isFund)
            // Colour follows the sign of open minus previous close; for example, open 10.20
            // against 10.00 gives +0.20, which selects mRedColor.
            val colors = getMarketColor((openPrice - preClosePrice).toFloat())
            resetNormalPaint(mValueTextSize!!, colors)
            //设置画笔为右对齐

            mNormalPaint?.textAlign = Paint.Align.RIGHT
            //baseline向下的基准线偏移倍数
            var baseLineValue=getBaselineRs(mNormalPaint!!)
            // Right alignment makes the open value end at xNumberTow, just before the middle
            // column's labels.
            canvas.drawText(string, xNumberTow, mStrYValue+baseLineValue, mNormalPaint!!)
            //第二行为最高
            string = MarketHelper.getPrice(highPrice, isFund)
            val colorsFirst = getMarketColor((highPrice - preClosePrice).toFloat())
            resetNormalPaint(mValueTextSize!!, colorsFirst)
            canvas.drawText(string, xNumberTow, mStrY2 + baseLineValue, mNormalPaint!!)
            //第三行为最低
            string = MarketHelper.getPrice(lowPrice, isFund)
            val colorsSecond = getMarketColor((lowPrice - preClosePrice).toFloat())
            resetNormalPaint(mValueTextSize!!, colorsSecond)
            canvas.drawText(string, xNumberTow, mStrYThreeValue+baseLineValue, mNormalPaint!!)

            //第二行第一个为换手
            string = MarketHelper.getPrice(turnoverRatio, false, false, true)
            // Sets mNormalColor once; the volume, money and right-column cells that follow keep
            // it.
            resetNormalPaint(mValueTextSize!!, mNormalColor)
            canvas.drawText(string, xNumberThree, mStrYValue + baseLineValue, mNormalPaint!!)
            //第二行第二个 量
            string = setAmountTen(totalVolume* 1L)
            if (string == "0") {
                string = "--"
            }
            canvas.drawText(string, xNumberThree, mStrY2 + baseLineValue, mNormalPaint!!)

            //第二行第三个 额
            string = setAmountTen((totalMoney * 100).toLong()* 1L)
            if (string == "0") {
                string = "--"
            }
            canvas.drawText(string, xNumberThree, mStrYThreeValue+baseLineValue, mNormalPaint!!)

            //市值
            mTotalStockFundamental?.let {
                // Share count times the latest price, or the previous close when newPrice is 0.0,
                // rounded to 2 places HALF_UP before disposeBigData formats it; for example 2000 ×
                // 12.345 gives 24690.00.
                val sz = BigDecimal(it)
                        .multiply(BigDecimal.valueOf(if (newPrice == 0.0) preClosePrice else newPrice))
                        .setScale(2, RoundingMode.HALF_UP).toString()
                string = MarketHelper.disposeBigData(sz)
                canvas.drawText(string, mPaddingRightA, mStrYValue + baseLineValue, mNormalPaint!!)
            }
            //流值
            mOutstandingShareCapital?.let {
                val sz = BigDecimal(it)
                        .multiply(BigDecimal.valueOf(if (newPrice == 0.0) preClosePrice else newPrice))
                        .setScale(2, RoundingMode.HALF_UP).toString()
                string = MarketHelper.disposeBigData(sz)
                canvas.drawText(string, mPaddingRightA, mStrY2 + baseLineValue, mNormalPaint!!)
            }
            //计算增发价
            mStockSnapShotEntity?.apply {
                // An empty datas list leaves this cell blank; otherwise the third field of the
                // first row is parsed and drawn right-aligned.
                if (datas.isNotEmpty()) {
                    var price_1_0 = NumberUtil.parseDouble(datas[0][2])
                    string = MarketHelper.getPrice(price_1_0, false)
                    canvas.drawText(string, mPaddingRightA, mStrYThreeValue + baseLineValue, mNormalPaint!!)
                }
            }

                // Restores LEFT alignment so the labels on the next draw start at their x
                // positions.
                mNormalPaint?.textAlign = Paint.Align.LEFT

        }
        // In this bar block, high and low always use mRedColor and mGreenColor rather than a
        // comparison with the previous close.
        mKData?.apply {
            //第一行为 开盘
            var string = MarketHelper.getPrice(openPrice, isFund)
            // The difference is rounded to 2 places HALF_UP before the sign test, so 10.004
            // against 10.00 rounds to 0.00 and takes mNormalColor.
            val colors = getMarketColor(BigDecimal(openPrice - preClosePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat())
            resetNormalPaint(mValueTextSize!!, colors)
            //设置画笔为右对齐

            mNormalPaint?.textAlign = Paint.Align.RIGHT
            //baseline向下的基准线偏移倍数
            var baseLineValue=getBaselineRs(mNormalPaint!!)
            canvas.drawText(string, xNumberTow, mStrYValue + baseLineValue, mNormalPaint!!)

            //第二行为最高
            string = MarketHelper.getPrice(maxPrice, isFund)
            resetNormalPaint(mValueTextSize!!, mRedColor)
            canvas.drawText(string, xNumberTow, mStrY2 + baseLineValue, mNormalPaint!!)
            //第三行为最低
            string = MarketHelper.getPrice(minPrice, isFund)
            resetNormalPaint(mValueTextSize!!, mGreenColor)
            canvas.drawText(string, xNumberTow, mStrYThreeValue + baseLineValue, mNormalPaint!!)

            //第二行第一个为换手
            val handValue = volume * 100
            string = "--"
            mOutstandingShareCapital?.let {
                if (it != 0.0){
                    string = MarketHelper.getPrice(handValue / it * 100, false, false, true)
                }
            }
            resetNormalPaint(mValueTextSize!!, mNormalColor)
            canvas.drawText(string, xNumberThree, mStrYValue + baseLineValue, mNormalPaint!!)
            //第二行第二个 量
            string = setAmountTen(handValue * 1L)
            canvas.drawText(string, xNumberThree, mStrY2 + baseLineValue, mNormalPaint!!)

            //第二行第三个 额
            string = setAmountTen(tradeMoney* 100)
            canvas.drawText(string, xNumberThree, mStrYThreeValue + baseLineValue, mNormalPaint!!)

            //市值
            mTotalStockFundamental?.let {
                // Market values here use the bar's closePrice, with no fallback.
                val sz =BigDecimal(it).multiply(BigDecimal.valueOf(closePrice)).setScale(2, RoundingMode.HALF_UP).toString()
                string = MarketHelper.disposeBigData(sz)
                canvas.drawText(string, mPaddingRightA, mStrYValue + baseLineValue, mNormalPaint!!)
            }
            //流值
            mOutstandingShareCapital?.let {
                val sz =BigDecimal(it).multiply(BigDecimal.valueOf(closePrice)).setScale(2, RoundingMode.HALF_UP).toString()
                string = MarketHelper.disposeBigData(sz)
                canvas.drawText(string, mPaddingRightA, mStrY2 + baseLineValue, mNormalPaint!!)
            }
            //计算增发价
            mStockSnapShotEntity?.apply {
                if (datas.isNotEmpty()) {
                    var price_1_0 = NumberUtil.parseDouble(datas[0][2])
                    string = MarketHelper.getPrice(price_1_0, false)
                    // Width available from the right column start to the right edge. If the text
                    // plus paddingLeft does not fit, calcTextSize shrinks mNormalPaint from 12dp
                    // toward 10dp before drawing.
                    val width = mPaddingRightA - xNumberThree
                    mNormalPaint?.getTextBounds(string, 0, string.length, mTextRect)
                    if (width < (mTextRect?.width() ?: 0) + paddingLeft) {
                        calcTextSize(string, mValueTextSize!!, mMinNormalTextSize!!, width, mNormalPaint!!)
                    }
                    canvas.drawText(string, mPaddingRightA, mStrYThreeValue + baseLineValue, mNormalPaint!!)
                }
            }

            mNormalPaint?.textAlign = Paint.Align.LEFT
        }
    }

    /**
     * Two-row index grid with columns starting at 33%, 52% and 73% of the width. Labels from
     * indices 0 to 5 fill the top and bottom rows, and values are right-aligned to the next column
     * start or the right edge.
     */
    private fun drawIndexText(canvas: Canvas) {
        val mStockTitle = mStockTitleArray!![0]
        val xNumber = (measuredWidth * 0.33).toFloat()
        //第一行
        resetNormalPaint(mNormalTextSize!!, mNormalTextColor)
        mNormalPaint?.getTextBounds(mStockTitle, 0, mStockTitle.length, mTextRect)
        val mStrY = (paddingTop + mTextRect!!.height()).toFloat()
        canvas.drawText(mStockTitle, xNumber, mStrY, mNormalPaint!!)
        // Top value baseline centres the font box in the label glyph height below paddingTop, as
        // in the stock grid.
        val baselineTop = paddingTop.toFloat() + getBaseline(mNormalPaint!!, mTextRect!!.height())
        //第二行
        val mStockTitle1 = mStockTitleArray!![1]
        mNormalPaint?.getTextBounds(mStockTitle, 0, mStockTitle.length, mTextRect)
        // Bottom value baseline uses the same centring, within a glyph-height box whose lower edge
        // is the bottom content edge.
        val baselineBottom = (measuredHeight - paddingBottom) - (mTextRect!!.height() - getBaseline(mNormalPaint!!, mTextRect!!.height()))
        canvas.drawText(mStockTitle1, xNumber, (measuredHeight - paddingBottom).toFloat(), mNormalPaint!!)

        val xNumber2 = (measuredWidth * 0.52).toFloat()
        val xNumber3 = (measuredWidth * 0.73).toFloat()

        //第一行
        val mStockTitle2 = mStockTitleArray!![2]
        mNormalPaint?.getTextBounds(mStockTitle2, 0, mStockTitle2.length, mTextRect)
        canvas.drawText(mStockTitle2, xNumber2 + mTwoPaddingLeft!!, mStrY, mNormalPaint!!)
        //第二行
        val mStockTitle3 = mStockTitleArray!![3]
        mNormalPaint?.getTextBounds(mStockTitle3, 0, mStockTitle3.length, mTextRect)
        canvas.drawText(mStockTitle3, xNumber2 + mTwoPaddingLeft!!, (measuredHeight - paddingBottom).toFloat(), mNormalPaint!!)
        //第一行
        val mStockTitle4 = mStockTitleArray!![4]
        mNormalPaint?.getTextBounds(mStockTitle4, 0, mStockTitle4.length, mTextRect)
        canvas.drawText(mStockTitle4, xNumber3 + mTwoPaddingLeft!!, mStrY, mNormalPaint!!)
        //第二行
        val mStockTitle5 = mStockTitleArray!![5]
        mNormalPaint?.getTextBounds(mStockTitle5, 0, mStockTitle5.length, mTextRect)
        canvas.drawText(mStockTitle5, xNumber3 + mTwoPaddingLeft!!, (measuredHeight - paddingBottom).toFloat(), mNormalPaint!!)

        mRealtime?.apply {
            //第一行为最高
            val mPaddingRightA = (measuredWidth - paddingRight).toFloat()
            //第一行第一个为最高
            var string = MarketHelper.getPrice(highPrice, isFund)
            val colors = getMarketColor((highPrice - preClosePrice).toFloat())
            resetNormalPaint(mValueTextSize!!, colors)
            mNormalPaint?.getTextBounds(string, 0, string.length, mTextRect)
            //设置画笔为右对齐
            mNormalPaint?.textAlign = Paint.Align.RIGHT
            val baseLineValue = getBaselineRs(mNormalPaint!!)
            canvas.drawText(string, xNumber2, baselineTop + baseLineValue, mNormalPaint!!)
            //第二行第一个为最低
            string = MarketHelper.getPrice(lowPrice, isFund)
            val colorFirstTow = getMarketColor((lowPrice - preClosePrice).toFloat())
            resetNormalPaint(mValueTextSize!!, colorFirstTow)
            canvas.drawText(string, xNumber2, baselineBottom + baseLineValue, mNormalPaint!!)

            //第一行第二个为开盘
            string = MarketHelper.getPrice(openPrice, isFund)
            // Open colour uses the difference rounded to 2 places, while high and low use the raw
            // difference.
            val colorsT = getMarketColor(BigDecimal(openPrice - preClosePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat())
            resetNormalPaint(mValueTextSize!!, colorsT)
            canvas.drawText(string, xNumber3, baselineTop + baseLineValue, mNormalPaint!!)
            //第二行第二个为昨收
            string = MarketHelper.getPrice(preClosePrice, isFund)
            resetNormalPaint(mValueTextSize!!, mNormalColor)
            canvas.drawText(string, xNumber3, baselineBottom + baseLineValue, mNormalPaint!!)

            //第一行第三个为量
            string = setAmountTen(totalVolume* 1L)
            if (string == "0") {
                string = "--"
            }
            canvas.drawText(string, mPaddingRightA, baselineTop + baseLineValue, mNormalPaint!!)
            //第二行第三个为额
            string = setAmountTen((totalMoney * 100).toLong()* 1L)
            resetNormalPaint(mValueTextSize!!, mNormalColor)
            if (string == "0") {
                string = "--"
            }
            canvas.drawText(string, mPaddingRightA, baselineBottom + baseLineValue, mNormalPaint!!)

            mNormalPaint?.textAlign = Paint.Align.LEFT
        }

        // Bar values for the index grid: volume and tradeMoney go to setAmountTen unscaled and,
        // with isIndex set, undivided.
        mKData?.apply {
            val mPaddingRightA = (measuredWidth - paddingRight).toFloat()
            //第一行第一个为最高
            var string = MarketHelper.getPrice(maxPrice, isFund)
            resetNormalPaint(mValueTextSize!!, mRedColor)
            mNormalPaint?.getTextBounds(string, 0, string.length, mTextRect)
            //设置画笔为右对齐
            mNormalPaint?.textAlign = Paint.Align.RIGHT
            val baseLineValue = getBaselineRs(mNormalPaint!!)
            canvas.drawText(string, xNumber2, baselineTop + baseLineValue, mNormalPaint!!)
            //第二行第一个为最低
            string = MarketHelper.getPrice(minPrice, isFund)
            resetNormalPaint(mValueTextSize!!, mGreenColor)
            canvas.drawText(string, xNumber2, baselineBottom + baseLineValue, mNormalPaint!!)

            //第一行第二个为开盘
            string = MarketHelper.getPrice(openPrice, isFund)
            val colorsT = getMarketColor(BigDecimal(openPrice - preClosePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat())
            resetNormalPaint(mValueTextSize!!, colorsT)
            canvas.drawText(string, xNumber3, baselineTop + baseLineValue, mNormalPaint!!)

            //第二行第二个为昨收
            string = MarketHelper.getPrice(preClosePrice, isFund)
            resetNormalPaint(mValueTextSize!!, mNormalColor)
            canvas.drawText(string, xNumber3, baselineBottom + baseLineValue, mNormalPaint!!)
            //第一行第三个为量
            string = setAmountTen(volume* 1L)
            mNormalPaint?.getTextBounds(string, 0, string.length, mTextRect)
            canvas.drawText(string, mPaddingRightA, baselineTop + baseLineValue, mNormalPaint!!)

            //第二行第三个为额
            string = setAmountTen(tradeMoney)
            resetNormalPaint(mValueTextSize!!, mNormalColor)
            mNormalPaint?.getTextBounds(string, 0, string.length, mTextRect)
            canvas.drawText(string, mPaddingRightA, baselineBottom + baseLineValue, mNormalPaint!!)

            mNormalPaint?.textAlign = Paint.Align.LEFT
        }
    }

    /**
     * 绘制上半部分公共文字  value
     * @param canvas
     */
    private fun drawCommonText(canvas: Canvas) {
        // The left block is limited to splitWidth (30% of the width). The DIN paint is shrunk by
        // calcTextSize when text overflows, then reset with resetMediumPaint before the next item.
        if (mRealtime != null) {
            val fund = MarketHelper.isFund(mRealtime!!.stock.codeType)

            //最新股价
            val string =   MarketHelper.getPrice(mRealtime!!.newPrice,fund)

            //为了动态缩放文字须设置最后一个限定值
            val splitWidth = measuredWidth * 0.3
            //处理停牌信息
            if (mRealtime!!.tradeStatus == Constant.PANEL_LONG_STOP) {
                //设置上半部分文字颜色与大小
                resetMediumPaint(mPriceChangeTextSize!!, mGrayNineColor)
                canvas.drawText(mSuspendedStock!!, paddingLeft.toFloat(), (measuredHeight - paddingBottom).toFloat(), mDINMediumPaint!!)
                resetMediumPaint(mNewPriceTextSize!!, mGrayNineColor)
            } else {
                val colors = getMarketColor(mRealtime!!.priceChange.toFloat())
                //设置上半部分文字颜色与大小
                resetMediumPaint(mPriceChangeTextSize!!, colors)
                //涨跌
                val priceChange = MarketHelper.getPrice(mRealtime!!.priceChange, false, fund, false, mRealtime!!.newPrice == 0.0)
                //取文字宽度
                mDINMediumPaint?.getTextBounds(priceChange, 0, priceChange.length, mTextRect)
                canvas.drawText(
                        priceChange,
                        paddingLeft.toFloat(), (measuredHeight - paddingBottom).toFloat(),
                        mDINMediumPaint!!)

                val value1 = MarketHelper.getPrice(mRealtime!!.priceChangePercent, true, false, false, mRealtime!!.newPrice == 0.0)
                //涨跌幅数值
                val lastX = (paddingLeft + mTextRect!!.width() + mPriceChangePaddingLeft!!).toFloat()
                mDINMediumPaint?.getTextBounds(value1, 0, value1.length, mTextRect)
                // For example, splitWidth 300 and lastX 180 leave 120px; if the percent measures
                // 130px, calcTextSize shrinks it from 14dp toward 10dp.
                val remainWidth = splitWidth - lastX
                if (remainWidth < mTextRect!!.width()) {
                    calcTextSize(value1, mPriceChangeTextSize!!, mMinNormalTextSize!!, remainWidth.toFloat(),mDINMediumPaint!!)
                }
                canvas.drawText(value1, lastX, (measuredHeight - paddingBottom).toFloat(),mDINMediumPaint!!)
                //还原
                resetMediumPaint(mNewPriceTextSize!!, colors)
            }

            // Measuring "0.00" for "--" keeps the shrink test and the baseline below (paddingTop
            // plus bounds height) the same as for a number, since a dash alone has very low
            // bounds.
            if (string == "--") {
                mDINMediumPaint?.getTextBounds(mDefaultCalcStr, 0, mDefaultCalcStr.length, mTextRect)
            } else {
                mDINMediumPaint?.getTextBounds(string, 0, string.length, mTextRect)
            }
            val remainWidth = splitWidth - paddingLeft
            if (remainWidth < mTextRect!!.width()) {
                calcTextSize(string, mNewPriceTextSize!!, mMinNewPriceTextSize!!, remainWidth.toFloat(),mDINMediumPaint!!)
            }
            // mTextRect holds the bounds measured before any shrink, so the baseline uses the
            // unshrunk glyph height.
            canvas.drawText(string, paddingLeft.toFloat(), (paddingTop + mTextRect!!.height()).toFloat(), mDINMediumPaint!!)
        }
        // Same layout built from bar data; upDnRate is multiplied by 100 for the percent, and
        // there is no suspended case or dash placeholder.
        mKData?.apply {
            var string = MarketHelper.getPrice(closePrice, isFund)
            //计算涨跌幅数据颜色 红涨绿跌
            val colors = getMarketColor(upDnAmount.toFloat())
            //设置上半部分文字颜色与大小
            resetMediumPaint(mPriceChangeTextSize!!, colors)
            //涨跌
            val upDnAmountStr = MarketHelper.getPrice(upDnAmount, false, isFund, false, false)
            //取文字宽度
            mDINMediumPaint?.getTextBounds(upDnAmountStr, 0, upDnAmountStr.length, mTextRect)
            canvas.drawText(upDnAmountStr,
                    paddingLeft.toFloat(),
                    (measuredHeight - paddingBottom).toFloat(), mDINMediumPaint!!)

            val value1 = MarketHelper.getPrice(upDnRate * 100,true,false,true)
            //为了动态缩放文字须设置最后一个限定值
            val splitWidth = measuredWidth * 0.3
            //涨跌幅数值

            val lastX = (paddingLeft + mTextRect!!.width() + mPriceChangePaddingLeft!!).toFloat()
            mDINMediumPaint?.getTextBounds(value1, 0, value1.length, mTextRect)
            val remainWidth = splitWidth - lastX
            if (remainWidth < mTextRect!!.width()) {
                calcTextSize(value1, mPriceChangeTextSize!!, mMinNormalTextSize!!, remainWidth.toFloat(),mDINMediumPaint!!)
            }
            canvas.drawText(value1, lastX, (measuredHeight - paddingBottom).toFloat(),mDINMediumPaint!!)
            //价格
            resetMediumPaint(mNewPriceTextSize!!, colors)
            mDINMediumPaint?.getTextBounds(string, 0, string.length, mTextRect)
            val remainWidth1 = splitWidth - paddingLeft
            if (remainWidth1 < mTextRect!!.width()) {
                calcTextSize(string, mNewPriceTextSize!!, mMinNewPriceTextSize!!, remainWidth1.toFloat(),mDINMediumPaint!!)
            }
            canvas.drawText(string, paddingLeft.toFloat(), (paddingTop + mTextRect!!.height()).toFloat(), mDINMediumPaint!!)
        }
    }

    /**
     * Shrinks mTextPaint by mDefaultSubSize per pass until the text plus paddingLeft fits
     * mTotalWidth or the size is no longer above mMinTextSize. The first step is always taken, and
     * the paint keeps the final size. With a 3px step, a 42px start and a 30px minimum, the sizes
     * go 39, 36, 33, 30 and stop at 30 even if the text is still too wide. When the range is not a
     * multiple of the step, the last size lands below the minimum by less than one step.
     */
    private fun calcTextSize(mText: String, mCurrentTextSize: Float, mMinTextSize: Float,
                             mTotalWidth: Float, mTextPaint: TextPaint) {
        val currentTextSize = mCurrentTextSize - mDefaultSubSize!!
        mTextPaint.textSize = currentTextSize
        val differWidth = mTextPaint.measureText(mText, 0, mText.length) + paddingLeft
        if (differWidth > mTotalWidth && currentTextSize > mMinTextSize) {
            calcTextSize(mText, currentTextSize, mMinTextSize, mTotalWidth, mTextPaint)
        }
    }

    private fun resetMediumPaint(mTextSize: Float) {
        mDINMediumPaint?.apply { textSize = mTextSize }
    }

    /**
     * A null colour leaves the paint entirely unchanged, including its size.
     */
    private fun resetMediumPaint(mTextSize: Float, mColor: Int?) {
        if (mColor == null) return
        mDINMediumPaint?.apply {
            color = mColor
            textSize = mTextSize
        }
    }

    /**
     * Unlike resetMediumPaint, a null colour throws through !!; every colour passed here is set in
     * init.
     */
    private fun resetNormalPaint(mTextSize: Float, mColor: Int?) {
        mNormalPaint?.apply {
            color = mColor!!
            textSize = mTextSize
        }
    }

    /**
     * Positive → mRedColor, negative → mGreenColor, zero or NaN → mNormalColor, since NaN fails
     * both comparisons.
     */
    fun getMarketColor(marketValue: Float): Int {
        try {
            return if (marketValue > 0) mRedColor!! else if (marketValue < 0) mGreenColor!! else mNormalColor!!
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return mNormalColor!!
    }

    /**
     * 处理成交数据 万 亿单位 保留两位小数点，小于10万不带小位数
     * @param totalVolume
     * @return
     */
    private fun setAmountTen(totalVolume: Long): String {
        var string: String
        // For non-index values, Long division by 100 drops the remainder, e.g. 1234599 → 12345.
        var mFirstBigDecimal =  if(isIndex) BigDecimal(totalVolume) else BigDecimal(totalVolume/100)
        var mTenThousandBigDecimal = BigDecimal(100000)
        var mTenThousandYi = BigDecimal(10000)
        var mTenTenThousandYi = BigDecimal(100000000)
        // Negative input also falls into this first branch.
        if (mFirstBigDecimal.compareTo(mTenThousandBigDecimal) == -1) {
            string = NumberUtil.getNumA(mFirstBigDecimal.toDouble(), 0)
        } else {
            // For example, 123456 → 12.3456 → 12.35 with 万, and 250000000 → 2.50 with 亿; the
            // result then goes through FigureFormatUtil.formatNumData.
            if (mFirstBigDecimal.compareTo(mTenThousandBigDecimal) >= 0 && mFirstBigDecimal.compareTo(mTenTenThousandYi) == -1) {
                string = mFirstBigDecimal.divide(mTenThousandYi, 2, RoundingMode.HALF_UP).toString()
                string = FigureFormatUtil.formatNumData(string + "万")
            } else {
                string = mFirstBigDecimal.divide(mTenTenThousandYi, 2, RoundingMode.HALF_UP).toString()
                string = FigureFormatUtil.formatNumData(string + "亿")
            }
        }
        return string
    }

    /**
     * Baseline offset that centres the font's top-to-bottom box inside a box of the given height;
     * top is negative. For example, height 30, top -40 and bottom 10 give (30 - 10 + 40) / 2 = 30,
     * so the font box spans -10 to 40 and is centred on 15.
     */
    private fun getBaseline(p: Paint, height: Int): Float {
        val fontMetrics = p.fontMetrics
        return ((height - fontMetrics.bottom - fontMetrics.top) / 2)
    }

    /**
     * Gap between the font's descent line and its bottom line; every grid value baseline is pushed
     * down by this amount.
     */
    private fun getBaselineRs(p: Paint): Float {
        val fontMetrics = p.fontMetrics
        return (fontMetrics.bottom - fontMetrics.descent)
    }

}
