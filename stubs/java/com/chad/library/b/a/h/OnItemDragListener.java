// Stand-in for BRVAH v2 (not served): the v2 OnItemDragListener, kept in this package (h = listener) because the
// served v3 takes com.chad.library.adapter.base.listener.OnItemDragListener.
package com.chad.library.b.a.h;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    /** Drag started. */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** Dragged item moved from one position to another. */
    default void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    /** Drag ended. */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
