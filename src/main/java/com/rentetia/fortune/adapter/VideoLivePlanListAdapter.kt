/*
 * Binds live-plan records to date cells in which one record is normally checked. setNewInstance
 * checks the first record of a new list. setCheckedByPosition moves the check to a given position,
 * and refreshData copies subState onto records with a matching id, and both rebind every row.
 * convert formats the date, switches the cell between checked and unchecked looks and picks state
 * icons from playState.
 */
package com.rentetia.fortune.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.LivePlanListResult

class VideoLivePlanListAdapter : BaseQuickAdapter<LivePlanListResult.PageDTO.RecordsDTO, BaseViewHolder>(R.layout.video_live_item_plan) {
    override fun setNewInstance(list: MutableList<LivePlanListResult.PageDTO.RecordsDTO>?) {
        // Only the first record is set. Checks already on other records stay as they are.
        if (list != null && list.size > 0) {
            list[0].isCheck = true
        }
        super.setNewInstance(list)
    }

    /**
     * 点击后显示选中的
     */
    fun setCheckedByPosition(position: Int) {
        // Only the record at position ends up checked. A position outside the list unchecks all
        // records.
        data.forEachIndexed { index, item ->
            item.isCheck = index == position
        }
        notifyDataSetChanged()
    }

    fun refreshData(item: LivePlanListResult.PageDTO.RecordsDTO) {
        // Matches by id, so every record sharing item's id takes its subState.
        data.forEach { item1 ->
            if (item1.id == item.id) {
                item1.subState = item.subState
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LivePlanListResult.PageDTO.RecordsDTO) {

        // Drops the first five characters and turns the remaining dash into 月, so yyyy-MM-dd
        // becomes MM月dd日. startDate must have at least five characters.
        holder.setText(R.id.tv_date, item.startDate.substring(5, item.startDate.length).replace("-", "月") + "日")
        holder.setText(R.id.tv, item.startTime)

        getItemPosition(item)

        val rl = holder.getView<RelativeLayout>(R.id.rl)
        val dateType = holder.getView<ImageView>(R.id.iv_label)
        val dateStatus = holder.getView<ImageView>(R.id.iv_status)
        // The status icon shows only when playState is 1. A null playState counts as not live.
        holder.setGone(R.id.iv_status, item.playState == null || item.playState != 1)
        // A checked cell hides the state label and uses the white status icon. An unchecked cell
        // shows the preview or playback label for playState 2 or 3, hides it otherwise and uses
        // the red status icon.
        if (item.isCheck) {
            dateType.visibility = View.GONE
            rl.isSelected = true
            if (dateStatus.visibility == View.VISIBLE) {
                Glide.with(context).load(R.drawable.ic_live_date_state_white).into(dateStatus)
            }
        } else {
            rl.isSelected = false
            dateType.visibility = View.VISIBLE
            if (item.playState != null && item.playState == 2) {
                dateType.setImageResource(R.mipmap.ic_live_date_state_pre)
            } else if (item.playState != null && item.playState == 3) {
                dateType.setImageResource(R.mipmap.ic_live_date_state_end)
            } else {
                dateType.visibility = View.GONE
            }

            if (dateStatus.visibility == View.VISIBLE) {
                Glide.with(context).load(R.drawable.ic_live_date_state_red).into(dateStatus)
            }
        }


    }
}
