/*
 * Hosts a tabbed ViewPager built from a CustomPanelBean passed in the arguments, along with a row
 * of toolbar icons whose visibility depends on the selected page. initView binds clicks, collects
 * the icons and, when a bean is present, calls initPageAdapter. initPageAdapter turns the bean's
 * children, or the bean itself when it has none, into tab titles and fragments through
 * HomeCustomConfigUtil, then attaches them to the pager and the tab strip. The page-change
 * listener restyles the selected tab and shows that child's buttons. onClick sends each icon to
 * the login screen, another screen or a method on the current page fragment.
 */
package com.rentetia.fortune.fragment.custom

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.ui.market.OptionalDynamicFragment
import com.rentetia.fortune.activity.CourseMyActivity
import com.rentetia.fortune.activity.CourseRankActivity
import com.rentetia.fortune.activity.SubscribeManagerActivity
import com.rentetia.fortune.adapter.custom.BaseCustomPageAdapter
import com.rentetia.fortune.databinding.FragmentCustomVpBaseBinding
import com.rentetia.fortune.fragment.custom.add.SubMainFragment
import com.rentetia.fortune.util.HomeCustomConfigUtil
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.util.TablayoutUtil
import com.rentetia.lib.bean.CustomPanelBean
import com.rentetia.lib.net.LoginUserModel

class BaseCustomVPFragment : BaseVmVbFragment<BaseViewModel, FragmentCustomVpBaseBinding>() {

    /**
     * Every toolbar icon that showButtons may hide; it is filled in initView, so before that
     * showButtons skips the hiding step.
     */
    private var buttonList: List<ImageView>? = null
    /**
     * Page fragments in tab order; index i here matches mTitles[i] and pager position i.
     */
    private val mFragments: MutableList<BaseVmVbFragment<*, *>> = mutableListOf()

    /**
     * These starting titles never reach the tab strip, because initPageAdapter clears the list
     * before adding names.
     */
    private val mTitles: ArrayList<String> = arrayListOf("TEMP1", "TEMP2", "TEMP3", "TEMP4")

    /**
     * Panel description read from the arguments; when it is null, no pages, tabs or page listener
     * are set up.
     */
    private var itemBean: CustomPanelBean? = null

