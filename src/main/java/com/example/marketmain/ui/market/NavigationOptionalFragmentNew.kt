/*
 * Shows the watchlist screen as two swipeable pages, OptionalMyFragment and
 * OptionalDynamicFragment, in a ViewPager with a MagicIndicator title strip, plus edit, search and
 * skin-toggle buttons. initView sets up the status bar and click handlers. lazyLoadData later
 * builds the cached page fragments and only then binds the indicator to the pager. The edit button
 * acts on whichever page is current and needs a logged-in user. When this fragment is shown again,
 * the current page is told it is visible, but only if that page is OptionalMyFragment.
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
import com.example.marketmain.databinding.FragmentNavigationOptionNewBinding
import com.example.marketmain.entity.SkinEntity
import com.example.marketmain.ext.view.clickNoRepeat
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

class NavigationOptionalFragmentNew :
    BaseVmVbFragment<BaseViewModel, FragmentNavigationOptionNewBinding>() {

    override fun useEvent(): Boolean = false

    override fun createObserver() {

    }

    /**
     * Resolved again on every access, so it needs the fragment to be attached whenever a title
     * view is built.
     */
    private val mWhiteAlpha80Color: Int
        get() = ContextCompat.getColor(requireContext(), R.color.white_alpha_80)

    /**
     * Read afresh each time; its length drives the tab count, the adapter titles and the offscreen
     * limit together.
     */
    private val mTitleArray: Array<String>
        get() = resources.getStringArray(R.array.market_optional_title_list)


    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity()).transparentStatusBar().titleBar(mViewBind.vwTopBar)
            .statusBarDarkFont(false, 0.3f).init()
    }

    private fun initClick() {
        // clickNoRepeat wraps the handler. A user who is not logged in is sent to login(), and no
        // edit event is logged.
        mViewBind.ivOptionEdit.clickNoRepeat {
            // 编辑自选股票
            if (isLogin()){
                // Page 0 opens the user-stock editor, passing an empty list under
                // OPTION_STOCK_GROUP_LIST. Page 1 asks the dynamic page to show its group dialog
                // instead. Either way Choose_edit_click is logged afterwards.
                if (mViewBind.vpOptional.currentItem == 0) {
                    val item = arrayListOf<Any>()
                    val bundle = Bundle()
                    bundle.putSerializable("OPTION_STOCK_GROUP_LIST", item)
                    skipActivityPage("/option/editUserStock", bundle)
                } else if (mViewBind.vpOptional.currentItem == 1) {
                    // 编辑动态股票
                    val itemAdapter = mViewBind.vpOptional.adapter as PageViewItemAdapter
                    // currentItem can only be 1 once an adapter is set, and createItemFragment
                    // puts OptionalDynamicFragment at position 1, which is what both casts depend
                    // on.
                    val item = itemAdapter.getItem(1) as OptionalDynamicFragment
                    item.showEditGroupListDialog()
                }
                mViewModel.addAppEventLog("Choose_edit_click")
            }else{
                login()
            }
        }
        mViewBind.ivSearchMarker.setOnClickListener {
            onSearchClick(it)
        }
        mViewBind.ivChangeSkin.setOnClickListener {
            onChangeSkinClick(it)
        }
        if (DarkThemeUtils.isDarkTheme(requireContext())) {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_light1)
        } else {
            mViewBind.ivChangeSkin.setImageResource(R.mipmap.ic_change_skin_night1)
        }
    }


    private fun onSearchClick(view: View?) {
        // Drops invalid clicks the same way as the skin button, then opens search and logs
        // Choose_search_click.
        if (ClickShakeUtil.isInvalidClick(requireNotNull(view))) {
            return
        }
        skipActivityPage("/homepage/searchDetail")
        mViewModel.addAppEventLog("Choose_search_click")
    }

    private fun onChangeSkinClick(view: View?) {
        if (ClickShakeUtil.isInvalidClick(requireNotNull(view))) {
            return
        }
        // Chooses the opposite of the current theme, so light on gives SKIN_MODE_NIGHT, and hands
        // that mode's ordinal to DarkThemeUtils.
        val typeSkin = if (DarkThemeUtils.isDarkTheme(requireContext())) {
            SkinEntity.SkinMode.SKIN_MODE_LIGHT
        } else {
            SkinEntity.SkinMode.SKIN_MODE_NIGHT
        }
        DarkThemeUtils.changeSkinMode(typeSkin.ordinal)
        // Every activity in ActivityCollector is recreated so it rebuilds with the new mode, and
        // initClick picks the matching icon again.
        ActivityCollector.activities.forEach {
            it.recreate()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        initClick()
    }

    /**
     * The adapter is set on vpOptional before the indicator is built and bound, and the edit
     * button's page checks rely on that adapter.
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

            // Selected titles are white at size 18 and unselected ones use white_alpha_80 at size
            // 16; tapping a title moves the pager to that index with animation.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    BoldTextSizeTitleView(context)
                simplePagerTitleView.text = mTitleArray[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                simplePagerTitleView.setSelectTextSize(18)
                simplePagerTitleView.setUnSelectTextSize(16)
                simplePagerTitleView.setIsTextBold(true)
                simplePagerTitleView.setSelectedColor(Color.WHITE)
                simplePagerTitleView.setNormalColor(mWhiteAlpha80Color)
                simplePagerTitleView.setOnClickListener {
                    mViewBind.vpOptional.setCurrentItem(index, true)
                }

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A transparent indicator line leaves only the title styling to show which tab is
                // selected.
                indicator.setColors(Color.TRANSPARENT)
                return indicator
            }
        }
        mViewBind.miCenterTab.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.miCenterTab, mViewBind.vpOptional)

        mViewBind.vpOptional.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

        })

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to shown is handled. Nothing is forwarded if the adapter is not yet
        // set by lazyLoadData or if the current page is OptionalDynamicFragment.
        if (!hidden) {
            mViewBind.vpOptional.adapter?.run {
                val itemAdapter = this as PageViewItemAdapter
                val item = itemAdapter.getItem(mViewBind.vpOptional.currentItem)
                if (item is OptionalMyFragment) {
                    item.onVisible()
                }
            }
        }
    }

    /**
     * Has an empty body, so calling it on this fragment has no effect.
     */
    fun onVisible() {
    }

    private fun initChildContent() {
        val pagerAdapter = object : PageViewItemAdapter(childFragmentManager) {
            // Caches one fragment per position so createFragment returns the same instance on
            // every later call for that position.
            val map = HashMap<Int, BaseVmVbFragment<*, *>>()
            override fun createFragment(position: Int): BaseVmVbFragment<*, *> {
                return map[position] ?: createItemFragment(position).also { map[position] = it }
            }
        } as PageViewItemAdapter
        pagerAdapter.setTitleArrays(mTitleArray)
        mViewBind.vpOptional.adapter = pagerAdapter
        // With two titles the limit is 2, more than the single other page, so both pages stay
        // alive once created.
        mViewBind.vpOptional.offscreenPageLimit = mTitleArray.size
    }

    /**
     * Any position other than 0 or 1 reaches !! on null and throws NullPointerException, so the
     * title array must list at most two entries.
     */
    private fun createItemFragment(position: Int): BaseVmVbFragment<*, *> =
        when (position) {
            0 -> OptionalMyFragment()
            1 -> OptionalDynamicFragment()
            else -> null
        }!!


}
