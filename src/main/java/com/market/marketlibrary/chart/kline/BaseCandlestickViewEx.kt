/*
 * Keeps the data and indicator state behind a candlestick chart view: the full bar history,
 * parallel index-stock and overlay lists, and the slice that is on screen. Data enters through
 * initKDataList, resetDataList or addPreDataList. Each of these changes mTotalDataList and the
 * parallel lists, then calls initTotalData, which reruns the main-chart indicator and every
 * sub-chart indicator over the whole history and rebuilds the ten-bar lock list. resetViewData
 * then copies up to mMaxViewDataNum bars, starting at mStartDataNum, into mViewDataList, rescales
 * the overlay bars and invalidates. The runnables built in init switch the crosshair and detail
 * flags and pick the bar under the finger through getClickKData. Subclasses supply initAttrs and
 * initData, which run before any of that wiring exists.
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

import com.market.marketlibrary.chart.bean.QuotaBean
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

/**
 * K线图
 */
abstract class BaseCandlestickViewEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener, Handler.Callback {

    /**
     * Assigned in init from the system vibrator service; the long-press runnable uses it for a
     * pulse lasting vibrateIntensity milliseconds when the device has vibration hardware.
     */
    protected var mVibrator: Vibrator
    protected var VIEW_DATA_NUM_INIT = 90
    /**
     * Index into mTotalDataList of the first visible bar. It can be negative after initKDataList
     * receives fewer bars than the window holds; resetViewData then reads from index 0.
     * addPreDataList adds the prepended count so the index still points at the same bar.
     */
    protected var mStartDataNum = 0 //当前页开始的DataNum
    /**
     * Window width in bars. resetViewData copies at most this many, and resetDataList and
     * initKDataList place mStartDataNum so the window ends at the newest bar.
     */
    protected var mMaxViewDataNum = 90 //屏幕上最大绘制
    protected val VIEW_DATA_NUM_MAX = 240
    protected var VIEW_DATA_NUM_MIN = 20
    /**
     * Set true by mLongPressRunnable; nothing in this class clears it.
     */
    protected var mIsLongPress = true
    protected val mIsNULLInner = true
    /**
     * Decides how getClickKData picks a bar: the bar under the touch x when true, always the
     * newest bar when false. While it is true, resetViewData does not move mLastKData, which keeps
     * a crosshair selection in place.
     */
    protected var mIsShowDetail = false //是否显示底部当前的日期 Open Close等详情
    protected var mIsHorizontalMove = false
    /**
     * Written only by the addPreDataList overloads. The two-argument overload sets it false once a
     * batch comes back smaller than the first batch.
     */
    protected var mIsNeedRequestPreData = true
    protected var mIsHaveData = false
    protected var mIsDoubleFinger = false
    protected var mIsShowCrossLine = false //是否显示十字线
    protected var mIsEnableTouchTrade = true
    protected var mIsEnableMainTouchTrade = false
    protected var mHideLineRunnable: Runnable
    protected var mLongPressRunnable: Runnable
    /**
     * Passed to QuotaUtil.initMa for main type -1200 and to CPXUtil for main type 3;
     * setShowAvgLines replaces it.
     */
    protected var mLineListData: List<QuotaBean>? = null
    /**
     * Set to -1 in init and updated by getClickKData only while the crosshair is shown. In detail
     * mode it is an index into mViewDataList; otherwise it becomes mTotalDataList.size - 1.
     */
    var selectViewKDataPosition: Int
    /**
     * Set true by each data-loading method; nothing in this class resets it.
     */
    protected var isLoadOperate = false
    /**
     * A buy flag of 0 makes deputyIsBuy return false for bars held in mLockDataList; any other
     * value returns true for every bar.
     */
    protected var mDeputyImgTypeIsBuy = 1 //副图的相关默认
    /**
     * The default -1000 selects the volume moving-average branch of the private setDeputyImgType.
     */
    protected var mDeputyImgType = -1000 //副图的相关
    protected var mCrossHairMoveMode = 0 //竖线的移动模式
    protected var mMainImgTypeIsBuy = 1 //主图的相关默认
    /**
     * The default -1200 selects the QuotaUtil.initMa branch of the private setMainImgType;
     * mMainImgTypeIsBuy plays the same role for mainIsBuy that the sub-chart flag plays for
     * deputyIsBuy.
     */
    protected var mMainImgType = -1200 //主图的相关
    /**
     * Size of the first batch given to the two-argument addPreDataList. Later batches are compared
     * against it to decide whether more earlier data is needed.
     */
    protected var initTotalListSize = 0 //第一次加载数据的长度
    protected var strokePaint: Paint? = null
    protected var dashLinePaint: Paint? = null
    protected var fillPaint: Paint? = null
    protected var instantFillPaint: Paint? = null
    protected var bitmapPaint: Paint? = null
    protected var textPaint: TextPaint? = null
    protected var curvePath: Path? = null
    protected val topDateRect = Rect()
    protected val topStartDateRect = Rect()
    /**
     * Kept in ascending time order: older batches are inserted at index 0, and resetDataList's
     * position search assumes times increase.
     */
    protected val mTotalDataList: MutableList<KData> = ArrayList() //所有数据
    /**
     * Parallel to mTotalDataList. resetDataList trims it with the same cut index, so it must be at
     * least that long whenever an index list is passed there. Sub-chart types 15, 50 and 56 read
     * it.
     */
    protected val mIndexStockDataList: MutableList<KData> = ArrayList() //所有大盘数据数据
    /**
     * Rebuilt by initTotalData from the newest ten bars, or fewer when the history is shorter;
     * mainIsBuy and deputyIsBuy test membership in it.
     */
    protected val mLockDataList: MutableList<KData> = ArrayList() //最后10条数据，用于判断是否锁定
    protected val mViewDataList: MutableList<KData> = ArrayList() //当前屏幕绘制的数据
    /**
     * Filled only by addSingleData.
     */
    protected val mEndDataList: MutableList<KData> = ArrayList()
    /**
     * resetViewData matches these entries to visible bars by orginTime, not by position.
     */
    protected val mSuperpositionKChartEntity: MutableList<KData> = ArrayList() //叠加筹码的数据
    protected val horizontalYList: MutableList<Float> = ArrayList()
    protected val verticalXList: MutableList<Float> = ArrayList()
    /**
     * The bar whose values are displayed. getClickKData, resetViewData and initTotalData all
     * overwrite it, and it is null when no visible bar matches a touch.
     */
    protected var mLastKData: KData? = null
    protected var mSelectKData: KData? = null
    protected var requestListener: CandlestickViewEx.OnRequestDataListListener? = null
    protected var gestureDetector: GestureDetector? = null //手势
    protected var mTypeFaceStr //字体
            : String? = null
    protected var mOffsetTop = SizeUtils.dp2px(20f)
    protected var mMoveCount = 1
    /**
     * Vibration duration in milliseconds, converted to Long when passed to vibrate.
     */
    protected val vibrateIntensity = 20
    protected var mOnTouchItemClickListener: OnTouchItemClickListener? = null
    protected var mOnIndexClickListener: OnIndexClickListener? = null
    protected var mOnLoadCompleteListener: OnLoadCompleteListener? = null
    protected var blueRectF = RectF()
    protected var mainRectF = Rect()
    protected var mainLockRectF = Rect()
    protected var bottomRect = Rect()
    protected var deputyLockRectF = Rect()
    var topPrice = 0.0
    var botPrice = 0.0
    var mainMaxPrice = 0.0
    var mainMinPrice = 0.0
    val indexName = ""
    protected var deputyName //副图指标名称
            = ""
    protected var indexMaxValue = ""
    protected var indexHalfValue = ""
    protected var rect: Rect? = null
    protected var priceIncreaseCol //日K线上涨
            = 0
    protected var priceFallCol //日k线下跌
            = 0
    protected var superpositionFallCol //筹码线颜色，用于预览和日K下跌标色
            = 0
    protected var priceMa5Col //MA5
            = 0
    protected var priceMa10Col //MA10
            = 0
    protected var priceMa30Col //MA30
            = 0
    protected var priceMa60Col //MA60
            = 0
    protected var priceMa120Col //MA120
            = 0
    protected var priceMaOhterCol //MA其他
            = 0
    protected var priceMaOher2Col //MA其他2
            = 0
    protected var timeCol //底部时间和上面日期颜色
            = 0
    protected var rectCol = 0
    protected var priceMaxLabelCol //主图价格最大值和最小值颜色
            = 0
    protected var priceMinLabelCol = 0
    protected var volumeTextCol //成交量文本颜色
            = 0
    protected var volumeMa5Col //成交量MA5颜色
            = 0
    protected var difLineCol //DIF线颜色
            = 0
    protected var deaLineCol //DEA线颜色
            = 0
    protected var kLineCol = 0
    protected var dLineCol = 0
    protected var jLineCol = 0
    protected var abscissaTextCol //日期文本颜色
            = 0
    protected var ordinateTextCol //纵坐标文本颜色
            = 0
    protected var crossHairCol //十字线颜色
            = 0
    protected var crossHairRightLabelCol //右边标签框颜色
            = 0
    protected var crossHairBottomLabelCol = 0
    protected var crossHairRightLabelTextCol //右边标签框文本颜色
            = 0
    protected var crossHairBottomLabelTextCol = 0
    protected var priceMaxLabelTextCol = 0
    protected var priceMinLabelTextCol = 0
    protected var detailFrameCol //详细框颜色
            = 0
    protected var detailTextCol //详细文本颜色
            = 0
    protected var tickMarkCol //刻度线颜色
            = 0
    protected var detailBgCol //详情框背景色
            = 0
    protected var abscissaTextSize //日期文本大小
            = 0
    protected var volumeTextSize //成交量文本大小
            = 0
    protected var crossHairRightLabelTextSize = 0
    protected var crossHairBottomLabelTextSize = 0
    protected var priceMaxLabelTextSize //主图价格最大值和最小值大小
            = 0
    protected var priceMinLabelTextSize = 0
    protected var ordinateTextSize //纵坐标文本大小
            = 0
    protected var detailTextSize = 0
    protected var detailRectWidth //详细框宽度
            = 0
        private set
    protected var detailRectHeight //详细框高度
            = 0
        private set
    protected var detailTextVerticalSpace //详情文本及框间的竖直间隔
            = 0f
    protected var topMaTextSize = 0 //主图顶部Ma线的文本大小
    protected var moveLimitDistance //用户在手机屏幕滑动超过一定距离才生效
            = 0
    protected var leftStart = 0f //滑动的左边位置
    protected var topStart //滑动的顶部位置
            = 0f
    protected var rightEnd //滑动的结束位置右边
            = 0f
    protected var bottomEnd //滑动的结束位置底部
            = 0f
    protected var mulFirstDownX //双指第一个手指按下的X坐标
            = 0f
    protected var mulFirstDownY //双指第一个手指按下的Y坐标
            = 0f
    protected var lastDiffMoveX //手指单指移动的X坐标位移
            = 0f
    protected var lastDiffMoveY //手指单指移动的Y坐标位移
            = 0f
    protected var singleClickDownX //手指单指单击的X坐标位移
            = 0f
    protected var singleClickDownY //手指单指单击的y坐标位移
            = 0f
    protected var longPressMoveY //手机长按的Y坐标位移
            = 0f
    protected var dispatchDownY //手指按下的Y坐标
            = 0f
    protected var volumeImgBot //成交量下边界
            = 0f
    protected var verticalSpace = 0f //成交量和底部日期的间隔
    protected var flingVelocityX //手指快速单指滑动的X坐标位移
            = 0f
    protected var priceImgBot //主图底部
            = 0f
    protected var deputyTopY //副图顶部Y坐标
            = 0f
    protected var deputyCenterY = 0f
    protected var mulSecondDownX //双指第二个手指按下的X坐标
            = 0f
    protected var longPressDownX = 0f
    protected var longPressDownY = 0f
    protected var dispatchDownX //手指单击的X坐标位移
            = 0f
    protected var maxPrice = 0.0
    protected var minPrice = 0.0
    protected var maxPriceX = 0.0 //最大值x轴点,用于画最大值指示线
    protected var minPriceX = 0.0 //最小值x轴点,用于画最小值指示线
    protected var maxVolume = 0.0
    protected var avgHeightPerPrice //主图单位价格占的长度
            = 0.0
    protected var avgBottomHeight //副图底部单位价格占的长度
            = 0.0
    protected var avgPriceRectWidth = 0.0
    protected var avgHeightPerVolume = 0.0 //成交量单位价格占的长度
    protected var avgHeightMacd = 0.0 //Macd单位价格占的长度
    protected var mMaxPriceY = 0.0 //最大值y轴点,用于画 up 箭头
    protected var mMaxMacdValue = 0.0
    protected var mMinMacdValue = 0.0
    protected var mMaxMacdCanvas = 0.0 //用这个来画网格，防止中轴线偏离
    protected var mMinMacdCanvas = 0.0 //用这个来画网格，防止中轴线偏离
    protected var mMinPriceY = 0.0 //最小值y轴点,用于画 down 箭头
    protected var mMaxValue = 0.0 //顶部文字位置最大值
    protected var mMinValue = 0.0 //顶部文字位置最小值
    /**
     * Null until setCirculation is called. Main types 12, 13 and 41 and sub-chart types 5, 6, 16,
     * 35 and 53 pass it to their calculations.
     */
    protected var mCirculation: BigDecimal? = null
    /**
     * Read only by sub-chart type 92, together with mStockName.
     */
    protected var mTurnoverRatio = 0.0
    protected var mRealTime: Realtime? = null
    /**
     * Passed only to YCWOUtil for main types 18 and 1.
     */
    protected var mPeriod: Short? = null
    protected var mIsIndex = false
    protected var mTopTextBuilder: SpannableStringBuilder? = null
    protected var mCenterTextBuilder: SpannableStringBuilder? = null
    var isShowVerticalLine = false //是否显示竖线

