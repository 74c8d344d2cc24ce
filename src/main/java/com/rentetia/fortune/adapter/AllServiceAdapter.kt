/*
 * Lays out service items as fixed half-screen-wide cells. Each cell shows an avatar, a name and a
 * position text, or an empty placeholder block for items whose id is -1. Whether a cell carries
 * the sign icon depends on serviceFlag compared with the bound position. Its horizontal padding
 * depends on whether the cell is first, last or in between.
 */
package com.rentetia.fortune.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.AllServiceInfoResult

class AllServiceAdapter(data: ArrayList<AllServiceInfoResult.ItemInfo>) :
    BaseQuickAdapter<AllServiceInfoResult.ItemInfo, BaseViewHolder>(
        R.layout.item_me_service,
        data
    ) {

    /**
     * This is the highest adapter position that gets the sign icon before the position text. With
     * the default 0, only the first item gets it. A change affects only rows bound afterwards.
     */
    var serviceFlag = 0

    override fun convert(holder: BaseViewHolder, itemInfo: AllServiceInfoResult.ItemInfo) {
        val ll_null = holder.getView<LinearLayout>(R.id.ll_null)
        val ll = holder.getView<LinearLayout>(R.id.ll)
        // An id of -1 marks a placeholder entry. Only the empty layout is shown, and none of the
        // item's other fields are read.
        if (itemInfo.id == -1) {
            ll_null.visibility = View.VISIBLE
            ll.visibility = View.GONE
        } else {
            ll_null.visibility = View.GONE
            ll.visibility = View.VISIBLE

            val requestOptions = RequestOptions.circleCropTransform()
            Glide.with(context).load(itemInfo.avatar)
                .placeholder(R.mipmap.ic_default_user_avatar)
                .apply(requestOptions)
                .into(holder.getView<ImageView>(R.id.iv_avatar))
            holder.setText(R.id.tv_name, itemInfo.name)
            val tv_sign = holder.getView<TextView>(R.id.tv_sign)
            // The icon is cleared explicitly in the other branch because holders are reused across
            // positions.
            if (holder.adapterPosition <= serviceFlag) {
                tv_sign.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(
                        R.mipmap.ic_item_service_sign_v,
                        null
                    ), null, null, null
                )
            } else {
                tv_sign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            tv_sign.text = itemInfo.position
        }
        // Width and padding are set for every item, placeholders included. border is 1dp in
        // pixels, so at density 3 it is 3, and the first item gets 48px left and 15px right
        // padding.
        val border = AdaptScreenUtils.dip2px(holder.itemView.context, 1f)
        val params = holder.itemView.layoutParams
        // Each cell takes half the screen width, so two cells fill one screen width.
        params.width = DensityUtil.screenWidth / 2
        holder.itemView.layoutParams = params

        val adapterPosition = holder.adapterPosition
        // Position 0 is checked first. In a one-item list, that item therefore gets the first-item
        // padding, not the last-item padding.
        if (adapterPosition == 0) {
            holder.itemView.setPadding(16 * border, 0, 5 * border, 0)
        } else if (adapterPosition == data.size - 1) {
            holder.itemView.setPadding(5 * border, 0, 16 * border, 0)
        } else {
            holder.itemView.setPadding(5 * border, 0, 5 * border, 0)
        }
    }
}
