/*
 * Draws group headers for a RecyclerView from its own list of SuspensionEntity rows, indexed by
 * adapter position. startsGroup decides where a group begins. getItemOffsets reserves a
 * header-height gap above those rows, and onDraw paints the header into that gap behind the rows.
 * onDrawOver paints the header for the first visible row's group on top, at the list's top
 * padding. drawHeader fills the band and writes the tag centred vertically. The list must be kept
 * in the adapter's order through setData.
 */
package com.evvovik.android.stock.style.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.style.suspension.SuspensionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Group headers of a list: above the first row of each group (rows with the same
 * getSuspensionTag) a header band of the given height shows the tag; the header of the group at
 * the top of the list stays pinned and is pushed up by the next group's header.
 */
public class GroupHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Protected so subclasses can append pages. Positions index straight into this list, so its
     * size and order must follow the adapter's.
     */
    protected final List<SuspensionEntity> data = new ArrayList<>();
    private final int headerHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final Rect textBounds = new Rect();
    private int textPaddingLeft;

    public GroupHeaderDecoration(Context context, int headerHeight, List<? extends SuspensionEntity> data) {
        this.headerHeight = headerHeight;
        if (data != null) {
            this.data.addAll(data);
        }
        textPaint.setColor(Color.parseColor("#999999"));
        // Text size is 12 scaled pixels, so it follows the user's font scale; the left padding
        // uses plain density.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaddingLeft = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(List<? extends SuspensionEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextPaddingLeft(int padding) {
        textPaddingLeft = padding;
    }

    public void setBackgroundColor(int color) {
        bgPaint.setColor(color);
    }

    /**
     * A row starts a group when showSuspension is set and it is first, follows a null row, has a
     * null tag, or has a different tag from the previous row; tags A, A, B give true, false, true.
     * Positions out of range, including NO_POSITION (-1), give false.
     */
    private boolean startsGroup(int position) {
        if (position < 0 || position >= data.size()) {
            return false;
        }
        SuspensionEntity item = data.get(position);
        if (item == null || !item.isShowSuspension()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        SuspensionEntity prev = data.get(position - 1);
        String tag = item.getSuspensionTag();
        return prev == null || tag == null || !tag.equals(prev.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                int bottom = child.getTop();
                drawHeader(c, left, bottom - headerHeight, right, bottom, data.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // Nothing is pinned when the top visible row has no header shown.
        if (position < 0 || position >= data.size() || data.get(position) == null || !data.get(position).isShowSuspension()) {
            return;
        }
        int top = parent.getPaddingTop();
        // the next group's header pushes the pinned one up
        if (startsGroup(position + 1) && first.getBottom() < top + headerHeight) {
            // With headerHeight 40, top padding 0 and the first row's bottom at 25, the band is
            // drawn from -15 to 25, where the next group's header gap begins.
            top = first.getBottom() - headerHeight;
        }
        drawHeader(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight,
                data.get(position).getSuspensionTag());
    }

    private void drawHeader(Canvas c, int left, int top, int right, int bottom, String tag) {
        c.drawRect(left, top, right, bottom, bgPaint);
        String text = tag == null ? "" : tag;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline is the band's centre plus half the measured text height, which roughly
        // centres the glyphs; a band from 0 to 40 with text height 12 gives y = 26.
        float y = top + (bottom - top) / 2f + textBounds.height() / 2f;
        c.drawText(text, left + textPaddingLeft, y, textPaint);
    }
}
