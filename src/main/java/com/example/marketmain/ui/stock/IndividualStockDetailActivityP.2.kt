package com.example.marketmain.ui.stock

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.example.marketmain.adapter.MarketPanelNewAdapter
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.dialog.StockDetailSetup01Dialog
import com.example.marketmain.dialog.StockDetailSetup01FSDialog
import com.example.marketmain.entity.event.EventIndexSelect
import com.example.marketmain.entity.event.EventSwitchNextIndexSelect
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.net.StockServiceApi
import com.example.marketmain.popup.IndexStockPopupView
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.CollectionUtils
import com.lxj.xpopup.core.BasePopupView
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.net.constant.UrlConstantH5
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe

/**
 * Description 行情详情页
 */
class IndividualStockDetailActivityP : BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(),
    View.OnClickListener {
    private lateinit var titleArray: Array<String>

    private var mIndexMethodBasePopupView: BasePopupView? = null//指数方式
    private var mFunctionbasePopupView: BasePopupView? = null//更多
    private var indexStockList: MutableList<Stock?>? = null
    private var indexStockPopupView: IndexStockPopupView? = null
    private var mSelectStock: Stock? = null
    private var mStockDetailSetup01Dialog: StockDetailSetup01Dialog? = null
    private var mStockDetailSetup01FsDialog: StockDetailSetup01FSDialog? = null

    private fun initBottomIndicator(mTitleArray: Array<String>) {
        val commonNavigator = CommonNavigator(this)
        val cia = InitBottomIndicatorAdapter(mTitleArray, this)
        commonNavigator.adapter = cia
        mViewBind.magicIndicator?.let {
            it.navigator = commonNavigator
            ViewPagerHelper.bind(mViewBind.magicIndicator, mViewBind.vpNewsNotice)
        }
    }

    private fun initKline() {
        val sa = MarketPanelNewAdapter(manager, titleArray, mChartFragmentS)
        mViewBind.vwStockDetail.adapter = sa
        mViewBind.vwStockDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each page change re-applies the last mRealtime so the newly shown chart page starts
            // from the latest quote.
            override fun onPageSelected(position: Int) {
                setRealtime(mRealtime)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initMagic(titleArray: Array<String>) {
        // A Drawable draws within its bounds, so these bounds must be set to the intrinsic size
        // before the arrow is drawn.
        mFenArrowDrawable!!.setBounds(0 ,0 ,
            mFenArrowDrawable!!.intrinsicWidth ,
            mFenArrowDrawable!!.intrinsicHeight)
        val trigger = CommonNavigator(this)
        // Adjust mode makes the tabs fill the navigator width instead of scrolling.
        trigger.isAdjustMode = true
        val tia = InitMagicAdapter(titleArray, this)
        trigger.adapter = tia
        mViewBind.magicStockManger.navigator = trigger
        // Binding keeps the tab selection and the chart pager page in step both ways.
        ViewPagerHelper.bind(mViewBind.magicStockManger, mViewBind.vwStockDetail)
    }

    private fun loadIndexMore() {
        // Only portrait loads index quotes. In other orientations this returns at once, with no
        // request and no subscription.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) return
        // The list is reused and cleared, so it only ever holds the current mSelectStock, even
        // across repeated calls.
        if (indexStockList == null) {
            indexStockList = ArrayList()
        } else {
            indexStockList!!.clear()
        }
        indexStockList!!.add(mSelectStock)
        // A one-off real-time request followed by a push subscription for the same single-entry
        // list. Both reply to mHandler.
        StockServiceApi.getInstances()!!.requestRealTime(indexStockList as ArrayList<Stock>, mHandler)
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTime(indexStockList as ArrayList<Stock>, mHandler)
    }

    private fun loadStockList() {
        // With no stocks nothing is requested. loadStockList asks for a snapshot only and
        // subscribes to no pushes.
        if (CollectionUtils.isNotEmpty(stocks)) {
            StockServiceApi.getInstances()!!.requestRealTime(stocks as ArrayList<Stock>, mHandler)
        }
    }

    private fun initPortraitView() {
        mViewBind.tvDetailsBack!!.setOnClickListener(this)
        mViewBind.layerStockPanel!!.setOnClickListener(this)
        mViewBind.tvDetailsSearch!!.setOnClickListener(this)
        mViewBind.ivChangeSkin!!.setOnClickListener(this)
        initPortClick()
    }

    private var basePopupView: BasePopupView? = null

    private fun initPortClick() {
        mViewBind.llTradeZg!!.setOnClickListener {
            // Taps rejected by ClickShakeUtil are ignored, so rapid repeats neither open the page
            // twice nor log the event twice.
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            skipActivityPage("/web/page",
                "key_type", "h5",
                "key_url", UrlConstantH5.H5_STOCK_DETAIL_JUDGE_STOCK + "?code=" + stockCode)

            var p = AppEventConstant.getStockBottomEnterClick("诊股")
            mViewModel!!.addAppEventLog("Stock_bottom_enter_click", p)
        }

        mViewBind.clIndexPanel!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            // Nothing happens until basePopupView exists, and a second tap while it is showing
            // does nothing.
            if (basePopupView != null) {
                if (!basePopupView!!.isShow) {
                    // The index popup only gets mRealtime if it has none yet. A quote it already
                    // holds is kept.
                    if (indexStockPopupView!!.realtime == null) {
                        indexStockPopupView!!.realtime = mRealtime
                    }
                    basePopupView!!.show()
                }
            }
        }

        mViewBind.llEarlyWarning!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickShakeUtil.isInvalidClick(requireNotNull(v))) return
                // Without a login the warning page is not opened and the login flow starts
                // instead.
                if(isLogin){
                    val bundle = Bundle()
                    bundle.putBoolean("isConfig", true)
                    bundle.putString("url",
                        UrlConstantH5.H5_WARNING_CONFIG + stockCode)
                    skipActivityPage("/market/warning", bundle)

                    var p = AppEventConstant.getStockBottomEnterClick("预警")
                    mViewModel!!.addAppEventLog("Stock_bottom_enter_click", p)
                }else{
                    login()
                }
            }
        })

        mViewBind.llTradeQuery!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            if (mFunctionbasePopupView != null) {
                if (!mFunctionbasePopupView!!.isShow) {
                    mFunctionbasePopupView!!.show()

                    var p = AppEventConstant.getStockBottomEnterClick("更多")
                    mViewModel!!.addAppEventLog("Stock_bottom_enter_click", p)
                }
            }
        }

        mViewBind.llBottomZf.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            if (mIndexMethodBasePopupView != null) {
                if (!mIndexMethodBasePopupView!!.isShow) {
                    mIndexMethodBasePopupView!!.show()
                }
            }
        }

        mViewBind.ivLeftStock!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            // 0 moves to the stock on the left and 1 to the stock on the right.
            goStockItem(0)
        }

        mViewBind.ivRightStock!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            goStockItem(1)
        }

        mViewBind.llBottomPanel!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            if (isLogin) {
                val secCodes = stock!!.stockcode
                val helper = RequestParamHelper()
                helper.put("secCodes", arrayOf(secCodes))
                helper.put("groupId", 0)
                val type:String
                // The current button text decides the action. If it equals mOnlyAddOption the
                // stock is added; otherwise it is removed from the user's list. The chosen type
                // goes into the event log.
                if (mViewBind.tvIndexAttensions!!.text == mOnlyAddOption){
                    concernStock(helper)
                    type = "add"
                }else{
                    mRequestStockViewmodel.cancelUserSelectStock(helper.toString())
                    type ="del"
                }
                var p = AppEventConstant.getStockAdd(type,mViewBind.tvStockName.text.toString().trim())
                mViewModel!!.addAppEventLog("Stock_add", p)

            } else {
                login()
            }
        }

        mViewBind.btSetup!!.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(it)) return@setOnClickListener
            // Page 0 uses the FS setup dialog and every other page uses the regular one. The same
            // split is used by the event handlers below.
            if (mViewBind.vwStockDetail.currentItem == 0) {
                mStockDetailSetup01FsDialog!!.show()
            } else {
                mStockDetailSetup01Dialog!!.show()
            }
        }
    }

    @Subscribe
    fun onEventIndexSelect(item: EventIndexSelect) {
        // isFS routes the event to the matching dialog. Both dialogs must exist before any event
        // arrives, or the !! throws.
        if (item.isFS) {
            mStockDetailSetup01FsDialog!!.onSelectIndex(item)
        } else {
            mStockDetailSetup01Dialog!!.onSelectIndex(item)
        }
    }

    @Subscribe
    fun onEventSwitchNextIndexSelect(item: EventSwitchNextIndexSelect) {
        if (item.isFS) {
            mStockDetailSetup01FsDialog!!.onSwitchNextIndexSelect(item)
        } else {
            mStockDetailSetup01Dialog!!.onSwitchNextIndexSelect(item)
        }
    }
}
