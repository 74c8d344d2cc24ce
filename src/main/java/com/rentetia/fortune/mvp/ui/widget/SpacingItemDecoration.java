package com.rentetia.fortune.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between list items: spacing between neighbours along the orientation
 * (RecyclerView.VERTICAL = 1 puts it below each item, HORIZONTAL = 0 to the right), edgeSpacing on
 * both sides across it, and with includeEdge also before the first and after the last item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int edgeSpacing;
    private final boolean includeEdge;
    private final int orientation;

    public SpacingItemDecoration(int spacing, int edgeSpacing, boolean includeEdge, int orientation) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    public SpacingItemDecoration(int spacing, int edgeSpacing, int orientation) {
        this(spacing, edgeSpacing, false, orientation);
    }

    public SpacingItemDecoration(int spacing, boolean includeEdge, int orientation) {
        this(spacing, 0, includeEdge, orientation);
    }

    /** Gap between neighbouring items. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /** Gap on the two sides across the list direction (the list's outer edges). */
    public void setOuterSpacing(int outerSpacing) {
        this.edgeSpacing = outerSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean first = position == 0;
        boolean last = position == count - 1;
        int before = first ? (includeEdge ? spacing : 0) : 0;
        int after = last ? (includeEdge ? spacing : 0) : spacing;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, edgeSpacing, after, edgeSpacing);
        } else {
            outRect.set(edgeSpacing, before, edgeSpacing, after);
        }
    }
}
