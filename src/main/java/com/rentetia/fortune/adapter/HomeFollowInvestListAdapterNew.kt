/*
 * Renders investment products with a circle-cropped image, a rank ring for the first four
 * positions, the product name, yields and success rate. Edge rows get extra padding, so the first
 * item is inset on the left and the last on the right.
 */
package com.rentetia.fortune.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.rentetia.fortune.R
import com.rentetia.fortune.module.AskBitNumModel
import com.rentetia.lib.bean.InvestBullPeopleBean

class HomeFollowInvestListAdapterNew :
    BaseQuickAdapter<InvestBullPeopleBean, BaseViewHolder>(R.layout.item_home_follow_invest) {
    override fun convert(holder: BaseViewHolder, recordsDTO: InvestBullPeopleBean) {
        val requestOptions = RequestOptions.circleCropTransform()
        Glide.with(context).load(recordsDTO.img).apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        // Positions 0 to 3 each get their own ring background. A resource id of 0 clears it for
        // later positions, so recycled views don't keep an old ring.
        if (holder.adapterPosition == 0) {
            holder.setBackgroundResource(
                R.id.iv_avatar_bg,
                R.drawable.home_follow_num1
            )
        } else if (holder.adapterPosition == 1) {
            holder.setBackgroundResource(
                R.id.iv_avatar_bg,
                R.drawable.home_follow_num2
            )
        } else if (holder.adapterPosition == 2) {
            holder.setBackgroundResource(
                R.id.iv_avatar_bg,
                R.drawable.home_follow_num3
            )
        } else if (holder.adapterPosition == 3) {
            holder.setBackgroundResource(
                R.id.iv_avatar_bg,
                R.drawable.home_follow_num4
            )
        } else {
            holder.setBackgroundResource(R.id.iv_avatar_bg, 0)
        }
        val stockName = recordsDTO.productName
        holder.setText(R.id.tv_title, stockName)

        // sep is 1dp in pixels, so the edge padding is 11dp.
        val sep = AdaptScreenUtils.dip2px(holder.itemView.context, 1F)
        // The when takes the first matching branch. With a single item, position 0 is also the
        // last, but only the left padding is applied. Middle rows are reset to zero padding to
        // undo padding left on a recycled edge row.
        when (holder.adapterPosition) {
            0 -> {
                holder.itemView.setPadding(
                    sep * 11,
                    0,
                    0,
                    0
                )
            }
            data.size - 1 -> {
                holder.itemView.setPadding(
                    0,
                    0,
                    sep * 11,
                    0
                )
            }
            else -> {
                holder.itemView.setPadding(0, 0, 0, 0)
            }
        }
        AskBitNumModel.askBitNum(holder.getView<TextView>(R.id.tv_increase_rate), recordsDTO.yields)

        holder.setText(R.id.tv_rate_success, recordsDTO.successPercent)

    }
}
