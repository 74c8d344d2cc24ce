/*
 * Binds scrolling text messages: the time of day cut from msgDate, the content, and two divider
 * lines whose visibility depends on where the row sits in the list.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.BannerTextResult

class HomeTextBanAdapterNew : BaseQuickAdapter<BannerTextResult.DataDTO, BaseViewHolder>(R.layout.item_text_baner) {
    override fun convert(holder: BaseViewHolder, dto: BannerTextResult.DataDTO) {
        var times = dto.msgDate
        // Keeps characters 11 through 15. msgDate must be at least 16 characters long, or
        // substring throws StringIndexOutOfBoundsException.
        times = times.substring(11, 16)
        holder.setText(R.id.time, times)
        holder.setText(R.id.content, dto.content)
        holder.setGone(R.id.line, holder.adapterPosition == 4)

        // The first row hides the upper divider line and the last row hides the lower divider
        // line1, so dividers are drawn only between entries.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.line, true)
        }else{
            holder.setGone(R.id.line, false)
        }
        if (holder.adapterPosition == data.size -1) {
            holder.setGone(R.id.line1, true)
        }else{
            holder.setGone(R.id.line1, false)
        }
    }
}
