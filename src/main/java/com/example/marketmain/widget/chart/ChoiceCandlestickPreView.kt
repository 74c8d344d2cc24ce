/*
 * Draws a compact, non-interactive candlestick preview from the visible bars in mViewDataList,
 * with only candle bodies and wicks and no touch or message handling. onMeasure stores the padded
 * drawing bounds. Each onDraw first runs resetData, which gives every visible KData its
 * leftX/rightX/centerX, finds the highest and lowest prices, pads them by 1% and derives pixels
 * per price unit. drawMainDeputyRect then sends each bar through drawMainCanvas, which turns
 * prices into y coordinates, and drawCandle, which paints them. Drawing reads the layout values
 * resetData has just written onto the shared KData objects and base-class fields, so resetData
 * must run first.
 */
package com.example.marketmain.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.market.marketlibrary.R
import com.market.marketlibrary.chart.kline.BaseCandlestickView
import com.market.marketlibrary.chart.kline.KData

class ChoiceCandlestickPreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCandlestickView(context, attrs, defStyleAttr) {

    /**
     * Rise and fall colors come from the KLineView styleable, with fallbacks when an attribute is
     * absent; with no attrs at all, whatever the base class set is kept.
     */
    override fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KLineView)
            priceIncreaseCol = typedArray.getColor(
                R.styleable.KLineView_klPriceIncreaseCol,
                Color.parseColor("#FF5442")
            )
            //下跌时的K线颜色
            priceFallCol = typedArray.getColor(
                R.styleable.KLineView_klPriceFallCol,
                Color.parseColor("#2BB8AB")
            )
            typedArray.recycle()
        }
    }

    override fun initData() {
        strokePaint = Paint().apply {
            isAntiAlias = true
            // drawCandle later sets this paint's text size to 0 through resetStrokePaint, so this
            // value only lasts until the first candle is drawn.
            textSize = SizeUtils.sp2px(abscissaTextSize.toFloat()).toFloat()
            style = Paint.Style.STROKE
            // This width is used for the upper and lower wicks.
            strokeWidth = SizeUtils.dp2px(0.5f).toFloat()
            pathEffect = null
        }
        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bounds are in pixels inside the padding; rightEnd stays 0 until the view is
        // measured, and resetData checks for that.
        leftStart = paddingLeft.toFloat()
        topStart = paddingTop.toFloat()
        rightEnd = (measuredWidth - paddingRight).toFloat()
        bottomEnd = (measuredHeight - paddingBottom).toFloat()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves every touch unconsumed, so the preview never reacts to gestures.
        return false
    }

    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // resetData reads mViewDataList[0], so an empty list must return before it runs.
        if (mTotalDataList.isEmpty() || mViewDataList.isEmpty()) return
        resetData()
        drawMainDeputyRect(canvas)
    }

    /**
     * 主图（K线）的绘制
     */
    private fun drawMainDeputyRect(canvas: Canvas) {
        // With fewer than 25 bars, fillPaint gets a stroke width of mDrawCandleDp; it is never
        // reset here, so later draws keep it.
        if (mViewDataList.size < 25) {
            fillPaint!!.strokeWidth = mDrawCandleDp
        }
        for (item in mViewDataList) {
            drawMainCanvas(item, canvas)
        }
    }

    /**
     * 绘制蜡烛（画开收盘之间的矩形和上下影线）
     */
    private fun drawCandle(
        viewKData: KData,
        canvas: Canvas,
        upPriceCoordinate: Float,
        downPriceCoordinate: Float,
        upper: Float,
        lower: Float,

        ) {
        // Open equal to close falls to the else branch and is drawn in the rise color.
        if (viewKData.openPrice > viewKData.closePrice) {
            fillPaint!!.color = priceFallCol
            fillPaint!!.style = Paint.Style.FILL
            resetStrokePaint(priceFallCol, 0)
        } else {
            fillPaint!!.color = priceIncreaseCol
            fillPaint!!.style = Paint.Style.FILL
            resetStrokePaint(priceIncreaseCol, 0)
        }
        // The body is inset by mDrawCandleDp on each side, e.g. a 10px slot with a 2px inset gives
        // a 6px-wide body.
        val leftBodyX = viewKData.leftX.toFloat() + mDrawCandleDp
        val rightBodyX = viewKData.rightX.toFloat() - mDrawCandleDp


        //绘制蜡烛
        canvas.drawRect(
            leftBodyX,
            upPriceCoordinate, //蜡烛体高开低收的高
            rightBodyX,
            downPriceCoordinate, //蜡烛体高开低收的低
            fillPaint!!
        )
        //上影线
        canvas.drawLine(
            viewKData.centerX.toFloat(),
            upper, //上影线的高最高价的坐标
            viewKData.centerX.toFloat(),
            upPriceCoordinate, //上影线的低价格和蜡烛实体最高价坐标相同
            strokePaint!!
        )
        //下影线
        canvas.drawLine(
            viewKData.centerX.toFloat(),
            downPriceCoordinate, //下影线的高蜡烛实体的最低价坐标
            viewKData.centerX.toFloat(),
            lower, //下影线的低最低价的坐标
            strokePaint!!
        )
    }


    /**
     * 主图
     */
    private fun drawMainCanvas(viewKData: KData, canvas: Canvas) {
        // A price maps to y = mMaxPriceY + (maxPrice - price) * avgHeightPerPrice, so higher
        // prices get smaller y. E.g. maxPrice 10, 20px per unit, mMaxPriceY 2: a price of 9.5
        // lands at 2 + 0.5 * 20 = 12.
        val max = Math.max(viewKData.openPrice, viewKData.closePrice)
        val min = Math.min(viewKData.openPrice, viewKData.closePrice)
        val upPrice = (mMaxPriceY + (maxPrice - max) * avgHeightPerPrice).toFloat()
        var downPrice = (mMaxPriceY + (maxPrice - min) * avgHeightPerPrice).toFloat()
        // A bar whose open equals close would give a zero-height body, so it is given 1px to stay
        // visible.
        if (upPrice == downPrice) {
            downPrice += 1f
        }
        val upper = (mMaxPriceY + (maxPrice - viewKData.maxPrice) * avgHeightPerPrice).toFloat()
        val lower = (mMaxPriceY + (maxPrice - viewKData.minPrice) * avgHeightPerPrice).toFloat()
        drawCandle(
            viewKData,
            canvas,
            upPrice,
            downPrice,
            upper,
            lower
        )
    }


    /**
     * With textSize 0 the paint's text size is set to 0 rather than left as it was; drawCandle
     * always passes 0.
     */
    private fun resetStrokePaint(colorId: Int, textSize: Int) {
        strokePaint!!.color = colorId
        if (textSize != 0) {
            strokePaint!!.textSize = SizeUtils.sp2px(textSize.toFloat()).toFloat()
        } else {
            strokePaint!!.textSize = textSize.toFloat()
        }
    }

    private fun resetData() {
        if (rightEnd == 0f) {
            return
        }
        val allWidth = rightEnd - leftStart.toFloat()
        // Five x values split the width into quarters, and five y values are spaced verticalSpace
        // apart from topStart + mOffsetTop.
        val columnSpace = allWidth / 4f
        verticalXList.clear()
        for (i in 0..4) {
            verticalXList.add(leftStart + i * columnSpace)
        }
        //横向线间隔
        verticalSpace = (bottomEnd - topStart - 0.5f) / 5f * 4 / 5
        horizontalYList.clear()
        for (i in 0..4) {
            horizontalYList.add(topStart + mOffsetTop + i * verticalSpace)
        }
        mMaxViewDataNum = mViewDataList.size

        val viewSpaceX = (rightEnd - leftStart - 0.5f)
        val viewSpaceY = (bottomEnd - topStart - 0.5f)
        //按绘图区域宽度的1/50分给每一块蜡烛宽度，且不小于mDraw3Dp
        avgPriceRectWidth = (viewSpaceX / 50).toDouble()
        if (avgPriceRectWidth < mDraw3Dp) {
            avgPriceRectWidth = mDraw3Dp.toDouble()
        }
        // Seeding the extremes from the first bar means the loops below only compare against real
        // prices.
        mainMaxPrice = mViewDataList[0].maxPrice
        mainMinPrice = mViewDataList[0].minPrice
        maxPrice = mViewDataList[0].maxPrice
        minPrice = mViewDataList[0].minPrice


        val len = mViewDataList.size
        // When all bars fit, they are laid out left-anchored: bar i spans x0 + i*w to x0 +
        // (i+1)*w. E.g. with w 6 and x0 0, bar 2 spans 12 to 18, with its center at 15.
        if (len * avgPriceRectWidth < viewSpaceX) {
            for (i in 0 until len) {
                val viewKData = mViewDataList[i]
                viewKData.leftX =
                    (verticalXList[0].toDouble() + (i + 1) * avgPriceRectWidth) - avgPriceRectWidth
                viewKData.rightX = verticalXList[0].toDouble() + (i + 1) * avgPriceRectWidth
                viewKData.centerX = viewKData.rightX - avgPriceRectWidth / 2
                // Because the test is >=, a tie moves maxPriceX to the later bar in loop order;
                // minPriceX works the same way below.
                if (viewKData.maxPrice >= maxPrice) {
                    mainMaxPrice = viewKData.maxPrice
                    maxPrice = viewKData.maxPrice
                    maxPriceX = viewKData.leftX + avgPriceRectWidth / 2
                }
                if (viewKData.minPrice <= minPrice) {
                    mainMinPrice = viewKData.minPrice
                    minPrice = viewKData.minPrice
                    minPriceX = viewKData.leftX + avgPriceRectWidth / 2
                }
            }
        } else {
            // Otherwise candles are placed from the newest backwards, right-anchored. The last
            // item spans x0 + viewSpaceX - w to x0 + viewSpaceX.
            for (i in 0 until len) {
                // Walking len-1-i fills slots from the right edge, so the oldest bars can get x
                // values left of leftStart. Their prices still count toward the extremes.
                val viewKData = mViewDataList[len - 1 - i]
                viewKData.leftX = (verticalXList[0].toDouble() + viewSpaceX - (i + 1) * avgPriceRectWidth)
                viewKData.rightX = verticalXList[0].toDouble() + viewSpaceX - i * avgPriceRectWidth
                viewKData.centerX = viewKData.rightX - avgPriceRectWidth / 2
                if (viewKData.maxPrice >= maxPrice) {
                    mainMaxPrice = viewKData.maxPrice
                    maxPrice = viewKData.maxPrice
                    maxPriceX = viewKData.leftX + avgPriceRectWidth / 2
                }
                if (viewKData.minPrice <= minPrice) {
                    mainMinPrice = viewKData.minPrice
                    minPrice = viewKData.minPrice
                    minPriceX = viewKData.leftX + avgPriceRectWidth / 2
                }
            }
        }

        maxPrice = setDoublePrecision(maxPrice, 2)
        minPrice = setDoublePrecision(minPrice, 2)

        //顶部价格上浮1%
        topPrice = setDoublePrecision(maxPrice + (maxPrice * 0.01), 2)
        //底部价格下浮1%
        botPrice = setDoublePrecision(minPrice - (minPrice * 0.01), 2)

        priceImgBot = horizontalYList[4]
        volumeImgBot = viewSpaceY


        // With that 0.2 price range and a height of 100, this is 500px per price unit.
        avgHeightPerPrice = viewSpaceY / (topPrice - botPrice)
        // mMaxPriceY is the y of maxPrice below topPrice, here (10.1 - 10) * 500 = 50, and it is
        // the origin drawMainCanvas measures from.
        mMaxPriceY = ((topPrice - maxPrice) * avgHeightPerPrice)

    }
}
