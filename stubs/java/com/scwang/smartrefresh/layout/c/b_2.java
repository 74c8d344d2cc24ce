// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of OnLoadMoreListener.
package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.b.j_2;

public interface b_2 {
    /** Called when a load-more starts. */
    void b(@NonNull j_2 refreshLayout);
}
