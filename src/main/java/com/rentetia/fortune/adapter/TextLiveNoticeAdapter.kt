/*
 * Binds each notice message to a row showing the sender's avatar, name, full message date and HTML
 * content. Links in the content use the same "0&code&type" rule as the text-live adapter to open a
 * stock page. The link listener is attached before setHtml renders the content.
 */
package com.rentetia.fortune.adapter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.R
import com.rentetia.lib.bean.TextLiveMessListResult
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

class TextLiveNoticeAdapter : BaseQuickAdapter<TextLiveMessListResult.DataDTO, BaseViewHolder>(R.layout.item_text_live_notice) {
    override fun convert(holder: BaseViewHolder, dataDTO: TextLiveMessListResult.DataDTO) {

        val mIcon = holder.getView<ImageView>(R.id.avatar)
        val mName = holder.getView<TextView>(R.id.name)
        val mTime = holder.getView<TextView>(R.id.time)
        val mContent = holder.getView<HtmlTextView>(R.id.content)

        // Glide loads fromAvatar asynchronously and shows the round launcher icon until the image
        // is set, so a recycled row does not keep the previous sender's face while loading.
        Glide.with(context).load(dataDTO.fromAvatar).placeholder(R.drawable.ic_launcher_round).into(holder.getView(R.id.avatar))
        mName.text = dataDTO.fromName
        // Unlike the text-live rows, the whole msgDate string is shown without being cut.
        mTime.text = dataDTO.msgDate
        mContent.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                return if (TextUtils.isEmpty(href)) {
                    true
                } else {
                    // Only an href whose first "&" field is "0" starts the stock page. That href
                    // needs a second field for the code and a third that parses as an Int. Fewer
                    // parts or a non-numeric type throws. An empty href and every other href
                    // return true.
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
