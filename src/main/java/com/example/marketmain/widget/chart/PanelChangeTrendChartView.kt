/*
 * Draws an intraday price chart with a filled area under the price line, one solid and one dashed
 * grid line, 09:30/15:00 time labels, and price and percentage labels. It also places a marker
 * with a name box for each IndexChangeEntity whose creation time matches a loaded minute.
 * setTimeShareData and setPreClosePrice fill the points and the symmetric price range. onDraw then
 * maps the points to pixels once per isCalculate cycle and paints the layers, with the name boxes
 * drawn into a weakly held bitmap. Touch and long-press handling moves lineIndex to a selected
 * minute, reports it through OnSlideListener, and clears it two seconds after the finger lifts.
 */
package com.example.marketmain.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.example.marketmain.entity.IndexChangeEntity
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.LogUtils
import com.market.marketlibrary.R
import com.market.marketlibrary.chart.base.BaseChartView
import com.market.marketlibrary.chart.bean.TimeShareData
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.pojo.TrendDataModel
import com.market.sdk.tcp.utils.NumberUtil

import java.lang.ref.WeakReference
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 股票分时走势图
 *
 */
class PanelChangeTrendChartView : BaseChartView {
	/**
	 * Change events drawn as markers; each entry is matched to a chart point by its creationTime
	 * and skipped when no point has that time.
	 */
	private var mData1BeanList: List<IndexChangeEntity>? = null

	/**
	 * 是否是指数
	 */
	var isIndex = false

	/**
	 * Running maximum of tradeAmount, tracked in setTimeShareData and cleared by reset.
	 */
	private var maxTradeAmount = 0f

	/**
	 * 昨日收盘价
	 */
	var preClosePrice = -1f
		private set

