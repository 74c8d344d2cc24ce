/*
 * Keeps the bar data, indicator state and touch flags for an abstract chart View whose subclasses
 * lay out and draw the bars. Bars arrive in one of three ways. initKDataList does the first load,
 * addPreDataList adds older bars at the front, and resetDataList replaces everything. Each fills
 * mTotalDataList and its index and superposition companions, then calls initTotalData. That
 * recomputes the chosen main and deputy indicators over the whole list and rebuilds the ten-bar
 * lock list. resetViewData then copies a window of at most mMaxViewDataNum bars, starting at
 * mStartDataNum, into mViewDataList. It rescales the superposition bars onto that window, picks
 * mLastKData and invalidates. The long-press and hide runnables switch the cross-line and detail
 * flags that drawing reads.
 */
package com.market.marketlibrary.chart.kline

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

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.NumberUtils
import com.market.marketlibrary.chart.TimeShareChartView
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.marketlibrary.chart.bean.base.BiddingStatusBean
import com.market.marketlibrary.chart.kline.index.KLineIndexType
import com.selrobex.sdk.message.utils.Utils
import com.market.marketlibrary.chart.util.BBCYUtil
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
import com.market.marketlibrary.chart.util.FSBUtil
import com.market.marketlibrary.chart.util.FXBUtil
import com.market.marketlibrary.chart.util.GXQUtil
import com.market.marketlibrary.chart.util.HDLJUtil
import com.market.marketlibrary.chart.util.HJKUtil
import com.market.marketlibrary.chart.util.HLXUtil
import com.market.marketlibrary.chart.util.HYDUtil
import com.market.marketlibrary.chart.util.JCZLX_Util
import com.market.marketlibrary.chart.util.JDBDX_Util
import com.market.marketlibrary.chart.util.JGCPSUtil
import com.market.marketlibrary.chart.util.JSLDBUtil
import com.market.marketlibrary.chart.util.JTLYUtil
import com.market.marketlibrary.chart.util.LHJQRUtil
import com.market.marketlibrary.chart.util.LXTXUtil
import com.market.marketlibrary.chart.util.PLXSUtil
import com.market.marketlibrary.chart.util.PZLDUtil
import com.market.marketlibrary.chart.util.QuotaUtil
import com.market.marketlibrary.chart.util.SBQLUtil
import com.market.marketlibrary.chart.util.SLJSUtil
import com.market.marketlibrary.chart.util.SQSMUtil
import com.market.marketlibrary.chart.util.SXTUtil
import com.market.marketlibrary.chart.util.SZCDUtil
import com.market.marketlibrary.chart.util.TLJUtil
import com.market.marketlibrary.chart.util.XDQDXUtil
import com.market.marketlibrary.chart.util.YCWOUtil
import com.market.marketlibrary.chart.util.ZJKPUtil
import com.market.marketlibrary.chart.util.ZLLSUtil
import com.market.marketlibrary.chart.util.ZLZJUtil
import com.market.marketlibrary.chart.util.ZQDLUtil
import com.market.sdk.tcp.pojo.Realtime
import com.rentetia.lib.util.SizeUtils

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The class declares OnTouchListener and Handler.Callback but implements neither, so concrete
 * subclasses supply onTouch and handleMessage. The init block calls initAttrs and initData while
 * this class is still being constructed.
 */
abstract class BaseCandlestickTimeViewEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
    : View(context, attrs, defStyleAttr), View.OnTouchListener, Handler.Callback {


    /**
     * DATA_BIDDING_COUNT is not read anywhere in this class.
     */
    companion object {
        /**
         * This value feeds VIEW_DATA_NUM_INIT, VIEW_DATA_NUM_MIN, VIEW_DATA_NUM_MAX and the
         * starting mMaxViewDataNum, so all of them start out equal.
         */
        const val DATA_COUNT = 241
        const val DATA_BIDDING_COUNT = 600
    }

    /**
     * This runs from the init block before the properties declared after that block (mVibrator,
     * the runnables, mStockName, mTurnoverRatio, mTimeChartData) are assigned. It also runs before
     * any subclass property initializers, so an override must not rely on those values.
     */
    protected abstract fun initAttrs(context: Context?, attrs: AttributeSet?)

    /** 总数据、 View数据、 一些其他数据 */
    protected var VIEW_DATA_NUM_INIT = DATA_COUNT
    /**
     * Nothing in this class writes this value, so it stays at the window maximum.
     */
    protected var VIEW_DATA_NUM_MIN = DATA_COUNT
    protected val VIEW_DATA_NUM_MAX = DATA_COUNT

    /**
     * This is the window length. resetViewData copies min(this, total size) bars, and
     * initKDataList and resetDataList use it to work out the start index.
     */
    protected var mMaxViewDataNum: Int = VIEW_DATA_NUM_MAX      // View 数据数目。
    protected val mIsNULLInner = true
    /**
     * Both addPreDataList overloads write this flag. The four-argument overload takes the caller's
     * value, and the two-argument overload compares batch sizes.
     */
    protected var mIsNeedRequestPreData = true                  // 是否需要继续请求。

    /**
     * This value is only stored through setEnableTouchTrade.
     */
    protected var mIsEnableTouchTrade = true
    /**
     * A non-zero value makes deputyIsBuy(kData) true for every bar. At 0, only the bars held in
     * mLockDataList return false.
     */
    protected var mDeputyImgTypeIsBuy = 1
    /**
     * The default -1000 selects the volume branch of the private setDeputyImgType, which computes
     * volume moving averages over 5, 10, 20, 60 and 120.
     */
    protected var mDeputyImgType = -1000
    /**
     * A non-zero value makes mainIsBuy true for every bar. At 0, the last ten locked bars return
     * false.
     */
    protected var mMainImgTypeIsBuy = 1
    /**
     * The default -1200 selects the QuotaUtil.initMa branch of the private setMainImgType.
     */
    protected var mMainImgType = -1200

    protected val topDateRect = Rect()
    protected val topStartDateRect = Rect()

    /**
     * The bars are kept oldest first. addPreDataList puts new batches at the front, and the index
     * and superposition lists are extended the same way.
     */
    protected val mTotalDataList = mutableListOf<KData>()   // 所有数据
    protected val mIndexStockDataList = mutableListOf<KData>()       // 指数数据

    /**
     * initTotalData rebuilds this from the last ten bars of mTotalDataList, or from fewer when
     * fewer exist. mainIsBuy and deputyIsBuy check membership here.
     */
    protected val mLockDataList = mutableListOf<KData>()    // 锁定的最后10条数据

    /**
     * This list holds the same KData objects as mTotalDataList, not copies. So the s* fields that
     * resetViewData writes land on the bars in the total list too.
     */
    protected val mViewDataList = mutableListOf<KData>()    // 显示数据
    /**
     * Only addSingleData fills this list. It is cleared and rebuilt on each call and is separate
     * from mTotalDataList.
     */
    protected val mEndDataList = mutableListOf<KData>()     // 最后30条数据加上新增的单条数据
    /**
     * resetViewData matches these bars to visible bars by orginTime, not by position.
     */
    protected val mSuperpositionKChartEntity =
        mutableListOf<KData>() // 叠加K线数据

    // 竞价数据
    protected val mBiddingViewDataList = mutableListOf<KData>()
    /**
     * resetViewData does not fill this list or verticalXList.
     */
    protected val horizontalYList = mutableListOf<Float>()
    /**
     * getClickKData treats element 0 as the x boundary. Clicks left of it pick from the bidding
     * bars, and clicks right of it pick from the visible bars.
     */
    protected val verticalXList = mutableListOf<Float>()
    protected var mOffsetTop = SizeUtils.dp2px(20f)
    /**
     * This value is only stored through setMoveCount.
     */
    protected var mMoveCount = 1
    // 长按时的震动时长
    protected val vibrateIntensity = 20


    var mainMaxPrice: Double = 0.00
    var mainMinPrice: Double = 0.00

    protected var blueRectF = RectF()
    protected var mainRectF = Rect()
    protected var mainLockRectF = Rect()
    protected var bottomRect = Rect()
    protected var deputyLockRectF = Rect()

    val indexName = ""
    protected var deputyName = ""
    protected var indexMaxValue = ""
    protected var indexHalfValue = ""


    /**
     * This is the bar whose details are shown. initTotalData, resetViewData and getClickKData set
     * it, and it can be null when no bar applies.
     */
    protected var mLastKData: KData? = null            // 最后一条数据

    /**
     * 是否显示竖线
     */
    var isShowVerticalLine = false

    /** 布局改变， 左右边界等边距变化 */
    protected var leftStart = 0f
    protected var rightEnd = 0f
    protected var topStart = 0f
    protected var bottomEnd = 0f
    protected var verticalSpace = 0f
    protected var avgPriceRectWidth = 0.0
    protected var avgBottomHeight = 0.0
    protected var avgHeightMacd = 0.0
    protected var avgHeightPerVolume = 0.0
    protected var avgHeightPerPrice = 0.0
    protected var priceImgBot = 0f
    protected var deputyCenterY = 0f
    protected var deputyTopY = 0f


    protected val detailRectWidth: Int = 0
    protected val detailRectHeight: Int = 0
    protected var topPrice = 0.0
    protected var botPrice = 0.0
    protected var volumeImgBot = 0f
    protected var maxPrice = 0.0
    protected var minPrice = 0.0
    protected var maxVolume = 0.0
    protected var maxPriceX = 0.0
    protected var minPriceX = 0.0
    protected var mMaxMacdValue = 0.0
    protected var mMinMacdValue = 0.0
    protected var mMaxMacdCanvas = 0.0
    protected var mMinMacdCanvas = 0.0
    protected var mMaxValue = 0.0
    protected var mMinValue = 0.0
    protected var mMaxPriceY = 0.0
    protected var mMinPriceY = 0.0

    protected var mIsHaveData = false


    /**
     * Nothing in this class assigns this detector, so it stays null until a subclass sets it.
     */
    protected var gestureDetector: GestureDetector? = null

    /** 长按/单击关于点击按下数据参数 */
    protected var singleClickDownX = 0f
    protected var singleClickDownY = 0f

    protected var longPressDownX = 0f
    protected var longPressDownY = 0f
    protected var longPressMoveY = 0f
    protected var mIsLongPress = false

    // 是否横屏
    protected var isLandscape = false

    /** 双指滑动相关参数 */
    protected var mulFirstDownX = 0f
    protected var mulFirstDownY = 0f
    protected var mulSecondDownX = 0f

    /**  左右滑动的节点和 上下滑动相关参数 */
    protected var flingVelocityX = 0f                                   // X轴滑动的速度
    protected var lastDiffMoveX = 0f
    protected var lastDiffMoveY = 0f
    protected var dispatchDownX = 0f
    protected var dispatchDownY = 0f
    protected var moveLimitDistance = 0
    protected var mIsHorizontalMove = false  // 是否是水平方向移动
    protected var mIsDoubleFinger = false

    protected var mIsShowCrossLine = false
    protected var mIsShowDetail = false
    protected var mDelayRunnable: Runnable? = null

    protected var mOnIndexClickListener: OnIndexClickListener? = null

    protected var mOnTouchItemClickListener: OnTouchItemClickListener? = null


    /**
     * The listener is stored through setOnRequestDataListListener, and no call to it is made in
     * this class.
     */
    protected var requestListener: CandlestickViewEx.OnRequestDataListListener? = null
    /**
     * Every load path sets this flag to true, and nothing in this class resets it.
     */
    protected var isLoadOperate = false // 是否在加载数据.

    /**
     * The value 0 means no batch has been seen yet. The first non-empty batch in the two-argument
     * addPreDataList fixes the value for good.
     */
    protected var initTotalListSize = 0

    protected var mOnLoadCompleteListener: OnLoadCompleteListener? = null

    // 是否指数
    protected var mIsIndex = false
    /**
     * Several indicator utilities receive this value (types 12, 13, 41, 5, 6, 16, 35 and 53). It
     * stays null until setCirculation is called.
     */
    protected var mCirculation // 流通股
            : BigDecimal? = null
    /**
     * resetDataList reads openPrice from this quote for the first bar, and uses 0.0 when no quote
     * has been set.
     */
    protected var mRealTime: Realtime? = null

    // 副图指标列表
    protected var deputyIndexTypeList = ArrayList<KLineIndexType>()

    // 是否显示竞价
    protected var isShowBiddingView = true

    // 竞价状态
    protected var mBiddingStatus = BiddingStatusBean.END

    // 周期
    protected var mPeriod: Short? = null

    /**
     * The period is only stored here. YCWOUtil reads it the next time the main indicator is
     * computed (types 1 and 18), and nothing is recomputed by this call.
     */
    fun setFsStockLine(mPeriod: Short?) {
        this.mPeriod = mPeriod
    }

    /**
     * resetViewData has to run again because its choice of mLastKData for an empty or one-bar
     * window depends on this flag.
     */
    fun setIsShowBiddingView(isShow: Boolean) {
        isShowBiddingView = isShow
        resetViewData()
    }

    fun getShowBiddingView(): Boolean {
        return isShowBiddingView
    }

    /**
     * The status is only stored, with no redraw.
     */
    fun setBiddingStatus(biddingStatus: BiddingStatusBean) {
        mBiddingStatus = biddingStatus
    }

    /**
     * 设置是否横屏显示
     */
    fun setIsLandscape(isLandscape: Boolean) {
        this.isLandscape = isLandscape
    }

    fun setOnLoadCompleteListener(onLoadCompleteListener: OnLoadCompleteListener?) {
        mOnLoadCompleteListener = onLoadCompleteListener
    }

    /**
     * This exposes the live list as read-only. Later loads show through it, because it is not a
     * copy.
     */
    val totalDataList: List<KData>
        get() = mTotalDataList

    /**
     * This returns the backing list itself. A caller's edits change what is drawn until the next
     * resetViewData rebuilds the list.
     */
    fun getViewDataList(): MutableList<KData> {
        return mViewDataList
    }


    fun setOnTouchItemClickListener(onTouchItemClickListener: OnTouchItemClickListener?) {
        mOnTouchItemClickListener = onTouchItemClickListener
    }

    fun setOnIndexClickListener(onIndexClickListener: OnIndexClickListener?) {
        mOnIndexClickListener = onIndexClickListener
    }

    val deputyImgType: Int
        get() = mDeputyImgType

    val mainImgType: Int
        get() = mMainImgType

    /**
     * Nothing in this class reads this value, which is stored for subclasses.
     */
    fun setCrossHairMoveMode(moveMode: Int) {
        mCrossHairMoveMode = moveMode
    }

    fun setMoveCount(moveCount: Int) {
        mMoveCount = moveCount
    }

    /**
     * This flag is only stored through setEnableMainTouchTrade.
     */
    protected var mIsEnableMainTouchTrade: Boolean = false

    /**
     * This method only sets the flag and does not trigger a redraw.
     */
    fun setHaveData(mIsHaveData: Boolean) {
        this.mIsHaveData = mIsHaveData
    }

    fun setEnableTouchTrade(enableTradeAvg: Boolean) {
        mIsEnableTouchTrade = enableTradeAvg
    }

    fun setEnableMainTouchTrade(enableTradeAvg: Boolean) {
        mIsEnableMainTouchTrade = enableTradeAvg
    }

    /**
     * The flag is true from the moment the long-press runnable runs until hideCrossLine clears it.
     */
    fun isLongPress(): Boolean {
        return mIsLongPress
    }


    /**
     * 隐藏十字线
     */
    private fun hideCrossLine() {
        // The long-press flag is cleared even when no cross line is showing. The resetViewData
        // call that follows puts mLastKData back on the window's last bar, which replaces the bar
        // picked by touch.
        mIsLongPress = false
        if (!mIsShowCrossLine) {
            return
        }
        mIsShowCrossLine = false
        // 重置位置
        resetViewData()
        invalidate()
    }


    /** 基类相关的方法（抽象方法） */
    protected abstract fun initData()

    /**
     * This can be negative after initKDataList or resetDataList when there are fewer bars than the
     * window holds. resetViewData then starts from index 0.
     */
    protected var mStartDataNum = 0          // 显示数据在总数据中的起始下标

    /**
     * This is only stored through setCrossHairMoveMode.
     */
    protected var mCrossHairMoveMode = 0

    // 选中的K线数据
    protected var mSelectKData: KData? = null

    /**
     * 获取长按点的单K数据。
     */
    protected fun getClickKData(clickX: Float) {
        // An empty list means no layout has happened yet, so the current mLastKData is kept.
        if (verticalXList.size <= 0) {
            return
        }
        val _verticalXY = verticalXList[0]
        // 是否显示竞价
        if (isShowBiddingView) {
            // A click right of the boundary picks from the visible bars. With a single visible
            // bar, the click x is ignored and the same rule as resetViewData applies.
            if (clickX > _verticalXY) {
                if (mViewDataList.size == 1) {
                    val tempKData = mViewDataList[0]
                    if (!tempKData.isMeAdd) {
                        mLastKData = tempKData
                    } else {
                        if (mBiddingViewDataList.size > 0) {
                            mLastKData = mBiddingViewDataList[mBiddingViewDataList.size - 1]
                        } else {
                            mLastKData = null
                        }
                    }
                } else if (mViewDataList.size > 1) {
                    // The scan runs from right to left and takes the rightmost bar whose rightX is
                    // at or left of the click. For bars with rightX 10, 20 and 30, a click at 25
                    // picks the bar ending at 20. A click left of every bar leaves mLastKData
                    // unchanged.
                    var i = mViewDataList.size - 1
                    while (i >= 0) {
                        val tempKData = mViewDataList[i]
                        if (tempKData.rightX <= clickX) {
                            mLastKData = tempKData
                            break
                        }
                        i--
                    }
                } else {
                    if (mBiddingViewDataList.size > 0) {
                        var i = mBiddingViewDataList.size - 1
                        while (i >= 0) {
                            val tempKData = mBiddingViewDataList[i]
                            if (tempKData.rightX <= clickX) {
                                mLastKData = tempKData
                                break
                            }
                            i--
                        }
                    } else {
                        mLastKData = null
                    }
                }
            } else {
                // A click at or left of the boundary scans the bidding bars with the same
                // right-to-left rule.
                if (mBiddingViewDataList.size > 0) {
                    var i = mBiddingViewDataList.size - 1
                    while (i >= 0) {
                        val tempKData = mBiddingViewDataList[i]
                        if (tempKData.rightX <= clickX) {
                            mLastKData = tempKData
                            break
                        }
                        i--
                    }
                } else {
                    mLastKData = null
                }
            }

        } else {
            // With bidding hidden, the boundary is ignored and the visible bars are scanned
            // directly.
            if (mViewDataList.size > 0) {
                var i = mViewDataList.size - 1
                while (i >= 0) {
                    val tempKData = mViewDataList[i]
                    if (tempKData.rightX <= clickX) {
                        mLastKData = tempKData
                        break
                    }
                    i--
                }
            } else {
                mLastKData = null
            }
        }
    }

    /**
     * The view list, lock list, bidding list, start index and mLastKData are all left as they are,
     * and nothing is redrawn. initKDataList accepts data only when mTotalDataList is empty, so
     * this call has to come before a fresh initKDataList.
     */
    fun clearData() {
        mTotalDataList.clear()
        mIndexStockDataList.clear()
        mSuperpositionKChartEntity.clear()
    }

    /**
     * mTotalDataList is not changed here. A null bar returns before mEndDataList is cleared.
     */
    fun addSingleData(singleData: KData?) {
        singleData ?: return
        mEndDataList.clear()
        // With 100 bars, indices 70 to 99 are copied and the new bar is added after them, giving
        // 31 entries. With fewer than 30 bars, all of them are copied.
        val index = if (mTotalDataList.size >= 30) mTotalDataList.size - 30 else 0
        mEndDataList.addAll(mTotalDataList.subList(index, mTotalDataList.size))
        mEndDataList.add(singleData)
    }

    fun addPreDataList(
        dataList: List<KData>?,
        indexStockDataList: List<KData>?,
        superpositionKChartEntity: List<KData>?,
        isNeedReqPre: Boolean
    ) {
        // An empty or null batch leaves the flags and the start index untouched.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        mIsNeedRequestPreData = isNeedReqPre
        // Each list is put at the front as it is given. The bar, index-stock and superposition
        // batches stay in step only if the caller passes batches of matching length.
        mTotalDataList.addAll(0, dataList)
        indexStockDataList?.let {
            mIndexStockDataList.addAll(0, it)
        }
        superpositionKChartEntity?.let {
            mSuperpositionKChartEntity.addAll(0, it)
        }
        // Shifting the start by the batch size keeps the window on the same bars. A start of 50
        // with 200 bars added becomes 250. No resetViewData call follows, so the visible list
        // keeps its current objects.
        mStartDataNum += dataList.size
        isLoadOperate = true
        initTotalData()
    }

    fun addPreDataList(
        dataList: List<KData>?,
        superpositionKChartEntity: List<KData>?
    ) {
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        // Only the first non-empty batch sets the reference. With a first batch of 300, a later
        // batch of 120 makes the flag false and a later batch of 300 keeps it true.
        if (initTotalListSize == 0) {
            initTotalListSize = dataList.size
        }
        // The first batch size becomes the reference. A later batch smaller than it clears
        // mIsNeedRequestPreData. Unlike the four-argument overload, this one does not refresh the
        // view; indicators are recomputed.
        mIsNeedRequestPreData = dataList.size >= initTotalListSize
        mTotalDataList.addAll(0, dataList)
        superpositionKChartEntity?.let {
            mSuperpositionKChartEntity.addAll(0, it)
        }
        // This keeps the same bars in the window, as in the four-argument overload.
        mStartDataNum += dataList.size
        initTotalData()
    }

    fun resetDataList(dataList: List<KData>?, superpositionKChartEntity: List<KData>?) {
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        // The index-stock list is passed as null, so the held index bars are kept.
        resetDataList(dataList, null, superpositionKChartEntity, false)
    }


    fun resetDataList(
        dataList: List<KData>?, indexStockDataList: List<KData>?,
        superpositionKChartEntity: List<KData>?, isNeedLocateCurrent: Boolean
    ) {
        if (Utils.isEmpty(dataList)) return
        val beforeTime = if (mViewDataList.size > 0) mViewDataList[0].time else 0f
        isLoadOperate = true
        // All three lists are replaced. A window start past the new data is pulled back onto the
        // newest bars; otherwise the window stays at the same indices.
        mTotalDataList.clear()

        // Passing null keeps the index bars already held. A non-null list replaces them.
        if (indexStockDataList != null) {
            mIndexStockDataList.clear()
        }
        mSuperpositionKChartEntity.clear()

            mTotalDataList.addAll(dataList!!)
            indexStockDataList?.let {
                mIndexStockDataList.addAll(it)
            }
            superpositionKChartEntity?.let {
                mSuperpositionKChartEntity.addAll(it)
            }
        // 用分时数据填充K线数据
        if (mTimeChartData != null) {
            // When time-share data is present, the first bar is rebuilt from it. The open comes
            // from the realtime quote, high, low and close come from the first time-share price,
            // and the volume comes from that point's tradeAmount.
            val chartData = mTimeChartData.mTimeShareDataData
            if (CollectionUtils.isNotEmpty(chartData)) {
                val tempKData = mTotalDataList[0]
                val firstData = NumberUtils.float2Double(chartData[0]!!.price)
                val firstDataTradeAmount = chartData[0]!!.tradeAmount

                val openPrice = mRealTime?.openPrice ?: 0.00
                tempKData.openPrice = openPrice
                tempKData.minPrice = firstData
                tempKData.maxPrice = firstData
                tempKData.closePrice = firstData
                tempKData.volume = firstDataTradeAmount

                // Time-share points are attached by position. With 241 points and 100 bars, the
                // first 100 bars each get timeData and the other points are dropped. Null points
                // are skipped.
                chartData.mapIndexed { index, data ->
                    if (data != null && index < mTotalDataList.size) {
                        mTotalDataList[index].timeData = data
                    }
                }
            }
        }
            // 叠加的分时数据
            if (mSuperpositionTimeChartData != null) {
                // The superposition time-share points are attached by position in the same way,
                // and the first bar is not rebuilt for them.
                val chartData = mSuperpositionTimeChartData.mTimeShareDataData
                if (CollectionUtils.isNotEmpty(chartData)) {
                    chartData.mapIndexed { index, data ->
                        if (data != null && index < mTotalDataList.size) {
                            mTotalDataList[index].superpositionTimeData = data
                        }
                    }
                }
            }


        // With 241 bars and a window of 241, a start of 10 becomes 0. With 100 bars, the limit is
        // 100 − 241 = −141, so the start goes negative and resetViewData shows from index 0.
        mStartDataNum = mStartDataNum.coerceAtMost(mTotalDataList.size - mMaxViewDataNum)
        // Indicators are computed before the window is sliced, so the visible bars already carry
        // fresh values when the redraw happens.
        initTotalData()
        resetViewData()
    }

    // 设置竞价数据
    fun addBiddingDataList(biddingDataList: List<KData>?) {
        // The list must not be null. The old bidding bars are dropped even when the new list turns
        // out empty.
        mBiddingViewDataList.clear()
        // 除第一条外，去掉价格为0的数据
        biddingDataList!!.forEachIndexed { index, kData ->
            if (index == 0) {
                // The first entry is always kept, and later entries with a price of exactly 0.0
                // are dropped. Prices of 0, 10.1, 0 and 10.2 leave 0, 10.1 and 10.2.
                mBiddingViewDataList.add(kData)
            } else {
                val isZero = kData.stockTickInfo.price == 0.00
                if (!isZero) {
                    mBiddingViewDataList.add(kData)
                }
            }
        }
        // 第一条价格为0时用昨收价代替
        if (mBiddingViewDataList.isNotEmpty()) {
            val firstBiddingKData = mBiddingViewDataList[0]
            val isPriceZero = 0.00 == firstBiddingKData.stockTickInfo.price
            if (isPriceZero) {
                // The replacement writes into the caller's KData object. When preClosePrice is not
                // positive, the first price stays at 0.
                if (mTimeChartData.preClosePrice > 0f) {
                    firstBiddingKData.stockTickInfo.price = mTimeChartData.preClosePrice.toDouble()
                }
            }
        }
        resetViewData()
    }

    /**
     * 根据起始下标重新截取显示数据并刷新.
     */
    protected fun resetViewData() {
        mViewDataList.clear()
        // With 300 bars, a window of 241 and a start of 100, indices 100 to 299 are copied. That
        // gives 200 bars, because copying stops at the end of the list.
        val size = mMaxViewDataNum.coerceAtMost(mTotalDataList.size)

        if (mStartDataNum >= 0) {
            for (i in 0 until size) {
                val index = mStartDataNum + i
                if (index < mTotalDataList.size)
                    mViewDataList.add(mTotalDataList[index])
            }
        } else {
            // A negative start takes the first size bars, which are the oldest ones.
            for (i in 0 until size) {
                mViewDataList.add(mTotalDataList[i])
            }
        }
        if (mViewDataList.size > 0) {

            // 叠加数据以第一条显示数据的开盘价为基准换算
            var lastStatus = mViewDataList[0].openPrice
            mViewDataList.forEach { v ->
                // 查找和time 同步的值
                val superposition = mSuperpositionKChartEntity.firstOrNull { it.orginTime == v.orginTime }

                // A visible bar with no superposition bar at the same orginTime keeps the s*
                // values it already had, and the anchor does not move. Both lookups scan the whole
                // superposition list for each visible bar.
                superposition?.let { data ->
                    val currStatusIndex = mSuperpositionKChartEntity.indexOf(data)
                    if (currStatusIndex != 0) {
                        // The anchor moves by the gap between this open and the previous
                        // superposition close, taken as a fraction of that close. The previous bar
                        // may lie outside the window. With an anchor of 10, a previous close of 20
                        // and an open of 21, the anchor becomes 10 + (1/20)·10 = 10.5.
                        lastStatus += (data.openPrice - mSuperpositionKChartEntity[currStatusIndex - 1].closePrice) /
                                mSuperpositionKChartEntity[currStatusIndex - 1].closePrice * lastStatus
                    }
                    // High, low and close keep their percentage distance from the superposition
                    // open. A zero open or a zero previous close gives Infinity or NaN in the s*
                    // fields.
                    val maxPriceDis = (data.maxPrice - data.openPrice) / data.openPrice
                    val minPricePriceDis = (data.minPrice - data.openPrice) / data.openPrice
                    val closePriceDis = (data.closePrice - data.openPrice) / data.openPrice
                    val openPrice = lastStatus
                    // Continuing the example, a close of 22 against an open of 21 gives
                    // (1/21)·10.5 + 10.5 = 11.0.
                    val closePrice = closePriceDis * lastStatus + openPrice
                    val maxPrice = maxPriceDis * lastStatus + openPrice
                    val minPrice = minPricePriceDis * lastStatus + openPrice
                    v.sOpenPrice = openPrice
                    v.sClosePrice = closePrice
                    v.sMaxPrice = maxPrice
                    v.sMinPrice = minPrice
                    // The up/down rate is copied over unscaled.
                    v.sUpDnRate = data.upDnRate

                    // The next matched bar measures its gap from this scaled close.
                    lastStatus = v.sClosePrice
                }
            }
        }
        // This picks the bar whose details are shown. A lone visible bar that isMeAdd defers to
        // the last bidding bar. With bidding hidden, a lone isMeAdd bar leaves mLastKData null.
        if (mViewDataList.size == 1) {
            val tempKData = mViewDataList[0]

            if (!tempKData.isMeAdd) {
                mLastKData = tempKData
            } else {
                if (isShowBiddingView && mBiddingViewDataList.size > 0) {
                    mLastKData = mBiddingViewDataList[mBiddingViewDataList.size - 1]
                } else {
                    mLastKData = null
                }

            }
        } else if (mViewDataList.size > 1) {
            // With two or more visible bars, the rightmost one is always chosen.
            mLastKData = mViewDataList[mViewDataList.size - 1]
        } else {
            if (isShowBiddingView) {
                if (mBiddingViewDataList.size > 0) {
                    mLastKData = mBiddingViewDataList[mBiddingViewDataList.size - 1]
                } else {
                    mLastKData = null
                }
            } else {
                mLastKData = null
            }
        }
        invalidate()
    }


    /**
     * This does nothing once bars are loaded, so clearData must be called before a second initial
     * load.
     */
    fun initKDataList(
        dataList: List<KData>?, indexStockDataList: List<KData>?,
        superpositionKChartEntity: List<KData>?
    ) {
        if (dataList == null || dataList.isEmpty() || mTotalDataList.size > 0) {
            return
        }

        mIsShowDetail = false

        mIsShowCrossLine = false
        mTotalDataList.addAll(dataList)

        indexStockDataList?.let {
            mIndexStockDataList.addAll(it)
        }
        superpositionKChartEntity?.let {
            mSuperpositionKChartEntity.addAll(it)
        }
        // With 300 bars, the start is 59 and the newest 241 bars are shown. With 100 bars, it is
        // −141, which resetViewData treats as 0.
        mStartDataNum = mTotalDataList.size - mMaxViewDataNum
        isLoadOperate = true
        initTotalData()
        resetViewData()
    }

    /**
     * 计算主图、副图指标并更新锁定数据。
     */
    private fun initTotalData() {
        // 主图
        setMainImgType(mMainImgType)
        // 副图
        setDeputyImgType(null, mDeputyImgType)
        // Each listed entry is computed after the primary deputy type, and each call overwrites
        // deputyName. Afterwards deputyName holds the name from the last call that matched a
        // branch.
        deputyIndexTypeList.forEach { data -> setDeputyImgType(data, data.indexTypeId) }
        if (!mTotalDataList.isEmpty()) {
            // mLastKData is moved to the newest bar here, and resetViewData may replace it later.
            mLastKData = mTotalDataList[mTotalDataList.size - 1]
        }
        mLockDataList.clear()
        // With 25 bars, indices 15 to 24 are copied. The lock list holds the same objects as
        // mTotalDataList.
        mLockDataList.addAll(mTotalDataList.subList(if (mTotalDataList.size > 10) mTotalDataList.size - 10 else 0, mTotalDataList.size))
    }


    /**
     * 主图
     */
    fun setMainImgType(type: Int, isBuy: Int) {
        // Nothing happens unless the type or the buy flag changes. Both are stored before the
        // empty check, so a type chosen before any data arrives applies on the next load.
        if (type == mMainImgType && isBuy == mMainImgTypeIsBuy) {
            return
        }
        mMainImgType = type
        mMainImgTypeIsBuy = isBuy
        if (mTotalDataList.isEmpty()) {
            return
        }
        setMainImgType(mMainImgType)
        invalidate()
    }

    /**
     * An unknown code computes nothing. Codes 1 and 18 share a branch, and codes 3 and 4 differ
     * only in the flag and in whether the moving-average config is passed.
     */
    private fun setMainImgType(type: Int) {
        when (type) {
            -1200 -> QuotaUtil.initMa(mTotalDataList, mLineListData)
            18,
            1 -> YCWOUtil.initData(mTotalDataList, mPeriod)
            2 -> SZCDUtil.initData(mTotalDataList)
            3 -> CPXUtil.initData(mTotalDataList, false, mLineListData)
            4 -> CPXUtil.initData(mTotalDataList, true)
            12 -> JCZLX_Util.initData(mTotalDataList, mCirculation)
            13 -> JCZLX_Util.initData2(mTotalDataList, mCirculation)
            14 -> JDBDX_Util.initData(mTotalDataList)
            36 -> CPBUtil.initData(mTotalDataList)
            37 -> GXQUtil.initData(mTotalDataList)
            38 -> LXTXUtil.initData(mTotalDataList)
            39 -> LHJQRUtil.initData(mTotalDataList)
            40 -> TLJUtil.initData(mTotalDataList)
            41 -> JGCPSUtil.initData(mTotalDataList, mCirculation)
            42 -> SLJSUtil.initData(mTotalDataList)
            43 -> ZQDLUtil.initData(mTotalDataList)
        }
    }

    fun setDeputyImgType(type: Int, isBuy: Int) {
        // Only the type is compared, so calling again with the same type and a different isBuy
        // changes nothing. Unlike the main setter, this one recomputes even when no bars are
        // loaded.
        if (type == mDeputyImgType) {
            return
        }
        mDeputyImgType = type
        mDeputyImgTypeIsBuy = isBuy
        setDeputyImgType(null, type)
        deputyIndexTypeList.forEach { data -> setDeputyImgType(data, data.indexTypeId) }
        invalidate()
    }

    /**
     * The caller's list is kept as it is, not copied, so the caller's later edits show up in the
     * next recomputation. Only the listed types are computed here.
     */
    fun setDeputyImgTypeList(list: ArrayList<KLineIndexType>) {
        deputyIndexTypeList = list
        deputyIndexTypeList.forEach { data -> setDeputyImgType(data, data.indexTypeId) }
        invalidate()
    }

    fun getDeputyImgTypeList(): ArrayList<KLineIndexType> {
        return deputyIndexTypeList
    }

    /**
     * dPosition must be a valid index into deputyIndexTypeList. The primary type and that entry
     * both take the new type and buy flag before everything is recomputed.
     */
    fun setDeputyImgType(dPosition: Int, type: Int, isBuy: Int) {
        mDeputyImgType = type
        mDeputyImgTypeIsBuy = isBuy
        deputyIndexTypeList[dPosition].run {
            indexTypeId = type
            this.isBuy = isBuy
        }

        setDeputyImgType(null, mDeputyImgType)
        deputyIndexTypeList.forEach { data -> setDeputyImgType(data, data.indexTypeId) }
        invalidate()
    }

    /**
     * The deputy name is set as a side effect. An unmatched type leaves deputyName from the
     * previous call, and that old name is still written to indexType.
     */
    private fun setDeputyImgType(indexType: KLineIndexType?, type: Int) {
        when (type) {
            // Types 15, 50 and 56 also read mIndexStockDataList. Types 5, 6, 16, 35 and 53 read
            // mCirculation, and type 92 reads the stock name and turnover ratio.
            21 -> {
                deputyName = "MACD(12,26,9)"
                QuotaUtil.initMACD(mTotalDataList, false)
            }
            -1003 -> {
                deputyName = "KDJ(9,3,3)"
                QuotaUtil.initKDJ(mTotalDataList, false)
            }
            -1002 -> {
                deputyName = "WR(6,10)"
                QuotaUtil.initWR(mTotalDataList, false)
            }
            -1004 -> {
                deputyName = "PSY(12,6)"
                QuotaUtil.initPSY(mTotalDataList, false)
            }
            -1000 -> {
                deputyName = "成交量"
                QuotaUtil.initVolumeMa(mTotalDataList, 5, 10, 20, 60, 120,false)
            }
            35 -> {  // 黄金坑
                deputyName = "黄金坑"
                HJKUtil.initData(mTotalDataList, mCirculation)
            }

            5 -> {  // 决策主力线.
                deputyName = "决策主力线"
                JCZLX_Util.initData(mTotalDataList, mCirculation)
            }
            6 -> {  // 三彩筹码
                deputyName = "三彩筹码"
                DeputyId06Util.initData2(mTotalDataList, mCirculation)
            }
            7 -> {  // 飞龙在天
                deputyName = "飞龙在天"
                FLZT_Util.initData(mTotalDataList)
            }
            8 -> {  // 冰火两重天
                deputyName = "冰火两重天"
                BHLCT_Util.initData(mTotalDataList)
            }
            9 -> { // 操盘密码
                deputyName = "操盘密码"
                DeputyId09Util.initData(mTotalDataList)
            }
            10 -> {   // 金典波段线
                deputyName = "金典波段线(副)"
                JDBDX_Util.initData(mTotalDataList)
            }
            17 -> {   // 短线密码
                deputyName = "短线密码"
                DeputyId17Util.initData(mTotalDataList)
            }
            15 -> {    // 资金指数
                deputyName = "资金指数"
                DeputyId15Util.initData(mTotalDataList, mIndexStockDataList)
            }
            16 -> {    // 决策主力线2
                deputyName = "决策主力线2"
                JCZLX_Util.initData2(mTotalDataList, mCirculation)
            }
            44 -> {   // 倍量金柱
                deputyName = "倍量金柱"
                BLJZUtil.initData(mTotalDataList)
            }
            45 -> {   // 顶底王
                deputyName = "顶底王"
                DDWUtil.initData(mTotalDataList)
            }
            46 -> {   // 波段王
                deputyName = "波段王"
                BDWUtil.initData(mTotalDataList)
            }
            47 -> {   // 主力资金
                deputyName = "主力资金"
                ZLZJUtil.initData(mTotalDataList)
            }
            48 -> {   // 红蓝芯
                deputyName = "红蓝芯"
                HLXUtil.initData(mTotalDataList)
            }
            49 -> {   // 步步高升
                deputyName = "步步高升"
                BBGSUtil.initData(mTotalDataList)
            }
            50 -> {   // 相对强度线
                deputyName = "相对强度线"
                XDQDXUtil.initData(mTotalDataList, mIndexStockDataList)
            }
            51 -> {   // 活跃度
                deputyName = "活跃度"
                HYDUtil.initData(mTotalDataList)
            }
            52 -> {   // 方向标
                deputyName = "方向标"
                FXBUtil.initData(mTotalDataList)
            }
            53 -> {   // 庄家控盘
                deputyName = "庄家控盘"
                ZJKPUtil.initData(mTotalDataList, mCirculation)
            }
            54 -> {   // 海底捞金
                deputyName = "海底捞金"
                HDLJUtil.initData(mTotalDataList)
            }
            55 -> {   // 九天揽月
                deputyName = "九天揽月"
                JTLYUtil.initData(mTotalDataList)
            }
            56 -> {   // 主力拉升
                deputyName = "主力拉升"
                ZLLSUtil.initData(mTotalDataList, mIndexStockDataList)
            }
            87 -> {   // 封神榜
                deputyName = "封神榜"
                FSBUtil.initData(mTotalDataList)
            }
            89 -> {   // 百步穿杨
                deputyName = "百步穿杨"
                BBCYUtil.initData(mTotalDataList)
            }
            88 -> {   // 盘龙蓄势
                deputyName = "盘龙蓄势"
                PLXSUtil.initData(mTotalDataList)
            }
            90 -> {   // 盘中雷达
                deputyName = "盘中雷达"
                PZLDUtil.initData(mTotalDataList)
            }
            91 -> {   // 首板擒龙
                deputyName = "首板擒龙"
                SBQLUtil.initData(mTotalDataList)
            }
            92 -> { // 金色两点半
                deputyName = "金色两点半"
                JSLDBUtil.initData(mTotalDataList, mStockName, mTurnoverRatio)
            }
            93 -> { // 十全十美
                deputyName = "十全十美"
                SQSMUtil.initData(mTotalDataList)
            }
            94 -> { // 四象图
                deputyName = "四象图"
                SXTUtil.initData(mTotalDataList)
            }
        }
        indexType?.indexTypeName = deputyName
    }

    /**
     * This returns false only when the buy flag is 0 and the bar is found in mLockDataList, and
     * contains relies on KData equality. For example, with a flag of 0, a bar among the last ten
     * returns false and every other bar returns true.
     */
    fun mainIsBuy(kData: KData): Boolean {
        return mMainImgTypeIsBuy != 0 || !mLockDataList.contains(kData)
    }

    fun deputyIsBuy(kData: KData): Boolean {
        return mDeputyImgTypeIsBuy != 0 || mLockDataList.contains(kData).not()
    }

    /**
     * This applies the same rule as deputyIsBuy(kData), but takes the flag from the given index
     * entry instead of the primary one.
     */
    fun deputyIsBuy(indexType: KLineIndexType, kData: KData): Boolean {
        return indexType.isBuy != 0 || !mLockDataList.contains(kData)
    }

    fun setOnRequestDataListListener(requestListener: CandlestickViewEx.OnRequestDataListListener?) {
        this.requestListener = requestListener
    }

    /**
     * The main indicator is recomputed for the current type with no empty check. Only the -1200
     * and 3 branches pass mLineListData on.
     */
    fun setShowAvgLines(lineListData: List<QuotaBean>?) {
        mLineListData = lineListData
        setMainImgType(mMainImgType)
        invalidate()
    }


    /** 工具 */
    protected fun setPrecision(num: Double, scale: Int): String {
        // NaN and Infinity come back as the strings "NaN", "Infinity" or "-Infinity".
        if (java.lang.Double.isNaN(num)) {
            return num.toString()
        }

        if (java.lang.Double.isInfinite(num)) {
            return num.toString()
        }
        // BigDecimal.valueOf uses the shortest decimal form of the double, so 2.675 rounds
        // to "2.68" at scale 2. NaN and Infinity are returned earlier because this call
        // throws for them.
        return BigDecimal.valueOf(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so 2.675 is really 2.67499… and rounds
     * to 2.67, unlike setPrecision. NaN and Infinity make the constructor throw, and the method
     * then returns 0.0.
     */
    protected fun setDoublePrecision(num: Double, scale: Int): Double {
        var result = 0.00
        try{
            result = BigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
        }catch (e : Exception){

        }
        return result
    }

    /**
     * 格式化k线数据
     *
     * @param num
     * @return
     */
    protected fun formatKDataNum(num: Double): String {
        val str: String
        // The first four branches all use two decimals, so anything below 10000 prints plainly,
        // such as 1234.5 as "1234.50". Negative numbers always take the first branch.
        str = when {
            num < 1 -> setPrecision(num, 2)
            num < 10 -> setPrecision(num, 2)
            num < 100 -> setPrecision(num, 2)
            num < 10000 -> setPrecision(num, 2)
            // For 12345, this gives 1.2345, which rounds to "1.23万". For 250000000, the last
            // branch gives "2.50亿".
            num < 100000000 -> setPrecision(num / 10000, 2) + "万"
            else -> setPrecision(num / 100000000, 2) + "亿"
        }
        return str
    }

    /**
     * 格式化成交量表示
     *
     * @param num
     * @return
     */
    protected fun formatVolNum(num: Double): String {
        val str: String
        str = when {
            // This uses the same thresholds as formatKDataNum, so 9999 prints "9999.00" and 10000
            // prints "1.00万".
            num < 10000 -> setPrecision(num, 2)
            num < 100000000 -> setPrecision(num / 10000, 2) + "万"
            else -> setPrecision(num / 100000000, 2) + "亿"
        }
        return str
    }

    /**
     * 日期格式化
     * 输入20200612格式
     * 返回2020/06/12
     * @param timeStamp
     * @return
     */
    protected fun formatDate(timeStamp: Long): String {
        if (timeStamp <= 0) {
            return ""
        }
        var time = ""
        // A new formatter is made on each call. The same instance parses with yyyyMMdd and then
        // formats with yyyy/MM/dd after applyPattern.
        val sf = SimpleDateFormat("yyyyMMdd")
        try {
            // SimpleDateFormat is lenient by default, so an impossible month rolls over instead of
            // failing. 20201301 becomes "2021/01/01", and a parse failure returns "".
            val d: Date = sf.parse(timeStamp.toString())
            sf.applyPattern("yyyy/MM/dd")
            time = sf.format(d)
        } catch (e: Exception) {
        }
        return time
    }

    /** 时间格式化
     * 输入930格式
     * 返回09:30
     * @param timeStamp
     * @return
     */
    protected fun formatDate1(timeStamp: Long): String {
        if (timeStamp <= 0) {
            return ""
        }
        // This expects three or four digits. For 930, a leading 0 is added to give "0930", then
        // ":" is inserted to give "09:30". For 1505, the result is "15:05".
        val hStr = timeStamp.toString().trim()
        val sb = StringBuffer(hStr)
        if (hStr.length == 3) {
            sb.insert(0,0)
        }
        sb.insert(2,":")
        return sb.toString()
    }

    fun setIsIndex(isIndex: Boolean) {
        mIsIndex = isIndex
    }

    /**
     * Indicators that use circulation only see the new value on the next recomputation.
     */
    fun setCirculation(circulation: BigDecimal) {
        mCirculation = circulation
    }

    fun setRealTime(realtime: Realtime) {
        mRealTime = realtime
    }

    /**
     * Only type 92 reads this value, and only when it is next recomputed.
     */
    fun setTurnoverRatio(turnoverRatio: Double) {
        mTurnoverRatio = turnoverRatio
    }


    /**
     * This initializer runs after the init block, so it resets any value that initAttrs or
     * initData gave this property back to 0.0.
     */
    protected var mTurnoverRatio = 0.00

    protected var mTopTextBuilder: SpannableStringBuilder? = null
    protected var mCenterTextBuilder: SpannableStringBuilder? = null
    protected var mTypeFaceStr: String? = null
    protected var rect: Rect? = null

    /// 画笔
    // 价格图
    protected var kLineCol = 0
    protected var timeCol = 0
    protected var difLineCol = 0
    protected var deaLineCol = 0
    protected var dLineCol = 0
    protected var jLineCol = 0

    // 十字线 上下线, 左右线, 日期框颜色
    protected var crossHairCol = 0
    protected var crossHairRightLabelCol = 0
    protected var crossHairBottomLabelCol = 0
    protected var crossHairRightLabelTextCol = 0
    protected var crossHairRightLabelTextSize = 0
    protected var crossHairBottomLabelTextCol = 0
    protected var crossHairBottomLabelTextSize = 0
    protected var priceMaxLabelCol = 0
    protected var priceMaxLabelTextCol = 0
    protected var priceMaxLabelTextSize = 0
    protected var priceMinLabelCol = 0
    protected var priceMinLabelTextCol = 0
    protected var priceMinLabelTextSize = 0

    // 坐标轴
    protected var rectCol // 框体颜色
            = 0
    protected var abscissaTextCol = 0
    protected var abscissaTextSize = 0
    protected var ordinateTextCol = 0
    protected var ordinateTextSize = 0
    protected var priceFallCol = 0
    protected var priceIncreaseCol = 0
    protected var superpositionFallCol = 0
    protected var volumeMa5Col = 0
    protected var priceMa5Col = 0
    protected var priceMa10Col = 0
    protected var priceMa30Col = 0
    protected var priceMa60Col = 0
    protected var priceMa120Col = 0
    protected var priceMaOhterCol = 0
    protected var priceMaOher2Col = 0

    protected var volumeTextSize = 0
    protected var volumeTextCol = 0

    // 详情框
    protected var detailFrameCol = 0
    protected var detailTextCol = 0
    protected var detailBgCol = 0
    protected var detailTextSize = 0
    protected var topMaTextSize = 0

    // 均线配置
    protected var mLineListData: List<QuotaBean>? = null


    protected var curvePath: Path? = null
    protected var strokePaint: Paint? = null
    protected var fillPaint: Paint? = null
    protected var dashLinePaint: Paint? = null
    protected var textPaint: TextPaint? = null
    protected var instantFillPaint: Paint? = null
    protected var bitmapPaint: Paint? = null
    protected var tickMarkCol = 0

    protected var detailTextVerticalSpace = 0f

    /**
     * All of these are converted from dp to pixels once, when the view is constructed.
     */
    protected var mDrawCandleDp = SizeUtils.dp2px(1f)
    protected var mDraw0_5Dp = SizeUtils.dp2px(.5f)
    protected var mDraw1Dp = SizeUtils.dp2px(1f)
    protected var mDraw2Dp = SizeUtils.dp2px(2f)
    protected var mDraw3Dp = SizeUtils.dp2px(3f)
    protected var mDraw4Dp = SizeUtils.dp2px(4f)
    protected var mDraw6Dp = SizeUtils.dp2px(6f)
    protected var mDraw7Dp = SizeUtils.dp2px(7f)
    protected var mDraw8Dp = SizeUtils.dp2px(8f)
    protected var mDraw10Dp = SizeUtils.dp2px(10f)
    protected var mDraw11Dp = SizeUtils.dp2px(11f)
    protected var mDraw12Dp = SizeUtils.dp2px(12f)
    protected var mDraw14Dp = SizeUtils.dp2px(14f)
    protected var mDraw15Dp = SizeUtils.dp2px(15f)
    protected var mDraw16Dp = SizeUtils.dp2px(16f)
    protected var mDraw36Dp = SizeUtils.dp2px(36f)
    protected var mDraw37Dp = SizeUtils.dp2px(37f)
    protected var mDraw38Dp = SizeUtils.dp2px(38f)
    protected var mDraw5Dp = SizeUtils.dp2px(5f)
    protected var mDraw90Dp = SizeUtils.dp2px(90f)
    protected var mDraw104Dp = SizeUtils.dp2px(104f)

    /**
     * Subclass overrides run here, before the properties below and before the subclass's own
     * fields are initialized.
     */
    init {
        initAttrs(context, attrs)
        initData()
    }

    /**
     * The vibrator service is cast to Vibrator, and the long-press runnable checks hasVibrator
     * before using it.
     */
    protected var mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * The long-press runnable removes this callback, so a pending hide from an earlier gesture
     * cannot close a freshly opened cross line.
     */
    protected var mHideLineRunnable: Runnable = Runnable { hideCrossLine() }

    // 长按后显示十字线和详情
    protected var mLongPressRunnable: Runnable = Runnable {
        // The flags are set before the bar lookup and the redraw, so the next draw shows the cross
        // line and the details together.
        mIsLongPress = true
        mIsShowDetail = true
        mIsShowCrossLine = true
        removeCallbacks(mHideLineRunnable)
        // Asking the parent not to intercept keeps the moves that follow with this view while the
        // cross line is shown.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        if (mVibrator.hasVibrator()) {
            mVibrator.vibrate(vibrateIntensity.toLong())
        }
        // The bar is picked at the x saved when the press went down, not at the current finger
        // position.
        getClickKData(longPressDownX)
        invalidate()
    }

    /**
     * The default of -1 means no bar is selected, and nothing in this class changes it.
     */
    var selectViewKDataPosition = -1

    protected var mStockName = ""

    fun setStockName(stockName: String) {
        mStockName = stockName
    }

    /**
     * This is a public val that is never null. resetDataList reads its points and
     * addBiddingDataList reads its preClosePrice.
     */
    val mTimeChartData = TimeShareChartView.TimeChartData()

    /**
     * resetDataList attaches its points to the bars by position as superpositionTimeData.
     */
    protected val mSuperpositionTimeChartData =
        TimeShareChartView.TimeChartData()


}
