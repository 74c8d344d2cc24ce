/*
 * Shows the member stocks of the plate whose code comes from the Stock argument, in a list with a
 * sortable header, and refreshes it every five seconds during trading hours. initView reads the
 * argument, lazyLoadData builds the load-state wrapper and the adapter and then sends the first
 * request. Results come back through the RequestStockViewModel LiveData observed in
 * createObserver, which fills the adapter. The header taps and the handler polling loop both
 * rebuild the request from the shared fields mSortType and mSortPositive, so a refresh keeps
 * whatever sort the user last chose.
 */
package com.example.marketmain.ui.stock.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.callback.loadsir.MoveEmptyCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.databinding.FragmentPlateElementBinding
import com.example.marketmain.entity.PlateElementStockEntity
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP
import com.example.marketmain.util.AppMainUtil
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * @desc 板块个股
 */
class PlateElementFragment : BaseVmVbFragment<BaseViewModel, FragmentPlateElementBinding>() {
    override fun useEvent(): Boolean = false
    /**
     * Message id that the handler loop recognises in disposeMessage. It comes from AppMainUtil so
     * it does not collide with other message flags.
     */
    private val Msg_Send_Plate_Element: Int = AppMainUtil.makeMessageFlagId()
    private var baseQuickAdapter: BaseQuickAdapter<PlateElementStockEntity, BaseViewHolder>? = null
    private var mStock: Stock? = null
    private var defaultImg: Drawable? = null
    private var hasSort: Boolean = false
    /**
     * Sent as "upType". Header taps set it to 0 when showing the top icon and to 1 when showing
     * the bottom icon.
     */
    private var mSortPositive = 0
    private val mRequestStockViewmodel: RequestStockViewModel by viewModels()
    /**
     * Next-tap state for the price column: 0 means the next tap requests upType 0, and 1 means it
     * requests upType 1.
     */
    private var mNewPriceState = 0
    /**
     * Next-tap state for the change column. It starts at 1, so the first tap on that column
     * requests upType 1 with the bottom icon, although the default request used upType 0.
     */
    private var mRadioState = 1

    /**
     * Sent as "sortType": 1 sorts by price (set by the price header) and 2 by change rate (set by
     * the change header).
     */
    private var mSortType = 2//默认涨幅

    override fun initView(savedInstanceState: Bundle?) {
        // If the argument is missing, mStock stays null and plateElementStockList silently sends
        // nothing.
        mStock = arguments?.getSerializable("stockDetailsSkip") as Stock?
    }

    override fun lazyLoadData() {
        val view: View = mViewBind.rvPlateElement
        // The retry action shows the loading callback again and repeats the same request with the
        // current sort fields.
        loadService = setLoadContent(view) {
            loadService?.showCallback(LoadingCallback::class.java)
            plateElementStockList()
        }
        // The adapter must exist before the first request, or an early result would find
        // baseQuickAdapter null and be dropped.
        initAdapter()
        plateElementStockList()
    }

    override fun createObserver() {
        mRequestStockViewmodel.mPlateElementEntityState.observe(this) {
            if (it.isSuccess) {
                // A success replaces the whole list; a failure leaves the old rows in the adapter
                // but covers them with the empty callback.
                baseQuickAdapter?.setNewInstance(it.data as MutableList<PlateElementStockEntity>)
                loadService?.showSuccess()
            } else {
                loadService?.showCallback(MoveEmptyCallback::class.java)
            }

        }
    }

