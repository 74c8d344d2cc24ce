/*
 * getItemOffsets reserves lineHeight pixels after each item except the last, and onDraw paints the
 * paint's colour into that reserved strip beside each attached child. The two methods must agree
 * on orientation and on which position counts as last.
 */
package com.rentetia.fortune.mvp.ui.widget.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line of lineHeight pixels in a colour resource after every item but the last: below
 * the item for RecyclerView.VERTICAL (1), to its right for HORIZONTAL (0).
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final int lineHeight;
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineItemDecoration(Context context, int lineHeight, int colorRes, int orientation) {
        this.lineHeight = lineHeight;
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item gets no gap, and neither does a view that has no adapter position
        // (NO_POSITION). With 5 items, positions 0 to 3 get a line and 4 gets none.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.HORIZONTAL) {
            // Any orientation value other than HORIZONTAL is treated as vertical.
            outRect.set(0, 0, lineHeight, 0);
        } else {
            outRect.set(0, 0, 0, lineHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        // The last position comes from the adapter's item count, not from the number of attached
        // children, so only the true last item skips its line.
        int last = state.getItemCount() - 1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == last) {
                continue;
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineHeight, child.getBottom(), paint);
            } else {
                // Vertical lines span the list's width inside its left and right padding, while
                // horizontal ones span the child's own height.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + lineHeight, paint);
            }
        }
    }
}
