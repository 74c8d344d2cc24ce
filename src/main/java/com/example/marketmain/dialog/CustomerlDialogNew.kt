/*
 * Non-cancelable dialog that shows a title, content text, a confirm label and an image loaded with
 * Glide from a URL. The setters only store values; initView copies them into the views during the
 * first onCreate, so they must be called before the dialog is first shown.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogCustomerBinding

class CustomerlDialogNew(context: Context) : BaseNewDialog<DialogCustomerBinding>(context,R.layout.dialog_customer) {

    private var title :String ?= null
    private var content :String ?= null
    private var confirm :String ?= null
    private var imageUrl :String ?= null

    private var leftButtonClickListener: View.OnClickListener? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setTitle(title :String?){
        this.title = title
    }

    fun setContent(content :String?){
        this.content = content
    }

    fun setConfirnm(content: String?){
        confirm = content
    }

    fun setQRCode(url :String ?){
        imageUrl = url
    }

    fun setLeftButtonClickListener(leftButtonClickListener: View.OnClickListener){
        this.leftButtonClickListener = leftButtonClickListener
    }

    override fun initView() {
        mBinding.title.text = title
        mBinding.content.text = content
        mBinding.connect.text = confirm
        Glide.with(context).load(imageUrl).into(mBinding.iv)
        mBinding.close.setOnClickListener { onClick(it) }
        mBinding.connect.setOnClickListener { onClick(it) }
    }

    /**
     * Both close and connect end by dismissing the dialog. Only connect forwards the click to the
     * stored listener first, so that listener runs while the dialog is still showing.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.connect){
            leftButtonClickListener?.onClick(v)
        }
        dismiss()
    }
}
