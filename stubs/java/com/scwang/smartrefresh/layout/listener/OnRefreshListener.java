// Stand-in for SmartRefreshLayout v1 (not served): listener.OnRefreshListener, the same callback as c.d_2.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.c.d_2;

public interface OnRefreshListener extends d_2 {
}
