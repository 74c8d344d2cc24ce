/*
 * Renders an intraday price chart. It has a filled price line, an optional average line and
 * overlay line, a volume bar strip, grid lines and labels, and a crosshair that follows a long
 * press. Data enters through setTimeShareDataData: the view clears its state, copies each list
 * into a TimeChartData, centres the price range on the previous close and maps the overlay's
 * percentage moves onto the main price scale. onDraw converts prices and times into pixel
 * positions on the first draw after each reset, then paints the layers in a fixed order. Touch
 * events go first to a GestureDetector, whose long press turns the crosshair on. onTouchEvent then
 * moves the crosshair's index, reports each change to OnSlideListener, and schedules
 * hideLineRunnable two seconds after the finger lifts to clear it. The shared state is the base
 * class's lineIndex and isCalculate fields plus the two TimeChartData holders, which every draw
 * and touch path reads.
 */
package com.market.marketlibrary.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.market.marketlibrary.R
import com.market.marketlibrary.chart.base.BaseChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.pojo.TrendDataModel
import com.market.sdk.tcp.utils.DateUtil
import com.market.sdk.tcp.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Layout values such as chartPaddingLeft, leftOffset, xLabelHeight, horzLineCount and
 * vertLineCount, the flags lineIndex and isCalculate, and the paints axisPaint, xLabelPaint,
 * yLabelPaint and choosePaint come from BaseChartView. Each pixel formula here combines them the
 * same way, so a change to one bottom or width formula has to be made in every method that repeats
 * it.
 */
class TimeShareChartView : BaseChartView {
    /**
     * 成交量画笔
     */
    private lateinit var tradeAmountPaint: Paint

    /**
     * 成交量标签画笔
     */
    private lateinit var tradeAmountBalancePaint: Paint

    /**
     * 成交量区域高度
     */
    private var tradeAmountAreaHeight = 0f

    /**
     * 实时走势线画笔
     */
    private lateinit var trendLinePaint: Paint

    /**
     * 画实时走势线坐标
     */
    private var mLineBuffer: FloatArray

    /**
     * 走势线坐标数量
     */
    private var trendCount = 0

    /**
     * 走势图走势线高度
     */
    private var trendLineAreaHeight = 0f

    /**
     * 走势图走势线颜色
     */
    private var trendLineColor = 0
    /**
     * Colour that fills the area under the price line when itemLineDrawable is null;
     * readydrawTrendLine paints it with drawColor inside the clipped path.
     */
    private var itemLineColor = 0
    /**
     * When set, this drawable is stretched over the whole price area and clipped to the region
     * under the price line, so it replaces the plain itemLineColor fill.
     */
    private var itemLineDrawable: Drawable? = null
    /**
     * When true, drawLabels prints only the top row, the middle row and the bottom row of
     * right-side percentage labels; when false it prints every row.
     */
    private var isShowOtherLabel = false

    /**
     * 低于昨收的成交量颜色
     */
    private var mGreenColor = 0

    /**
     * 高于昨收的成交量颜色
     */
    private var mRedColor = 0

    /**
     * 黑色
     */
    private var mBlackAcolor = 0

    /**
     * 均线画笔颜色
     */
    private var avgLineColor = 0
    /**
     * Colour of the overlay line, which drawAvgLine draws from priceChangeRatioY only when overlay
     * data is loaded.
     */
    private var avgLineColor2 = 0
    /**
     * 是否是指数
     */
    var isIndex = false

    /**
     * 是否画右边框
     */
    private var isPort = false

    /**
     * 是否显示右边线
     */
    private var isRightLine = false

    /**
     * 中间标题
     */
    private val mCenterText = "11:30/13:00"

    /**
     * 均线画笔
     */
    private lateinit var avgLinePaint: Paint
    /**
     * Paint for the overlay line; initData builds it the same way as avgLinePaint but with
     * avgLineColor2.
     */
    private lateinit var avgLinePaint2: Paint

    /**
     * 成交额标签字体大小
     */
    private var tradeAmountBalanceSize = 0f

    /**
     * Main series. setTrendListData fills its points and price range, and calculatePosition writes
     * pixel positions (x, priceY, avgPriceY, tradeAmountHeight) back into the same TimeShareData
     * objects.
     */
    protected val mTimeChartData = TimeChartData()
    /**
     * Overlay series. Its points are never drawn directly: onOrganizeData turns each overlay
     * point's priceChangeRatio into sPrice on the matching main point, and that value is what gets
     * plotted.
     */
    protected val mSuperpositionTimeChartData = TimeChartData()

    /**
     * 是否显示走势图均线
     */
    private var isDrawAvg = true
    /**
     * Set only by a long press and cleared by hideLineRunnable; the runnable does nothing while
     * this is false, so a delayed hide after an ordinary tap leaves the state alone.
     */
    private var isShowCrossLine = false
    /**
     * Gates crosshair movement: ACTION_DOWN and ACTION_MOVE change lineIndex only while this is
     * true, and ACTION_UP and ACTION_CANCEL clear it.
     */
    private var isLongPress = false

    /**
     * 是否隐藏十字线
     */
    private var hideTouchLine = false

    /**
     * 延时隐藏十字线
     */
    private var hideLineRunnable: Runnable? = null

    /**
     * 上、下 X坐标标签偏移量
     */
    private var topXLabelOffset = 0f
    /**
     * Fixed at 3dp in initAttrs, unlike topXLabelOffset, which can come from XML; both are
     * subtracted in every formula for the price area's bottom edge.
     */
    private var bottomXLabelOffset = 0f
    /**
     * Built in each constructor; onTouchEvent passes every event here before its own handling, so
     * the detector sees the DOWN it needs to time a long press.
     */
    lateinit var gestureDetector: GestureDetector

    /**
     * viewpager ViewPager 里面含有 SlipView  需要在手势触摸动作开发前通知上级ViewPager 不要消耗事件
     */
    private var subViewAtViewPager: ViewGroup? = null

    /**
     * 是否保持滑动   long press 时会 keep slide
     */
    private var keepSlide = false
    /**
     * Recorded on ACTION_DOWN. ACTION_MOVE measures drag distance from these coordinates, and
     * ACTION_UP compares them for exact equality to tell a tap without movement from a drag.
     */
    private var eventDownX = 0f
    private var eventDownY = 0f

    /**
     * Told of every crosshair change and every hide, with the chosen point and the overlay point
     * at the same index.
     */
    private var slideListener: OnSlideListener? = null
    /**
     * Called at the end of setTimeShareDataData with the last main and overlay points, but only
     * when no crosshair index is active.
     */
    private var loadCompleteListener: OnLoadCompleteListener? = null

