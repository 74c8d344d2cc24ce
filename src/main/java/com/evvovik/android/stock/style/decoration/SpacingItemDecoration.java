package com.evvovik.android.stock.style.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.style.suspension.SuspensionEntity;

import java.util.List;

/**
 * Group headers of a list (as GroupHeaderDecoration: a band of the given height above the first row
 * of each group, its tag written from the left padding), with a thin divider in the divider colour
 * under each row, drawn from the left padding to the width less the right padding.
 */
public class SpacingItemDecoration extends GroupHeaderDecoration {

    private final Paint dividerPaint = new Paint();
    private final int dividerHeight;
    private int leftPadding;
    private int rightPadding;

    public SpacingItemDecoration(Context context, int headerHeight, List<? extends SuspensionEntity> data) {
        super(context, headerHeight, data);
        dividerHeight = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        dividerPaint.setColor(0xFFEEEEEE);
    }

    public void setLeftPadding(int padding) {
        leftPadding = padding;
        setTextPaddingLeft(padding);
    }

    public void setRightPadding(int padding) {
        rightPadding = padding;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom += dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getBottom();
            c.drawRect(left, bottom, right, bottom + dividerHeight, dividerPaint);
        }
    }
}
