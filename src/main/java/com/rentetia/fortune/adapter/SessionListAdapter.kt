package com.rentetia.fortune.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.rentetia.fortune.R
import com.rentetia.lib.bean.SessionInfoBean

/**
 * Session rows with a swipe-to-delete menu, an avatar, a name, a time and an unread badge.
 * Load-more is enabled through LoadMoreModule.
 */
class SessionListAdapter(data: ArrayList<SessionInfoBean>) :
    BaseQuickAdapter<SessionInfoBean, BaseViewHolder>(R.layout.item_msg_session, data), LoadMoreModule {
    var mOnItemClickListener: OnItemClickListener? = null
    var isCorp = false

    override fun convert(holder: BaseViewHolder, item: SessionInfoBean) {
        // 如果是公司账号，需要显示入职信息
        holder.setGone(R.id.tv_session_sign, !isCorp)

        // 当前item容器，方便后面关闭恢复状态
        val sml = holder.getView<SwipeMenuLayout>(R.id.sml)
        // item点击
        val llClick = holder.getView<LinearLayout>(R.id.ll_session_msg)
        // adapterPosition is read when the click happens, not when the row is bound, so the
        // listener gets the row's current position after inserts or removals.
        llClick.setOnClickListener { mOnItemClickListener?.onItemClick(holder.adapterPosition, item) }
        val ivCall = holder.getView<ImageView>(R.id.iv_session_call)
        ivCall.setOnClickListener { mOnItemClickListener?.onItemCall(holder.adapterPosition, item) }

        val options = RequestOptions.circleCropTransform()
        Glide.with(context).load(item.corpAvatar)
            .placeholder(R.mipmap.ic_default_user_avatar)
            .apply(options)
            .into(holder.getView<ImageView>(R.id.iv_session_avatar))
        holder.setText(R.id.tv_session_name, item.corpName)
        holder.setText(R.id.tv_session_time, item.lastActiveTime)
        holder.setText(R.id.tv_session_sign, item.position)
        holder.setText(R.id.tv_session_content, item.content)

        // Times longer than 10 characters are cut to characters 5 through 15, which is 11
        // characters. Empty or shorter values are shown as they are.
        if (!TextUtils.isEmpty(item.lastActiveTime) && item.lastActiveTime.length > 10) {
            holder.setText(
                R.id.tv_session_time,
                item.lastActiveTime.substring(5, 16)
            )
        } else {
            holder.setText(R.id.tv_session_time, item.lastActiveTime)
        }
        // 删除
        val tvDel = holder.getView<TextView>(R.id.tv_session_del)
        tvDel.setOnClickListener {
            sml.quickClose()
            // The position is read before removal, so the listener receives the index the item
            // had. The list is already changed by the time it is told.
            val currentPosition = holder.adapterPosition
            data.removeAt(currentPosition)
            notifyDataSetChanged()
            mOnItemClickListener?.onItemDeleteClick(
                currentPosition,
                item
            )
        }

        // 显示消息角标
        val tvMsgCount = holder.getView<TextView>(R.id.tv_session_count)
        showMsgCount(tvMsgCount, item.unReadCount)
    }

    fun showMsgCount(tv: TextView, count: Int) {
        if (count > 0) {
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }

        // Counts above 99 are shown as "99+". Zero or negative counts hide the badge, but its text
        // is still set.
        if (count > 99) {
            tv.text = "99+"
        } else {
            tv.text = count.toString()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: SessionInfoBean?)
        fun onItemDeleteClick(position: Int, item: SessionInfoBean?)
        fun onItemCall(position: Int, item: SessionInfoBean?)
    }

    // 启用加载更多
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

}
