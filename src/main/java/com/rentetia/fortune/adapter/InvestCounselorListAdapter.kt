/*
 * Binds counselor products into cells sized three to a row. Each cell gets a shared computed
 * width, its name and remark text, and an image loaded by Glide with a default logo as
 * placeholder. The text colors and the hint view are chosen from openFlag and msgFlag.
 */
package com.rentetia.fortune.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.InvestCounselorResult

class InvestCounselorListAdapter :
    BaseQuickAdapter<InvestCounselorResult.DataDTO, BaseViewHolder>(R.layout.smart_invest_item_counselor) {
    private var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: InvestCounselorResult.DataDTO) {
        // The width is computed on the first bind and then cached: screen width minus 22dp,
        // integer-divided by 3. For example, a 1080px screen at density 3 gives (1080 - 66) / 3 =
        // 338px.
        if (itemWidth == 0) {
            itemWidth = (DensityUtil.screenWidth - DensityUtil.dip2px(context, 22f)) / 3
        }
        holder.itemView.layoutParams.width = itemWidth
        holder.setText(R.id.tv_counselor_name, item.productName)
        holder.setText(R.id.tv_counselor_content, item.remark)
        val imageView = holder.getView<ImageView>(R.id.iv_counselor)
        Glide
            .with(context)
            .load(item.img)
            .placeholder(R.mipmap.ic_default_logo)
            .into(imageView)

        val hintView = holder.getView<TextView>(R.id.tv_counselor_hint)
        // openFlag 0 greys both texts and hides the hint. Otherwise the name takes the other
        // color, and msgFlag decides whether the hint shows and the remark turns red. Every path
        // sets the hint visibility and both colors, so recycled cells carry no stale state.
        if (item.openFlag == 0) {
            hintView.visibility = View.GONE
            holder.setTextColorRes(
                R.id.tv_counselor_name,
                R.color.navigation_invest_color_txt_all_95
            )
            holder.setTextColorRes(
                R.id.tv_counselor_content,
                R.color.navigation_invest_color_txt_all_95
            )
        } else {
            holder.setTextColorRes(
                R.id.tv_counselor_name,
                R.color.navigation_invest_color_txt_all_3d_af
            )
            if (item.msgFlag == 0) {
                hintView.visibility = View.GONE
                holder.setTextColorRes(
                    R.id.tv_counselor_content,
                    R.color.navigation_invest_color_txt_all_95
                )
            } else {
                hintView.visibility = View.VISIBLE
                holder.setTextColorRes(
                    R.id.tv_counselor_content,
                    R.color.navigation_invest_color_txt_red
                )
            }
        }
    }
}
