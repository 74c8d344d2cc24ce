/*
 * Shows a five-level order book: five buy and five sell price levels with their volumes, plus a
 * bar comparing total buy volume with total sell volume. The owner pushes each new snapshot
 * through refreshUI together with the fund flag and the previous close price. If the view does not
 * exist yet, those values are kept in fields, and initView replays them once the layout is ready.
 * Each price is formatted by MarketHelper and coloured by TextMarketHelper from its difference to
 * the previous close. Each volume is formatted by MarketHelper.changeOtherDataValue, and the
 * totals come from getTotalSpecificDeal.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import android.view.View

import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentFiveGradeBinding
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.market.sdk.tcp.use.FiveRangeData

/**
 * 五档盘口
 */
class FiveGradeFragment : BaseVmVbFragment<BaseViewModel, FragmentFiveGradeBinding>() {

    /**
     * Last snapshot received. It is kept so that initView can draw data that arrived before the
     * view was created, and a null update never clears it.
     */
    private var mFiveRangeData: FiveRangeData? = null
    /**
     * Reference price for colouring. Every level's colour is computed from its own price minus
     * this value.
     */
    private var preClosePrice: Float = 0f
    private var isFund = false

    /**
     * Redraws all ten levels and the ratio bar from one snapshot. It must run on the main thread,
     * because it writes straight into the view binding.
     */
    fun refreshUI(fiveRangeData: FiveRangeData?, isFund: Boolean, preClosePrice: Float) {
        // These two are stored before the null check, so a null snapshot still updates the flag
        // and the reference price used by the next replay in initView.
        this.preClosePrice = preClosePrice
        this.isFund = isFund
        if (fiveRangeData == null) return
        this.mFiveRangeData = fiveRangeData
        if (mFiveRangeData == null) return
        // Without a view the binding and requireContext cannot be used, so the snapshot stays
        // cached for initView to draw later.
        if (view == null) return
        // For example, with a previous close of 10.0, a buy price of 10.2 passes +0.2 to
        // getMarketColor and 9.8 passes -0.2. The sign and size of that difference choose the
        // colour.
        mViewBind.tvBuyPrice1.text = MarketHelper.getPrice(mFiveRangeData!!.buyPrice1, isFund)
        mViewBind.tvBuyPrice1.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.buyPrice1.toFloat() - preClosePrice
            )
        )
        mViewBind.tvBuyPrice2.text = MarketHelper.getPrice(mFiveRangeData!!.buyPrice2, isFund)
        mViewBind.tvBuyPrice2.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.buyPrice2.toFloat() - preClosePrice
            )
        )
        mViewBind.tvBuyPrice3.text = MarketHelper.getPrice(mFiveRangeData!!.buyPrice3, isFund)
        mViewBind.tvBuyPrice3.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.buyPrice3.toFloat() - preClosePrice
            )
        )
        mViewBind.tvBuyPrice4.text = MarketHelper.getPrice(mFiveRangeData!!.buyPrice4, isFund)
        mViewBind.tvBuyPrice4.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.buyPrice4.toFloat() - preClosePrice
            )
        )
        mViewBind.tvBuyPrice5.text = MarketHelper.getPrice(mFiveRangeData!!.buyPrice5, isFund)
        mViewBind.tvBuyPrice5.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.buyPrice5.toFloat() - preClosePrice
            )
        )
        // The count is turned into a string by concatenating it with an empty string before
        // formatting.
        mViewBind.tvBuyAmount1.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getBuyCount1())
        mViewBind.tvBuyAmount2.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getBuyCount2())
        mViewBind.tvBuyAmount3.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getBuyCount3())
        mViewBind.tvBuyAmount4.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getBuyCount4())
        mViewBind.tvBuyAmount5.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getBuyCount5())

        mViewBind.tvSellPrice1.text = MarketHelper.getPrice(mFiveRangeData!!.sellPrice1, isFund)
        mViewBind.tvSellPrice1.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.sellPrice1.toFloat() - preClosePrice
            )
        )
        mViewBind.tvSellPrice2.text = MarketHelper.getPrice(mFiveRangeData!!.sellPrice2, isFund)
        mViewBind.tvSellPrice2.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.sellPrice2.toFloat() - preClosePrice
            )
        )
        mViewBind.tvSellPrice3.text = MarketHelper.getPrice(mFiveRangeData!!.sellPrice3, isFund)
        mViewBind.tvSellPrice3.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.sellPrice3.toFloat() - preClosePrice
            )
        )
        mViewBind.tvSellPrice4.text = MarketHelper.getPrice(mFiveRangeData!!.sellPrice4, isFund)
        mViewBind.tvSellPrice4.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.sellPrice4.toFloat() - preClosePrice
            )
        )
        mViewBind.tvSellPrice5.text = MarketHelper.getPrice(mFiveRangeData!!.sellPrice5, isFund)
        mViewBind.tvSellPrice5.setTextColor(
            TextMarketHelper.getMarketColor(
                requireContext(),
                mFiveRangeData!!.sellPrice5.toFloat() - preClosePrice
            )
        )
        mViewBind.tvSellAmount1.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getSellCount1())
        mViewBind.tvSellAmount2.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getSellCount2())
        mViewBind.tvSellAmount3.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getSellCount3())
        mViewBind.tvSellAmount4.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getSellCount4())
        mViewBind.tvSellAmount5.text =
            MarketHelper.changeOtherDataValue("" + mFiveRangeData!!.getSellCount5())

        // Index 0 holds the summed buy volume and index 1 the summed sell volume.
        val totalSpecificDeal = getTotalSpecificDeal(fiveRangeData)

        val totalBuy = totalSpecificDeal[0]
        val totalSell = totalSpecificDeal[1]
        val total = totalBuy + totalSell
        try {
            // An empty book resets both progress values and returns early, which also avoids
            // dividing by zero below. Visibility is left as it was.
            if (total == 0L) {
                mViewBind.progressBarRate.secondaryProgress = 0
                mViewBind.progressBarRate.progress = 0
                return
            }
            mViewBind.progressBarRate.visibility = View.VISIBLE
            // The primary progress is only ever 0 or 100: it is full whenever any sell volume
            // exists.
            if (totalSell > 0) {
                mViewBind.progressBarRate.progress = 100
            } else {
                mViewBind.progressBarRate.progress = 0
            }
            // The buy share is truncated toward zero. For example, buy 300 and sell 100 give 300 /
            // 400 * 100 = 75, and buy 1 and sell 2 give 33.
            val buyRate = (totalBuy.toDouble() / total * 100).toInt()
            mViewBind.progressBarRate.secondaryProgress = buyRate
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sums the five buy volumes into [0] and the five sell volumes into [1].
     */
    private fun getTotalSpecificDeal(mFiveRangeData: FiveRangeData): LongArray {
        // Both sums start at zero and add the five levels of their side in order.
        val ls = longArrayOf(0, 0)
        ls[0] += mFiveRangeData.getBuyCount1()
        ls[0] += mFiveRangeData.getBuyCount2()
        ls[0] += mFiveRangeData.getBuyCount3()
        ls[0] += mFiveRangeData.getBuyCount4()
        ls[0] += mFiveRangeData.getBuyCount5()
        ls[1] += mFiveRangeData.getSellCount1()
        ls[1] += mFiveRangeData.getSellCount2()
        ls[1] += mFiveRangeData.getSellCount3()
        ls[1] += mFiveRangeData.getSellCount4()
        ls[1] += mFiveRangeData.getSellCount5()
        return ls
    }

    /**
     * Replays a snapshot that arrived before the view existed, using the stored fund flag and
     * previous close.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (mFiveRangeData != null) {
            refreshUI(mFiveRangeData, isFund, preClosePrice )
        }
    }

    /**
     * The observer, loading and lazy-load hooks are empty, so data reaches this fragment only
     * through refreshUI.
     */
    override fun createObserver() {

    }

    override fun dismissLoading() {

    }

    override fun lazyLoadData() {

    }

    override fun showLoading(message: String) {

    }

    /**
     * Returns false on every call.
     */
    override fun useEvent(): Boolean {
        return false
    }
}
