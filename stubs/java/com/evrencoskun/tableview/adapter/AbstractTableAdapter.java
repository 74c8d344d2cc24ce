// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.ColumnHeaderRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.RowHeaderRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.ArrayList;
import java.util.List;

/** Supplies and binds the table's column headers (CH), row headers (RH) and cells (C). */
public abstract class AbstractTableAdapter<CH, RH, C> {
    /**
     * All three part adapters are built with the table adapter, so the getters below never return
     * null; the library builds them only in setTableView.
     */
    private final ColumnHeaderRecyclerViewAdapter<CH> mColumnHeaderAdapter = new ColumnHeaderRecyclerViewAdapter<>(this);
    private final RowHeaderRecyclerViewAdapter<RH> mRowHeaderAdapter = new RowHeaderRecyclerViewAdapter<>(this);
    private final CellRecyclerViewAdapter<C> mCellAdapter = new CellRecyclerViewAdapter<>(this);
    private TableView mTableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);
    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);
    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);
    public abstract View onCreateCornerView(ViewGroup parent);
    public abstract int getColumnHeaderItemViewType(int position);
    public abstract int getRowHeaderItemViewType(int position);
    public abstract int getCellItemViewType(int position);

    public void setTableView(TableView tableView) { mTableView = tableView; }
    public TableView getTableView() { return mTableView; }

    /** Replaces all three parts; null leaves a part empty. */
    public void setAllItems(List<? extends CH> columnHeaderItems, List<? extends RH> rowHeaderItems,
                            List<? extends List<C>> cellItems) {
        // A null list empties its part here; the library instead returns on null and keeps that
        // part's earlier items.
        mColumnHeaderAdapter.setItems(columnHeaderItems == null ? new ArrayList<CH>() : columnHeaderItems);
        mRowHeaderAdapter.setItems(rowHeaderItems == null ? new ArrayList<RH>() : rowHeaderItems);
        mCellAdapter.setItems(cellItems == null ? new ArrayList<List<C>>() : cellItems);
        if (mTableView != null) mTableView.onItemsChanged();
    }

    public CellRecyclerViewAdapter<C> getCellRecyclerViewAdapter() { return mCellAdapter; }
    public ColumnHeaderRecyclerViewAdapter<CH> getColumnHeaderRecyclerViewAdapter() { return mColumnHeaderAdapter; }
    public RowHeaderRecyclerViewAdapter<RH> getRowHeaderRecyclerViewAdapter() { return mRowHeaderAdapter; }
}
