/*
 * Binds followed advisers with a round-cropped avatar, name, introduction, label, the latest
 * information title and date, and a follow button. Taps on the row or the button go to an
 * adapter-specific listener along with the current position and the item. The load-more module
 * supports paged loading.
 */
package com.rentetia.fortune.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.FollowListResult

class FollowAdviserAdapter :
    BaseQuickAdapter<FollowListResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.item_follow_list),
    LoadMoreModule {
    val requestOptions: RequestOptions = RequestOptions.circleCropTransform()
    /**
     * Listener for this adapter's own row and follow-button taps, separate from the base adapter's
     * item click listener. While it is null, taps do nothing.
     */
    var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: FollowListResult.DataDTO.RecordsDTO) {
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.ic_launcher_round)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.avatar))
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.code, item.introduction)
        holder.setText(R.id.adviser_level_text, item.label)
        // Content and time are hidden together when informationTitle is null or empty, and both
        // are shown otherwise.
        if (!TextUtils.isEmpty(item.informationTitle)) {
            holder.setGone(R.id.content, false)
            holder.setGone(R.id.time, false)
        } else {
            holder.setGone(R.id.content, true)
            holder.setGone(R.id.time, true)
        }
        holder.setText(R.id.content, item.informationTitle)
        holder.setText(R.id.time, item.informationDate)
        val follow = holder.getView<TextView>(R.id.follow)
        // Every row is rendered as already followed. The selected state and label are reset on
        // each bind because holders are recycled.
        follow.isSelected = false
        follow.text = "已关注"
        // adapterPosition is read at tap time, not at bind time, so the position passed is where
        // the row is at that moment.
        follow.setOnClickListener {
            mOnItemClickListener?.onItemFollowClick(holder.adapterPosition, item)
        }
        holder.getView<RelativeLayout>(R.id.rl).setOnClickListener {
            mOnItemClickListener?.onItemClick(holder.adapterPosition, item)
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: FollowListResult.DataDTO.RecordsDTO?)
        fun onItemFollowClick(position: Int, item: FollowListResult.DataDTO.RecordsDTO?)
    }
}
