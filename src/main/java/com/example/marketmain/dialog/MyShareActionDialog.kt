/*
 * Shows a share dialog built either from a shareStock or from a picture at imgUrl, each with a QR
 * code and a highlighted hint, and reports save and share clicks through one onShare callback.
 * Callers set shareStock, imgUrl or wv before show(), as the case needs. With a shareStock, its
 * type decides which button rows appear, and its imgType decides between a text card and a
 * screenshot of wv. Without one, the picture panel loads imgUrl. Clicking ivCreatePic switches the
 * dialog to picture mode, and later shares then include a bitmap snapshot of llPic.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogMyShareActionBinding
import com.example.marketmain.util.BitmapUtils
import com.example.marketmain.util.web.Web_JsApi
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.uuzuche.lib_zxing.activity.CodeUtils

class MyShareActionDialog(context: Context) :
    BaseNewDialog<DialogMyShareActionBinding>(context, R.layout.dialog_my_share_action) {
    private var onClickShareListener: OnClickShareListener? = null
    private var shareStock: Web_JsApi.ShareStock? = null
    /**
     * Source of the screenshot when shareStock.imgType is not 1; show() reads it with !! in that
     * case, so it must be set first.
     */
    var wv: WebView? = null
    /**
     * Read only when no shareStock is set; if setImgUrl was never called, Glide is given the empty
     * string.
     */
    private var imgUrl: String = ""
    /**
     * Fallback QR payload, used when there is no shareStock or when its shareUrl is empty.
     */
    private val qrCodeStr = "https://a.app.qq.com/o/simple.jsp?pkgname=YOUR_PACKAGE_NAME&fromcase=40002"

    fun getOnClickShareListener(): OnClickShareListener? {
        return onClickShareListener
    }

    fun setOnClickShareListener(onClickShareListener: OnClickShareListener?) {
        this.onClickShareListener = onClickShareListener
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        mBinding.onClick = View.OnClickListener { onClick(it) }
    }

    fun setShareStock(shareStock: Web_JsApi.ShareStock) {
        this.shareStock = shareStock
    }

    fun setImgUrl(imgUrl: String) {
        this.imgUrl = imgUrl
    }

    override fun show() {
        super.show()
        if (shareStock != null) {
            // Type 1 shows only the share row, type 2 shows only the create-picture row, and any
            // other value shows both.
            when (shareStock!!.type) {
                1 -> {
                    mBinding.llShare.visibility = View.VISIBLE
                    mBinding.llCreatePic.visibility = View.GONE
                }
                2 -> {
                    mBinding.llShare.visibility = View.GONE
                    mBinding.llCreatePic.visibility = View.VISIBLE
                }
                else -> {
                    mBinding.llShare.visibility = View.VISIBLE
                    mBinding.llCreatePic.visibility = View.VISIBLE
                }
            }
            // imgType 1 fills the text card from title, date and descr. Any other value hides the
            // card, shows a screenshot of wv instead and shows viewBg.
            if (shareStock!!.imgType == 1) {
                mBinding.ivScreenShot.visibility = View.GONE
                mBinding.rlContent.visibility = View.VISIBLE
                mBinding.tvShareTitle.text = shareStock!!.title
                mBinding.tvShareDate.text = shareStock!!.date
                mBinding.tvShareContent.text = shareStock!!.descr
                mBinding.viewBg.visibility = View.GONE
            } else {
                mBinding.ivScreenShot.visibility = View.VISIBLE
                mBinding.rlContent.visibility = View.GONE
                // The bitmap is set inside the callback rather than returned, so ivScreenShot
                // updates whenever getWebViewBitmap delivers it.
                BitmapUtils.getWebViewBitmap(wv!!) { bitmap ->
                    mBinding.ivScreenShot.setImageBitmap(
                        bitmap
                    )
                }
                mBinding.viewBg.visibility = View.VISIBLE
            }
            // TextUtils.isEmpty treats null and empty the same way, so either case falls back to
            // qrCodeStr.
            val bitmap: Bitmap = if (!TextUtils.isEmpty(shareStock!!.shareUrl))
                CodeUtils.createImage(shareStock!!.shareUrl, 400, 400, null)
            else CodeUtils.createImage(qrCodeStr, 400, 400, null)
            mBinding.ivInfoQrcode.setImageBitmap(bitmap)
        } else {
            // Without a shareStock the dialog opens straight in picture mode: the save row, share
            // row and picture panel are shown, while the create-picture row and the text card are
            // hidden.
            mBinding.llSave.visibility = View.VISIBLE
            mBinding.llShare.visibility = View.VISIBLE
            mBinding.llCreatePic.visibility = View.GONE
            mBinding.llPic.visibility = View.VISIBLE
            mBinding.ivScreenShot.visibility = View.VISIBLE
            mBinding.rlContent.visibility = View.GONE
            // The image is loaded as a Bitmap so it can be center-cropped with factor 1.034f
            // before display. The QR code below is set at once, without waiting for this load.
            Glide.with(context).asBitmap().load(imgUrl).into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        mBinding.ivScreenShot
                            .setImageBitmap(BitmapUtils.centerCrop(resource, 1.034f))
                    }
                })
            val bitmap: Bitmap = CodeUtils.createImage(qrCodeStr, 400, 400, null)
            mBinding.ivInfoQrcode.setImageBitmap(bitmap)
        }

        val text = "长按识别\n获取完整信息"
        // Highlight "完整信息" in the QR hint
        val spannableString =
            SpannableString(text)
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
        // A null media marks a save, and nothing is sent unless llPic is visible, since the bitmap
        // is a snapshot of it.
        if (v == mBinding.llSave) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(null, BitmapUtils.getViewBitmap(mBinding.llPic))
            }
        } else if (v == mBinding.llWechat) {
            // When llPic is hidden, the share carries a null bitmap and the listener gets no
            // image.
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(SHARE_MEDIA.WEIXIN, BitmapUtils.getViewBitmap(mBinding.llPic))
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.WEIXIN, null)
            }
        } else if (v == mBinding.llWechatCircle) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(SHARE_MEDIA.WEIXIN_CIRCLE, BitmapUtils.getViewBitmap(mBinding.llPic))
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.WEIXIN_CIRCLE, null)
            }
        } else if (v == mBinding.llQq) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(SHARE_MEDIA.QQ, BitmapUtils.getViewBitmap(mBinding.llPic))
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.QQ, null)
            }
        } else if (v == mBinding.llQzone) {
            if (mBinding.llPic.visibility == View.VISIBLE) {
                onClickShareListener?.onShare(SHARE_MEDIA.QZONE, BitmapUtils.getViewBitmap(mBinding.llPic))
            } else {
                onClickShareListener?.onShare(SHARE_MEDIA.QZONE, null)
            }
        } else if (v == mBinding.ivCreatePic) {
            // Enters the same picture mode as the no-shareStock branch of show() and also hides
            // tvShareButtonTitle, so later share clicks include the llPic snapshot.
            mBinding.tvShareButtonTitle.visibility = View.GONE
            mBinding.llSave.visibility = View.VISIBLE
            mBinding.llPic.visibility = View.VISIBLE
            mBinding.llShare.visibility = View.VISIBLE
            mBinding.llCreatePic.visibility = View.GONE
        }
    }

    /**
     * A null media means save, and a null bitmap means llPic was hidden when the button was
     * clicked.
     */
    interface OnClickShareListener {
        fun onShare(media: SHARE_MEDIA?, bitmap: Bitmap?)
    }
}
