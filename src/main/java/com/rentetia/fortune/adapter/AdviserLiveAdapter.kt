/*
 * Binds one adviser live-stream record per row. It loads the record's image through Glide with a
 * corner transform, fills in the title and date, and picks a status background from playState.
 * Implementing LoadMoreModule makes the BaseQuickAdapter load-more module available on this
 * adapter.
 */
package com.rentetia.fortune.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.fortune.util.CornerTransform
import com.rentetia.lib.bean.AdviserLiveListResult

class AdviserLiveAdapter : BaseQuickAdapter<AdviserLiveListResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.item_adviser_live), LoadMoreModule {
    val requestOptions: RequestOptions = RequestOptions.circleCropTransform()
    override fun convert(holder: BaseViewHolder, item: AdviserLiveListResult.DataDTO.RecordsDTO) {
        // A new CornerTransform with radius argument 30f is built on every bind and applied
        // through a fresh RequestOptions. The placeholder drawable shows until the loaded image
        // replaces it.
        val cornerTransform = CornerTransform(context, 30f)
        cornerTransform.setExceptCorner(true, false, false, false)
        Glide.with(context).load(item.img)
            .placeholder(R.drawable.bg_item_list_holder)
            .apply(RequestOptions().transform(cornerTransform))
            .into(holder.getView<ImageView>(R.id.iv))
        // Title and video title are joined with a single space, so "Morning" and "Review" give
        // "Morning Review".
        holder.setText(R.id.title, item.title + " " + item.videoTitle)
        holder.setText(R.id.time, item.date)
        // Only playState 1, 2 and 3 set a background. Any other value clears the status
        // background, so a recycled holder does not show the item it last showed.
        when (item.playState) {
            1 -> {
                holder.setBackgroundResource(R.id.status, R.drawable.home_live_status_live)
            }
            2 -> {
                holder.setBackgroundResource(R.id.status, R.drawable.home_live_status_pro)
            }
            3 -> {
                holder.setBackgroundResource(R.id.status, R.drawable.home_live_status_end)
            }
            else -> {
                holder.setBackgroundResource(R.id.status, 0)
            }
        }
    }

}
