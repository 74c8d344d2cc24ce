// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Holder of a cell, row header or column header. */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
