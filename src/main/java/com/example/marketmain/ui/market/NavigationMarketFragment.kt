/*
 * Shows the market screen as swipeable pages in a ViewPager, with a MagicIndicator title strip
 * above it and search and skin-toggle buttons in the top bar. initView sets up the transparent
 * status bar and the click handlers. lazyLoadData then builds the pager adapter, which creates and
 * caches child fragments per position, and only after that binds the indicator to the pager.
 * Selecting a page logs an event through the view model, and hiding or showing this fragment is
 * passed on to the current page.
 */
package com.example.marketmain.ui.market

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.example.marketmain.R
import com.example.marketmain.adapter.PageViewItemAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.util.ActivityCollector
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentNavigationMarketBinding
import com.example.marketmain.entity.SkinEntity
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.DarkThemeUtils
import com.example.marketmain.widget.BoldTextSizeTitleView
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NavigationMarketFragment :
    BaseVmVbFragment<BaseViewModel, FragmentNavigationMarketBinding>() {

    override fun useEvent(): Boolean = false

    override fun createObserver() {

    }

    /**
     * Read from resources on every access, so requireContext throws if the fragment is not
     * attached at that moment.
     */
    private val mWhiteAlpha80Color: Int
        get() = ContextCompat.getColor(requireContext(), R.color.white_alpha_80)

    /**
     * Re-read on each access; its size sets the tab count, the adapter titles and the pager's
     * offscreen limit, so all three follow one string array.
     */
    private val mTitleArray: Array<String>
        get() = resources.getStringArray(R.array.market_title_list)


    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity()).transparentStatusBar().titleBar(mViewBind.vwTopBar)
            .statusBarDarkFont(false, 0.3f).init()
    }

    private fun initClick() {
        mViewBind.ivSearchMarker.setOnClickListener {
            onSearchClick(it)
        }
        mViewBind.ivChangeSkin.setOnClickListener {
            onChangeSkinClick(it)
        }
        // The icon shows the mode a tap switches to: the light icon while the dark theme is on,
        // and the night icon otherwise.
        if (DarkThemeUtils.isDarkTheme(requireContext())) {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_light1)
        } else {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_night1)
        }
    }


    private fun onSearchClick(view: View?) {
        // requireNotNull throws if the listener passes a null view, and a click that
        // ClickShakeUtil reports as invalid is dropped before navigating or logging.
        if (ClickShakeUtil.isInvalidClick(requireNotNull(view))) {
            return
        }
        skipActivityPage("/homepage/searchDetail")
        mViewModel.addAppEventLog("Quotation_search_click")
    }

    private fun onChangeSkinClick(view: View?) {
        if (ClickShakeUtil.isInvalidClick(requireNotNull(view))) {
            return
        }
        // Picks the opposite of the current theme, so dark on gives SKIN_MODE_LIGHT, and passes
        // that mode's ordinal to DarkThemeUtils.
        val typeSkin = if (DarkThemeUtils.isDarkTheme(requireContext())) {
            SkinEntity.SkinMode.SKIN_MODE_LIGHT
        } else {
            SkinEntity.SkinMode.SKIN_MODE_NIGHT
        }
        DarkThemeUtils.changeSkinMode(typeSkin.ordinal)
        // Recreating each activity held by ActivityCollector makes those screens rebuild their
        // views, so the new mode and the matching icon from initClick appear.
        ActivityCollector.activities.forEach {
            it.recreate()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        initClick()
    }

    /**
     * The pager gets its adapter before the indicator is built and bound to it.
     */
    override fun lazyLoadData() {
        initChildContent()
        initIndicator()
    }



    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleArray.size
            }

            // Each title is styled at size 18 when selected and 16 otherwise, white when selected
            // and white_alpha_80 otherwise; tapping a title scrolls the pager to the same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    BoldTextSizeTitleView(
                        context,
                    )

                simplePagerTitleView.setPadding(5)
                simplePagerTitleView.text = mTitleArray[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                simplePagerTitleView.setSelectTextSize(18)
                simplePagerTitleView.setUnSelectTextSize(16)
                simplePagerTitleView.setIsTextBold(true)
                simplePagerTitleView.setSelectedColor(Color.WHITE)
                simplePagerTitleView.setNormalColor(mWhiteAlpha80Color)
                simplePagerTitleView.setOnClickListener {
                    mViewBind.uvMarketPanel.setCurrentItem(index, true)
                }

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A transparent line keeps the indicator invisible, so only the title size and
                // color mark the current tab.
                indicator.setColors(Color.TRANSPARENT)
                return indicator
            }
        }
        mViewBind.miCenterTab.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.miCenterTab, mViewBind.uvMarketPanel)

        mViewBind.uvMarketPanel.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 1 logs Quotation_kcb_click and position 2 logs Quotation_bk_click;
                // every other position, 0 and 3 included, falls to Quotation_hs_click, so
                // selecting page 3 logs the same event as page 0.
                val mEvent: String = when(position){
                    1 -> {
                        "Quotation_kcb_click"
                    }
                    2 -> {
                        "Quotation_bk_click"
                    }
                    else -> {"Quotation_hs_click"}

                }
                mViewModel.addAppEventLog(mEvent)
            }

        })

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The adapter is only set in lazyLoadData, so a hide or show before that is not forwarded;
        // after that, the current page receives the same hidden flag.
        val adapter = mViewBind.uvMarketPanel.adapter
        if (adapter != null){
            val itemAdapter = adapter as PageViewItemAdapter
            itemAdapter.getItem(mViewBind.uvMarketPanel.currentItem).onHiddenChanged(hidden)
        }
    }
    private fun initChildContent() {
        val pagerAdapter = object : PageViewItemAdapter(childFragmentManager){
            // Holds one fragment per position, so repeated createFragment calls for a position
            // return the same instance instead of building a new one.
            val map = HashMap<Int, BaseVmVbFragment<*, *>>()
            override fun createFragment(position: Int): BaseVmVbFragment<*, *> {
                return map[position]?: createItemFragment(position).also { map[position] = it }
            }
        } as PageViewItemAdapter
        pagerAdapter.setTitleArrays(mTitleArray)
        mViewBind.uvMarketPanel.adapter = pagerAdapter
        // With four titles the limit is 4, which is more than the three other pages, so every page
        // stays alive once it has been created.
        mViewBind.uvMarketPanel.offscreenPageLimit = mTitleArray.size
    }

    /**
     * Positions outside 0..3 reach !! on null and throw NullPointerException, so the title array
     * must not list more than four entries.
     */
    private fun createItemFragment(position: Int): BaseVmVbFragment<*, *> =
        when(position) {
            0 -> StockMainMarketFragment()
            1 -> CotrunStockMarketFragment()
            2 -> PlateMainFragment()
            3 -> FundMainFragment()
            else -> null
        }!!


}
