package com.rentetia.fortune.view.recyclerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll indicator for a list: a rounded track with a thumb whose length is the visible share of
 * the list and whose position follows the list's scroll offset. Orientation 0 = horizontal list.
 */
public class RecyclerViewIndicator extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private RecyclerView mRecyclerView;
    private int mOrientation;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#1A000000"));
        mThumbPaint.setColor(Color.parseColor("#FA3B32"));
    }

    public void setWithRecyclerView(RecyclerView recyclerView, int orientation) {
        if (mRecyclerView != null) mRecyclerView.removeOnScrollListener(mScrollListener);
        mRecyclerView = recyclerView;
        mOrientation = orientation;
        if (recyclerView != null) recyclerView.addOnScrollListener(mScrollListener);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float r = Math.min(w, h) / 2f;
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mTrackPaint);
        if (mRecyclerView == null) return;
        int range, extent, offset;
        if (mOrientation == 0) {
            range = mRecyclerView.computeHorizontalScrollRange();
            extent = mRecyclerView.computeHorizontalScrollExtent();
            offset = mRecyclerView.computeHorizontalScrollOffset();
        } else {
            range = mRecyclerView.computeVerticalScrollRange();
            extent = mRecyclerView.computeVerticalScrollExtent();
            offset = mRecyclerView.computeVerticalScrollOffset();
        }
        if (range <= 0) return;
        int length = mOrientation == 0 ? w : h;
        float thumb = Math.min(length, length * (float) extent / range);
        float start = range > extent ? (length - thumb) * offset / (float) (range - extent) : 0;
        if (mOrientation == 0) mRect.set(start, 0, start + thumb, h);
        else mRect.set(0, start, w, start + thumb);
        canvas.drawRoundRect(mRect, r, r, mThumbPaint);
    }
}
