/*
 * Turns minute trends and bars into drawings in one view, with the setup, touch and drawing steps
 * all working on fields of the base class. setTimeShareDataData copies each trend into its
 * TimeChartData holder and redraws. onDraw first runs layoutBars, which writes every visible bar's
 * x slot and the price and volume scales; priceY and every draw step read those scales, so they
 * may only run after it. If any visible bar carries timeData, the whole frame becomes the minute
 * line with its average and volume bars; otherwise candles and averages are drawn. Drags change
 * mStartDataNum through moveBy, which then calls the base's resetViewData.
 */
package com.market.marketlibrary.chart.kline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Message
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.market.marketlibrary.R
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.sdk.tcp.pojo.TrendDataModel
import com.rentetia.lib.util.SizeUtils

/**
 * Candlestick chart of the time-share screen (BaseCandlestickTimeViewEx fills its bars from the
 * minute data): candles, moving averages, volume bars and a cross line.
 *
 * Layout: the price area takes the top 70% of the content box, the volume bars the rest below a
 * gap for the date labels. Each bar gets (width / mMaxViewDataNum) pixels; its leftX, centerX and
 * rightX are written into the KData so the touch handling of the base class can find it.
 * Prices map to y linearly between the visible window's highest high (top) and lowest low (bottom).
 *
 * Touch: a drag moves the window by whole bars (at the left end it asks the listener for older
 * data when the base says more can be loaded), a long press shows the cross line on the bar under
 * the finger and reports it to OnTouchItemClickListener, a tap hides it again.
 */
class CandlestickTimeViewEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCandlestickTimeViewEx(context, attrs, defStyleAttr) {

    /**
     * Finger x at which the last whole-bar scroll step was taken. It moves only in multiples of
     * the bar width, so the part of a move smaller than one bar carries over to the next event.
     */
    private var lastMoveX = 0f
    /**
     * Set once the current drag passes the move threshold. From then on the long press is
     * cancelled and moves scroll the window.
     */
    private var movedSinceDown = false

