/*
 * Binds subscription messages into quick-adapter rows with load-more support, filling title, time
 * and content and colouring all three by the message's read state.
 */
package com.rentetia.fortune.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.SystemMessageListResult;

public class SubMessageAdapter extends BaseQuickAdapter<SystemMessageListResult.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {

    public SubMessageAdapter() {
        super(R.layout.item_sub_message);
    }


    @Override
    protected void convert(BaseViewHolder holder, SystemMessageListResult.DataDTO.RecordsDTO item) {


        holder.setText(R.id.title, item.title);
        holder.setText(R.id.time, item.ctime);
        holder.setText(R.id.content, item.content);

        // State 0 gets the darker colour set; every other state value gets the paler set. Both
        // branches set all three colours, so recycled rows never keep old ones.
        if (item.state == 0){
            holder.setTextColor(R.id.title,ContextCompat.getColor(getContext(), R.color.subscribe_color_txt_all_33));
            holder.setTextColor(R.id.content,ContextCompat.getColor(getContext(), R.color.subscribe_color_txt_all_22));
            holder.setTextColor(R.id.time,ContextCompat.getColor(getContext(), R.color.subscribe_color_txt_all_99));
        }else {
            holder.setTextColor(R.id.title,ContextCompat.getColor(getContext(), R.color.subscribe_color_txt_all_b0));
            holder.setTextColor(R.id.content,ContextCompat.getColor(getContext(), R.color.subscribe_color_txt_all_b0_3e));
            holder.setTextColor(R.id.time,ContextCompat.getColor(getContext(), R.color.subscribe_color_txt_all_b0_4c));
        }

    }


    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // The load-more module is always built on this adapter, whatever adapter is passed in.
        return new BaseLoadMoreModule(this);
    }
}
