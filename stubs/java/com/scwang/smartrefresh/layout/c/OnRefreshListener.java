// Stand-in for SmartRefreshLayout v1 (not served): OnRefreshListener under its plain name in the obfuscated package.
package com.scwang.smartrefresh.layout.c;

public interface OnRefreshListener extends d_2 {
}
