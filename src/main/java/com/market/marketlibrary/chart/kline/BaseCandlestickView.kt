/*
 * Draws and scrolls a candlestick chart, keeping every loaded bar in mTotalDataList and showing a
 * window of it in mViewDataList that starts at mStartDataNum and holds at most mMaxViewDataNum
 * bars. The loading methods (initKDataList, resetDataList, addPreDataList) fill or prepend to the
 * total list, recompute the main and sub-chart indicators through the util classes selected by
 * mMainImgType and mDeputyImgType, and then rebuild the visible window with resetViewData. That
 * rebuild also rescales the overlay series onto the visible bars and picks mLastKData, the bar
 * whose values are shown. A long press runs mLongPressRunnable, which turns on detail and
 * crosshair mode and selects the bar under the finger through getClickKData; mHideLineRunnable
 * turns the crosshair off again. initKDataList only loads into an empty chart, so clearData must
 * run before a full reload.
 */
package com.market.marketlibrary.chart.kline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View

import com.market.marketlibrary.chart.bean.QuotaBean
import com.selrobex.sdk.message.utils.Utils
import com.market.marketlibrary.chart.util.BBGSUtil
import com.market.marketlibrary.chart.util.BDWUtil
import com.market.marketlibrary.chart.util.BHLCT_Util
import com.market.marketlibrary.chart.util.BLJZUtil
import com.market.marketlibrary.chart.util.CPBUtil
import com.market.marketlibrary.chart.util.CPXUtil
import com.market.marketlibrary.chart.util.DDWUtil
import com.market.marketlibrary.chart.util.DeputyId06Util
import com.market.marketlibrary.chart.util.DeputyId09Util
import com.market.marketlibrary.chart.util.DeputyId15Util
import com.market.marketlibrary.chart.util.DeputyId17Util
import com.market.marketlibrary.chart.util.FLZT_Util
import com.market.marketlibrary.chart.util.FXBUtil
import com.market.marketlibrary.chart.util.GXQUtil
import com.market.marketlibrary.chart.util.HDLJUtil
import com.market.marketlibrary.chart.util.HJKUtil
import com.market.marketlibrary.chart.util.HLXUtil
import com.market.marketlibrary.chart.util.HYDUtil
import com.market.marketlibrary.chart.util.JCZLX_Util
import com.market.marketlibrary.chart.util.JDBDX_Util
import com.market.marketlibrary.chart.util.JGCPSUtil
import com.market.marketlibrary.chart.util.JTLYUtil
import com.market.marketlibrary.chart.util.LHJQRUtil
import com.market.marketlibrary.chart.util.LXTXUtil
import com.market.marketlibrary.chart.util.QuotaUtil
import com.market.marketlibrary.chart.util.SLJSUtil
import com.market.marketlibrary.chart.util.SZCDUtil
import com.market.marketlibrary.chart.util.TLJUtil
import com.market.marketlibrary.chart.util.XDQDXUtil
import com.market.marketlibrary.chart.util.YCWOUtil
import com.market.marketlibrary.chart.util.ZJKPUtil
import com.market.marketlibrary.chart.util.ZLLSUtil
import com.market.marketlibrary.chart.util.ZLZJUtil
import com.market.marketlibrary.chart.util.ZQDLUtil
import com.rentetia.lib.util.SizeUtils

