// Stand-in for BRVAH v2 (not served; v3 names it differently): ItemDragAndSwipeCallback under its plain name,
// the same callback as com.chad.library.b.a.g.a_2.
package com.chad.library.adapter.base.callback;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.g.a_2;

public class ItemDragAndSwipeCallback extends a_2 {
    public ItemDragAndSwipeCallback(c_2 adapter) {
        super(adapter);
    }
}
