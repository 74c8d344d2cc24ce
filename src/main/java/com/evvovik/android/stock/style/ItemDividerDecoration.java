package com.evvovik.android.stock.style;

import android.content.Context;

/**
 * Divider line between list rows (see DividerDecoration).
 */
public class ItemDividerDecoration extends DividerDecoration {

    public ItemDividerDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
