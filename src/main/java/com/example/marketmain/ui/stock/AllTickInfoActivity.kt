/*
 * Shows every tick for one stock passed in through the intent, under a header with its latest
 * price, change and volume. Requests go through StockServiceApi and their results come back as
 * messages on mHandler, which disposeMessage routes by their what code. Tick results are cached in
 * stockTickData and commonTickList and then merged into the list by a Msg_Send_Obj message. Quote
 * results update the header. From onResume a 5-second delayed Msg_QueryTimeOffset re-requests the
 * ticks and reschedules itself, and onPause stops this polling loop by clearing the handler.
 */
package com.example.marketmain.ui.stock

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.setLoadContent
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.viewload.EmptyCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.databinding.ActivityAllTickAllBinding
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.TextMarketHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.entity.CodeInfo
import com.market.sdk.tcp.entity.ReqLimitTick
import com.selrobex.sdk.message.listener.CommonTick
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.pojo.StockTickDetail
import com.market.sdk.tcp.utils.NumberUtil

import java.math.BigDecimal
import java.math.RoundingMode

import me.hgj.jetpackmvvm.demo.app.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.demo.app.ext.showLoadingExt

import org.greenrobot.eventbus.Subscribe

class AllTickInfoActivity : BaseVmVbActivity<BaseViewModel, ActivityAllTickAllBinding>() {