    /**
     * Only stores the period. It affects the chart the next time the main indicator is recomputed,
     * through initTotalData, setMainImgType or setShowAvgLines.
     */
    fun setFsStockLine(period: Short?) {
        mPeriod = period
    }

    fun setOnLoadCompleteListener(onLoadCompleteListener: OnLoadCompleteListener?) {
        mOnLoadCompleteListener = onLoadCompleteListener
    }

    /**
     * Returns the live backing list typed as read-only, so callers see every later change this
     * class makes to it.
     */
    val totalDataList: List<KData>
        get() = mTotalDataList
    val viewDataList: List<KData>
        get() = mViewDataList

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

    fun setCrossHairMoveMode(moveMode: Int) {
        mCrossHairMoveMode = moveMode
    }

    /**
     * Only stored; the setters from here down to setEnableMainTouchTrade change flags without
     * recomputing or invalidating.
     */
    fun setMoveCount(moveCount: Int) {
        mMoveCount = moveCount
    }

    fun setHaveData(haveData: Boolean) {
        mIsHaveData = haveData
    }

    fun setEnableTouchTrade(enableTouchTrade: Boolean) {
        mIsEnableTouchTrade = enableTouchTrade
    }

    fun setEnableMainTouchTrade(enableMainTouchTrade: Boolean) {
        mIsEnableMainTouchTrade = enableMainTouchTrade
    }

