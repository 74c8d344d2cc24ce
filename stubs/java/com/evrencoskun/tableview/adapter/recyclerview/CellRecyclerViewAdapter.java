// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of cells. Each row is a horizontal strip holding one cell holder per column, created and
 * bound through the table adapter; a row with no data yet binds each cell with null.
 */
public class CellRecyclerViewAdapter<C> extends AbstractRecyclerViewAdapter<List<C>> {
    private final AbstractTableAdapter<?, ?, C> mTableAdapter;

    public CellRecyclerViewAdapter(AbstractTableAdapter<?, ?, C> tableAdapter) {
        mTableAdapter = tableAdapter;
    }

    /** Holder of one row: the strip and the cell holders in it. */
    public static class CellRowViewHolder extends AbstractViewHolder {
        final LinearLayout row;
        final List<AbstractViewHolder> cells = new ArrayList<>();

        CellRowViewHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellRowViewHolder(row);
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int rowPosition) {
        CellRowViewHolder rowHolder = (CellRowViewHolder) holder;
        TableView table = mTableAdapter.getTableView();
        List<C> rowItems = getItem(rowPosition);
        int columns = table != null ? table.getColumnCount() : (rowItems == null ? 0 : rowItems.size());
        while (rowHolder.cells.size() > columns) {
            rowHolder.cells.remove(rowHolder.cells.size() - 1);
            rowHolder.row.removeViewAt(rowHolder.row.getChildCount() - 1);
        }
        for (int column = 0; column < columns; column++) {
            AbstractViewHolder cell;
            if (column < rowHolder.cells.size()) {
                cell = rowHolder.cells.get(column);
            } else {
                cell = mTableAdapter.onCreateCellViewHolder(rowHolder.row, mTableAdapter.getCellItemViewType(column));
                rowHolder.cells.add(cell);
                rowHolder.row.addView(cell.itemView);
            }
            C item = rowItems != null && column < rowItems.size() ? rowItems.get(column) : null;
            mTableAdapter.onBindCellViewHolder(cell, item, column, rowPosition);
            if (table != null) table.attachCell(cell, column, rowPosition);
        }
    }
}
