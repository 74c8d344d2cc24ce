// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Clicks and long presses on cells, column headers and row headers. */
public interface ITableViewListener {
    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);
    void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row);
    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);
    void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column);
    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);
    void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row);
}
