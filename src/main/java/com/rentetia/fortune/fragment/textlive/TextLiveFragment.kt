/*
 * Shows a paged live text feed in a pull-to-refresh list: loadData sends each request through the
 * view model, and the observer in createObserver turns each response into adapter rows. mTime is
 * the cursor they share: when it is zero the next response replaces the list, otherwise the
 * response is put above the current rows, and after each non-empty response it becomes the time of
 * that response's first item. Messages with extracted link pieces are rewritten as HTML in
 * contentNew. After every response the date header flags are worked out again over the whole
 * adapter.
 */
package com.rentetia.fortune.fragment.textlive

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.TextLivingActivityNew
import com.rentetia.fortune.adapter.TextLiveLiveAdapter
import com.rentetia.fortune.databinding.FragmentTextLiveBinding
import com.rentetia.fortune.model.InteratctionModel
import com.rentetia.fortune.request.TextLiveMessListRequest

class TextLiveFragment : BaseVmVbFragment<InteratctionModel, FragmentTextLiveBinding>() {
    /**
     * Broadcast id sent with every request; it stays 0 until lazyLoadData reads the activity's
     * "id" extra, which falls back to -1 when absent.
     */
    private var mId = 0
    private var mTime = 0L
    val liveAdapter = TextLiveLiveAdapter()
    /**
     * Day keys that already have a header in the current pass over the adapter; cleared at the
     * start of each successful response.
     */
    private val tempDateList: MutableList<String> = ArrayList()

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

        // Pull-down passes init 1, so mTime is kept and the response is inserted above the
        // existing rows.
        mViewBind.srlToutiao.setOnRefreshListener {
            loadData(1, 1)
            mViewBind.srlToutiao.finishRefresh(500)
        }

        mViewBind.srlToutiao.setEnableLoadMore(true)
        // Load-more only closes the footer after 500 ms; it sends no request.
        mViewBind.srlToutiao.setOnLoadMoreListener {
            mViewBind.srlToutiao.finishLoadMore(500)
        }

        mViewBind.rvBarToutiao.layoutManager = LinearLayoutManager(requireActivity())
        mViewBind.rvBarToutiao.adapter = liveAdapter
    }

    override fun lazyLoadData() {
        mId = requireActivity().intent.getIntExtra("id", -1)
    }

    override fun onHttpData() {
        super.onHttpData()
        loadData(0, 0)
    }

    override fun createObserver() {
        mViewModel.mLiveMessListEntityState.observe(this, Observer {
            if (it.isSuccess) {
                // The response data is asserted non-null, and null entries are dropped before
                // rendering.
                val list = it.data!!.filterNotNull().toMutableList()

                tempDateList.clear()
                for (item in list) {
                    val content = item.content
                    // This inner list holds the pieces extracted from one message and shadows the
                    // response list; an empty result leaves the text unchanged.
                    val list = TextLivingActivityNew.extractMessageByRegular(
                            content
                    )
                    if (list.isEmpty()) {
                        item.contentNew = content
                        continue
                    }
                    val builder = StringBuffer()
                    // The text before the first "[" is kept as a plain prefix ahead of the links.
                    val s = content.substring(0, content.indexOf("["))
                    builder.append(s)
                    builder.append("<li>")
                    for (item in list) {
                        // Each piece must split on "&" into at least three parts: "x=Name&A&B"
                        // gives the link text "Name  A" and the href "0&A&B".
                        val s = item.split("&")
                        val desStr = s[0].substring(s[0].indexOf("=") + 1, s[0].length)
                        val hresfStr = "0&" + s[1] + "&" + s[2]
                        builder.append("<font color=#1285F5><a href=" + hresfStr + ">" + desStr + "  " + s[1] + "</a></font>")
                        builder.append("  ")
                    }
                    item.contentNew = builder.toString()
                }

                // A zero cursor means the response came from loadData(0, 0), so the rows are
                // replaced and the list scrolls to its end.
                if (mTime == 0L) {
                    liveAdapter.setNewInstance(list)
                    mViewBind.rvBarToutiao.smoothScrollToPosition(liveAdapter.itemCount)
                } else {
                    // Otherwise the new rows go to the top, ahead of the rows already shown.
                    liveAdapter.addData(0, list)
                }

                // 每个日期只在第一条消息上显示
                for (item in liveAdapter.data) {
                    // The day key is the first ten characters of msgDate, so msgDate needs at
                    // least ten; rows are checked in adapter order, top first.
                    val date = item.msgDate
                    val substring = date.substring(0, 10)
                    if (tempDateList.contains(substring)) {
                        item.isShow = false
                        continue
                    }

                    item.isShow = true
                    item.showDate = substring
                    tempDateList.add(substring)
                }
                if (list.isNotEmpty()) {
                    // The first row's time becomes the cursor sent by the next pull-down.
                    mTime = list[0].time
                }
            }
        })
    }

    /**
     * 重置开始时间并加载数据
     */
    private fun loadData(init: Int, upType: Int) {
        //重置开始时间
        if (init == 0) {
            // A zero cursor also makes the observer replace the rows instead of prepending.
            mTime = 0
        }
        val request = TextLiveMessListRequest()
        request.broadcastId = mId
        // This feed uses type 20, category 2 and pages of 10; the notice feed uses 21, 1 and 5.
        request.type = 20
        request.init = init
        request.upType = upType
        request.count = 10
        request.time = mTime
        request.msgCategory = 2
        mViewModel.getLiveMessList(request)
    }
}
