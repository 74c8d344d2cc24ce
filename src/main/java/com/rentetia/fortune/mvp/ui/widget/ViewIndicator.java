/*
 * Keeps the item count and the selected position in fields. update() recomputes them when the
 * bound list stops scrolling or its adapter reports a change, and onDraw paints the dots from
 * those fields alone. bindRecyclerView must come after the adapter is set, because the data
 * observer is only registered when an adapter exists. Each call adds new listeners and keeps the
 * earlier ones.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Page dots under a paged horizontal list: one dot an item, the snapped item's dot highlighted
 * (bindRecyclerView follows the list's scrolling and its data changes).
 */
public class ViewIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private SnapHelper snapHelper;
    private int count;
    private int selected;

    public ViewIndicator(Context context) {
        super(context);
    }

    public ViewIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindRecyclerView(RecyclerView list, SnapHelper helper) {
        recyclerView = list;
        snapHelper = helper;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    update();
                }
            }
        });
        if (list.getAdapter() != null) {
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    update();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    update();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    update();
                }
            });
        }
        update();
    }

    private void update() {
        // With no list or adapter the count is 0, and onDraw then draws nothing.
        count = recyclerView != null && recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
        selected = 0;
        // The selected dot is the adapter position of the view the SnapHelper would settle on;
        // with no snap view it stays 0.
        if (recyclerView != null && snapHelper != null && recyclerView.getLayoutManager() != null) {
            View snapped = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snapped != null) {
                // Math.max turns a negative position from the layout manager into 0.
                selected = Math.max(0, recyclerView.getLayoutManager().getPosition(snapped));
            }
        }
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A list with one item or none shows no dots.
        if (count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // The row of dots is centred. With density 2, radius is 6 px and gap 16 px, so 3 dots span
        // 3*12 + 2*16 = 68 px. In a 200 px wide view the first centre sits at (200-68)/2 + 6 = 72,
        // and the next at 100.
        float total = count * radius * 2 + (count - 1) * gap;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Dark grey marks the selected position and light grey the rest.
            paint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
