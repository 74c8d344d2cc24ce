// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of OnRefreshListener.
package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.b.j_2;

public interface d_2 {
    /** Called when a refresh starts. */
    void a(@NonNull j_2 refreshLayout);
}
