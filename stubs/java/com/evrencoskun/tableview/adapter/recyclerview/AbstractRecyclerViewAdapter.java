// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.adapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.ArrayList;
import java.util.List;

/**
 * Items of one part of the table. The row count can be set ahead of the data (setTotalCount); rows
 * not yet delivered are bound with a null item, and changeOtherItem fills a page of rows in place.
 */
public abstract class AbstractRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbstractViewHolder> {
    protected final List<T> mItemList = new ArrayList<>();
    protected int mTotalCount = 0;

    public List<T> getItems() { return mItemList; }

    public void setItems(List<? extends T> items) {
        mItemList.clear();
        if (items != null) mItemList.addAll(items);
        notifyDataSetChanged();
    }

    /** The item at a position, or null when that row has no data yet. */
    public T getItem(int position) {
        return position >= 0 && position < mItemList.size() ? mItemList.get(position) : null;
    }

    public void changeItem(int position, T item) {
        while (mItemList.size() <= position) mItemList.add(null);
        mItemList.set(position, item);
        notifyItemChanged(position);
    }

    /** Number of rows the table has, loaded or not. */
    public void setTotalCount(int count) {
        mTotalCount = Math.max(0, count);
        notifyDataSetChanged();
    }

    /** Same as getItem: the delivered row at a position, or null. */
    public T getOtherItem(int position) { return getItem(position); }

    /** Puts a page of rows at begin, replacing what was there. */
    public void changeOtherItem(int begin, List<? extends T> items) {
        if (items == null || begin < 0) return;
        int before = getItemCount();
        while (mItemList.size() < begin + items.size()) mItemList.add(null);
        for (int i = 0; i < items.size(); i++) mItemList.set(begin + i, items.get(i));
        if (getItemCount() != before) notifyDataSetChanged();
        else notifyItemRangeChanged(begin, items.size());
    }

    @Override
    public int getItemCount() {
        return Math.max(mTotalCount, mItemList.size());
    }
}
