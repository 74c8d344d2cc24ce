/*
 * Shows a two-button prompt that back press and outside touches do not close, with title, content,
 * button labels and optional button text colours taken from public fields. initView copies those
 * fields into the views. Tapping cancel or confirm passes the dialog to the matching
 * OnDialogClickListener callback, if a listener is set.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogPermissionHintContentBinding

/**
 *  @Description : 权限提示弹窗
 */
class PermissionHintDialog(context: Context) : BaseNewDialog<DialogPermissionHintContentBinding>(context, R.layout.dialog_permission_hint_content) {

    var mTitle:String ?= null
    var mContent:CharSequence ?= null
    var mCancel:String ?= null
    var mConfirm:String ?= null
    /**
     * Colour resource ids: 0 keeps the layout's own text colour, and any other value is resolved
     * with ContextCompat.getColor.
     */
    var mCancelTextColor = 0
    var mConfirmTextColor = 0
    var mOnDialogClickListener:OnDialogClickListener ?= null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // Fields are read only here, so values assigned after initView runs are not shown.
        mBinding.title.text = mTitle
        mBinding.content.text = mContent
        mBinding.cancel.text = mCancel
        if(mCancelTextColor!=0) mBinding.cancel.setTextColor(ContextCompat.getColor(context,mCancelTextColor))
        mBinding.confirm.text = mConfirm
        if(mConfirmTextColor!=0) mBinding.confirm.setTextColor(ContextCompat.getColor(context,mConfirmTextColor))

        mBinding.cancel.setOnClickListener { onClick(it) }
        mBinding.confirm.setOnClickListener { onClick(it) }
    }

    /**
     * With a null listener, neither tap does anything beyond super.onClick.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            mBinding.cancel.id->{
                mOnDialogClickListener?.onCancel(this)
            }
            mBinding.confirm.id->{
                mOnDialogClickListener?.onConfirm(this)
            }
        }
    }

    interface OnDialogClickListener{
        fun onCancel(dialog:BaseNewDialog<*>)
        fun onConfirm(dialog:BaseNewDialog<*>)
    }
}
