/*
 * Builds the smart-invest tab: a title bar with a subscription badge and search, and a pager with
 * a title strip. initView sets the status bar and the two title-bar taps; lazyLoadData builds the
 * pager and then the strip bound to it. There is one page per title in a string array resource,
 * each a SmartInvestFragment. The badge count is read from stored preferences on resume and on
 * each push event.
 */
package com.rentetia.fortune.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.marketmain.adapter.PageViewItemAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.entity.event.EventPush
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.widget.BoldTextSizeTitleView
import com.gyf.immersionbar.ImmersionBar
import com.market.commonmodule.base.BaseApplication
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.SearchStockActivityNew
import com.rentetia.fortune.activity.SubscribeMainActivity
import com.rentetia.fortune.databinding.FragmentSmartInvestNewBinding
import com.rentetia.lib.util.SpTools
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 智投 tab of the main screen: a title bar (subscription messages with unread badge, stock search)
 * over a pager of the smart-invest pages; SmartInvestFragment holds the smart-invest content.
 */
class SmartInvestFragmentNew : BaseVmVbFragment<BaseViewModel, FragmentSmartInvestNewBinding>() {

    /**
     * Read from resources on each access, so it needs an attached fragment; its size sets the page
     * count, the tab count and the offscreen limit.
     */
    private val mTitleArray: Array<String>
        get() = resources.getStringArray(R.array.smart_invest_title_list_app)

    /**
     * Colour of unselected titles, also read on each access.
     */
    private val mTitleNormalColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.invest_title_normal_app)

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        initClick()
    }

    override fun lazyLoadData() {
        // The pager is given its adapter before the strip is built and bound to it.
        initChildContent()
        initIndicator()
    }

    override fun createObserver() {
    }

    /**
     * Empty on purpose: this tab shows no loading state.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun onResume() {
        super.onResume()
        // A missing key gives -1, which hides the badge.
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        showMessCount(mViewBind.tvMessageCount, subMess)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventPush: EventPush) {
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        showMessCount(mViewBind.tvMessageCount, subMess)
    }

    private fun showMessCount(tv: TextView, subMess: Int) {
        tv.visibility = if (subMess > 0) View.VISIBLE else View.GONE
        // e.g. 120 shows "99+"; the text is set even when hidden.
        tv.text = if (subMess > 99) "99+" else subMess.toString()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity())
            .transparentStatusBar()
            .titleBar(mViewBind.vwTopBar)
            .statusBarDarkFont(false, 0.3f)
            .init()
    }

    private fun initClick() {
        mViewBind.flMessage.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            // Subscriptions need a login, search does not; each event is logged after its screen
            // is started.
            if (!isLogin()) {
                login()
                return@setOnClickListener
            }
            startActivity(Intent(activity, SubscribeMainActivity::class.java))
            mViewModel.addAppEventLog("Invest_subscribe_click")
        }
        mViewBind.ivInvestSearch.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            startActivity(Intent(activity, SearchStockActivityNew::class.java))
            mViewModel.addAppEventLog("Invest_search_click")
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleArray.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = BoldTextSizeTitleView(context)
                titleView.text = mTitleArray[index]
                // Starts at 16dp; the selected title grows to 18 and turns white, the others stay
                // 16 in the normal colour.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                titleView.setSelectTextSize(18)
                titleView.setUnSelectTextSize(16)
                titleView.setIsTextBold(true)
                titleView.selectedColor = Color.WHITE
                titleView.normalColor = mTitleNormalColor
                // Tapping a title scrolls the pager, animated, to the page with the same index.
                titleView.setOnClickListener { mViewBind.vpOptional.setCurrentItem(index, true) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A transparent line, so selection shows only through the title size and colour.
                indicator.setColors(Color.TRANSPARENT)
                return indicator
            }
        }
        mViewBind.miCenterTab.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.miCenterTab, mViewBind.vpOptional)
    }

    private fun initChildContent() {
        mViewBind.vpOptional.adapter = object : PageViewItemAdapter(childFragmentManager) {
            // Caches one fragment per position, so repeated createFragment calls for a position
            // return the same instance.
            val map = HashMap<Int, BaseVmVbFragment<*, *>>()

            override fun createFragment(position: Int): BaseVmVbFragment<*, *> {
                return map.getOrPut(position) { SmartInvestFragment() }
            }
        }.also {
            it.setTitleArrays(mTitleArray)
        }
        // The limit equals the page count, so no page is destroyed once created.
        mViewBind.vpOptional.offscreenPageLimit = mTitleArray.size
    }
}
