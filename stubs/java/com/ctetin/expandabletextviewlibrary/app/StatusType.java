// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether a long text is shown whole or cut to its first lines. */
public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
