// Stand-in for BRVAH v2 (not served): obfuscated name of OnItemDragListener (package h = listener).
package com.chad.library.b.a.h;

import androidx.recyclerview.widget.RecyclerView;

public interface d_2 {
    /** Drag started. */
    void a(RecyclerView.ViewHolder viewHolder, int pos);

    /** Dragged item moved from one position to another (callers implement this or onItemDragMoving). */
    default void a(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        onItemDragMoving(source, from, target, to);
    }

    /** Plain name of the move callback. */
    default void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    /** Drag ended. */
    void b(RecyclerView.ViewHolder viewHolder, int pos);
}
