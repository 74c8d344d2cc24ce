// Stand-in for SmartRefreshLayout v1 (not served): RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
