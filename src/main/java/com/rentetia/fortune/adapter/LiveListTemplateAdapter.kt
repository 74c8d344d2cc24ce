/*
 * Binds live-video records into list rows with title, adviser, play time, cover image and a status
 * badge chosen by playState. Rows in the upcoming state (2) run a CountDownTimer toward stratStamp
 * that writes hours, minutes and seconds each second. When the timer ends, the record is switched
 * to live (1) and the whole list rebinds. Timers are tracked both in timerMap by adapter position
 * and as a tag on the row view, so a rebind can cancel the old timer and cancelAllTimers can stop
 * the mapped ones.
 */
package com.rentetia.fortune.adapter

import android.os.CountDownTimer
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.LiveListResult

class LiveListTemplateAdapter : BaseQuickAdapter<LiveListResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.video_live_item_template) {
    /**
     * Holds timers by adapter position. An entry is replaced when that position is rebound in
     * state 2, but the shown code never removes entries.
     */
    val timerMap: HashMap<Int, CountDownTimer> = HashMap()

    private val TIME_D = (1000 * 60 * 60 * 24).toLong()
    internal val TIME_H = (1000 * 60 * 60).toLong()
    internal val TIME_M = (1000 * 60).toLong()
    internal val TIME_S = 1000L

    override fun convert(holder: BaseViewHolder, item: LiveListResult.DataDTO.RecordsDTO) {
        holder.setText(R.id.tv_live_name, item.videoTitle)
        holder.setText(R.id.tv_source, item.adviserName)
        holder.setText(R.id.tv_date, item.playTime)
        Glide.with(context).load(item.img).placeholder(R.drawable.bg_item_list_holder).into(holder.getView<ImageView>(R.id.iv_main))
        // Any other state sets empty text and background resource 0, which clears a badge left on
        // a reused row.
        if (item.playState == 1) {
            holder.setText(R.id.tv_status, "直播中")
            holder.setBackgroundResource(R.id.tv_status,R.color.navigation_home_color_live_item_state_ing)
        } else if (item.playState == 2) {
            holder.setText(R.id.tv_status, "预告")
            holder.setBackgroundResource(R.id.tv_status,R.color.navigation_home_color_live_item_state_pre)
        } else if (item.playState == 3) {
            holder.setText(R.id.tv_status, "回放")
            holder.setBackgroundResource(R.id.tv_status,R.color.navigation_home_color_live_item_state_end)
        } else {
            holder.setText(R.id.tv_status, "")
            holder.setBackgroundResource(R.id.tv_status, 0)
        }
        holder.setGone(R.id.iv_label, item.freeType == 0)
        //预告
        holder.setGone(R.id.ll_time, item.playState != 2)
        (holder.itemView.getTag(R.id.ll_time) as? CountDownTimer)?.cancel()
        // Both the timer tagged on this view (cancelled just above) and any timer mapped to the
        // same position are stopped before a new one is made. This keeps a row from having two
        // timers writing to it.
        if (item.playState == 2) {
            var mYoyuTime = item.stratStamp - System.currentTimeMillis()
            val timerTmp = timerMap.get(holder.adapterPosition)
            if (timerTmp != null) {
                timerTmp.cancel()
            }
            val timer: CountDownTimer = object : CountDownTimer(mYoyuTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Worked example: 3,725,000 ms left gives hour 1, minute 125,000 / 60,000 = 2
                    // and second 5,000 / 1,000 = 5, shown as 01, 02, 05. Hours are not split into
                    // days, so they can exceed 24.
                    val hour = millisUntilFinished / TIME_H
                    val minute = (millisUntilFinished - hour * TIME_H) / TIME_M
                    val second = (millisUntilFinished - hour * TIME_H - minute * TIME_M) / TIME_S

                    // 格式化，使时，分，秒每一直是两位数
                    val hourStr = if (hour < 10) "0$hour" else hour.toString()

                    val minuteStr = if (minute < 10) "0$minute" else minute.toString()

                    val secondStr = if (second < 10) "0$second" else second.toString()

                    holder.setText(R.id.tv_time_h, hourStr)
                    holder.setText(R.id.tv_time_m, minuteStr)
                    holder.setText(R.id.tv_time_s, secondStr)
                }

                // Marking the record live and rebinding every row makes convert show the live
                // badge and hide the countdown for this item.
                override fun onFinish() {
                    item.playState = 1
                    notifyDataSetChanged()
                }
            }
            timerMap.put(holder.adapterPosition, timer)
            holder.itemView.setTag(R.id.ll_time, timer)
            // If the start time has already passed, the timer is stored but not started and the
            // countdown is hidden. The record stays in state 2 until new data replaces it.
            if (mYoyuTime > 0) {
                timer.start()
            }else {
                holder.setGone(R.id.ll_time, true)
            }
        }
    }

    /**
     * Cancels every timer in the map; the map entries themselves are kept.
     */
    fun cancelAllTimers() {
        for ((_, value) in timerMap) {
            value.cancel()
        }
    }
}
