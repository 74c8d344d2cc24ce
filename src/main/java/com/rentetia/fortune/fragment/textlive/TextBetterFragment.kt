/*
 * Shows a broadcast's message list and keeps it in step with paged loads and pushed events.
 * lazyLoadData reads the broadcast id from the host activity's intent, and loadData sends a
 * request built around the mTime cursor. The list observer rewrites each item's content into
 * contentNew, then either replaces the adapter's rows (cursor 0) or prepends them, and stores the
 * first item's time as the next cursor. Event-bus messages append a pushed item after the same
 * rewrite, or remove a row by id.
 */
package com.rentetia.fortune.fragment.textlive

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.data.tcp.TcpMess306Result
import com.example.marketmain.data.tcp.TcpMess307Result
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.TextLivingActivityNew
import com.rentetia.fortune.adapter.TextLiveNoticeAdapter
import com.rentetia.fortune.databinding.FragmentTextBetterBinding
import com.rentetia.fortune.model.InteratctionModel
import com.rentetia.fortune.request.TextLiveMessListRequest
import com.rentetia.lib.bean.TextLiveMessListResult
import org.greenrobot.eventbus.Subscribe

class TextBetterFragment : BaseVmVbFragment<InteratctionModel, FragmentTextBetterBinding>() {
    /**
     * Broadcast id taken from the intent extra "id"; -1 when the extra is absent.
     */
    private var mId :  Int = 0
    /**
     * Paging cursor: the time of the first item of the last non-empty page. A value of 0 makes the
     * next result replace the whole list instead of being prepended.
     */
    private var mTime = 0L
    var liveAdapter = TextLiveNoticeAdapter()


    override fun initView(savedInstanceState: Bundle?) {
        val mClassicsHeader = ClassicsHeader(requireContext())
        mClassicsHeader!!.setPrimaryColorId(R.color.transparent)
        mClassicsHeader!!.setBackgroundResource(R.color.transparent)
        mClassicsHeader!!.setAccentColorId(R.color.text_live_color_srl_txt_red)
        mViewBind.srlToutiao.setRefreshHeader(mClassicsHeader)
        val footer1 = ClassicsFooter(requireContext())
        footer1.setPrimaryColorId(R.color.transparent)
        footer1.setBackgroundResource(R.color.transparent)
        footer1.setAccentColorId(R.color.text_live_color_srl_txt_red)
        mViewBind.srlToutiao.setRefreshFooter(footer1)

        // Refresh sends init 1 and upType 1 and keeps the current cursor, so its result is
        // inserted above the existing rows. The header closes after 500 ms whether or not the
        // response has arrived.
        mViewBind.srlToutiao.setOnRefreshListener {
            loadData(1,1)
            mViewBind.srlToutiao.finishRefresh(500)
        }
        mViewBind.srlToutiao.setEnableLoadMore(true)
        // Load more goes through loadData with init 0, which resets the cursor, so its result
        // replaces the list.
        mViewBind.srlToutiao.setOnLoadMoreListener {
            loadData(0,0)
            mViewBind.srlToutiao.finishLoadMore(500)
        }
        mViewBind.rvBarToutiao.layoutManager = LinearLayoutManager(activity)
        mViewBind.rvBarToutiao.adapter = liveAdapter
    }


    override fun lazyLoadData() {
        mId = requireActivity().intent.getIntExtra("id",-1)
        loadData(0,0)
    }

    override fun createObserver() {
        mViewModel.mLiveMessListEntityState.observe(this) {
            if (it.isSuccess) {
                // Unchecked cast: a result whose data is not a list throws here.
                val data = it.data as MutableList<TextLiveMessListResult.DataDTO>
                // Content is rewritten before the rows reach the adapter, so every displayed item
                // already has contentNew set.
                for ( item in data){
                    setNewContent(item)
                }
                if (mTime == 0L){
                    liveAdapter.setNewInstance(data)
                    mViewBind.rvBarToutiao.smoothScrollToPosition(liveAdapter.itemCount)
                }else{
                    liveAdapter.addData(0,data)
                }
                // An empty page leaves the cursor unchanged, so the next refresh asks from the
                // same time.
                if (data.size>0){
                    mTime = data[0].time
                }
            }
        }

    }

    /**
     * Each entry returned by extractMessageByRegular is split on "&". The text after "=" in part 0
     * becomes the link label, and parts 1 and 2 form the href. For example, "a=Foo&12&3" gives
     * href "0&12&3" and label "Foo  12   ".
     */
    private fun setNewContent(item: TextLiveMessListResult.DataDTO) {
        var content = item.content
        val list = TextLivingActivityNew.extractMessageByRegular(content)
        if (list.isEmpty()) {
            item.contentNew = content
        } else {
            val stringBuffer = StringBuffer()
            // Keeps the plain text before the first "[" and then appends the links.
            stringBuffer.append(content.substring(0, content.indexOf("[")))
            stringBuffer.append("<li>")
            for (e in list){
                val split = e.split("&")
                // Each entry needs at least three "&"-separated parts, or the split[2] lookup
                // throws.
                val name = split[0].substring(split[0].indexOf("=") + 1, split[0].length)
                val splitContent = "0&${split[1]}&${split[2]}"
                stringBuffer.append(
                    "<font color=#1285F5><a href=" + splitContent + ">" +
                            name + "  " + split[1] + "   " + "</a></font>"
                )
            }

            item.contentNew = stringBuffer.toString()
        }
    }

    @Subscribe
    fun onTcpMess306Result(tcp306: TcpMess306Result) {
        // A pushed message is rewritten and appended at the bottom, and the list scrolls to it.
        setNewContent(tcp306.data)
        liveAdapter.addData(liveAdapter.itemCount,tcp306.data)
        mViewBind.rvBarToutiao.smoothScrollToPosition(liveAdapter.itemCount)
    }


    @Subscribe
    fun onTcpMess307Result(tcp307: TcpMess307Result) {
        // Removes the first row whose id equals the pushed id. If no row matches, nothing happens.
        liveAdapter.data.find {
            it.id.equals(tcp307.data.id)
        }?.let { liveAdapter.remove(it)
        }
    }

    private fun loadData(init: Int, upType: Int) {
        // init 0 resets the cursor. type 1, count 10 and msgCategory 2 are fixed for every request
        // from this list.
        if (init == 0){
            mTime = 0L
        }
        val liveMessListRequest =
            TextLiveMessListRequest()
        liveMessListRequest.broadcastId = mId
        liveMessListRequest.type = 1
        liveMessListRequest.init = init
        liveMessListRequest.upType = upType
        liveMessListRequest.count = 10
        liveMessListRequest.time = mTime
        liveMessListRequest.msgCategory = 2
        mViewModel.getLiveMessList(liveMessListRequest)
    }

}