	/**
	 * 分时数据集合
	 */
	protected var mTimeShareData: MutableList<TimeShareData>? = null
	private var trendLineColor = 0
	private var itemLineColor = 0
	private var avgLineColor = 0
	private var panelRedColor = 0
	private var panelGreenColor = 0
	/**
	 * Vertical gap in pixels between a point and its name box in setCurrentCanvas; defaults to 0
	 * when the attribute is absent.
	 */
	private var mPanelLineHeight = 0
	private var itemLineDrawable: Drawable? = null
	private var mRectRedDrawable: Drawable? = null
	private var mRectGreenDrawable: Drawable? = null
	private var mRectSelectRedDrawable: Drawable? = null
	private var mRectSelectGreenDrawable: Drawable? = null
	private var trendLinePaint: Paint? = null
	private var avgLinePaint: Paint? = null
	private var tradeAmountPaint: Paint? = null
	private var mRectPaint: Paint? = null
	private var mTextPaint: TextPaint? = null
	/**
	 * Holds x0,y0,x1,y1 quadruples for every segment of the price line so onDraw can stroke all of
	 * them with one drawLines call; readydrawTrendLine rebuilds it on each draw.
	 */
	private var mLineBuffer = FloatArray(4)
	/**
	 * Number of floats written into mLineBuffer; onDraw strokes the line only when it is above
	 * zero.
	 */
	private var trendCount = 0
	/**
	 * 10px dash and 10px gap, applied to axisPaint for the middle grid line only.
	 */
	private val mPathEffect: PathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)

	/**
	 * 图表选中的位置
	 */
	private var mSelectRect: Rect? = null

	/**
	 * 成交金额平衡线
	 */
	private var tradeAmountBalanceSize = 0f
	private var tradeAmountBalancePaint: Paint? = null
	private var subViewAtViewPager: ViewGroup? = null
	private var onClickListener: OnClickListener? = null
	private var slideListener: OnSlideListener? = null
	private var loadCompleteListener: OnLoadCompleteListener? = null
	/**
	 * While true, moving the finger does not hand the gesture back to the ViewPager parent; a long
	 * press sets it, and ACTION_UP without movement sets it from hideTouchLine.
	 */
	private var keepSlide = false
	private var eventDownX = 0f
	private var eventDownY = 0f
	/**
	 * Only while this is true do DOWN and MOVE events move lineIndex to the finger; it is set by
	 * onLongPress and cleared on UP, CANCEL and by hideLineRunnable.
	 */
	private var isLongPress = false
	/**
	 * Posted two seconds after ACTION_UP to drop the selection and give touch interception back to
	 * the parent.
	 */
	private var hideLineRunnable: Runnable? = null
	private var isTouchChange = false
	private var mGreenColor = 0
	private var mRedColor = 0
	private var mBlackAColor = 0
	private var mGrayAColor = 0
	private var mDrawOvalRadius = 0
	private var mTextHeight: Float? = null
	private var mDrawOffset: Float? = null
	private var isShowCrossLine = false
	/**
	 * Tells listeners whether the selection line should be hidden; ACTION_UP flips it after
	 * reporting it.
	 */
	private var hideTouchLine = false
	/**
	 * Pixel height of the plot area, computed in calculatePosition; prices map onto it and marker
	 * boxes are laid out inside it.
	 */
	private var trendLineAreaHeight = 0f
	private var topXLabelOffset = 0f
	private var bottomXLabelOffset = 0f

	/**
	 * 交易时间
	 */
	var isOpenTime: Boolean? = null

	/**
	 * Shown centred and alone whenever isOpenTime is true; no chart is drawn in that case.
	 */
	private val mInitTip: String = "异动数据未开始更新，请稍等..."
	private var mTextRect: Rect = Rect()
	/**
	 * Box of the last marker drawn by setCurrentCanvas, so the next marker can move away from it
	 * when they overlap.
	 */
	private var mPreRect: Rect? = null
	/**
	 * Maps a point's time string to its index in mTimeShareData, so change events can find their
	 * point by time; rebuilt by calculatePosition.
	 */
	private var mTrendPositionMap: MutableMap<String, Int>? = null
	private var minPrice = 0f
	private var mLineOffset = 0

	/**
	 * Plot-area rectangle used as both source and destination when the marker bitmap is copied
	 * onto the view, so anything drawn outside it is cropped.
	 */
	private var mPanelRect: Rect = Rect()
	/**
	 * Fraction of preClosePrice covered by half the price range, shown as the percentage labels;
	 * for example 0.04 is shown as "4%".
	 */
	private var maxPriceRatio = 0f
	private var maxPrice = 0f
	private var minPriceRatio = 0f

	/**
	 * Long press starts selection mode: it shows the cross line, cancels a pending hide, stops the
	 * ViewPager parent from intercepting and jumps lineIndex to the pressed minute.
	 * setSubViewAtViewPager must be called first because the parent is dereferenced with !!.
	 */
	var gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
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
			if (mTimeShareData != null && mTimeShareData!!.size > 0) {
				// Touches left of the first point select index 0 and touches right of the last
				// point select the last index. Other positions are divided by the width of one of
				// 241 minute slots.
				val index = if (e.x <= mTimeShareData!![0].x) {
					0
				} else if (e.x >= mTimeShareData!![mTimeShareData!!.size - 1].x) {
					mTimeShareData!!.size - 1
				} else {
					// With 482px between the left and right insets, each slot is 2px, so a touch
					// 100px right of the inset gives index 50.
					val widthUsed = ((measuredWidth - paddingLeft - leftOffset - paddingRight
							- rightOffset) / 241)
					((e.x - paddingLeft - leftOffset) / widthUsed).toInt()
				}
				// The view is redrawn and the listener notified only when the index changes; an
				// out-of-range index reports the last point instead.
				if (index != lineIndex && !hideTouchLine) {
					lineIndex = index
					invalidate()
					if (slideListener != null) {
						val data = if (lineIndex >= 0 && lineIndex < mTimeShareData!!.size) {
							mTimeShareData!![lineIndex]
						} else {
							mTimeShareData!![mTimeShareData!!.size - 1]
						}
						slideListener!!.onSlide(e.action, lineIndex, data, false)
					}
				}
			}
		}

		// A tap is reported to onClickListener, not to the View click listener, because this class
		// declares its own setOnClickListener.
		override fun onSingleTapUp(e: MotionEvent): Boolean {
			if (onClickListener != null) {
				onClickListener!!.onClick()
			}
			return true
		}

		override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
			return super.onScroll(e1, e2, distanceX, distanceY)
		}

		// Returning true on down makes onTouchEvent claim the gesture when sliding is disabled, so
		// the detector still receives the later events needed for taps.
		override fun onDown(e: MotionEvent): Boolean {
			return true
		}
	})

	/**
	 * Every constructor calls initAttrs before initData because initData copies trendLineColor and
	 * panelRedColor, read from attributes, into the new paints.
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

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		mContext = context
		gestureDetector.setIsLongpressEnabled(true)
		initAttrs(attrs)
		initData()
	}

	/**
	 * Reads colours, drawables and offsets from the TimeShareChartView styleable, falling back to
	 * fixed dp sizes and colour resources; any drawable may be null and is then skipped or
	 * replaced by a solid colour when drawing.
	 */
	override fun initAttrs(attrs: AttributeSet?) {
		super.initAttrs(attrs)
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeShareChartView)
		tradeAmountBalanceSize = typedArray.getDimension(R.styleable.TimeShareChartView_tradeAmountBalanceSize, AdaptScreenUtils.dip2px(context, 12f).toFloat())
		topXLabelOffset = typedArray.getDimension(R.styleable.TimeShareChartView_trendTopXLabelOffset, AdaptScreenUtils.dip2px(context, 3f).toFloat())
		bottomXLabelOffset = typedArray.getDimension(R.styleable.TimeShareChartView_trendBottomXLabelOffset, AdaptScreenUtils.dip2px(context, 3f).toFloat())
		trendLineColor = typedArray.getColor(R.styleable.TimeShareChartView_trendLineColor, ContextCompat.getColor(mContext, R.color.red_color))
		itemLineColor = typedArray.getColor(R.styleable.TimeShareChartView_itemLineColor, ContextCompat.getColor(mContext, com.example.marketmain.R.color.blue_info_color))
		val orangeColor = ContextCompat.getColor(mContext, com.example.marketmain.R.color.orange_color)
		avgLineColor = typedArray.getColor(R.styleable.TimeShareChartView_avgLineColor, orangeColor)
		panelRedColor = typedArray.getColor(R.styleable.TimeShareChartView_panelRedColor, orangeColor)
		panelGreenColor = typedArray.getColor(R.styleable.TimeShareChartView_panelGreenColor, orangeColor)
		mPanelLineHeight = typedArray.getDimensionPixelOffset(R.styleable.TimeShareChartView_panelLineHeight, 0)
		itemLineDrawable = typedArray.getDrawable(R.styleable.TimeShareChartView_itemLineDrawable)
		mRectRedDrawable = typedArray.getDrawable(R.styleable.TimeShareChartView_rectRedDrawable)
		mRectGreenDrawable = typedArray.getDrawable(R.styleable.TimeShareChartView_rectGreenDrawable)
		mRectSelectRedDrawable = typedArray.getDrawable(R.styleable.TimeShareChartView_rectSelectRedDrawable)
		mRectSelectGreenDrawable = typedArray.getDrawable(R.styleable.TimeShareChartView_rectSelectGreenDrawable)
		typedArray.recycle()
	}

	/**
	 * Storing the list only triggers a redraw; the markers are matched to points during onDraw.
	 */
	fun setData1BeanList(data1BeanList: List<IndexChangeEntity>?) {
		this.mData1BeanList = data1BeanList
		invalidate()
	}

	fun setCustomFace(customFace: Typeface?) {
		if (tradeAmountBalancePaint != null) {
			tradeAmountBalancePaint!!.typeface = customFace
		}
		if (xLabelPaint != null) {
			xLabelPaint!!.typeface = customFace
		}
		if (yLabelPaint != null) {
			yLabelPaint!!.typeface = customFace
		}
	}

	/**
	 * Creates the paints and the shared rects, and fixes the plot insets in dp. It also builds the
	 * runnable that ends selection mode. avgLinePaint and mTextPaint get their final colours per
	 * marker in drawPanelChange.
	 */
	override fun initData() {
		super.initData()
		mTimeShareData = ArrayList()
		trendLinePaint = Paint()
		trendLinePaint?.apply {
			isAntiAlias = true
			strokeWidth = AdaptScreenUtils.dip2px(context, 1f).toFloat()
			style = Paint.Style.STROKE
			color = trendLineColor
		}

		tradeAmountPaint = Paint()
		tradeAmountPaint?.apply {
			isAntiAlias = true
			style = Paint.Style.FILL
		}

		tradeAmountBalancePaint = Paint()
		tradeAmountBalancePaint?.apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			textSize = tradeAmountBalanceSize
		}
		mPreRect = Rect()
		avgLinePaint = Paint()
		avgLinePaint?.apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			strokeWidth = AdaptScreenUtils.dip2px(context, 0.5f).toFloat()
			color = panelRedColor
		}
		mRectPaint = Paint()
		mRectPaint?.apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			color = panelRedColor
		}
		mSelectRect = Rect()
		mRedColor = ContextCompat.getColor(mContext, R.color.red_color)
		mGreenColor = ContextCompat.getColor(mContext, R.color.green_color)
		mBlackAColor = ContextCompat.getColor(mContext, R.color.black_gray_color)
		mGrayAColor = ContextCompat.getColor(mContext, R.color.gray_9_color)

		mTextPaint = TextPaint()
		mTextPaint?.apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			textSize = AdaptScreenUtils.dip2px(context, 12f).toFloat()
		}

		mDrawOvalRadius = AdaptScreenUtils.dip2px(context, 2.5f)
		// Top and bottom insets are zero, and left and right are half a dp; every layout
		// calculation in this class adds these to the padding.
		topOffset = AdaptScreenUtils.dip2px(context, 0f).toFloat()
		bottomOffset = AdaptScreenUtils.dip2px(context, 0f).toFloat()
		leftOffset = AdaptScreenUtils.dip2px(context, 0.5f).toFloat()
		mLineOffset = AdaptScreenUtils.dip2px(context, 0.03f)
		rightOffset = AdaptScreenUtils.dip2px(context, 0.5f).toFloat()
		mTextHeight = AdaptScreenUtils.dip2px(context, 18f).toFloat()
		mDrawOffset = AdaptScreenUtils.dip2px(context, 1f).toFloat()
		isChangeXOrder = true
		mTrendPositionMap = HashMap()

		// Does nothing unless the cross line is showing. Otherwise it leaves selection mode,
		// clears lineIndex and uses postInvalidate so it can redraw from the posted callback.
		hideLineRunnable = Runnable {
			if (!isShowCrossLine) {
				return@Runnable
			}
			isShowCrossLine = false
			hideTouchLine = true
			isLongPress = false
			lineIndex = -1
			subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
			postInvalidate()
		}
	}

	fun setOnClickListener(listener: OnClickListener?) {
		onClickListener = listener
	}

	/**
	 * Paint order matters: the fill and grid come first, then the price line, then the marker
	 * lines. The marker bitmap follows, and the labels go on top.
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// During the state flagged by isOpenTime, only the waiting tip is drawn, centred with
		// bounds measured at legendSize.
		if (isOpenTime != null && isOpenTime == true) {
			xLabelPaint?.textSize = legendSize
			xLabelPaint?.getTextBounds(mInitTip, 0, mInitTip.length, mTextRect)
			canvas.drawText(mInitTip, ((measuredWidth - mTextRect.width()) / 2).toFloat(), ((measuredHeight - mTextRect.height()) / 2).toFloat(), xLabelPaint!!)
			return
		}

		// Point positions are computed only when isCalculate is false; reset and setPreClosePrice
		// clear it so the next frame remaps every point.
		if (mTimeShareData == null || mTimeShareData!!.size <= 0 || preClosePrice == -1f) {
			calculateLabel()
		}
		if (!isCalculate) {
			isCalculate = true
			calculatePosition()
		}
		readydrawTrendLine(canvas)
		drawGridLine(canvas)
		// Without points or a known close price there is no range to map onto, so only the fill
		// and grid are drawn.
		if (mTimeShareData == null || mTimeShareData!!.size <= 0 || preClosePrice == -1f) {
			calculateLabel()
			return
		}
		if (trendCount > 0) {
			canvas.drawLines(mLineBuffer, trendLinePaint!!)
		}
		var mLineCanvas: Canvas? = null
		// The bitmap is held weakly, so it may be reclaimed; it is recreated only when there are
		// markers to draw. Its size reaches the right and bottom edges of the plot area, so
		// mPanelRect fits inside it.
		if (lineBitmapReference == null || lineBitmapReference!!.get() == null) {
			if (CollectionUtils.isNotEmpty(mData1BeanList)) {
				val top = topOffset + paddingTop
				val trendLineBottom = top + trendLineAreaHeight
				val left = leftOffset + paddingLeft
				val right = measuredWidth - rightOffset - paddingRight
				mPanelRect.set(left.toInt(), top.toInt(), right.toInt(), trendLineBottom.toInt())
				val bitmap = Bitmap.createBitmap(right.toInt(), trendLineBottom.toInt(), Bitmap.Config.ARGB_8888)
				lineBitmapReference = WeakReference(bitmap)
			}
		}

		// The cleared bitmap gets a fresh canvas each frame, so boxes from the previous frame do
		// not remain.
		if (lineBitmapReference != null && lineBitmapReference!!.get() != null) {
			lineBitmapReference!!.get()!!.eraseColor(Color.TRANSPARENT)
			mLineCanvas = Canvas(lineBitmapReference!!.get()!!)
		}
		// Marker lines and dots go straight onto the view canvas, while boxes and names go to the
		// bitmap, which is composited right after.
		drawPanelChange(canvas, mLineCanvas)
		if (lineBitmapReference != null && lineBitmapReference!!.get() != null) {
			canvas.drawBitmap(lineBitmapReference!!.get()!!, mPanelRect, mPanelRect, null)
		}
		drawLabels(canvas)
		// The price and percentage labels are drawn only when there are markers.
		if (mData1BeanList != null && !mData1BeanList!!.isEmpty()) {
			drawLabelsText(canvas)
		}

	}

	/**
	 * Formats with at most two decimals, rounding toward negative infinity: 3.456 becomes "3.45"
	 * and 2.0 becomes "2".
	 */
	fun getNoMoreThanTwoDigits(number: Float): String {
		val df = DecimalFormat("0.##")
		// 设置舍入方式为向下取整
		df.roundingMode = RoundingMode.FLOOR
		return df.format(number.toDouble())
	}

	/**
	 * Labels the range: the top-left corner shows maxPrice as an integer and the top-right shows
	 * the ratio in panelRedColor; the bottom row shows minPrice and the negated ratio in
	 * panelGreenColor.
	 */
	fun drawLabelsText(canvas: Canvas) {
		val maxLabel = maxPrice.toInt().toString()
		val minLabel = minPrice.toInt().toString()
		val maxLabelRatio = getNoMoreThanTwoDigits(maxPriceRatio * 100) + "%"
		// The range is symmetric around preClosePrice, so the lower percentage is the upper one
		// with a minus sign.
		val minLabelRatio = "-" + getNoMoreThanTwoDigits(maxPriceRatio * 100) + "%"

		mTextPaint!!.setColor(Color.BLACK)
		val left = leftOffset + paddingLeft
		val right = measuredWidth - rightOffset - paddingRight
		val top = topOffset + paddingTop
		val bottom = measuredHeight - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset
		val yLabelHorizontalOffset = AdaptScreenUtils.dip2px(context, 2f).toFloat()
		val textRightHorizontalOffset = AdaptScreenUtils.dip2px(context, 2f).toFloat()
		val textVerticalOffset = AdaptScreenUtils.dip2px(context, 2f).toFloat()

		// leading minus ascent is the distance from the top of a line to its baseline, so adding
		// it to a y value puts the text's top at that y.
		val textTop = xLabelPaint!!.fontMetrics.leading - xLabelPaint!!.fontMetrics.ascent
		// Measures the width of the minus-signed label and uses it to right-align both percentage
		// labels.
		val max = xLabelPaint!!.measureText(minLabelRatio)

		val textRightPosX = right - max - textRightHorizontalOffset
		mTextPaint!!.setColor(panelRedColor)
		canvas.drawText(maxLabel, left + yLabelHorizontalOffset, topXLabelOffset + textTop, mTextPaint!!)
		canvas.drawText(maxLabelRatio, textRightPosX, topXLabelOffset + textTop, mTextPaint!!)
		mTextPaint!!.setColor(panelGreenColor)
		canvas.drawText(minLabel, left + yLabelHorizontalOffset, bottom + topXLabelOffset - textTop, mTextPaint!!)
		canvas.drawText(minLabelRatio, textRightPosX - 10, bottom + topXLabelOffset - textTop, mTextPaint!!)
	}

	/**
	 * Draws one marker per change event whose time matches a loaded point: a vertical line and dot
	 * at the point, plus a named box in one of six rows. Nothing is drawn without both events and
	 * points.
	 */
	private fun drawPanelChange(canvas: Canvas, mLineCanvas: Canvas?) {
		if (!CollectionUtils.isNotEmpty(mData1BeanList) || !CollectionUtils.isNotEmpty(mTimeShareData)) {
			return
		}
		val top = topOffset + paddingTop
		val trendLineBottom = top + trendLineAreaHeight
		var i = 0
		// i advances for every entry, including skipped ones, so an entry's row depends on its
		// position in the list, not on how many markers were drawn.
		for (indexChangeEntity in mData1BeanList!!) {
			if (indexChangeEntity != null && !TextUtils.isEmpty(indexChangeEntity.creationTime)) {
				// The creationTime gets a colon after its second character so it matches the keys
				// of mTrendPositionMap; for example "1030" becomes "10:30".
				val keyTime = StringBuilder(indexChangeEntity.creationTime).insert(2, ":").toString()
				val indexPosition = mTrendPositionMap!![keyTime]
				// The index must also lie inside the current list, since the map may hold times
				// from an earlier data set.
				if (indexPosition != null && mTimeShareData?.size!! - 1 >= indexPosition) {
					val data = mTimeShareData!![indexPosition]

					if (data != null) {
						val rectDrawable: Drawable?
						if (indexChangeEntity.type == 1) {  // 上涨
							avgLinePaint!!.setColor(panelRedColor)
							rectDrawable = if (i == -1) {
								mRectSelectRedDrawable
							} else {
								mRectRedDrawable
							}
							mTextPaint!!.setColor(avgLineColor)
						} else {
							avgLinePaint!!.setColor(panelGreenColor)
							rectDrawable = if (i == -1) {
								mRectSelectGreenDrawable
							} else {
								mRectGreenDrawable
							}
							mTextPaint!!.setColor(avgLineColor)
						}
						mTextPaint!!.getTextBounds(indexChangeEntity.blockName,
							0,
							indexChangeEntity.blockName.length,
							mTextRect)

						// Boxes for events before 13:00 extend right from the point and later ones
						// extend left, so boxes near the right edge stay inside the chart. Each
						// box is the text width plus two dot radii wide.
						val hour = keyTime.substring(0, 2).toInt()
						val startDrawX: Int
						val endDrawX: Int
						if (hour < 13) {
							startDrawX = (data.x - rightOffset).toInt()
							endDrawX = mTextRect.width() + startDrawX + mDrawOvalRadius * 2
						} else {
							endDrawX = (data.x + rightOffset).toInt()
							startDrawX = endDrawX - mTextRect.width() - mDrawOvalRadius * 2
						}

						// 标签按序号在六个位置间轮换，避免相互遮挡
						val rectTop: Int
						val rectBottom: Int
						val lineEndY: Float
						// The six rows alternate between the bottom and the top of the plot area.
						// Slots 0, 2 and 4 are the first, second and third rows up from the
						// bottom; slots 5, 3 and 1 are the first, second and third rows down from
						// the top. Each row is mTextHeight tall with mDrawOffset between rows.
						when (i % 6) {
							0 -> {
								rectBottom = trendLineBottom.toInt()
								rectTop = (rectBottom - mTextHeight!!).toInt()
								lineEndY = trendLineBottom - bottomXLabelOffset
							}
							1 -> {
								val rowTop = mTextHeight!! * 2 + top + mDrawOffset!! * 2
								rectTop = rowTop.toInt()
								rectBottom = (rectTop + mTextHeight!!).toInt()
								lineEndY = rowTop + bottomXLabelOffset
							}
							2 -> {
								lineEndY = trendLineBottom - mTextHeight!! - mDrawOffset!!
								rectBottom = lineEndY.toInt()
								rectTop = (rectBottom - mTextHeight!!).toInt()
							}
							3 -> {
								lineEndY = mDrawOffset!! + (mTextHeight!! + top)
								rectTop = lineEndY.toInt()
								rectBottom = (rectTop + mTextHeight!!).toInt()
							}
							4 -> {
								lineEndY = trendLineBottom - mTextHeight!! * 2 - mDrawOffset!! * 2
								rectBottom = lineEndY.toInt()
								rectTop = (rectBottom - mTextHeight!!).toInt()
							}
							5 -> {
								lineEndY = top + bottomXLabelOffset
								rectTop = top.toInt()
								rectBottom = (rectTop + mTextHeight!!).toInt()
							}
							else -> {
								Log.d("errorInfo", "other type = ${i % 6}")
								lineEndY = 0f
								rectTop = 0
								rectBottom = 0
							}
						}
						// The marker line runs from the price point to lineEndY, which is near the
						// edge of the chosen row nearest the point.
						canvas.drawLine(data.x, data.priceY, data.x, lineEndY, avgLinePaint!!)
						canvas.drawCircle(data.x, data.priceY, mDrawOvalRadius.toFloat(), avgLinePaint!!)
						//  画Path之后再画字
						if (mLineCanvas != null) {
							if (rectDrawable != null) {
								rectDrawable.setBounds(startDrawX, rectTop, endDrawX, rectBottom)
								rectDrawable.draw(mLineCanvas)
							}
							// Centres the name horizontally in the box; top2 puts the baseline so
							// the text is vertically centred on the box's middle.
							val left2: Int = startDrawX + ((endDrawX - startDrawX) / 2) - mTextRect.width() / 2
							val top2 = (rectTop + ((rectBottom - rectTop) / 2)).toFloat() + getBaseline(mTextPaint!!)
							mLineCanvas.drawText(indexChangeEntity.blockName, left2.toFloat(), top2, mTextPaint!!)
						}
					}
				}
			}
			i++
		}
	}

	/**
	 * Returns the offset from a box's vertical centre to the baseline that centres text; with top
	 * -20 and bottom 5 it is 12.5 - 5 = 7.5.
	 */
	private fun getBaseline(p: Paint): Float {
		val fontMetrics = p.fontMetrics
		//返回指定矩形区域中央的y坐标，该坐标用于在调用该方法的类上画文字。
		return (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
	}

	/**
	 * Draws a single marker onto the given canvas. The box is placed beside the point and, when it
	 * overlaps the previous box stored in mPreRect, it is moved clear of it. The new box is then
	 * stored for the next call. Passing selectRect replaces the shared rect with the caller's own.
	 */
	private fun setCurrentCanvas(canvas: Canvas, position: Int, data1Bean: IndexChangeEntity?, selectRect: Rect?) {
		if (data1Bean == null || TextUtils.isEmpty(data1Bean.creationTime)) {
			return
		}
		val keyTime = StringBuilder(data1Bean.creationTime).insert(2, ":").toString()
		val indexPosition = mTrendPositionMap!![keyTime]
		if (indexPosition == null) {
			return
		}
		if (mTimeShareData?.size!! - 1 < indexPosition) {
			return
		}
		val data = mTimeShareData!![indexPosition]
		if (data == null) {
			return
		}
		val rectDrawable: Drawable?
		if (data1Bean.type == 1) {
			avgLinePaint!!.setColor(panelRedColor)
			rectDrawable = if (position == -1) {
				mRectSelectRedDrawable
			} else {
				mRectRedDrawable
			}
			mTextPaint!!.setColor(avgLineColor)
		} else {
			avgLinePaint!!.setColor(panelGreenColor)
			rectDrawable = if (position == -1) {
				mRectSelectGreenDrawable
			} else {
				mRectGreenDrawable
			}
			mTextPaint!!.setColor(avgLineColor)
		}
		val timeFront = keyTime.substring(0, 2)
		val hour = timeFront.toInt()
		val startDrawX = data.x
		val priceY = data.priceY
		if (selectRect != null) {
			mPreRect = selectRect
		}
		val preRect: Rect = mPreRect!!
		val isEmptyPreRect = preRect.isEmpty
		//  13点之前文字向右展开，之后向左展开
		val isLeftStart = hour < 13

		val text = data1Bean.blockName
		val textWidth = mTextPaint!!.measureText(text).toInt()
		val startLayout: Layout.Alignment = if (isLeftStart) {
			Layout.Alignment.ALIGN_NORMAL
		} else {
			Layout.Alignment.ALIGN_OPPOSITE
		}
		// StaticLayout sized to the measured text width gives the box height and draws the name,
		// aligned toward the side the box extends to.
		val staticLayout = StaticLayout(text, mTextPaint, textWidth, startLayout, 1.0f, 0.0f, true)
		val height: Int = staticLayout.height
		val startDrawMoneyX: Int
		val endDrawX: Int
		// Before 13:00 the box starts just left of the point and grows right; otherwise it ends
		// just right of the point and grows left.
		if (isLeftStart) {
			startDrawMoneyX = (startDrawX - mLineOffset).toInt()
			endDrawX = textWidth + startDrawMoneyX + mDrawOvalRadius * 2
		} else {
			endDrawX = (leftOffset + startDrawX).toInt()
			startDrawMoneyX = endDrawX - textWidth - mDrawOvalRadius * 2
		}
		var rectTop: Int
		var rectBottom: Int
		var anchorY: Float
		val lineEndY: Float
		//  画矩形，与上一个矩形重叠时错开
		if (data.price >= preClosePrice) {  // 上涨
			// At or above the close, the box hangs below the point by mPanelLineHeight, since y
			// grows downward.
			anchorY = mPanelLineHeight + priceY
			rectTop = anchorY.toInt()
			rectBottom = rectTop + height
			// Overlap means the previous box reaches below this top edge and its right edge lies
			// past this box's left. In that case the box moves below the previous one with a gap
			// of leftOffset, either when it fits or when it overflows the area by less than half a
			// box.
			if (!isEmptyPreRect && preRect.bottom > rectTop && preRect.right > startDrawMoneyX && preRect.bottom < trendLineAreaHeight) {
				if (preRect.bottom + leftOffset + height < trendLineAreaHeight) {
					anchorY = preRect.bottom + leftOffset
					rectTop = anchorY.toInt()
					rectBottom = rectTop + height
				} else if (preRect.bottom + leftOffset + height - trendLineAreaHeight < height / 2) {
					anchorY = preRect.bottom + leftOffset
					rectTop = anchorY.toInt()
					rectBottom = rectTop + height
				}
				// Boxes still past the bottom of the plot area are pinned to that bottom edge.
				if (rectBottom > trendLineAreaHeight) {
					rectBottom = trendLineAreaHeight.toInt()
					rectTop = rectBottom - height
					anchorY = rectTop.toFloat()
				}
			}
			// The connecting line ends at the vertical middle of the box.
			lineEndY = anchorY + (rectBottom - rectTop) / 2
		} else {  // 下跌
			// Below the close the box sits above the point, and the checks that follow mirror the
			// rising case upward, pinning the box to the top edge when rectTop would go negative.
			anchorY = priceY - mPanelLineHeight
			rectBottom = anchorY.toInt()
			rectTop = rectBottom - height
			if (!isEmptyPreRect && preRect.top < rectBottom && preRect.right > startDrawMoneyX && preRect.top != 0) {
				if (preRect.top - leftOffset - height > 0) {
					anchorY = preRect.top - leftOffset
					rectBottom = anchorY.toInt()
					rectTop = rectBottom - height
				} else if (preRect.top - leftOffset - height < -(height / 2)) {
					anchorY = preRect.top - leftOffset
					rectBottom = anchorY.toInt()
					rectTop = rectBottom - height
				}
				if (rectTop < 0) {
					anchorY = height.toFloat()
					rectTop = 0
					rectBottom = height
				}
			}
			lineEndY = anchorY - (rectBottom - rectTop) / 2
		}
		// Records this box so the next call can test for overlap with it.
		preRect.set(startDrawMoneyX, rectTop, endDrawX, rectBottom)
		//1 画线
		canvas.drawLine(startDrawX, priceY, startDrawX, lineEndY, avgLinePaint!!)
		canvas.drawCircle(data.x, data.priceY, mDrawOvalRadius.toFloat(), avgLinePaint!!)
		//  2 画 图片
		if (rectDrawable != null) {
			rectDrawable.setBounds(startDrawMoneyX, rectTop, endDrawX, rectBottom)
			rectDrawable.draw(canvas)
		}
		//3.绘制文字
		canvas.save()
		// The text is inset by one dot radius from the box's left edge and starts at its top.
		canvas.translate((startDrawMoneyX + mDrawOvalRadius).toFloat(), rectTop.toFloat())
		staticLayout.draw(canvas)
		canvas.restore()
	}

	/**
	 * 计算趋势线
	 *
	 * @param canvas
	 */
	private fun readydrawTrendLine(canvas: Canvas) {
		// Builds the filled area under the price line and refills mLineBuffer with one segment per
		// pair of neighbouring points. The area is clipped out of the full plot rectangle and
		// painted with itemLineDrawable when it is set, otherwise with the solid itemLineColor.
		if (mTimeShareData == null || mTimeShareData!!.size <= 0 || mTimeShareData!![0] == null) {
			return
		}
		val trendPath = Path()
		val left = leftOffset + paddingLeft
		val right = measuredWidth - rightOffset - paddingRight
		val top = topOffset + paddingTop
		val bottom = measuredHeight - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset
		var previousData: TimeShareData? = null
		var currentData: TimeShareData?
		val dataCount = mTimeShareData!!.size
		// Buffer size is four floats per segment: five points give 16 floats. A single point still
		// gets four floats for one zero-length segment from the point to itself.
		mLineBuffer = FloatArray(Math.max((dataCount - 1) * 2, 2) * 2)
		trendCount = 0
		// The outline starts on the bottom edge under the first point and rises to it, so closing
		// the path encloses the area under the line.
		trendPath.moveTo(mTimeShareData!![0].x, bottom)
		trendPath.lineTo(mTimeShareData!![0].x, mTimeShareData!![0].priceY)
		var i = if (dataCount > 1) 1 else 0
		while (i < dataCount) {
			trendPath.lineTo(mTimeShareData!![i].x, mTimeShareData!![i].priceY)
			previousData = mTimeShareData!![if (i == 0) 0 else i - 1]
			currentData = mTimeShareData!![i]
			if (previousData != null && currentData != null) {
				mLineBuffer[trendCount++] = previousData.x
				mLineBuffer[trendCount++] = previousData.priceY
				mLineBuffer[trendCount++] = currentData.x
				mLineBuffer[trendCount++] = currentData.priceY
			}
			i++
		}
		if (trendCount > 0 && previousData != null) {
			trendPath.lineTo(previousData.x, bottom)
			trendPath.close()
			// Saving and restoring around clipPath keeps the clip from affecting the layers drawn
			// afterwards.
			if (itemLineDrawable != null) {
				val position = canvas.save()
				canvas.clipPath(trendPath)
				itemLineDrawable!!.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
				itemLineDrawable!!.draw(canvas)
				canvas.restoreToCount(position)
			} else {
				val position = canvas.save()
				canvas.clipPath(trendPath)
				canvas.drawColor(itemLineColor)
				canvas.restoreToCount(position)
			}
		}
	}

	/**
	 * 绘制标签
	 *
	 * @param canvas
	 */
	private fun drawLabels(canvas: Canvas) {
		// Only the session start and end times are drawn, below the plot area; the end label is
		// right-aligned by measuring "15:00".
		xLabelPaint!!.textSize = labelSize
		val left = leftOffset + paddingLeft
		val right = measuredWidth - rightOffset - paddingRight
		val top = topOffset + paddingTop
		val bottom = measuredHeight - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset

		val yLabelHorizontalOffset: Float = AdaptScreenUtils.dip2px(context, 2f).toFloat()
		val textRightHorizontalOffset: Float = AdaptScreenUtils.dip2px(context, 2f).toFloat()
		val textVerticalOffset: Float = AdaptScreenUtils.dip2px(context, 2f).toFloat()

		val textTop = xLabelPaint!!.fontMetrics.leading - xLabelPaint!!.fontMetrics.ascent
		val textLeftPosX = left + yLabelHorizontalOffset
		val textStartHeight = bottom + textTop

		val textRightPosX = right - xLabelPaint!!.measureText("15:00") - textRightHorizontalOffset
		canvas.drawText("09:30", textLeftPosX, textStartHeight + topXLabelOffset, xLabelPaint!!)
		canvas.drawText("15:00", textRightPosX, textStartHeight + topXLabelOffset, xLabelPaint!!)
	}

	/**
	 * 绘制网格
	 *
	 * @param canvas
	 */
	private fun drawGridLine(canvas: Canvas) {
		// axisPaint is cleared of the dash effect first, because the previous frame left the dash
		// on it and the bottom line must be solid.
		axisPaint!!.pathEffect = null
		val left = leftOffset + paddingLeft
		val right = measuredWidth - rightOffset - paddingRight
		val top = topOffset + paddingTop
		val trendLineBottom = top + trendLineAreaHeight
		canvas.drawLine(left, trendLineBottom, right, trendLineBottom, axisPaint!!)
		// With horzLineCount 4 and a 200px area, each span is 50px and the dashed line sits 100px
		// above the bottom, at the middle.
		val gridSpanY = (trendLineBottom - top) / horzLineCount
		axisPaint!!.setPathEffect(mPathEffect)
		val yBase = trendLineBottom - 2 * gridSpanY
		canvas.drawLine(left, yBase, right, yBase, axisPaint!!)
	}

	/**
	 * Clears the points, price range and trade maximum and forces positions to be recomputed.
	 * preClosePrice and the change events are kept.
	 */
	fun reset() {
		bgBitmapReference!!.clear()
		minPrice = 0f
		maxPrice = 0f
		maxTradeAmount = 0f
		isCalculate = false
		hideTouchLine = false
		mTimeShareData!!.clear()
		animatorPercent = 0f
	}

	/**
	 * 重置昨日收盘价
	 */
	fun resetPreClosePrice() {
		// -1 marks the close as unknown; onDraw then skips the price line and markers, and
		// setTimeShareData skips computing the range.
		preClosePrice = -1f
	}

	fun setSubViewAtViewPager(subView: ViewGroup?) {
		subViewAtViewPager = subView
	}

	/**
	 * Maps every point to pixels and records its index by time. y is linear in price between
	 * minPrice at the bottom and maxPrice at the top. x is the point's trading-minute slot from
	 * the left inset.
	 */
	private fun calculatePosition() {
		mTrendPositionMap!!.clear()
		val indexWidth = gridLineWidth
		val left = (leftOffset + paddingLeft
				+ indexWidth * 2)
		val right = measuredWidth - rightOffset - paddingRight - gridLineWidth
		// Area height is the view height less padding, offsets, the label gaps, the label height
		// and one grid line width.
		trendLineAreaHeight = measuredHeight - paddingTop - paddingBottom - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset - xLabelHeight - gridLineWidth
		val chartWidth = right - left
		val xLen = chartWidth / 241 //  每个点的平均间距按照 X=241 个点均分好 1 分钟的间距
		for (i in mTimeShareData!!.indices) {
			val data = mTimeShareData!![i]
			val position = i
			mTrendPositionMap!![data.time] = position
			// minPrice must differ from maxPrice or the division fails. For example, min 9, max
			// 11, height 200 and price 10.5 give 200 - 1.5 / 2 * 200 = 50px below the area top.
			data.priceY = (paddingTop + topOffset
					+ (trendLineAreaHeight - (data.price - minPrice) / (maxPrice - minPrice) * trendLineAreaHeight))
			data.avgPriceY = (paddingTop + topOffset + (trendLineAreaHeight - (data.wavgPrice - minPrice) / (maxPrice - minPrice) * trendLineAreaHeight))
			val timeArray = data.time.split(":").toTypedArray()
			var minutes = NumberUtil.parseLong(timeArray[0]).toInt() * 60 + NumberUtil.parseLong(timeArray[1]).toInt()
			// 换算为自 9:30 起的交易分钟数，跳过 11:30 至 13:00 的午休
			minutes = if (minutes <= 690) {
				minutes - 570
			} else {
				minutes - 780 + 120
			}
			// "10:00" gives 600 - 570 = 30 and "13:01" gives 781 - 780 + 120 = 121; adding half a
			// slot centres the point in its minute.
			data.x = minutes.toFloat() * xLen + left + 0.5f * xLen
		}
	}

	/**
	 * When sliding is disabled only the gesture detector sees events. Otherwise every event goes
	 * to the detector first so long presses are found, then the action is handled here. Exceptions
	 * are logged and the event is still consumed.
	 */
	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (!mCanSlide) {
			return gestureDetector.onTouchEvent(event)
		}
		try {
			val action = event.action
			gestureDetector.onTouchEvent(event)
			var index = 0
			when (action) {
				// eventDownX and eventDownY are the reference for the movement tests on later MOVE
				// and UP events.
				MotionEvent.ACTION_DOWN -> {
					eventDownX = event.x
					eventDownY = event.y
					isLongPress = false
					hideTouchLine = true
					if (hasScrollView) {
						scrollViewChildView!!.requestDisallowInterceptTouchEvent(true)
					}
					val touchX = event.x
					val touchY = event.y
					val offsetX = abs(eventDownX - touchX)
					val offsetY = abs(eventDownY - touchY)
					val slop = sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()).toFloat()
					if (slop > AdaptScreenUtils.dip2px(context, 1f)) {
						hideTouchLine = false
					}
					if (!consumerEvent && hasScrollView) {
						if (slop > consumerLength) {
							consumerEvent = true
						}
						// A mostly vertical drag hands the gesture to the enclosing scroll view
						// and ends selection: more than 30px vertically with dy/dx above 1.5, such
						// as dx 20 and dy 40, which gives a ratio of 2.
						if (offsetX != 0f && offsetY > 30 && offsetY / offsetX > 1.5) {
							lineIndex = -1
							consumerEvent = false
							scrollViewChildView!!.requestDisallowInterceptTouchEvent(false)
							invalidate()
							if (slideListener != null) {
								slideListener!!.onSlide(1, lineIndex, mTimeShareData!![mTimeShareData!!.size - 1], true)
							}
							return false
						}
					}
					if (mTimeShareData != null && mTimeShareData!!.size > 0 && touchX < mTimeShareData!![0].x) {
						index = 0
					} else if (mTimeShareData != null && mTimeShareData!!.size > 0 && touchX > mTimeShareData!![mTimeShareData!!.size - 1].x) {
						index = mTimeShareData!!.size - 1
					} else if (mTimeShareData != null && mTimeShareData!!.size > 0) {
						val widthUsed = ((measuredWidth - paddingLeft - leftOffset - paddingRight
								- rightOffset) / 241)
						index = ((touchX - paddingLeft - leftOffset) / widthUsed).toInt() //  GetMeasureView 得到的是 宽度 但是从 左侧开始
					}
					// The finger moves the selection only in selection mode, and only when it
					// lands on a new index.
					if (mTimeShareData != null && mTimeShareData!!.size > 0 && isLongPress && index != lineIndex) {
						lineIndex = index
						invalidate()
						if (slideListener != null) {
							val data = if (lineIndex >= 0 && lineIndex < mTimeShareData!!.size) {
								mTimeShareData!![lineIndex]
							} else {
								mTimeShareData!![mTimeShareData!!.size - 1]
							}
							slideListener!!.onSlide(action, lineIndex, data, false)
						}
					}
					// Outside keepSlide mode any movement lets the ViewPager parent intercept
					// again, clears the selection and returns false.
					if (!keepSlide && (event.x != eventDownX || event.y != eventDownY)) {
						subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
						lineIndex = -1
						invalidate()
						if (slideListener != null) {
							slideListener!!.onSlide(1, lineIndex, mTimeShareData!![mTimeShareData!!.size - 1], true)
						}
						return false
					}
					return true
				}

				// Uses the same vertical-drag test and index lookup as DOWN, but always returns
				// true after handling.
				MotionEvent.ACTION_MOVE -> {
					val moveX = event.x
					val moveY = event.y
					val offsetX = abs(eventDownX - moveX)
					val offsetY = abs(eventDownY - moveY)
					val slop = sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()).toFloat()
					if (slop > AdaptScreenUtils.dip2px(context, 1f)) {
						hideTouchLine = false
					}
					if (!consumerEvent && hasScrollView) {
						if (slop > consumerLength) {
							consumerEvent = true
						}
						if (offsetX != 0f && offsetY > 30 && offsetY / offsetX > 1.5) {
							lineIndex = -1
							consumerEvent = false
							scrollViewChildView!!.requestDisallowInterceptTouchEvent(false)
							invalidate()
							if (slideListener != null) {
								slideListener!!.onSlide(1, lineIndex, mTimeShareData!![mTimeShareData!!.size - 1], true)
							}
							return false
						}
					}
					// With no points, index stays 0, but the check below it then leaves the
					// selection untouched.
					index = 0
					if (mTimeShareData != null && mTimeShareData!!.size > 0) {
						val firstX = mTimeShareData!![0].x
						if (moveX < firstX) {
							index = 0
						} else if (moveX > mTimeShareData!![mTimeShareData!!.size - 1].x) {
							index = mTimeShareData!!.size - 1
						} else {
							val widthUsed = ((measuredWidth - paddingLeft - leftOffset - paddingRight - rightOffset) / 241)
							index = ((moveX - paddingLeft - leftOffset) / widthUsed).toInt() //  GetMeasureView 得到的是 宽度 但是从 左侧开始
						}
					}
					if (mTimeShareData != null && mTimeShareData!!.size > 0 && isLongPress && index != lineIndex) {
						lineIndex = index
						invalidate()
						if (slideListener != null) {
							val data = if (lineIndex >= 0 && lineIndex < mTimeShareData!!.size) {
								mTimeShareData!![lineIndex]
							} else {
								mTimeShareData!![mTimeShareData!!.size - 1]
							}
							slideListener!!.onSlide(action, lineIndex, data, false)
						}
					}
					if (!keepSlide && (event.x != eventDownX || event.y != eventDownY)) {
						subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
						lineIndex = -1
						invalidate()
						if (slideListener != null) {
							slideListener!!.onSlide(1, lineIndex, mTimeShareData!![mTimeShareData!!.size - 1], true)
						}
					}
					return true
				}

				// Ending a touch stops selection mode, frees both parents to intercept and reports
				// the final state with the last point, then schedules the two-second hide.
				MotionEvent.ACTION_UP -> {
					isLongPress = false
					// A tap without movement keeps selection mode in the next gesture only when
					// the line is not being hidden.
					if (event.x == eventDownX && event.y == eventDownY) {
						keepSlide = !hideTouchLine
					}
					if (hideTouchLine) {
						lineIndex = -1
					}
					subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
					consumerEvent = false
					if (hasScrollView) {
						scrollViewChildView!!.requestDisallowInterceptTouchEvent(false)
					}
					invalidate()
					if (slideListener != null) {
						slideListener!!.onSlide(1, lineIndex, mTimeShareData!!.lastOrNull(), hideTouchLine)
					}
					// Flipping the flag after reporting it means the following DOWN starts from
					// the opposite state.
					hideTouchLine = !hideTouchLine
					removeCallbacks(hideLineRunnable)
					postDelayed(hideLineRunnable, 2000)
				}

				// A cancelled gesture only stops selection mode and frees the ViewPager parent;
				// the current lineIndex stays.
				MotionEvent.ACTION_CANCEL -> {
					isLongPress = false
					subViewAtViewPager!!.requestDisallowInterceptTouchEvent(false)
				}
			}
		} catch (e: Exception) {
			LogUtils.debugInfo(javaClass.name, e.message)
		}
		return true
	}

	override fun recycle() {
		super.recycle()
	}

	/**
	 * Requires at least one point, because an empty list makes the index -1.
	 */
	fun getCurrentPrice(): String {
		return "" + mTimeShareData!![mTimeShareData!!.size - 1].price
	}

	/**
	 * Acts only on a new value. With points loaded it recomputes the symmetric range and clears
	 * isCalculate so the next draw remaps positions.
	 */
	fun setPreClosePrice(preClosePrice: Double) {
		if (this.preClosePrice.toDouble() != preClosePrice) {
			this.preClosePrice = preClosePrice.toFloat()
			if (mTimeShareData != null && mTimeShareData!!.size > 0) {
				isCalculate = false
				calculatePriceChange1()
			}
		}
	}

	/**
	 * Replaces all points, keeping at most the first 241, one per trading minute. It tracks the
	 * price range over both price and wavgPrice. When the close is known, that range is rebuilt
	 * around the close. The load listener receives the last point.
	 */
	fun setTimeShareData(timeShareData: MutableList<out TrendDataModel>?) {
		reset()
		if (timeShareData != null && !timeShareData.isEmpty()) {
			val length = if (timeShareData.size > 241) 241 else timeShareData.size
			for (i in 0 until length) {
				val tdm = timeShareData[i]
				val data = TimeShareData()
				data.price = tdm.price
				data.time = tdm.time
				data.wavgPrice = tdm.avgPrice
				// For an index the trade amount is scaled by 100 before it is stored.
				if (isIndex) {
					var tradeAmount = tdm.tradeAmount * 100
					data.tradeAmount = tradeAmount
				} else {
					data.tradeAmount = tdm.tradeAmount
				}
				// The first point seeds the maxima and minima so comparisons start from real
				// values instead of zero.
				if (i == 0) {
					maxPrice = data.price
					minPrice = data.price
					maxTradeAmount = data.tradeAmount.toFloat()
				}
				maxPrice = if (maxPrice > data.price) maxPrice else data.price
				minPrice = if (minPrice < data.price) minPrice else data.price
				maxPrice = if (maxPrice > data.wavgPrice) maxPrice else data.wavgPrice
				minPrice = if (minPrice < data.wavgPrice) minPrice else data.wavgPrice
				maxTradeAmount = if (maxTradeAmount > data.tradeAmount) maxTradeAmount else data.tradeAmount.toFloat()
				mTimeShareData!!.add(data)
			}
			if (preClosePrice != -1f) {
				calculatePriceChange1()
			}
		}
		// Listeners are notified only when at least one point was kept.
		if (loadCompleteListener != null && mTimeShareData!!.size > 0) {
			loadCompleteListener!!.onLoadComplete(mTimeShareData!![mTimeShareData!!.size - 1])
		}
	}

	/**
	 * 计算价格的对应值
	 */
	private fun calculatePriceChange() {
		// Stores each point's change and change ratio against the close. It then widens the
		// tracked min and max, which include wavgPrice, to a range symmetric around the close.
		for (i in mTimeShareData!!.indices) {
			val data = mTimeShareData!![i]
			data.priceChange = data.price - preClosePrice
			data.priceChangeRatio = data.priceChange / preClosePrice
		}
		// diff is the larger distance from the close to either extreme; with close 10, max 10.3
		// and min 9.6 it is 0.4.
		val diff = if (Math.abs(maxPrice - preClosePrice) > Math.abs(minPrice - preClosePrice)) {
			Math.abs(maxPrice - preClosePrice)
		} else {
			Math.abs(minPrice - preClosePrice)
		}


		maxPrice = preClosePrice + diff
		minPrice = preClosePrice - diff
		maxPriceRatio = diff / preClosePrice

		// A flat day would give equal bounds and a zero divisor in calculatePosition, so the range
		// is widened by 0.02 each way.
		if (minPrice == maxPrice) {
			minPrice = minPrice - 0.02f
			maxPrice = maxPrice + 0.02f
			maxPriceRatio = 0.02f / preClosePrice
		}
		calculateLabel()
		getScrollViewChildView_2()
		invalidate()
	}

	/**
	 * 计算价格的对应值
	 */
	private fun calculatePriceChange1() {
		// Rebuilds the range from the point prices alone, ignoring wavgPrice, as close ± the
		// largest distance. With close 10 and prices from 9.6 to 10.3 the range is 9.6 to 10.4 and
		// maxPriceRatio is 0.04.
		var maxPriceCandle = 0f
		var minPriceCandle = 0f
		if (!mTimeShareData!!.isEmpty()) {
			maxPriceCandle = mTimeShareData!![0].price
			minPriceCandle = mTimeShareData!![0].price
			for (timeShareData in mTimeShareData!!) {
				if (timeShareData.price > maxPriceCandle) {
					maxPriceCandle = timeShareData.price
				}
				if (timeShareData.price < minPriceCandle) {
					minPriceCandle = timeShareData.price
				}
			}
		}
		val diff = if (Math.abs(maxPriceCandle - preClosePrice) > Math.abs(minPriceCandle - preClosePrice)) {
			Math.abs(maxPriceCandle - preClosePrice)
		} else {
			Math.abs(minPriceCandle - preClosePrice)
		}


		maxPrice = preClosePrice + diff
		minPrice = preClosePrice - diff
		// Equal bounds are widened by 0.02 so the vertical mapping never divides by zero; the
		// ratios are computed afterwards so they match the widened range.
		if (minPrice == maxPrice) {
			minPrice = minPrice - 0.02f
			maxPrice = maxPrice + 0.02f
		}
		maxPriceRatio = (maxPrice - preClosePrice) / preClosePrice
		minPriceRatio = (minPrice - preClosePrice) / preClosePrice
		calculateLabel()
		getScrollViewChildView_2()
		invalidate()
	}

	fun setOnSlideListener(slideListener: OnSlideListener?) {
		this.slideListener = slideListener
	}

	fun setOnLoadComplete(loadCompleteListener: OnLoadCompleteListener?) {
		this.loadCompleteListener = loadCompleteListener
	}

	/**
	 * onSlide receives the action, the selected index (-1 when cleared), a point and whether the
	 * line is hidden; within this class only onSlide is called.
	 */
	interface OnSlideListener {
		fun onSlide(action: Int, position: Int, item: TimeShareData?, hideTouchLine: Boolean)
		fun onItemSelect(position: Int)
	}

	interface OnLoadCompleteListener {
		fun onLoadComplete(item: TimeShareData?)
	}

	interface OnClickListener {
		fun onClick()
	}

	companion object {
		/**
		 * Same count as the literal 241 used for the point limit and for the minute-slot width.
		 */
		private const val DATA_COUNT = 241
	}
}
