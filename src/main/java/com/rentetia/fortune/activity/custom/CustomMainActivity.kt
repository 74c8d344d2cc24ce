/*
 * Shows a tabbed set of custom pages built from the list that the view model loads. onHttpData
 * requests the list, and the observer in createObserver passes the result to
 * showCustomListHttpData. That method either shows the empty-config layout or rebuilds one
 * fragment per bean, the pager adapter and the tab strip. mTitles is shared between that rebuild
 * and the page listener, which copies the selected title into tvTitle. The settings screen is
 * opened with request code 123, and a RESULT_OK reply loads the list again.
 */
package com.rentetia.fortune.activity.custom

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.gyf.immersionbar.ktx.immersionBar
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.custom.BaseCustomPageAdapter
import com.rentetia.fortune.databinding.ActivityCustomMainBinding
import com.rentetia.fortune.fragment.custom.BaseCustomVPFragment
import com.rentetia.fortune.model.CustomModel
import com.rentetia.fortune.util.TablayoutUtil
import com.rentetia.lib.bean.CustomPanelBean

class CustomMainActivity : BaseVmVbActivity<CustomModel, ActivityCustomMainBinding>() {
    private val mFragments = ArrayList<BaseVmVbFragment<*, *>>()
    /**
     * Initial titles only; showCustomListHttpData clears and refills this list from the loaded
     * beans, so later lookups by page index read the loaded names.
     */
    private val mTitles = arrayListOf<String>("菜单1","菜单2-长菜单名","菜单3","菜单4-超级长的菜单名","菜单5","菜单6")
    private val mSubTitles = arrayListOf<ArrayList<String>>(
        arrayListOf("1-sub1","1-sub2"),
        arrayListOf("2-sub1","2-sub2","2-sub3","2-sub4"),
        arrayListOf("3-sub1","3-sub2"),
        arrayListOf("4-sub1","4-sub2","4-sub3"),
        arrayListOf("5-sub1","5-sub2"),
        arrayListOf("6-sub1","6-sub2")
    )

    override fun initImmersionBar() {
        immersionBar {
            statusBarColor(R.color.custom_setting_color_title_bg)
            fitsSystemWindows(true)
            statusBarDarkFont(false,0.3f)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.setOnClick(this::onClick)
    }

    override fun onHttpData() {
        super.onHttpData()
        mViewModel.getCustomList()
    }

    /**
     * The checks are independent ifs rather than else-ifs; btnAdd goes through ivSetting's click,
     * so both open the settings screen with the same request code.
     */
    fun onClick(v:View){
        if (v == mViewBind.ivCustomPanelExit) {
            finish()
        }
        if (v == mViewBind.ivSetting) {
            startActivityForResult(Intent(this,CustomSettingActivity::class.java),123)
        }
        if (v == mViewBind.btnAdd) {
            mViewBind.ivSetting.performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a save that returns RESULT_OK reloads the list; leaving settings with back sets
        // RESULT_CANCELED and keeps the current tabs.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            mViewModel.getCustomList()
        }
    }

    override fun createObserver() {
        mViewModel.mCustomListEntityState.observe(this){
            // A failed request is handled like an empty list, so the empty-config layout is shown.
            if (it.isSuccess) {
                showCustomListHttpData(it.data)
            } else {
                showCustomListHttpData(null)
            }
        }
    }

    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // position also indexes mTitles, because the titles and the fragments are added in the
            // same loop, one pair per bean.
            mViewBind.tvTitle.text = mTitles[position]
            TablayoutUtil.setTextSize18_14(mViewBind.stlTable, position)
        }
    }

    private fun showCustomListHttpData(data: List<CustomPanelBean>?) {
        // Null and empty are treated alike; the tab strip becomes INVISIBLE and keeps its space,
        // while the pager becomes GONE.
        if (data.isNullOrEmpty()) {
            mViewBind.llConfigNull.visibility = View.VISIBLE
            mViewBind.stlTable.visibility = View.INVISIBLE
            mViewBind.vpPager.visibility = View.GONE
        } else {
            mViewBind.llConfigNull.visibility = View.GONE
            mViewBind.stlTable.visibility = View.VISIBLE
            mViewBind.vpPager.visibility = View.VISIBLE
            mFragments.clear()
            mTitles.clear()
            for (bean in data){
                mTitles.add(bean.name)
                val fragment = BaseCustomVPFragment()
                val bundle = Bundle()
                // Each fragment gets its bean as a Serializable under the key "CustomPanelBean" in
                // its arguments.
                bundle.putSerializable("CustomPanelBean",bean)
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
            // Clearing the adapter first makes the pager drop its old pages before the rebuilt
            // fragment list is bound.
            mViewBind.vpPager.adapter = null
            val adapter = BaseCustomPageAdapter(supportFragmentManager,mFragments)
            mViewBind.vpPager.adapter = adapter
            mViewBind.stlTable.setViewPager(mViewBind.vpPager,mTitles.toTypedArray())
            // Here data was non-empty, so there is at least one title; tab 0 is styled and
            // selected by hand because the listener only reacts to later page changes.
            if (mTitles.size > 0) {
                TablayoutUtil.setTextSize18_14(mViewBind.stlTable,0)
                mViewBind.stlTable.onPageSelected(0)
            }
            // Removing before adding keeps a single registration, so repeated reloads don't stack
            // copies of the listener.
            mViewBind.vpPager.removeOnPageChangeListener(onPageChangeListener)
            mViewBind.vpPager.addOnPageChangeListener(onPageChangeListener)
        }
    }

    /**
     * Empties both lists and binds a fresh adapter and tab strip over them, leaving the pager with
     * no pages; the listener is re-registered the same remove-then-add way.
     */
    fun clearAll() {
        mFragments.clear()
        mTitles.clear()
        val adapter = BaseCustomPageAdapter(supportFragmentManager,mFragments)
        mViewBind.vpPager.adapter = adapter
        mViewBind.stlTable.setViewPager(mViewBind.vpPager,mTitles.toTypedArray())
        if (mTitles.size > 0) {
            TablayoutUtil.setTextSize(mViewBind.stlTable,0)
        }
        mViewBind.vpPager.removeOnPageChangeListener(onPageChangeListener)
        mViewBind.vpPager.addOnPageChangeListener(onPageChangeListener)
    }
}
