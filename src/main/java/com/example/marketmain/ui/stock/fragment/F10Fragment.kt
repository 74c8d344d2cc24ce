/*
 * Shows one of two child fragments in the fl_content_view container and switches between them when
 * the rgF10Type radio group changes. Each child is created on first use, gets this fragment's own
 * arguments Bundle, and is added once under its tag; later switches only hide the current child
 * and show the target. currentTab records the visible child, and initCheckPager both reads and
 * updates it. onSaveInstanceState stores the added children, and initView looks them up again so a
 * recreated fragment reuses them.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import com.example.marketmain.R
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentF10InfoBinding

class F10Fragment : BaseVmVbFragment<BaseViewModel, FragmentF10InfoBinding>() {

    /**
     * Null until the child is first shown or is recovered from saved state.
     */
    private var mStockBriefFragment: StockBriefFragment? = null
    private var mFinanceInfoFragment: FinanceInfoFragment? = null

    /**
     * Null means nothing has been shown yet, so initCheckPager has nothing to hide.
     */
    private var currentTab: BaseVmVbFragment<*, *>? = null

    /**
     * Each tag is used both as the transaction tag and as the Bundle key for putFragment and
     * getFragment.
     */
    private val FINANCE_INFO_FRAGMENT = "FINANCE_INFO_FRAGMENT"
    private val STOCK_BRIEF_FRAGMENT = "STOCK_BRIEF_FRAGMENT"

    private val SELECT_POSITION = "select_position_info"
    private var mSelectPosition: Int = 0

    override fun initView(savedInstanceState: Bundle?) {

        // On recreation the manager has already restored the added children, so these lookups
        // return those instances; the result is null for a child that was not saved.
        if (savedInstanceState != null) {
            mStockBriefFragment =
                childFragmentManager.getFragment(
                    savedInstanceState,
                    STOCK_BRIEF_FRAGMENT
                ) as StockBriefFragment?

            mFinanceInfoFragment =
                childFragmentManager.getFragment(
                    savedInstanceState,
                    FINANCE_INFO_FRAGMENT
                ) as FinanceInfoFragment?

            mSelectPosition = savedInstanceState.getInt(SELECT_POSITION)
        }

    }

    /**
     * Setting the listener first does not trigger it, so only the explicit call below picks the
     * first child.
     */
    override fun lazyLoadData() {
        initCheck()
        initCheckPager(0)
    }


    /**
     * F10相关选择监听，财务、简况
     */
    private fun initCheck() {

        mViewBind.rgF10Type.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == mViewBind.rbFinanceBtn.id) {
                initCheckPager(1)
            } else if (checkedId == mViewBind.rbBriefingBtn.id) {
                initCheckPager(0)
            }
        }
    }


    /**
     * F10类型子页面切换处理
     */
    private fun initCheckPager(position: Int) {

        // Hide plus add or show go in one transaction, so both take effect together.
        val transaction = childFragmentManager.beginTransaction()
        when (position) {
            0 -> {
                // Position 0 handles the finance child, and any other value handles the brief
                // child.
                if (mFinanceInfoFragment == null) {
                    mFinanceInfoFragment = FinanceInfoFragment()
                    mFinanceInfoFragment!!.arguments = arguments
                }

                // Adding only when not yet added keeps a single copy of each child in the
                // container.
                if (!mFinanceInfoFragment!!.isAdded) {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!)
                            .add(
                                R.id.fl_content_view,
                                mFinanceInfoFragment!!,
                                FINANCE_INFO_FRAGMENT
                            )
                    } else {
                        transaction.add(
                            R.id.fl_content_view,
                            mFinanceInfoFragment!!,
                            FINANCE_INFO_FRAGMENT
                        )
                    }
                } else {
                    // If currentTab is null, for example on the first call after a restore, this
                    // branch leaves the transaction empty.
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).show(mFinanceInfoFragment!!)
                    }
                }
                currentTab = mFinanceInfoFragment
            }
            else -> {
                if (mStockBriefFragment == null) {
                    mStockBriefFragment = StockBriefFragment()
                    mStockBriefFragment!!.arguments = arguments
                }

                if (!mStockBriefFragment!!.isAdded) {

                    if (currentTab != null) {
                        transaction.hide(currentTab!!)
                            .add(
                                R.id.fl_content_view,
                                mStockBriefFragment!!,
                                STOCK_BRIEF_FRAGMENT
                            )
                    } else {
                        transaction.add(
                            R.id.fl_content_view,
                            mStockBriefFragment!!,
                            STOCK_BRIEF_FRAGMENT
                        )
                    }
                } else {
                    if (currentTab != null) {
                        transaction.hide(currentTab!!).show(mStockBriefFragment!!)
                    }
                }
                currentTab = mStockBriefFragment
            }
        }

        // This commit still goes through after state has been saved, but the switch may then be
        // missing when state is restored.
        transaction.commitAllowingStateLoss()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added children are stored, because putFragment requires a fragment that belongs to
        // this manager.
        mStockBriefFragment?.let {
            if (it.isAdded) childFragmentManager.putFragment(outState, STOCK_BRIEF_FRAGMENT, it)
        }
        mFinanceInfoFragment?.let {
            if (it.isAdded) childFragmentManager.putFragment(outState, FINANCE_INFO_FRAGMENT, it)
        }
        outState.putInt(SELECT_POSITION, mSelectPosition)
    }

    override fun createObserver() {

    }

    /**
     * Returns false, so this fragment declines the base class event option.
     */
    override fun useEvent(): Boolean {
        return false
    }

    /**
     * Left empty, so the base class loading calls have no visible effect here.
     */
    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

}
