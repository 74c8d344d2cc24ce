// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of RefreshHeader.
package com.scwang.smartrefresh.layout.b;

public interface g_2 extends h_2 {
}
