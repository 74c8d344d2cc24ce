package com.rentetia.fortune.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.example.marketmain.dialog.BaseNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogNormalBinding

/**
 * Title: UsualDialog
 */
class UsualDialog(context: Context?): BaseNewDialog<DialogNormalBinding>(context!!, R.layout.dialog_normal){

    private var leftButtonClickListener : View.OnClickListener?=null
    private var rightButtonClickListener : View.OnClickListener?=null
    private var mContent : String? = null

    /**
     * Setters return this for chaining. initView reads mContent, so set it before the dialog is
     * shown.
     */
    fun setContent(content : String?):UsualDialog{
        this.mContent = content
        return this
    }

    fun setLeftButton(listener: View.OnClickListener?):UsualDialog{
        this.leftButtonClickListener = listener
        return this
    }

    fun setRightButton(listener: View.OnClickListener?):UsualDialog{
        this.rightButtonClickListener = listener
        return this
    }

    /**
     * Places the window as BaseDialog.setProperty does: x/y offset from the centre, width and
     * height in pixels. Called after show(), whose onCreate lays the window out full-screen.
     */
    fun setProperty(x: Int, y: Int, width: Int, height: Int) {
        BaseDialog.setProperty(window, x, y, width, height)
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Null or empty content keeps the layout's default text.
        if(!TextUtils.isEmpty(mContent)){
            mBinding.content.text = mContent
        }
        // The layout's click bindings send both buttons to onClick: bound now, not on the next frame,
        // so a tap as soon as the dialog shows is not lost.
        mBinding.setOnClick(this::onClick)
        mBinding.executePendingBindings()
    }

    /**
     * Either button runs its listener, if one is set, and then the dialog always closes.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.cancel){
            leftButtonClickListener?.onClick(v)
        }else if (v == mBinding.confirm){
            rightButtonClickListener?.onClick(v)
        }
        dismiss()
    }
}