    /**
     * Fired from the gesture detector's onSingleTapUp; it is separate from View's own click
     * listener.
     */
    private var onClickListener: TimeShareChartView.OnClickListener? = null
    /**
     * An overload taking this class's OnClickListener; View.setOnClickListener is not involved, so
     * clicks reach this listener only through the gesture detector.
     */
    fun setOnClickListener(onClickListener: TimeShareChartView.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * The context must be non-null, since the !! throws otherwise. The order is fixed: the gesture
     * detector first, then initAttrs, which sets colours and sizes, then initData, which builds
     * the paints from those values. Swapping the last two would leave the paints with zero
     * colours. mLineBuffer starts at 4 floats and is replaced on every draw.
     */
    constructor(context: Context?) : super(context!!) {
        mLineBuffer = FloatArray(4)
        mContext = context
        gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
            // A long press turns the crosshair on and sets keepSlide, so later moves drag the
            // crosshair instead of hiding it. It also cancels any pending delayed hide, so a
            // crosshair shown again is not cleared by an older timer.
            override fun onLongPress(e: MotionEvent) {
                isShowCrossLine = true
                hideTouchLine = false
                keepSlide = true
                isLongPress = true
                removeCallbacks(hideLineRunnable)

                //上级view 不消费滑动事件
                subViewAtViewPager!!.requestDisallowInterceptTouchEvent(true)
                // The flags above are already set, so with no data the crosshair mode is on even
                // though nothing can be chosen.
                if (mTimeChartData.mTimeShareDataData.isEmpty()) return
                var lineIndex = 0
                // Touches at or left of the first point's x choose index 0, and touches at or
                // right of the last point's x choose the last index. Between them the index is the
                // touched slot. For example, with an inner width of 482 px and zero paddings and
                // offsets, averageWidth is 482 / 241 = 2, so x = 101 gives index 50.
                if (e.x > mTimeChartData.mTimeShareDataData[0].x) {
                    lineIndex = if (e.x >= mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].x) {
                        mTimeChartData.mTimeShareDataData.size - 1
                    } else {
                        val averageWidth =
                            (measuredWidth - chartPaddingLeft - leftOffset - chartPaddingRight - rightOffset) / DATA_COUNT
                        ((e.x - chartPaddingLeft - leftOffset) / averageWidth).toInt()
                    }
                }
                // hideTouchLine was cleared above, so in practice this returns only when the index
                // is unchanged, which avoids a redraw and a duplicate listener call.
                if (lineIndex == this@TimeShareChartView.lineIndex || hideTouchLine) return
                this@TimeShareChartView.lineIndex = lineIndex
                invalidate()
                if (slideListener != null) {
                    val item: TimeShareData
                    val sItem: TimeShareData?
                    item =
                        if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mTimeChartData.mTimeShareDataData.size) {
                            mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                        } else {
                            mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                        }
                    // The overlay is read at the same index and falls back to its own last point;
                    // the listener gets null when no overlay is loaded.
                    sItem =
                        if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                            if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mSuperpositionTimeChartData.mTimeShareDataData.size) {
                                mSuperpositionTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                            } else {
                                mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                            }
                        } else {
                            null
                        }
                    // The crosshair is reported as shown (false), with the long-press event's
                    // action code.
                    slideListener!!.onSlide(e.action, this@TimeShareChartView.lineIndex, item, false, sItem)
                }
            }

            // Any single tap reaches the click listener, and true is returned whether or not a
            // listener is set.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (onClickListener != null) {
                    onClickListener!!.onClick()
                }
                return true
            }

            // Scrolling is left to the default handling; crosshair dragging is done in
            // onTouchEvent's ACTION_MOVE branch.
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
        // Long press detection is turned on explicitly because the crosshair can only be activated
        // through onLongPress.
        gestureDetector.setIsLongpressEnabled(true)
        // With null attributes the typed array holds no values, so every field takes the default
        // passed in initAttrs.
        initAttrs(null)
        initData()
    }

    /**
     * XML inflation path. It builds the same gesture handling as the one-argument constructor and
     * then reads attributes from attrs, in the same order: attributes before paints.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mLineBuffer = FloatArray(4)
        mContext = context
        // Same long-press, tap and scroll behaviour as in the one-argument constructor; changes to
        // one copy must be made in all three constructors.
        gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                isShowCrossLine = true
                hideTouchLine = false
                keepSlide = true
                isLongPress = true
                removeCallbacks(hideLineRunnable)

                //上级view 不消费滑动事件
                subViewAtViewPager!!.requestDisallowInterceptTouchEvent(true)
                if (mTimeChartData.mTimeShareDataData.isEmpty()) return
                var lineIndex = 0
                if (e.x > mTimeChartData.mTimeShareDataData[0].x) {
                    lineIndex = if (e.x >= mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].x) {
                        mTimeChartData.mTimeShareDataData.size - 1
                    } else {
                        val averageWidth =
                            (measuredWidth - chartPaddingLeft - leftOffset - chartPaddingRight - rightOffset) / DATA_COUNT
                        ((e.x - chartPaddingLeft - leftOffset) / averageWidth).toInt()
                    }
                }
                if (lineIndex == this@TimeShareChartView.lineIndex || hideTouchLine) return
                this@TimeShareChartView.lineIndex = lineIndex
                invalidate()
                if (slideListener != null) {
                    val item: TimeShareData
                    val sItem: TimeShareData?
                    item =
                        if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mTimeChartData.mTimeShareDataData.size) {
                            mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                        } else {
                            mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                        }
                    sItem =
                        if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                            if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mSuperpositionTimeChartData.mTimeShareDataData.size) {
                                mSuperpositionTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                            } else {
                                mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                            }
                        } else {
                            null
                        }
                    slideListener!!.onSlide(e.action, this@TimeShareChartView.lineIndex, item, false, sItem)
                }
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (onClickListener != null) {
                    onClickListener!!.onClick()
                }
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
        gestureDetector.setIsLongpressEnabled(true)
        initAttrs(attrs)
        initData()
    }

    /**
     * Same setup as the other constructors, with a default style attribute passed to the
     * superclass.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        mLineBuffer = FloatArray(4)
        mContext = context
        // Third copy of the gesture listener; it must be kept identical to the other two.
        gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                isShowCrossLine = true
                hideTouchLine = false
                keepSlide = true
                isLongPress = true
                removeCallbacks(hideLineRunnable)

                //上级view 不消费滑动事件
                subViewAtViewPager!!.requestDisallowInterceptTouchEvent(true)
                if (mTimeChartData.mTimeShareDataData.isEmpty()) return
                var lineIndex = 0
                if (e.x > mTimeChartData.mTimeShareDataData[0].x) {
                    lineIndex = if (e.x >= mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].x) {
                        mTimeChartData.mTimeShareDataData.size - 1
                    } else {
                        val averageWidth =
                            (measuredWidth - chartPaddingLeft - leftOffset - chartPaddingRight - rightOffset) / DATA_COUNT
                        ((e.x - chartPaddingLeft - leftOffset) / averageWidth).toInt()
                    }
                }
                if (lineIndex == this@TimeShareChartView.lineIndex || hideTouchLine) return
                this@TimeShareChartView.lineIndex = lineIndex
                invalidate()
                if (slideListener != null) {
                    val item: TimeShareData
                    val sItem: TimeShareData?
                    item =
                        if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mTimeChartData.mTimeShareDataData.size) {
                            mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                        } else {
                            mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                        }
                    sItem =
                        if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                            if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mSuperpositionTimeChartData.mTimeShareDataData.size) {
                                mSuperpositionTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                            } else {
                                mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                            }
                        } else {
                            null
                        }
                    slideListener!!.onSlide(e.action, this@TimeShareChartView.lineIndex, item, false, sItem)
                }
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (onClickListener != null) {
                    onClickListener!!.onClick()
                }
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
        gestureDetector.setIsLongpressEnabled(true)
        initAttrs(attrs)
        initData()
    }

    /**
     * Reads this view's styleable values with fallbacks: a 12dp volume text size, a 3dp top label
     * offset and resource colours for the line, fill, average and overlay lines. It uses
     * mContext!!, so mContext must be set before this runs, as each constructor does.
     */
    override fun initAttrs(attrs: AttributeSet?) {
        // The base attributes are read first so that anything the base class sets up is in place
        // before these values are read.
        super.initAttrs(attrs)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TimeShareChartView)
        tradeAmountBalanceSize = typedArray.getDimension(
            R.styleable.TimeShareChartView_tradeAmountBalanceSize, AdaptScreenUtils.dip2px(
                context, 12F
            ).toFloat()
        )
        topXLabelOffset = typedArray.getDimension(
            R.styleable.TimeShareChartView_trendTopXLabelOffset,
            AdaptScreenUtils.dip2px(context, 3f).toFloat()
        )
        trendLineColor = typedArray.getColor(
            R.styleable.TimeShareChartView_trendLineColor,
            ContextCompat.getColor(mContext!!, R.color.red_color)
        )
        itemLineColor = typedArray.getColor(
            R.styleable.TimeShareChartView_itemLineColor,
            ContextCompat.getColor(mContext!!, R.color.blue_f_color)
        )
        avgLineColor = typedArray.getColor(
            R.styleable.TimeShareChartView_avgLineColor,
            ContextCompat.getColor(mContext!!, R.color.orange_d_color)
        )
        avgLineColor2 = typedArray.getColor(
            R.styleable.TimeShareChartView_avgLine2Color,
            ContextCompat.getColor(mContext!!, R.color.orange_color)
        )
        // Stays null when the attribute is absent, which selects the plain itemLineColor fill in
        // readydrawTrendLine.
        itemLineDrawable = typedArray.getDrawable(R.styleable.TimeShareChartView_itemLineDrawable)
        isShowOtherLabel = typedArray.getBoolean(R.styleable.TimeShareChartView_isShowOtherLabel,false)
        // The typed array is recycled only after every value has been read from it; reading after
        // recycle is not allowed.
        typedArray.recycle()
        bottomXLabelOffset = AdaptScreenUtils.dip2px(
            context, 3f
        ).toFloat()
    }

    /**
     * Controls the right-edge segment between the price area and the volume area; it takes effect
     * on the next draw because no invalidate is called.
     */
    fun setRightLine(rightLine: Boolean) {
        isRightLine = rightLine
    }

    /**
     * 设置字体类型
     * @param customFace 字体
     */
    fun setCustomFace(customFace: Typeface?) {
        // Changes the typeface of the volume text, the time labels and the price labels. The
        // paints are created in initData, so this must be called after construction, and a redraw
        // must be requested separately.
        if (tradeAmountBalancePaint != null) {
            tradeAmountBalancePaint.typeface = customFace
        }
        if (xLabelPaint != null) {
            xLabelPaint.typeface = customFace
        }
        if (yLabelPaint != null) {
            yLabelPaint.typeface = customFace
        }
    }

    /**
     * Controls whether onDraw draws the average line and the overlay line; the change appears on
     * the next draw.
     */
    fun setDrawAvg(drawAvg: Boolean) {
        isDrawAvg = drawAvg
    }

    /**
     * Builds every paint from the colours read in initAttrs, sets the small offsets that every
     * layout formula uses, and creates the delayed hide task. It is called once per constructor
     * after initAttrs.
     */
    override fun initData() {
        super.initData()
        // These three colours come straight from resources, not XML. Red and green colour the up
        // and down volume bars and labels, and the third colours the previous-close label and the
        // middle percentage label.
        mRedColor = ContextCompat.getColor(mContext!!, R.color.chart_color_txt_red)
        mGreenColor = ContextCompat.getColor(mContext!!, R.color.chart_color_txt_green)
        mBlackAcolor = ContextCompat.getColor(mContext!!, R.color.chart_color_txt_all_33_93)
        trendLinePaint = Paint()
        trendLinePaint.isAntiAlias = true
        trendLinePaint.strokeWidth = AdaptScreenUtils.dip2px(context, 1f).toFloat()
        trendLinePaint.style = Paint.Style.STROKE
        // initAttrs runs before initData in every constructor. The one-argument constructor
        // passes no attributes, so trendLineColor and the average line colors take their defaults.
        trendLinePaint.color = trendLineColor
        tradeAmountPaint = Paint()
        tradeAmountPaint.isAntiAlias = true
        tradeAmountPaint.style = Paint.Style.FILL
        tradeAmountBalancePaint = Paint()
        tradeAmountBalancePaint.isAntiAlias = true
        tradeAmountBalancePaint.style = Paint.Style.FILL
        tradeAmountBalancePaint.textSize = tradeAmountBalanceSize
        avgLinePaint = Paint()
        avgLinePaint.isAntiAlias = true
        avgLinePaint.strokeWidth = AdaptScreenUtils.dip2px(context, 1f).toFloat()
        avgLinePaint.style = Paint.Style.STROKE
        avgLinePaint.color = avgLineColor

        avgLinePaint2 = Paint()
        avgLinePaint2.isAntiAlias = true
        avgLinePaint2.strokeWidth = AdaptScreenUtils.dip2px(context, 1f).toFloat()
        avgLinePaint2.style = Paint.Style.STROKE
        avgLinePaint2.color = avgLineColor2

        // Top and bottom offsets are 0dp and the side offsets are 0.5dp. Every left, right, top
        // and bottom edge in the drawing and hit-test code includes these values.
        topOffset = AdaptScreenUtils.dip2px(context, 0f).toFloat()
        bottomOffset = AdaptScreenUtils.dip2px(context, 0f).toFloat()
        leftOffset = AdaptScreenUtils.dip2px(context, 0.5f).toFloat()
        rightOffset = AdaptScreenUtils.dip2px(context, 0.5f).toFloat()

        // 设置X轴标签显示在上方还是下方
        setIsChangeXOrder(true)

        // 画右边框
        isPort = true

        //是否可以滑动
        mCanSlide = true

        //隐藏交叉线
        hideLineRunnable = Runnable {
            // The hide only applies to a crosshair opened by a long press; otherwise the state is
            // left unchanged.
            if (!isShowCrossLine) return@Runnable
            isShowCrossLine = false
            hideTouchLine = true
            isLongPress = false
            // lineIndex -1 makes drawTouchLine return at once and makes drawAmountBalance show the
            // last point's volume again.
            this@TimeShareChartView.lineIndex = -1
            // Gives touch interception back to the parent; the same non-null precondition on
            // subViewAtViewPager applies here.
            subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
            // postInvalidate rather than invalidate, because the request comes from a posted
            // Runnable and not from a draw or touch call.
            postInvalidate()
        }
        // Height of the strip between the price area and the volume area where the time labels
        // sit; calculatePosition subtracts it before splitting the rest into the two areas.
        xLabelHeight = AdaptScreenUtils.dip2px(context, 33F).toFloat()
    }

    /**
     * Controls the right border of both areas; the change appears on the next draw.
     */
    fun setPort(port: Boolean) {
        isPort = port
    }

    /**
     * Positions are computed only on the first draw after isCalculate is cleared (by reset or
     * setPreClosePrice), so they reflect the measured size at that draw. The order is significant:
     * grid first, then the fill under the price line, then the dashed middle line over the fill,
     * then labels, then the price line, volume bars, average lines, volume text and finally the
     * crosshair on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mTimeChartData.mTimeShareDataData.isEmpty() || mTimeChartData.preClosePrice == -1f) {
        }
        if (!isCalculate) {
            isCalculate = true
            calculatePosition(mTimeChartData)
        }
        drawGridLine(canvas)
        readydrawTrendLine(canvas)
        drawPathEffect(canvas)
        drawLabels(canvas)
        // Grid and labels are drawn even with no data, but the data layers wait until points are
        // loaded and a previous close has been set (it is no longer -1).
        if (mTimeChartData.mTimeShareDataData.isEmpty() || mTimeChartData.preClosePrice == -1f) return
        if (trendCount > 0) {
            // mLineBuffer holds four floats per segment (x0, y0, x1, y1), and trendCount is the
            // number of floats filled by readydrawTrendLine in this same draw.
            canvas.drawLines(mLineBuffer, trendLinePaint)
        }
        drawTradeAmount(canvas)
        if (isDrawAvg) drawAvgLine(canvas)
        drawAmountBalance(canvas)
        drawTouchLine(canvas)
    }

    /**
     * Draws a path through every point's avgPriceY. Each path starts with moveTo and then a lineTo
     * to the same point, which adds a zero-length segment. The second path runs through
     * priceChangeRatioY, which calculatePosition derived from sPrice, so it shows the overlay
     * series on the main price scale.
     */
    private fun drawAvgLine(lineCavas: Canvas) {
        val avgPath = Path()
        for (i in mTimeChartData.mTimeShareDataData.indices) {
            if (i == 0) {
                avgPath.moveTo(
                    mTimeChartData.mTimeShareDataData[i].x,
                    mTimeChartData.mTimeShareDataData[i].avgPriceY
                )
            }
            avgPath.lineTo(
                mTimeChartData.mTimeShareDataData[i].x,
                mTimeChartData.mTimeShareDataData[i].avgPriceY
            )
        }
        lineCavas.drawPath(avgPath, avgLinePaint)

        // The overlay line loops over the main list because onOrganizeData stored the overlay
        // values on the main points; it is drawn only when overlay data exists.
        if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
            val avgPath2 = Path()
            for (i in mTimeChartData.mTimeShareDataData.indices) {
                if (i == 0) {
                    avgPath2.moveTo(
                        mTimeChartData.mTimeShareDataData[i].x,
                        mTimeChartData.mTimeShareDataData[i].priceChangeRatioY
                    )
                }
                avgPath2.lineTo(
                    mTimeChartData.mTimeShareDataData[i].x,
                    mTimeChartData.mTimeShareDataData[i].priceChangeRatioY
                )
            }
            lineCavas.drawPath(avgPath2, avgLinePaint2)
        }
    }

    /**
     * 画成交量的余额
     */
    private fun drawAmountBalance(canvas: Canvas) {
        // With no crosshair (lineIndex below 0) the last point's volume is shown. Otherwise an
        // index past the end is clamped to the last point, and that clamp writes back into the
        // shared lineIndex field. tradeAmount is turned into a string and then formatted by
        // amountStr.
        val tradeAmount: String
        tradeAmount = if (this@TimeShareChartView.lineIndex < 0) {
            "" + mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].tradeAmount
        } else {
            if (this@TimeShareChartView.lineIndex > mTimeChartData.mTimeShareDataData.size - 1) {
                this@TimeShareChartView.lineIndex = mTimeChartData.mTimeShareDataData.size - 1
            }
            "" + mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex].tradeAmount
        }
        val tradeAmountStr = amountStr(tradeAmount)
        val lp = 2f
        val bp = 6f
        val dlp = AdaptScreenUtils.dip2px(context, lp).toFloat()
        val dbp = AdaptScreenUtils.dip2px(context, bp).toFloat()
        val left = chartPaddingLeft + leftOffset
        // This is the top edge of the volume area, the same value as amountTop in drawGridLine.
        // The text baseline sits 6dp above it and starts 2dp in from the left edge.
        val bottom = measuredHeight - bottomOffset - chartPaddingBottom - tradeAmountAreaHeight

        tradeAmountBalancePaint.color =
            ContextCompat.getColor(mContext!!, R.color.chart_color_txt_all_33)
        // The fixed label is measured so that the formatted value starts right after it on the
        // same baseline.
        val tradeAmountTextWidth =
            tradeAmountBalancePaint.measureText("成交量:")

        canvas.drawText("成交量:", left + dlp, bottom - dbp, tradeAmountBalancePaint)
        canvas.drawText(tradeAmountStr, left + dlp + tradeAmountTextWidth, bottom - dbp, tradeAmountBalancePaint)
    }

    /**
     * 格式化金额
     *
     */
    private fun amountStr(tradeAmount: String): String {
        // Chooses one of three formats by size. Values below 10000 go through NumberUtil.getNumA
        // with 2 decimals. Values from 10000 up to 100000000 are divided by 10000, rounded HALF_UP
        // to 2 places and passed with a suffix to FigureFormatUtil.formatNumData. Larger values
        // are divided by 100000000 the same way. For example, 123456 becomes 12.35 before its
        // suffix is added.
        var tradeAmountStr = ""
        // The input must parse as a decimal string. BigDecimal also accepts exponent notation such
        // as 1.0E8, which is what string concatenation produces for a large Float.
        val bg_amount = BigDecimal(tradeAmount)
        val wan = BigDecimal(10000)
        val yi = BigDecimal(100000000)
        // 判断金额
        if (bg_amount.compareTo(wan) == -1) {
            tradeAmountStr = NumberUtil.getNumA(
                bg_amount.toDouble(),
                2
            ) + "手"
        } else if (bg_amount.compareTo(wan) >= 0 && bg_amount.compareTo(yi) == -1) {
            // Dividing with scale 2 and HALF_UP gives exactly two decimal places; for example,
            // 25000 becomes 2.50.
            tradeAmountStr = bg_amount.divide(wan, 2, RoundingMode.HALF_UP).toString()
            tradeAmountStr = FigureFormatUtil.formatNumData(tradeAmountStr + "万手")
        } else {
            tradeAmountStr = bg_amount.divide(yi, 2, RoundingMode.HALF_UP).toString()
            tradeAmountStr = FigureFormatUtil.formatNumData(tradeAmountStr + "亿手")
        }
        return tradeAmountStr
    }

    /**
     * 画实时走势线
     */
    private fun readydrawTrendLine(canvas: Canvas) {
        // Builds two things from the same points: a closed path outlining the area under the price
        // line, used for the fill, and a flat segment buffer that onDraw later strokes with
        // trendLinePaint. The segment buffer is rebuilt and trendCount reset on every draw.
        if (mTimeChartData.mTimeShareDataData.isEmpty()) {
            return
        }
        if (mTimeChartData.mTimeShareDataData[0] == null) {
            return
        }
        var preData: TimeShareData? = null
        val trendLinePath = Path()
        val left = chartPaddingLeft + leftOffset
        val right = measuredWidth - rightOffset - chartPaddingRight
        val top = chartPaddingTop + topOffset
        // This bottom edge is the price area's bottom. It equals chartPaddingTop + topOffset +
        // trendLineAreaHeight after calculatePosition, the same value drawLabels uses.
        val bottom =
            (measuredHeight - bottomOffset - xLabelHeight - chartPaddingBottom - topXLabelOffset
                    - bottomXLabelOffset
                    - tradeAmountAreaHeight)
        val itemNum = mTimeChartData.mTimeShareDataData.size
        // One segment of four floats for each pair of neighbouring points, with at least one
        // segment. For example, 3 points give a buffer of 8 floats holding (p0, p1) and (p1, p2).
        mLineBuffer = FloatArray(Math.max(1, itemNum - 1) * 2 * 2)
        trendCount = 0
        // The outline starts on the bottom edge under the first point, rises to its price, follows
        // every point and later drops back to the bottom under the last point, so closing it
        // encloses the area under the line.
        trendLinePath.moveTo(mTimeChartData.mTimeShareDataData[0].x, bottom)
        trendLinePath.lineTo(
            mTimeChartData.mTimeShareDataData[0].x,
            mTimeChartData.mTimeShareDataData[0].priceY
        )
        // 多于一个点时从第二个点开始连线
        for (i in (if (itemNum > 1) 1 else 0) until itemNum) {
            // With a single point the loop starts at 0 and pairs the point with itself, so the
            // buffer holds one zero-length segment and trendCount becomes 4.
            trendLinePath.lineTo(
                mTimeChartData.mTimeShareDataData[i].x,
                mTimeChartData.mTimeShareDataData[i].priceY
            )
            preData = mTimeChartData.mTimeShareDataData[if (i == 0) 0 else i - 1]
            val data: TimeShareData? = mTimeChartData.mTimeShareDataData.get(i)
            if (preData == null || data == null) continue
            mLineBuffer[trendCount++] = preData.x
            mLineBuffer[trendCount++] = preData.priceY
            mLineBuffer[trendCount++] = data.x
            mLineBuffer[trendCount++] = data.priceY
        }
        // trendCount is at least 4 whenever the loop ran, so the fill is drawn for any non-empty
        // list.
        if (trendCount > 0 && preData != null) {
            val lastData = mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.lastIndex]
            trendLinePath.lineTo(lastData.x, bottom)
            trendLinePath.close()

            // canvas.save and restoreToCount undo the clip, so the later layers (price line, bars,
            // labels) are not confined to the area under the line. The drawable's bounds cover the
            // whole price area and the clip trims it to the filled shape.
            itemLineDrawable?.let {
                var sc = canvas.save()
                canvas.clipPath(trendLinePath)
                it.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                it.draw(canvas)
                canvas.restoreToCount(sc)
            } ?: let {
                var sc = canvas.save()
                canvas.clipPath(trendLinePath)
                canvas.drawColor(itemLineColor)
                canvas.restoreToCount(sc)
            }

        }
    }

    /**
     * 画成交量
     */
    private fun drawTradeAmount(canvas: Canvas) {
        // Each bar spans one slot of width (right - left) / 241, centred on the point's x. Its
        // height is the tradeAmountHeight from calculatePosition. The bar is red when the price
        // rose from the previous point, green when it fell and gray when it is unchanged; the
        // first point is compared with preClosePrice instead.
        val left = chartPaddingLeft + leftOffset
        val right = measuredWidth - rightOffset - chartPaddingRight
        val bottom = measuredHeight - bottomOffset - chartPaddingBottom - rightOffset

        // For example, with an inner width of 482 px each bar is 2 px wide, so neighbouring bars
        // touch without gaps.
        val averageWidth = (right - left) / DATA_COUNT
        val itemNum = mTimeChartData.mTimeShareDataData.size
        var preClosePrice: Float
        var x: Float
        for (i in 0 until itemNum) {
            x = mTimeChartData.mTimeShareDataData[i].x
            preClosePrice = if (i == 0) {
                mTimeChartData.preClosePrice
            } else {
                mTimeChartData.mTimeShareDataData[i - 1].price
            }
            if (mTimeChartData.mTimeShareDataData[i].price > preClosePrice) {
                tradeAmountPaint.color = mRedColor
            } else if (mTimeChartData.mTimeShareDataData[i].price < preClosePrice) {
                tradeAmountPaint.color = mGreenColor
            } else {
                tradeAmountPaint.color =
                    ContextCompat.getColor(mContext!!, R.color.gray_9_color)
            }
            val left1 = x - averageWidth * 0.5f
            val top1 = bottom - mTimeChartData.mTimeShareDataData[i].tradeAmountHeight
            val right1 = x + averageWidth * 0.5f
            canvas.drawRect(left1, top1, right1, bottom, tradeAmountPaint)
        }
    }

    /**
     * 画左右两边的标签
     */
    private fun drawLabels(canvas: Canvas) {
        // Draws the three time labels in the strip below the price area, the price labels down the
        // left side, the percentage labels down the right side and the largest volume in the
        // volume area. Each call changes yLabelPaint's colour and resets it to yLabelColor near
        // the end.
        val left = chartPaddingLeft + leftOffset
        val right = measuredWidth - rightOffset - chartPaddingRight
        val top = chartPaddingTop + topOffset
        val bottom = top + trendLineAreaHeight

        // 左、右两边标签距离边框的间距
        val margin = AdaptScreenUtils.dip2px(context, 2f).toFloat()
        // The font ascent is negative, so subtracting it moves the baseline down by the text
        // height. The top of the text then sits topXLabelOffset below the price area.
        val leftXLabelTextY =
            bottom + topXLabelOffset - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading
        // Despite the names, leftXLabelTextX right-aligns "15:00" against the right edge and
        // rightXLabelTextX is the left-edge x, which is also used for the left-column price
        // labels.
        val leftXLabelTextX = right - xLabelPaint.measureText("15:00") - margin
        val rightXLabelTextX = left + margin
        val rightXLabelTextY =
            bottom + topXLabelOffset - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading
        canvas.drawText("15:00", leftXLabelTextX, leftXLabelTextY, xLabelPaint)
        canvas.drawText("09:30", rightXLabelTextX, rightXLabelTextY, xLabelPaint)
        // 中间标签
        val centerXLabelTextX =
            left + (right - left) / 2 - xLabelPaint.measureText(mCenterText) / 2
        val centerXLabelTextY =
            bottom + topXLabelOffset - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading
        canvas.drawText(mCenterText, centerXLabelTextX, centerXLabelTextY, xLabelPaint)
        var centerPrice:Float
        // Height of one grid row. The previous-close label is placed 2 rows and the maximum price
        // 4 rows above the bottom, which matches the middle and top lines when horzLineCount is 4.
        val hight = (bottom - top) / horzLineCount

        var labelTest: String

        // 水平最小值y坐标
        val minY = bottom - margin
        yLabelPaint.color = mGreenColor
        labelTest =
            String.format("%." + mDecimalPlace + "f", mTimeChartData.minPrice)
        canvas.drawText(labelTest, rightXLabelTextX, minY, yLabelPaint)

        // The percentage labels need a range and a previous close. The price step is (max - min) /
        // vertLineCount. For example, with a previous close of 10, a maximum of 11 and a minimum
        // of 9 (as calculatePriceChange makes symmetric), vertLineCount 4 gives ratios of 10, 5,
        // 0, -5 and -10. That is why rows 0 and 1 are red, row 2 is neutral and the rest are
        // green.
        if (mTimeChartData.maxPrice != 0F && mTimeChartData.preClosePrice != -1f) {
            val averageAmount = (mTimeChartData.maxPrice - mTimeChartData.minPrice) / vertLineCount
            for (i in 0..vertLineCount) {

                /*--------------水平左右两边刻度标签带颜色------------*/

                val maxPrice = mTimeChartData.maxPrice - (averageAmount * i)
                val priceChangeRatio = (maxPrice - mTimeChartData.preClosePrice) / mTimeChartData.preClosePrice * 100
                if(i==0 || i==1){
                    yLabelPaint.color = mRedColor
                }else if(i==2){
                    yLabelPaint.color = mBlackAcolor
                }else{
                    yLabelPaint.color = mGreenColor
                }
                val labelText = NumberUtil.getNumA(priceChangeRatio, 2)+ "%"
                val labelTextWidth = yLabelPaint.measureText(labelText)
                // The last row is drawn on the same baseline as the minimum price label. The other
                // rows sit one text height below their grid line, with a margin.
                if(isShowOtherLabel){
                    if (i == vertLineCount){
                        canvas.drawText(labelText, right - margin - labelTextWidth, minY, yLabelPaint)
                    }else if(i == 0 || i==2){
                        canvas.drawText(labelText, right - margin - labelTextWidth, top + i * hight - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading + margin, yLabelPaint)
                    }
                }else{
                    if (i == vertLineCount){
                        canvas.drawText(labelText, right - margin - labelTextWidth, minY, yLabelPaint)
                    }else{
                        canvas.drawText(labelText, right - margin - labelTextWidth, top + i * hight - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading + margin, yLabelPaint)
                    }
                }
            }
        }

        // 画中间的 昨收
        yLabelPaint.color = mBlackAcolor
        labelTest =
            String.format("%." + mDecimalPlace + "f", mTimeChartData.preClosePrice)
        // The previous close is placed two rows above the bottom, next to the dashed middle line
        // drawn by drawPathEffect.
        centerPrice = bottom - hight * 2 - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading
        canvas.drawText(labelTest, rightXLabelTextX, centerPrice + margin, yLabelPaint)

        // 画最高价
        yLabelPaint.color = mRedColor
        labelTest =
            String.format("%." + mDecimalPlace + "f", mTimeChartData.maxPrice)

        centerPrice = bottom - hight * 4 - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading
        canvas.drawText(labelTest, rightXLabelTextX, centerPrice + margin, yLabelPaint)
        yLabelPaint.color = yLabelColor
        // Measured from the bottom of the volume area and moved up by two price-area rows. The
        // text is the largest volume, passed through NumberUtil.getWholeFloat and then amountStr.
        centerPrice = measuredHeight - chartPaddingBottom - bottomOffset
        val tradeAmount =
            NumberUtil.getWholeFloat(mTimeChartData.maxTradeAmount)

        labelTest = amountStr(tradeAmount)
        canvas.drawText(
            labelTest,
            rightXLabelTextX,
            centerPrice - hight * 2 - xLabelPaint.fontMetrics.ascent + xLabelPaint.fontMetrics.leading + margin,
            yLabelPaint
        )
    }

    /**
     * 画表格
     */
    private fun drawGridLine(canvas: Canvas) {
        //边框
        axisPaint.pathEffect = null
        // axisPaint is shared. This method leaves it dashed at the end, so the effect is cleared
        // here first, and drawPathEffect clears it again after drawing its line.
        val left = chartPaddingLeft + leftOffset
        val right = measuredWidth - rightOffset - chartPaddingRight
        val mtop = chartPaddingTop + topOffset
        // Bottom edge of the price area. The same formula appears in readydrawTrendLine and
        // drawPathEffect, and the three must stay equal for the fill, grid and middle line to line
        // up.
        val bottom =
            (measuredHeight - bottomOffset - xLabelHeight - chartPaddingBottom - topXLabelOffset
                    - bottomXLabelOffset - tradeAmountAreaHeight)
        //左（边框（左边的竖线)
        canvas.drawLine(left, mtop, left, bottom, axisPaint)
        //底
        canvas.drawLine(left, bottom, right, bottom, axisPaint)

        //横向，中线由 drawPathEffect 画
        val hight = (bottom - mtop) / horzLineCount
        // The loop covers rows 1 through horzLineCount; the last row is the top edge. Row 2 is
        // skipped because drawPathEffect draws it as a dashed line in its own colour.
        for (i in 1..horzLineCount) {
            if (i != 2) {
                val heightFloat = bottom - i * hight
                canvas.drawLine(left, heightFloat, right, heightFloat, axisPaint)
            }
        }

        //右（边框)
        if (isPort) {
            canvas.drawLine(right, mtop, right, bottom, axisPaint)
        }

        //竖向虚线
        val pathEffect: PathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        // Dashes 10 px long with 10 px gaps, starting at phase 0; the same effect is reused for
        // the volume area's dividers below.
        axisPaint.pathEffect = pathEffect
        // vertLineCount columns of equal width, with dashed dividers only at the vertLineCount - 1
        // interior positions; the left and right borders are drawn solid.
        val averageWidth = (right - left) / vertLineCount
        for (i in 1 until vertLineCount) {
            val box1 = Path()
            val fleft = i * averageWidth + left
            box1.moveTo(fleft, mtop)
            box1.lineTo(fleft, bottom)
            canvas.drawPath(box1, axisPaint)
        }

        //成交量
        axisPaint.pathEffect = null
        // The volume area is the bottom tradeAmountAreaHeight of the view above the padding and
        // offset. The loop below splits it into two halves; the line at i = 2 is its top edge.
        val amountTop = measuredHeight - tradeAmountAreaHeight - chartPaddingBottom - bottomOffset
        val amountBottom = measuredHeight - chartPaddingBottom - bottomOffset

        //左边竖线
        canvas.drawLine(left, amountTop, left, amountBottom, axisPaint)

        //底
        canvas.drawLine(left, amountBottom, right, amountBottom, axisPaint)
        val averageAmount = (amountBottom - amountTop) / 2
        for (i in 1..2) {
            val amountFloat = amountBottom - i * averageAmount
            canvas.drawLine(left, amountFloat, right, amountFloat, axisPaint)
        }
        if (isPort) {
            //右边竖线
            canvas.drawLine(right, amountTop, right, amountBottom, axisPaint)
        }
        // Joins the right border of the price area to the volume area across the time-label strip.
        if (isRightLine) {
            //走势区与成交量区之间的右边竖线
            canvas.drawLine(right, bottom, right, amountTop, axisPaint)
        }

        //竖向
        axisPaint.pathEffect = pathEffect
        for (i in 1 until vertLineCount) {
            val box1 = Path()
            val fleft_0 = i * averageWidth + left
            box1.moveTo(fleft_0, amountTop)
            box1.lineTo(fleft_0, amountBottom)
            canvas.drawPath(box1, axisPaint)
        }
    }

    /**
     * Draws only grid row 2 as a dashed line in the centre-line colour. It then restores
     * gridLineColor and removes the dash effect so the next user of axisPaint is unaffected.
     */
    private fun drawPathEffect(canvas: Canvas) {
        var pathEffect: PathEffect
        //中线
        axisPaint.pathEffect = null
        val left = chartPaddingLeft + leftOffset
        val right = measuredWidth - rightOffset - chartPaddingRight
        val mtop = chartPaddingTop + topOffset
        val bottom =
            (measuredHeight - bottomOffset - xLabelHeight - chartPaddingBottom - topXLabelOffset
                    - bottomXLabelOffset
                    - tradeAmountAreaHeight)
        val hight = (bottom - mtop) / horzLineCount
        for (i in 1..horzLineCount) {
            if (i == 2) {
                pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
                axisPaint.pathEffect = pathEffect
                axisPaint.color = ContextCompat.getColor(context, R.color.chart_color_line_center)
                val heightFloat = (bottom - i * hight).toFloat()
                canvas.drawLine(left, heightFloat, right, heightFloat, axisPaint)
            }
        }
        axisPaint.color = gridLineColor
        axisPaint.pathEffect = null
    }

    /**
     * Besides reset, this marks both previous closes as unknown (-1) and hides the crosshair, so
     * onDraw shows only the grid and labels until new data and a new previous close arrive.
     */
    fun resetAll() {
        reset()
        mTimeChartData.preClosePrice = -1.0f
        mSuperpositionTimeChartData.preClosePrice = -1.0f
        this@TimeShareChartView.lineIndex = -1
    }

    /**
     * Clears both series and their ranges and sets isCalculate to false so positions are
     * recomputed on the next draw. The previous close and lineIndex are kept, so a crosshair index
     * survives a data reload.
     */
    fun reset() {
        bgBitmapReference?.clear()
        lineBitmapReference?.clear()
        isCalculate = false
        hideTouchLine = false
        mTimeChartData.minPrice = 0.0f
        mTimeChartData.maxPrice = 0.0f
        mTimeChartData.maxTradeAmount = 0.0f
        mTimeChartData.mTimeShareDataData.clear()
        mSuperpositionTimeChartData.minPrice = 0.0f
        mSuperpositionTimeChartData.maxPrice = 0.0f
        mSuperpositionTimeChartData.maxTradeAmount = 0.0f
        mSuperpositionTimeChartData.mTimeShareDataData.clear()
        animatorPercent = 0f
    }

    /**
     * 重置昨收
     */
    fun resetPreClosePrice() {
        // With -1 stored, onDraw skips the data layers, and any later setPreClosePrice with a real
        // value counts as a change and triggers a full recalculation.
        mTimeChartData.preClosePrice = -1.0f
    }

    /**
     * Must be given a non-null group before any touch or long press, because the touch, long-press
     * and hide paths call it with !!.
     */
    fun setSubViewAtViewPager(subViewAtViewPager: ViewGroup?) {
        this.subViewAtViewPager = subViewAtViewPager
    }

    //计算数据位置
    private fun calculatePosition(timeChartData: TimeChartData) {
        // Splits the space left after padding, offsets and the time-label strip into two thirds
        // for prices and one third for volume. It then maps each point to pixels. Prices map
        // linearly between minPrice (area bottom) and maxPrice (area top). For example, with a
        // range of 9 to 11 and a 300 px area, price 10.5 gives a height of 225 and priceY = top +
        // 75.
        val left = chartPaddingLeft + leftOffset
        val right = measuredWidth - rightOffset - chartPaddingRight
        val allHeight =
            measuredHeight - chartPaddingTop - chartPaddingBottom - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset - xLabelHeight
        trendLineAreaHeight = 2F / 3 * allHeight
        tradeAmountAreaHeight = allHeight * (1F / 3)
        val itemNum = timeChartData.mTimeShareDataData.size

        for (i in 0 until itemNum) {
            val timeShareData = timeChartData.mTimeShareDataData[i] ?: break
            // This division needs maxPrice to differ from minPrice; calculatePriceChange widens a
            // flat range by 0.07 on each side when it runs.
            val PriceHeight = (timeShareData.price - timeChartData.minPrice) / (timeChartData.maxPrice - timeChartData.minPrice) * trendLineAreaHeight
            timeShareData.priceY = chartPaddingTop + topOffset + (trendLineAreaHeight - PriceHeight)

            val PriceChangeRatioHeight =
                (timeShareData.sPrice - timeChartData.minPrice) / (timeChartData.maxPrice - timeChartData.minPrice) * trendLineAreaHeight
            timeShareData.priceChangeRatioY = chartPaddingTop + topOffset + (trendLineAreaHeight - PriceChangeRatioHeight)
            val priceHeightMA = (timeShareData.wavgPrice - timeChartData.minPrice) / (timeChartData.maxPrice - timeChartData.minPrice) * trendLineAreaHeight
            // The largest volume fills the whole volume area and other bars scale linearly; for
            // example, half the maximum gives half the area's height.
            timeShareData.tradeAmountHeight = timeShareData.tradeAmount / timeChartData.maxTradeAmount * tradeAmountAreaHeight
            timeShareData.avgPriceY = chartPaddingTop + topOffset + (trendLineAreaHeight - priceHeightMA)
            val averageWidth = (right - left) / DATA_COUNT
            // The point's time string is reformatted from an HH:mm pattern into separate hour and
            // minute parts, which are then parsed as numbers.
            val hour = NumberUtil.parseLong(DateUtil.optimizeFormatDate(timeShareData.time, "HH:mm", "HH")).toInt()
            val min = NumberUtil.parseLong(DateUtil.optimizeFormatDate(timeShareData.time, "HH:mm", "mm")).toInt()
            // 上午从 09:30 起算，下午 13:00 接在 11:30 之后
            val dateMin = when {
                // Minutes from the session start become slot indexes. 10:00 gives 600 - 570 = 30,
                // 11:30 gives 120, 13:00 gives 780 - 780 + 120 = 120 again, and 15:00 gives 240,
                // the last of the 241 slots.
                hour * 60 + min <= 690 -> {
                    hour * 60 + min - 570
                }
                else -> {
                    hour * 60 + min - 780 + 120
                }
            }
            // Adding half a slot centres each point in its slot, so the first point sits at left +
            // averageWidth / 2.
            timeShareData.x = left + averageWidth * dateMin + averageWidth * 0.5f
        }
    }

    /**
     * Returns false without handling anything when sliding is disabled. Otherwise every action
     * returns true. Any exception in the handling is logged and swallowed, including the index -1
     * access when a listener is set and no data is loaded.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mCanSlide) return false
        try {
            val action = event.action
            gestureDetector.onTouchEvent(event)
            when (action) {
                // On DOWN the start point has just been recorded, so both distances are 0. The
                // drag and vertical-swipe checks therefore do nothing, and isLongPress was just
                // cleared, so the crosshair index is not moved. In effect DOWN records the
                // position, marks the crosshair as hidden and, inside a scroll view, asks the
                // scroll parent not to intercept.
                MotionEvent.ACTION_DOWN -> {
                    eventDownX = event.x
                    eventDownY = event.y
                    isLongPress = false
                    hideTouchLine = true //隱藏十字線
                    if (hasScrollView) {
                        scrollViewChildView?.requestDisallowInterceptTouchEvent(true)
                    }
                    val x = event.x
                    val y = event.y
                    val differX = Math.abs(eventDownX - x)
                    val differY = Math.abs(eventDownY - y)
                    val xoy =
                        sqrt((differX * differX + differY * differY).toDouble()).toFloat()
                    if (xoy > AdaptScreenUtils.dip2px(context, 1f)) {
                        hideTouchLine = false //显示十字线
                    }
                    if (!consumerEvent && hasScrollView) {
                        //判定当位移大于x距离就由本身消耗事件，否则有上级进行消耗
                        if (xoy > consumerLength) {
                            consumerEvent = true
                        }
                        // A mostly vertical drag (more than 30 px vertically and steeper than 1.5
                        // to 1) hands the gesture back to the scroll parent. For example, moving
                        // 20 px sideways and 40 px down gives a ratio of 2 and hides the
                        // crosshair. Purely vertical moves with no sideways change are not caught
                        // by this test.
                        if (differX != 0f && differY > 30) {
                            if (differY / differX > 1.5) {
                                this@TimeShareChartView.lineIndex = -1 //隐藏十字线
                                consumerEvent = false
                                scrollViewChildView?.requestDisallowInterceptTouchEvent(false)
                                invalidate()
                                if (slideListener != null) {
                                    val item =
                                        mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                                    val sItem =
                                        if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                                            mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                                        } else {
                                            null
                                        }
                                    slideListener!!.onSlide(
                                        MotionEvent.ACTION_UP,
                                        this@TimeShareChartView.lineIndex,
                                        item,
                                        true,
                                        sItem
                                    ) //隐藏十字线
                                }
                                return false
                            }
                        }
                    }
                    // The same mapping as the long-press handler, with one difference: the
                    // last-index case is used only once positions exist (last x is not 0). Points
                    // left of the first point give 0, and other positions give the touched slot.
                    var lineIndex = -1
                    if (mTimeChartData.mTimeShareDataData.size > 0 && x < mTimeChartData.mTimeShareDataData[0].x) {
                        lineIndex = 0
                    } else if (mTimeChartData.mTimeShareDataData.size > 0 && mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].x != 0f &&
                        x > mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].x
                    ) {
                        lineIndex = mTimeChartData.mTimeShareDataData.size - 1
                    } else if (mTimeChartData.mTimeShareDataData.size > 0) {
                        val averageWidth =
                            (measuredWidth - chartPaddingLeft - leftOffset - chartPaddingRight - rightOffset) / DATA_COUNT
                        lineIndex =
                            ((x - chartPaddingLeft - leftOffset) / averageWidth).toInt()
                    }
                    // The crosshair follows the finger only during a long press, and only when the
                    // slot changes, so the listener is not called repeatedly for the same point.
                    if (mTimeChartData.mTimeShareDataData.size > 0 && isLongPress && lineIndex != this@TimeShareChartView.lineIndex) {
                        this@TimeShareChartView.lineIndex = lineIndex
                        invalidate()
                        if (slideListener != null) {
                            val item: TimeShareData
                            item =
                                if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mTimeChartData.mTimeShareDataData.size) {
                                    mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                                } else {
                                    mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                                }
                            val sItem =
                                if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                                    if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mSuperpositionTimeChartData.mTimeShareDataData.size) {
                                        mSuperpositionTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                                    } else {
                                        mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                                    }
                                } else {
                                    null
                                }

                            slideListener!!.onSlide(action, this@TimeShareChartView.lineIndex, item, false, sItem)
                        }
                    }
                    // Without a preceding long press or tap that kept the crosshair, any movement
                    // hides it, gives touches back to the parent and reports the hide with the
                    // last point.
                    if (!keepSlide) {
                        if (event.x != eventDownX || event.y != eventDownY) {
                            subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                            this@TimeShareChartView.lineIndex = -1
                            invalidate()
                            if (slideListener != null) {
                                val item =
                                    mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                                val sItem =
                                    if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                                        mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                                    } else {
                                        null
                                    }
                                slideListener!!.onSlide(
                                    MotionEvent.ACTION_UP,
                                    this@TimeShareChartView.lineIndex,
                                    item,
                                    true,
                                    sItem
                                )
                            }
                        }
                    }
                    return true
                }
                // Same decisions as DOWN, but now the distances are real. A drag longer than 1dp
                // marks the crosshair as visible, a drag longer than consumerLength claims the
                // gesture, and a steep vertical drag hands it to the scroll parent.
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x
                    val y = event.y
                    val differX = Math.abs(eventDownX - x)
                    val differY = Math.abs(eventDownY - y)
                    val xoy = sqrt(
                        (differX * differX + differY * differY).toDouble()
                    ).toFloat()
                    // Moving more than 1dp from the start point marks the crosshair as visible
                    // again.
                    if (xoy > AdaptScreenUtils.dip2px(context, 1f)) {
                        hideTouchLine = false //显示十字线
                    }
                    if (!consumerEvent && hasScrollView) {
                        //判定当位移大于x距离就由本身消耗事件，否则有上级进行消耗
                        if (xoy > consumerLength) {
                            consumerEvent = true
                        }
                        if (differX != 0f && differY > 30) {
                            if (differY / differX > 1.5) {
                                this@TimeShareChartView.lineIndex = -1 //隐藏十字线
                                consumerEvent = false
                                scrollViewChildView?.requestDisallowInterceptTouchEvent(false)
                                invalidate()
                                if (slideListener != null) {
                                    val item =
                                        mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                                    val sItem = if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                                        mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                                    } else {
                                        null
                                    }
                                    slideListener!!.onSlide(
                                        MotionEvent.ACTION_UP,
                                        this@TimeShareChartView.lineIndex,
                                        item,
                                        true,
                                        sItem
                                    ) //隐藏十字线
                                }
                                return false
                            }
                        }
                    }
                    var lineIndex = -1
                    if (mTimeChartData.mTimeShareDataData.size > 0 && x < mTimeChartData.mTimeShareDataData[0].x) {
                        lineIndex = 0
                    } else if (mTimeChartData.mTimeShareDataData.size > 0 && mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].x != 0f &&
                        x > mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].x
                    ) {
                        lineIndex = mTimeChartData.mTimeShareDataData.size - 1
                    } else if (mTimeChartData.mTimeShareDataData.size > 0) {
                        val averageWidth =
                            (measuredWidth - chartPaddingLeft - leftOffset - chartPaddingRight - rightOffset) / DATA_COUNT
                        lineIndex =
                            ((x - chartPaddingLeft - leftOffset) / averageWidth).toInt()
                    }
                    if (mTimeChartData.mTimeShareDataData.size > 0 && isLongPress && lineIndex != this@TimeShareChartView.lineIndex) {
                        this@TimeShareChartView.lineIndex = lineIndex
                        invalidate()
                        if (slideListener != null) {
                            val item: TimeShareData
                            item =
                                if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mTimeChartData.mTimeShareDataData.size) {
                                    mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                                } else {
                                    mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                                }
                            val sItem =
                                if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                                    if (this@TimeShareChartView.lineIndex >= 0 && this@TimeShareChartView.lineIndex < mSuperpositionTimeChartData.mTimeShareDataData.size) {
                                        mSuperpositionTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex]
                                    } else {
                                        mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                                    }
                                } else {
                                    null
                                }

                            slideListener!!.onSlide(action, this@TimeShareChartView.lineIndex, item, false, sItem)
                        }
                    }
                    if (!keepSlide) {
                        if (event.x != eventDownX || event.y != eventDownY) {
                            subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                            this@TimeShareChartView.lineIndex = -1
                            invalidate()
                            if (slideListener != null) {
                                val item =
                                    mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                                val sItem =
                                    if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                                        mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                                    } else {
                                        null
                                    }
                                slideListener!!.onSlide(
                                    MotionEvent.ACTION_UP,
                                    this@TimeShareChartView.lineIndex,
                                    item,
                                    true,
                                    sItem
                                )
                            }
                        }
                    }
                    return true
                }
                // Ends the gesture. A tap without movement keeps the crosshair for later drags
                // only if it was visible. The crosshair is hidden if hideTouchLine is set, and the
                // listener always gets the last point with the current hidden flag. hideTouchLine
                // is then flipped and the two-second hide is rescheduled.
                MotionEvent.ACTION_UP -> {
                    isLongPress = false
                    // Exact float equality, so even a one-pixel shift between DOWN and UP counts
                    // as a drag and leaves keepSlide unchanged.
                    if (event.x == eventDownX && event.y == eventDownY) {
                        keepSlide = !hideTouchLine
                    }
                    if (hideTouchLine) {
                        this@TimeShareChartView.lineIndex = -1 //隐藏十字线
                    }
                    subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                    consumerEvent = false
                    if (hasScrollView) {
                        scrollViewChildView?.requestDisallowInterceptTouchEvent(false)
                    }

                    invalidate()
                    if (slideListener != null) {
                        val item =
                            mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1]
                        val sItem =
                            if (mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                                mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                            } else {
                                null
                            }
                        slideListener!!.onSlide(
                            MotionEvent.ACTION_UP,
                            this@TimeShareChartView.lineIndex,
                            item,
                            hideTouchLine,
                            sItem
                        )
                    }
                    // Trace of a plain tap: DOWN sets hideTouchLine to true, UP hides the
                    // crosshair and reports hidden, and this line flips the flag to false. After a
                    // long press the flag is false at UP, so the crosshair stays and the flag
                    // becomes true.
                    hideTouchLine = !hideTouchLine

                    // Removing first means at most one pending hide exists, and its two-second
                    // delay starts again from this lift.
                    removeCallbacks(hideLineRunnable)
                    postDelayed(hideLineRunnable, 2000)
                }
                // A cancelled gesture only ends long-press mode and gives interception back;
                // lineIndex stays where it was until the scheduled hide or the next gesture.
                MotionEvent.ACTION_CANCEL -> {
                    isLongPress = false
                    subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Log.d(javaClass.name, e.message ?: "")
        }
        return true
    }

    /**
     * 画交叉线
     */
    private fun drawTouchLine(canvas: Canvas) {
        // Nothing is drawn without a valid index. The vertical line runs from below the header to
        // the bottom of the volume area, and the horizontal line crosses the price area at the
        // chosen point's priceY.
        if (this@TimeShareChartView.lineIndex < 0 || this@TimeShareChartView.lineIndex >= mTimeChartData.mTimeShareDataData.size) return
        val left = chartPaddingLeft + leftOffset
        val right = measuredWidth - rightOffset - chartPaddingRight
        val top = chartPaddingTop + topOffset + headerHeight
        val bottom = measuredHeight - bottomOffset - chartPaddingBottom

        // 画竖线
        canvas.drawLine(
            mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex].x,
            top,
            mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex].x,
            bottom,
            choosePaint
        )
        // 画横线
        canvas.drawLine(
            left,
            mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex].priceY,
            right,
            mTimeChartData.mTimeShareDataData[this@TimeShareChartView.lineIndex].priceY,
            choosePaint
        )
    }

    /**
     * Only delegates to the base class; this view holds no extra resources of its own to release.
     */
    override fun recycle() {
        super.recycle()
    }

    /**
     * The last loaded point's price as text; with no data the index is -1 and the access throws.
     */
    val currentPrice: String
        get() = "" + mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1].price

    /**
     * Recomputes only when the value actually changes. With points loaded it redoes the ratios and
     * the symmetric range, rebuilds the overlay mapping and forces positions to be recomputed;
     * with no points it only stores the value. The range is rebuilt from the current minPrice and
     * maxPrice, which may already have been centred on an earlier close.
     */
    fun setPreClosePrice(preClosePrice: Double) {
        if (mTimeChartData.preClosePrice.toDouble() != preClosePrice) {
            mTimeChartData.preClosePrice = preClosePrice.toFloat()
            if (mTimeChartData.mTimeShareDataData.size > 0) {
                calculatePriceChange(mTimeChartData)
                onOrganizeData()
                isCalculate = false
                getScrollViewChildView_2()
                invalidate()
            }
        }
    }

    /**
     * 加载数据
     *
     * @param preClosePrice 昨收
     * @param data          数据
     */
    fun setTimeShareDataData(preClosePrice: Float, data: List<TrendDataModel>?) {
        // Loads the main series alone: the overlay list is null, so setTrendListData stores the 0
        // previous close for the overlay and returns before any ratio is computed.
        setTimeShareDataData(preClosePrice, data, 0f, null)
    }

    /**
     * Runs in this order: clear everything, load the main series, load the overlay, map the
     * overlay onto the main scale, then redraw. The load-complete callback fires only while no
     * crosshair index is active, because reset does not clear lineIndex.
     */
    fun setTimeShareDataData(
        preClosePrice: Float, data: List<TrendDataModel>?,
        superpositionPreClosePrice: Float, superpositionData: MutableList<TrendDataModel>?,
    ) {
        reset()
        setTrendListData(preClosePrice, data, mTimeChartData)
        setTrendListData(superpositionPreClosePrice, superpositionData, mSuperpositionTimeChartData)
        onOrganizeData()
        getScrollViewChildView_2()
        invalidate()
        if (loadCompleteListener != null && this@TimeShareChartView.lineIndex == -1) {
            // Both last points are passed when both series have data, only the main point when the
            // overlay is empty, and nothing when the main series is empty.
            if (mTimeChartData.mTimeShareDataData.isNotEmpty() && mSuperpositionTimeChartData.mTimeShareDataData.isNotEmpty()) {
                loadCompleteListener!!.onLoadComplete(
                    mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1],
                    mSuperpositionTimeChartData.mTimeShareDataData[mSuperpositionTimeChartData.mTimeShareDataData.size - 1]
                )
            } else if (mTimeChartData.mTimeShareDataData.isNotEmpty()) {
                loadCompleteListener!!.onLoadComplete(
                    mTimeChartData.mTimeShareDataData[mTimeChartData.mTimeShareDataData.size - 1],
                    null
                )
            }
        }
    }

    /**
     * Stores the previous close even when the list is empty. It copies at most DATA_COUNT points
     * and seeds the range from the first point. It widens the price range to cover both the price
     * and the average price, so the average line fits the chart, and tracks the largest volume.
     * Ratios and the symmetric range are computed only when the previous close is known.
     */
    private fun setTrendListData(
        preClosePrice: Float,
        data: List<TrendDataModel>?,
        timeChartData: TimeChartData,
    ) {
        timeChartData.preClosePrice = preClosePrice
        if (data == null || data.isEmpty()) {
            return
        }
        var timeShareData: TimeShareData
        data.let {

            val itema: Int
            // Points beyond the 241 slots are dropped; for example, a 300-point list keeps its
            // first 241.
            itema = if (it.size > DATA_COUNT) {
                DATA_COUNT
            } else {
                it.size
            }
            for (i in 0 until itema) {
                timeShareData = TimeShareData()
                val itema: TrendDataModel = it[i]
                timeShareData.price = itema.price.toFloat()
                timeShareData.time = itema.time
                timeShareData.wavgPrice = itema.avgPrice.toFloat()
                // isIndex has to be set before loading: it multiplies each volume by 100 at copy
                // time, and changing it later does not rescale loaded points.
                timeShareData.tradeAmount = if(isIndex) itema.tradeAmount*100 else itema.tradeAmount
                if (i == 0) {
                    timeChartData.maxPrice = timeShareData.price
                    timeChartData.minPrice = timeShareData.price
                    timeChartData.maxTradeAmount = timeShareData.tradeAmount.toFloat()
                }
                timeChartData.maxPrice = if (timeChartData.maxPrice > timeShareData.price
                ) timeChartData.maxPrice else timeShareData.price
                timeChartData.minPrice = if (timeChartData.minPrice < timeShareData.price
                ) timeChartData.minPrice else timeShareData.price
                timeChartData.maxPrice = if (timeChartData.maxPrice > timeShareData.wavgPrice
                ) timeChartData.maxPrice else timeShareData.wavgPrice
                timeChartData.minPrice = if (timeChartData.minPrice < timeShareData.wavgPrice
                ) timeChartData.minPrice else timeShareData.wavgPrice
                timeChartData.maxTradeAmount =
                    if (timeChartData.maxTradeAmount > timeShareData.tradeAmount) timeChartData.maxTradeAmount else timeShareData.tradeAmount.toFloat()
                timeChartData.mTimeShareDataData.add(timeShareData)
            }
            // With the previous close still -1, minPrice and maxPrice remain the raw extremes
            // until setPreClosePrice supplies a close and recentres them.
            if (preClosePrice != -1f) {
                calculatePriceChange(timeChartData)
            }
        }
    }

    /**
     * Makes the overlay comparable by percentage: each main point gets sPrice = main previous
     * close x (1 + overlay ratio) at the same index. For example, a main close of 10 and an
     * overlay ratio of 0.02 give 10.2. The main range is widened when the overlay moved further.
     */
    private fun onOrganizeData() {
        if (mSuperpositionTimeChartData.mTimeShareDataData.isEmpty()) {
            return
        }
        var sData: TimeShareData
        var mData: TimeShareData
        for (i in 0 until mTimeChartData.mTimeShareDataData.size) {
            mData = mTimeChartData.mTimeShareDataData[i]
            // The overlay is read with the main list's index; when the overlay is shorter, its
            // last point is used for the remaining main points.
            sData = mSuperpositionTimeChartData.mTimeShareDataData.getOrElse(i) { mSuperpositionTimeChartData.mTimeShareDataData.last() }
            // priceChangeRatio is a fraction rather than a percentage, so adding one times the
            // close gives the price at that percentage move.
            mData.sPrice = mTimeChartData.preClosePrice + mTimeChartData.preClosePrice * sData.priceChangeRatio
            // Zeroed here and recomputed from sPrice by calculatePosition on the next draw that
            // has isCalculate cleared.
            mData.priceChangeRatioY = 0f
        }
        // The wider of the two maximum ratios wins, and the range stays symmetric. For example, a
        // main ratio of 0.03, an overlay ratio of 0.05 and a close of 10 give a range of 9.5 to
        // 10.5.
        if (mSuperpositionTimeChartData.maxPriceRatio > mTimeChartData.maxPriceRatio) {
            mTimeChartData.maxPriceRatio = mSuperpositionTimeChartData.maxPriceRatio
            mTimeChartData.maxPrice = mTimeChartData.preClosePrice + mTimeChartData.preClosePrice * mTimeChartData.maxPriceRatio
            mTimeChartData.minPrice = mTimeChartData.preClosePrice - mTimeChartData.preClosePrice * mTimeChartData.maxPriceRatio
        }
    }

    /**
     * 根据走势数据计算剩余的数据
     *
     * @param timeChartData 走势数据
     */
    private fun calculatePriceChange(timeChartData: TimeChartData) {
        // Fills each point's price change and its fraction of the previous close. It then replaces
        // minPrice and maxPrice with a range centred on the close, whose half-width is the larger
        // deviation, and stores that half-width as a ratio of the close. A previous close of 0
        // would make these divisions infinite or NaN.
        var timeShareData: TimeShareData?
        var maxRange: Float
        for (i in 0 until timeChartData.mTimeShareDataData.size) {
            timeShareData = timeChartData.mTimeShareDataData[i]
            timeShareData.priceChange = timeShareData.price - timeChartData.preClosePrice
            timeShareData.priceChangeRatio = timeShareData.priceChange / timeChartData.preClosePrice
        }

        // 以昨收为中心，取上下两侧的最大偏离
        maxRange = if (timeChartData.minPrice == 0f && timeChartData.maxPrice != 0f) {
            abs(timeChartData.maxPrice - timeChartData.preClosePrice)
        } else {
            if (abs(timeChartData.maxPrice - timeChartData.preClosePrice) > abs(timeChartData.minPrice - timeChartData.preClosePrice)) {
                abs(timeChartData.maxPrice - timeChartData.preClosePrice)
            } else {
                abs(timeChartData.minPrice - timeChartData.preClosePrice)
            }
        }
        // For example, a close of 10 with a maximum of 10.3 and a minimum of 9.8 has deviations of
        // 0.3 and 0.2, so the range becomes 9.7 to 10.3 and maxPriceRatio 0.03. When minPrice is 0
        // and maxPrice is not, only the upper deviation is used.
        timeChartData.maxPrice = timeChartData.preClosePrice + maxRange
        timeChartData.minPrice = timeChartData.preClosePrice - maxRange


        //------------保存最大涨跌幅-----------
        timeChartData.maxPriceRatio = maxRange / timeChartData.preClosePrice
        // When every price equals the close, the range has zero width and calculatePosition would
        // divide by zero. It is widened by 0.07 on each side instead; for example, a close of 10
        // gives 9.93 to 10.07 and a ratio of 0.007.
        if (timeChartData.minPrice == timeChartData.maxPrice) {
            timeChartData.minPrice = timeChartData.minPrice - 0.07f
            timeChartData.maxPrice = timeChartData.maxPrice + 0.07f
            timeChartData.maxPriceRatio = 0.07f / timeChartData.preClosePrice
        }
    }

    /**
     * 滑动监听
     *
     * @param slideListener
     */
    fun setOnSlideListener(slideListener: OnSlideListener?) {
        // Pass null to stop notifications; every call site checks for null before calling.
        this.slideListener = slideListener
    }

    /**
     * 监听加载完成
     *
     * @param loadCompleteListener
     */
    fun setOnLoadComplete(loadCompleteListener: OnLoadCompleteListener?) {
        // Pass null to stop the callback; setTimeShareDataData checks for null before calling.
        this.loadCompleteListener = loadCompleteListener
    }

    /**
     * position is the crosshair index, or -1 when it is hidden. item is the chosen main point, or
     * the last point when the crosshair is hidden or out of range. sTiem is the overlay point at
     * the same index, or null with no overlay.
     */
    fun interface OnSlideListener {
        /**
         * 滑动监听
         *
         * @param action
         * @param position
         * @param item
         * @param hideTouchLine 十字线是否隐藏了
         */
        fun onSlide(
            action: Int,
            position: Int,
            item: TimeShareData,
            hideTouchLine: Boolean,
            sTiem: TimeShareData?,
        )
    }

    /**
     * item is the last main point after a load, and sItem is the last overlay point, or null when
     * no overlay was given.
     */
    fun interface OnLoadCompleteListener {
        /**
         * 数据加载完成
         *
         * @param item
         * @param sItem
         */
        fun onLoadComplete(item: TimeShareData, sItem: TimeShareData?)
    }

    /**
     * Called for each single tap recognised by the gesture detector, regardless of crosshair
     * state.
     */
    interface OnClickListener {
        fun onClick()
    }

    /**
     * 走势数据
     */
    class TimeChartData {
        //最高价中走势线和均线价的较大者
        var maxPrice = 0f

        //最低价中走势线和均线价的较小者
        var minPrice = 0f

        //最高成交量
        var maxTradeAmount = 0f

        //昨收盘
        var preClosePrice = -1f

        //最大涨跌幅比例
        var maxPriceRatio = 0f

        //走势图第一条线集合
        var mTimeShareDataData: MutableList<TimeShareData> = ArrayList()
    }

    /**
     * DATA_COUNT sets both how many points are kept and the slot width used for positions, bar
     * widths and touch mapping, so the time-to-slot formula in calculatePosition must produce
     * indexes from 0 to 240.
     */
    companion object {
        // 分时图横轴的数据点数量
        private const val DATA_COUNT = 241
    }
}
