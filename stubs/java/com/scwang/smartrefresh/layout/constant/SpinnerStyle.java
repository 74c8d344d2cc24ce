// Stand-in for SmartRefreshLayout v1 (not served): SpinnerStyle, the header spinner style.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while pulled. */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout;
}
