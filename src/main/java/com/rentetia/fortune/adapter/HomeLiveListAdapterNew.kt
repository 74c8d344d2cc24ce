/*
 * Binds live-broadcast entries to rows showing a cover image, a title, the start time and a status
 * badge chosen by playState. BaseQuickAdapter calls convert each time a row is bound, and Glide
 * loads both the cover and the live status icon into the row's ImageViews.
 */
package com.rentetia.fortune.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.HomeLiveListResult

class HomeLiveListAdapterNew : BaseQuickAdapter<HomeLiveListResult.DataDTO, BaseViewHolder>(R.layout.item_home_live_list) {
    override fun convert(holder: BaseViewHolder, item: HomeLiveListResult.DataDTO) {
        val iv_ic_holder = holder.getView<ImageView>(R.id.iv)
        // TextUtils.isEmpty covers both null and "", so an entry with no image URL gets the fixed
        // home_live_list drawable. Otherwise the URL is loaded, with bg_item_list_holder shown
        // while loading and again if the load fails.
        if (TextUtils.isEmpty(item.img)) {
            Glide.with(context).load(R.drawable.home_live_list).into(iv_ic_holder)
        } else {
            Glide.with(context).load(item.img).placeholder(R.drawable.bg_item_list_holder).error(R.drawable.bg_item_list_holder)
                .into(iv_ic_holder)
        }
        holder.setText(R.id.tv_title, item.videoTitle)
        var tv_status = item.playState
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        var tvTime = item.startDate
        // startDate is shown exactly as received, with no parsing or formatting.
        holder.setText(R.id.tv_time, tvTime)
        // Only playState 1, 2 and 3 set the status label, backgrounds and icon; any other value
        // hides the status, so a recycled holder shows no stale one. Only 1 (live) shows the
        // animated status icon, and 2 and 3 hide it.
        holder.setGone(R.id.ll_status, tv_status !in 1..3)
        when (tv_status) {
            1 -> {
                holder.setText(R.id.tv_status, "直播中")
                holder.setBackgroundResource(R.id.ll_status, R.drawable.shape_home_live_status_live_bg_ll)
                // Visibility has to be restored here because cases 2 and 3 set the same view to
                // GONE, and holders are reused between rows.
                ivStatus.visibility = View.VISIBLE
                Glide.with(context).load(R.drawable.ic_live_date_state_white).into(ivStatus)
                // iv_point is the small dot beside the label, and each state gives it a background
                // that matches the badge.
                holder.setBackgroundResource(R.id.iv_point, R.drawable.shape_home_point_live_status_live)
            }
            2 -> {
                holder.setText(R.id.tv_status, "预告")
                holder.setBackgroundResource(R.id.ll_status, R.drawable.shape_home_live_status_pre_bg_ll)
                ivStatus.visibility = View.GONE
                holder.setBackgroundResource(R.id.iv_point, R.drawable.shape_home_point_live_status_pre)
            }
            3 -> {
                holder.setText(R.id.tv_status, "回放")
                holder.setBackgroundResource(R.id.ll_status, R.drawable.shape_home_live_status_end_bg_ll)
                ivStatus.visibility = View.GONE
                holder.setBackgroundResource(R.id.iv_point, R.drawable.shape_home_point_live_status_end)
            }
        }
    }
}
