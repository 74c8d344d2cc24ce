// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview.sort;

/** Sorting state of a column. */
public enum SortState { ASCENDING, DESCENDING, UNSORTED }
