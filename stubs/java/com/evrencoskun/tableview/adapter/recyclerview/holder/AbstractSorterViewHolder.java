// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;
import com.evrencoskun.tableview.sort.SortState;

/** Column header holder that is told when its column's sort state changes. */
public abstract class AbstractSorterViewHolder extends AbstractViewHolder {
    private SortState mSortState = SortState.UNSORTED;

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }

    public void onSortingStatusChanged(SortState sortState) {
        mSortState = sortState;
    }

    public SortState getSortState() {
        return mSortState;
    }
}
