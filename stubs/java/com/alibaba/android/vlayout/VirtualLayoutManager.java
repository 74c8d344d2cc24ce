// Stand-in for vlayout (com.alibaba.android.vlayout, com.alibaba.android:vlayout), not served by any registry.
// Written from the callers in this repo. Sections are laid out by a GridLayoutManager:
// linear sections take the full width, grid sections share it by their span count.
package com.alibaba.android.vlayout;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out the sections of a DelegateAdapter in one vertical list. Rows are TOTAL_SPANS wide; the
 * delegate adapter tells it how many spans each item takes.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    /** Common multiple of the section column counts used (1 to 6). */
    public static final int TOTAL_SPANS = 60;

    public VirtualLayoutManager(Context context) {
        super(context, TOTAL_SPANS, RecyclerView.VERTICAL, false);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, TOTAL_SPANS, orientation, false);
    }

    /** Item layout params of a section. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int MATCH_PARENT = RecyclerView.LayoutParams.MATCH_PARENT;
        public static final int WRAP_CONTENT = RecyclerView.LayoutParams.WRAP_CONTENT;

        public LayoutParams(int width, int height) { super(width, height); }
    }
}
