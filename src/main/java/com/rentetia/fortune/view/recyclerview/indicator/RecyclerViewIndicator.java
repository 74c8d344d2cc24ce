/*
 * Draws a rounded track and a rounded thumb whose width and place come from a RecyclerView's
 * scroll metrics. setWithRecyclerView moves the scroll listener from any previous list to the new
 * one and posts a first update to run after layout. Every scroll then recomputes the thumb's share
 * of the track and its progress, and redraws. The thumb always moves along the view's width,
 * whichever orientation supplies the numbers.
 */
package com.rentetia.fortune.view.recyclerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A short track under a list whose thumb shows how far the list is scrolled (orientation 0:
 * horizontal, otherwise vertical).
 */
public class RecyclerViewIndicator extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private RecyclerView mRecyclerView;
    private int mOrientation;
    private float mProgress;
    /**
     * The thumb's share of the track, from 0 to 1; mProgress is 0 at the start of the list and 1
     * at its end.
     */
    private float mThumbRatio = 0.5f;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            update();
        }
    };

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mThumbPaint.setColor(Color.parseColor("#F43737"));
    }

    public void setWithRecyclerView(RecyclerView recyclerView, int orientation) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        mOrientation = orientation;
        recyclerView.addOnScrollListener(mScrollListener);
        // Posted so the first reading happens after the list has laid out its items.
        recyclerView.post(this::update);
    }

    private void update() {
        if (mRecyclerView == null) {
            return;
        }
        int offset, extent, range;
        if (mOrientation == 0) {
            offset = mRecyclerView.computeHorizontalScrollOffset();
            extent = mRecyclerView.computeHorizontalScrollExtent();
            range = mRecyclerView.computeHorizontalScrollRange();
        } else {
            offset = mRecyclerView.computeVerticalScrollOffset();
            extent = mRecyclerView.computeVerticalScrollExtent();
            range = mRecyclerView.computeVerticalScrollRange();
        }
        // The thumb width follows the visible fraction. With extent 300 of range 900 the thumb
        // fills a third of the track, and an offset of 300 then gives progress 300 / 600 = 0.5.
        mThumbRatio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
        mProgress = range - extent > 0 ? (float) offset / (range - extent) : 0f;
        // When everything fits (the range is not larger than the extent), the indicator is hidden
        // but still takes up its space.
        setVisibility(range > extent ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radius is half the height, so both shapes have fully round ends.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mTrackPaint);
        float thumb = w * mThumbRatio;
        // The thumb's left edge moves across the free part of the track. With w 100, ratio 0.3 and
        // progress 0.5, the left edge is at 35.
        float left = (w - thumb) * mProgress;
        mRect.set(left, 0, left + thumb, h);
        canvas.drawRoundRect(mRect, r, r, mThumbPaint);
    }
}
