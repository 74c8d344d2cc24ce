/*
 * Draws a read-only table on a custom View: a header row on a background with rounded top corners,
 * row labels in the first column, values in the other columns, and separator lines between rows.
 * Column width is the measured width divided by the header count. Each text is centred in its cell
 * from its measured text bounds, and one Rect is reused for every measurement. onDraw has two
 * content modes: a non-empty institutional holding list draws one row per holding, and otherwise
 * the year, half-year, quarter and month integer lists fill rows 0 to 3. The data lists are plain
 * properties, so assigning them does not itself call requestLayout or invalidate. onMeasure
 * derives the wrap height from the header, row label and holding counts.
 */
package com.example.marketmain.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.example.marketmain.R
import com.example.marketmain.entity.StockWatchEntity
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.util.CollectionUtils
import com.market.marketlibrary.chart.util.AdaptScreenUtils

/**
 * 自定义表格视图
 */
class StockTableView : View {
    // 表头文字颜色
    private var headerTextColor = 0

    // 行表头文字颜色
    private var rowTextColor = 0

    // 表格内容文字颜色
    private var cellTextColor = 0

    // 表格内容文字是否加粗
    private var isCellTextBold = false

    // 表头文字是否加粗
    private var isHeaderTextBold = false

    // 表头背景色画笔
    private lateinit var mBgPaint: Paint

    // 表头文字画笔
    private lateinit var mHeaderTextPaint: TextPaint

    // 内容画笔
    private lateinit var mCellTextPaint: TextPaint

    // 行表头画笔
    private lateinit var mRowTextPaint: TextPaint

    // 表头数据
    var mHeaderDataList: List<String>? = null

    // 行表头数据
    var mRowDataList: List<String>? = null

    // 半年数据
    var mHalfYearDataList: List<Int>? = null

    // 年数据
    var mYearDataList: List<Int>? = null

    // 季度数据
    var mQuarterDataList: List<Int>? = null

    // 月数据
    var mMonthDataList: List<Int>? = null

    // 机构持股数据，为空时不显示
    var mInstitutionalHoldingList: List<StockWatchEntity.InstitutionalHoldingInfoResponseDTO.InstitutionalHoldingResponsesDTO>? = null

    // 表头高度
    private var headerHeight = 0f

    // 内容row高度
    private var mRowHeight = 0f

    // 表头背景区矩形
    private lateinit var mHeaderRect: RectF

    // 自定义矩形圆角
    private lateinit var mHeaderPath: Path

    // 自定义矩形圆角数组
    private lateinit var mRadiusArray: FloatArray

    //每次绘制之前用到，提前创建，节省时间
    private lateinit var mTextRect: Rect

