/*
 * Shows a market snapshot from a Realtime object: previous close, amplitude, high, low, open,
 * turnover, volume and rising, falling and flat counts. A snapshot can arrive through setRealtime
 * before the fragment is ready. It is stored and drawn once lazyLoadData sets isInit, and every
 * later setRealtime call redraws straight away. Large amounts are scaled by setAmountTen.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import android.widget.TextView
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentDiskMouthLayoutBinding
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Describe：盘口-开盘
 */
class PlateDishOpenFragment: BaseVmVbFragment<BaseViewModel, FragmentDiskMouthLayoutBinding>() {
    /**
     * Latest snapshot, kept so that lazyLoadData can draw data that arrived before the fragment
     * was ready.
     */
    private var realtime: Realtime? = null
    /**
     * Set only by lazyLoadData; while false, every render call is skipped.
     */
    private var isInit = false
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun useEvent(): Boolean {
        return false
    }

    override fun createObserver() {

    }

    /**
     * Does nothing when the snapshot is null or isInit is false, so the widgets keep whatever they
     * showed before.
     */
    private fun onEventUIPlateListBean(realtime: Realtime?) {
        if (realtime != null && isInit) {
            mViewBind.tvCloseYesterday.setText(
                NumberUtil.getNumA(
                    realtime.preClosePrice,
                    2
                )
            )

            mViewBind.tvAmplitude.setText(
                MarketHelper.getPrice(
                    realtime.amplitude,false,false, true
                )
            )

            mViewBind.tvMaxPrice.setText(
                NumberUtil.getNumA(
                    realtime.highPrice,
                    2
                )
            )

            // The colour comes from the sign of high minus previous close; the low price below
            // uses the same rule.
            mViewBind.tvMaxPrice.setTextColor(
                TextMarketHelper.getMarketColor(
                    context, realtime.highPrice - realtime.preClosePrice
                )
            )

            mViewBind.tvMinPrice.setText(
                NumberUtil.getNumA(
                    realtime.lowPrice,
                    2
                )
            );mViewBind.tvMinPrice.setTextColor(
                TextMarketHelper.getMarketColor(
                    context, realtime.lowPrice - realtime.preClosePrice
                )
            )

            val dPrice = realtime.openPrice
            mViewBind.tvOpenPrice.setText(NumberUtil.getNumA(dPrice, 2))
            // The difference is rounded half-up to two decimals before the colour is chosen, so a
            // gap of 0.004 is treated as 0.00.
            val openDiff = BigDecimal((dPrice - realtime.preClosePrice).toDouble())
            mViewBind.tvOpenPrice.setTextColor(
                TextMarketHelper.getMarketColor(
                    context, openDiff.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                )
            )

            // Turnover is cut to whole units before scaling.
            setAmountTen(mViewBind.tvTotalMoney, realtime.totalMoney.toLong())

            setAmountTen(mViewBind.tvTotalAmount, realtime.totalVolume)

            mViewBind.tvRiseCount.setText(realtime.riseCount.toString())
            mViewBind.tvFallCount.setText(realtime.fallCount.toString())
            // The flat count is totalStock2 minus the rising and falling counts.
            mViewBind.tvFlatPlate.setText(
                (realtime.totalStock2 - realtime.riseCount - realtime.fallCount).toString()
            )
        }

    }

    /**
     * Values below 10,000 are shown as they are. Values below 100,000,000 are divided by 10,000
     * and get the 万 suffix, and larger ones are divided by 100,000,000 and get 亿. For example,
     * 123456 becomes 12.35万.
     */
    private fun setAmountTen(
        textView: TextView?,
        totalVolume: Long
    ) {
        val bigDecimal = BigDecimal(totalVolume)
        val tenThousand = BigDecimal(10000)
        val hundredMillion = BigDecimal(100000000)
        if (bigDecimal.compareTo(tenThousand) == -1) {
            textView?.text = (MarketHelper.getPrice(bigDecimal.toDouble()))
        } else if (bigDecimal.compareTo(tenThousand) >= 0 && bigDecimal.compareTo(hundredMillion) == -1) {
            val totalMoneyTemp =
                bigDecimal.divide(tenThousand, 2, RoundingMode.HALF_UP).toString()
            textView?.text = FigureFormatUtil.formatNumData("${totalMoneyTemp}万")
        } else {
            val totalMoneyTemp =
                bigDecimal.divide(hundredMillion, 2, RoundingMode.HALF_UP).toString()
            textView?.text = FigureFormatUtil.formatNumData("${totalMoneyTemp}亿")
        }
    }

    /**
     * Stores the snapshot, then draws it right away if isInit is already set.
     */
    fun setRealtime(realtime: Realtime?) {
        this.realtime = realtime
        onEventUIPlateListBean(realtime)
    }

    /**
     * Marks the fragment ready, then draws any snapshot that was stored earlier.
     */
    override fun lazyLoadData() {
        isInit = true
        onEventUIPlateListBean(realtime)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
