/*
 * Shows a paged list of live videos for one category, with pull-to-refresh and load-more.
 * refreshData and loadMoreData set the isRefresh flag and the page state, then
 * getLiveListByCategory asks the view model for a page. The observer on mLiveListEntityState reads
 * isRefresh to choose between replacing and appending rows, then sets the load-more footer from
 * the reply size. The category id comes from the arguments written by newInstance and is read in
 * lazyLoadData, which must run before any request. Tapping a row opens the live video screen by
 * route with that row's id.
 */
package com.rentetia.fortune.fragment.videolive

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.base.PageSizeEntity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.scwang.smart.refresh.header.ClassicsHeader
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.VideoLiveListAdapter
import com.rentetia.fortune.databinding.FragmentVideoLiveTemplate2Binding
import com.rentetia.fortune.model.VideoLiveModel

import java.util.TreeMap

class LiveListTemplate2Fragment : BaseVmVbFragment<VideoLiveModel, FragmentVideoLiveTemplate2Binding>() {
    companion object {
        @JvmStatic
        fun newInstance(cateId: String?, id: String?): LiveListTemplate2Fragment {
            val fragment = LiveListTemplate2Fragment()
            val bundle = Bundle()
            bundle.putString("cateId", cateId)
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * True only after a pull-to-refresh. The first load through onHttpData leaves it false, so the
     * first page is appended to the empty adapter rather than set.
     */
    private var isRefresh = false

    /**
     * Set by a failed load-more and cleared by every new request. While it is set, the next
     * load-more does not advance the page, so the same currPage is asked for again.
     */
    private var loadMoreFailed = false

    private var cateId: String? = null

    private var id: String? = null

    private var pageSizeEntity = PageSizeEntity()

    var mAdapter = VideoLiveListAdapter()

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val header = ClassicsHeader(requireContext())
        header.setPrimaryColorId(R.color.transparent)
        header.setBackgroundResource(R.color.transparent)
        header.setAccentColorId(R.color.course_color_srl_txt_red)
        mViewBind.srLayoutRefresh.setRefreshHeader(header)
        mViewBind.srLayoutRefresh.setOnRefreshListener {
            // Closes the header after 600 ms, whatever the request outcome.
            it.finishRefresh(600)
            refreshData()
        }
        mAdapter = VideoLiveListAdapter()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        // Starts load-more while 15 rows are still left below the visible end, so the next page
        // arrives before the user reaches the bottom.
        mAdapter!!.loadMoreModule!!.preLoadNumber = 15
        mViewBind.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mViewBind.rv.adapter = mAdapter
    }

    override fun lazyLoadData() {
        cateId = requireArguments().getString("cateId")
        id = requireArguments().getString("id")
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            ARouter.getInstance()
                .build("/fortune/activity/VideoLiveActivityNew")
                .withInt("id", item.id)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(requireContext())
        }
    }

    override fun onHttpData() {
        super.onHttpData()
        getLiveListByCategory()
    }

    override fun createObserver() {
        mViewModel?.mLiveListEntityState?.observe(this, { resultState ->
            resultState.run {
                    if (isSuccess) {
                        // Null records count as zero rows.
                        val count = if (resultState.data?.records == null) 0 else resultState.data?.records!!.size
                        if (isRefresh) {
                            mAdapter.setNewInstance(resultState.data?.records)
                        } else {
                            if (count > 0) {
                                mAdapter.addData(resultState.data?.records!!)
                            }
                        }
                        if (pageSizeEntity != null) {
                            // A short page ends paging. With a page size of 10, a reply of 7
                            // records stops load-more even if the reply reports more pages.
                            if (count < pageSizeEntity!!.pageSize) {
                                mAdapter.loadMoreModule.loadMoreEnd(false)
                            } else if (pageSizeEntity!!.hasMore(resultState.data?.pages!!)) {
                                mAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                mAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    } else {
                        // A failed refresh leaves the adapter cleared by refreshData, so the empty
                        // layout below is shown.
                        if (!isRefresh) {
                            loadMoreFailed = true
                            mAdapter.loadMoreModule.loadMoreFail()
                        }
                        showMessage(errorMsg, 3)
                    }
                // Runs after success and failure alike, so the empty layout always matches the
                // current rows.
                if (mAdapter.data.size == 0) {
                    mViewBind.emptyLayout.rlNoData.visibility = View.VISIBLE
                } else {
                    mViewBind.emptyLayout.rlNoData.visibility = View.GONE
                }
            }
        })
    }

    private fun refreshData() {
        if (mAdapter != null)
            // The list is cleared before the reply arrives, so a failed refresh leaves it empty.
            mAdapter.setNewInstance(null)
        isRefresh = true
        pageSizeEntity.resetNextPage()
        loadMoreFailed = false
        getLiveListByCategory()
    }

    private fun loadMoreData() {
        isRefresh = false
        if (!loadMoreFailed) pageSizeEntity.nextPage()
        loadMoreFailed = false
        getLiveListByCategory()
    }

    private fun getLiveListByCategory() {
        val map: MutableMap<String, Any> = TreeMap<String, Any>()
        // Throws if the arguments held no cateId. The TreeMap keeps the request keys in sorted
        // order.
        map["categoryId"] = cateId!!
        map["page"] = pageSizeEntity.currPage
        map["pageSize"] = pageSizeEntity.pageSize
        mViewModel?.getLiveListByCategory(map)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the adapter's timers when the fragment is destroyed.
        mAdapter.cancelAllTimers()
    }
}
