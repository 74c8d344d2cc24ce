/*
 * Shows a pop-up image loaded with Glide from a URL, with a close button, and it cannot be
 * cancelled by back or an outside touch. setImageUrl must run before initView, which loads the URL
 * only once. A tap on the image is passed to the detail listener before the dialog closes, and any
 * tap closes it.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.example.marketmain.dialog.BaseNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogHomeBinding

class HomeDialogNew(context: Context) : BaseNewDialog<DialogHomeBinding>(context, R.layout.dialog_home) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private var imageUrl: String? = null

    private var toDetailClickListener: View.OnClickListener? = null

    fun setDetailClick(listener: View.OnClickListener) {
        this.toDetailClickListener = listener
    }

    fun setImageUrl(url: String){
        this.imageUrl = url
    }

    override fun initView() {
        Glide.with(context).load(imageUrl).into(mBinding.ivBg)

        mBinding.ivBg.setOnClickListener { onClick(it) }
        mBinding.ivClose.setOnClickListener { onClick(it) }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.ivBg) {
            toDetailClickListener?.onClick(v)
        }
        // The dialog is dismissed after every click, whether the image or close was tapped.
        dismiss()
    }
}