    private fun initAdapter() {
        UIHelper.defaultRecyclerView(mViewBind.rvPlateElement, LinearLayoutManager(context))
        baseQuickAdapter = object :
            BaseQuickAdapter<PlateElementStockEntity, BaseViewHolder>(R.layout.item_plate_child) {
            override fun convert(helper: BaseViewHolder, item: PlateElementStockEntity) {
                if (!TextUtils.isEmpty(item.secName)) {
                    helper.setText(R.id.tv_stock_name, item.secName)
                } else {
                    helper.setText(R.id.tv_stock_name, "--")
                }

                if (!TextUtils.isEmpty(item.secCode)) {
                    helper.setText(R.id.tv_stock_code, item.secCode)
                } else {
                    helper.setText(R.id.tv_stock_code, "--")
                }

                helper.setText(R.id.tv_now_price, MarketHelper.getPrice(item.lastPx, false, false, false))
                // Stays "--" when the rate is empty or cannot be parsed, and in both cases the
                // neutral colour is used.
                var tvStockFloat = "--";
                if (!TextUtils.isEmpty(item.pxChangeRate)) {
                    val color: Int = try {
                        // Strips "%" before parsing, so "1.5%" and "1.5" both give 1.5.
                        val chg = item.pxChangeRate.replace("%", "").toDouble()
                        val numA: String = NumberUtil.getNumA(chg, 2)
                        // The "%" is appended here, and "+" is added only for positive values. For
                        // "-0.8%" the sign comes from the formatted number, and the colour becomes
                        // green.
                        tvStockFloat = "$numA" + "%"
                        if (chg > 0.0) {
                            tvStockFloat = "+$tvStockFloat"
                            R.color.plate_detail_color_txt_red
                        } else if (chg < 0.0) {
                            R.color.plate_detail_color_txt_green
                        } else {
                            R.color.plate_detail_color_txt_all_32
                        }
                    } catch (e: Exception) {
                        R.color.plate_detail_color_txt_all_32
                    }
                    // The price and the change share one colour, so price is coloured by the
                    // change sign, not by its own value.
                    helper.setTextColor(
                        R.id.tv_now_price,
                        ContextCompat.getColor(requireContext(), color)
                    )
                    helper.setTextColor(
                        R.id.tv_stock_float,
                        ContextCompat.getColor(requireContext(), color)
                    )
                } else {
                    // Colours are set in both branches because recycled holders would otherwise
                    // keep a previous row's red or green.
                    val neutral = ContextCompat.getColor(requireContext(), R.color.plate_detail_color_txt_all_32)
                    helper.setTextColor(R.id.tv_now_price, neutral)
                    helper.setTextColor(R.id.tv_stock_float, neutral)
                }
                helper.setText(R.id.tv_stock_float, tvStockFloat)

            }
        }
        // Runs after the adapter is created because it ends by adding the header view to
        // baseQuickAdapter.
        initTilteView()
        mViewBind.rvPlateElement.adapter = baseQuickAdapter
        baseQuickAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter != null && adapter.data != null && adapter.data.size > 0) {
                // Rows without a code are ignored. Otherwise the code and codeType open the detail
                // page with the fixed extra arguments shown.
                val realtime = adapter.data[position] as PlateElementStockEntity?
                if (realtime == null || TextUtils.isEmpty(realtime.secCode)) { //secCode 股票代码
                    return@setOnItemClickListener
                }
                val secCode =  realtime.secCode
                val codeType = realtime.codeType
                skipActivityPage(
                    "/market/individualStockDetail",
                    IndividualStockDetailActivityP.buildBundle(secCode, codeType, "0", false)
                )
            }
        }
    }

    private fun initTilteView() {
        // Neutral sort icon, shared by both header columns; whichever column was not tapped is
        // reset to it.
        defaultImg = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort)
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        defaultImg!!.setBounds(0, 0, defaultImg!!.minimumWidth, defaultImg!!.minimumHeight)
        val headerView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_plate_name, null)
        headerView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 30.0))
        val tvStockNewprice = headerView.findViewById<TextView>(R.id.tv_stock_newprice)!!
        val tvTobottomFloat = headerView.findViewById<TextView>(R.id.tv_tobottom_float)!!

        // Example: the first price tap changes mNewPriceState from 0 to 1, sends sortType 1 with
        // upType 0 and shows the top icon. The second tap sends upType 1 with the bottom icon.
        tvStockNewprice.clickNoRepeat {
            mSortType = 1
            tvStockNewprice.setCompoundDrawables(null, null, defaultImg, null)
            tvTobottomFloat.setCompoundDrawables(null, null, defaultImg, null)
            // Resets the change column so its next tap starts from upType 0.
            mRadioState = 0
            when (mNewPriceState) {
                0 -> {
                    mNewPriceState = 1
                    mSortPositive = 0
                    hasSort = true
                    val top: Drawable? =
                        ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_top)
                    top!!.setBounds(0, 0, top.minimumWidth, top.minimumHeight)
                    tvStockNewprice.setCompoundDrawables(null, null, top, null)
                    plateElementStockList()
                }
                1 -> {
                    mNewPriceState = 0
                    mSortPositive = 1
                    hasSort = true
                    val bottom: Drawable? =
                        ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_bottom)
                    bottom!!.setBounds(0, 0, bottom.minimumWidth, bottom.minimumHeight)
                    tvStockNewprice.setCompoundDrawables(null, null, bottom, null)
                    plateElementStockList()
                }
            }
            // Jumps back to the top because the reordered list arrives asynchronously and the old
            // scroll offset would no longer make sense.
            mViewBind.rvPlateElement.scrollToPosition(0)
        }

        // Mirrors the price handler with mSortType 2 and mRadioState as the toggle. It resets
        // mNewPriceState so the price column restarts at upType 0.
        tvTobottomFloat.clickNoRepeat {
            mSortType = 2
            tvStockNewprice.setCompoundDrawables(null, null, defaultImg, null)
            tvTobottomFloat.setCompoundDrawables(null, null, defaultImg, null)
            mNewPriceState = 0
            when (mRadioState) {
                0 -> {
                    mRadioState = 1
                    mSortPositive = 0
                    hasSort = true
                    val top: Drawable? =
                        ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_top)
                    top!!.setBounds(0, 0, top.minimumWidth, top.minimumHeight)
                    tvTobottomFloat.setCompoundDrawables(null, null, top, null)
                    plateElementStockList()
                }
                1 -> {
                    mRadioState = 0
                    mSortPositive = 1
                    hasSort = true
                    val bottom: Drawable? =
                        ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_bottom)
                    bottom!!.setBounds(0, 0, bottom.minimumWidth, bottom.minimumHeight)
                    tvTobottomFloat.setCompoundDrawables(null, null, bottom, null)
                    plateElementStockList()
                }
            }
            mViewBind.rvPlateElement.scrollToPosition(0)
        }
        // The header is added as an adapter header, so it scrolls with the rows.
        baseQuickAdapter?.addHeaderView(headerView)
    }

    private fun plateElementStockList() {
        // Sends a request only when the stock and its code are present; otherwise the loading
        // state is never cleared.
        mStock?.stockcode?.let {
            val map = RequestParamHelper.newMap(
                "conceptualClassiCode", it
            ).put("sortType", mSortType)
            // The parameters conceptualClassiCode, sortType and upType are passed to the view
            // model as a single string built with toString.
            mRequestStockViewmodel.plateElementStockList(map?.put("upType", mSortPositive).toString())
        }

    }

    override fun disposeMessage(msg: Message): Boolean {
        if (msg.what == Msg_Send_Plate_Element) {
            // Outside trading time a tick skips the request but still reschedules, so polling
            // resumes by itself once trading starts.
            if (MarketHelper.isTradeTime()) plateElementStockList()
            // Each tick schedules the next one, giving a five-second loop that lasts until onPause
            // clears the handler.
            mHandler.postDelayed(plateElementRunnable, 5 * 1000)
        }
        // Returns true for every message, not only Msg_Send_Plate_Element.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Restarts the loop after each resume. The first refresh comes five seconds later because
        // lazyLoadData already made the initial request.
        mHandler.postDelayed(plateElementRunnable, 5 * 1000)
    }


    /**
     * Posts through a message rather than calling the request directly, so each tick goes through
     * disposeMessage and its trading-time check.
     */
    private val plateElementRunnable = Runnable {
        mHandler?.sendEmptyMessage(Msg_Send_Plate_Element)
    }

    override fun onPause() {
        super.onPause()
        // Clears all pending runnables and messages on mHandler, which stops the loop. Without
        // this, onResume would start a second, overlapping chain.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Left empty so the base class's loading UI is not shown; load state is handled by loadService
     * instead.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