    private var adapter: BaseCustomPageAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this::onClick)
        itemBean = arguments?.getSerializable("CustomPanelBean") as CustomPanelBean?

        buttonList = mutableListOf(
            mViewBind.ivSearch,
            mViewBind.ivEdit,
            mViewBind.ivEditDynamic,
            mViewBind.ivCourseMy,
            mViewBind.ivCourseRank,
            mViewBind.ivSubClear,
            mViewBind.ivSubSetting
        )

        if (itemBean != null) {
            initPageAdapter()
        }
    }

    override fun lazyLoadData() {}

    override fun onClick(v: View) {
        super.onClick(v)
        // Editing requires login; the edit screen then receives an empty list under
        // OPTION_STOCK_GROUP_LIST.
        if (v == mViewBind.ivEdit) {
            if (!LoginUserModel.isLogin()) {
                StartActivityUtil.startLoginActivity(activity)
                return
            }
            val stockList = ArrayList<Any>()
            val bundle = Bundle()
            bundle.putSerializable("OPTION_STOCK_GROUP_LIST", stockList)
            skipActivityPage("/option/editUserStock", bundle)
        }
        else if (v == mViewBind.ivEditDynamic) {
            if (!LoginUserModel.isLogin()) {
                StartActivityUtil.startLoginActivity(activity)
                return
            }
            // The page at the current pager position is cast to OptionalDynamicFragment and asked
            // to show its group-edit dialog.
            val position = mViewBind.vpPager.currentItem
            val adapter: Any? = mViewBind.vpPager.adapter
            if (adapter != null) {
                val fragment = (adapter as BaseCustomPageAdapter).getFragment(position)
                (fragment as OptionalDynamicFragment).showEditGroupListDialog()
            }
        }
        else if (v == mViewBind.ivSearch) {
            skipActivityPage("/homepage/searchDetail")

        }
        else if (v == mViewBind.ivCourseMy) {
            if (!LoginUserModel.isLogin()) {
                StartActivityUtil.startLoginActivity(activity)
                return
            }
            startActivity(
                Intent(
                    requireContext(),
                    CourseMyActivity::class.java
                )
            )
        }
        else if (v == mViewBind.ivCourseRank) {
            startActivity(
                Intent(
                    requireContext(),
                    CourseRankActivity::class.java
                )
            )
        }
        else if (v == mViewBind.ivSubClear) {
            // Same page lookup as for ivEditDynamic, but the page is cast to SubMainFragment and
            // told to clear all messages, with no login check.
            val position = mViewBind.vpPager.currentItem
            val adapter: Any? = mViewBind.vpPager.adapter
            if (adapter != null) {
                val fragment = (adapter as BaseCustomPageAdapter).getFragment(position)
                (fragment as SubMainFragment).clearAllMsg()
            }
        }
        else if (v == mViewBind.ivSubSetting) {
            startActivity(
                Intent(
                    requireContext(),
                    SubscribeManagerActivity::class.java
                )
            )
        }
    }

    /**
     * 初始化ViewPager
     */
    fun initPageAdapter() {
        // Both lists are cleared first, so a repeated call rebuilds the pages from scratch instead
        // of appending duplicates.
        mFragments.clear()
        mTitles.clear()

        val itemBean = this.itemBean
        if (itemBean != null) {
            // For example, a bean with three children yields three tabs in child order, while a
            // bean with no children yields a single tab named after the bean itself.
            if (itemBean.children != null && itemBean.children.isNotEmpty()) {
                for (bean in itemBean.children) {
                    mTitles.add(bean.name)

                    val fragment = HomeCustomConfigUtil.createFragmentByAction(bean)

                    //注意添加fragment顺序
                    mFragments.add(fragment)
                }
            } else {
                mTitles.add(itemBean.name)
                val fragment = HomeCustomConfigUtil.createFragmentByAction(itemBean)
                mFragments.add(fragment)
            }
        }
        // The adapter is built over mFragments, so the pager's page order is the order of the loop
        // above.
        adapter = BaseCustomPageAdapter(childFragmentManager, mFragments)
        // The off-screen limit equals the page count, so once created every page is kept; with
        // three tabs, none is destroyed when swiping.
        mViewBind.vpPager.offscreenPageLimit = mTitles.size
        mViewBind.vpPager.adapter = adapter
        //与ViewPager关联
        mViewBind.stlTable.setViewPager(mViewBind.vpPager, mTitles.toTypedArray())
        // Removing the listener before adding it keeps it registered only once when
        // initPageAdapter runs more than once.
        mViewBind.vpPager.removeOnPageChangeListener(onPageChangeListener)
        mViewBind.vpPager.addOnPageChangeListener(onPageChangeListener)

        if (itemBean != null) {
            if (itemBean.children != null && itemBean.children.isNotEmpty()) {
                // The initial buttons come from the first child, matching the pager's starting
                // page 0; a childless bean uses its own buttons.
                showButtons(itemBean.children?.get(0)?.buttons)
            } else {
                showButtons(itemBean.buttons)
            }
        }
        // Styles tab 0 as selected at start; the listener does the same for later selections.
        TablayoutUtil.setTextSize(mViewBind.stlTable, 0)
    }

    //Tablayout选中事件
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            TablayoutUtil.setTextSize(mViewBind.stlTable, position)
            // Uses the child at the selected position; when the bean's children are null, the
            // chain gives null and showButtons hides every icon.
            showButtons(itemBean?.children?.get(position)?.buttons)
        }
    }

    /**
     * Hides every icon first, then shows one icon per recognised name; unknown names are ignored,
     * and null or empty input leaves all icons hidden. For example, ["searchStock","subSet"] shows
     * only ivSearch and ivSubSetting.
     */
    fun showButtons(buttons: List<String>?) {
        if (buttonList != null) {
            for (btn in buttonList!!) {
                btn.visibility = View.GONE
            }
        }
        if (buttons != null && buttons.isNotEmpty()) {
            for (name in buttons) {
                when (name) {
                    "searchStock" -> {
                        mViewBind.ivSearch.visibility = View.VISIBLE
                    }
                    "editOptional" -> {
                        mViewBind.ivEdit.visibility = View.VISIBLE
                    }
                    "editDynamicOptional" -> {
                        mViewBind.ivEditDynamic.visibility = View.VISIBLE
                    }
                    "curriculumPermissions" -> {
                        mViewBind.ivCourseMy.visibility = View.VISIBLE
                    }
                    "curriculumRank" -> {
                        mViewBind.ivCourseRank.visibility = View.VISIBLE
                    }
                    "subClearMsg" -> {
                        mViewBind.ivSubClear.visibility = View.VISIBLE
                    }
                    "subSet" -> {
                        mViewBind.ivSubSetting.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun createObserver() {}
}
