/*
 * Shows up to 100 live videos of one category in a single unpaged list, with pull-to-refresh
 * turned off. A load-state wrapper around the list shows loading, error or content. onHttpData
 * switches it to loading and asks the view model for page 1, and the observer replaces every row
 * and shows either the content or the error view. The list is fetched again on resumes while
 * isBaseFirst is false, and from the error view's retry. Tapping a row opens the live video screen
 * with that row's id.
 */
package com.rentetia.fortune.fragment.videolive

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.callback.viewload.ErrorCallback
import com.jess.arms.callback.LoadingCallback
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.LiveListTemplateAdapter
import com.rentetia.fortune.databinding.FragmentVideoLiveTemplateBinding
import com.rentetia.fortune.model.VideoLiveModel

import java.util.TreeMap

class LiveListTemplateFragment : BaseVmVbFragment<VideoLiveModel, FragmentVideoLiveTemplateBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(cateId: String?, id: String?): LiveListTemplateFragment {
            val fragment = LiveListTemplateFragment()
            val bundle = Bundle()
            bundle.putString("cateId", cateId)
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var cateId: String? = null

    private var id: String? = null

    var mAdapter = LiveListTemplateAdapter()

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.srLayoutRefresh.setEnableRefresh(false)
        mViewBind.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mViewBind.rv.adapter = mAdapter
        // The lambda is the retry action of the load-state wrapper. It reruns onHttpData, which
        // shows the loading view again.
        loadService = (setLoadContent(mViewBind.rv) {
            onHttpData()
        })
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
        loadService?.showCallback(LoadingCallback::class.java)
        getLiveListByCategory()
    }

    override fun onResume() {
        super.onResume()
        // Each later resume reloads the whole list, so returning to the screen shows current data.
        if (!isBaseFirst) {
            onHttpData()
        }
    }

    override fun createObserver() {
        mViewModel?.mLiveListEntityState?.observe(this, { resultState ->
            resultState.run {
                if (isSuccess) {
                    // Every reply replaces the whole list, and null records clear it.
                    mAdapter.setNewInstance(resultState.data?.records)
                    loadService!!.showSuccess()
                    if (mAdapter.data.size == 0) {
                        mViewBind.emptyLayout.rlNoData.visibility = View.VISIBLE
                    } else {
                        mViewBind.emptyLayout.rlNoData.visibility = View.GONE
                    }
                } else {
                    // On failure the rows are left unchanged behind the error view, whose retry
                    // reruns onHttpData.
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        })
    }

    private fun getLiveListByCategory() {
        val map: MutableMap<String, Any> = TreeMap<String, Any>()
        // Throws when the arguments held no cateId.
        map["categoryId"] = cateId!!
        // Only the first page of 100 is requested, so items past the hundredth are never shown.
        map["page"] = 1
        map["pageSize"] = 100
        mViewModel?.getLiveListByCategory(map)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter.cancelAllTimers()
    }
}
