/*
 * Non-cancelable logout confirmation. Both buttons go to onClick, which always dismisses and calls
 * rightButtonClickListener only for confirm. initView also colours the part of tvContent3 that
 * follows its first full-width colon.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.example.marketmain.dialog.BaseNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogLogoutlBinding

/**
 * Title: LogoutDialogNew
 */
class LogoutDialogNew(context: Context): BaseNewDialog<DialogLogoutlBinding>(context, R.layout.dialog_logoutl){

    private var rightButtonClickListener : View.OnClickListener?=null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


    fun setRightButtonClick(listener: View.OnClickListener){
        this.rightButtonClickListener = listener
    }
    override fun initView() {
        mBinding.cancel.setOnClickListener(this::onClick)
        mBinding.confirm.setOnClickListener(this::onClick)
        //富文本
        val tvContent3String: String =mBinding.tvContent3.text.toString();
        val spanBuilder: SpannableString = SpannableString(tvContent3String)
        // If there is no full-width colon, indexOf returns -1, so the span starts at 0 and colours
        // the whole text. In "ab：123" the colon is at index 2, so indices 3 to 5 are coloured.
        val measureIndex = tvContent3String.indexOf("：")
        spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.common_dialog_color_dialog_txt_phone)), measureIndex+1, tvContent3String.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvContent3.text = spanBuilder
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.cancel){
        }else if (v == mBinding.confirm){
            rightButtonClickListener?.onClick(v)
        }
        dismiss()
    }
}
