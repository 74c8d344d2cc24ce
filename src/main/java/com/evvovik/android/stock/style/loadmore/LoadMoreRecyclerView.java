/*
 * Draws an inflated footer layout over the bottom edge of the list while a loading flag is set,
 * animating its ProgressBar by redrawing every 30 ms. The footer is never added as a child, so
 * this class measures it in onMeasure, sizes it in onLayout and draws it by hand from dispatchDraw
 * after the list items, which places it on top of them. setLoadMoreState sets the flag and
 * requests a redraw, and each frame then schedules the next until the flag is false.
 */
package com.evvovik.android.stock.style.loadmore;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.LogUtil;

public class LoadMoreRecyclerView extends RecyclerView {

    Paint paint;
    /**
     * Footer inflated against a throwaway FrameLayout root with attachToRoot false, so it gets
     * FrameLayout layout params but no parent; those params send onMeasure into its
     * unspecified-height branch.
     */
    View loadMoreView;

    /**
     * Progress value fed to the footer's pb_circle; it grows by 3 per frame and keeps its value
     * between loading sessions.
     */
    int progress = 0;
    boolean loadMoreState = false;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        initLoadMoreView();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLoadMoreView();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoadMoreView();
    }

    private void initLoadMoreView() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.loadmore_style_a, frameLayout, false);
    }

    private void drawLoadingAnimation(Canvas canvas) {
        if (!loadMoreState) return;
        try {
            // Shifts the origin so the footer's top sits its own measured height above the list's
            // bottom, e.g. a list of 1000 and a footer of 120 put it at y 880.
            canvas.translate(0, getMeasuredHeight() - loadMoreView.getMeasuredHeight());
            ProgressBar pbCircle = loadMoreView.findViewById(R.id.pb_circle);
            progress = progress + 3;
            pbCircle.setProgress(progress);
            drawLoadMoreView(canvas);
            // Queues the next frame; after setLoadMoreState(false) the early return above ends the
            // loop on the following draw.
            if (loadMoreState) postInvalidateDelayed(30);
        } catch (Exception e) {
            LogUtil.log(LoadMoreRecyclerView.class.getName(), e.getMessage());
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Save and restore keep the translate inside drawLoadingAnimation from shifting anything
        // drawn on this canvas afterwards.
        canvas.save();
        drawLoadingAnimation(canvas);
        canvas.restore();
    }

    public boolean getLoadMoreState() {
        return loadMoreState;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childHeight = loadMoreView.getMeasuredHeight();
        loadMoreView.layout(l, b - childHeight, r, b);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // 父坐标系的mode和size
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);

        // 自身坐标系的heightSpec
        XmlResourceParser parser = getResources().getLayout(R.layout.loadmore_style_a);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        parser.close();
        if (loadMoreView.getLayoutParams() != null) {
            // Lets the footer take its own wanted height instead of being held to the list's
            // height limit; the width spec is passed through unchanged.
            heightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED);
        }
        loadMoreView.measure(widthSpec, heightSpec);
    }

    public void setLoadMoreState(boolean loadMoreState) {
        this.loadMoreState = loadMoreState;
        postInvalidate();
    }

    private void drawLoadMoreView(Canvas canvas) {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            paint.setColor(Color.parseColor("#000000"));
        }
        loadMoreView.draw(canvas);
    }

}
