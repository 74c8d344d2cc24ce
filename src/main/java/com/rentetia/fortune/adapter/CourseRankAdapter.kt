/*
 * Binds ranked course rows with a rounded cover image, a title, a rank badge, the score and a
 * click count, and supports paged loading through load-more. Both the badge background and the
 * rank number come from the adapter position.
 */
package com.rentetia.fortune.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.fortune.util.CornerTransform
import com.rentetia.lib.bean.CourseListResult

class CourseRankAdapter :
    BaseQuickAdapter<CourseListResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.item_course_rank),
    LoadMoreModule {
    val requestOptions: RequestOptions = RequestOptions.circleCropTransform()

    override fun convert(holder: BaseViewHolder, item: CourseListResult.DataDTO.RecordsDTO) {
        // The corner transform is built on each bind with radius 12F and handed to Glide, with a
        // placeholder drawable shown while the image loads.
        val cornerTransform = CornerTransform(context, 12F)
        cornerTransform.setExceptCorner(false, false, false, false)
        Glide.with(context)
            .load(item.img)
            .placeholder(R.drawable.bg_item_list_holder)
            .apply(RequestOptions().transform(cornerTransform))
            .into(holder.getView<ImageView>(R.id.iv))
        holder.setText(R.id.title, item.title)
        val position = holder.adapterPosition
        // Positions 0, 1 and 2 each get their own badge; every later position shares the fourth.
        when (position) {
            0 -> holder.setBackgroundResource(R.id.score, R.mipmap.bg_course_rank_1)
            1 -> holder.setBackgroundResource(R.id.score, R.mipmap.bg_course_rank_2)
            2 -> holder.setBackgroundResource(R.id.score, R.mipmap.bg_course_rank_3)
            else -> holder.setBackgroundResource(R.id.score, R.mipmap.bg_course_rank_4)
        }
        // The rank is 1-based: position 4 renders "No.5", then spaces, then the score.
        holder.setText(R.id.score, "No." + (position + 1) + "       " + item.score)
        holder.setText(R.id.play_num, item.clickNum.toString())
    }

    /**
     * Returning a BaseLoadMoreModule gives this adapter a load-more module for paging.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

}
