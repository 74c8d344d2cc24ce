// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Base layout helper: margin, padding and background of a section. */
public abstract class BaseLayoutHelper extends LayoutHelper {
    public void setPaddingTop(int padding) { setPadding(mPaddingLeft, padding, mPaddingRight, mPaddingBottom); }
}
