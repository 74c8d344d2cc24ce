/*
 * Non-cancelable update prompt that shows a version and release notes. The setters only store
 * values that initView reads, so they must be called before initView runs. The notes go to content
 * as plain text and also into webView as an HTML document with injected CSS and a UTF-8 meta tag.
 * Confirm opens apkUrl with an ACTION_VIEW intent and keeps the dialog open. Only ivClose
 * dismisses it.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.example.marketmain.dialog.BaseNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogUpdateBinding

import org.jsoup.Jsoup

/**
 * Title: UpdateDialogNew
 */
class UpdateDialogNew(context: Context): BaseNewDialog<DialogUpdateBinding>(context, R.layout.dialog_update){

    private var version : String? = null
    private var content : String? = null
    private var apkUrl : String? = null
    /**
     * When true, the close button is hidden. Since the dialog ignores back presses and outside
     * taps, confirm is then the only control left.
     */
    private var hide = false

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setVersion(version : String?){
        this.version = version
    }

    fun setContent(content : String?){
        this.content = content
    }

    fun setApkUrl(apkUrl : String?){
        this.apkUrl = apkUrl
    }

    fun setGoneClose(hide : Boolean){
        this.hide = hide
    }

    override fun initView() {

        mBinding.tvVersion.text = version
        mBinding.content.text = content
        // A null content is parsed as an empty string, so the web view still gets a full HTML
        // document.
        val doc = Jsoup.parse(content ?: "")
        // The injected stylesheet sets 14px black text with a 20px line height and a custom font.
        // It gives paragraphs 20px side padding and limits images to the view width.
        doc.head().append("<style type=\"text/css\">" +
                "@font-face { font-family: \"STYuanti-SC-Light\"; " +
                " src: url('fonts/font_normal.otf')format('truetype'); " +
                "}" +
                "html,body{ " +
                "font-size: 14px; " +
                "font-family:STYuanti-SC-Light; " +
                "line-height:20px; " +
                "color:#000; " +
                "padding-left:0px; padding-right:0px; " +
                "margin-left:0px; margin-right:0px; }" +
                " img{max-width:100%; }p{margin-left:0px; margin-right:0px; padding-left:20px; padding-right:20px; " +
                "padding-bottom:4px; letter-spacing:0px; line-height:20px;}" +
                "</style>")
        doc.head().append("<meta charset=\"utf-8\">")
        // The document is loaded with a null base URL and an empty history URL.
        mBinding.webView.loadDataWithBaseURL(null, doc.html(), "text/html", "UTF-8", "")
        mBinding.ivClose.visibility = if (hide) View.GONE else View.VISIBLE

        mBinding.ivClose.setOnClickListener(this::onClick)
        mBinding.confirm.setOnClickListener(this::onClick)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.confirm){
            val intent =  Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))
            // The dialog is not dismissed here, so the prompt is still showing when the user comes
            // back.
            context.startActivity(intent)
        }else if (v == mBinding.ivClose){
            dismiss()
        }

    }
}
