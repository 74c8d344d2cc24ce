/*
 * Shows a non-cancelable two-button confirmation dialog. Its title, content, button labels and
 * optional button colors come from public fields that initView reads, so the caller sets them
 * before initView runs. Cancel and confirm clicks both go to mOnDialogClickListener together with
 * the dialog itself. The dialog never dismisses itself, so the listener decides whether it closes.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogInformContentBinding

class InformDialog(context: Context) :
    BaseNewDialog<DialogInformContentBinding>(context, R.layout.dialog_inform_content) {
    var mTitle: String? = null
    var mContent: String? = null
    var mCancel: String? = null
    var mConfirm: String? = null
    var mCancelTextColor: Int = 0
    var mConfirmTextColor: Int = 0
    var mOnDialogClickListener: OnDialogClickListener? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        mBinding.title.text = mTitle
        mBinding.content.text = mContent
        mBinding.cancel.text = mCancel
        // A color value of 0 keeps the layout's default text color. Any other value is treated as
        // a color resource id and resolved through ContextCompat.
        if (mCancelTextColor != 0) {
            mBinding.cancel.setTextColor(ContextCompat.getColor(context, mCancelTextColor))
        }
        mBinding.confirm.text = mConfirm
        if (mConfirmTextColor != 0) {
            mBinding.confirm.setTextColor(ContextCompat.getColor(context, mConfirmTextColor))
        }
        mBinding.cancel.setOnClickListener(this::onClick)
        mBinding.confirm.setOnClickListener(this::onClick)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Clicks are matched against the bound buttons' ids. Any other view only reaches the
        // superclass handler.
        val i = v.id
        if (i == mBinding.cancel.id) {
            mOnDialogClickListener?.onCancel(this)
        } else if (i == mBinding.confirm.id) {
            mOnDialogClickListener?.onConfirm(this)
        }
    }

    interface OnDialogClickListener {
        fun onCancel(dialog: BaseNewDialog<*>)
        fun onConfirm(dialog: BaseNewDialog<*>)
    }
}
