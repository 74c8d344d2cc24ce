/*
 * Binds a list of text broadcast messages, supplied by the caller, to rows that show a time and
 * the message content. Tapping a row opens TextLivingActivity with the message's broadcastId in
 * the "id" extra. That activity reads it with getIntExtra and a default of -1.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.lib.bean.BannerTextResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.TextLivingActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTextBanAdapter extends RecyclerView.Adapter<HomeTextBanAdapter.TextBanVideoHolder> {
    private Context mContext;
    private List<BannerTextResult.DataDTO> mList = new ArrayList<>();

    public HomeTextBanAdapter(Context context, List<BannerTextResult.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public TextBanVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_baner, parent, false);
        return new TextBanVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(TextBanVideoHolder holder, int position) {
        BannerTextResult.DataDTO dto = mList.get(position);
        // Takes characters 11 to 15 of msgDate, which is the HH:mm part of a "yyyy-MM-dd HH:mm:ss"
        // string. A string shorter than 16 characters throws StringIndexOutOfBoundsException, and
        // a null one throws NullPointerException.
        holder.time.setText(dto.msgDate.substring(11,16));
        holder.content.setText(dto.content);
        // Replaced on every bind, so a recycled row opens its current broadcast.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentTextLive = new Intent(mContext, TextLivingActivity.class);
                intentTextLive.putExtra("id",dto.broadcastId);
                mContext.startActivity(intentTextLive);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TextBanVideoHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView time;
        TextView content;

        public TextBanVideoHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.content);
        }
    }


}