import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * Concrete subclasses must supply onTouch and handleMessage as well as initAttrs and initData.
 * initAttrs and initData are called from this class's init block, after this class's own property
 * initializers but before any subclass property initializer runs.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class BaseCandlestickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), View.OnTouchListener, Handler.Callback {
    /**
     * 初始化属性
     */
    protected abstract fun initAttrs(context: Context, attrs: AttributeSet?)

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    //屏幕左端边缘
    protected var leftStart = 0f
    protected var rightEnd = 0f
    protected var topStart = 0f
    protected var bottomEnd = 0f

    //画笔
    protected var textPaint: TextPaint? = null
    protected var fillPaint: Paint? = null
    protected var strokePaint: Paint? = null
    protected var dashLinePaint: Paint? = null
    protected var instantFillPaint: Paint? = null
    protected var rect: Rect? = null
    protected var bitmapPaint: Paint? = null
    protected var curvePath: Path? = null
    protected var superpositionFallCol = 0
    protected var tickMarkCol = 0
    protected var crossHairCol = 0

    //尺寸
    protected var abscissaTextSize = 0
    protected var ordinateTextSize = 0
    protected var topMaTextSize = 0
    protected var volumeTextSize = 0
    protected var crossHairRightLabelTextSize = 0
    protected var crossHairBottomLabelTextSize = 0
    protected var priceMaxLabelTextSize = 0
    protected var priceMinLabelTextSize = 0

    //颜色
    protected var rectCol = 0
    protected var timeCol = 0
    protected var detailBgCol = 0
    protected var detailTextCol = 0
    protected var detailFrameCol = 0
    protected var priceIncreaseCol = 0
    protected var priceFallCol = 0
    protected var volumeMa5Col = 0

    //已加载的总数据（用于滑出界面）
    protected val mTotalDataList: MutableList<KData> = ArrayList()

    //指数数据
    protected val mIndexStockDataList: MutableList<KData> = ArrayList()

    /**
     * Holds the newest ten bars at most and is rebuilt by initTotalData. mainIsBuy and deputyIsBuy
     * return false for these bars when their isBuy flag is 0.
     */
    protected val mLockDataList: MutableList<KData> = ArrayList()

    //界面显示的数据（用于展示）
    protected val mViewDataList: MutableList<KData> = ArrayList()

    /**
     * Filled only by addSingleData with up to thirty recent bars plus the new one.
     */
    protected val mEndDataList: MutableList<KData> = ArrayList()
    /**
     * Read only by QuotaUtil.initMa, which runs when the main type is -1200.
     */
    protected var mLineListData: List<QuotaBean>? = null

    //初始加载条数（传进来的size）
    protected var initTotalListSize = 0

    //界面显示数据在总数据中的起始位置
    protected var mStartDataNum = 0

    //X轴坐标
    protected var abscissaTextCol = 0

    //Y轴坐标
    protected var ordinateTextCol = 0
    protected var detailTextVerticalSpace = 0f

    //线(K,D,J,DIF,DEA)
    protected var kLineCol = 0
    protected var jLineCol = 0
    protected var dLineCol = 0
    protected var difLineCol = 0
    protected var deaLineCol = 0

    protected var maxPrice = 0.0
    protected var minPrice = 0.0
    protected var maxVolume = 0.0
    protected var mMaxValue = 0.0
    protected var mMinValue = 0.0

    protected var mMaxPriceY = 0.0
    protected var mMinPriceY = 0.0
    protected var verticalSpace = 0f
    /**
     * Set to -1 in init. It is changed only while the crosshair is shown. In detail mode it
     * indexes mViewDataList; otherwise it indexes mTotalDataList.
     */
    var selectViewKDataPosition = 0

    protected var mMaxMacdCanvas = 0.0
    protected var mMinMacdCanvas = 0.0

    protected var mMaxMacdValue = 0.0
    protected var mMinMacdValue = 0.0
    /**
     * Matched to visible bars by orginTime in resetViewData, where its ratios give each bar's
     * sOpenPrice, sClosePrice, sMaxPrice and sMinPrice.
     */
    protected val mSuperpositionKChartEntity: MutableList<KData> = ArrayList()

    //标签布局 刻度格子 十字线 最大最小值标志
    protected var crossHairRightLabelCol = 0
    protected var crossHairRightLabelTextCol = 0
    protected var crossHairBottomLabelCol = 0
    protected var crossHairBottomLabelTextCol = 0
    protected var priceMaxLabelCol = 0
    protected var priceMaxLabelTextCol = 0
    protected var priceMinLabelCol = 0
    protected var priceMinLabelTextCol = 0
    protected var detailTextSize = 0
    protected var gestureDetector: GestureDetector? = null
    protected var priceMa5Col = 0
    protected var priceMa10Col = 0
    protected var priceMa30Col = 0
    protected var priceMa60Col = 0
    protected var priceMa120Col = 0
    protected var priceMaOhterCol = 0
    protected var priceMaOher2Col = 0

    protected var volumeTextCol = 0
    protected var moveLimitDistance = 0

    protected var deputyTopY = 0f
    protected var deputyCenterY = 0f
    protected var priceImgBot = 0f
    protected var volumeImgBot = 0f
    protected var botPrice = 0.0
    protected var topPrice = 0.0
    protected var avgBottomHeight = 0.0
    protected var avgHeightMacd = 0.0
    protected var avgHeightPerPrice = 0.0
    protected var avgHeightPerVolume = 0.0
    protected var avgPriceRectWidth = 0.0

    //单击按下坐标
    protected var singleClickDownX = 0f
    protected var singleClickDownY = 0f

    //多指按下坐标
    protected var mulFirstDownX = 0f
    protected var mulFirstDownY = 0f
    protected var mulSecondDownX = 0f

    //是否是长按 是否显示详情
    protected var mIsLongPress = true
    protected var mIsShowDetail = false

    protected var lastDiffMoveX = 0f
    protected var lastDiffMoveY = 0f

    protected val mIsNULLInner = true

    //用户选中的的k线数据
    protected var mSelectKData: KData? = null
    var mainMaxPrice = 0.0
    var mainMinPrice = 0.0

    /*** X轴上最大和最小值对应的值  */
    protected var maxPriceX = 0.0
    protected var minPriceX = 0.0

    //上个数据
    protected var mLastKData: KData? = null

    //初始显示柱数
    protected var VIEW_DATA_NUM_INIT = 90

    //最小可显示柱数
    protected var VIEW_DATA_NUM_MIN = 20

    //最大可显示柱数
    protected val VIEW_DATA_NUM_MAX = 240
    /**
     * The length of the visible window, used by resetViewData and by every start-position
     * calculation.
     */
    protected var mMaxViewDataNum = 90

    /*** 是否是指数  */
    protected var mIsIndex = false

    //是否需要请求更早的数据
    protected var mIsNeedRequestPreData = true

    protected var mTopTextBuilder: SpannableStringBuilder? = null
    protected var mCenterTextBuilder: SpannableStringBuilder? = null
    protected var mTypeFaceStr: String? = null
    protected var mOnIndexClickListener: OnIndexClickListener? = null
    protected var mOnLoadCompleteListener: OnLoadCompleteListener? = null
    protected var mOnTouchItemClickListener: OnTouchItemClickListener? = null
    /**
     * Passed to YCWOUtil for main type 1. Changing it does not recompute anything until the next
     * indicator pass.
     */
    protected var mPeriod: Short? = null
    /**
     * Passed to the indicator utils that take a circulation argument. The value is read at
     * recompute time only.
     */
    protected var mCirculation: BigDecimal? = null
    protected var mIsShowCrossLine = false

    /**
     * 是否使能触摸
     */
    protected var mIsEnableTouchTrade = true

    /**
     * 是否使能主界面触摸
     */
    protected var mIsEnableMainTouchTrade = false

    /**
     * When this is 0, deputyIsBuy reports false for bars in mLockDataList.
     */
    protected var mDeputyImgTypeIsBuy = 1

    /**
     * 副图样式
     */
    protected var mDeputyImgType = -1000

    protected var mMainImgTypeIsBuy = 1

    /**
     * 主图样式
     */
    protected var mMainImgType = -1200

    /**
     * 十字线移动模式
     */
    protected var mCrossHairMoveMode = 0

    /**
     * 系统震动服务
     */
    protected var mVibrator: Vibrator

    protected val topDateRect = Rect()
    protected val topStartDateRect = Rect()

    //隐藏十字线
    protected var mHideLineRunnable: Runnable

    //长按 是否有数据
    protected var mIsHaveData = false

    protected var mIsHorizontalMove = false
    protected val horizontalYList: MutableList<Float> = ArrayList()
    protected val verticalXList: MutableList<Float> = ArrayList()
    protected var longPressDownX = 0f
    protected var longPressDownY = 0f
    protected var flingVelocityX = 0f
    protected var longPressMoveY = 0f
    protected var mMoveCount = 1
    /**
     * The loading methods set this to true and nothing here resets it.
     */
    protected var isLoadOperate = false
    /**
     * Passed to Vibrator.vibrate(long), so it is a duration in milliseconds.
     */
    protected val vibrateIntensity = 20

    protected var mDelayRunnable: Runnable? = null
    protected var mIsDoubleFinger = false

    protected var mOffsetTop = SizeUtils.dp2px(20f)
    protected var blueRectF = RectF()
    protected var mainRectF = Rect()
    protected var mainLockRectF = Rect()
    protected var bottomRect = Rect()
    protected var deputyLockRectF = Rect()
    val indexName = ""
    protected var deputyName = ""
    protected var indexMaxValue = ""
    protected var indexHalfValue = ""
    protected var dispatchDownX = 0f
    protected var dispatchDownY = 0f
    protected val detailRectWidth = 0
    protected val detailRectHeight = 0

    /**
     * Pixel sizes converted once from dp when the view is built. They are not updated if the
     * display density changes later.
     */
    protected var mDrawCandleDp = SizeUtils.dp2px(1f)
    protected var mDraw0_5Dp = SizeUtils.dp2px(0.5f)
    protected var mDraw2Dp = SizeUtils.dp2px(2f)
    protected var mDraw3Dp = SizeUtils.dp2px(3f)
    protected var mDraw4Dp = SizeUtils.dp2px(4f)
    protected var mDraw7Dp = SizeUtils.dp2px(7f)
    protected var mDraw8Dp = SizeUtils.dp2px(8f)
    protected var mDraw10Dp = SizeUtils.dp2px(10f)
    protected var mDraw15Dp = SizeUtils.dp2px(15f)
    protected var mDraw16Dp = SizeUtils.dp2px(16f)
    protected var mDraw36Dp = SizeUtils.dp2px(36f)
    protected var mDraw37Dp = SizeUtils.dp2px(37f)
    protected var mDraw38Dp = SizeUtils.dp2px(38f)
    protected var mDraw5Dp = SizeUtils.dp2px(5f)
    protected var mDraw90Dp = SizeUtils.dp2px(90f)

    /**
     * Only stores the period. YCWOUtil sees it on the next main-indicator recompute.
     */
    fun setFsStockLine(period: Short?) {
        mPeriod = period
    }

    fun setOnLoadCompleteListener(onLoadCompleteListener: OnLoadCompleteListener?) {
        mOnLoadCompleteListener = onLoadCompleteListener
    }

    /**
     * Returns the backing list itself, so later loads show through and callers see changes as they
     * happen.
     */
    fun getTotalDataList(): List<KData> {
        return mTotalDataList
    }

    /**
     * Returns the live visible window, which is replaced as a whole each time resetViewData runs.
     */
    fun getViewDataList(): List<KData> {
        return mViewDataList
    }

    fun setOnTouchItemClickListener(onTouchItemClickListener: OnTouchItemClickListener?) {
        mOnTouchItemClickListener = onTouchItemClickListener
    }

    fun setOnIndexClickListener(onIndexClickListener: OnIndexClickListener?) {
        mOnIndexClickListener = onIndexClickListener
    }

    fun getDeputyImgType(): Int {
        return mDeputyImgType
    }

    fun getMainImgType(): Int {
        return mMainImgType
    }

    /**
     * 处理移动模式
     */
    fun setCrossHairMoveMode(moveMode: Int) {
        mCrossHairMoveMode = moveMode
    }

    /**
     * 设置移动数据条数
     */
    fun setMoveCount(moveCount: Int) {
        mMoveCount = moveCount
    }

    var isShowVerticalLine = false

    /**
     * 处理长按是否有数据
     */
    fun setHaveData(haveData: Boolean) {
        mIsHaveData = haveData
    }

    /**
     * 设置是否使能触摸
     *
     * @param enableTouchTrade
     */
    fun setEnableTouchTrade(enableTouchTrade: Boolean) {
        mIsEnableTouchTrade = enableTouchTrade
    }

    /**
     * 设置是否使能主界面触摸
     *
     * @param enableMainTouchTrade
     */
    fun setEnableMainTouchTrade(enableMainTouchTrade: Boolean) {
        mIsEnableMainTouchTrade = enableMainTouchTrade
    }

    /**
     * mIsShowCrossLine is cleared first, so re-selecting at the last bar's right edge moves
     * mLastKData to the last visible bar without changing selectViewKDataPosition.
     */
    private fun hideCrossLine() {
        // Returning early makes repeated runs of mHideLineRunnable do nothing once the crosshair
        // is already hidden.
        if (!mIsShowCrossLine) {
            return
        }
        mIsShowCrossLine = false
        if (mViewDataList.size > 0) {
            getClickKData(mViewDataList[mViewDataList.size - 1].rightX.toFloat())
        }
        invalidate()
    }

    /** 读取点击的那个数据data  */
    protected fun getClickKData(clickX: Float) {
        // In detail mode the visible bars are scanned for one whose [leftX, rightX] range contains
        // clickX, with both ends inclusive. Example: for bars spanning 0–10 and 10–20, a click at
        // 10 matches the first bar.
        if (mIsShowDetail) {
            var i = 0
            val viewDataListSize = mViewDataList.size
            while (i < viewDataListSize) {
                val data = mViewDataList[i]
                if (data.leftX <= clickX && data.rightX >= clickX) {
                    mLastKData = data
                    if (mIsShowCrossLine) {
                        selectViewKDataPosition = i
                    }
                    break
                }
                // Cleared for every bar that misses, so if no bar matches, mLastKData ends as null
                // unless the right-edge rule below applies.
                mLastKData = null
                i++
            }
            // Stops before indexing when no data is loaded at all.
            if (mTotalDataList.size - 1 < 0) {
                return
            }
            // A touch at or right of the last visible bar's right edge selects the last visible
            // bar. The stored position is then an index into mViewDataList.
            if (mViewDataList[mViewDataList.size - 1].rightX <= clickX) {
                mLastKData = mViewDataList[mViewDataList.size - 1]
                if (mIsShowCrossLine) {
                    selectViewKDataPosition = mViewDataList.size - 1
                }
            }
        } else {
            // Outside detail mode the tap position is ignored and the newest loaded bar is
            // selected. Its stored position indexes mTotalDataList.
            if (mTotalDataList.size - 1 < 0) {
                return
            }
            mLastKData = mTotalDataList[mTotalDataList.size - 1]
            if (mIsShowCrossLine) {
                selectViewKDataPosition = mTotalDataList.size - 1
            }
        }
    }

    /**
     * 清除全部数据
     */
    fun clearData() {
        // Leaves the visible, lock and end lists and mStartDataNum as they are. Emptying
        // mTotalDataList is what lets initKDataList accept data again.
        mTotalDataList.clear()
        mIndexStockDataList.clear()
        mSuperpositionKChartEntity.clear()
    }

    /**
     * 新增一条k线柱图数据
     */
    fun addSingleData(data: KData?) {
        // Does not add the bar to mTotalDataList and does not redraw; it only rebuilds
        // mEndDataList.
        if (data == null) return
        mEndDataList.clear()
        val size = mTotalDataList.size
        // Example: with 100 loaded bars, start is 70, so mEndDataList holds bars 70–99 plus the
        // new one, 31 in total.
        val start = if (size >= 30) size - 30 else 0
        mEndDataList.addAll(mTotalDataList.subList(start, mTotalDataList.size))
        mEndDataList.add(data)
    }

    /**
     * 初始化加载的前一部分数据
     *
     * @param dataList
     */
    fun addPreDataList(dataList: List<KData>?,
                       indexStockDataList: List<KData>?,
                       superpositionKChartEntity: List<KData>?,
                       isNeedReqPre: Boolean) {
        // An empty or null batch leaves mIsNeedRequestPreData unchanged.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        mIsNeedRequestPreData = isNeedReqPre
        // The index and overlay lists are prepended in the same order so that their positions stay
        // aligned with the bars.
        mTotalDataList.addAll(0, dataList)
        if (null != indexStockDataList) {
            mIndexStockDataList.addAll(0,indexStockDataList)
        }
        if (null != superpositionKChartEntity) {
            mSuperpositionKChartEntity.addAll(0, superpositionKChartEntity)
        }
        // Shifting the start by the batch size keeps the same bars on screen. Example: start 210
        // with 300 older bars prepended becomes 510.
        mStartDataNum += dataList.size
        isLoadOperate = true
        // Recomputes the indicators over the whole list and moves mLastKData to the newest bar.
        // mViewDataList is not rebuilt here.
        initTotalData()
    }

    /**
     * 初始化加载的前一部分数据
     *
     * @param dataList
     */
    fun addPreDataList(dataList: List<KData>?,
                       superpositionKChartEntity: List<KData>?) {
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        // The first batch fixes the reference size. A later batch smaller than it means history is
        // exhausted. Example: 300 first, then 120, turns requests off. Indicators are then
        // recomputed over the whole list.
        if (initTotalListSize == 0) initTotalListSize = dataList.size
        //是否需要请求，小于初始长度时说明数据给完了
        mIsNeedRequestPreData = dataList.size >= initTotalListSize
        mTotalDataList.addAll(0, dataList)
        if (null != superpositionKChartEntity) {
            mSuperpositionKChartEntity.addAll(0, superpositionKChartEntity)
        }
        // Keeps the same bars on screen after the prepend, as in the four-argument version.
        mStartDataNum += dataList.size
        // Unlike initTotalData, this path leaves mLastKData and mLockDataList untouched. It also
        // does not redraw.
        setMainImgType(mMainImgType)
        setDeputyImgType(mDeputyImgType)
    }

    /**
     * 更新数据列表
     *
     * @param dataList
     */
    fun resetDataList(dataList: List<KData>?,
                      superpositionKChartEntity: List<KData>?) {
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        // Delegates with no index list and no relocation, so the newest screen of bars is shown.
        resetDataList(dataList, null, superpositionKChartEntity, false)
    }

    /**
     * 更新数据列表
     *
     * @param dataList
     */
    fun resetDataList(dataList: List<KData>?, indexStockDataList: List<KData>?,
                      superpositionKChartEntity: List<KData>?,
                      isNeedLocateCurrent: Boolean) {
        if (Utils.isEmpty(dataList)) return
        // Remembers the time of the first visible bar so the relocation step can find it again. It
        // stays 0 when nothing is visible.
        var viewDataListFirstTime: Long = 0
        if (mViewDataList.size > 0) {
            //界面上的第一个数据
            viewDataListFirstTime = mViewDataList[0].time
        }
        isLoadOperate = true
        //更新上一次加载的数据
        if (mTotalDataList.isNotEmpty()) {
            val oldListSize = mTotalDataList.size
            // When the old list is longer, its oldest bars are kept and the new list replaces the
            // newest stretch. Example: 500 old bars and 300 new keeps bars 0–199 and appends 300,
            // giving 500 again.
            if (oldListSize > dataList!!.size) {
                val intervalNum = mTotalDataList.size - dataList.size
                val europeList = ArrayList<KData>()
                europeList.addAll(mTotalDataList.subList(0, intervalNum))
                mTotalDataList.clear()
                mTotalDataList.addAll(europeList)
                // The index and overlay lists are trimmed to the same prefix only when the caller
                // passes a new list for them; otherwise they keep their old contents.
                if (null != indexStockDataList) {
                    europeList.clear()
                    europeList.addAll(mIndexStockDataList.subList(0, intervalNum))
                    mIndexStockDataList.clear()
                    mIndexStockDataList.addAll(europeList)
                }
                if (null != superpositionKChartEntity) {
                    europeList.clear()
                    europeList.addAll(mSuperpositionKChartEntity.subList(0, intervalNum))
                    mSuperpositionKChartEntity.clear()
                    mSuperpositionKChartEntity.addAll(europeList)
                }
            } else {
                // When the new list is at least as long, all old bars are dropped. The overlay
                // list is always cleared here, but the index list is cleared only if a replacement
                // is given.
                mTotalDataList.clear()
                if (null != indexStockDataList) {
                    mIndexStockDataList.clear()
                }
                mSuperpositionKChartEntity.clear()
            }
        } else {
            mTotalDataList.clear()
            mIndexStockDataList.clear()
            mSuperpositionKChartEntity.clear()
        }
        mTotalDataList.addAll(dataList!!)
        if (null != indexStockDataList) {
            mIndexStockDataList.addAll(indexStockDataList)
        }
        if (null != superpositionKChartEntity) {
            mSuperpositionKChartEntity.addAll(superpositionKChartEntity)
        }
        //更新数据
        initTotalData()
        if (isNeedLocateCurrent) {
            // The search is split at the midpoint. The first half is used when the remembered time
            // lies between the first bar and the midpoint bar; otherwise the second half is used
            // when the time lies between the midpoint and the last bar.
            var indexOfData = mTotalDataList.size / 2
            //默认未找到
            mStartDataNum = -1
            if (mTotalDataList[0].time <= viewDataListFirstTime
                && mTotalDataList[indexOfData].time > viewDataListFirstTime) {
                for (i in 0 until indexOfData) {
                    // Finds i with time[i] <= t < time[i + 1]. Example: times 1 to 10 with t = 3
                    // give i = 2. If t equals the last bar's time, no i passes the i + 1 check, so
                    // the start stays -1.
                    if (i + 1 < mTotalDataList.size && mTotalDataList[i].time <= viewDataListFirstTime
                        && mTotalDataList[i + 1].time > viewDataListFirstTime) {
                        mStartDataNum = i
                        break
                    }
                }
            } else if (mTotalDataList[indexOfData].time <= viewDataListFirstTime) {
                if (mTotalDataList[mTotalDataList.size - 1].time >= viewDataListFirstTime) {
                    for (i in indexOfData until mTotalDataList.size) {
                        if (i + 1 < mTotalDataList.size && mTotalDataList[i].time <= viewDataListFirstTime
                            && mTotalDataList[i + 1].time > viewDataListFirstTime) {
                            mStartDataNum = i
                            break
                        }
                    }
                }
            }
            //数据尚未达最大显示
            if (mTotalDataList.size < mMaxViewDataNum) {
                mStartDataNum = 0
            } else if (mTotalDataList.size - mStartDataNum < mMaxViewDataNum || mStartDataNum == -1) {
                //若找不到数据 或者当前 不够一屏
                mStartDataNum = mTotalDataList.size - mMaxViewDataNum
            }
        } else {
            // Without relocation the newest full screen is shown, or everything from index 0 if
            // the data is shorter than a screen.
            mStartDataNum = if (mTotalDataList.size >= mMaxViewDataNum) {
                mTotalDataList.size - mMaxViewDataNum
            } else {
                0
            }
        }
        resetViewData()
    }

    /**
     * 设置界面的数据
     */
    protected fun resetViewData() {
        mViewDataList.clear()
        // Example: with 50 bars and a window of 90, size is 50. A negative start, such as -40 from
        // initKDataList, falls to the else branch and copies bars 0–49.
        val size = mMaxViewDataNum.coerceAtMost(mTotalDataList.size)
        if (mStartDataNum >= 0) {
            for (i in 0 until size) {
                if (mStartDataNum + i < mTotalDataList.size) {
                    mViewDataList.add(mTotalDataList[mStartDataNum + i])
                }
            }
        } else {
            for (i in 0 until size) {
                mViewDataList.add(mTotalDataList[i])
            }
        }
        if (mViewDataList.size > 0) {
            // The overlay is chained from the first visible bar's own open price. Each matched bar
            // takes the overlay bar's ratios relative to its open, and its scaled close seeds the
            // next bar.
            var sopenPrice = mViewDataList[0].openPrice
            for (i in mViewDataList.indices) {
                val element = mViewDataList[i]
                // Bars with no overlay entry of the same orginTime keep their old s-fields and do
                // not move the running price. The lookup is linear for each bar.
                val data = mSuperpositionKChartEntity.firstOrNull { it.orginTime == element.orginTime }
                if (null != data) {
                    val indexOf = mSuperpositionKChartEntity.indexOf(data)
                    //计算叠加后的开收高低
                    if (indexOf != 0) {
                        val preSupData = mSuperpositionKChartEntity[indexOf - 1]
                        //叠加后第一根K的开盘价 (原始最新一根开盘- 原始参考第一根收盘/原始参考第一根收盘)*自身前一根K的收盘价 + 自身前一根K的收盘价
                        sopenPrice += (data.openPrice - preSupData.closePrice) / preSupData.closePrice * sopenPrice
                    }
                    val maxRate = (data.maxPrice - data.openPrice) / data.openPrice
                    val minRate = (data.minPrice - data.openPrice) / data.openPrice
                    //原始参考第一根 (收盘-开盘) /开盘
                    val closeRate = (data.closePrice - data.openPrice) / data.openPrice
                    //收盘=自身开盘* 原始参考第一根的收盘的几倍（收盘-开盘/开盘）+ 自身开盘
                    val scolsePrice = closeRate * sopenPrice + sopenPrice
                    element.sOpenPrice = sopenPrice
                    element.sClosePrice = scolsePrice
                    element.sMaxPrice = maxRate * sopenPrice + sopenPrice
                    element.sMinPrice = minRate * sopenPrice + sopenPrice
                    element.sUpDnRate = data.upDnRate
                    sopenPrice = element.sClosePrice

                }
            }
        }
        // In detail mode the tapped selection is kept; otherwise the newest visible bar is shown.
        // An empty window clears the selection.
        if (mViewDataList.size > 0 && !mIsShowDetail) {
            mLastKData = mViewDataList[mViewDataList.size - 1]
        } else if (mViewDataList.isEmpty()) {
            mLastKData = null
        }
        invalidate()
    }

    /**
     * 初始化数据
     *
     * @param dataList
     */
    fun initKDataList(
        dataList: List<KData>?,
        indexStockDataList: List<KData>?,
        superpositionKChartEntity: List<KData>?
    ) {
        // Accepts data only when nothing is loaded, so reloading requires clearData first. Detail
        // and crosshair modes are reset before the new data is drawn.
        if (dataList == null || dataList.isEmpty() || mTotalDataList.size > 0) {
            return
        }
        mIsShowDetail = false
        mIsShowCrossLine = false
        mTotalDataList.addAll(dataList)
        if (null != indexStockDataList) {
            mIndexStockDataList.addAll(indexStockDataList)
        }
        if (null != superpositionKChartEntity) {
            mSuperpositionKChartEntity.addAll(superpositionKChartEntity)
        }
        // Aims at the newest full screen. This goes negative when there are fewer bars than a
        // screen, and resetViewData then starts from 0.
        mStartDataNum = mTotalDataList.size - mMaxViewDataNum
        isLoadOperate = true
        initTotalData()
        resetViewData()
    }

    private fun initTotalData() {
        // Both indicator sets are recomputed over every loaded bar, whether or not the bar is
        // visible.
        setMainImgType(mMainImgType)
        setDeputyImgType(mDeputyImgType)
        if (mTotalDataList.isNotEmpty()) {
            mLastKData = mTotalDataList[mTotalDataList.size - 1]
        }
        mLockDataList.clear()
        // Example: with 25 bars the lock list holds indices 15–24; with 8 bars it holds all of
        // them.
        mLockDataList.addAll(mTotalDataList.subList(if (mTotalDataList.size > 10) mTotalDataList.size - 10 else 0, mTotalDataList.size))
    }

    /**
     * 设置主图样式
     */
    fun setMainImgType(type: Int, isBuy: Int) {
        // Re-selecting the current type returns before the isBuy flag is stored, so a call that
        // changes only isBuy has no effect.
        if (type == mMainImgType) {
            return
        }
        mMainImgType = type
        mMainImgTypeIsBuy = isBuy
        // The type is saved before the empty check, so initTotalData computes it once data
        // arrives.
        if (mTotalDataList.isEmpty()) {
            return
        }
        setMainImgType(mMainImgType)
        invalidate()
    }

    private fun setMainImgType(type: Int) {
        // Types without a branch compute nothing, and values left by earlier indicator passes stay
        // on the bars. Types 12 and 13 use the same calculations as sub-chart types 5 and 16.
        when (type) {
            -1200 //主图MA
            -> QuotaUtil.initMa(mTotalDataList, mLineListData)
            1 -> {
                YCWOUtil.initData(mTotalDataList, mPeriod)
            }
            2 -> {
                SZCDUtil.initData(mTotalDataList)
            }
            3 -> {
                CPXUtil.initData(mTotalDataList, false)
            }
            4 -> {
                CPXUtil.initData(mTotalDataList, true)
            }
            12 -> {
                JCZLX_Util.initData(mTotalDataList, mCirculation)
            }
            13 -> {
                JCZLX_Util.initData2(mTotalDataList, mCirculation)
            }
            14 -> {
                JDBDX_Util.initData(mTotalDataList)
            }
            36 -> {
                CPBUtil.initData(mTotalDataList)
            }
            37 -> {
                GXQUtil.initData(mTotalDataList)
            }
            38 -> {
                LXTXUtil.initData(mTotalDataList)
            }
            39 -> {
                LHJQRUtil.initData(mTotalDataList)
            }
            40 -> {
                TLJUtil.initData(mTotalDataList)
            }
            41 -> {
                JGCPSUtil.initData(mTotalDataList, mCirculation)
            }
            42 -> {
                SLJSUtil.initData(mTotalDataList)
            }
            43 -> {
                ZQDLUtil.initData(mTotalDataList)
            }
        }

    }

    /**
     * 设置副图样式
     */
    fun setDeputyImgType(type: Int, isBuy: Int) {
        // Unlike setMainImgType, this computes and redraws even when no data is loaded.
        if (type == mDeputyImgType) {
            return
        }
        mDeputyImgType = type
        mDeputyImgTypeIsBuy = isBuy
        setDeputyImgType(type)
        invalidate()
    }

    private fun setDeputyImgType(type: Int) {
        // Sets deputyName, the label for the sub-chart, together with its calculation. An unknown
        // type keeps the previous label.
        when (type) {
            -1000 -> {
                deputyName = "成交量"
                QuotaUtil.initVolumeMa(mTotalDataList, 5, 10, 20, 60, 120, false)
            }
            21 -> {
                deputyName = "MACD(12,26,9)"
                QuotaUtil.initMACD(mTotalDataList, false)
            }
            35 -> {
                deputyName = "黄金坑"
                HJKUtil.initData(mTotalDataList, mCirculation)
            }
            -1004 -> {
                deputyName = "PSY(12,6)"
                QuotaUtil.initPSY(mTotalDataList, false)
            }
            -1003 -> {
                deputyName = "KDJ(9,3,3)"
                QuotaUtil.initKDJ(mTotalDataList, false)
            }
            -1002 -> {
                deputyName = "WR(6,10)"
                QuotaUtil.initWR(mTotalDataList, false)
            }
            5 -> {
                deputyName = "决策主力线"
                JCZLX_Util.initData(mTotalDataList, mCirculation)
            }
            6 -> {
                deputyName = "三彩筹码"
                DeputyId06Util.initData2(mTotalDataList, mCirculation)
            }
            7 -> {
                deputyName = "飞龙在天"
                FLZT_Util.initData(mTotalDataList)
            }
            8 -> {
                deputyName = "冰火两重天"
                BHLCT_Util.initData(mTotalDataList)
            }
            9 -> {
                deputyName = "操盘密码"
                DeputyId09Util.initData(mTotalDataList)
            }
            10 -> {
                deputyName = "金典波段线(副)"
                JDBDX_Util.initData(mTotalDataList)
            }
            15 -> {
                deputyName = "资金指数"
                DeputyId15Util.initData(mTotalDataList, mIndexStockDataList)
            }
            16 -> {
                deputyName = "决策主力线2"
                JCZLX_Util.initData2(mTotalDataList, mCirculation)
            }
            17 -> {
                deputyName = "短线密码"
                DeputyId17Util.initData(mTotalDataList)
            }
            44 -> {
                deputyName = "倍量金柱"
                BLJZUtil.initData(mTotalDataList)
            }
            45 -> {
                deputyName = "顶底王"
                DDWUtil.initData(mTotalDataList)
            }
            46 -> {
                deputyName = "波段王"
                BDWUtil.initData(mTotalDataList)
            }
            47 -> {
                deputyName = "主力资金"
                ZLZJUtil.initData(mTotalDataList)
            }
            48 -> {
                deputyName = "红蓝芯"
                HLXUtil.initData(mTotalDataList)
            }
            49 -> {
                deputyName = "步步高升"
                BBGSUtil.initData(mTotalDataList)
            }
            50 -> {
                deputyName = "相对强度线"
                XDQDXUtil.initData(mTotalDataList, mIndexStockDataList)
            }
            51 -> {
                deputyName = "活跃度"
                HYDUtil.initData(mTotalDataList)
            }
            52 -> {
                deputyName = "方向标"
                FXBUtil.initData(mTotalDataList)
            }
            53 -> {
                deputyName = "庄家控盘"
                ZJKPUtil.initData(mTotalDataList, mCirculation)
            }
            54 -> {
                deputyName = "海底捞金"
                HDLJUtil.initData(mTotalDataList)
            }
            55 -> {
                deputyName = "九天揽月"
                JTLYUtil.initData(mTotalDataList)
            }
            56 -> {
                deputyName = "主力拉升"
                ZLLSUtil.initData(mTotalDataList,mIndexStockDataList)
            }
        }
    }

    /*** 某个点的点K线是否为买入  */
    fun mainIsBuy(kData: KData): Boolean {
        // Returns false only when the isBuy flag is 0 and the bar is one of the newest ten in
        // mLockDataList. The membership test uses the list's contains.
        if (mMainImgTypeIsBuy == 0) {
            if (mLockDataList.contains(kData)) {
                return false
            }
        }
        return true
    }

    /*** 某个点的点K线是否为买入  */
    fun deputyIsBuy(kData: KData): Boolean {
        if (mDeputyImgTypeIsBuy == 0) {
            if (mLockDataList.contains(kData)) {
                return false
            }
        }
        return true
    }

    //处理长按
    protected var mLongPressRunnable: Runnable

    /*** 监听  */
    protected var requestListener: CandlestickView.OnRequestDataListListener? = null

    fun setOnRequestDataListListener(requestListener: CandlestickView.OnRequestDataListListener?) {
        this.requestListener = requestListener
    }

    /**
     * 设置要显示的均线
     */
    fun setShowAvgLines(lineListData: List<QuotaBean>?) {
        // Recomputes with the current main type, so the new lines are calculated at once only when
        // that type is -1200; otherwise they are only stored for later.
        mLineListData = lineListData
        setMainImgType(mMainImgType)
        invalidate()
    }

    /**
     * 设置小数精度 四舍五入
     */
    protected fun setPrecision(num: Double, scale: Int): String {
        return if (num.isNaN()) {
            num.toString()
        } else if (num.isInfinite()) {
            num.toString()
        } else {
            // BigDecimal.valueOf takes the shortest decimal form, so 2.675 rounds to "2.68". NaN and
            // Infinity are returned as text because that call throws on them.
            BigDecimal.valueOf(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
        }
    }

    /**
     * BigDecimal(num) uses the exact binary value, so 2.675 rounds to 2.67 here, unlike
     * setPrecision. NaN and infinities make the constructor throw, and the catch returns 0.0.
     */
    protected fun setDoublePrecision(num: Double, scale: Int): Double {
        return try {
            BigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * 格式化K线大小
     */
    protected fun formatKDataNum(num: Double): String {
        // Every branch below 10000 formats the same way to two decimals. Example: 123456 becomes
        // "12.35万" and 250000000 becomes "2.50亿". Negative numbers always take the first branch
        // and are never scaled.
        return when {
            num < 1.toDouble() -> {
                setPrecision(num, 2)
                //1-10
            }
            num < 10.toDouble() -> {
                setPrecision(num, 2)
                //10-100
            }
            num < 100.toDouble() -> {
                setPrecision(num, 2)
                //100-10000
            }
            num < 10000.toDouble() -> {
                setPrecision(num, 2)
                // 1万-1亿
            }
            num < (1e8).toDouble() -> {
                setPrecision(num / 10000, 2) + "万"
                // 1亿-
            }
            else -> {
                setPrecision(num / 100000000, 2) + "亿"
            }
        }
    }

    /**
     * 格式化成交量
     */
    protected fun formatVolNum(num: Double): String {
        // Uses the same thresholds as formatKDataNum. Example: 56789 becomes "5.68万".
        return when {
            num < 10000.toDouble() -> {
                setPrecision(num, 2)
                // 1万-1亿
            }
            num < (1e8).toDouble() -> {
                setPrecision(num / 10000, 2) + "万"
                // 1亿-
            }
            else -> {
                setPrecision(num / 100000000, 2) + "亿"
            }
        }
    }

    /**
     * 格式化时间
     */
    protected fun formatDate(timeStamp: Long): String {
        // The timestamp is read as the digits of a yyyyMMdd number, not as epoch time, and
        // reprinted with slashes. Non-positive input and parse failures both give an empty string.
        if (timeStamp <= 0) {
            return ""
        }
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyyMMdd")
        return try {
            val date = format.parse(timeStamp.toString())
            format.applyPattern("yyyy/MM/dd")
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun setIsIndex(isIndex: Boolean) {
        mIsIndex = isIndex
    }

    fun setCirculation(circulation: BigDecimal) {
        mCirculation = circulation
    }

    init {
        // Subclass hooks run first, then the vibrator and runnables are assigned. Both runnables
        // use only fields already set by this point.
        initAttrs(context, attrs)
        initData()
        mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mHideLineRunnable = Runnable { hideCrossLine() }
        mLongPressRunnable = Runnable {
            // The flags are set before getClickKData so that, with the crosshair on, the touched
            // bar's position is recorded in selectViewKDataPosition.
            mIsLongPress = true
            mIsShowDetail = true
            mIsShowCrossLine = true
            // Cancels any pending hide so that a delayed hide from an earlier gesture cannot
            // remove the new crosshair.
            removeCallbacks(mHideLineRunnable)
            if (null != parent) {
                // Stops the parent from taking over the gesture while the crosshair follows the
                // finger.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            if (mVibrator.hasVibrator()) {
                mVibrator.vibrate(vibrateIntensity.toLong())
            }
            getClickKData(longPressDownX)
            invalidate()
        }
        // Marks that no crosshair selection has been made yet.
        selectViewKDataPosition = -1
    }
}
