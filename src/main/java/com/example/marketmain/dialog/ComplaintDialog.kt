/*
 * Complaint popup built on BasePopWindow. Every click routed through the binding's click handler
 * reports onCancel to the listener, shows a submission toast and closes the popup. Callers can set
 * the title and two button labels before showing it. They then call showAtAnchorView, which shows
 * an arrow above or below the popup depending on the anchor's vertical position in the window.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogComplaintBinding
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.rentetia.lib.util.ToastUtils

/**
 * 投诉弹窗
 */
class ComplaintDialog(context: Context) :
    BasePopWindow<DialogComplaintBinding>(context, R.layout.dialog_complaint) {

    private var mOnComplaintClickListener: OnComplaintClickListener? = null


    init {
        mAlpha = 0.5f
    }
    override fun initData() {
        mBinding.setOnClick { onClick(it) }
    }

    /**
     * The clicked view is not checked, so any view wired to this handler counts as a submission.
     */
    override fun onClick(view: View) {
        super.onClick(view)

        mOnComplaintClickListener?.onCancel()
        ToastUtils.toastMessage("您的举报提交成功")
        dismiss()
    }

    fun setType2Text(text: String) {
        mBinding.bt02.text = text
    }

    fun setType4Text(text: String){
        mBinding.bt04.text = text
    }

    fun setTitleText(text: String) {
        mBinding.tvTitle.text = text
    }

    fun setOnComplaintClickListener(onComplaintClickListener: OnComplaintClickListener) {
        mOnComplaintClickListener = onComplaintClickListener
    }

    override fun initView() {
        super.initView()

        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 根据anchorView在窗口中的位置，在其上方或下方显示
     */
    fun showAtAnchorView(anchorView: View) {
        val anchorLoc = IntArray(2)
        anchorView.getLocationInWindow(anchorLoc)
        val yPos = anchorLoc[1]
        val marginLeft = 15f
        val margin = AdaptScreenUtils.dip2px(anchorView.context, marginLeft)

        // An anchor whose window y exceeds 860 px gets the bottom arrow and the base call with 1,
        // 3; any other anchor gets the top arrow with 2, 3. The arrow's x is the anchor's left
        // plus half of 15 dp, e.g. 100 + 30/2 = 115 at density 2.
        if (yPos>860){
            mBinding.vArrowTop.visibility = View.INVISIBLE
            mBinding.vArrowBottom.x = anchorLoc[0].toFloat() + margin / 2
            mBinding.vArrowBottom.visibility = View.VISIBLE
            showAtAnchorView(anchorView,1,3)
        }else {
            mBinding.vArrowBottom.visibility = View.INVISIBLE
            mBinding.vArrowTop.x = anchorLoc[0].toFloat() + margin / 2
            mBinding.vArrowTop.visibility = View.VISIBLE
            showAtAnchorView(anchorView,2,3)
        }
    }

    interface OnComplaintClickListener {
        fun onCancel()
    }
}
