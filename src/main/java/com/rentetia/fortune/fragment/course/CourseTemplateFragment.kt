/*
 * Shows one category's courses in a two-column grid, each item opening the course detail screen
 * when tapped. newInstance stores the two ids in the arguments bundle. lazyLoadData reads them
 * back and wires the item clicks. onHttpData switches to the loading state and asks the view model
 * for the list. The observer in createObserver then fills the adapter and switches to the success
 * or error state. onHttpData asserts both ids are non-null, so they must be read from the
 * arguments before it runs.
 */
package com.rentetia.fortune.fragment.course

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.callback.viewload.ErrorCallback
import com.jess.arms.callback.LoadingCallback
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.CourseAdapter
import com.rentetia.fortune.databinding.FragmentCourseTemplateBinding
import com.rentetia.fortune.model.CourseModel
import com.rentetia.lib.bean.CourseListResult

class CourseTemplateFragment :
    BaseVmVbFragment<CourseModel, FragmentCourseTemplateBinding>() {

    /**
     * Category id, read from the "index" argument in lazyLoadData; it is null until then.
     */
    private var cateId: String? = null
    private var id: String? = null

    //设置skin中的Root根布局背景色
    var rootColorRes = R.color.course_color_bg_root

    //热搜adapter
    var hotSearchAdapter: CourseAdapter = CourseAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Set on the root at view creation, so a new rootColorRes only takes effect if assigned
        // before initView runs.
        mViewBind.flRoot.setBackgroundResource(rootColorRes)

        //设置列表
        mViewBind.rv.layoutManager = GridLayoutManager(activity, 2)
        mViewBind.rv.adapter = hotSearchAdapter

        //初始化页面
        loadService = setLoadContent(mViewBind.rv) {
            onHttpData()
        }
    }

    override fun lazyLoadData() {
        cateId = requireArguments().getString("index")
        id = requireArguments().getString("id")
        // The tapped item's id is turned into text by string concatenation and passed as key_id;
        // for example, id 42 becomes "42".
        hotSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val mine = hotSearchAdapter.getItem(position)
            ARouter.getInstance().build("/fortune/CourseDetailActivity")
                .withString("key_id", "" + mine.id)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(context)
        }
    }

    override fun onHttpData() {
        super.onHttpData()
        //显示网络加载框
        loadService?.showCallback(LoadingCallback::class.java)
        // Both ids are asserted non-null here, which holds only after lazyLoadData has copied them
        // from the arguments.
        mViewModel.getCourseList(cateId!!, id!!)
    }

    override fun createObserver() {
        mViewModel.let {
            //课程列表请求回调
            it.mCourseListEntityState.observe(this, { resultState ->
                if (resultState.isSuccess) {
                    // On success the data is cast to CourseListResult.DataDTO, and its records
                    // replace the adapter's whole list rather than being appended.
                    hotSearchAdapter.setNewInstance((resultState.data!! as CourseListResult.DataDTO).records)

                    loadService!!.showSuccess()
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            })
        }
    }

    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    companion object {
        @JvmStatic
        fun newInstance(cateId: String?, id: String?): CourseTemplateFragment {
            // The keys "index" and "id" must match the ones lazyLoadData reads, or both fields
            // stay null.
            val fragment = CourseTemplateFragment()
            val bundle = Bundle();
            bundle.putString("index", cateId)
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
