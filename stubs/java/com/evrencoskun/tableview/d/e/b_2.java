// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter); obfuscated names are kept as the callers write them.
package com.evrencoskun.tableview.d.e;

import androidx.recyclerview.widget.RecyclerView;

/** Obfuscated OnScollLisenter: a(rv, newState) = onScrollStateChanged, a(rv, dx, dy) = onScrolled. */
public interface b_2 {
    void a(RecyclerView recyclerView, int newState);
    void a(RecyclerView recyclerView, int dx, int dy);
}
