/*
 * Non-cancelable download progress dialog with cancel and confirm buttons. Callers push
 * percentages through setProgress and receive confirm taps through their own listener interface.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogDownloadLoadingBinding

class DownloadLoadingDialog(context: Context) :
    BaseNewDialog<DialogDownloadLoadingBinding>(context, R.layout.dialog_download_loading) {

    var onClickListener: OnClickListener? = null

    var currentProgress = 0

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        mBinding.btCancel.setOnClickListener { onClick(it) }
        mBinding.btConfirm.setOnClickListener { onClick(it) }
    }

    fun setProgress(progress: Int) {
        // Skips redundant text updates. Because currentProgress starts at 0, a first
        // setProgress(0) leaves the layout's original text, while setProgress(35) shows 已下载 35%.
        // mBinding exists from construction, so this works before show.
        if (this.currentProgress != progress) {
            mBinding.tvProgress.text = "已下载 $progress%"
            this.currentProgress = progress
        }
    }

    fun setOnConfirmClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Confirm clicks are passed to the confirm listener; only cancel closes the dialog.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.bt_cancel -> dismiss()
            R.id.bt_confirm -> onClickListener?.onClick()
        }
    }

    interface OnClickListener {
        fun onClick()
    }
}
