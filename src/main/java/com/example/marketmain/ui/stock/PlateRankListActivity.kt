/*
 * Shows a four-page ViewPager of plate ranking lists under a MagicIndicator tab strip. Each page
 * is a PlateRankItemFragment whose Bundle carries a plate code. Only the first code depends on the
 * MarketConfig type, and the same test picks which of two string arrays supplies the tab titles.
 * An optional intent extra picks the page that opens first. The status bar is coloured, and its
 * font shade follows the dark-theme state.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.marketmain.R
import com.example.marketmain.adapter.PageMarketItemAdapter
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityPlateRankListBinding
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.ui.market.PlateRankItemFragment
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.ImmersionBar
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.market.sdk.tcp.client.MarketConfig
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 板块排序 TAB
 */
class PlateRankListActivity : BaseVmVbActivity<BaseViewModel, ActivityPlateRankListBinding>() {
    /**
     * Read from the intent extra of the same name. A null or unmatched value leaves the first page
     * selected.
     */
    var mStockPlateType: String? = null


    /**
     * These overrides are empty, so this screen shows no loading UI and registers no observers.
     */
    override fun showLoading(message: String) {
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Sets up the status bar first, then calls the private no-argument initView below, which
        // builds the pager and tabs.
        initImmersionBar()
        initView()
        mViewBind.ivBackLast.clickNoRepeat {
            onBackPressed()
        }
    }


    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    /**
     * Each read loads the array from resources again, so initView loads it twice. The same type
     * test as the first fragment's code is used here, so the titles and pages change together.
     */
    private val titleArray: Array<String>
        get() {
            return if (MarketConfig.instance.getType() == 2) {
                resources.getStringArray(
                    R.array.plate_type_list1
                )
            } else {
                resources.getStringArray(
                    R.array.plate_type_list
                )
            }
        }


    private fun initView() {
        mStockPlateType = intent.getStringExtra("mStockPlateType")
        // The order of the fragments fixes the page indexes: page 0 holds the type-dependent code,
        // then "4", "2" and "1" sit at pages 1 to 3.
        val mFragmentList: MutableList<Fragment> = ArrayList()
        if (MarketConfig.instance.getType() == 2) {
            mFragmentList.add(createFragment("3"))
        } else {
            mFragmentList.add(createFragment(""))
        }
        mFragmentList.add(createFragment("4"))
        mFragmentList.add(createFragment("2"))
        mFragmentList.add(createFragment("1"))
        val mPlatePageAdapter = PageMarketItemAdapter(
            supportFragmentManager,
            titleArray,
            mFragmentList
        )
        mViewBind.vpPlateInfo.adapter = mPlatePageAdapter
        // The largest distance between four pages is 3, so a limit of 4 keeps every page alive
        // once it has been created.
        mViewBind.vpPlateInfo.offscreenPageLimit = 4
        initCenterTab(titleArray)
        // Opens the page whose fragment has the same plate code: "1" opens page 3, "2" page 2 and
        // "4" page 1. Anything else, including null, stays on page 0.
        when (mStockPlateType) {
            "1" -> mViewBind.vpPlateInfo.currentItem = 3
            "2" -> mViewBind.vpPlateInfo.currentItem = 2
            "4" -> mViewBind.vpPlateInfo.currentItem = 1
        }
    }

    private fun initCenterTab(titleArray: Array<String>) {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleArray?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titleArray[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(context, R.color.market_rank_color_tab_txt_unselected)
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        R.color.market_rank_color_tab_txt_selected
                    )
                )
                simplePagerTitleView.setOnClickListener {
                    mViewBind.vpPlateInfo.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // Exact mode draws an underline 18 wide regardless of the title's width, with
                // height 3 and radius 2, all passed through dip2px.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = AdaptScreenUtils.dip2px(context, 18.0).toFloat()
                linePagerIndicator.lineHeight = AdaptScreenUtils.dip2px(context, 3.0)
                    .toFloat()
                linePagerIndicator.roundRadius = AdaptScreenUtils.dip2px(context, 2.0)
                    .toFloat()
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(
                    ContextCompat.getColor(
                        context,
                        R.color.market_rank_color_tab_txt_selected
                    )
                )
                return linePagerIndicator
            }
        })
        mViewBind.miCenterTab.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title follows swipes as well as taps.
        ViewPagerHelper.bind(mViewBind.miCenterTab, mViewBind.vpPlateInfo)
    }

    private fun createFragment(plateCode: String): Fragment {
        val fragment = PlateRankItemFragment()
        val bundle = Bundle()
        bundle.putString("BUNDLE_PLATE_TYPE", plateCode)
        // The code travels as the fragment's arguments, which Android keeps when it recreates the
        // fragment.
        fragment.arguments = bundle
        return fragment
    }

    override fun initImmersionBar() {
        val mImmersionBar = ImmersionBar
            .with(this)
            .statusBarColor(R.color.market_rank_color_title_bg)
            .fitsSystemWindows(true)

        val isDarkTheme = DarkThemeUtils.isDarkTheme(this)
        // Dark font is requested only in the light theme. The 0.3f is the alpha argument this
        // ImmersionBar call takes.
        mImmersionBar
            .statusBarDarkFont(!isDarkTheme, 0.3f)
            .init()
    }
}
