/*
 * Binds each course record into an item_course cell: the cover image with rounded corners, the
 * title and the click count. A placeholder drawable is shown while Glide loads the cover.
 */
package com.rentetia.fortune.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.fortune.util.CornerTransform
import com.rentetia.lib.bean.CourseListResult

/**
 * 课程列表 (two-column grid of a course category): cover, title and play count of each course.
 */
class CourseAdapter :
    BaseQuickAdapter<CourseListResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.item_course) {

    override fun convert(holder: BaseViewHolder, item: CourseListResult.DataDTO.RecordsDTO) {
        // A new transform is built on every bind, with a corner radius of 12.
        val cornerTransform = CornerTransform(context, 12F)
        cornerTransform.setExceptCorner(false, false, false, false)
        Glide.with(context)
            .load(item.img)
            .placeholder(R.drawable.bg_item_list_holder)
            .apply(RequestOptions().transform(cornerTransform))
            .into(holder.getView<ImageView>(R.id.iv))
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.play_num, item.clickNum.toString())
    }
}
