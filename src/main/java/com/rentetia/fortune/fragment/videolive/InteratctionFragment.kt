/*
 * Shows a live broadcast's chat: it loads message history, sends the user's own messages and
 * applies pushed additions and deletions to one adapter. loadData builds a list request for the
 * view model, and the mLiveMessListEntityState observer fills or prepends to the adapter. sendMess
 * posts through the view model, and the mLiveSendEntityState observer appends the sent message
 * locally, marked isMe. Pushed messages arrive through the EventBus handlers. Nothing loads unless
 * setIsBug has stored 1 before loading runs. A pick returned from LiveSearchActivity fills the
 * input and sendStock, and sendStock replaces the typed text when sending.
 */
package com.rentetia.fortune.fragment.videolive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.data.tcp.TcpMess303Result
import com.example.marketmain.data.tcp.TcpMess304Result
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.rentetia.fortune.R
import com.rentetia.fortune.activity.LiveSearchActivity
import com.rentetia.fortune.adapter.TextLiveInteractionAdapterNew
import com.rentetia.fortune.databinding.FragmentInteratctionBinding
import com.rentetia.fortune.model.InteratctionModel
import com.rentetia.fortune.request.SendMessRequest
import com.rentetia.fortune.request.TextLiveMessListRequest
import com.rentetia.fortune.util.KeyboardUtil
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.lib.bean.SendMessResult
import com.rentetia.lib.bean.TextLiveMessListResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InteratctionFragment :
    BaseVmVbFragment<InteratctionModel, FragmentInteratctionBinding>() {
    private var header: ClassicsHeader? = null
    private var footer: ClassicsFooter? = null
    /**
     * Broadcast id read from the host activity's intent in lazyLoadData; it is -1 when the extra
     * is absent.
     */
    private var mId = 0

    private val mAdapter = TextLiveInteractionAdapterNew(1)
    /**
     * Time of the first message in the most recent history batch; pull-to-refresh passes it back
     * as the paging cursor.
     */
    private var mTime = 0L
    private var mIsBuy: Int = 0
    /**
     * Raw string returned by the stock search screen; when non-empty, sendMess sends it instead of
     * the typed text.
     */
    var sendStock: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        val header = ClassicsHeader(requireContext())
        header.setPrimaryColorId(R.color.transparent)
        header.setBackgroundResource(R.color.transparent)
        header.setAccentColorId(R.color.video_live_color_srl_txt_red)
        mViewBind.srlToutiao.setRefreshHeader(header)

        val footer = ClassicsFooter(requireContext())
        footer.setPrimaryColorId(R.color.transparent)
        footer.setBackgroundResource(R.color.transparent)
        footer.setAccentColorId(R.color.video_live_color_srl_txt_red)
        mViewBind.srlToutiao.setRefreshFooter(footer)

        mViewBind.rvBarToutiao.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvBarToutiao.adapter = mAdapter

        mViewBind.layout.rlBottomView.setOnClickListener { view -> onClick(view) }
        mViewBind.layout.tvSend.setOnClickListener { view -> onClick(view) }
        mViewBind.layout.sendAdd.setOnClickListener { view -> onClick(view) }

        // Refresh asks for another batch relative to mTime, with init 1 and upType 1; the spinner
        // is closed after 500 ms regardless of the response.
        mViewBind.srlToutiao.setOnRefreshListener {
            loadData(1, mTime, 1)
            mViewBind.srlToutiao.finishRefresh(500)
        }
        // Load-more is disabled, so its listener only ends the footer animation.
        mViewBind.srlToutiao.setEnableLoadMore(false)
        mViewBind.srlToutiao.setOnLoadMoreListener {
            mViewBind.srlToutiao.finishLoadMore(500)
        }
    }

    override fun lazyLoadData() {
        mId = requireActivity().intent.getIntExtra("id", -1)
        // First load uses init 0 and update 0; it shows only the locked view if mIsBuy is not yet
        // 1.
        loadData(0, 89, 0)
    }

    override fun createObserver() {
        mViewModel.mLiveSendEntityState.observe(this) {
            if (it.isSuccess) {
                mViewBind.layout.etWord.setText("")
                sendStock = ""
                val data = it.data as SendMessResult.DataDTO
                val dto = TextLiveMessListResult.DataDTO()
                dto.fromName = data.fromName
                dto.fromId = data.fromId
                dto.content = data.content
                dto.msgType = 1
                dto.fromAvatar = data.fromAvatar
                dto.time = data.time
                dto.msgDate = data.msgDate
                dto.isMe = true
                mAdapter.addData(dto)
                // Scrolling to itemCount moves the list to its newest, last message.
                mViewBind.rvBarToutiao.smoothScrollToPosition(mAdapter.itemCount)
            }
        }
        mViewModel.mLiveMessListEntityState.observe(this) {
            if (it.isSuccess) {
                val data = it.data as MutableList<TextLiveMessListResult.DataDTO>
                if (data.size > 0) {
                    // The first element of each batch becomes the cursor, so a later refresh
                    // fetches relative to the oldest loaded message.
                    mTime = data[0].time.toLong()
                    // The first batch replaces the empty list and scrolls to the bottom; later
                    // batches are inserted at index 0, above existing messages.
                    if (mAdapter.data.isEmpty()) {
                        mAdapter.setNewInstance(data)
                        mViewBind.rvBarToutiao.smoothScrollToPosition(mAdapter.itemCount)
                    } else {
                        mAdapter.addData(0, data)
                    }
                }
            }
        }
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops the two @Subscribe handlers below from touching the adapter or views
        // after the view is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun loadData(init: Int, time: Long, update: Int) {
        // Access gate: with any value other than 1, the locked panel is shown, the content is
        // hidden and no request is sent.
        if (mIsBuy != 1) {
            mViewBind.llUnable.visibility = View.VISIBLE
            mViewBind.rlContent.visibility = View.GONE
            return
        }
        mViewBind.llUnable.visibility = View.GONE
        mViewBind.rlContent.visibility = View.VISIBLE

        val request = TextLiveMessListRequest()
        request.broadcastId = mId
        request.type = 5
        request.init = init
        request.upType = update
        request.count = 10
        request.time = time
        request.msgCategory = 1
        mViewModel.getLiveMessList(request)
    }

    @Subscribe
    fun onTcpMess303Result(tcp303: TcpMess303Result) {
        // Pushed messages are appended after the current last item and the list follows them down.
        val itemCount = mAdapter.itemCount
        val data = tcp303.data
        mAdapter.addData(itemCount, data)
        mViewBind.rvBarToutiao.smoothScrollToPosition(mAdapter.itemCount)
    }

    /* 消息删除回调 */
    @Subscribe
    fun onTcpMess304Result(tcp304: TcpMess304Result) {
        // The deleted message is matched by id, and only the first match is removed; an unknown id
        // leaves the list unchanged.
        val findFirst = mAdapter.data.firstOrNull { it.id == tcp304.data.id }
        findFirst?.run {
            mAdapter.remove(findFirst)
        }
    }

    override fun onClick(view: View) {
        // Each of the three buttons first requires a login and opens the login screen otherwise;
        // rl_bottom_view then just hides itself.
        when (view.id) {
            R.id.rl_bottom_view -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                mViewBind.layout.rlBottomView.visibility = View.GONE
            }
            R.id.send_add -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                startActivityForResult(
                    Intent(activity, LiveSearchActivity::class.java),
                    1000
                )
            }

            R.id.tv_send -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                KeyboardUtil.hideKeyboard(activity)
                // Sending happens only for non-empty input; the observer clears the field and
                // sendStock after a successful send.
                if (!TextUtils.isEmpty(mViewBind.layout.etWord.text.toString()))
                    sendMess()
                else {
                    ToastUtils.toastMessage("发送内容不能为空")
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from request code 1000, the stock search started in onClick, is handled.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1000 -> {

                        sendStock = data!!.getStringExtra("search_live")
                        val s1 = sendStock!!.indexOf("[")
                        val s2 = sendStock!!.indexOf("&")
                        // The display text takes everything between "[" and "&", plus the six
                        // characters after "&". For example, "[abc&600000]" gives text1 "abc",
                        // text2 "600000" and the field "$abc 600000$".
                        val text1: String = sendStock!!.substring(s1 + 1, s2)
                        var text2: String = sendStock!!.substring(s2 + 1, s2 + 7)
                        val text3 = sendStock!!.substring(s2 + 8)
                        mViewBind.layout.etWord.setText("$" + text1 + " " + text2 + "$")

                    }
                }

            }
        }
    }

    private fun sendMess() {
        val request = SendMessRequest()
        val content = mViewBind.layout.etWord.text.toString()
        request.broadcastId = mId
        request.type = 5

        // A stock pick overrides whatever is in the input field; the field's text is sent only
        // when sendStock is empty.
        if (!TextUtils.isEmpty(sendStock)) {
            request.content = sendStock
        } else {
            request.content = content
        }
        mViewModel.getLiveSendMess(request)

        // Each send also logs a "Live_talk_click" app event for this broadcast id.
        val liveTalkClick = AppEventConstant.getLiveTalkClick(mId)
        mViewModel.addAppEventLog("Live_talk_click", liveTalkClick)
    }

    /**
     * Must be called before lazyLoadData or a refresh for history to load; only 1 unlocks the
     * content.
     */
    fun setIsBug(isBuy: Int) {
        mIsBuy = isBuy
    }
}
