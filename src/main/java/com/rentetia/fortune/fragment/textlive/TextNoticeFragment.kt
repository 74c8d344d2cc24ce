/*
 * Shows a notice feed with the same request and cursor scheme as TextLiveFragment: loadData sends
 * the request through the view model, and the observer in createObserver fills the adapter. When
 * mTime is zero, a response replaces the rows and the list scrolls to its end; otherwise the
 * response is inserted at the top. Each non-empty response sets mTime to the time of its first
 * item. Notice text is shown without link rewriting.
 */
package com.rentetia.fortune.fragment.textlive

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.TextLiveNoticeAdapter
import com.rentetia.fortune.databinding.FragmentTextNoticeBinding
import com.rentetia.fortune.model.InteratctionModel
import com.rentetia.fortune.request.TextLiveMessListRequest

class TextNoticeFragment : BaseVmVbFragment<InteratctionModel, FragmentTextNoticeBinding>() {
    private var mId = 0
    /**
     * Paging cursor shared by loadData and the observer; zero selects replace mode.
     */
    private var mTime = 0L
    private var liveAdapter = TextLiveNoticeAdapter()

    override fun initView(savedInstanceState: Bundle?) {

        val header = ClassicsHeader(requireContext())
        //可以单独设置
        header.setPrimaryColorId(R.color.transparent) //整体颜色
        header.setBackgroundResource(R.color.transparent) //整体颜色
        header.setAccentColorId(R.color.text_live_color_srl_txt_red) //文字和箭头的颜色
        mViewBind.srlToutiao.setRefreshHeader(header)

        val footer = ClassicsFooter(requireContext())
        //可以单独设置
        footer.setPrimaryColorId(R.color.transparent) //整体颜色
        footer.setBackgroundResource(R.color.transparent) //整体颜色
        footer.setAccentColorId(R.color.text_live_color_srl_txt_red) //文字和箭头的颜色
        mViewBind.srlToutiao.setRefreshFooter(footer)

        mViewBind.srlToutiao.setOnRefreshListener {
            // Pull-down keeps the cursor, so the response is prepended above the current notices.
            loadData(1, 1)
            mViewBind.srlToutiao.finishRefresh(500)
        }

        mViewBind.srlToutiao.setEnableLoadMore(true)
        mViewBind.srlToutiao.setOnLoadMoreListener {
            // Load-more resets the cursor to 0, so its response replaces the whole list instead of
            // adding to it.
            loadData(0, 0)

            mViewBind.srlToutiao.finishLoadMore(500)
        }

        mViewBind.rvBarToutiao.layoutManager = LinearLayoutManager(activity)
        mViewBind.rvBarToutiao.adapter = liveAdapter
    }

    /**
     * 重置开始时间并加载数据
     */
    private fun loadData(init: Int, upType: Int) {
        //重置开始时间
        if (init == 0) {
            mTime = 0
        }
        val request = TextLiveMessListRequest()
        request.broadcastId = mId
        request.type = 21
        request.init = init
        request.upType = upType
        // Notices come in pages of 5, with type 21 and category 1.
        request.count = 5
        request.time = mTime
        request.msgCategory = 1
        mViewModel.getLiveMessList(request)
    }

    override fun lazyLoadData() {
        // Falls back to -1 when the activity has no "id" extra.
        mId = requireActivity().intent.getIntExtra("id", -1)
    }

    override fun onHttpData() {
        super.onHttpData()
        loadData(0, 0)
    }

    override fun createObserver() {
        mViewModel.mLiveMessListEntityState.observe(this, {
            if (it.isSuccess) {
                // The response data is asserted non-null, and null items are dropped.
                val list = it.data!!.filterNotNull().toMutableList()
                for (item in list) {
                    // contentNew is a plain copy of content; no link parsing is done here.
                    item.contentNew = item.content
                }
                //                为下拉刷新中第一次获取数据
                if (mTime == 0L) {
                    liveAdapter.setNewInstance(list)
                    mViewBind.rvBarToutiao.smoothScrollToPosition(liveAdapter.itemCount)
                } else {
                    liveAdapter.addData(0, list)
                }
                // An empty page leaves the cursor unchanged, so the next pull-down sends the same
                // time.
                if (list.size > 0) {
                    mTime = list[0].time
                }
            }
        })
    }
}
