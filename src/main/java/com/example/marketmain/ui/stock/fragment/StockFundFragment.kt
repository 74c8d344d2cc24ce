/*
 * Shows a stock's capital-flow data as a pie of eight buy/sell shares, a bar chart of four net-buy
 * amounts, a combined bar-and-line chart of per-row flows, and several colored text values. Both
 * initView's stock-change observer and lazyLoadData set up the combined chart and fire two
 * requests through RequestStockViewModel. createObserver receives both results, builds chart
 * entries and percentage strings off the main thread, then binds them on the main thread. A
 * handler loop, started in onResume and cleared in onPause, re-requests both every 3000 ms during
 * trading time. initColor must run before any result arrives, because the result handlers read
 * mRedColor and mGreenColor with !!.
 */
package com.example.marketmain.ui.stock.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.example.marketmain.R
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentFundStockBinding
import com.example.marketmain.entity.StockCapitalFlow
import com.example.marketmain.entity.event.EventQuoteStock
import com.example.marketmain.ext.lifecycle.Lifecycleable
import com.example.marketmain.helper.FontCache
import com.example.marketmain.helper.FundDateValueFormatter
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.PlateValueFormat
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.StringAxisValueFormatter
import com.example.marketmain.helper.TwentyFundFormatter
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.viewmodel.StockViewModel
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.Subscribe

/**
 * The base class is parameterized with FragmentFundStockBinding, and every view touched below is
 * reached through mViewBind. It also supplies the lifecycle hooks overridden here (initView,
 * lazyLoadData, createObserver, disposeMessage).
 */
class StockFundFragment : BaseVmVbFragment<BaseViewModel, FragmentFundStockBinding>() {

    /**
     * This is the stock whose stockcode is sent as secCode in both requests. It is replaced
     * whenever the shared StockViewModel reports a switch. A null stock sends a null secCode into
     * the parameter map.
     */
    private var stock: Stock? = null
    /**
     * This flag makes the pie animate only on its first draw after a load or a stock switch. The
     * stock-change observer sets it back to true, and showChart clears it after animating once.
     */
    private var isFristChartEnter = true
    /**
     * This is scoped to this fragment, and its two LiveData states are the only inputs
     * createObserver handles.
     */
    private val mRequestStockViewmodel: RequestStockViewModel by viewModels()
    /**
     * These eight slice colors are looked up by index in getPieData. Their order has to match
     * chartFlowList: sells from super to small at indices 0 to 3, then buys from small to super at
     * indices 4 to 7.
     */
    private lateinit var colors: ArrayList<Int>
    /**
     * One formatter instance is reused for the bar chart's value labels on every redraw.
     */
    private val mPlateValueFormat = PlateValueFormat()
    /**
     * This id tags the periodic refresh message, and disposeMessage acts only on messages carrying
     * it.
     */
    private val Msg_Update_Fund_Chart = AppMainUtil.makeMessageFlagId()
    /**
     * Each run posts one refresh message. disposeMessage re-posts this runnable, which keeps the
     * 3000 ms loop going until onPause removes it.
     */
    private val mRunnable =
        Runnable { mHandler.sendEmptyMessage(Msg_Update_Fund_Chart) }
    /**
     * These stay null until initColor runs. Results use red for non-negative values and green for
     * negative ones.
     */
    private var mRedColor: Int? = null
    private var mGreenColor: Int? = null
    /**
     * It is scoped to the activity, so every fragment in that activity sees the same stock-change
     * state. The lazy delegate creates it on first access, which happens in initView.
     */
    private val stockChangeViewModel: StockViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(StockViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When the stock switches, the observer resets the pie animation, reapplies the combined
        // chart setup, and requests fresh detail and line data for the new code.
        stockChangeViewModel.mStockChangeState.observe(this){// 观察股票切换
            stock = it
            isFristChartEnter = true
            setCombinedChart()
            stockFundFlowDetail()
            stockFundFlowLineChart()
        }
        // requireArguments throws if the fragment was created without a bundle. A missing
        // "stockDetailsSkip" entry leaves stock null.
        this.stock = requireArguments().getSerializable("stockDetailsSkip") as Stock?
        initColor()

    }

    /**
     * This first load performs the same chart setup and two requests as a stock switch.
     */
    override fun lazyLoadData() {
          setCombinedChart()
          stockFundFlowDetail()
          stockFundFlowLineChart()
    }

