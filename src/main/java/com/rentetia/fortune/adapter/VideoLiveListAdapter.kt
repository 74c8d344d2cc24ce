/*
 * Binds video-live records to cards showing a screen-wide cover, a status badge, title, date and,
 * for previews, a countdown to the start. Each preview card gets a CountDownTimer that writes
 * hours, minutes and seconds into its holder every second. When the timer finishes, it marks the
 * record live and rebinds the whole list. Timers are kept both in timerMap by adapter position and
 * as a tag on the item view, so rebinding a holder cancels the timer it carried. cancelAllTimers
 * stops every timer still in the map.
 */
package com.rentetia.fortune.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.LiveListResult

class VideoLiveListAdapter : BaseQuickAdapter<LiveListResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.video_live_item_live),LoadMoreModule {
    // 天
    private val TIME_D: Long = (1000 * 60 * 60 * 24).toLong()

    // 时
    val TIME_H: Long = (1000 * 60 * 60).toLong()

    // 分
    val TIME_M: Long = (1000 * 60).toLong()

    // 秒
    val TIME_S: Long = 1000

    /**
     * Keyed by adapterPosition at bind time. Rebinding a position cancels and replaces its entry,
     * and entries are never removed.
     */
    val timerMap = HashMap<Int, CountDownTimer>()

    override fun convert(holder: BaseViewHolder, item: LiveListResult.DataDTO.RecordsDTO) {
        val iconView = holder.getView<ImageView>(R.id.iv_main)
        // Card width is the screen width minus 32dp, and the height keeps a 1.86 ratio. With a
        // 1080 px screen and 96 px from dip2px, the width is 984 and the height is 984 / 1.86 =
        // 529.
        val swidth = DensityUtil.screenWidth - DensityUtil.dip2px(context, 32f)
        iconView.layoutParams.width =  swidth
        iconView.layoutParams.height =  (swidth / 1.86).toInt()
        Glide.with(context).load(item.img).placeholder(R.drawable.bg_item_list_holder).into(holder.getView(R.id.iv_main))


        val dateStatus = holder.getView<ImageView>(R.id.iv_status)
        //直播状态
        // A playState other than 1, 2 or 3 hides the status, so a recycled holder shows no stale one.
        holder.setGone(R.id.ll_status, item.playState !in 1..3)
        if (item.playState == 1) {//直播中
            holder.setText(R.id.tv_status, "直播中")
            holder.setBackgroundResource(R.id.ll_status, R.color.course_color_item_state_ing)
            dateStatus.visibility = View.VISIBLE
        } else if (item.playState == 2) {//预告
            holder.setText(R.id.tv_status, "预告")
            holder.setBackgroundResource(R.id.ll_status, R.color.course_color_item_state_pre)
            dateStatus.visibility = View.GONE
        } else if (item.playState == 3) {//回放
            holder.setText(R.id.tv_status, "回放")
            holder.setBackgroundResource(R.id.ll_status, R.color.course_color_item_state_end)
            dateStatus.visibility = View.GONE
        }

        // The icon is loaded only while visible, which playState 1 sets.
        if (dateStatus.visibility == View.VISIBLE) {
            Glide.with(context).load(R.drawable.ic_live_date_state_white).into(dateStatus)
        }


        holder.setText(R.id.tv_date, item.playTime)
        holder.setText(R.id.tv_title, item.videoTitle)
        // The free label hides when freeType is 0. The playback icon shows only for playState 3,
        // and the countdown row only for 2.
        holder.setGone(R.id.iv_label, item.freeType == 0)
        holder.setGone(R.id.iv_playback, item.playState != 3)
        holder.setGone(R.id.ll_time, item.playState != 2)

        // Stop the timer this holder carried from the position it was last bound to.
        (holder.itemView.getTag(R.id.ll_time) as? CountDownTimer)?.cancel()
        if (item.playState == 2) {
            // Milliseconds left until stratStamp. Zero or less means the start has already passed.
            val time = item.stratStamp - System.currentTimeMillis()
            val timer = timerMap.get(holder.adapterPosition)
            timer?.cancel()
            // onTick has no day part, so hours can exceed 24. For example, 3,725,000 ms gives hour
            // 1, minute 125,000 / 60,000 = 2 and second 5,000 / 1,000 = 5, shown as 01, 02, 05.
            val mTimer = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val hour = millisUntilFinished / TIME_H
                    val minute = (millisUntilFinished - hour * TIME_H) / TIME_M
                    val second = (millisUntilFinished - hour * TIME_H - minute * TIME_M) / TIME_S
                    val hourValue = (if (hour < 10) "0$hour" else "$hour")
                    val minuteValue = (if (minute < 10) "0$minute" else "$minute")
                    val secondValue = (if (second < 10) "0$second" else "$second")
                    holder.setText(R.id.tv_time_h,hourValue)
                    holder.setText(R.id.tv_time_m,minuteValue)
                    holder.setText(R.id.tv_time_s,secondValue)
                }

                override fun onFinish() {
                    // Setting the record itself to live makes the full rebind show the live badge
                    // and hide the countdown row.
                    item.playState = 1
                    notifyDataSetChanged()
                }
            }
            timerMap[holder.adapterPosition] = mTimer
            holder.itemView.setTag(R.id.ll_time, mTimer)
            // When the start has passed, the timer is stored but never started, and the countdown
            // row is hidden. The record keeps playState 2 and still shows the preview badge.
            if (time > 0) {
                mTimer.start()
            } else {
                holder.setGone(R.id.ll_time, true)
            }
        }

    }

    /**
     * Supplies the load-more module for this adapter, the one LoadMoreModule needs.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    /**
     * Cancels each timer still in timerMap without removing it. A cancelled CountDownTimer runs
     * neither onTick nor onFinish afterwards.
     */
    fun cancelAllTimers(){
        val entries = timerMap.entries
        entries.forEach {
            it.value.cancel()
        }
    }


}
