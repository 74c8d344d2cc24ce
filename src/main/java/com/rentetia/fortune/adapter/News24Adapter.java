/*
 * Shows news records in a RecyclerView, one item_news_24 row per record with its time, title and
 * content. The adapter keeps the list passed to the constructor rather than a copy, so laodMore
 * appends into that same list and then redraws every row.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.lib.bean.News24Result;
import com.rentetia.fortune.R;

import java.util.ArrayList;
import java.util.List;

public class News24Adapter extends RecyclerView.Adapter
    <News24Adapter.News24Holder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument, which must be non-null and support addAll for laodMore
     * to work.
     */
    private List<News24Result.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();

    public News24Adapter(Context context,List<News24Result.DataDTO.RecordsDTO> DTOList ) {
        mContext = context;
        mDTOList = DTOList;
    }

    public void laodMore(List<News24Result.DataDTO.RecordsDTO> list){
        this.mDTOList.addAll(list);
        // A full refresh rather than an insert notification, so every visible row is rebound after
        // each appended page.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public News24Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
            R.layout.item_news_24, parent, false);
        return new News24Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull News24Holder holder, int position) {
        News24Result.DataDTO.RecordsDTO dto = mDTOList.get(position);
        holder.date.setText(dto.time);
        holder.title.setText(dto.title);
        holder.content.setText(dto.content);
    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    class News24Holder extends RecyclerView.ViewHolder {
        TextView date;
        TextView title;
        TextView content;

        /**
         * Looks up the three text views once per inflated row, so binding a recycled row does not
         * search the view tree again.
         */
        public News24Holder(View itemView) {
        super(itemView);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
    }
     }

}
