/*
 * Shows the counselor products as swipeable tabs, with one web page fragment per tab, and opens on
 * the tab named by the launching intent's event key. initView stores the EVENT_KEY extra and asks
 * the view model for the counselor list. createObserver passes the server list to
 * showCounselorListData, or null on failure. That method rebuilds mTitles and mFragments in step,
 * from the server entries when any exist and from the fixed default lists otherwise. It then binds
 * the pager and tab strip and selects the matching tab after a delay.
 */
package com.rentetia.fortune.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.gyf.immersionbar.ImmersionBar
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.custom.BaseCustomPageAdapter
import com.rentetia.fortune.databinding.ActivityCounselorListBinding
import com.rentetia.fortune.fragment.custom.BaseCustomWebFragment
import com.rentetia.fortune.model.CounselorModel
import com.rentetia.lib.bean.InvestCounselorResult
import com.rentetia.lib.bean.LiveCategoryListResult
import com.rentetia.lib.net.constant.UrlConstantH5

@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/CounselorListActivity")
class CounselorListActivity : BaseVmVbActivity<CounselorModel, ActivityCounselorListBinding>() {

    /**
     * Its starting values are never shown as tabs, because showCounselorListData clears the list
     * before adding titles.
     */
    private val mTitles = arrayListOf("智能跟投", "小富量化", "资产管理", "首席投顾")
    /**
     * The three default lists are parallel: index i of the titles, click keys and URL suffixes all
     * describe the same tab.
     */
    private var defaultTitleValue = arrayListOf("智能跟投", "小富智能", "资产管理", "首席投顾")
    private var defaultClickValue = arrayListOf("Invest_second_gt_enter_click", "Invest_second_smart_enter_click","Invest_second_property_enter_click","Invest_second_private_enter_click")
    private var defaultUrlValue = arrayListOf("?productType=GT", "?productType=SmartType","?productType=AssetType","?productType=Premium")
    private val mFragments: MutableList<BaseVmVbFragment<*, *>> = ArrayList()
    private var eventKey = ""

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColorInt(ContextCompat.getColor(this, R.color.color_main))
        immersionBar.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.setOnClick { onClick(it) }
        // When the extra is absent, toString on the null value stores the text null, so it matches
        // a key only if that key equals that text.
        eventKey = intent.getStringExtra("EVENT_KEY").toString()
        
        mViewModel.getCounselorList()
    }

    override fun createObserver() {
        mViewModel.mCounselorListEntityState.observe(this) {
            if (it.isSuccess) {
                showCounselorListData(it.data)
            } else {
                showCounselorListData(null)
            }
        }
    }

    fun onClick(v :View){

        when(v){
            mViewBind.ivBack ->{
                finish()
            }
            mViewBind.ivSearch ->{
                startActivity(Intent(this, SearchStockActivityNew::class.java))
            }
        }
    }
    private fun showCounselorListData(dtoList: List<InvestCounselorResult.DataDTO>?) {

        // Cleared first so that each new emission of the list state replaces the tabs instead of
        // appending to them.
        mFragments.clear()
        mTitles.clear()
        var selectIndex = -1
        if (dtoList != null && dtoList.isNotEmpty()) {

            dtoList?.forEachIndexed { index, dto ->
                mTitles.add(dto.productName)
                    var fragment = BaseCustomWebFragment()
                    val bundle = Bundle()
                    bundle.putString("URL", dto.url)
                    fragment.arguments = bundle
                    mFragments.add(fragment)

                // With duplicate keys the last matching index wins.
                if (eventKey == dto.evenKey) {
                    selectIndex = index
                }
            }
        } else {
            defaultTitleValue?.forEachIndexed { index, s ->
                mTitles.add(s)
                var fragment = BaseCustomWebFragment()
                val bundle = Bundle()
                bundle.putString("URL", UrlConstantH5.H5_COUNSELOR_BASE + defaultUrlValue.get(index))
                fragment.arguments = bundle
                mFragments.add(fragment)
            }

            // Example: an eventKey of Invest_second_property_enter_click matches index 2, so the
            // third tab, whose URL ends in ?productType=AssetType, is selected.
            defaultClickValue?.forEachIndexed { index, s ->

                if (eventKey == s) {
                    selectIndex = index
                }
            }

        }
        val adapter = BaseCustomPageAdapter(supportFragmentManager, mFragments)
        mViewBind.vpCounselor.adapter = adapter
        mViewBind.stlTable.setViewPager(mViewBind.vpCounselor, mTitles.toArray(arrayOfNulls(0)))

        // Selection is posted 500 ms after binding and is skipped when no key matched, which
        // leaves the pager on its first page.
        mHandler.postDelayed({
            if (selectIndex != -1) {
                mViewBind.vpCounselor.currentItem = selectIndex
            }
        }, 500)
    }

    private fun showLiveCategoryListHttpData(data: List<LiveCategoryListResult.DataDTO>?) {
        if (data != null && data.isNotEmpty()) {
            mFragments.clear()
            mTitles.clear()
        }
    }
}
