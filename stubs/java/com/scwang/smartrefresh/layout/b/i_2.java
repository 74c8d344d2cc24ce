// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of RefreshKernel, the layout as seen by its header.
package com.scwang.smartrefresh.layout.b;

import androidx.annotation.NonNull;

public interface i_2 {
    @NonNull
    j_2 getRefreshLayout();
}