    override fun createObserver() {

         // Each detail response flows through a computation-thread map that derives percentages
         // and net values. The subscriber then fills the text views, pie and bar chart on the main
         // thread.
         mRequestStockViewmodel.mStockCapitalFlowState.observe(this){ resultState ->
              if (resultState.isSuccess) {
                                         // Processing is skipped when this bound view is absent.
                                         if (mViewBind.tvSuperInnerValue == null) return@observe
                                         // bindToLifecycle ties the stream to this fragment, so
                                         // results are not delivered once that lifecycle ends.
                                         Observable.just(
                                             resultState.data as StockCapitalFlow).subscribeOn(
                                             Schedulers.computation())
                                             .map {
                                                  // Despite its name, this list holds eight percentage
                                                  // strings, one per buy/sell category.
                                                  val xChartArrayList = ArrayList<String>()
                                                  val largeBuyAmt = it.largeBuyAmt
                                                  // total is the sum of all eight buy and sell
                                                  // amounts. If largeBuyAmt is null it is null, and a
                                                  // null in any other amount throws inside map, which
                                                  // sends the error to the printStackTrace callback.
                                                  val total: Double? = if (largeBuyAmt != null) {
                                                      largeBuyAmt.toDouble() + it.largeSellAmt?.toDouble()!! + it.bigBuyAmt?.toDouble()!! + it.bigSellAmt?.toDouble()!! + it.middleBuyAmt?.toDouble()!! + it.middleSellAmt?.toDouble()!! + it.smallBuyAmt?.toDouble()!! + it.smallSellAmt?.toDouble()!!
                                                  } else null
                                                  // This list holds the four net-buy values plotted by
                                                  // the bar chart.
                                                  val yXDataList = ArrayList<Float>()
                                                  // A null or zero total leaves both lists empty.
                                                  // setButtonFund then writes nothing, the pie gets no
                                                  // entries, and the bar chart shows its no-data text.
                                                  if (total != null && total != 0.0) {
                                                      // Each share is divided to four decimals with
                                                      // HALF_UP, then scaled by 100 to two decimals. For
                                                      // example, 250 out of 1000 gives 0.2500, then
                                                      // "25.00".
                                                      val stockFundOutBigDecimal = BigDecimal(it.largeSellAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      // The order of these appends fixes each index: 0
                                                      // largeSell, 1 bigSell, 2 middleSell, 3 smallSell, 4
                                                      // smallBuy, 5 middleBuy, 6 bigBuy, 7 largeBuy.
                                                      // setButtonFund and the colors list rely on that
                                                      // order.
                                                      xChartArrayList.add(stockFundOutBigDecimal)
                                                      val largeOutBigDecimal = BigDecimal(it.bigSellAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      xChartArrayList.add(largeOutBigDecimal)
                                                      val centerOutBigDecimal = BigDecimal(it.middleSellAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      xChartArrayList.add(centerOutBigDecimal)
                                                      val smallOutBigDecimal = BigDecimal(it.smallSellAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      xChartArrayList.add(smallOutBigDecimal)
                                                      val smallInnerBigDecimal = BigDecimal(it.smallBuyAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      xChartArrayList.add(smallInnerBigDecimal)
                                                      val centerInnerBigDecimal = BigDecimal(it.middleBuyAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      xChartArrayList.add(centerInnerBigDecimal)
                                                      val largeInnerBigDecimal = BigDecimal(it.bigBuyAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      xChartArrayList.add(largeInnerBigDecimal)
                                                      val superInnerBigDecimal = BigDecimal(it.largeBuyAmt).run {
                                                          this.divide(BigDecimal.valueOf(total!!), 4, RoundingMode.HALF_UP).run {
                                                              this.multiply(
                                                                  mOneHundredBigDecimal
                                                              ).setScale(2, RoundingMode.HALF_UP).toString()
                                                          }
                                                      }

                                                      xChartArrayList.add(superInnerBigDecimal)
                                                      // These four bar labels are net extra-large, large,
                                                      // medium and small orders. They follow the same
                                                      // order as the yXDataList values below.
                                                      val xList = ArrayList<String>()
                                                      xList.add("净特大单")
                                                      xList.add("净大单")
                                                      xList.add("净中单")
                                                      xList.add("净小单")
                                                      it.setxChartList(xList)
                                                      // Net amounts are divided by 10000 to four decimals
                                                      // before becoming floats. For example, 1234567
                                                      // becomes 123.4567.
                                                      yXDataList.add(
                                                          BigDecimal(it.largeNetBuyAmt).divide(
                                                              mTenThousandBigDecimal, 4, RoundingMode.HALF_UP
                                                          ).toFloat()
                                                      )
                                                      yXDataList.add(
                                                          BigDecimal(it.bigNetBuyAmt).divide(
                                                              mTenThousandBigDecimal, 4, RoundingMode.HALF_UP
                                                          ).toFloat()
                                                      )
                                                      yXDataList.add(
                                                          BigDecimal(it.middleNetBuyAmt).divide(
                                                              mTenThousandBigDecimal, 4, RoundingMode.HALF_UP
                                                          ).toFloat()
                                                      )
                                                      yXDataList.add(
                                                          BigDecimal(it.smallNetBuyAmt).divide(
                                                              mTenThousandBigDecimal, 4, RoundingMode.HALF_UP
                                                          ).toFloat()
                                                      )
                                                  }
                                                  // Both lists are always stored, even when empty, so
                                                  // the subscriber can test them instead of checking
                                                  // for null.
                                                  it.chartFlowList = xChartArrayList
                                                  it.setyChartValueList(yXDataList)
                                                  it
                                             }.compose(RxLifecycleUtils.bindToLifecycle(this as Lifecycleable<*>))
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe({
                                                 setButtonFund(it.chartFlowList)
                                                 // The sign is read from the string's leading "-".
                                                 // Negative shows green, and zero or positive shows
                                                 // red.
                                                 if (it.capitalNetInflow.startsWith("-")){
                                                     mViewBind.tvMainNetInnerValue.setTextColor(mGreenColor!!)
                                                 }else{
                                                     mViewBind.tvMainNetInnerValue.setTextColor(mRedColor!!)
                                                 }
                                                 if (it.capitalInflow.startsWith("-")){
                                                     mViewBind.tvMainInnerValue.setTextColor(mGreenColor!!)
                                                 }else{
                                                     mViewBind.tvMainInnerValue.setTextColor(mRedColor!!)
                                                 }
                                                 // Outflow is always green, whatever its value.
                                                 mViewBind.tvMainOutValue.setTextColor(mGreenColor!!)
                                                 mViewBind.tvMainOutValue.text = MarketHelper.disposeBigData(it.capitalOutflow)
                                                 mViewBind.tvMainInnerValue.text = MarketHelper.disposeBigData(
                                                     it.capitalInflow)
                                                 mViewBind.tvMainNetInnerValue.text = MarketHelper.disposeBigData(
                                                     it.capitalNetInflow)


                                                 // The pie reuses the same eight percentage strings
                                                 // as the text rows, so slices and labels stay
                                                 // consistent.
                                                 val pieData: PieData = getPieData(it.chartFlowList)
                                                 mViewBind.pcTradeFund.setCenterText("资金分布")
                                                 showChart(mViewBind.pcTradeFund,pieData)

                                                 // Labels exist only when the total was non-zero.
                                                 // Otherwise the chart's data is cleared so it shows
                                                 // the no-data text.
                                                 if (CollectionUtils.isNotEmpty(it.getxChartList())) {
                                                     setBarChart(
                                                         it.getxChartList(),
                                                         it.getyChartValueList()
                                                     )
                                                 } else {
                                                     mViewBind.bcOrderChart.setNoDataText(
                                                         getString(R.string.empty_not_data)
                                                     )
                                                     mViewBind.bcOrderChart.setData(null)
                                                     mViewBind.bcOrderChart.invalidate()
                                                 }

                                             }, {
                                                      // Errors are only printed, so the views keep
                                                      // whatever the previous response showed.
                                                      it.printStackTrace()
                                             })
              } else {
                                         // When a request fails, the error message is shown and
                                         // the existing chart content is left untouched.
                                         showMessage(this, resultState.errorMsg, 3)
              }
         }

      // Each line-chart response is turned into bar entries, line entries and per-bar colors on an
      // io thread, then bound on the main thread. A successful result with null data is ignored.
      mRequestStockViewmodel.mStockCapitalLineChartState.observe(this){ resultState ->
             if (resultState.isSuccess) {
                                          if (resultState.data != null) {
                                              Observable.just(resultState.data!!).subscribeOn(
                                                  Schedulers.io())
                                                  .map {
                                                      // Each row is read as [0] date, [1] bar value and
                                                      // [2] line value, each via toString and toFloat. A
                                                      // value that does not parse throws, and the error is
                                                      // only printed.
                                                      val lineList = it.lineList
                                                      val entries = ArrayList<Entry>()
                                                      val barEntries = ArrayList<BarEntry>()
                                                      val colorList = ArrayList<Int>()
                                                      lineList.forEachIndexed{index, strings ->
                                                          val stringOne = strings[1].toString()
                                                          // Dates come from the first and last rows. With a
                                                          // single row, only startDate is set, because the
                                                          // else-if is never reached.
                                                          if (index == 0){
                                                              it.startDate = strings[0].toString()
                                                          }else if (index ==  lineList.size-1){
                                                              it.endDate = strings[0].toString()
                                                          }
                                                          val yFloat =  stringOne.toFloat()
                                                          // The row index is the x value, so bar and line
                                                          // points share positions 0 to n-1.
                                                          val xFloat = index.toFloat()+0.0f
                                                          barEntries.add(BarEntry(xFloat,yFloat))
                                                          entries.add(Entry(xFloat,strings[2].toString().toFloat()))


                                                          // Zero counts as positive and is drawn red.
                                                          if (yFloat >= 0){
                                                              colorList.add(mRedColor!!)
                                                          }else{
                                                              colorList.add(mGreenColor!!)
                                                          }
                                                      }
                                                      it.lineEntryList = entries
                                                      it.barEntryList = barEntries
                                                      it.colorList =colorList
                                                      it
                                                  }.compose(RxLifecycleUtils.bindToLifecycle(this as Lifecycleable<*>))
                                                  .observeOn(AndroidSchedulers.mainThread())
                                                  .subscribe ({
                                                      // The combined chart's x-axis formatter receives the
                                                      // first and last dates of the series.
                                                      mFundDateValueFormatter.startDate = it.startDate
                                                      mFundDateValueFormatter.endDate = it.endDate
                                                      // The maximum is size minus 0.8. For example, 20
                                                      // rows give 19.2, a 0.2 margin past the last index
                                                      // 19, which mirrors the -0.2 minimum set in
                                                      // setCombinedChart.
                                                      mViewBind.combinedChart.xAxis.axisMaximum = (it.barEntryList.size-0.8).toFloat()
                                                      // Data is replaced only when rows exist. An empty
                                                      // list clears the chart so its no-data text shows.
                                                      if (CollectionUtils.isNotEmpty(it.barEntryList)) {
                                                          setCombinedData(it.barEntryList as ArrayList<BarEntry>,it.lineEntryList as ArrayList<Entry>,it.colorList)
                                                      } else {
                                                          mViewBind.combinedChart.setNoDataText(getString(R.string.empty_not_data))
                                                          mViewBind.combinedChart.setData(null)
                                                          mViewBind.combinedChart.invalidate()
                                                      }
                                                      // The same sign rule as the detail view applies: a
                                                      // leading "-" is green, anything else is red.
                                                      if (it.todayCapitalInflow.startsWith("-")){
                                                          mViewBind.tvAllNetInner.setTextColor(mGreenColor!!)
                                                      }else {
                                                          mViewBind.tvAllNetInner.setTextColor(mRedColor!!)
                                                      }
                                                      if (it.totalCapitalInflow.startsWith("-")){
                                                          mViewBind.tvAllNetOut.setTextColor(mGreenColor!!)
                                                      }else{
                                                          mViewBind.tvAllNetOut.setTextColor(mRedColor!!)
                                                      }

                                                      mViewBind.tvAllNetInner.setText(MarketHelper.disposeBigData(it.todayCapitalInflow))
                                                      mViewBind.tvAllNetOut.setText(MarketHelper.disposeBigData(it.totalCapitalInflow))
                                                  },{
                                                      it.printStackTrace()
                                                  })
                                          }
             } else {
                                         // A failure shows the error message and leaves the
                                         // combined chart and totals as they were.
                                         showMessage(this, resultState.errorMsg, 3)
             }
          }
    }

    /**
     *
     * 主力资金雷达流向图
     */
    private fun setBarChart(
        xAxisValue: List<String>?,
        yAxisValue: List<Float>?
    ) {
        // This sets up the net-order bar chart as a static, non-interactive display, then hands
        // the values to setBarChartData. That call must come after the axis setup, because it
        // overwrites the left axis range set here.
        mViewBind.bcOrderChart.description.isEnabled = false
        mViewBind.bcOrderChart.setPinchZoom(false)
        //不能放大缩小
        mViewBind.bcOrderChart.setScaleEnabled(false)
        //不可点击
        mViewBind.bcOrderChart.setTouchEnabled(false)
        // The formatter receives the label list. The bars themselves are placed at even x
        // positions by setBarChartData.
        val formatter = StringAxisValueFormatter(xAxisValue)
        val xAxis: XAxis = mViewBind.bcOrderChart.getXAxis()

        xAxis.run {
            this.position = XAxis.XAxisPosition.BOTTOM //最下方显示
            this.setDrawGridLines(false) // 不显示网格线（表格里面的竖线，打开试试就知道哪条是网格线了）
            this.textSize = 12f
            this.setDrawAxisLine(false)
            this.valueFormatter = formatter
            // With four labels the axis shows exactly four labels. A null list leaves the label
            // count unchanged.
            xAxisValue?.size?.let { count->
                this.setLabelCount(count)
            }
            this.textColor = ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_all_53) //文字颜色
        }


        //取得左边的轴线
        val leftAxis: YAxis = mViewBind.bcOrderChart.getAxisLeft()
        leftAxis.run {
            this.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            this.setDrawGridLines(false)  //网格
            this.setInTake(true)  //设置数值在内部
            this.setDrawLabels(false)
            this.setDrawAxisLine(false)
            // This zero minimum is temporary. setBarChartData replaces it with the smaller of 0
            // and the lowest value.
            this.axisMinimum = 0f//设置轴线的最小值
        }

        //右侧轴线去掉
        mViewBind.bcOrderChart.axisRight.isEnabled = false
        mViewBind.bcOrderChart.legend.isEnabled = false //不显示图例
        // The extra offsets are set after the data, leaving room above and below for the value
        // labels and axis text.
        setBarChartData(yAxisValue as List<Float>)
        mViewBind.bcOrderChart.extraBottomOffset = 15f
        mViewBind.bcOrderChart.extraTopOffset = 24f
    }

    /**
     * This builds one entry per value and colors it by sign. It also sets the left axis from the
     * largest magnitude, and either updates the chart's existing dataset in place or creates a new
     * one.
     */
    private fun setBarChartData(yAxisValue: List<Float>) {
        // 最后一个有效值为 0 时不绘制数值
        var isLastZero = false
        // maxNumber tracks the largest absolute value seen, starting at 0, so an all-negative list
        // still gets a positive top bound.
        var maxNumber =0f
        val barChartValue: MutableList<BarEntry> = java.util.ArrayList()
        val colorList = ArrayList<Int>()

        for (i in yAxisValue.indices) {
            if (yAxisValue[i] != null) {
                var isZero = true
                val barValue: Float
                val number: Float
                // Positive values draw red. Negative values keep their sign for the bar but use
                // the absolute value for the scale, and draw green. Zero draws red and leaves
                // isZero true.
                when {
                    yAxisValue[i] > 0 -> {
                        number = yAxisValue[i]
                        colorList.add(ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_red))
                        barValue = number
                        isZero = false
                    }
                    yAxisValue[i] < 0 -> {
                        barValue = yAxisValue[i]
                        number = Math.abs(yAxisValue[i])
                        colorList.add(ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_green))
                        isZero = false
                    }else -> {
                        number = yAxisValue[i]
                        colorList.add(ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_red))
                        barValue = number
                    }
                }

                // For example, values 120.5, -300.2, 15 and 0 give maxNumber 300.2. The axis then
                // runs from -300.2 to 300.2, so positive and negative bars share one scale.
                if (number > maxNumber){
                    maxNumber = number
                }
                //隔一位赋值
                barChartValue.add(BarEntry((i * 1 + i).toFloat(), barValue))
                // Only the last value decides this. If the fourth value is 0, value labels are
                // hidden for every bar in the dataset.
                isLastZero = isZero
            }

        }


        var barChartDataSet: BarDataSet
        val leftAxis: YAxis = mViewBind.bcOrderChart.getAxisLeft()
        leftAxis.axisMaximum = maxNumber
        // The bottom reaches the lowest value when any value is negative, and otherwise stays at
        // 0. An empty list gives 0.
        leftAxis.axisMinimum = Math.min(0f, yAxisValue.minOrNull() ?: 0f)
        // When the chart already holds a dataset, its values, colors and text styling are replaced
        // in place. Bar width is then left as first set.
        if (mViewBind.bcOrderChart.data != null && (mViewBind.bcOrderChart.data as BarData).dataSetCount > 0) {
            barChartDataSet =
                (mViewBind.bcOrderChart.data as BarData).getDataSetByIndex(0) as BarDataSet
            barChartDataSet.values = barChartValue
            barChartDataSet.colors = colorList
            barChartDataSet.valueTextSize = 11f
            // Value text uses the same per-bar colors, so each number matches its bar.
            barChartDataSet.setValueTextColors(colorList)
            barChartDataSet.valueFormatter = mPlateValueFormat
            barChartDataSet.valueTypeface = FontCache.getTypeface("DIN-Medium.otf", requireContext())
            if (isLastZero){
                barChartDataSet.setDrawValues(false)
            }else{
                barChartDataSet.setDrawValues(true)
            }
            (mViewBind.bcOrderChart.data as BarData).notifyDataChanged()
            mViewBind.bcOrderChart.notifyDataSetChanged()
        } else {
            // This branch runs on the first draw, or whenever the chart has no data yet. It is the
            // only place the bar width is set.
            barChartDataSet = BarDataSet(barChartValue, "") //DataSet 其实是一行数据集合的封装
            barChartDataSet.colors = colorList
            barChartDataSet.valueTextSize = 11f
            barChartDataSet.setValueTextColors(colorList)
            barChartDataSet.valueFormatter = mPlateValueFormat
            barChartDataSet.valueTypeface = FontCache.getTypeface("DIN-Medium.otf", requireContext())
            if (isLastZero){
                barChartDataSet.setDrawValues(false)
            }else{
                barChartDataSet.setDrawValues(true)
            }
            val dataSets: MutableList<IBarDataSet> = java.util.ArrayList()
            dataSets.add(barChartDataSet)
            val barData = BarData(dataSets)
            barData.barWidth = 0.5f //柱子宽度
            mViewBind.bcOrderChart.data = barData
        }
        mViewBind.bcOrderChart.invalidate()
    }

    /**
     * 各类资金占比
     */
    private fun setButtonFund(chartFlowList: List<String>) {
        // A non-empty list is expected to hold all eight percentages in the order built in
        // createObserver. For example, index 0 "25.00" is shown as "25.00%" in the super-sell
        // field.
        if (CollectionUtils.isNotEmpty(chartFlowList)) {
            mViewBind.tvSuperOutValue.setText(chartFlowList[0] + "%")
            mViewBind.tvBigOutValue.setText(chartFlowList[1] + "%")
            mViewBind.tvCenterOutValue.setText(chartFlowList[2] + "%")
            mViewBind.tvSmallOutValue.setText(chartFlowList[3] + "%")
            mViewBind.tvSmallInnerValue.setText(chartFlowList[4] + "%")
            mViewBind.tvCenterInnerValue.setText(chartFlowList[5] + "%")
            mViewBind.tvBigInnerValue.setText(chartFlowList[6] + "%")
            mViewBind.tvSuperInnerValue.setText(chartFlowList[7] + "%")
        }
    }


    /*
    展示饼图
     */
    private fun showChart(pieChart: PieChart, pieData: PieData){
        // The ring shape comes from the hole and a zero transparent circle. Touch, rotation,
        // legend and description are all turned off, so the chart is display-only.
        pieChart.setHoleRadius(65f) //半径
        // The center text color is applied to the bound pcTradeFund rather than the pieChart
        // parameter. The only caller passes that same view.
        mViewBind.pcTradeFund.setCenterTextColor(stockFundChartcolor)
        pieChart.transparentCircleRadius = 0f //透明圆半径
        pieChart.setHoleColor(Color.TRANSPARENT)
        pieChart.setDrawMarkers(false) // 禁用绘制图表的所有Value标记
        pieChart.isDrawHoleEnabled = true
        pieChart.setTouchEnabled(false)
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false //不显示图例
        pieChart.isRotationEnabled = false //禁止转动
        pieChart.setCenterTextSize(12f)

        //设置数据
        pieChart.data = pieData
        // 设置XY轴动画阶段
        if (isFristChartEnter){
            // The flag is cleared before animating, so the periodic refreshes redraw without
            // replaying the animation.
            isFristChartEnter = false
            pieChart.animateXY(1000,1000)
        }
        pieChart.invalidate()
    }

    /*
    获取数据
     */
    private fun getPieData(data: List<String>): PieData {
        // This turns percentage strings into pie entries, skipping empty items and stripping a
        // trailing "%". Each color is inserted at the item's original index so a category keeps
        // its slice color.
        val entries: MutableList<PieEntry> = java.util.ArrayList()
        val colorList: MutableList<Int> = java.util.ArrayList()
        if (CollectionUtils.isNotEmpty(data)) {
            for (i in data.indices) {

                val item = data[i]
                if (TextUtils.isEmpty(item)) {
                    continue
                }
                var newItem = item
                if (item.contains("%")) {
                    // Only the final character is removed. For example, "25.00%" becomes "25.00"
                    // before formatting and parsing.
                    newItem = item.substring(0, item.length - 1)
                }
                newItem = NumberUtil.formatNumber(newItem)
                entries.add(PieEntry(java.lang.Float.parseFloat(newItem)))
                colorList.add(i, colors[i])
            }
        }
        // Slice values are not drawn, because the percentages are already shown in the text rows.
        val dataSet = PieDataSet(entries, "") // 返回饼图的数据集合
        dataSet.setDrawValues(false)
        dataSet.setColors(colorList) //设置颜色
        return PieData(dataSet)
    }

    override fun onResume() {
        super.onResume()
        // The first refresh fires 3000 ms after resume, not immediately.
        mHandler.postDelayed(mRunnable, 3000)
    }

    override fun onPause() {
        super.onPause()
        // The null token removes every pending callback and message on this handler, which stops
        // the refresh loop while paused.
        mHandler.removeCallbacksAndMessages(null)
    }
    override fun disposeMessage(msg: Message): Boolean {
        // The runnable is re-posted even outside trading time, so the loop keeps ticking. It only
        // skips the two requests until MarketHelper reports trading time.
        if (msg.what == Msg_Update_Fund_Chart) {
            if (MarketHelper.isTradeTime()) {
                stockFundFlowDetail()
                stockFundFlowLineChart()
            }
            mHandler.postDelayed(mRunnable, 3000)
        }
        // This returns true for every message, including ones without the refresh id.
        return true
    }

    /**
     * Loading state is not shown by this fragment.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
    /**
     * 初始化颜色值
     */
    private fun initColor() {
        // These eight colors are added in the same order as chartFlowList indices 0 to 7,
        // out_super through inner_super.
        colors = java.util.ArrayList()
        colors.add(ContextCompat.getColor(requireContext(), R.color.out_super))
        colors.add(ContextCompat.getColor(requireContext(), R.color.out_big))
        colors.add(ContextCompat.getColor(requireContext(), R.color.out_center))
        colors.add(ContextCompat.getColor(requireContext(), R.color.out_small))
        colors.add(ContextCompat.getColor(requireContext(), R.color.inner_small))
        colors.add(ContextCompat.getColor(requireContext(), R.color.inner_center))
        colors.add(ContextCompat.getColor(requireContext(), R.color.inner_big))
        colors.add(ContextCompat.getColor(requireContext(), R.color.inner_super))
        // The pie's empty-state text is set here, before any data arrives.
        mViewBind.pcTradeFund.setNoDataText(getString(R.string.empty_not_data))
        // The red and green colors are resolved once here and reused by both result observers.
        mRedColor = ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_red)
        mGreenColor = ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_green)
    }

    private fun stockFundFlowDetail() {
       // The parameter map holds the single secCode key, and its string form is what the view
       // model receives.
       val s =RequestParamHelper.newMap("secCode",stock?.stockcode).toString()
        mRequestStockViewmodel.stockFundFlowDetail(s)
    }

    private fun stockFundFlowLineChart() {
        // This uses the same secCode parameter as stockFundFlowDetail, so both requests always
        // target the same stock.
        val s = RequestParamHelper.newMap("secCode",stock?.stockcode).toString()
        mRequestStockViewmodel.stockFundFlowLineChart(s)
    }

    /**
     * This applies the static configuration of the combined chart. It runs on every load and stock
     * switch, and always before data arrives through setCombinedData.
     */
    private fun setCombinedChart() {
        mViewBind.combinedChart.description.isEnabled = false
        mViewBind.combinedChart.setDrawGridBackground(false)
        mViewBind.combinedChart.setPinchZoom(false)// 设置按比例放缩柱状图
        mViewBind.combinedChart.setTouchEnabled(false)//设置是否可以触摸
        mViewBind.combinedChart.setDrawBarShadow(false)
        mViewBind.combinedChart.isHighlightFullBarEnabled = false
        // Bars are drawn first and the line second, so the line sits on top of the bars.
        mViewBind.combinedChart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.LINE

        )
        mViewBind.combinedChart.legend.isEnabled = false



        //左右两侧的轴线
        mViewBind.combinedChart.getAxisLeft().setDrawGridLines(false)
        mViewBind.combinedChart.getAxisLeft().setDrawAxisLine(false)
        // Both y axes share one formatter instance for their labels.
        mViewBind.combinedChart.getAxisLeft().valueFormatter = mTwentyFundFormatter
        mViewBind.combinedChart.getAxisRight().valueFormatter = mTwentyFundFormatter
        mViewBind.combinedChart.getAxisRight().setDrawAxisLine(false)

        val axisTextColor = ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_all_b1)
        mViewBind.combinedChart.getAxisLeft().setTextColor(axisTextColor)
        mViewBind.combinedChart.getAxisRight().setTextColor(axisTextColor)
        mViewBind.combinedChart.getAxisLeft().setTextSize(11f)
        mViewBind.combinedChart.getAxisRight().setTextSize(11f)
        // Forcing four labels spaces them evenly from the axis minimum to its maximum.
        mViewBind.combinedChart.getAxisLeft().setLabelCount(4, true)
        mViewBind.combinedChart.getAxisRight().setLabelCount(4, true)

