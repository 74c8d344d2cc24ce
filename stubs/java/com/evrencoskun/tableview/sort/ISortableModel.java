// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.sort;

/** A model the table can sort: an id and the content compared. */
public interface ISortableModel {
    String getId();
    Object getContent();
}