    /**
     * Every constructor delegates to init, so the paints, sizes and path objects exist before the
     * first measure or draw.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With attrs null, each getter below returns its given default; the TypedArray is recycled
        // only after every attribute has been read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.StockTableView)
        headerTextColor = array.getColor(
            R.styleable.StockTableView_header_textColor,
            ContextCompat.getColor(context, R.color.all_90_color)
        )
        // This one size is applied to all three text paints, so header, row label and cell text
        // always share it.
        val headerTextSize = array.getDimension(
            R.styleable.StockTableView_header_textSize,
            AdaptScreenUtils.dip2px(context, 12.0).toFloat()
        )
        rowTextColor = array.getColor(
            R.styleable.StockTableView_row_header_textColor,
            ContextCompat.getColor(context, com.market.marketlibrary.R.color.black_gray_color)
        )
        cellTextColor = array.getColor(
            R.styleable.StockTableView_cell_textColor,
            ContextCompat.getColor(context, com.market.marketlibrary.R.color.black_gray_color)
        )
        isCellTextBold = array.getBoolean(
            R.styleable.StockTableView_cell_textBold,
            false
        )
        isHeaderTextBold = array.getBoolean(
            R.styleable.StockTableView_header_textBold,
            true
        )
        // Both heights are pixels after dip conversion; every Y position in onDraw is built from
        // these two values.
        mRowHeight = array.getDimension(
            R.styleable.StockTableView_row_height,
            AdaptScreenUtils.dip2px(context, 28.0).toFloat()
        )
        headerHeight = array.getDimension(
            R.styleable.StockTableView_header_height,
            AdaptScreenUtils.dip2px(context, 32.0).toFloat()
        )
        // The border colour fills the header background and also draws every row separator, both
        // through mBgPaint.
        val borderColor = array.getColor(
            R.styleable.StockTableView_border_color,
            ContextCompat.getColor(context, R.color.all_e2_color)
        )
        array.recycle()

        // 填充表头背景画笔
        mBgPaint = Paint()
        mBgPaint.color = borderColor

        // 填充表格内容画笔
        mCellTextPaint = TextPaint()
        mCellTextPaint.color = cellTextColor
        mCellTextPaint.isFakeBoldText = isCellTextBold
        mCellTextPaint.isAntiAlias = true
        mCellTextPaint.textSize = headerTextSize

        // 填充表头文字画笔
        mHeaderTextPaint = TextPaint()
        mHeaderTextPaint.color = headerTextColor
        mHeaderTextPaint.isAntiAlias = true
        mHeaderTextPaint.textSize = headerTextSize
        mHeaderTextPaint.isFakeBoldText = isHeaderTextBold

        // 填充表行头文字画笔
        mRowTextPaint = TextPaint()
        // The row label paint is never given a bold setting, unlike the header and cell paints.
        mRowTextPaint.isAntiAlias = true
        mRowTextPaint.color = rowTextColor
        mRowTextPaint.textSize = headerTextSize

        mHeaderPath = Path()
        mHeaderRect = RectF()
        mTextRect = Rect()
        val roundSize = AdaptScreenUtils.dip2px(context, 2f).toFloat()
        // Path radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded by 2dp and the bottom edge stays square.
        mRadiusArray = floatArrayOf(
            roundSize, roundSize, roundSize, roundSize,
            0f, 0f, 0f, 0f
        )

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //---------表头开始-----------
        var mDefaultDrawX = 0F
        // Without a header, mDefaultDrawX stays 0 and no row labels are drawn, because they sit
        // inside this branch; the cell drawing further down divides by the header count, so it
        // expects a non-empty header list.
        if (CollectionUtils.isNotEmpty(mHeaderDataList)) {
            //表头矩形
            mHeaderRect.set(
                0f,
                0f,
                measuredWidth.toFloat(),
                headerHeight
            )
            // addRoundRect appends to the path, so it is reset on each draw to keep earlier
            // frames' shapes from piling up.
            mHeaderPath.reset()
            //添加一个圆角矩形
            mHeaderPath.addRoundRect(mHeaderRect, mRadiusArray, Path.Direction.CW)
            //画表头
            canvas.drawPath(mHeaderPath, mBgPaint)
            //画文字
            for ((i, value) in mHeaderDataList!!.withIndex()) {
                // The baseline is half of header height plus text bounds height: a 32px header
                // with 12px-high text gives a baseline at 22, which roughly centres the glyphs.
                mHeaderTextPaint.getTextBounds(value, 0, value.length, mTextRect)
                //计算文字Y的起点
                val mPosY = (headerHeight + mTextRect.height()) / 2
                //计算文字X的起点坐标
                val mPosX =
                    (measuredWidth / mHeaderDataList!!.size * i + (measuredWidth / mHeaderDataList!!.size - mTextRect.width()) / 2).toFloat()
                // X uses integer arithmetic: width 400 with 4 headers gives 100-wide columns, and
                // text 30 wide in column 2 starts at 200 + 35 = 235. The first column's X is kept
                // so that row labels and holding type names left-align under the first header
                // text.
                if (i == 0) {
                    mDefaultDrawX = mPosX
                }
                canvas.drawText(value, mPosX, mPosY, mHeaderTextPaint)
            }
            //--------表头结束-----------
            //---------行表头开始-----------
            if (CollectionUtils.isNotEmpty(mRowDataList)) {
                //画文字
                for ((i, value) in mRowDataList!!.withIndex()) {
                    // Row i starts at headerHeight + i * rowHeight; with header 32 and row 28, row
                    // 1 starts at 60 and its baseline is 60 + (28 + h) / 2.
                    mRowTextPaint.getTextBounds(value, 0, value.length, mTextRect)
                    //计算文字Y的起点
                    val mPosY =
                        headerHeight + i * mRowHeight + (mRowHeight + mTextRect.height()) / 2
                    //计算文字X的起点坐标
                    val mPosX = mDefaultDrawX
                    canvas.drawText(value, mPosX, mPosY, mRowTextPaint)
                    // A separator goes on the bottom edge of each row except the last, so no line
                    // is drawn under the final row.
                    if (i != mRowDataList!!.size - 1) {
                        val mRowTopY = headerHeight + i * mRowHeight + mRowHeight
                        canvas.drawLine(
                            0f,
                            mRowTopY,
                            measuredWidth.toFloat(),
                            mRowTopY,
                            mBgPaint
                        )
                    }
                }
            }
        }
        //机构持股模式
        if (CollectionUtils.isNotEmpty(mInstitutionalHoldingList)) {
            // This mode replaces the four period lists entirely; none of them is drawn while the
            // holding list has items.
            drawInsHolding(canvas, mInstitutionalHoldingList!!, mDefaultDrawX)
        } else {
            //---------行表头结束-----------
            //---------表格开始-----------
            if (CollectionUtils.isNotEmpty(mYearDataList)) {
                // The third argument is the row index: year, half-year, quarter and month go to
                // rows 0 to 3, sharing those rows with the first four row labels.
                drawCellValue(canvas, mYearDataList!!, 0)
            }
            if (CollectionUtils.isNotEmpty(mHalfYearDataList)) {
                drawCellValue(canvas, mHalfYearDataList!!, 1)
            }
            if (CollectionUtils.isNotEmpty(mQuarterDataList)) {
                drawCellValue(canvas, mQuarterDataList!!, 2)
            }
            if (CollectionUtils.isNotEmpty(mMonthDataList)) {
                drawCellValue(canvas, mMonthDataList!!, 3)
            }
        }
        //---------表格结束-----------
    }

    /**
     * Holding i takes row i under the header: institutionalTypeName in column 0 at the first
     * header's X, then numberHolder, freeShares passed through MarketHelper.disposeData, and
     * totalSharesRatio in columns 1 to 3.
     */
    private fun drawInsHolding(
        canvas: Canvas,
        mInstitutionalHoldingList: List<StockWatchEntity.InstitutionalHoldingInfoResponseDTO.InstitutionalHoldingResponsesDTO>,
        mDefaultDrawX: Float
    ) {
        //绘制机构持股数据
        for ((i, insHolder) in mInstitutionalHoldingList.withIndex()) {
            var mPosX: Float
            var mPosY: Float
            //当前行顶部Y坐标
            val mRowTopY = headerHeight + i * mRowHeight
            //绘制机构类型
            if (!TextUtils.isEmpty(insHolder.institutionalTypeName)) {
                mPosX = mDefaultDrawX
                val mMultiLevel = insHolder.institutionalTypeName
                //计算文字Y的起点
                mRowTextPaint.getTextBounds(mMultiLevel, 0, mMultiLevel.length, mTextRect)
                mPosY = mRowTopY + (mRowHeight + mTextRect.height()) / 2
                canvas.drawText(mMultiLevel, mPosX, mPosY, mRowTextPaint)
            }
            //分隔线
            if (i != mInstitutionalHoldingList.size - 1) {
                val mLineY = mRowTopY + mRowHeight
                canvas.drawLine(0f, mLineY, measuredWidth.toFloat(), mLineY, mBgPaint)
            }

            /** 以下为绘制 持有数量、流通市值、总股本占比*/
            drawPositionInfo(canvas, insHolder.numberHolder, mRowTopY, 1)
            drawPositionInfo(
                canvas,
                MarketHelper.disposeData(insHolder.freeShares),
                mRowTopY,
                2
            )
            drawPositionInfo(canvas, insHolder.totalSharesRatio, mRowTopY, 3)
        }
    }

