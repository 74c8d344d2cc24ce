/*
 * Holds the caller's list of bought courses and binds each record into the same item_course cell
 * used by the course grid. Each cell shows the cover, title and click count. A tap opens
 * CourseDetailActivity with the course id passed as a string.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.lib.bean.CourseBuyListResult;

import java.util.List;

/**
 * My courses (two-column grid): cover, title and play count of each bought course; a tap opens
 * the course detail.
 */
public class CourseBuyAdapter extends RecyclerView.Adapter<CourseBuyAdapter.Holder> {

    private final Context mContext;
    /**
     * The caller's list is kept as given. A change to that list shows only after the caller
     * notifies the adapter.
     */
    private final List<CourseBuyListResult.DataDTO.RecordsDTO> mList;

    public CourseBuyAdapter(Context context, List<CourseBuyListResult.DataDTO.RecordsDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell is inflated against the parent for its layout params but is not attached,
        // because RecyclerView attaches it itself.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CourseBuyListResult.DataDTO.RecordsDTO item = mList.get(position);
        Glide.with(mContext).load(item.img).placeholder(R.drawable.bg_item_list_holder).into(holder.iv);
        holder.title.setText(item.title);
        // A missing count is shown as "0" rather than left blank.
        holder.playNum.setText(String.valueOf(item.clickNum == null ? 0 : item.clickNum));
        // The listener is set again on every bind, so a recycled cell opens the course it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            // The id is turned into text by string concatenation; for example, 42 becomes "42".
            intent.putExtra(CourseDetailActivity.key_id, item.id + "");
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the three views once when the cell is created, so binding does not search the view
     * tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iv;
        final TextView title;
        final TextView playNum;

        Holder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            title = view.findViewById(R.id.title);
            playNum = view.findViewById(R.id.play_num);
        }
    }
}
