/*
 * Warning entry screen that shows web pages in a horizontal ViewPager2, chosen by the launching
 * intent's extras. With isConfig set, it shows a single page for the passed url and optionally a
 * button to the "my warnings" route; otherwise it shows two fixed H5 pages under a tab strip. The
 * fragment list is built while the pager adapter is created, and that step also sets the button's
 * visibility and, in tab mode, wires the MagicIndicator tabs to the pager in both directions.
 */
package com.example.marketmain.ui.market

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.marketmain.R
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.MarketActivityWarningBinding
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.widget.BoldTextSizeTitleView
import com.gyf.immersionbar.ImmersionBar
import com.rentetia.lib.net.constant.UrlConstantH5
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @description     预警入口
 */
class MarketWarningActivity: BaseVmVbActivity<BaseViewModel, MarketActivityWarningBinding>() {

    /**
     * Getter resolves the colour again on each access; nothing is cached.
     */
    private val mWhiteAlpha80Color get() = ContextCompat.getColor(this, R.color.white_alpha_80)

    /**
     * Tab count comes from this resource, not from the fragment list, so tabs line up with pages
     * only while the array has two entries in page order.
     */
    private val mTitleArray get() = resources.getStringArray(R.array.market_warning_list)

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.default_red_color)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false, 0.3f)
            .init()

        mViewBind.vp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // initFragmentList has side effects (button visibility, indicator setup), so it must run
        // after the binding exists.
        mViewBind.vp2.adapter = ViewPager2FragmentAdapter(this, initFragmentList())

        mViewBind.ivBackLast.clickNoRepeat { onBackPressed() }
        // Debounced by ClickShakeUtil, then this screen closes after starting the route, so it is
        // not left underneath.
        mViewBind.btMyWarning.setOnClickListener {
            //当防止第一时间重复点击
            if (ClickShakeUtil.isInvalidClick(requireNotNull(it))) return@setOnClickListener
            // 跳转到“我的预警”
            skipActivityPage("/market/warning")
            // 结束当前页面
            finish()
        }
    }

    override fun createObserver() {

    }

    private fun initFragmentList(): List<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        // 按传入的 url 只显示一个页面
        if (intent.extras!!.getBoolean("isConfig")) {
            // The button shows unless showMyWarning is explicitly false; INVISIBLE keeps its
            // layout space.
            mViewBind.btMyWarning.visibility = if (intent.extras!!.getBoolean("showMyWarning", true)) View.VISIBLE else View.INVISIBLE
            MarketWarningWebFragment().run {
                arguments = bundleOf(
                    "url" to intent.extras!!.getString("url")
                )
                fragmentList += this
            }
        }
        // 带标签切换的两个页面
        else {
            mViewBind.btMyWarning.visibility = View.INVISIBLE
            initIndicator()
            // Page 0 is the trigger page and page 1 is the my-warning page; these positions are
            // the tab indexes.
            MarketWarningWebFragment().run {
                val bundle = bundleOf("url" to UrlConstantH5.H5_WARNING_TRIGGER)
                arguments = bundle
                fragmentList += this
            }
            MarketWarningWebFragment().run {
                val bundle = bundleOf("url" to UrlConstantH5.H5_WARNING_MY)
                arguments = bundle
                fragmentList += this
            }
        }
        return fragmentList
    }

    private fun initIndicator() {
        CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTitleArray.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return BoldTextSizeTitleView(context).apply {
                        text = mTitleArray[index]
                        // Initial size; afterwards the select/unselect sizes switch between 18 and
                        // 16 as selection changes.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        setSelectTextSize(18)
                        setUnSelectTextSize(16)
                        setIsTextBold(true)
                        setSelectedColor(Color.WHITE)
                        setNormalColor(mWhiteAlpha80Color)
                        setOnClickListener {
                            // Tab clicks drive the pager with animation, using the tab index as
                            // the page position.
                            mViewBind.vp2.setCurrentItem(index, true)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // A transparent line hides the underline, so selection shows only through
                        // text size and colour.
                        setColors(Color.TRANSPARENT)
                    }
                }
            }

            mViewBind.miCenterTab.navigator = this
            // Forwarding the pager's scroll events keeps the tab highlight in sync with swipes.
            mViewBind.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    mViewBind.miCenterTab.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    mViewBind.miCenterTab.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    mViewBind.miCenterTab.onPageScrollStateChanged(state)
                }
            })
        }
    }

    /**
     * Loading callbacks from the base class do nothing on this screen.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    /**
     * Serves the fragments built ahead in initFragmentList, one per position.
     */
    class ViewPager2FragmentAdapter(
        fragmentActivity: FragmentActivity,
        private val fragmentList: List<Fragment>
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = fragmentList.size

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }
}