    /**
     * Sets the defaults first, then lets any KLineView attributes from layout XML override them.
     * The typed array is recycled once it has been read.
     */
    override fun initAttrs(context: Context?, attrs: AttributeSet?) {
        val ctx = context ?: return
        priceIncreaseCol = Color.parseColor("#FF5442")
        priceFallCol = Color.parseColor("#2BB8AB")
        crossHairCol = Color.parseColor("#666666")
        timeCol = Color.parseColor("#999999")
        priceMa5Col = Color.parseColor("#F59600")
        if (attrs != null) {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.KLineView)
            priceIncreaseCol = typedArray.getColor(R.styleable.KLineView_klPriceIncreaseCol, priceIncreaseCol)
            priceFallCol = typedArray.getColor(R.styleable.KLineView_klPriceFallCol, priceFallCol)
            crossHairCol = typedArray.getColor(R.styleable.KLineView_klCrossHairCol, crossHairCol)
            timeCol = typedArray.getColor(R.styleable.KLineView_klTimeLineCol, timeCol)
            priceMa5Col = typedArray.getColor(R.styleable.KLineView_klPriceMa5LineCol, priceMa5Col)
            typedArray.recycle()
        }
    }

    /**
     * Creates the paints that all draw steps share (each step sets colour and width before it uses
     * them) and the tap detector. The view then registers itself as its own touch listener.
     */
    override fun initData() {
        strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = SizeUtils.dp2px(1f)
        }
        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = SizeUtils.sp2px(10f)
        }
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // A tap only matters while the cross line shows: it hides the line and the detail, and
            // reports the last bar with false.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (mIsShowCrossLine) {
                    mIsShowCrossLine = false
                    mIsShowDetail = false
                    mOnTouchItemClickListener?.onItemTouch(mLastKData, null, false)
                    invalidate()
                }
                return true
            }
        })
        setOnTouchListener(this)
    }

    /**
     * Content box from the paddings; every layout and drawing step measures from these four edges.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        leftStart = paddingLeft.toFloat()
        topStart = paddingTop.toFloat()
        rightEnd = (measuredWidth - paddingRight).toFloat()
        bottomEnd = (measuredHeight - paddingBottom).toFloat()
    }

    /**
     * Returns false, so no message is treated as handled here.
     */
    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    /**
     * Feeds every event to the tap detector first, then handles down, move and up itself.
     * Returning true keeps the rest of the gesture coming to this view.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        gestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastMoveX = event.x
                movedSinceDown = false
                longPressDownX = event.x
                longPressDownY = event.y
                mIsLongPress = false
                // The long press runnable runs after 500 ms unless a drag or a lift removes it
                // first.
                postDelayed(mLongPressRunnable, 500)
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a long press has put up the cross line, moving the finger passes its x to
                // getClickKData and reports the result, instead of scrolling.
                if (mIsLongPress && mIsShowCrossLine) {
                    longPressDownX = event.x
                    getClickKData(event.x)
                    mOnTouchItemClickListener?.onItemTouch(mLastKData, null, true)
                    invalidate()
                } else {
                    val dx = event.x - lastMoveX
                    // A move only counts as a drag beyond the larger of moveLimitDistance and 4
                    // dp, so small jitter still allows a long press.
                    if (!movedSinceDown && Math.abs(dx) > Math.max(moveLimitDistance.toFloat(), SizeUtils.dp2px(4f))) {
                        movedSinceDown = true
                        removeCallbacks(mLongPressRunnable)
                    }
                    if (movedSinceDown) {
                        val barWidth = barWidth()
                        // Counts whole bars only, truncated toward zero. With 10 px bars and dx =
                        // -25 px, bars = -2, lastMoveX moves 20 px left and the remaining 5 px
                        // waits for the next move.
                        val bars = if (barWidth > 0) (dx / barWidth).toInt() else 0
                        if (bars != 0) {
                            lastMoveX += bars * barWidth
                            // Negated so that dragging right (positive dx) moves towards older
                            // data and dragging left towards newer data.
                            moveBy(-bars)
                        }
                    }
                }
            }
            // Lifting or cancelling stops a pending long press. A cross line shown by a long press
            // is reported once more with true, and then the parent may intercept touches again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(mLongPressRunnable)
                if (mIsLongPress && mIsShowCrossLine) {
                    mOnTouchItemClickListener?.onItemTouch(mLastKData, null, true)
                }
                mIsLongPress = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /** Moves the visible window by [bars] (negative = towards older data). */
    /** The minute trend of the stock with its previous close; the bars take it on their next resetDataList. */
    fun setTimeShareDataData(preClosePrice: Float, data: List<TrendDataModel>?) {
        // With no overlay, its holder is cleared and given a previous close of 0.
        setTimeShareDataData(preClosePrice, data, 0f, null)
    }

    /** The minute trend of the stock and of the overlaid stock, each with its previous close. */
    fun setTimeShareDataData(
        preClosePrice: Float, data: List<TrendDataModel>?,
        superpositionPreClosePrice: Float, superpositionData: List<TrendDataModel>?
    ) {
        // Both holders are refilled in place; a null or empty list leaves its holder empty.
        fillTimeChartData(preClosePrice, data, mTimeChartData)
        fillTimeChartData(superpositionPreClosePrice, superpositionData, mSuperpositionTimeChartData)
        invalidate()
    }

    /** Price range, volume peak and change ratios of one minute trend (an index's amounts are in lots of 100). */
    private fun fillTimeChartData(
        preClosePrice: Float, data: List<TrendDataModel>?,
        timeChartData: TimeShareChartView.TimeChartData
    ) {
        // Resets the holder first, so a null or empty list leaves it empty with its ratio at 0.
        timeChartData.preClosePrice = preClosePrice
        timeChartData.mTimeShareDataData.clear()
        timeChartData.maxPriceRatio = 0f
        if (data == null || data.isEmpty()) return
        for ((i, model) in data.withIndex()) {
            val item = TimeShareData()
            item.price = model.price
            item.time = model.time
            item.wavgPrice = model.avgPrice
            // The volume of an index is scaled by 100 before it is stored and compared.
            item.tradeAmount = if (mIsIndex) model.tradeAmount * 100 else model.tradeAmount
            // Change ratios need a positive previous close. With 0, the change fields are not set
            // here and maxPriceRatio stays 0.
            if (preClosePrice > 0f) {
                item.priceChange = item.price - preClosePrice
                item.priceChangeRatio = item.priceChange / preClosePrice
                // Keeps the largest absolute ratio in either direction: changes of +2% and -3%
                // give 0.03.
                timeChartData.maxPriceRatio = Math.max(timeChartData.maxPriceRatio, Math.abs(item.priceChangeRatio))
            }
            // The first minute seeds the range, so the comparisons below start from a real value
            // rather than from 0.
            if (i == 0) {
                timeChartData.maxPrice = item.price
                timeChartData.minPrice = item.price
                timeChartData.maxTradeAmount = item.tradeAmount.toFloat()
            }
            // The range spans both the price and the average price of every minute.
            timeChartData.maxPrice = Math.max(timeChartData.maxPrice, Math.max(item.price, item.wavgPrice))
            timeChartData.minPrice = Math.min(timeChartData.minPrice, Math.min(item.price, item.wavgPrice))
            timeChartData.maxTradeAmount = Math.max(timeChartData.maxTradeAmount, item.tradeAmount.toFloat())
            timeChartData.mTimeShareDataData.add(item)
        }
    }

    /** Empties the chart: bars, overlay bars and both minute trends (the stock has no trend yet). */
    fun resetDataList() {
        // Clears the bar, index and overlay lists and both minute trends, then calls
        // resetViewData.
        mTotalDataList.clear()
        mIndexStockDataList.clear()
        mSuperpositionKChartEntity.clear()
        mTimeChartData.mTimeShareDataData.clear()
        mSuperpositionTimeChartData.mTimeShareDataData.clear()
        resetViewData()
    }

    /**
     * Clamps the new start to 0..size - mMaxViewDataNum. Example: with 200 bars, 60 visible and
     * start 5, bars = -8 gives -3, which is clamped to 0. Only a changed start calls
     * resetViewData.
     */
    private fun moveBy(bars: Int) {
        if (mTotalDataList.isEmpty()) return
        val maxStart = Math.max(0, mTotalDataList.size - mMaxViewDataNum)
        var start = Math.max(mStartDataNum, 0) + bars
        if (start <= 0) {
            start = 0
            // Reaching the left end asks for older bars on every such step, even when start was
            // already 0, as long as mIsNeedRequestPreData and mIsHaveData both hold.
            if (mIsNeedRequestPreData && mIsHaveData) {
                requestListener?.requestData()
            }
        }
        if (start > maxStart) start = maxStart
        if (start != mStartDataNum) {
            mStartDataNum = start
            resetViewData()
        }
    }

    /**
     * Width of one slot. The count is at least 1, so a slot count of 0 cannot divide by zero.
     */
    private fun barWidth(): Float {
        val count = Math.max(mMaxViewDataNum, 1)
        return (rightEnd - leftStart) / count
    }

    /**
     * Nothing is drawn when there are no visible bars or the content box has no width. layoutBars
     * must run before any draw step because they all read the scales it sets.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mViewDataList.isEmpty() || rightEnd <= leftStart) return
        layoutBars()
        drawGrid(canvas)
        if (isTimeShare()) {
            drawTimeShare(canvas)
        } else {
            for (item in mViewDataList) {
                drawBar(item, canvas)
            }
            drawAverages(canvas)
        }
        drawCrossLine(canvas)
    }

    /** The bars carry the minute trend (resetDataList attaches it to them): the chart is the time-share line. */
    private fun isTimeShare(): Boolean = mViewDataList.any { it.timeData != null }

    /** Bar positions, price and volume ranges, and the pixels per price / volume unit. */
    private fun layoutBars() {
        // Worked example with topStart 0 and a height of 400: the price area spans 20..280 and the
        // volume bars 312..400, leaving 280..312 for the date labels.
        val width = barWidth()
        val chartHeight = bottomEnd - topStart
        val priceTop = topStart + chartHeight * 0.05f
        priceImgBot = topStart + chartHeight * 0.70f
        volumeImgBot = bottomEnd
        var high = -Double.MAX_VALUE
        var low = Double.MAX_VALUE
        var vol = 0.0
        for ((i, item) in mViewDataList.withIndex()) {
            item.leftX = (leftStart + i * width).toDouble()
            item.rightX = (leftStart + (i + 1) * width).toDouble()
            item.centerX = (leftStart + (i + 0.5f) * width).toDouble()
            val t = item.timeData
            if (t != null) {
                high = Math.max(high, Math.max(t.price, t.wavgPrice).toDouble())
                // An average price of 0 or less is left out of the low, so it cannot pull the
                // range down to 0.
                low = Math.min(low, (if (t.wavgPrice > 0f) Math.min(t.price, t.wavgPrice) else t.price).toDouble())
                vol = Math.max(vol, t.tradeAmount.toDouble())
            } else {
                high = Math.max(high, Math.max(item.maxPrice, item.closePrice))
                low = Math.min(low, Math.min(item.minPrice, item.closePrice))
                vol = Math.max(vol, item.volume.toDouble())
            }
        }
        val preClose = mTimeChartData.preClosePrice.toDouble()
        // Example: a close of 10 with high 10.3 and low 9.8 gives a spread of 0.3 and a range of
        // 9.7..10.3. The middle of the five grid lines then falls exactly at priceY(10).
        if (isTimeShare() && preClose > 0 && high >= low) {
            // the time-share range lies evenly about the previous close, which the middle grid line marks
            val spread = Math.max(high - preClose, preClose - low)
            high = preClose + spread
            low = preClose - spread
        }
        // Happens only when the loop raised neither bound; both bounds then fall back to 0.
        if (high < low) {
            high = 0.0
            low = 0.0
        }
        // A flat window, such as all prices at 10, becomes 9.99..10.01, so the scale below never
        // divides by zero.
        if (high == low) {
            high += 0.01
            low -= 0.01
        }
        maxPrice = high
        minPrice = low
        maxVolume = vol
        mMaxPriceY = priceTop.toDouble()
        // Pixels per price unit: 260 px over a range of 10..12 gives 130 px per unit.
        avgHeightPerPrice = (priceImgBot - priceTop) / (maxPrice - minPrice)
        val volumeTop = priceImgBot + chartHeight * 0.08f
        // With no volume the scale is 0, and the draw steps skip the volume bars.
        avgHeightPerVolume = if (maxVolume > 0) (volumeImgBot - volumeTop) / maxVolume else 0.0
    }

    /**
     * Linear map from the top of the range. With the numbers above, priceY(11) = 20 + (12 - 11) *
     * 130 = 150.
     */
    private fun priceY(price: Double): Float {
        return (mMaxPriceY + (maxPrice - price) * avgHeightPerPrice).toFloat()
    }

    /**
     * Five evenly spaced lines run from the top of the price range down to priceImgBot, plus one
     * line at the very bottom of the volume bars.
     */
    private fun drawGrid(canvas: Canvas) {
        val paint = strokePaint ?: return
        paint.color = Color.parseColor("#EEEEEE")
        paint.strokeWidth = SizeUtils.dp2px(0.5f)
        val rows = 4
        for (i in 0..rows) {
            val y = (mMaxPriceY + (priceImgBot - mMaxPriceY) * i / rows).toFloat()
            canvas.drawLine(leftStart, y, rightEnd, y, paint)
        }
        canvas.drawLine(leftStart, volumeImgBot, rightEnd, volumeImgBot, paint)
    }

    /**
     * Bars that close at or above their open take priceIncreaseCol. The body is inset on each side
     * by mDrawCandleDp, but by at most a quarter of the slot, so narrow bars keep a gap between
     * them.
     */
    private fun drawBar(item: KData, canvas: Canvas) {
        val fill = fillPaint ?: return
        val stroke = strokePaint ?: return
        val rising = item.closePrice >= item.openPrice
        val color = if (rising) priceIncreaseCol else priceFallCol
        fill.color = color
        stroke.color = color
        stroke.strokeWidth = SizeUtils.dp2px(1f)
        val inset = Math.min(mDrawCandleDp.toFloat(), ((item.rightX - item.leftX) / 4).toFloat())
        val left = item.leftX.toFloat() + inset
        val right = item.rightX.toFloat() - inset
        val center = item.centerX.toFloat()
        var top = priceY(Math.max(item.openPrice, item.closePrice))
        val bottom = priceY(Math.min(item.openPrice, item.closePrice))
        // When open equals close, the bar still gets a body 1 px high.
        if (bottom - top < 1f) top = bottom - 1f
        // Wicks run at the slot centre, from the high down to the body top and from the body
        // bottom down to the low.
        canvas.drawLine(center, priceY(item.maxPrice), center, top, stroke)
        canvas.drawLine(center, bottom, center, priceY(item.minPrice), stroke)
        canvas.drawRect(left, top, right, bottom, fill)
        // Draws the volume bar in the candle's colour and width, growing up from the bottom.
        if (avgHeightPerVolume > 0) {
            val volumeTop = (volumeImgBot - item.volume * avgHeightPerVolume).toFloat()
            canvas.drawRect(left, volumeTop, right, volumeImgBot, fill)
        }
    }

    /** The minute price line, the average price line and each minute's volume bar (red when the price rose). */
    private fun drawTimeShare(canvas: Canvas) {
        val fill = fillPaint ?: return
        val stroke = strokePaint ?: return
        stroke.strokeWidth = SizeUtils.dp2px(1f)
        // The previous minute drawn and its x. Each segment joins a minute to the one before it,
        // and bars without timeData are skipped without breaking the line.
        var last: TimeShareData? = null
        var lastX = 0f
        for (item in mViewDataList) {
            val t = item.timeData ?: continue
            val x = item.centerX.toFloat()
            if (avgHeightPerVolume > 0) {
                // Compares against the previous minute's price, or the previous close for the
                // first minute; a minute at or above that value is drawn in the rising colour.
                fill.color = if (t.price >= (last?.price ?: mTimeChartData.preClosePrice)) priceIncreaseCol else priceFallCol
                val volumeTop = (volumeImgBot - t.tradeAmount * avgHeightPerVolume).toFloat()
                // At least 1 px wide, so very narrow slots still show a bar.
                canvas.drawRect(item.leftX.toFloat(), volumeTop, Math.max(item.rightX.toFloat(), item.leftX.toFloat() + 1f), volumeImgBot, fill)
            }
            if (last != null) {
                stroke.color = Color.parseColor("#3A7BD5")
                canvas.drawLine(lastX, priceY(last.price.toDouble()), x, priceY(t.price.toDouble()), stroke)
                // The average line is drawn only between minutes that both have a positive average
                // price.
                if (last.wavgPrice > 0f && t.wavgPrice > 0f) {
                    stroke.color = priceMa5Col
                    canvas.drawLine(lastX, priceY(last.wavgPrice.toDouble()), x, priceY(t.wavgPrice.toDouble()), stroke)
                }
            }
            last = t
            lastX = x
        }
    }

    /** The moving averages the calculators wrote into each bar (KData.priceMaBeans), one polyline each. */
    private fun drawAverages(canvas: Canvas) {
        // Groups points by period in the order the periods are first met. NaN or non-positive
        // values are skipped, so the line joins the valid points on either side of a gap with a
        // straight segment. A period with only one point draws nothing.
        val stroke = strokePaint ?: return
        stroke.strokeWidth = SizeUtils.dp2px(1f)
        val byPeriod = LinkedHashMap<Int, MutableList<Pair<Float, Float>>>()
        val colors = HashMap<Int, Int>()
        for (item in mViewDataList) {
            for (bean in item.priceMaBeans) {
                if (bean.ma.isNaN() || bean.ma <= 0) continue
                byPeriod.getOrPut(bean.number) { ArrayList() }.add(Pair(item.centerX.toFloat(), priceY(bean.ma)))
                // For each period, the colour of the last bar wins.
                colors[bean.number] = bean.color
            }
        }
        for ((period, points) in byPeriod) {
            val color = colors[period] ?: priceMa5Col
            // The stored colour is first tried as a colour resource id; when that lookup throws,
            // the value itself is used as the colour.
            stroke.color = try {
                context.resources.getColor(color)
            } catch (e: Exception) {
                color
            }
            for (i in 1 until points.size) {
                canvas.drawLine(points[i - 1].first, points[i - 1].second, points[i].first, points[i].second, stroke)
            }
        }
    }

    /**
     * Draws only while the cross line is on and a bar has been picked: a full-height vertical line
     * through the bar's centre and a horizontal line at its close price.
     */
    private fun drawCrossLine(canvas: Canvas) {
        val data = mLastKData ?: return
        if (!mIsShowCrossLine) return
        val stroke = strokePaint ?: return
        stroke.color = crossHairCol
        stroke.strokeWidth = SizeUtils.dp2px(0.5f)
        val x = data.centerX.toFloat()
        canvas.drawLine(x, topStart, x, bottomEnd, stroke)
        val y = priceY(data.closePrice)
        canvas.drawLine(leftStart, y, rightEnd, y, stroke)
    }
}
