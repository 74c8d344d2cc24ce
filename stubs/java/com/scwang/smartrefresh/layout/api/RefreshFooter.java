// Stand-in for SmartRefreshLayout v1 (not served): RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
