// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo; obfuscated names (n.h_2/i_2/k/l/r, VirtualLayoutManager.g_2,
// DelegateAdapter.d) are kept as the callers write them. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.n;

import com.alibaba.android.vlayout.LayoutHelper;

/** Obfuscated base layout helper. */
public abstract class l extends LayoutHelper {
    /** Top margin of the section (may be negative). */
    public void g(int margin) { setMarginTop(margin); }
    /** Padding: left, top, right, bottom. */
    public void b(int left, int top, int right, int bottom) { setPadding(left, top, right, bottom); }
    /** Background colour. */
    public void m(int color) { setBgColor(color); }
    /** setPaddingTop. */
    public void k(int padding) { setPadding(mPaddingLeft, padding, mPaddingRight, mPaddingBottom); }
}
