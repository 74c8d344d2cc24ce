package com.rentetia.fortune.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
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
import com.rentetia.fortune.databinding.FragmentChoiceStockNewBinding
import com.rentetia.fortune.fragment.custom.BaseCustomWebFragment
import com.rentetia.lib.net.constant.UrlConstantH5
import com.rentetia.lib.util.LogUtils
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
 * 精选标的
 */
class ChoiceStockFragmentNew: BaseVmVbFragment<BaseViewModel, FragmentChoiceStockNewBinding>() {

    /**
     * The getter re-reads the resource array on every access, so it needs the fragment attached to
     * a context.
     */
    private val mTitleArray: Array<String>
        get() = resources.getStringArray(R.array.navigation_choice_stock_title_list)

    /**
     * requireContext throws if this is read while the fragment is detached.
     */
    private val mWhiteAlpha80Color: Int
        get() = ContextCompat.getColor(requireContext(), R.color.white_alpha_80)

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        initClick()
    }

    /**
     * The pager adapter is set before the indicator is bound to the pager, and both take their
     * page count from the same title array.
     */
    override fun lazyLoadData() {
        initChildContent()
        initIndicator()
    }

    override fun createObserver() {
    }

    override fun useEvent(): Boolean {
        return false
    }


    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun onResume() {
        super.onResume()
        // The -1 default for a missing stored count keeps the badge hidden.
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        showMessCount(mViewBind.tvMessageCount,subMess)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventPush: EventPush) {
        //接收到另一个界面的eventbus事件后要执行的代码，方式想当与出发一个"回调"，例如接下来执行
        val subMess = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1)
        LogUtils.e("MeFragment---onResume---subMess---" + subMess)
        showMessCount(mViewBind.tvMessageCount,subMess)
    }

    /**
     * The badge shows only for a count above zero. A count above 99 reads "99+", so 5 shows "5"
     * and 150 shows "99+".
     */
    private fun showMessCount(tv: TextView, subMess: Int) {
        if (subMess>0){
            tv.visibility = View.VISIBLE
        }else{
            tv.visibility = View.GONE
        }
        if(subMess>99){
            tv.text = "99+"
        }else{
            tv.text = subMess.toString()
        }

    }

    fun onSelectTabByPosition(position: Int){
        // 尚未附加到 Activity 时延迟切换
        val delayMillis = if (activity == null) 1000L else 0L
        mHandler.postDelayed({
            mViewBind.vpOptional.setCurrentItem(position, true)
        }, delayMillis)
    }
    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity())
                .transparentStatusBar()
                .titleBar(mViewBind.vwTopBar)
                .statusBarDarkFont(false, 0.3f) // 第二个参数在有颜色的系统上面非全透明状态栏才有效果。
                .init()
    }

    private fun initClick() {
        mViewBind.flMessage.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            // Users who are not logged in are sent to login, and the subscription page is not
            // opened and no event is logged.
            if (!isLogin()){
                login()
                return@setOnClickListener
            }
            val intent = Intent(activity, SubscribeMainActivity::class.java)
            startActivity(intent)
            mViewModel.addAppEventLog("Invest_subscribe_click")
        }

        mViewBind.ivInvestSearch.setOnClickListener {
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            val intent = Intent(activity, SearchStockActivityNew::class.java)
            startActivity(intent)
            mViewModel.addAppEventLog("Invest_search_click")
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleArray?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = BoldTextSizeTitleView(context)
                commonPagerTitleView.text = mTitleArray[index]
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // Selected titles grow to 18 and unselected ones return to 16, matching the
                // initial size of 16.
                commonPagerTitleView.setSelectTextSize(18)
                commonPagerTitleView.setUnSelectTextSize(16)
                commonPagerTitleView.setIsTextBold(true)
                commonPagerTitleView.selectedColor = Color.WHITE
                commonPagerTitleView.normalColor = mWhiteAlpha80Color
                // Tapping a title scrolls the pager smoothly to that page.
                commonPagerTitleView.setOnClickListener { mViewBind.vpOptional.setCurrentItem(index, true) }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // The indicator line is transparent, so the selected tab shows only through its
                // title size and color.
                linePagerIndicator.setColors(Color.TRANSPARENT)
                return linePagerIndicator
            }
        }
        mViewBind.miCenterTab.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.miCenterTab, mViewBind.vpOptional)
        mViewBind.vpOptional.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            
            }
        })
    }

    
    private fun initChildContent() {
        mViewBind.vpOptional.adapter = object : PageViewItemAdapter(childFragmentManager) {
            // Caches each page fragment by position, so repeated createFragment calls for the same
            // position return the same instance instead of building a new one.
            val map = HashMap<Int, BaseVmVbFragment<*, *>>()

            override fun createFragment(position: Int): BaseVmVbFragment<*, *> {
                var fragment = map[position]
                if (fragment == null) {
                    fragment = createItemFragment(position)
                    map[position] = fragment
                }
                return fragment
            }
        }.also {
            it.setTitleArrays(mTitleArray)
        }
        // The limit equals the title count, so every page stays retained off screen while swiping
        // between tabs.
        mViewBind.vpOptional.offscreenPageLimit = mTitleArray.size
    }

    private fun createItemFragment(position: Int): BaseVmVbFragment<*, *> {
        return when(position) {
            0 -> {
                SmartChoiceFragment()
            }
            1 -> {
                BaseCustomWebFragment().also {
                    it.arguments = Bundle().apply {
                        putString("URL", UrlConstantH5.H5_ZX_STRATEGIC_LIST)
                    }
                }
            }
            2 -> {
                BaseCustomWebFragment().also {
                    it.arguments = Bundle().apply {
                        putString("URL", UrlConstantH5.H5_ZX_STRATEGIC_STOCK_SELECTION)
                    }
                }
            }
            3 -> {
                BaseCustomWebFragment().also {
                    it.arguments = Bundle().apply {
                        putString("URL", UrlConstantH5.H5_ZX_GOLD_SHARE_POOL)
                    }
                }
            }
            else -> {
                // Any position outside 0..3 gives null here, and the trailing !! turns that into a
                // NullPointerException, so the title array must not hold more than four entries.
                null
            }
        }!!
    }
}