    /**
     * Runs from mHideLineRunnable and does nothing when the crosshair is already hidden. The flag
     * is cleared before getClickKData so selectViewKDataPosition stays unchanged. Passing the
     * right edge of the last visible bar makes that bar mLastKData while detail mode stays on.
     */
    private fun hideCrossLine() {
        if (!mIsShowCrossLine) {
            return
        }
        mIsShowCrossLine = false
        if (mViewDataList.size > 0) {
            getClickKData(mViewDataList[mViewDataList.size - 1].rightX.toFloat())
        }
        invalidate()
    }

    /**
     * 长按画十字线，对应当前的kData
     */
    protected fun getClickKData(clickX: Float) {
        // The scan sets mLastKData to null for each bar it passes without a hit, so a touch in a
        // gap between bars ends with null. Example: bars span [0,10] and [10,20]; clickX 15 skips
        // the first bar and selects the second.
        if (mIsShowDetail) { //显示详细信息
            for (i in mViewDataList.indices) {
                val data = mViewDataList[i]
                if (data.leftX <= clickX && data.rightX >= clickX) {
                    mLastKData = data
                    if (mIsShowCrossLine) {
                        selectViewKDataPosition = i
                    }
                    break
                } else {
                    mLastKData = null
                }
            }
            // The guard checks the full list, but the next step reads the last visible bar.
            if (mTotalDataList.size - 1 < 0) {
                return
            }
            // A touch right of the last visible bar clamps to that bar. A touch left of the first
            // bar leaves mLastKData null.
            if (mViewDataList[mViewDataList.size - 1].rightX <= clickX) {
                mLastKData = mViewDataList[mViewDataList.size - 1]
                if (mIsShowCrossLine) {
                    selectViewKDataPosition = mViewDataList.size - 1
                }
            }
        } else { //不显示详细信息
            // Outside detail mode the touch position is ignored and the newest bar of the full
            // history is chosen.
            if (mTotalDataList.size - 1 < 0) {
                return
            }
            mLastKData = mTotalDataList[mTotalDataList.size - 1]
            if (mIsShowCrossLine) {
                selectViewKDataPosition = mTotalDataList.size - 1
            }
        }
    }

