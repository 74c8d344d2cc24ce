/*
 * Shows a paged list of system messages (msgType 0) with pull-to-refresh and adapter-driven
 * load-more, and marks messages read either one at a time or all at once. loadData sends a request
 * for the page in mPage. The list observer replaces the adapter contents on page 1 and appends on
 * later pages, and ends load-more when a page comes back short. When a later page fails, mPage
 * steps back so the next load-more asks for the same page again. The read observer keeps the
 * locally stored unread count in step: type 0 decrements it, and any other type zeroes it and
 * reloads page 1.
 */
package com.rentetia.fortune.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.util.HomeChannelJumpUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.market.commonmodule.base.BaseApplication
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.SystemMessageAdapter
import com.rentetia.fortune.databinding.ActivitySystemMessageBinding
import com.rentetia.fortune.model.SystemMessageModel
import com.rentetia.fortune.request.MessageReadRequest
import com.rentetia.fortune.request.SystemMessageListRequest
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.SystemMessageListResult
import com.rentetia.lib.util.SpTools
import com.rentetia.lib.util.ToastUtils

class SystemMessageActivity: BaseVmVbActivity<SystemMessageModel, ActivitySystemMessageBinding>() {

    //第一页开始
    var mPage = 1
    /**
     * Records asked for per request, and also the load-more threshold: a reply with 20 records
     * keeps load-more open, while one with 13 ends it.
     */
    val mPageSize = 20

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarWithKitkatEnable(true)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .keyboardEnable(true)
            .statusBarDarkFont(false, 0.3f).init()


    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()

        // The delete icon sends the mark-all-read request through onClick and messRead.
        mViewBind.ivDelete.setOnClickListener(this::onClick)
        srlLayout()
        rvLayout()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page every time the screen returns to the foreground.
        mPage = 1
        loadData(mPage)
    }

    override fun onHttpData() {
        super.onHttpData()
        loadData(mPage)
    }

    private fun srlLayout() {
        val mHeader = ClassicsHeader(this)

        
        mHeader.setPrimaryColorId(R.color.transparent)
        mHeader.setBackgroundResource(R.color.transparent)
        mHeader.setAccentColorId(R.color.system_message_color_srl_txt_red)


        mViewBind.srl.setRefreshHeader(mHeader)
        // The refresh layout's own load-more is turned off; paging is driven by the adapter's
        // loadMoreModule instead.
        mViewBind.srl.setEnableLoadMore(false)
        mViewBind.srl.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                onRefreshData()
                // The header closes after a 500 ms delay whether or not the list request has
                // returned.
                mViewBind.srl.finishRefresh(500)
            }

        })

    }

    private fun onRefreshData() {
        // The list is cleared before mPage is reset, so the page 1 reply fills an empty adapter.
        thinkForAdapter.setNewInstance(null)
        mPage = 1
        loadData(mPage)
    }

    private fun onLoadMoreRequested() {
        // The page is advanced before the request; onLoadMoreFailed undoes this on failure, so
        // mPage always names the last page that loaded.
        mPage += 1
        loadData(mPage)
    }

    var thinkForAdapter = SystemMessageAdapter()
    private fun rvLayout() {
        val layoutManager = LinearLayoutManager(this)
        mViewBind.rv.layoutManager = layoutManager
        mViewBind.rv.adapter = thinkForAdapter
        thinkForAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }

        thinkForAdapter.setOnItemClickListener { adapter, view, position-> onItemClick(adapter, view, position) }
    }



    override fun createObserver() {
        mViewModel.mMessageListEntityState.observe(this) {
            if (it.isSuccess) {
                val hotSectorReslutSectorBean =
                    it.data as SystemMessageListResult.DataDTO?
                if (hotSectorReslutSectorBean != null) {
                    // mPage is read when the reply arrives, so it refers to the most recently
                    // requested page.
                    if (mPage == 1) {
                        thinkForAdapter.setNewInstance(hotSectorReslutSectorBean.records)
                    } else {
                        thinkForAdapter.addData(hotSectorReslutSectorBean.records)
                    }
                    thinkForAdapter.loadMoreModule.loadMoreComplete()
                    if (hotSectorReslutSectorBean.records.size >= mPageSize) {
                        thinkForAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        thinkForAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    onLoadMoreFailed()
                }
            } else {
                onLoadMoreFailed()
            }
        }

        mViewModel.mMessageReadEntityState.observe(
            this
        ) {
            if (it.isSuccess) {
                // Type 0 matches the single-item call in onItemClick; every other value takes the
                // clear-all path requested by messRead.
                if (it.type == 0) {
                    // A missing key yields -1, and because only positive counts are decremented it
                    // stays that way; a stored 3 becomes 2.
                    var info_mess_unread_num = SpTools.getInt(
                        BaseApplication.getAppContext(),
                        "info_mess_unread_num",
                        -1
                    )
                    // Only a positive count is decremented.
                    if (info_mess_unread_num > 0) {
                        SpTools.setInt(
                            BaseApplication.getAppContext(),
                            "info_mess_unread_num",
                            info_mess_unread_num - 1
                        )
                    }
                } else {
                    ToastUtils.toastMessage("已全部清除")
                    SpTools.setInt(
                        this,
                        "info_mess_unread_num",
                        0
                    )
                    // Page 1 is reloaded after a clear-all so the list shows the new read states.
                    mPage = 1
                    loadData(mPage)
                }
            }
        }
    }

    private fun onLoadMoreFailed() {
        // On page 1 there is nothing to roll back, so neither mPage nor the load-more state
        // changes.
        if (mPage > 1) {
            mPage -= 1
            thinkForAdapter.loadMoreModule.loadMoreFail()
        }
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var dto = thinkForAdapter.getItem(position)
        // The item is marked read (state 1) and redrawn before the server request, and it is not
        // reverted if that request fails.
        dto!!.state = 1
        thinkForAdapter.notifyItemChanged(position)
        // The message's action, url and id are copied into a banner DTO with isLogin 0 so the
        // shared home-channel jump handler can route it.
        var mInfoList = BannerResultBean.DataDTO()
        mInfoList.isLogin = 0
        mInfoList.action = dto.action

        var parameter = BannerResultBean.DataDTO.ParameterDTO()
        parameter.url = dto.parameter.url
        parameter.id = dto.parameter.id
        mInfoList.parameter = parameter
        HomeChannelJumpUtil.homeChaneljump(this, mInfoList)

        var messageRead = MessageReadRequest()
        messageRead.messageId = "${dto.messageId.toInt()}"
        messageRead.msgType = 0
        messageRead.msgChildType = ""
        mViewModel.getMessageRead(messageRead, 0)
    }

    private fun loadData(page: Int) {
        var systemMessageList = SystemMessageListRequest()
        systemMessageList.page = page
        systemMessageList.pageSize = mPageSize
        systemMessageList.msgType = 0
        mViewModel.getSystemMessageList(systemMessageList)
    }


    fun onClick(v: View) {
        if (v.id == R.id.iv_delete) {
            messRead()
        }
    }

    private fun messRead() {
        var messageRead = MessageReadRequest()
        // No messageId is set; together with type 1, this request clears all messages.
        messageRead.msgType = 0
        mViewModel.getMessageRead(messageRead, 1)
    }
}
