/*
 * Shows banner entries in a RecyclerView, each row giving the entry's name and an image that Glide
 * loads from its img field.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.BannerResultBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    Context mContext;
    List<BannerResultBean.DataDTO> mDTOList = new ArrayList<>();

    public ChannelAdapter(Context context,List<BannerResultBean.DataDTO> dataDTOList) {
        mContext = context;
        // The list is kept by reference, so changes made by the caller show only after the adapter
        // is notified.
        mDTOList = dataDTOList;

    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vInflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel, parent, false);
        return new ChannelViewHolder(vInflate);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // Each row reads its entry directly by adapter position. The row count is the size of this
        // same list.
        BannerResultBean.DataDTO mDataDTO = mDTOList.get(position);

        holder.tv.setText(mDataDTO.name);
        // The image request is tied to the adapter's context and goes into the row's image view. A
        // recycled row gets a new request for its new entry.
        Glide.with(mContext).load(mDataDTO.img).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView iv;
        TextView tv;

        public ChannelViewHolder(View view) {
            super(view);

            rl = view.findViewById(R.id.rl);
            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv);
        }
    }
}
