/*
 * Binds each text-live message to a row with an optional date header, the time of day and HTML
 * content whose links can open a stock page. convert reads the three views from the holder and
 * sets or hides the header from isShow. It then attaches the link listener and only after that
 * calls setHtml.
 */
package com.rentetia.fortune.adapter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.R
import com.rentetia.lib.bean.TextLiveMessListResult
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

class TextLiveLiveAdapter : BaseQuickAdapter<TextLiveMessListResult.DataDTO, BaseViewHolder>(R.layout.item_text_live_live){
    override fun convert(holder: BaseViewHolder, dataDTO: TextLiveMessListResult.DataDTO) {
        val mdate = holder.getView<TextView>(R.id.date)
        val mTime = holder.getView<TextView>(R.id.time)
        val mContent = holder.getView<HtmlTextView>(R.id.content)

        // The else branch matters for recycled holders: a row without isShow must hide a header
        // left visible by the message it last showed.
        if (dataDTO.isShow){
            mdate.visibility = View.VISIBLE
            mdate.text = dataDTO.showDate
        }else{
            mdate.visibility = View.GONE
        }

        // Takes characters 11 to 15, the HH:mm part of a "yyyy-MM-dd HH:mm:ss" string, so msgDate
        // must be at least 16 characters long or substring throws.
        val s = dataDTO.msgDate.substring(11, 16)
        mTime.text = s

        mContent.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {

                return if (TextUtils.isEmpty(href)) {
                    true
                } else {
                    // An href of the form "0&code&type" opens the stock page, passing code as a
                    // string and type parsed as an Int. Any other first field does nothing, and
                    // fewer than three parts or a non-numeric type throws. Every path returns
                    // true.
                    val split = href!!.split("&")
                    if (split[0] == "0") {

                        val bundle = Bundle()
                        bundle.putString("bundle_stock_code", split[1])
                        bundle.putInt("bundle_stock_code_type", split[2].toInt())
                        StartActivityUtil.startActivity(bundle, context as Activity)
                    }
                    true
                }
            }
        })
        mContent.setHtml(dataDTO.contentNew)
    }
}
