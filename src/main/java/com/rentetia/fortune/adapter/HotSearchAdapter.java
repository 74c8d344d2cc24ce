/*
 * Shows the hot-search ranking with each stock's name, code and 1-based rank. The rank comes from
 * the row's adapter position. The first four positions each get their own badge background and
 * text colour, and lower positions reuse the fourth style.
 */
package com.rentetia.fortune.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.HotSearchListResult;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchListResult.DataDTO.RecordsDTO, BaseViewHolder>{

    public HotSearchAdapter() {
        super(R.layout.item_hot_search_stock);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HotSearchListResult.DataDTO.RecordsDTO dto) {

        RelativeLayout rl = holder.getView(R.id.rl);
        TextView tvRank = holder.getView(R.id.rank);
        TextView tvName = holder.getView(R.id.name);
        TextView tvCode = holder.getView(R.id.code);

        // The position is 0-based, and the rank text adds 1. Position 5 shows "6".
        int pos = holder.getAdapterPosition();
        tvName.setText(dto.secName);
        tvCode.setText(dto.secCode);
        tvRank.setText((pos + 1)+"");

        // Each branch sets both the background and the colour because recycled rows keep the
        // previous row's style otherwise.
        if(pos == 0){//排名1，设置tv_rank
            tvRank.setBackgroundResource(R.mipmap.ic_search_rank_1);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.code_search_rank_1));

        }else if(pos == 1){
            tvRank.setBackgroundResource(R.mipmap.ic_search_rank_2);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.code_search_rank_2));
        }else if(pos == 2){
            tvRank.setBackgroundResource(R.mipmap.ic_search_rank_3);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.code_search_rank_3));
        }else if(pos == 3){
            tvRank.setBackgroundResource(R.mipmap.ic_search_rank_4);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.code_search_rank_4));
        }else{
            //背景
            tvRank.setBackgroundResource(R.mipmap.ic_search_rank_4);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.code_search_rank_4));
        }


    }
}
