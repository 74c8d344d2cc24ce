/*
 * Shows a confirm/cancel prompt that works in one of two modes, chosen by the setter called last.
 * setTitleContent stores plain text with the first pair of button labels, and confirm then calls
 * goToSettings. setTitleContent1 clears the text and stores a span builder with the second label
 * pair, and confirm then calls confirm. initView reads these fields once, so the setter must run
 * before the view is set up or the buttons have empty labels.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.example.marketmain.dialog.BaseNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogBiometricAuthHintBinding

class BiometricAuthHintDialog(context: Context) : BaseNewDialog<DialogBiometricAuthHintBinding>(context, R.layout.dialog_biometric_auth_hint) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener){
        this.onDialogClickListener = listener
    }

    private var titleContent = ""
    private var cancelContent = ""
    private var confirmContent = ""
    fun setTitleContent(titleContent : String) {
        this.titleContent = titleContent
        cancelContent = context.resources.getString(R.string.account_dialog_biometric_auth_cancel)
        confirmContent = context.resources.getString(R.string.account_dialog_biometric_auth_confirm)
    }
    private var titleSpannableStringBuilder = SpannableStringBuilder()
    fun setTitleContent1(ssb : SpannableStringBuilder) {
        this.titleContent = ""
        this.titleSpannableStringBuilder = ssb
        cancelContent = context.resources.getString(R.string.account_dialog_biometric_auth_cancel2)
        confirmContent = context.resources.getString(R.string.account_dialog_biometric_auth_confirm2)
    }

    override fun initView() {
        mBinding.cancel.setOnClickListener { onClick(it) }
        mBinding.confirm.setOnClickListener { onClick(it) }

        mBinding.cancel.text = cancelContent
        mBinding.confirm.text = confirmContent
        // An empty string passed to setTitleContent also takes the span branch here and the
        // confirm branch on click, even though the labels come from the first pair.
        if (titleContent.length > 0) {
            mBinding.tvTitle.text = titleContent
        } else {
            mBinding.tvTitle.highlightColor = Color.TRANSPARENT // 背景色设置为透明色(去除长按文本时的背景色)
            mBinding.tvTitle.text = titleSpannableStringBuilder
            // LinkMovementMethod makes any ClickableSpan in the builder respond to taps; the
            // transparent highlight above hides the press background.
            mBinding.tvTitle.movementMethod = LinkMovementMethod.getInstance();// 开始响应点击事件
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The cancel branch does nothing; each button still reaches dismiss below.
        if (v == mBinding.cancel) {

        } else if (v == mBinding.confirm) {
            if (titleContent.length > 0) {
                onDialogClickListener?.goToSettings()
            } else {
                onDialogClickListener?.confirm()
            }

        }
        dismiss()
    }

    interface OnDialogClickListener {
        fun confirm()
        fun goToSettings()
    }
}
