/*
 * Shows the message centre and keeps it current. On every resume it re-reads whether the app may
 * post notifications and calls onHttpData, which requests the unread counts and the first page of
 * chat sessions. The observers in createObserver write each response into the views. Read-all and
 * session delete only send a request, and their observers call onHttpData again once the server
 * reports success. A voice call request opens the call screen only when its response carries a
 * call record id.
 */
package com.rentetia.fortune.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.base.BaseVmVbActivity
import com.gyf.immersionbar.ImmersionBar
import com.rentetia.fortune.adapter.SessionListAdapter
import com.rentetia.fortune.databinding.ActivityMessageBinding
import com.rentetia.fortune.model.MessageModel
import com.rentetia.lib.bean.SessionInfoBean
import com.rentetia.lib.net.constant.UrlConstantH5
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.json.JSONObject

/**
 * 消息 page opened from the home and "me" tabs: the system-message and feedback-message entries
 * with their unread counts and latest text, the user's chat sessions (tap opens its chat page, the
 * phone icon starts a voice call, delete removes the session), "read all", and the push switch,
 * which shows whether notifications are allowed and opens the system setting to change it.
 */
class MessageActivity : BaseVmVbActivity<MessageModel, ActivityMessageBinding>() {

    /**
     * Starts empty; the session observer swaps in a fresh list after each successful load.
     */
    private val mSessionAdapter = SessionListAdapter(ArrayList())

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBind.toolbar)
            .statusBarDarkFont(false, 0.3f).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        mViewBind.rvSession.layoutManager = LinearLayoutManager(this)
        mViewBind.rvSession.adapter = mSessionAdapter
        mSessionAdapter.mOnItemClickListener = object : SessionListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: SessionInfoBean?) {
                if (item == null) return
                // The session id is appended as the id query parameter of the chat page URL.
                WebViewActivity.startActivity("1006", "${UrlConstantH5.H5_INVITATION_IM}?id=${item.id}", this@MessageActivity)
            }

            override fun onItemDeleteClick(position: Int, item: SessionInfoBean?) {
                if (item == null) return
                val json = JSONObject()
                json.put("id", item.id)
                // Nothing is removed locally; the row disappears only when the delete succeeds and
                // onHttpData reloads the list.
                mViewModel.removeSessionById(json.toString())
            }

            override fun onItemCall(position: Int, item: SessionInfoBean?) {
                if (item == null) return
                // The response arrives in mRtcCallEntityState, whose observer decides whether the
                // call screen opens.
                mViewModel.getRtcCall(item.toImId)
            }
        }
        // Only pull-to-refresh is offered, because onHttpData always loads page 1 and never a
        // later page.
        mViewBind.srLayoutRefresh.setEnableLoadMore(false)
        mViewBind.srLayoutRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                onHttpData()
                // The header closes after a fixed 500 ms, whether or not the two requests have
                // answered by then.
                mViewBind.srLayoutRefresh.finishRefresh(500)
            }
        })
        mViewBind.rlSystemMsg.setOnClickListener {
            startActivity(Intent(this, SystemMessageActivity::class.java))
        }
        mViewBind.rlFeedbackMsg.setOnClickListener {
            WebViewActivity.startActivity("1002", UrlConstantH5.H5_FEEDBACK_HISTORY, this)
        }
        mViewBind.ivDelete.setOnClickListener {
            mViewModel.readAllMessage()
        }
        mViewBind.switchPush.setOnClickListener {
            // The switch only leads to the system page; onResume sets its checked state from the
            // real permission when the user comes back.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a change made in the system settings shows as soon as the
        // user returns.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        mViewBind.switchPush.isChecked = enabled
        mViewBind.pushTips.visibility = if (enabled) View.GONE else View.VISIBLE
        // Reloading on every resume picks up counts and sessions changed on the chat, system
        // message or feedback pages.
        onHttpData()
    }

    override fun onHttpData() {
        mViewModel.getMessageCount()
        val json = JSONObject()
        json.put("page", 1)
        // At most 50 sessions are listed, since no further page is ever requested.
        json.put("pageSize", 50)
        mViewModel.getSessionList(json.toString())
    }

    /**
     * Counts of zero or below hide the badge. Above 99 it is capped, so 5 shows "5" and 100 shows
     * "99+".
     */
    private fun showCount(tv: TextView, count: Int) {
        tv.visibility = if (count > 0) View.VISIBLE else View.GONE
        tv.text = if (count > 99) "99+" else count.toString()
    }

    override fun createObserver() {
        mViewModel.run {
            mMessageEntityState.observe(this@MessageActivity) {
                val data = it.data
                // A failed call or a missing body leaves the previous counts and texts on screen.
                if (it.isSuccess && data != null) {
                    showCount(mViewBind.tvSystemMsgCount, data.sysMsgCount)
                    mViewBind.tvSystemMsgContent.text = data.sysMsg
                    mViewBind.tvSystemMsgTime.text = data.sysMsgTime
                    showCount(mViewBind.tvFeedbackMsgCount, data.suggestCount)
                    mViewBind.tvFeedbackMsgContent.text = data.suggestMsg
                    mViewBind.tvFeedbackMsgTime.text = data.suggestMsgTime
                }
            }
            mSessionEntityState.observe(this@MessageActivity) {
                val records = it.data?.records
                if (it.isSuccess && records != null) {
                    // The records are copied into a new list, so the adapter does not hold the
                    // response's own list.
                    mSessionAdapter.setNewInstance(ArrayList(records))
                } else if (!it.isSuccess) {
                    mSessionAdapter.setNewInstance(null)
                }
            }
            mMessageReadEntityState.observe(this@MessageActivity) {
                if (it.isSuccess) onHttpData()
            }
            mRemoveSessionEntityState.observe(this@MessageActivity) {
                if (it.isSuccess) onHttpData()
            }
            mRtcCallEntityState.observe(this@MessageActivity) {
                val data = it.data
                // The record id becomes the channel id and rtcToken the token of the call screen.
                if (it.isSuccess && data != null && !TextUtils.isEmpty(data.voiceCallRecordId)) {
                    ARouter.getInstance().build("/fortune/CallActivity")
                        .withString("meeting_channel_id", data.voiceCallRecordId)
                        .withString("meeting_token", data.rtcToken)
                        .navigation(this@MessageActivity)
                }
            }
        }
    }
}