        mViewBind.combinedChart.xAxis.setDrawGridLines(false)
        mViewBind.combinedChart.xAxis.isForceLabelsEnabled
        mViewBind.combinedChart.xAxis.setDrawAxisLine(false)
        // Two forced labels sit at the two ends of the x axis, where the date formatter has
        // startDate and endDate set from the response.
        mViewBind.combinedChart.xAxis.setLabelCount(2, true)
        mViewBind.combinedChart.xAxis.setTextColor(axisTextColor)
        mViewBind.combinedChart.xAxis.setTextSize(11f)
        mViewBind.combinedChart.xAxis.setAvoidFirstLastClipping(true)
        mViewBind.combinedChart.xAxis.setEndDisClipping(true)
        mViewBind.combinedChart.xAxis.valueFormatter = mFundDateValueFormatter
        // This -0.2 left margin pairs with the size minus 0.8 maximum set from each response,
        // keeping equal padding on both sides.
        mViewBind.combinedChart.xAxis.axisMinimum = -0.2f //最小值，左边留出空白
        mViewBind.combinedChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        val gridLineColor = ContextCompat.getColor(requireContext(), R.color.chart_color_line_grid)
        // Grid lines were turned off for the left axis earlier in this method. This later call
        // turns them back on, and the later setting is the one that takes effect.
        mViewBind.combinedChart.getAxisLeft().setDrawGridLines(true)
        mViewBind.combinedChart.getAxisLeft().setGridColor(gridLineColor)
        mViewBind.combinedChart.getAxisRight().setDrawGridLines(true)
        mViewBind.combinedChart.getAxisRight().setGridColor(gridLineColor)

    }

   private fun setCombinedData(barEntryList: ArrayList<BarEntry>, entries: ArrayList<Entry>, colorList: List<Int>) {
       // A fresh CombinedData is built on each response, replacing the previous bar and line data
       // entirely.
       val combinedData = CombinedData()
       combinedData.setData(generateBarData(barEntryList,colorList))
       combinedData.setData(generateLineData(entries))
       mViewBind.combinedChart.data = combinedData
       mViewBind.combinedChart.invalidate()
    }

    /**
     * This builds a single thin linear orange line with no point circles or value labels, drawn
     * over the bars.
     */
    private fun generateLineData(entries: ArrayList<Entry>): LineData {
        val dLineDataSet = LineData()
        val lineDataSet = LineDataSet(entries, "")
        lineDataSet.color = fundOrangeColor
        lineDataSet.lineWidth = 1f
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        dLineDataSet.addDataSet(lineDataSet)
        return dLineDataSet
    }


    /**
     * Bars take their per-entry colors from colorList, which is index-aligned with barEntryList.
     * Values are hidden and the width is 0.35 of each x step.
     */
    private fun generateBarData(barEntryList: ArrayList<BarEntry>, colorList: List<Int>): BarData {
        val barSet1 = BarDataSet(barEntryList,"")
        barSet1.colors = colorList
        barSet1.setDrawValues(false)
        val barData = BarData(barSet1)
        barData.barWidth = 0.35f // 设置柱状图的宽度
        return barData
    }

    /**
     * The handler body is empty, so receiving this event has no effect here.
     */
    @Subscribe
    fun onEventQuoteStock(mEventQuoteStock: EventQuoteStock) {

    }

    /**
     * The color is resolved on every access through requireContext, so it can only be read while
     * the fragment is attached.
     */
    private val fundOrangeColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.stock_fund_color_line_orange)

    private val stockFundChartcolor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.stock_fund_color_txt_all_a1)


    /**
     * This one formatter instance is installed on the x axis in setCombinedChart. Its dates are
     * changed by each line-chart response.
     */
    private val mFundDateValueFormatter = FundDateValueFormatter()

    /**
     * value格式化
     */
    private val mTwentyFundFormatter = TwentyFundFormatter()
    /**
     * Each access creates a new BigDecimal of 100, which is used to turn four-decimal shares into
     * percentages.
     */
    private val mOneHundredBigDecimal: BigDecimal
        get() = BigDecimal.valueOf(100)

    /**
     * Each access creates a new BigDecimal of 10000, which divides the net amounts plotted in the
     * bar chart.
     */
    private val mTenThousandBigDecimal: BigDecimal
        get() = BigDecimal.valueOf(10000)

}
