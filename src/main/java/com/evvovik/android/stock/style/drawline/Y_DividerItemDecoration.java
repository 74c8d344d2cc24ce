/*
 * Abstract RecyclerView item decoration that asks the subclass for a DividerSpec at each item
 * position and turns its four side lines into both spacing and drawn bars. getItemOffsets reserves
 * a gutter on each visible side as wide as that line. onDraw then paints each visible line as a
 * filled rectangle inside that same gutter, just outside the item's margin box. Both passes look
 * up the spec by layout position, so the subclass must return matching specs in both passes for
 * the bars to fill the reserved space. One anti-aliased fill Paint is shared and recoloured before
 * every rectangle.
 */
package com.evvovik.android.stock.style.drawline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分隔线基类
 **/
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by every bar; its colour is set immediately before each drawRect, so no side keeps
     * another side's colour.
     */
    private Paint paint;
    /**
     * Kept only for DensityUtils.dp2px, which converts the spec's width and padding values before
     * use.
     */
    private Context context;

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a vertical bar in the left gutter, from x minus dividerWidth to x, where x is the
     * view's left edge less its left margin; here left and right hold the bar's top and bottom y.
     * A padding of zero or less makes that end overshoot the view by dividerWidth, covering the
     * corner gutter. Example: top 100, bottom 200, no margins, width 2, start padding 0 and end
     * padding 10 gives y from 98 to 190.
     */
    private void drawLeftDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int dividerWidth, int leftPadding, int rightPadding) {
        if (leftPadding <= 0) {
            leftPadding = -dividerWidth;
        }
        // End padding is flipped the other way: zero or less extends the far end by dividerWidth,
        // and a positive value shrinks it by that amount.
        if (rightPadding <= 0) {
            rightPadding = dividerWidth;
        } else {
            rightPadding = -rightPadding;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int left = view.getTop() - params.topMargin + leftPadding;
        final int right = view.getBottom() + params.bottomMargin + rightPadding;
        int x = view.getLeft() - params.leftMargin;
        paint.setColor(color);
        canvas.drawRect(x - dividerWidth, left, x, right, paint);
    }

    /**
     * Same padding rules as drawLeftDivider, but the bar is horizontal. It spans the view's margin
     * box along x, so with zero paddings it reaches dividerWidth past both sides, and it fills the
     * dividerWidth strip directly above the top margin.
     */
    private void drawTopDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int dividerWidth, int leftPadding, int rightPadding) {
        if (leftPadding <= 0) {
            leftPadding = -dividerWidth;
        }
        if (rightPadding <= 0) {
            rightPadding = dividerWidth;
        } else {
            rightPadding = -rightPadding;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int left = view.getLeft() - params.leftMargin + leftPadding;
        final int right = view.getRight() + params.rightMargin + rightPadding;
        int y = view.getTop() - params.topMargin;
        paint.setColor(color);
        canvas.drawRect(left, y - dividerWidth, right, y, paint);
    }

    /**
     * Mirror of drawLeftDivider: the bar starts at the right edge plus right margin and extends
     * dividerWidth further right, with the same vertical extent.
     */
    private void drawRightDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int dividerWidth, int leftPadding, int rightPadding) {
        if (leftPadding <= 0) {
            leftPadding = -dividerWidth;
        }
        if (rightPadding <= 0) {
            rightPadding = dividerWidth;
        } else {
            rightPadding = -rightPadding;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int left = view.getTop() - params.topMargin + leftPadding;
        final int right = view.getBottom() + params.bottomMargin + rightPadding;
        int x = view.getRight() + params.rightMargin;
        paint.setColor(color);
        canvas.drawRect(x, left, x + dividerWidth, right, paint);
    }

    /**
     * Mirror of drawTopDivider, with the strip running from the bottom margin edge downward by
     * dividerWidth.
     */
    private void drawBottomDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int dividerWidth, int leftPadding, int rightPadding) {
        if (leftPadding <= 0) {
            leftPadding = -dividerWidth;
        }
        if (rightPadding <= 0) {
            rightPadding = dividerWidth;
        } else {
            rightPadding = -rightPadding;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

        final int left = view.getLeft() - params.leftMargin + leftPadding;
        final int right = view.getRight() + params.rightMargin + rightPadding;
        int y = view.getBottom() + params.bottomMargin;
        paint.setColor(color);
        canvas.drawRect(left, y, right, y + dividerWidth, paint);
    }

    /**
     * Each side's inset is that line's converted width when the line is visible and 0 otherwise.
     * For example, a spec with only a visible bottom line of width 1 gives insets (0, 0, 0,
     * dp2px(1)). The draw methods later fill exactly these gutters.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        DividerSpec spec = getDividerSpec(position);
        outRect.set(spec.getLeftSideLine().isVisible() ? DensityUtils.dp2px(context, spec.getLeftSideLine().getWidthDp()) : 0
                , spec.getTopSideLine().isVisible() ? DensityUtils.dp2px(context, spec.getTopSideLine().getWidthDp()) : 0
                , spec.getRightSideLine().isVisible() ? DensityUtils.dp2px(context, spec.getRightSideLine().getWidthDp()) : 0
                , spec.getBottomSideLine().isVisible() ? DensityUtils.dp2px(context, spec.getBottomSideLine().getWidthDp()) : 0
        );
    }

    /**
     * Runs before the children are drawn, so bars sit beneath item views. Only children currently
     * attached to the RecyclerView are visited. For each one, every visible side's width and
     * start/end padding go through DensityUtils.dp2px and are passed to the matching draw method.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            DividerSpec spec = getDividerSpec(position);
            if (spec.getLeftSideLine().isVisible()) {
                int dividerWidth = DensityUtils.dp2px(context, spec.getLeftSideLine().getWidthDp());
                int leftPadding = DensityUtils.dp2px(context, spec.getLeftSideLine().getStartPaddingDp());
                int rightPadding = DensityUtils.dp2px(context, spec.getLeftSideLine().getEndPaddingDp());
                drawLeftDivider(view, c, parent, spec.getLeftSideLine().getColor(), dividerWidth, leftPadding, rightPadding);
            }
            if (spec.getTopSideLine().isVisible()) {
                int dividerWidth = DensityUtils.dp2px(context, spec.getTopSideLine().getWidthDp());
                int leftPadding = DensityUtils.dp2px(context, spec.getTopSideLine().getStartPaddingDp());
                int rightPadding = DensityUtils.dp2px(context, spec.getTopSideLine().getEndPaddingDp());
                drawTopDivider(view, c, parent, spec.topSideLine.getColor(), dividerWidth, leftPadding, rightPadding);
            }
            if (spec.getRightSideLine().isVisible()) {
                int dividerWidth = DensityUtils.dp2px(context, spec.getRightSideLine().getWidthDp());
                int leftPadding = DensityUtils.dp2px(context, spec.getRightSideLine().getStartPaddingDp());
                int rightPadding = DensityUtils.dp2px(context, spec.getRightSideLine().getEndPaddingDp());
                drawRightDivider(view, c, parent, spec.getRightSideLine().getColor(), dividerWidth, leftPadding, rightPadding);
            }
            if (spec.getBottomSideLine().isVisible()) {
                int dividerWidth = DensityUtils.dp2px(context, spec.getBottomSideLine().getWidthDp());
                int leftPadding = DensityUtils.dp2px(context, spec.getBottomSideLine().getStartPaddingDp());
                int rightPadding = DensityUtils.dp2px(context, spec.getBottomSideLine().getEndPaddingDp());
                drawBottomDivider(view, c, parent, spec.getBottomSideLine().getColor(), dividerWidth, leftPadding, rightPadding);
            }
        }
    }

    /**
     * Called for each visible item in every offset and draw pass. It must return a spec whose four
     * side lines are non-null, since each is dereferenced without a check.
     */
    public abstract DividerSpec getDividerSpec(int pos);
}
