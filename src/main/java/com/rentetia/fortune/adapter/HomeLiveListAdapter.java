/*
 * Binds a list of live video records, supplied by the caller, to RecyclerView rows. Each row shows
 * a cover image with rounded corners, the video title, and a status badge chosen by play state.
 * Tapping a row opens VideoLiveActivity with the record's id in the "id" extra. The list is kept
 * by reference, so the caller must pass a non-null list and notify the adapter after changing it.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.lib.bean.HomeLiveListResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.VideoLiveActivity;
import com.rentetia.fortune.util.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveListAdapter extends RecyclerView.Adapter<HomeLiveListAdapter.LiveViewHolder> {
    private Context mContext;
    private List<HomeLiveListResult.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();

    public HomeLiveListAdapter(Context context, List<HomeLiveListResult.DataDTO.RecordsDTO> DTOList) {
        this.mContext = context;
        this.mDTOList = DTOList;
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_live_list, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {
        HomeLiveListResult.DataDTO.RecordsDTO recordsDTO = mDTOList.get(position);

        // A new transform is built on each bind with radius 24.0F and the corner flags false,
        // false, true, true. It is then wrapped as Glide request options.
        CornerTransform transformation = new CornerTransform(mContext, 24.0F);
        transformation.setExceptCorner(false, false, true, true);
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(transformation);
        // A null or empty image URL loads the bundled home_live_list drawable instead, with the
        // same corner transform, so every row has a cover.
        if (TextUtils.isEmpty(recordsDTO.img)) {
            Glide.with(mContext).load(R.drawable.home_live_list).apply(mRequestOptions).into(holder.iv);
        } else {
            Glide.with(mContext).load(recordsDTO.img).apply(mRequestOptions).into(holder.iv);
        }
        holder.tvTitle.setText(recordsDTO.videoTitle);
        // Holders are recycled, and an unknown state changes nothing, so a row with such a state
        // keeps whatever badges its holder showed for an earlier row.
        int playState = recordsDTO.playState;
        // States 1 and 2 set a badge on ivStatus2 and hide ivStatus, and state 3 does the reverse.
        // Any other value changes nothing, and each branch makes the view it sets VISIBLE.
        if (playState == 1) {
            holder.ivStatus2.setBackgroundResource(R.drawable.home_live_status_live);
            holder.ivStatus2.setVisibility(View.VISIBLE);
            holder.ivStatus.setVisibility(View.GONE);
        } else if (playState == 2) {
            holder.ivStatus2.setBackgroundResource(R.drawable.home_live_status_pro);
            holder.ivStatus2.setVisibility(View.VISIBLE);
            holder.ivStatus.setVisibility(View.GONE);
        } else if (playState == 3) {
            holder.ivStatus2.setVisibility(View.GONE);
            holder.ivStatus.setBackgroundResource(R.drawable.home_live_status_end);
            holder.ivStatus.setVisibility(View.VISIBLE);
        }
        // Set on every bind so a recycled row opens the record it currently shows. The record is
        // captured when the listener is created.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoLiveActivity.class);
                intent.putExtra("id", recordsDTO.id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    /**
     * Holds the row's views, looked up once for each inflated item.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView iv;
        ImageView ivStatus;//直播状态时展示的 “已结束”
        ImageView ivStatus2;//直播状态时展示的 直播中和"预告"
        TextView tvTitle;


        public LiveViewHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            iv = itemView.findViewById(R.id.iv);
            ivStatus = itemView.findViewById(R.id.iv_status);
            ivStatus2 = itemView.findViewById(R.id.iv_status2);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }


}
