/*
 * Callback contract for a RecyclerView's scroll offsets and its scroll-state changes.
 */
package com.evrencoskun.tableview.listener.scroll;

import androidx.recyclerview.widget.RecyclerView;

public interface OnScollLisenter {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
