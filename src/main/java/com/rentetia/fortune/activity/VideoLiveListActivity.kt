/*
 * Shows live-course categories as pager tabs, with one list fragment per category. initView reads
 * a category id and title from the intent and asks the view model for the category list. The
 * observer hands the list to showLiveCategoryListHttpData. For a non-empty list, that method
 * rebuilds the fragments and titles, attaches the pager and tab bar, and then selects the tab
 * whose id matches the requested category.
 */
package com.rentetia.fortune.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.example.marketmain.base.BaseVmVbActivity
import com.gyf.immersionbar.ImmersionBar
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.LiveBarItemAdapterNew2
import com.rentetia.fortune.databinding.ActivityVideoLiveListBinding
import com.rentetia.fortune.fragment.videolive.LiveListTemplate2Fragment
import com.rentetia.fortune.model.VideoLiveModel
import com.rentetia.lib.bean.LiveCategoryListResult

@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/activity/VideoLiveListActivity")
class VideoLiveListActivity : BaseVmVbActivity<VideoLiveModel, ActivityVideoLiveListBinding>() {

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .statusBarColorInt(ContextCompat.getColor(this,R.color.course_color_title_bg))
            .init()
    }

    /**
     * -1 means no category was requested, so the first tab stays selected.
     */
    private var categoryId : Int = -1
    private var title = ""
    private val mFragments: MutableList<LiveListTemplate2Fragment> = ArrayList()
    /**
     * These default titles are cleared and replaced as soon as a non-empty category list arrives.
     */
    private val mTitles = arrayListOf("首席","公开课","私密课","软件教学")

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.setOnClick(::onClick)
        categoryId = intent.getIntExtra("key_categoryId",-1)
        // Appending "" turns a missing extra into the text "null" rather than a null value.
        title = intent.getStringExtra("key_title") + ""
        mViewModel.getLiveCategoryList()

    }

    override fun createObserver() {
        // Both branches pass whatever data came back, so a failed result only rebuilds the tabs if
        // it still carries a non-empty list.
        mViewModel.mLiveCategoryEntityState.observe(this) {
            it.run {
                if (it.isSuccess) {
                    showLiveCategoryListHttpData(it.data as List<LiveCategoryListResult.DataDTO>?)
                } else {
                    showLiveCategoryListHttpData(it.data as List<LiveCategoryListResult.DataDTO>?)
                }
            }
        }
    }

    fun onClick(v: View) {
        if (v == mViewBind.ivBack) {
            finish()
        }
    }

    /**
     * A null or empty list leaves the current pager untouched; otherwise fragments and titles are
     * cleared first, so a repeat result does not add tabs twice.
     */
    private fun showLiveCategoryListHttpData(data: List<LiveCategoryListResult.DataDTO>?) {
        data?.let {
            if (data.isNotEmpty()) {
                mFragments.clear()
                mTitles.clear()
                //添加导航标题
                var selectIndex = -1
                for (i in data.indices) {
                    val dataDTO = data[i]
                    mTitles.add(dataDTO.name)
                    mFragments.add(LiveListTemplate2Fragment.newInstance(dataDTO.id.toString(), dataDTO.id.toString()))
                    // If categories with ids 3, 7 and 9 arrive and categoryId is 7, selectIndex
                    // becomes 1; with no match it stays -1.
                    if (dataDTO.id == categoryId) {
                        selectIndex = i
                    }
                }
                //初始化viewpager
                val lbian = LiveBarItemAdapterNew2(supportFragmentManager, mFragments)
                // Keeping every page offscreen means no category fragment is rebuilt when the user
                // swipes between tabs.
                mViewBind.vpVideoLive.offscreenPageLimit = mFragments.size
                mViewBind.vpVideoLive.adapter = lbian
                // The tab bar takes its titles from mTitles in the same order as mFragments, so
                // tab i opens category i.
                mViewBind.tlFragment.setViewPager(mViewBind.vpVideoLive, mTitles.toTypedArray())
                mViewBind.tlFragment.notifyDataSetChanged()
                // The requested tab is selected 500 ms after the adapter is attached; with no
                // match the pager stays on its first page.
                this.mHandler.postDelayed({
                    if (selectIndex != -1) {
                        this@VideoLiveListActivity.mViewBind.vpVideoLive.currentItem = selectIndex
                    }
                }, 500L)
            }
        }
    }
}
