/*
 * Shows option news records in a RecyclerView, binding time, title and source plus a stock label,
 * and opens each record's source address in WebViewActivity when its row is tapped. The
 * constructor list is kept by reference, and laodMore appends into it before a full refresh of
 * every row.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.lib.bean.OptionNewsResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsOptionAdapter extends RecyclerView.Adapter
        <NewsOptionAdapter.News24Holder> {

    private Context mContext;
    private List<OptionNewsResult.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();

    public NewsOptionAdapter(Context context, List<OptionNewsResult.DataDTO.RecordsDTO> DTOList ) {
        mContext = context;
        mDTOList = DTOList;
    }

    public void laodMore(List<OptionNewsResult.DataDTO.RecordsDTO> list){
        this.mDTOList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public News24Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_home_option_news, parent, false);
        return new News24Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull News24Holder holder, int position) {
        OptionNewsResult.DataDTO.RecordsDTO dto = mDTOList.get(position);

        holder.date.setText(dto.createtime);
        holder.title.setText(dto.title);
        holder.from.setText(dto.fsource);
        // Only the first stock entry is shown; each record needs a non-empty stockList whose first
        // entry holds at least four strings, with the name at index 1 and the change at index 3.
        List<String> stringList = dto.stockList.get(0);
        String change = stringList.get(3);
        holder.name.setText(stringList.get(1) +" "+change+"%");
        // The change must parse as a double, or this throws NumberFormatException. For a change of
        // "-1.25" the label is the name followed by " -1.25%" and, being below zero, is green; "0"
        // or "2.1" turn red because the test is >= 0.
        double parseDouble = Double.parseDouble(change);
        if (parseDouble>=0){
            holder.name.setTextColor(mContext.getColor(R.color.color_ask_red));
        }else {
            holder.name.setTextColor(mContext.getColor(R.color.color_bit_green));
        }

        // A new listener is set on every bind and captures this position's dto, so a recycled row
        // opens the record it currently shows rather than an earlier one.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("key_type", "1009");
                intent.putExtra("key_url", dto.sourceAddress);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    class News24Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;
        TextView title;
        TextView from;
        RelativeLayout rl;

        public News24Holder(View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            from = itemView.findViewById(R.id.from);
        }
    }

}
