/*
 * Builds a share dialog for a live item and reports save and share clicks through one onShare
 * callback. show() fills the dialog with a title, a cover image and a QR code for the item's id.
 * Clicks carry the chosen SHARE_MEDIA and, when the llPic panel is visible, a bitmap snapshot of
 * that panel. setLiveDataInfo must be called before show(), because show() reads that field with
 * !!.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bumptech.glide.Glide
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogMyLiveShareActionBinding
import com.example.marketmain.util.BitmapUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.rentetia.lib.bean.TextLiveInforResult

class MyLiveShareActionDialog(context: Context) :
    BaseNewDialog<DialogMyLiveShareActionBinding>(context, R.layout.dialog_my_live_share_action) {
    /**
     * Receives every save and share request; while it is null, clicks do nothing past the base
     * class handling.
     */
    private var onClickShareListener: OnClickShareListener? = null

    fun getOnClickShareListener(): OnClickShareListener? {
        return onClickShareListener
    }

    fun setOnClickShareListener(onClickShareListener: OnClickShareListener?) {
        this.onClickShareListener = onClickShareListener
    }

    init {
        // A tap outside the window does not close the dialog.
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // Sends every bound click target to onClick below, which tells the targets apart by
        // comparing the view with the binding fields.
        mBinding.onClick = View.OnClickListener { onClick(it) }
    }

    /**
     * This stays null until setLiveDataInfo is called, and show() throws if it was never set.
     */
    private var liveDataInfo: TextLiveInforResult.DataDTO? = null
    fun setLiveDataInfo(liveDataInfo: TextLiveInforResult.DataDTO) {
        this.liveDataInfo = liveDataInfo
    }

    override fun show() {
        super.show()
        mBinding.tvShareButtonTitle.visibility = View.GONE
        mBinding.tvShareTitle.text = liveDataInfo!!.title
        Glide.with(context).load(liveDataInfo!!.img).into(mBinding.ivSharePic)
        // The QR code encodes a fixed link built from the item's id and a tab parameter, drawn at
        // 400 by 400 pixels.
        val bitmap = CodeUtils.createImage(
            "https://test-appserver.share.example/market-front/#/broadcast?id=" + liveDataInfo!!.id + "&tab=3",
            400,
            400,
            null
        )
        mBinding.ivInfoQrcode.setImageBitmap(bitmap)

        val text = "长按识别\n获取完整信息"
        // Highlight "完整信息" in the QR hint
        val spannableString =
            SpannableString(text)
        // The span starts where the highlighted phrase begins and runs to the end of the text. The
        // text has 11 characters and the phrase starts at index 7, so characters 7 to 11 are
        // recolored.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFF8463A")),
            text.indexOf("完整信息"),
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvQrContent.text = spannableString
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Save passes a null media so the listener can tell it from a share. It fires only while
        // llPic is visible, because the bitmap is a snapshot of that view.
        if (v == mBinding.llSave) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(null, BitmapUtils.getViewBitmap(mBinding.llPic))
            }
        } else if (v == mBinding.llWechat) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(
                    SHARE_MEDIA.WEIXIN,
                    BitmapUtils.getViewBitmap(mBinding.llPic)
                )
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.WEIXIN, null)
            }
        } else if (v == mBinding.llWechatCircle) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    BitmapUtils.getViewBitmap(mBinding.llPic)
                )
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.WEIXIN_CIRCLE, null)
            }
        } else if (v == mBinding.llQq) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(
                    SHARE_MEDIA.QQ,
                    BitmapUtils.getViewBitmap(mBinding.llPic)
                )
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.QQ, null)
            }
        } else if (v == mBinding.llQzone) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(
                    SHARE_MEDIA.QZONE,
                    BitmapUtils.getViewBitmap(mBinding.llPic)
                )
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.QZONE, null)
            }
        }
    }

    /**
     * One callback serves both save and share: a null media means save, and a null bitmap means
     * llPic was hidden at click time.
     */
    interface OnClickShareListener {
        fun onShare(media: SHARE_MEDIA?, bitmap: Bitmap?)
    }
}
