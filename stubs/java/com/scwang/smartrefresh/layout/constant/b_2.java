// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of the header spinner style.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while pulled: a = translate, b = scale, c = fixed behind, d = fixed front, e = match layout. */
public enum b_2 {
    a, b, c, d, e;
}