    //清除数据
    fun clearData() {
        // Only the three source lists are cleared. The visible slice, lock list, mStartDataNum and
        // mLastKData keep their values and nothing is redrawn. An empty mTotalDataList is what
        // lets initKDataList accept data again.
        mTotalDataList.clear()
        mIndexStockDataList.clear()
        mSuperpositionKChartEntity.clear()
    }

    //取最后30条数据加上新数据放入末尾数据列表
    fun addSingleData(data: KData?) {
        // mTotalDataList itself is not changed. Example: with 100 bars, indices 70 to 99 plus the
        // new bar give 31 entries; with 12 bars all 12 plus the new one give 13.
        if (data == null) {
            return
        }
        mEndDataList.clear()
        val i = if (mTotalDataList.size >= 30) mTotalDataList.size - 30 else 0
        mEndDataList.addAll(mTotalDataList.subList(i, mTotalDataList.size))
        mEndDataList.add(data)
    }

    /**
     * 手指移动到头，提前请求数据后，添加数据
     */
    fun addPreDataList(
        dataList: List<KData>?,
        indexStockDataList: List<KData>?,
        superpositionKChartEntity: List<KData>?,
        isNeedReqPre: Boolean
    ) {
        // Null parallel lists are skipped rather than cleared, so a caller that omits them leaves
        // those lists out of step with mTotalDataList. Example: start 50, prepend 200 bars, start
        // becomes 250, which is the same bar.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        mIsNeedRequestPreData = isNeedReqPre
        mTotalDataList.addAll(0, dataList)
        if (indexStockDataList != null) {
            mIndexStockDataList.addAll(0, indexStockDataList)
        }
        if (superpositionKChartEntity != null) {
            mSuperpositionKChartEntity.addAll(0, superpositionKChartEntity)
        }
        mStartDataNum += dataList.size
        isLoadOperate = true
        initTotalData()
    }

    /**
     * 手指移动到头，提前请求数据后，添加数据
     */
    fun addPreDataList(
        dataList: List<KData>?,
        superpositionKChartEntity: List<KData>?
    ) {
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        // The first call records its own batch size, so that call always keeps requesting.
        // Example: first batch 300, a later batch of 120, and mIsNeedRequestPreData turns false.
        if (initTotalListSize == 0) {
            initTotalListSize = dataList.size
        }
        mIsNeedRequestPreData = dataList.size >= initTotalListSize
        mTotalDataList.addAll(0, dataList)
        if (superpositionKChartEntity != null) {
            mSuperpositionKChartEntity.addAll(0, superpositionKChartEntity)
        }
        // Unlike the four-argument overload, this does not rebuild the visible slice. Indicators
        // are recomputed over the whole list.
        mStartDataNum += dataList.size
        initTotalData()
    }

    /**
     * 刷新数据
     */
    fun resetDataList(
        dataList: List<KData>?,
        superpositionKChartEntity: List<KData>?
    ) {
        // Delegates with no index list and no relocation, so the window snaps to the newest bars.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        resetDataList(dataList, null, superpositionKChartEntity, false)
    }

