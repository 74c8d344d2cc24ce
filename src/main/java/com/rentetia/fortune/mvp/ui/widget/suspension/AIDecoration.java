package com.rentetia.fortune.mvp.ui.widget.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.util.DensityUtil;
import com.rentetia.fortune.R;

/**
 * Draws thin dividers for a two-column grid and reserves space for them between items.
 */
public class AIDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;
    private final int horizontalPadding;
    private final int verticalPadding;
    private Paint dividerPaint;
    /**
     * The offset maths and the first-row check in getItemOffsets assume exactly two columns.
     */
    private int spanCount = 2;

    public AIDecoration(Context context) {
        // 转px
        dividerSize = DensityUtil.dpToPx(context, 0.5f);
        horizontalPadding = DensityUtil.dpToPx(context, 15f);
        verticalPadding = DensityUtil.dpToPx(context, 12f);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.line_f4_color));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制分割线
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        // Horizontal lines span the list width, less the list padding and a further 15dp on each
        // side.
        final int childLeft = parent.getPaddingLeft() + horizontalPadding;
        final int childRight = parent.getMeasuredWidth() - parent.getPaddingRight() - horizontalPadding;
        final int childCount = parent.getChildCount();
        // 遍历所有childView 设置分割线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // 垂直
            int childTop = child.getTop() + verticalPadding;
            int childBottom = child.getBottom() - verticalPadding;
            // A vertical line is drawn just past the right edge of every child, including children
            // in the right column.
            int righL = child.getRight();
            int rightR = righL + dividerSize;

            // 水平
            int dividerTop = child.getBottom();
            int dividerBottom = dividerTop + dividerSize;
            // 设置分割线
            if (dividerPaint != null) {
                c.drawRect(righL, childTop, rightR, childBottom, dividerPaint); // 垂直
                c.drawRect(childLeft, dividerTop, childRight, dividerBottom, dividerPaint); // 水平
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Splits the divider width across the two columns so that both columns end up the same
        // width.
        super.getItemOffsets(outRect, view, parent, state);
        //判断当前的是第几个孩子
        int pos = parent.getChildAdapterPosition(view);
        //当前条目所在的下标
        int column = pos % spanCount;
        //设置左右两边的间距  - 分割到左右两侧的间隙
        outRect.left = column * dividerSize / spanCount;
        // With a 3px divider, column 0 gets left 0 and right 3 - 1 = 2, and column 1 gets left 1
        // and right 0, so each column gives up 2px of width.
        outRect.right = dividerSize - (column + 1) * dividerSize / spanCount;

        //如果是第一行，不需要设置上面的间距
        if (pos != 0 && pos != 1) {
            // Adapter positions 0 and 1 form the first row; every later item gets a divider-sized
            // gap above it.
            outRect.top = dividerSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Drawing in onDraw puts the lines beneath the item views.
        drawDividers(c, parent);
    }

}
