// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo; obfuscated names (n.h_2/i_2/k/l/r, VirtualLayoutManager.g_2,
// DelegateAdapter.d) are kept as the callers write them. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout.n;

/** Obfuscated single-item section (the list footer). */
public class r extends l {
}
