// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter); obfuscated names are kept as the callers write them.
package com.evrencoskun.tableview.d;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Obfuscated ITableViewListener: a(rowHeader,row) = onRowHeaderClicked, a(cell,col,row) = onCellClicked,
 * b(cell,col,row) = onCellLongPressed, b(rowHeader,row) = onRowHeaderLongPressed,
 * c(columnHeader,col) = onColumnHeaderClicked, d(columnHeader,col) = onColumnHeaderLongPressed.
 */
public interface a_2 {
    void a(RecyclerView.ViewHolder rowHeaderView, int row);
    void a(RecyclerView.ViewHolder cellView, int column, int row);
    void b(RecyclerView.ViewHolder cellView, int column, int row);
    void b(RecyclerView.ViewHolder rowHeaderView, int row);
    void c(RecyclerView.ViewHolder columnHeaderView, int column);
    void d(RecyclerView.ViewHolder columnHeaderView, int column);
}