    /**
     * 绘制持仓情况
     * @param position 下标
     */
    private fun drawPositionInfo(
        canvas: Canvas,
        mDrawText: String,
        mCurrentRowHeight: Float,
        position: Int
    ) {
        // mCurrentRowHeight receives the row's top Y, not a height. The baseline adds half of row
        // height plus text height, and position is the column index. mHeaderDataList must be
        // non-null and non-empty here, because its size divides the width.
        mCellTextPaint.getTextBounds(mDrawText, 0, mDrawText.length, mTextRect)
        val mPosY = mCurrentRowHeight + (mRowHeight + mTextRect.height()) / 2
        val perVerticalColumnWidth = measuredWidth / mHeaderDataList!!.size
        val mPosX =
            (perVerticalColumnWidth * position + (perVerticalColumnWidth - mTextRect.width()) / 2).toFloat()
        canvas.drawText(mDrawText, mPosX, mPosY, mCellTextPaint)
    }

    /**
     * 绘制内容
     * @param canvas Canvas 画布
     * @param mDataList List<Int> 绘制数据
     * @param position Int 下标
     */
    private fun drawCellValue(
        canvas: Canvas,
        mDataList: List<Int>,
        position: Int
    ) {
        var mPosX: Float
        var mPosY: Float
        // Value i goes into column i + 1, leaving column 0 for the row label, so n values need n +
        // 1 header columns to stay inside the view. For position 2 with header 32 and row 28, the
        // row top is 88, and text 10 high gets a baseline of 107.
        for ((i, value) in mDataList.withIndex()) {
            val value1 = value.toString()
            mCellTextPaint.getTextBounds(value1, 0, value1.length, mTextRect)
            //计算文字Y的起点
            mPosY =
                headerHeight + position * mRowHeight + (mRowHeight + mTextRect.height()) / 2
            //计算文字X的起点坐标
            val perVerticalColumnWidth = measuredWidth / mHeaderDataList!!.size
            mPosX =
                (perVerticalColumnWidth * (i + 1) + (perVerticalColumnWidth - mTextRect.width()) / 2).toFloat()
            canvas.drawText(value1, mPosX, mPosY, mCellTextPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is always the spec size, whatever the width mode.
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            // For wrap or unbounded height, the view sums the header height, one row per row label
            // and one row per holding, truncating each term to Int. The period lists add nothing,
            // and the AT_MOST limit is not applied. For example, header 32 plus 4 labels of 28
            // gives 144.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                // 高度计算
                height = if (CollectionUtils.isNotEmpty(mHeaderDataList)) {
                    (0 + headerHeight).toInt()
                } else 0
                if (CollectionUtils.isNotEmpty(mRowDataList)) {
                    height += (mRowHeight * mRowDataList!!.size).toInt()
                }
                if (CollectionUtils.isNotEmpty(mInstitutionalHoldingList)) {
                    height += (mRowHeight * mInstitutionalHoldingList!!.size).toInt()
                }
            }
            // An exact height is used as given, regardless of how many rows the lists hold.
            MeasureSpec.EXACTLY -> {
                width = View.MeasureSpec.getSize(widthMeasureSpec)
                height = View.MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        setMeasuredDimension(width, height)
    }
}
