// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of RefreshFooter.
package com.scwang.smartrefresh.layout.b;

public interface f_2 extends h_2 {
}
