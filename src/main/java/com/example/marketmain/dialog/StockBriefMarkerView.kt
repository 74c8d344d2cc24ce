package com.example.marketmain.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.example.marketmain.R
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.rentetia.lib.bean.FinanceSurveyBean

@SuppressLint("ViewConstructor")
class StockBriefMarkerView(
  context: Context,
  private val mData: FinanceSurveyBean.DtosDTO.DtosDTO2,
  // 行位置
  private val adapterPosition: Int,
  // 图表行位置
  private val chartPosition: Int,
) : MarkerView(context, R.layout.dialog_stock_brief_marker) {

  private val tvTitle = findViewById<TextView>(R.id.tv_title)!!
  private val tvValue = findViewById<TextView>(R.id.tv_value)!!

  override fun refreshContent(e: Entry, highlight: Highlight) {
    val data0 = mData.dates[e.x.toInt()] as String
    val data1 = mData.valueList[e.x.toInt()] as String
    val rate = mData.rateValueList[e.x.toInt()] as String
    when (adapterPosition) {
      // Row 2 always shows the value as a percentage with 2 decimals; row 4 does so only for its
      // first chart.
      2 -> {
        tvTitle.text = data0 + ": " + MarketHelper.setPrecision(data1.toDouble(), 2) + "%"
      }
      4 -> {
        if (chartPosition == 0) {
          tvTitle.text = data0 + ": " + MarketHelper.setPrecision(data1.toDouble(), 2) + "%"
        } else {
          tvTitle.text = data0 + ": " + MarketHelper.formatKDataNum(data1.toDouble())
        }
      }
      else -> {
        tvTitle.text = data0 + ": " + MarketHelper.formatKDataNum(data1.toDouble())
      }
    }
    // Colour comes from the rate's sign and size through getMarketColor, while the title text
    // stays in the default colour.
    tvValue.text = "$rate%"
    tvValue.setTextColor(TextMarketHelper.getMarketColor(context, rate.toFloat()))
    super.refreshContent(e, highlight)
  }

  // define an offset to change the original position of the marker
  // (optional)
  override fun getOffset(): MPPointF {
    // For a 200×80 marker this returns (-100, -80), which centres the marker above the touched
    // point.
    return MPPointF(-(width / 2).toFloat(), -height.toFloat())
  }
}
