/*
 * Runs an interactive message list with a composer for one broadcast. The first load and refreshes
 * go through loadData. Each non-empty page moves the mTime cursor and either fills an empty
 * adapter or is prepended. The send button checks login and non-empty input, then calls sendMess.
 * The add button opens a search screen, and its result is stored in sendStock and shown in the
 * input. A successful send clears the input and sendStock and appends the echoed message as the
 * user's own row. Event-bus pushes append a message or remove one by id.
 */
package com.rentetia.fortune.fragment.textlive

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
import com.rentetia.fortune.databinding.FragmentTextInteractionBinding
import com.rentetia.fortune.model.InteratctionModel
import com.rentetia.fortune.request.SendMessRequest
import com.rentetia.fortune.request.TextLiveMessListRequest
import com.rentetia.fortune.util.KeyboardUtil
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.lib.bean.SendMessResult
import com.rentetia.lib.bean.TextLiveMessListResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TextInteratctionFragmentNew : BaseVmVbFragment<InteratctionModel, FragmentTextInteractionBinding>() {
    private var mId : Int = 0
    private var mTime = 0L
    /**
     * Raw string returned by the search screen. When it is non-empty, sendMess sends it instead of
     * the typed text. It is cleared after a successful send.
     */
    var sendStock: String? = ""
    private val mAdapter = TextLiveInteractionAdapterNew(2)


    override fun initView(savedInstanceState: Bundle?) {
        val mClassicsHeader = ClassicsHeader(requireContext())
        mClassicsHeader.setPrimaryColorId(R.color.transparent)
        mClassicsHeader.setBackgroundResource(R.color.transparent)
        mClassicsHeader.setAccentColorId(R.color.text_live_color_srl_txt_red)
        mViewBind.srlToutiao.setRefreshHeader(mClassicsHeader)
        val footer1 = ClassicsFooter(requireContext())
        footer1.setPrimaryColorId(R.color.transparent)
        footer1.setBackgroundResource(R.color.transparent)
        footer1.setAccentColorId(R.color.text_live_color_srl_txt_red)
        mViewBind.srlToutiao.setRefreshFooter(footer1)

        mViewBind.rvBarToutiao.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvBarToutiao.adapter = mAdapter

        mViewBind.layout.tvSend.setOnClickListener {
            onClick(it)
        }
        mViewBind.layout.sendAdd.setOnClickListener {
            onClick(it)
        }
        // Refresh passes the current cursor with init 1 and upType 1. A non-empty result is
        // prepended above the existing rows.
        mViewBind.srlToutiao.setOnRefreshListener {
            loadData(1,mTime,1)
            mViewBind.srlToutiao.finishRefresh(500)
        }
        // Load more is disabled, and its listener only closes the footer.
        mViewBind.srlToutiao.setEnableLoadMore(false)
        mViewBind.srlToutiao.setOnLoadMoreListener {
            mViewBind.srlToutiao.finishLoadMore(500)
        }
    }


    override fun lazyLoadData() {
        mId = requireActivity().intent.getIntExtra("id",-1)
        // First load passes init 0, upType 0 and the time value 89 unchanged to the request.
        loadData(0,89,0)
    }

    override fun createObserver() {
        mViewModel.mLiveSendEntityState.observe(this) {
            if (it.isSuccess) {
                mViewBind.layout.etWord.setText("")
                sendStock = ""
                // Turns the send response into a list item with msgType 1 and isMe true, so the
                // user's own message appears without waiting for a push.
                val data = it.data as SendMessResult.DataDTO
                val dataDTO = TextLiveMessListResult.DataDTO()
                dataDTO.fromName = data!!.fromName
                dataDTO.fromId = data!!.fromId
                dataDTO.content = data!!.content
                dataDTO.msgType = 1
                dataDTO.fromAvatar = data.fromAvatar
                dataDTO.time = data.time
                dataDTO.msgDate = data.msgDate
                dataDTO.isMe=  true
                mAdapter.addData(dataDTO)
                mViewBind.rvBarToutiao.smoothScrollToPosition(mAdapter.itemCount)
            }

        }
        mViewModel.mLiveMessListEntityState.observe(this) {
            if (it.isSuccess) {
                val data = it.data as MutableList<TextLiveMessListResult.DataDTO>
                // An empty page changes neither the cursor nor the list.
                if (data.size > 0){
                    mTime = data[0].time
                    // The first non-empty page replaces the empty list and scrolls to the bottom.
                    // Later pages are inserted at the top.
                    if (mAdapter.data.isEmpty()){
                        mAdapter.setNewInstance(data)
                        mViewBind.rvBarToutiao.smoothScrollToPosition(mAdapter.itemCount)
                    }else{
                        mAdapter.addData(0,data)
                    }
                }


            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters this fragment from the default EventBus when its view is destroyed, so no
        // push handler runs against a released binding.
        EventBus.getDefault().unregister(this)
    }

    private fun loadData(init: Int, time: Long, upType: Int) {
        val liveMessListRequest =
            TextLiveMessListRequest()
        liveMessListRequest.broadcastId = mId
        liveMessListRequest.type = 5
        liveMessListRequest.init = init
        liveMessListRequest.upType = upType
        liveMessListRequest.count = 10
        liveMessListRequest.time = time
        liveMessListRequest.msgCategory = 1
        mViewModel.getLiveMessList(liveMessListRequest)
    }

    @Subscribe
    fun onTcpMess303Result(tcp303: TcpMess303Result) {
        // A pushed message is appended at the bottom, and the list scrolls to it.
        mAdapter.addData(mAdapter.itemCount,tcp303.data)
        mViewBind.rvBarToutiao.smoothScrollToPosition(mAdapter.itemCount)
    }


    @Subscribe
    fun onTcpMess304Result(tcp304: TcpMess304Result) {
        // Removes the first row whose id equals the pushed id. If no row matches, nothing happens.
        mAdapter.data.find {
            it.id.equals(tcp304.data.id)
        }?.let { mAdapter.remove(it)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_send -> {
                // Both buttons require login. When logged out, the login screen opens and nothing
                // else runs.
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                // The keyboard is hidden before validation, and empty input only shows a toast.
                KeyboardUtil.hideKeyboard(activity)
                if (!TextUtils.isEmpty(mViewBind.layout.etWord.text.toString())) {
                    sendMess()
                } else {
                    ToastUtils.toastMessage("发送内容不能为空")
                }
            }
            R.id.send_add -> {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(activity)
                    return
                }
                val intent = Intent(activity, LiveSearchActivity::class.java)
                // Request code 1000 ties the search result to onActivityResult below.
                startActivityForResult(intent, 1000)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == 1000) {
            // The result must contain "[" before the first "&" and at least seven characters after
            // that "&", or substring throws. For example, "x[Foo&123456&1]" gives result "Foo",
            // stockNum "123456" and stockMarkType "1]", so the input shows "$Foo 123456$".
            sendStock = data!!.getStringExtra("search_live")
            // 从搜索结果中截取股票名称和代码
            val start: Int = sendStock!!.indexOf("[")
            val end = sendStock!!.indexOf("&")
            val result: String = sendStock!!.substring(start + 1, end)
            val stockNum: String = sendStock!!.substring(end + 1, end + 7)
            val stockMarkType: String = sendStock!!.substring(end + 8)
            mViewBind.layout.etWord.setText("$$result $stockNum$")
        }
    }

    private fun sendMess() {
        val sendMessRequest= SendMessRequest()
        var text = mViewBind.layout.etWord.getText().toString()
        sendMessRequest.broadcastId = mId
        sendMessRequest.type = 5
        // A pending search result takes precedence over whatever is typed. The type value 5
        // matches the type used by loadData.
        if (!TextUtils.isEmpty(sendStock)){
            sendMessRequest.content = sendStock
        }else{
            sendMessRequest.content = text
        }
        mViewModel.getLiveSendMess(sendMessRequest)
    }

}
