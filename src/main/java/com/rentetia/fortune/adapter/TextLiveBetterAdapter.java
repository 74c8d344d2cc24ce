/*
 * Lists text-live messages in a RecyclerView, each with its time of day and content and, when the
 * record's isShow flag is set, a date header above it. addDatas inserts a batch at the front of
 * the shared list, so existing rows shift down by the batch size before the full refresh.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.lib.bean.TextLiveMessListResult;
import com.rentetia.fortune.R;

import java.util.ArrayList;
import java.util.List;

public class TextLiveBetterAdapter extends RecyclerView.Adapter
        <TextLiveBetterAdapter.TextLiveLiveHolder> {

    private Context mContext;
    private List<TextLiveMessListResult.DataDTO> mList = new ArrayList<>();

    public TextLiveBetterAdapter(Context context,List<TextLiveMessListResult.DataDTO> list ) {
        mContext = context;
        mList = list;
    }

    public void addDatas(List<TextLiveMessListResult.DataDTO> datas){
        mList.addAll(0,datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TextLiveLiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_text_live_better, parent, false);
        return new TextLiveLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextLiveLiveHolder holder, int position) {
        TextLiveMessListResult.DataDTO dataDTO = mList.get(position);
        boolean aShow = dataDTO.isShow;
        // Both branches set visibility because rows are recycled; without the GONE branch, a
        // header shown for one record would stay on a later record.
        if(aShow){
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(dataDTO.showDate);
        }else {
            holder.tvDate.setVisibility(View.GONE);
        }
        // Takes characters 11 to 15 of msgDate; for a value shaped "yyyy-MM-dd HH:mm:ss" this
        // yields "HH:mm". A shorter string throws StringIndexOutOfBoundsException.
        holder.tvTime.setText(dataDTO.msgDate.substring(11,16));
        holder.tvContent.setText(dataDTO.content);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TextLiveLiveHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvTime;
        TextView tvContent;

        public TextLiveLiveHolder(View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.date);
            tvTime = itemView.findViewById(R.id.time);
            tvContent = itemView.findViewById(R.id.content);
        }
    }

}
