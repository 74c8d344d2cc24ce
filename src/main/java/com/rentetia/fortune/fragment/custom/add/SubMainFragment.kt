package com.rentetia.fortune.fragment.custom.add

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.flyco.tablayout.widget.MsgView
import com.rentetia.fortune.activity.SubscribeMainActivity
import com.rentetia.fortune.adapter.custom.SubPagerAdapter
import com.rentetia.fortune.databinding.FragmentSubMainBinding
import com.rentetia.fortune.fragment.subcribe.SubListFragment
import com.rentetia.fortune.model.SubModel
import com.rentetia.lib.bean.MessageTypeResult
import com.rentetia.lib.util.SpTools
import com.rentetia.lib.util.ToastUtils

/**
 * 定制-订阅
 */
class SubMainFragment : BaseVmVbFragment<SubModel, FragmentSubMainBinding>() {
    private val fragments: MutableList<SubListFragment> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()
    private var adapter: SubPagerAdapter? = null
    var childType: MutableList<String> = mutableListOf()
    override fun initView(savedInstanceState: Bundle?) {
        SubscribeMainActivity.mTabLayout = mViewBind.tbCourseType
    }

    override fun lazyLoadData() {//订阅消息类型
        mViewModel.getSubMessageType()
    }

    override fun createObserver() {
        mViewModel.mMessageTypeListEntityState.observe(this, Observer {
            if (it.isSuccess) showMessageTypeListHttpData(it.data?.filterNotNull())
            else  showMessageTypeListHttpData(null)
        })

        // 一键已读
        mViewModel.mMessageReadEntityState.observe(this, Observer {
            if (it.isSuccess) {
                ToastUtils.toastMessage("消息已经全部已读")
                SpTools.setInt(requireContext(), "info_sub_unread_num", 0)
                val tabCount: Int = SubscribeMainActivity.mTabLayout.getTabCount()
                for (i in 0 until tabCount) {
                    fragments.get(i).toRefresh(childType.get(i)) // 通知刷新数据
                    val numView: MsgView =  SubscribeMainActivity.mTabLayout.getMsgView(i)
                    numView.setTag(0)
                    SubscribeMainActivity.mTabLayout.hideMsg(i)
                }
            } else ToastUtils.toastMessage(it.errorMsg)
        })
    }

//    一键已读
    fun clearAllMsg() {
        mViewModel.readMsg()
    }

    fun showMessageTypeListHttpData(data: List<MessageTypeResult.DataDTO>?) {
        if (data == null || data.isEmpty()) return
        fragments?.clear()
        titles.clear()
        SubscribeMainActivity.childType.clear()
        for (i in data.indices) {
            titles.add(data[i].name)
            childType.add(data.get(i).id.toString())
            fragments?.add(  SubListFragment.newInstance(data.get(i).id.toString())!!)
        }
        adapter =
            SubPagerAdapter( childFragmentManager, titles, fragments)
       mViewBind.vpSubscribe.adapter = adapter
        mViewBind.tbCourseType.setViewPager( mViewBind.vpSubscribe)
        val tabCount: Int = SubscribeMainActivity.mTabLayout.getTabCount()
        for (i in 0 until tabCount) {
            val numView: MsgView =  SubscribeMainActivity.mTabLayout.getMsgView(i)
            numView.setBackgroundColor(Color.parseColor("#447BF2"))
            numView.setTextSize(7f)
            numView.setMaxLines(1)
            val count: Int = data.get(i).count
            if (count > 0) {
                SubscribeMainActivity.mTabLayout.showMsg(i, count)
            }
            SubscribeMainActivity.mTabLayout.setMsgMargin(i, -15f, 10f)
            numView.setTag(count)
        }
    }

    override fun onResume() {
        super.onResume()
        val tabCount: Int = SubscribeMainActivity.mTabLayout.getTabCount()
        for (i in 0 until tabCount) {
            val o: Any? = SubscribeMainActivity.mTabLayout.getMsgView(i).getTag()
            val numView: Int = o as Int
            if (numView > 0) {
                SubscribeMainActivity.mTabLayout.showMsg(i, numView)
            } else  SubscribeMainActivity.mTabLayout.hideMsg(i)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SubscribeMainActivity.mTabLayout = null
    }
}