    /**
     * Read from the intent in initParam; requestRealTime and startRefresh dereference it with !!,
     * so it must be present.
     */
    private var stock: Stock? = null
    /**
     * Set in onResume and onPause; a reconnect only resubscribes to pushes while this is false.
     */
    private var isPause: Boolean = false
    private var baseQuickAdapter: BaseQuickAdapter<CommonTick, BaseViewHolder>? = null
    /**
     * Holds the latest non-empty List<CommonTick> from message 782; an empty result keeps the
     * previous list.
     */
    private var commonTickList: List<CommonTick>? = null
    /**
     * Holds the latest non-empty tick list from a StockTickDetail (message 1539); an empty result
     * keeps the previous list.
     */
    private var stockTickData: List<CommonTick>? = null
    /**
     * Starts from the intent and is overwritten by each matching message 513; while it is 0,
     * convert sets no price colour.
     */
    private var preClosePrice: Double = 0.0
    /**
     * Single-element list reused for the quote request and the subscription; connectLineStock does
     * nothing until requestRealTime has created it.
     */
    private var mStockList: java.util.ArrayList<Stock>? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.stock_tick_color_title_bg)
            .fitsSystemWindows(true)
            .statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3f)
            .init()
    }

    /**
     * After a connection event, quotes and ticks are requested again. The push subscription is
     * only renewed when not paused, because onPause cancelled it and onResume renews it.
     */
    @Subscribe
    fun onEventMarketConnect(eventTcpConnect: EventTcpConnect) {
        requestRealTime()
        startRefresh(true)
        if (!isPause) {
            connectLineStock()
        }
    }

    private fun loadGatherBiddingTick() {
        StockServiceApi.getInstances()?.requestGatherBiddingTick(stock, mHandler)
    }

    /**
     * 请求 实时行情
     */
    private fun requestRealTime() {
        // Created lazily, then cleared and refilled so it always holds exactly the current stock.
        if (mStockList == null) {
            mStockList = java.util.ArrayList()
        }
        mStockList?.clear()
        mStockList?.add(stock!!)
        StockServiceApi.getInstances()?.requestRealTime(mStockList!!, mHandler)
    }

    /**
     * 订阅 实时行情 自动推送
     */
    private fun connectLineStock() {
        if (mStockList == null) {
            return
        }
        StockServiceApi.getInstances()
            ?.subscriptionAutoPushRealTimeExt(mStockList!!, 0, mHandler)
    }

    /**
     * The delayed post starts the polling loop, since each Msg_QueryTimeOffset posts
     * refreshTrendLine again.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        requestRealTime()
        connectLineStock()
        mHandler.postDelayed(refreshTrendLine, 5000L)
    }

    /**
     * Removing every callback and message also drops the pending refreshTrendLine and any
     * undelivered results, so polling stops until onResume.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
        StockServiceApi.getInstances()?.cancelSubscriptionAutoPushRealTimeExt(mHandler)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initParam() {
        preClosePrice = intent.getDoubleExtra("BUNDLE_PRE_CLOSE_PRICE", 0.0)
        stock = intent.getSerializableExtra("BUNDLE_STOCK_INFO") as Stock?
    }

    /**
     * With reverseLayout, adapter position 0 is drawn at the bottom and the last item at the top.
     */
    private fun initAdapter() {
        val inverted = true
        val stackFromEnd = true
        val layoutManager1 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, inverted)
        layoutManager1.stackFromEnd = stackFromEnd
        UIHelper.defaultRecyclerView(mViewBind.rvStockTick, layoutManager1)
        baseQuickAdapter = object : BaseQuickAdapter<CommonTick, BaseViewHolder>(
            R.layout.item_tick_detail
        ) {
            // A price of 0 falls back to preClosePrice. It is then coloured red above that close,
            // green below it and neutral when equal.
            override fun convert(holder: BaseViewHolder, item: CommonTick) {
                var price = item.price
                if (price == 0.0) {
                    price = preClosePrice
                }
                if (preClosePrice != 0.0) {
                    if (price > preClosePrice) {
                        holder.setTextColor(
                            R.id.tv_tick_price,
                            ContextCompat.getColor(context, R.color.stock_tick_color_txt_red)
                        )
                    } else if (price < preClosePrice) {
                        holder.setTextColor(
                            R.id.tv_tick_price,
                            ContextCompat.getColor(context, R.color.stock_tick_color_txt_green)
                        )
                    } else {
                        holder.setTextColor(
                            R.id.tv_tick_price,
                            ContextCompat.getColor(context, R.color.stock_tick_color_txt_all_32)
                        )
                    }
                }
                // Non-tick items colour the amount by buyOrSell: 0 green, 1 red, anything else
                // neutral. Tick items are always neutral.
                if (!item.isTick) {
                    if (item.buyOrSell == 0.toByte()) {
                        holder.setTextColor(
                            R.id.tv_tick_money,
                            ContextCompat.getColor(context, R.color.stock_tick_color_txt_green)
                        )
                    } else if (item.buyOrSell == 1.toByte()) {
                        holder.setTextColor(
                            R.id.tv_tick_money,
                            ContextCompat.getColor(context, R.color.stock_tick_color_txt_red)
                        )
                    } else {
                        holder.setTextColor(
                            R.id.tv_tick_money,
                            ContextCompat.getColor(context, R.color.stock_tick_color_txt_all_32)
                        )
                    }
                } else {
                    holder.setTextColor(
                        R.id.tv_tick_money,
                        ContextCompat.getColor(context, R.color.stock_tick_color_txt_all_32)
                    )
                }
                setMoneyData(holder.getView(R.id.tv_tick_money), item.volume)
                if (!TextUtils.isEmpty(item.time)) {
                    if (!item.isTick) {
                        // Non-tick times get the seconds appended with zero padding, e.g. time
                        // "10:31" and second 5 give "10:31:05". Any "14:59" item is shown as
                        // "15:00:00" whatever its second.
                        var second = item.second.toInt().toString() + ""
                        second = if (second.length == 1) ":0$second" else ":$second"
                        var time = item.time + second
                        if ("14:59" == item.time) {
                            time = "15:00:00"
                        }
                        holder.setText(R.id.tv_tick_time, time)
                    } else {
                        holder.setText(R.id.tv_tick_time, item.time)
                    }
                }
                holder.setText(R.id.tv_tick_price, NumberUtil.getNumA(price, 2))
            }
        }
        mViewBind.rvStockTick.adapter = baseQuickAdapter
    }

    /**
     * Divides the volume by 100, rounding half up, then scales it. For example, 1,234,560 becomes
     * 12346, which is at least 10000, so it shows 1.2346 rounded to "1.23万" before formatNumData.
     * Below 10000 the integer is shown as is. At 100,000,000 or more it is divided by that with 亿,
     * e.g. 150,000,000,000 gives "15.00亿".
     */
    private fun setMoneyData(textView: TextView, totalVolume: Long) {
        val bigDecimal = BigDecimal(totalVolume)
            .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP)
        val wan = BigDecimal(10000)
        val yi = BigDecimal(100000000)
        if (bigDecimal.compareTo(wan) == -1) {
            textView.text = bigDecimal.toInt().toString() + ""
        } else if (bigDecimal.compareTo(wan) >= 0 && bigDecimal.compareTo(yi) == -1) {
            val af = bigDecimal.divide(wan, 2, RoundingMode.HALF_UP).toString()
                .toString() + "万"
            textView.text = FigureFormatUtil.formatNumData(af)
        } else {
            val af = bigDecimal.divide(yi, 2, RoundingMode.HALF_UP).toString()
                .toString() + "亿"
            textView.text = FigureFormatUtil.formatNumData(af)
        }
    }

    /**
     * The gather-bidding request is sent when forced or when MarketHelper.isBeforeTime1() holds.
     * Polling passes false, so it repeats only under that condition, while the limit tick request
     * is sent every time.
     */
    private fun startRefresh(isRunning: Boolean) {
        if (MarketHelper.isBeforeTime1() || isRunning) {
            loadGatherBiddingTick()
        }
        val reqLimitTick = ReqLimitTick()
        val stockcode = stock!!.stockcode
        val codeType = stock!!.codeType
        reqLimitTick.codeInfo = CodeInfo(stockcode, codeType)
        reqLimitTick.count = 0
        StockServiceApi.getInstances()?.requestLimitTick(reqLimitTick, mHandler)
    }

    /**
     * Handles every message and always returns true. The first chain handles tick details and the
     * poll timer; the second handles quotes, the tick list and the merge.
     */
    override fun disposeMessage(msg: Message): Boolean {
        if (msg != null && msg.what == 1539) {
            // Dismisses the dialog shown by the refresh button once tick details arrive.
            dismissLoadingExt()
            val stockTickDetail: StockTickDetail = msg.obj as StockTickDetail
            if (CollectionUtils.isNotEmpty(stockTickDetail.getStockTickInfoList())) {
                stockTickData = stockTickDetail.getStockTickInfoList()
            }
            mHandler.sendEmptyMessage(Msg_Send_Obj)
        } else if (msg != null && msg.what == Msg_QueryTimeOffset) {
            // Re-requests ticks and reschedules itself, giving a refresh every 5 seconds while
            // resumed.
            startRefresh(false)
            mHandler.postDelayed(refreshTrendLine, 5000L)
        }
        if (msg != null && msg.what == 2575) {
            // Messages 2575 and 513 both carry Realtime lists, but only 513 also updates
            // preClosePrice.
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            val realtime: Realtime? = isThisStock(mRealTimeList)
            if (realtime != null) {
                setRealtime(realtime)
            }
        } else if (msg != null && msg.what == 513) {//实时行情
            val mRealTimeList = msg.obj as ArrayList<Realtime?>
            val realtime: Realtime? = isThisStock(mRealTimeList)
            if (realtime != null) {
                preClosePrice = realtime.preClosePrice
                setRealtime(realtime)
            }
        } else if (msg != null && msg.what == 782) {
            val timeResult = msg.obj as List<CommonTick>
            if (CollectionUtils.isNotEmpty(timeResult)) {
                commonTickList = timeResult
            }
            // Each tick source triggers a merge, so the list redraws as either result arrives,
            // using whatever the other cache holds.
            mHandler.sendEmptyMessage(Msg_Send_Obj)
        } else if (msg != null && msg.what == Msg_Send_Obj) {
            if (stockTickData != null) {
                // The adapter gets a copy of stockTickData, and commonTickList is inserted before
                // it at position 0. Empty or success state depends only on stockTickData.
                baseQuickAdapter!!.setNewInstance(stockTickData!!.toMutableList())
                if (CollectionUtils.isNotEmpty(commonTickList) && baseQuickAdapter != null) {
                    baseQuickAdapter!!.addData(0, commonTickList as MutableList<CommonTick>)
                }
                if (CollectionUtils.isNotEmpty(stockTickData)) {
                    // Scrolls to the last item, drawn at the top, only when the list is already at
                    // its top edge, so a user who scrolled away is not moved.
                    if (!mViewBind.rvStockTick.canScrollVertically(-1))
                        mViewBind.rvStockTick.scrollToPosition(stockTickData!!.size - 1)
                    loadService?.showSuccess()
                } else {
                    loadService?.showCallback(EmptyCallback::class.java)
                }
            } else {
                // Without tick details, commonTickList alone is shown; a null or empty list shows
                // the empty state.
                baseQuickAdapter!!.setNewInstance(commonTickList as MutableList<CommonTick>?)
                if (CollectionUtils.isNotEmpty(commonTickList)) {
                    if (!mViewBind.rvStockTick.canScrollVertically(-1))
                        mViewBind.rvStockTick.scrollToPosition(commonTickList!!.size - 1)
                    loadService?.showSuccess()
                } else {
                    loadService?.showCallback(EmptyCallback::class.java)
                }
            }
        }
        return true
    }

    /**
     * One Runnable instance is reused for every delayed post of the poll.
     */
    private val refreshTrendLine: Runnable = Runnable { refreshTrendLineLambda() }

    private fun refreshTrendLineLambda() {
        mHandler.sendMessage(Message.obtain(mHandler, Msg_QueryTimeOffset))
    }

    /**
     * 设置 顶部信息
     */
    private fun setRealtime(realtime: Realtime) {
        // Keeps the previous name when the quote has none. Both price and rate are coloured by the
        // parsed priceChange.
        if (!TextUtils.isEmpty(realtime.stock.stockName)) {
            mViewBind.tvSearchName.text = realtime.stock.stockName
        }
        mViewBind.tvNewPrice.text = MarketHelper.getPrice(
            realtime.newPrice, false
        )
        mViewBind.tvStockRate.setTextColor(
            TextMarketHelper.getMarketColor(
                this,
                NumberUtil.parseFloat(realtime.priceChange)
            )
        )
        mViewBind.tvNewPrice.setTextColor(
            TextMarketHelper.getMarketColor(
                this,
                NumberUtil.parseFloat(realtime.priceChange)
            )
        )
        // Only a positive change gets a "+" prefix; zero and negative changes are shown as they
        // come.
        if (NumberUtil.parseFloat(realtime.priceChange) > 0) {
            mViewBind.tvStockRate.text = "+" + realtime.priceChangePercent
        } else {
            mViewBind.tvStockRate.text = realtime.priceChangePercent.toString() + ""
        }
        setMoneyData(mViewBind.tvAmount, realtime.totalVolume)
    }

    /**
     * 判断 是否为 当前显示 个股
     */
    private fun isThisStock(mRealTimeList: List<Realtime?>?): Realtime? {
        // Returns the first quote whose stockcode matches the current stock, comparing stockcode
        // only and not codeType. Returns null for an empty list or when stock is missing.
        if (CollectionUtils.isNotEmpty(mRealTimeList)) {
            for (realtime in mRealTimeList!!) {
                if (realtime != null && realtime.stock != null && stock != null) {
                    if (realtime.stock.stockcode == stock!!.stockcode) {
                        return realtime
                    }
                }
            }
        }
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        // Must run before the requests below, which dereference stock.
        initParam()
        loadService =
            setLoadContent(mViewBind.rvStockTick, object : Callback.OnReloadListener {
                override fun onReload(v: View?) {
                    // Reloading from the empty or error view shows the loading state and forces a
                    // full tick request.
                    loadService?.showCallback(LoadingCallback::class.java)
                    startRefresh(true)
                }
            })

        startRefresh(true)
        requestRealTime()
        connectLineStock()
        initAdapter()
        mViewBind.ivDetailsBack.clickNoRepeat {
            onBackPressed()
        }
        mViewBind.ivRightRefresh.clickNoRepeat {
            // The loading dialog stays up until a tick detail message dismisses it.
            this@AllTickInfoActivity.showLoadingExt("")
            startRefresh(true)
        }
    }

    override fun createObserver() {}

    /**
     * The base-class loading hooks do nothing here; the refresh button uses showLoadingExt and
     * dismissLoadingExt directly.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    companion object {
        /**
         * Local what codes from AppMainUtil.makeMessageFlagId, handled in disposeMessage alongside
         * the numeric codes of the service replies.
         */
        val Msg_QueryTimeOffset: Int = AppMainUtil.makeMessageFlagId()
        val Msg_Send_Obj: Int = AppMainUtil.makeMessageFlagId()
    }

}