    /**
     * 刷新数据
     */
    fun resetDataList(
        dataList: List<KData>?,
        indexStockDataList: List<KData>?,
        superpositionKChartEntity: List<KData>?,
        isNeedLocateCurrent: Boolean
    ) {
        // Replaces the tail of the history with dataList and keeps older prepended bars. Example:
        // 500 stored and 300 new, so the first 200 are kept and the 300 appended, giving 500
        // again. If the new list is as long or longer, the whole history is replaced.
        if (Utils.isEmpty(dataList)) {
            return
        }
        // Captured before the lists change, so relocation can find the bar that was first on
        // screen; stays 0 when nothing was visible.
        var firstTime: Long = 0
        if (mViewDataList.size > 0) {
            firstTime = mViewDataList[0].time
        }
        isLoadOperate = true
        if (!mTotalDataList.isEmpty()) {
            val dataSize = mTotalDataList.size
            if (dataSize > dataList!!.size) {
                val startNum = mTotalDataList.size - dataList.size
                val tempDataList = ArrayList<KData>()
                tempDataList.addAll(mTotalDataList.subList(0, startNum))
                mTotalDataList.clear()
                mTotalDataList.addAll(tempDataList)
                // Parallel lists are cut at the same startNum, and subList throws
                // IndexOutOfBoundsException if a list is shorter than that.
                if (indexStockDataList != null) {
                    tempDataList.clear()
                    tempDataList.addAll(mIndexStockDataList.subList(0, startNum))
                    mIndexStockDataList.clear()
                    mIndexStockDataList.addAll(tempDataList)
                }
                if (superpositionKChartEntity != null) {
                    tempDataList.clear()
                    tempDataList.addAll(mSuperpositionKChartEntity.subList(0, startNum))
                    mSuperpositionKChartEntity.clear()
                    mSuperpositionKChartEntity.addAll(tempDataList)
                }
            } else {
                // In this branch the overlay list is cleared even when no new overlay is given,
                // but the index list is kept when its argument is null.
                mTotalDataList.clear()
                if (indexStockDataList != null) {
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
        if (indexStockDataList != null) {
            mIndexStockDataList.addAll(indexStockDataList)
        }
        if (superpositionKChartEntity != null) {
            mSuperpositionKChartEntity.addAll(superpositionKChartEntity)
        }
        // Indicators are recomputed before the window is placed, so the relocation below reads the
        // new list.
        initTotalData() //更新最新的数据
        if (isNeedLocateCurrent) { //定位到原先屏幕第一条数据所在的位置
            // The search covers either the lower or the upper half, chosen by comparing firstTime
            // with the middle bar. It looks for i where time[i] <= firstTime < time[i+1], and -1
            // means no match was found.
            val middlePosition = mTotalDataList.size / 2
            mStartDataNum = -1
            if (mTotalDataList[0].time <= firstTime && mTotalDataList[middlePosition].time > firstTime) {
                for (i in 0 until middlePosition) {
                    if (i + 1 < mTotalDataList.size && mTotalDataList[i].time <= firstTime && mTotalDataList[i + 1].time > firstTime) {
                        mStartDataNum = i
                        break
                    }
                }
            } else if (mTotalDataList[middlePosition].time <= firstTime && mTotalDataList[mTotalDataList.size - 1].time >= firstTime) {
                for (i in middlePosition until mTotalDataList.size) {
                    if (i + 1 < mTotalDataList.size && mTotalDataList[i].time <= firstTime && mTotalDataList[i + 1].time > firstTime) {
                        mStartDataNum = i
                        break
                    }
                }
            }
            // Clamping: a history shorter than the window starts at 0; a match that would run past
            // the end, or no match, pins the window to the end. Example: 400 bars, window 90,
            // match at 350; 400 - 350 = 50 < 90, so the start becomes 310.
            if (mTotalDataList.size < mMaxViewDataNum) {
                mStartDataNum = 0
            } else if (mTotalDataList.size - mStartDataNum < mMaxViewDataNum || mStartDataNum == -1) {
                mStartDataNum = mTotalDataList.size - mMaxViewDataNum
            }
        } else {
            // Example: 400 bars with window 90 start at 310; 50 bars start at 0.
            mStartDataNum =
                if (mTotalDataList.size >= mMaxViewDataNum) mTotalDataList.size - mMaxViewDataNum else 0
        }
        resetViewData()
    }

    /**
     * Rebuilds the visible slice from mStartDataNum. A start near the end stops at the last bar,
     * so the slice can hold fewer than dataNum bars.
     */
    protected fun resetViewData() {
        mViewDataList.clear()
        val dataNum = Math.min(mMaxViewDataNum, mTotalDataList.size)

        //日K绘图
        if (mStartDataNum >= 0) {
            for (index in 0 until dataNum) {
                val dataIndex = mStartDataNum + index
                if (dataIndex < mTotalDataList.size) {
                    mViewDataList.add(mTotalDataList[dataIndex])
                }
            }
        } else {
            for (index in 0 until dataNum) {
                mViewDataList.add(mTotalDataList[index])
            }
        }
        // Each visible bar with a matching overlay entry gets s* prices that replay the overlay's
        // moves on a running base. The base starts at the first visible bar's open and moves by
        // the overlay's gap from its previous close. Example: base 10.0, previous close 20, open
        // 21 gives a 5% gap, so the base becomes 10.5.
        if (mViewDataList.size > 0) { //叠加筹码
            var realTimePrice = mViewDataList[0].openPrice
            for (data in mViewDataList) {
                var preRate = 0.0
                var kData: KData? = null
                // Linear search per visible bar; the first entry with an equal orginTime wins.
                for (kEntity in mSuperpositionKChartEntity) {
                    if (kEntity.orginTime == data.orginTime) {
                        kData = kEntity
                        break
                    }
                }
                if (kData != null) {
                    val index = mSuperpositionKChartEntity.indexOf(kData)
                    // An entry at overlay index 0 has no predecessor, so no gap is applied. Bars
                    // with no match leave their s* fields and the base unchanged.
                    if (index != 0) { //第一个基准点为最新成交价，后续根据基准点向后推移
                        val preKData = mSuperpositionKChartEntity[index - 1]
                        preRate = (kData.openPrice - preKData.closePrice) / preKData.closePrice
                        realTimePrice += preRate * realTimePrice
                    }
                    // Continuing the example: overlay high 22.05 against open 21 is +5%, so
                    // sMaxPrice = 11.025. A close of 21 gives sClosePrice 10.5, which becomes the
                    // next base. A zero open or previous close gives Infinity or NaN in doubles,
                    // not an exception.
                    val hPriceRate = (kData.maxPrice - kData.openPrice) / kData.openPrice
                    val lPriceRate = (kData.minPrice - kData.openPrice) / kData.openPrice
                    val vPriceRate = (kData.closePrice - kData.openPrice) / kData.openPrice
                    data.sOpenPrice = realTimePrice
                    data.sClosePrice = vPriceRate * realTimePrice + realTimePrice
                    data.sMaxPrice = hPriceRate * realTimePrice + realTimePrice
                    data.sMinPrice = lPriceRate * realTimePrice + realTimePrice
                    data.sUpDnRate = kData.upDnRate
                    realTimePrice = data.sClosePrice
                }
            }
        }
        // An empty slice nulls mLastKData even in detail mode.
        if (mViewDataList.size > 0 && !mIsShowDetail) {
            mLastKData = mViewDataList[mViewDataList.size - 1]
        } else if (mViewDataList.isEmpty()) {
            mLastKData = null
        }
        invalidate()
    }

    /**
     * 初始化Kline数据
     */
    fun initKDataList(
        dataList: List<KData>?,
        indexStockDataList: List<KData>?,
        superpositionKChartEntity: List<KData>?
    ) {
        // Ignored while any history exists; call clearData first. With 50 bars and window 90 the
        // start becomes -40, and resetViewData handles that by reading from index 0.
        if (dataList == null || dataList.isEmpty() || mTotalDataList.size > 0) {
            return
        }
        mIsShowDetail = false
        mIsShowCrossLine = false
        mTotalDataList.addAll(dataList)
        if (indexStockDataList != null) {
            mIndexStockDataList.addAll(indexStockDataList)
        }
        if (superpositionKChartEntity != null) {
            mSuperpositionKChartEntity.addAll(superpositionKChartEntity)
        }
        mStartDataNum = mTotalDataList.size - mMaxViewDataNum
        isLoadOperate = true
        initTotalData()
        resetViewData()
    }

    /**
     * Computes the main indicator, then the current single sub-chart type, then each listed index
     * type, which also stamps its display name. Example: 25 bars leave indices 15 to 24 in the
     * lock list.
     */
    private fun initTotalData() {
        setMainImgType(mMainImgType)
        setDeputyImgType(null, mDeputyImgType)
        for (indexType in deputyIndexTypeList.filterNotNull()) {
            setDeputyImgType(indexType, indexType.indexTypeId)
        }
        if (!mTotalDataList.isEmpty()) {
            mLastKData = mTotalDataList[mTotalDataList.size - 1]
        }
        mLockDataList.clear()
        mLockDataList.addAll(
            mTotalDataList.subList(
                if (mTotalDataList.size > 10) mTotalDataList.size - 10 else 0,
                mTotalDataList.size
            )
        )
    }

    /**
     * Does nothing when both values are unchanged. With no data it only stores the pair, and
     * initTotalData applies it later.
     */
    fun setMainImgType(type: Int, isBuy: Int) { //主图的相关
        if (type == mMainImgType && isBuy == mMainImgTypeIsBuy) {
            return
        }
        mMainImgType = type
        mMainImgTypeIsBuy = isBuy
        if (mTotalDataList.isEmpty()) {
            return
        }
        //初始化数据
        setMainImgType(mMainImgType)
        invalidate()
    }

    /**
     * Ids 18 and 1 share one calculation. Ids 3 and 4 both use CPXUtil with different flags, and
     * only 3 gets the line list. Any other id computes nothing.
     */
    private fun setMainImgType(type: Int) { //主图的相关
        when (type) {
            -1200 -> QuotaUtil.initMa(
                mTotalDataList,
                mLineListData
            ) //ma线
            18, 1 -> YCWOUtil.initData(
                mTotalDataList,
                mPeriod
            )
            2 -> SZCDUtil.initData(mTotalDataList)
            3 -> CPXUtil.initData(
                mTotalDataList,
                false,
                mLineListData
            ) //筹码
            4 -> CPXUtil.initData(mTotalDataList, true) //筹码
            12 -> JCZLX_Util.initData(mTotalDataList, mCirculation) //决策主力线
            13 -> JCZLX_Util.initData2(mTotalDataList, mCirculation) //决策主力线2
            14 -> JDBDX_Util.initData(mTotalDataList) //金典波段线
            36 -> CPBUtil.initData(mTotalDataList)
            37 -> GXQUtil.initData(mTotalDataList)
            38 -> LXTXUtil.initData(mTotalDataList)
            39 -> LHJQRUtil.initData(mTotalDataList)
            40 -> TLJUtil.initData(mTotalDataList)
            41 -> JGCPSUtil.initData(mTotalDataList, mCirculation)
            42 -> SLJSUtil.initData(mTotalDataList)
            43 -> ZQDLUtil.initData(mTotalDataList)
            else -> {}
        }
    }

    //副图的相关
    fun setDeputyImgType(type: Int, isBuy: Int) { //副图的相关
        // Only the type is compared, so changing just isBuy for the current type is ignored. On a
        // change, the current type and every listed type are recomputed even when no data is
        // loaded.
        if (type == mDeputyImgType) {
            return
        }
        mDeputyImgType = type
        mDeputyImgTypeIsBuy = isBuy
        setDeputyImgType(null, type) //初始化数据
        for (indexType in deputyIndexTypeList.filterNotNull()) {
            setDeputyImgType(indexType, indexType.indexTypeId)
        }
        invalidate()
    }

    /**
     * Keeps the given list object through an unchecked cast, so later outside changes to it reach
     * this view. Null entries are skipped here and by filterNotNull elsewhere. The current
     * mDeputyImgType is not recomputed.
     */
    fun setDeputyImgTypeList(list: ArrayList<out KLineIndexType?>) {
        @Suppress("UNCHECKED_CAST")
        deputyIndexTypeList = list as ArrayList<KLineIndexType>
        for (indexType in list) {
            if (indexType == null) continue
            setDeputyImgType(indexType, indexType.indexTypeId)
        }
        invalidate()
    }

    /**
     * Unlike the two-argument setter, there is no early return. The entry at dPosition is changed
     * in place, and an out-of-range position throws from ArrayList.get.
     */
    fun setDeputyImgType(dPosition: Int, type: Int, isBuy: Int) {
        mDeputyImgType = type
        mDeputyImgTypeIsBuy = isBuy
        val indexType = deputyIndexTypeList[dPosition]
        indexType.indexTypeId = type
        indexType.isBuy = isBuy
        setDeputyImgType(null, mDeputyImgType) //初始化数据
        for (tempIndexType in deputyIndexTypeList.filterNotNull()) {
            setDeputyImgType(tempIndexType, tempIndexType.indexTypeId)
        }
        invalidate()
    }

    //根据副图类型计算指标数据并记录名称
    private fun setDeputyImgType(indexType: KLineIndexType?, type: Int) {
        // An id not handled here runs no calculation and leaves deputyName as it was.
        when (type) {
            -1000 -> {
                deputyName = "成交量"
                QuotaUtil.initVolumeMa(mTotalDataList, 5, 10, 20, 60, 120, false) //成交量
            }
            21 -> {
                deputyName = "MACD(12,26,9)"
                QuotaUtil.initMACD(mTotalDataList, false) //MACD
            }
            35 -> {
                deputyName = "黄金坑"
                HJKUtil.initData(mTotalDataList, mCirculation)
            }
            -1003 -> {
                deputyName = "KDJ(9,3,3)"
                QuotaUtil.initKDJ(mTotalDataList, false) //KDJ
            }
            -1002 -> {
                deputyName = "WR(6,10)"
                QuotaUtil.initWR(mTotalDataList, false) //WR
            }
            -1004 -> {
                deputyName = "PSY(12,6)"
                QuotaUtil.initPSY(mTotalDataList, false) //PSY
            }
            5 -> {
                deputyName = "决策主力线"
                JCZLX_Util.initData(mTotalDataList, mCirculation) //决策主力线
            }
            6 -> {
                deputyName = "三彩筹码"
                DeputyId06Util.initData2(mTotalDataList, mCirculation)
            }
            7 -> {
                deputyName = "飞龙在天"
                FLZT_Util.initData(mTotalDataList) //飞龙在天
            }
            8 -> {
                deputyName = "冰火两重天"
                BHLCT_Util.initData(mTotalDataList) //冰火两重天
            }
            9 -> {
                deputyName = "操盘密码" //操盘密码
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
                DeputyId17Util.initData(mTotalDataList) //短线密码
            }
            51 -> {
                deputyName = "活跃度" //活跃度
                HYDUtil.initData(mTotalDataList)
            }
            52 -> {
                deputyName = "方向标" //方向标
                FXBUtil.initData(mTotalDataList)
            }
            54 -> {
                deputyName = "海底捞金"
                HDLJUtil.initData(mTotalDataList)
            }
            55 -> {
                deputyName = "九天揽月"
                JTLYUtil.initData(mTotalDataList)
            }
            53 -> {
                deputyName = "庄家控盘"
                ZJKPUtil.initData(mTotalDataList, mCirculation)
            }
            56 -> {
                deputyName = "主力拉升"
                ZLLSUtil.initData(mTotalDataList, mIndexStockDataList)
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
            87 -> {
                deputyName = "封神榜"
                FSBUtil.initData(mTotalDataList)
            }
            88 -> {
                deputyName = "盘龙蓄势"
                PLXSUtil.initData(mTotalDataList)
            }
            89 -> {
                deputyName = "百步穿杨"
                BBCYUtil.initData(mTotalDataList)
            }
            90 -> {
                deputyName = "盘中雷达"
                PZLDUtil.initData(mTotalDataList)
            }
            91 -> {
                deputyName = "首板擒龙"
                SBQLUtil.initData(mTotalDataList)
            }
            92 -> {
                // The only branch that reads mStockName and mTurnoverRatio.
                deputyName = "金色两点半"
                JSLDBUtil.initData(mTotalDataList, mStockName, mTurnoverRatio)
            }
            93 -> {
                deputyName = "十全十美"
                SQSMUtil.initData(mTotalDataList)
            }
            94 -> {
                deputyName = "四象图"
                SXTUtil.initData(mTotalDataList)
            }
        }

        // An unrecognised id stamps whatever name was set last, which is usually the name of the
        // previously computed type.
        if (indexType != null) {
            indexType.indexTypeName = deputyName
        }
    }

    /**
     * Example: with flag 0, the newest ten bars give false and older bars give true. With any
     * non-zero flag every bar gives true.
     */
    fun mainIsBuy(kData: KData): Boolean {
        return mMainImgTypeIsBuy != 0 || !mLockDataList.contains(kData)
    }

    fun deputyIsBuy(kData: KData): Boolean {
        return mDeputyImgTypeIsBuy != 0 || !mLockDataList.contains(kData)
    }

    /**
     * The same test, but against the flag stored in one listed index type.
     */
    fun deputyIsBuy(indexType: KLineIndexType, kData: KData): Boolean {
        return indexType.isBuy != 0 || !mLockDataList.contains(kData)
    }

    fun setOnRequestDataListListener(requestListener: CandlestickViewEx.OnRequestDataListListener?) {
        this.requestListener = requestListener
    }

    /**
     * Both are called from init before mVibrator, the runnables and selectViewKDataPosition are
     * assigned, and before any subclass property initializers run.
     */
    protected abstract fun initData()
    protected abstract fun initAttrs(context: Context, attrs: AttributeSet?)

    /**
     * 提供给外部设置均线
     */
    fun setShowAvgLines(lineListData: List<QuotaBean>?) {
        // Recomputes the current main indicator at once, without checking whether data is loaded.
        mLineListData = lineListData
        //初始化数据
        setMainImgType(mMainImgType)
        invalidate()
    }

    /**
     * 处理一下浮点型的数值过大 这样科学计数
     *
     * @param scale 保留的小数位数
     */
    protected fun setPrecision(num: Double, scale: Int): String {
        // NaN and Infinity are returned as text because BigDecimal cannot hold them. Building from
        // toString keeps the short decimal form, and toPlainString avoids exponents. Example:
        // 2.675 at scale 2 gives "2.68", and 1.0E8 gives "100000000.00".
        if (java.lang.Double.isNaN(num)) {
            return num.toString()
        }
        if (java.lang.Double.isInfinite(num)) {
            return num.toString()
        }
        val bigDecimal = BigDecimal(num.toString())
        val decimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP)
        return decimal.toPlainString()
    }

    /**
     * 处理一下浮点型的数值过大 这样转换成double
     *
     * @param scale 保留的小数位数
     */
    protected fun setDoublePrecision(num: Double, scale: Int): Double {
        var resultDouble = 0.0
        try {
            // BigDecimal(Double) takes the exact binary value, so 2.675 here rounds to 2.67. NaN
            // and Infinity throw NumberFormatException, which is caught and yields 0.0.
            val bigDecimal = BigDecimal(num)
            val decimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP)
            resultDouble = decimal.toDouble()
        } catch (e: Exception) {
        }
        return resultDouble
    }

    /**
     * 将数值格式化，满万以万为单位，满亿以亿为单位
     */
    protected fun formatKDataNum(num: Double): String {
        // The first four branches are identical, so any value below 10000, negatives included,
        // gets two decimals. Example: 12345 gives "1.23万" and 250000000 gives "2.50亿".
        return if (num < 1) {
            setPrecision(num, 2)
        } else if (num < 10) {
            setPrecision(num, 2)
        } else if (num < 100) {
            setPrecision(num, 2)
        } else if (num < 10000) {
            setPrecision(num, 2)
        } else if (num < 100000000) {
            setPrecision(num / 10000, 2) + "万"
        } else {
            setPrecision(num / 100000000, 2) + "亿"
        }
    }

    /**
     * 将数值格式化，满万以万为单位，满亿以亿为单位
     */
    protected fun formatVolNum(num: Double): String {
        // Same thresholds as formatKDataNum without the redundant branches; negative values also
        // take the first branch.
        return if (num < 10000) {
            setPrecision(num, 2)
        } else if (num < 100000000) {
            setPrecision(num / 10000, 2) + "万"
        } else {
            setPrecision(num / 100000000, 2) + "亿"
        }
    }

    /***
     * 格式化时间
     *
     * @param timeStamp yyyyMMdd格式的日期数字
     * @return yyyy/MM/dd格式的日期，无法解析时为空串
     */
    protected fun formatDate(timeStamp: Long): String {
        // Non-positive input gives an empty string. The formatter parses eight year-month-day
        // digits, then switches to a slash pattern and reformats. Parsing is lenient by default,
        // so out-of-range fields roll over instead of failing. A parse failure returns an empty
        // string.
        if (timeStamp <= 0) {
            return ""
        }
        val dateStamp = timeStamp.toString()
        val formatDate = SimpleDateFormat("yyyyMMdd")
        var date = ""
        try {
            val d = formatDate.parse(dateStamp)
            formatDate.applyPattern("yyyy/MM/dd")
            date = formatDate.format(d)
        } catch (ignored: Exception) {
        }
        return date
    }

    fun setIsIndex(isIndex: Boolean) {
        mIsIndex = isIndex
    }

    /**
     * Declared above init, so it is already initialized when init runs; sub-chart type 92 reads
     * it.
     */
    protected var mStockName = ""

    /**
     * These setters only store their value; it is used when the indicators are next computed.
     */
    fun setCirculation(circulation: BigDecimal) {
        mCirculation = circulation
    }

    fun setRealTime(realtime: Realtime) {
        mRealTime = realtime
    }

    fun setStockName(stockName: String) {
        mStockName = stockName
    }

    fun setTurnoverRatio(turnoverRatio: Double) { //设置换手率
        mTurnoverRatio = turnoverRatio
    }

    //自定义指标相关
    val deputyImgTypeList: ArrayList<KLineIndexType>
        get() = deputyIndexTypeList

    /**
     * Computed once per instance at construction and never changed in this class.
     */
    protected var mDrawCandleDp = SizeUtils.dp2px(1f)
    protected var mDraw0_5Dp = SizeUtils.dp2px(0.5f)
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
    protected var mDelayRunnable: Runnable? = null

    //自定义指标相关
    protected var deputyIndexTypeList = ArrayList<KLineIndexType>()

    /**
     * Kotlin runs property initializers and this block in source order, so every initialized
     * property above, including deputyIndexTypeList, is ready before initAttrs and initData run.
     */
    init {
        initAttrs(context, attrs)
        initData()
        mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mHideLineRunnable = Runnable { hideCrossLine() }
        // Turns on long-press, detail and crosshair mode, and cancels a pending hide so the line
        // stays visible. It also stops the parent intercepting later move events, then selects the
        // bar under longPressDownX and redraws.
        mLongPressRunnable = Runnable {
            mIsLongPress = true
            mIsShowDetail = true
            mIsShowCrossLine = true
            removeCallbacks(mHideLineRunnable)
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            if (mVibrator.hasVibrator()) {
                mVibrator.vibrate(vibrateIntensity.toLong())
            }
            getClickKData(longPressDownX)
            invalidate()
        }
        // -1 means no bar is selected yet.
        selectViewKDataPosition = -1
        mStockName = ""
    }
}
