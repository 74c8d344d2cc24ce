/*
 * Binds each financial-survey item to a row with a combined bar and line chart and up to three
 * radio buttons that switch between the item's sub-datasets. convert labels the buttons and checks
 * the one matching the item's chartPosition. It then configures the chart through initPieChart
 * and, for rows past adapter position 0, builds entries in initPieChartData and hands them to
 * setChartData. The button listener writes chartPosition back into the item and asks for a
 * refresh, so the selection is kept in the data rather than the view. The nested formatters turn
 * axis and bar values into text, choosing percent or plain numbers by category code and button
 * index.
 */
package com.example.marketmain.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.marketmain.R
import com.example.marketmain.databinding.FinaceItemChartBinding
import com.example.marketmain.dialog.StockBriefMarkerView
import com.example.marketmain.helper.MarketHelper.formatKDataNum
import com.example.marketmain.helper.MarketHelper.setPrecision
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.rentetia.lib.bean.FinanceSurveyBean
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 个股
 *
 * @property time 最后更新时间
 */
class StockBriefAdapter :
    BaseQuickAdapter<FinanceSurveyBean.DtosDTO, BaseDataBindingHolder<FinaceItemChartBinding>>(R.layout.finace_item_chart) {

    /**
     * Read by convert on every bind, so a new value appears only after rows are bound again.
     */
    var time: String? = null

    /**
     * 图表柱形条颜色
     */
    private var barColor: Int

    /**
     * 图表坐标轴字体颜色
     */
    private var axisTextColor: Int

    /**
     * 同比折线颜色
     */
    private var lineColor: Int

    /**
     * 图标图示字体颜色
     */
    private var legendTextColor: Int

    init {
        // Only these three button ids reach the listener below; they map to chartPosition 0, 1 and
        // 2.
        addChildClickViewIds(R.id.rb_01, R.id.rb_02, R.id.rb_03)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.rb_01 -> {
                    item.chartPosition = 0
                }
                R.id.rb_02 -> {
                    item.chartPosition = 1
                }
                R.id.rb_03 -> {
                    item.chartPosition = 2
                }
            }
            // The refresh targets position + 1; the rebind then re-checks the button and redraws
            // from item.dtos at the new chartPosition.
            notifyItemChanged(position + 1)
        }

        // Resolved here so the non-null fields hold values from construction on;
        // onAttachedToRecyclerView resolves them again.
        barColor = ColorUtils.getColor(R.color.stock_f10_color_chart_blue)
        axisTextColor = ColorUtils.getColor(R.color.stock_f10_color_chart_all_8c)
        lineColor = ColorUtils.getColor(R.color.stock_f10_color_chart_orange)
        legendTextColor = ColorUtils.getColor(R.color.stock_f10_color_chart_all_00)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Re-resolves the same colours through the adapter's context, which is available once the
        // adapter is attached.
        barColor = ContextCompat.getColor(context, R.color.stock_f10_color_chart_blue)
        axisTextColor = ContextCompat.getColor(context, R.color.stock_f10_color_chart_all_8c)
        lineColor = ContextCompat.getColor(context, R.color.stock_f10_color_chart_orange)
        legendTextColor = ContextCompat.getColor(context, R.color.stock_f10_color_chart_all_00)
    }

    override fun convert(
        holder: BaseDataBindingHolder<FinaceItemChartBinding>,
        item: FinanceSurveyBean.DtosDTO
    ) {
        // The non-null assertion needs the row layout to be a data-binding layout.
        val itemBinding = holder.dataBinding!!

        itemBinding.tvMainBusiness.text = item.title
        itemBinding.tvUpdateTime.text = this@StockBriefAdapter.time

        // Labels only the buttons that have a matching sub-dataset; the text of the other buttons
        // is not touched.
        if (item.dtos.size > 0) {
            itemBinding.rb01.text = item.dtos[0].title
        }
        if (item.dtos.size > 1) {
            itemBinding.rb02.text = item.dtos[1].title
        }
        if (item.dtos.size > 2) {
            itemBinding.rb03.text = item.dtos[2].title
        }

        // A chartPosition outside 0..2 leaves every button as it was.
        when (item.chartPosition) {
            0 -> itemBinding.rb01.isChecked = true
            1 -> itemBinding.rb02.isChecked = true
            2 -> itemBinding.rb03.isChecked = true
        }

        // Held views are reused across rows, so the previous row's data is removed before the
        // chart is set up again.
        itemBinding.pcMainBusiness.clear()

        // Needs item.dtos to hold an entry at chartPosition; with an empty list this index lookup
        // throws. The marker receives the raw adapter position, not the category code below.
        initPieChart(
            itemBinding.pcMainBusiness,
            item.dtos[item.chartPosition],
            holder.adapterPosition,
            item.chartPosition
        )

        // 非首项时按标题类型填充图表数据
        if (holder.adapterPosition >= 1) {
            // Maps the section title to category code 1–5, and any unknown title falls back to 1.
            // For example, "盈利能力" gives 2, which makes both the left axis and the bar values
            // format as percentages.
            val title = when (item.title) {
                "成长能力" -> {
                    1
                }
                "盈利能力" -> {
                    2
                }
                "运营能力" -> {
                    3
                }
                "偿还能力" -> {
                    4
                }
                "现金流" -> {
                    5
                }
                else -> {
                    1
                }
            }
            initPieChartData(
                itemBinding.pcMainBusiness,
                item.dtos[item.chartPosition],
                title,
                item.chartPosition
            )
        }
    }

    /**
     * 初始化图表数据
     *
     * @param adapterPosition 1:成长能力 2:盈利能力 3:运营能力 4:偿还能力 5:现金流
     * @param chartPosition   单选按钮位置，0对应第一个按钮，1对应第2个按钮，2对应第3个按钮
     */
    private fun initPieChartData(
        chart: CombinedChart,
        dateS: FinanceSurveyBean.DtosDTO.DtosDTO2,
        adapterPosition: Int,
        chartPosition: Int
    ) {
        // With no bars the chart keeps only the setup from initPieChart and receives no data.
        if (dateS.barEntries.isEmpty()) {
            return
        }

        val barEntry =
            mutableListOf<BarEntry>()
        val lineEntry =
            mutableListOf<Entry>()

        // Each bar and line point is placed at x = 0, 1, 2… by list order. lineEntries is read
        // with the same index, so it must be at least as long as barEntries. The line points are
        // BarEntry objects, which are Entry subclasses.
        for (i in 0 until dateS.barEntries.size) {
            barEntry.add(BarEntry(barEntry.size.toFloat(), dateS.barEntries[i].toFloat()))
            lineEntry.add(BarEntry(lineEntry.size.toFloat(), dateS.lineEntries[i].toFloat()))
        }

        val leftAxisValueFormatter = LeftAxisValueFormatter(adapterPosition, chartPosition)
        chart.axisLeft.valueFormatter = leftAxisValueFormatter

        // Receives the bar range plus tate and lineMin so that right-axis ticks, which sit on the
        // bar scale, can be re-expressed as line percentages.
        val rightAxisValueFormatter = RightAxisValueFormatter(
            adapterPosition,
            dateS.barMax,
            dateS.barMin,
            BigDecimal(dateS.tate.toDouble()),
            BigDecimal(dateS.lineMin.toDouble())
        )
        chart.axisRight.valueFormatter = rightAxisValueFormatter

        setChartData(chart, barEntry, dateS.title, lineEntry, adapterPosition, chartPosition)
    }

    private fun setChartData(
        chart: CombinedChart,
        barEntry: List<BarEntry>,
        title: String,
        lineEntry: List<Entry>,
        adapterPosition: Int,
        chartPosition: Int
    ) {
        val set = BarDataSet(barEntry, title)
        set.setDrawIcons(false)
        set.setColors(barColor)
        // 取消点击条形图时高亮显示
        set.highLightAlpha = 0
        //设置条形图上的数值颜色
        set.setValueTextColors(set.colors)
        // Bar value text follows the same category and button rules as the left axis, except for
        // code 4 with a button other than the first.
        set.valueFormatter = ValueFormatter(adapterPosition, chartPosition)
        set.valueTextSize = 11f
        val data = BarData(set)
        // Width 0.3 is in x units, and bars are spaced one unit apart.
        data.barWidth = 0.3f

        //折线图
        val dataSet = LineDataSet(lineEntry, "同比")
        dataSet.color = lineColor
        dataSet.lineWidth = 1f
        dataSet.setDrawValues(false)
        dataSet.setCircleColor(lineColor)
        dataSet.setDrawCircles(true)
        dataSet.setDrawCircleHole(false)
        dataSet.circleRadius = 3f
        val lineData = LineData()
        //设置折线图上的数值不显示
        lineData.setDrawValues(false)
        lineData.addDataSet(dataSet)
        val combinedData = CombinedData()
        // Setting the line data and the bar data on one CombinedData lets both draw over the
        // shared x positions.
        combinedData.setData(lineData)
        combinedData.setData(data)
        chart.setData(combinedData)
        chart.animateY(500)
    }

    /**
     * 初始化图表
     *
     */
    private fun initPieChart(
        chart: CombinedChart,
        dates: FinanceSurveyBean.DtosDTO.DtosDTO2,
        adapterPosition: Int,
        chartPosition: Int
    ) {
        chart.setDrawBarShadow(false)
        // Touch is kept on while scaling and dragging are off, so taps can show the marker without
        // panning the chart.
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)
        chart.isDrawValueAboveBar = true
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        chart.extraTopOffset = 15f
        chart.isDragEnabled = false
        chart.description.isEnabled = false

        val markerView =
            StockBriefMarkerView(context, dates, adapterPosition, chartPosition)
        markerView.chartView = chart
        chart.marker = markerView

        /*
        图例格式化与定义
         */
        chart.legend.apply {
            form = Legend.LegendForm.SQUARE
            textSize = 11f
            textColor = legendTextColor
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.HORIZONTAL
            setDrawInside(false)
            xEntrySpace = 6f
            formSize = 8f
            formToTextSpace = 4f
        }

        /*
        X轴属性
         */
        chart.xAxis.apply {
            // Only the first and last x positions receive date labels; see AxisValueFormatter.
            valueFormatter = AxisValueFormatter(dates.dates)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = axisTextColor
            textSize = 11f
            //取消网格线
            setDrawGridLines(false)
            setDrawAxisLine(false)
            granularity = 1f
            labelCount = 6
            // Together with granularity 1, the range -0.5 to 5.5 gives six slots centred on x =
            // 0..5. Entries at index 6 or higher fall outside the visible range.
            axisMinimum = -0.5f
            axisMaximum = 5.5f
        }

        /*
        左Y轴属性
         */
        chart.axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(true)
            setDrawGridLinesBehindData(true)
            enableGridDashedLine(10f, 10f, 0f)
            //设置标签数量
            setLabelCount(5, true)
            textColor = axisTextColor
            textSize = 11f
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            spaceTop = 14f
            spaceBottom = 0f
        }
        val rightYAxis = chart.axisRight
        rightYAxis.apply {
            setLabelCount(5, true)
            setDrawAxisLine(false)
            setDrawGridLines(false)
            textColor = chart.axisLeft.textColor
            textSize = 11f
            spaceTop = 14f
            spaceBottom = 0f
        }
    }

    /**
     * 右Y轴：把柱形数值按比例换算为同比百分比
     */
    class RightAxisValueFormatter(
        val adapterPosition: Int,
        val barMax: BigDecimal?,
        val barMin: BigDecimal?,
        val tate: BigDecimal,
        val lineMin: BigDecimal
    ) : IAxisValueFormatter {

        private val big100 = BigDecimal(100)

        /**
         * Converts a right-axis tick from the bar scale into a line percentage for category codes
         * 1–5. For example, with barMin 0, barMax 200, tate 0.5 and lineMin -0.1, a tick of 100
         * gives 100/200 = 0.5, then 0.5 × 0.5 = 0.25, then 0.25 - 0.1 = 0.15, then × 100 = 15,
         * before precision and "%" are applied.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            var v = value

            when (adapterPosition) {
                1, 2, 3, 4, 5 -> {
                    var max = barMax
                    // barMin and barMax must be non-null for codes 1–5, or the assertions throw.
                    val min = barMin!!.toDouble()

                    // With a negative minimum the span is widened. For example, barMin -50 and
                    // barMax 150 give max 200, and a tick of 0 is shifted to 50, giving 50/200 =
                    // 0.25.
                    if (min < 0) {
                        val big0 = BigDecimal(0)
                        max = BigDecimal(barMax!!.toDouble() + abs(min))
                    }

                    when {
                        // When the minimum is not negative, only negative ticks are shifted.
                        min >= 0 -> {
                            if (v < 0) {
                                v -= barMin!!.toFloat()
                            }
                        }
                        min < 0 -> {
                            v -= barMin!!.toFloat()
                        }
                    }

                    // Rounds the ratio to four decimals half-up. A zero max makes divide throw
                    // ArithmeticException.
                    val value1 = BigDecimal(v.toDouble()).divide(
                        max!!,
                        4,
                        BigDecimal.ROUND_HALF_UP
                    ).multiply(tate).add(lineMin).multiply(big100).toDouble()

                    return setPrecision(value1, 2) + "%"
                }
                else -> {
                }
            }

            // Codes outside 1–5 fall through to plain number formatting.
            return formatKDataNum(v.toDouble())
        }
    }

    class LeftAxisValueFormatter(
        val adapterPosition: Int,
        val chartPosition: Int   //单选按钮位置，0对应第一个按钮，1对应第2个按钮，2对应第3个按钮
    ) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            // Code 2 always shows a percentage, and code 4 does so only for the first button.
            // Every other combination uses formatKDataNum.
            when (adapterPosition) {
                2 -> {
                    return setPrecision(value.toDouble(), 2) + "%"
                }
                4 -> {
                    if (chartPosition == 0) {
                        return setPrecision(value.toDouble(), 2) + "%"
                    }
                }
            }
            return formatKDataNum(value.toDouble())
        }
    }

    class AxisValueFormatter(private val dates: List<String>) :
        IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // Truncates the x value to an index and labels only index 0 and the last index. A
            // one-date list matches the first branch. An empty list throws on dates[0] when index
            // 0 is asked for.
            val index = value.toInt()
            return when (index) {
                0 -> dates[0]
                dates.size - 1 -> dates[index]
                else -> ""
            }
        }
    }

    class ValueFormatter(
        val adapterPosition: Int,
        val chartPosition: Int
    ) : IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            // Code 4 with a button other than the first gives two-decimal text without "%".
            when (adapterPosition) {
                2 -> {
                    return setPrecision(value.toDouble(), 2) + "%"
                }
                4 -> {
                    if (chartPosition == 0) {
                        return setPrecision(value.toDouble(), 2) + "%"
                    } else {
                        return setPrecision(value.toDouble(), 2).toString()
                    }
                }
                else -> {
                    return formatKDataNum(value.toDouble())
                }
            }
        }

    }
}
