/*
 * Binds system messages to the item_system_mess layout through BaseQuickAdapter. An unread message
 * (state 0) shows a red dot in dark colors, and every other state hides the dot and greys the
 * text.
 */
package com.rentetia.fortune.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.lib.bean.SystemMessageListResult;
import com.rentetia.fortune.R;

public class SystemMessageAdater extends BaseQuickAdapter<SystemMessageListResult.DataDTO.RecordsDTO, BaseViewHolder> {


    public SystemMessageAdater() {
        // The library inflates this layout for each row and passes each record to convert.
        super(R.layout.item_system_mess);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageListResult.DataDTO.RecordsDTO bean) {
        TextView tvTitle = holder.getView(R.id.title);
        ImageView ivRedDot = holder.getView(R.id.red_dot);
        TextView tvTime = holder.getView(R.id.time);
        TextView tvContent = holder.getView(R.id.content);

        //标题
        tvTitle.setText(bean.title);
        //时间
        tvTime.setText(bean.ctime);
        //内容
        tvContent.setText(bean.content);
        //消息状态，0:未读，1:已读
        if (0 == bean.state) {//未读
            ivRedDot.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.all_33_color));
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.all_33_color));
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.all_22_color));
        } else {
            ivRedDot.setVisibility(View.GONE);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.all_b0_color));
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.all_b0_color));
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.all_b0_color));
        }

    }
}
