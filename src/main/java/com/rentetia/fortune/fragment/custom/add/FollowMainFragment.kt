/*
 * Shows a paged, pull-to-refresh list of followed advisers and lets the user open or unfollow each
 * one. mPage and mPageSize drive every request to SubModel.getConcernList; refresh resets to page
 * 1 and clears the adapter, while load-more increments the page. createObserver routes list
 * results into showFollowListHttpData, which replaces or appends rows and tells the load-more
 * module whether more pages remain. Unfollowing passes the row position through the view model so
 * the matching row can be removed when that result succeeds.
 */
package com.rentetia.fortune.fragment.custom.add

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.AdviserHomeActivity
import com.rentetia.fortune.adapter.FollowAdviserAdapter
import com.rentetia.fortune.databinding.FragmentFollowMainBinding
import com.rentetia.fortune.model.SubModel
import com.rentetia.fortune.view.dialog.UsualDialog
import com.rentetia.lib.bean.FollowListResult

/**
 * 定制-关注
 */
class FollowMainFragment : BaseVmVbFragment<SubModel, FragmentFollowMainBinding>() {
    private var mPage = 1
    private var mPageSize = 20
    var adapter = FollowAdviserAdapter()
    private val list: MutableList<FollowListResult.DataDTO.RecordsDTO> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvFollow.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvFollow.adapter = adapter
        // Paging at the list end comes from the adapter's load-more module, not from the refresh
        // layout.
        adapter!!.loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }
        val mheader = ClassicsHeader(requireContext())
        mheader.setPrimaryColorId(R.color.transparent)
        mheader.setBackgroundResource(R.color.transparent)
        mheader.setAccentColorId(R.color.follow_color_srl_txt_red)
        mViewBind.srl.setRefreshHeader(mheader)
        adapter!!.setOnItemClickListener(object : FollowAdviserAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: FollowListResult.DataDTO.RecordsDTO?) { // 跳转到投顾首页
                val intent = Intent(requireContext(), AdviserHomeActivity::class.java)
                // Opens the adviser's home page, passing the adviser id converted to an Int.
                intent.putExtra("adviser_id", item!!.id!!.toInt())
                startActivity(intent)
            }

            override fun onItemFollowClick(position: Int, item: FollowListResult.DataDTO.RecordsDTO?) { // 取消 提示关注
                showHintDialog(item!!.id!!, position)
            }
        })
        // The refresh layout handles pull-down refresh only; its own pull-up loading is off to
        // avoid competing with the adapter's load-more.
        mViewBind.srl.setEnableLoadMore(false)
        mViewBind.srl.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                onRefreshData()
            }
        })
    }

    override fun onHttpData() {
        super.onHttpData()
        // First request uses the current mPage, which is 1 on a fresh fragment.
        mViewModel.getConcernList(mPage, mPageSize)
    }


    private fun onRefreshData() {
        // Clears rows before resetting the page so the page-1 reply starts from an empty list.
        adapter!!.setNewInstance(null)
        mPage = 1
        loadData()
    }

    private fun onLoadMoreRequested() {
        mPage++
        loadData()
    }

    private fun loadData() {
        mViewModel.getConcernList(mPage, mPageSize)
    }

    fun showHintDialog(id: Int, position: Int) {
        val dialog = UsualDialog(requireContext())
        dialog.setRightButton { view ->
            mViewModel.unFollowAdviser(id, position)
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun createObserver() {

//        关注列表
        mViewModel.mFollowListEntityState.observe(this) {
            if (it.isSuccess) showFollowListHttpData(it.data?.records)
            else showFollowListHttpData(null)
        }

//        取消关注
        mViewModel.mFollowEntityState.observe(this) {
            // On success the result's type field carries the position sent by showHintDialog, and
            // that row is removed.
            if (it.isSuccess) adapter!!.removeAt(it.type)
        }
    }

    fun showFollowListHttpData(data: List<FollowListResult.DataDTO.RecordsDTO>?) {
        var isOver = false
        mViewBind.srl.finishRefresh()
        if (data == null || data.isEmpty()) {
            // Undoes the increment from a failed or empty load-more: an empty page 3 sets mPage
            // back to 2, so the next load-more asks for page 3 again.
            if (mPage > 1) mPage--
            if (data == null) adapter!!.loadMoreModule.loadMoreFail()
            else adapter!!.loadMoreModule.loadMoreEnd(false)
            return
        } else {
            if (mPage == 1) {
                // Page 1 replaces the adapter's rows; later pages are appended.
                adapter!!.setNewInstance(data as MutableList<FollowListResult.DataDTO.RecordsDTO>?)
            } else {
                adapter!!.addData(data)
            }
            adapter!!.loadMoreModule.loadMoreComplete()
            // A short page is the last one: with size 20, a 12-row reply ends loading, while a
            // full 20-row reply keeps load-more active.
            isOver = if (data.size < mPageSize) true else false
        }
        if (isOver) adapter!!.loadMoreModule.loadMoreEnd(false)
        else adapter!!.loadMoreModule.loadMoreComplete()
    }

    /**
     * Left empty because the first list request is made in onHttpData.
     */
    override fun lazyLoadData() {

    }
}
