/*
 * Shows plate news records in a RecyclerView with time, title, source and a picture loaded by
 * Glide, and opens the record's source address through WebViewActivity.startActivity when a row is
 * tapped. The constructor list is kept by reference; laodMore appends to it and refreshes every
 * row.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.lib.bean.PlateNewsResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.util.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class NewsPlateAdapter extends RecyclerView.Adapter
        <NewsPlateAdapter.News24Holder> {

    private Context mContext;
    private List<PlateNewsResult.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();

    public NewsPlateAdapter(Context context, List<PlateNewsResult.DataDTO.RecordsDTO> DTOList ) {
        mContext = context;
        mDTOList = DTOList;
    }

    public void laodMore(List<PlateNewsResult.DataDTO.RecordsDTO> list){
        this.mDTOList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public News24Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_news_plate, parent, false);
        return new News24Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull News24Holder holder, int position) {
        PlateNewsResult.DataDTO.RecordsDTO dto = mDTOList.get(position);
        holder.date.setText(dto.createtime);
        holder.title.setText(dto.title);
        holder.from.setText(dto.fsource);

        // Replaced on each bind, so a recycled row opens the record it now holds.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity here, so the adapter must be built with an Activity
                // context or the tap throws ClassCastException.
                WebViewActivity.startActivity("1009",dto.sourceAddress,(Activity) mContext);
            }
        });
        // A new CornerTransform, built with 10 and with all four setExceptCorner flags false, is
        // made for each bind and applied to the Glide request for dto.pic.
        CornerTransform cornerTransform = new CornerTransform(mContext, 10);
        cornerTransform.setExceptCorner(false, false, false, false);
        RequestOptions requestOptions = new RequestOptions()
                .transform(cornerTransform);
        // Glide.with(mContext) ties the load to that context's lifecycle, and into(holder.iv)
        // replaces any pending load left from the row's earlier record.
        Glide.with(mContext).load(dto.pic).apply(requestOptions).into(holder.iv);

    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    class News24Holder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView date;
        TextView title;
        TextView from;
        RelativeLayout rl;

        public News24Holder(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.iv);
            rl = itemView.findViewById(R.id.rl);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            from = itemView.findViewById(R.id.from);
        }
    }

}
