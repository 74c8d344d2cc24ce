package com.rentetia.lib.util.roundcorners.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * Does the work of the round-corner views: it clips the view's drawing to a rounded rectangle and
 * draws an optional outline stroke along that edge. The owning view calls init from its
 * constructor, onSizeChanged from its own onSizeChanged, and wraps super.draw(canvas) between
 * preDraw and drawPath.
 *
 * <p>From layout XML it reads the framework attributes android:radius, android:topLeftRadius,
 * android:topRightRadius, android:bottomLeftRadius, android:bottomRightRadius (a corner attribute
 * wins over android:radius), android:strokeWidth and android:strokeColor.
 */
public class RoundHelper {

    /** Attribute ids sorted ascending, as obtainStyledAttributes requires. */
    private static final int[] ATTRS;
    private static final int I_RADIUS, I_TOP_LEFT, I_TOP_RIGHT, I_BOTTOM_LEFT, I_BOTTOM_RIGHT,
            I_STROKE_WIDTH, I_STROKE_COLOR;

    static {
        int[] ids = {
                android.R.attr.radius,
                android.R.attr.topLeftRadius,
                android.R.attr.topRightRadius,
                android.R.attr.bottomLeftRadius,
                android.R.attr.bottomRightRadius,
                android.R.attr.strokeWidth,
                android.R.attr.strokeColor,
        };
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        ATTRS = sorted;
        I_RADIUS = Arrays.binarySearch(sorted, ids[0]);
        I_TOP_LEFT = Arrays.binarySearch(sorted, ids[1]);
        I_TOP_RIGHT = Arrays.binarySearch(sorted, ids[2]);
        I_BOTTOM_LEFT = Arrays.binarySearch(sorted, ids[3]);
        I_BOTTOM_RIGHT = Arrays.binarySearch(sorted, ids[4]);
        I_STROKE_WIDTH = Arrays.binarySearch(sorted, ids[5]);
        I_STROKE_COLOR = Arrays.binarySearch(sorted, ids[6]);
    }

    /** Eight values, x and y for top-left, top-right, bottom-right, bottom-left. */
    private final float[] mRadii = new float[8];
    private final Path mClipPath = new Path();
    private final Path mStrokePath = new Path();
    private final RectF mRectF = new RectF();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private View mView;
    private int mWidth;
    private int mHeight;
    private float mStrokeWidth;
    private int mStrokeColor = Color.TRANSPARENT;

    public void init(Context context, AttributeSet attrs, View view) {
        mView = view;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
            float radius = ta.getDimension(I_RADIUS, 0f);
            setCorner(0, ta.getDimension(I_TOP_LEFT, radius));
            setCorner(1, ta.getDimension(I_TOP_RIGHT, radius));
            setCorner(2, ta.getDimension(I_BOTTOM_RIGHT, radius));
            setCorner(3, ta.getDimension(I_BOTTOM_LEFT, radius));
            mStrokeWidth = ta.getDimension(I_STROKE_WIDTH, 0f);
            mStrokeColor = ta.getColor(I_STROKE_COLOR, Color.TRANSPARENT);
            ta.recycle();
        }
        // A ViewGroup skips onDraw by default; the stroke is drawn in draw(), but the view must
        // still be asked to draw itself.
        view.setWillNotDraw(false);
    }

    public void onSizeChanged(int w, int h) {
        mWidth = w;
        mHeight = h;
        rebuildPaths();
    }

    /**
     * Saves the canvas and clips it to the rounded outline; drawPath restores it.
     */
    public void preDraw(Canvas canvas) {
        canvas.save();
        if (mWidth > 0 && mHeight > 0) {
            canvas.clipPath(mClipPath);
        }
    }

    /**
     * Draws the outline stroke over the content drawn since preDraw, then restores the canvas.
     */
    public void drawPath(Canvas canvas) {
        if (mStrokeWidth > 0 && mWidth > 0 && mHeight > 0) {
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            mStrokePaint.setColor(mStrokeColor);
            canvas.drawPath(mStrokePath, mStrokePaint);
        }
        canvas.restore();
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setCorner(0, topLeft);
        setCorner(1, topRight);
        setCorner(2, bottomRight);
        setCorner(3, bottomLeft);
        update();
    }

    public void setRadiusLeft(float radius) {
        setCorner(0, radius);
        setCorner(3, radius);
        update();
    }

    public void setRadiusRight(float radius) {
        setCorner(1, radius);
        setCorner(2, radius);
        update();
    }

    public void setRadiusTop(float radius) {
        setCorner(0, radius);
        setCorner(1, radius);
        update();
    }

    public void setRadiusBottom(float radius) {
        setCorner(2, radius);
        setCorner(3, radius);
        update();
    }

    public void setRadiusTopLeft(float radius) {
        setCorner(0, radius);
        update();
    }

    public void setRadiusTopRight(float radius) {
        setCorner(1, radius);
        update();
    }

    public void setRadiusBottomLeft(float radius) {
        setCorner(3, radius);
        update();
    }

    public void setRadiusBottomRight(float radius) {
        setCorner(2, radius);
        update();
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        update();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidthColor(float strokeWidth, int strokeColor) {
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;
        update();
    }

    /** corner: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    private void setCorner(int corner, float radius) {
        mRadii[corner * 2] = radius;
        mRadii[corner * 2 + 1] = radius;
    }

    private void update() {
        rebuildPaths();
        invalidate();
    }

    private void invalidate() {
        if (mView != null) {
            mView.invalidate();
        }
    }

    private void rebuildPaths() {
        mClipPath.reset();
        mStrokePath.reset();
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        mRectF.set(0, 0, mWidth, mHeight);
        mClipPath.addRoundRect(mRectF, mRadii, Path.Direction.CW);
        // The stroke is centred on its path, so the path sits half a stroke inside the edge to keep
        // the whole outline within the clip.
        float half = mStrokeWidth / 2f;
        mRectF.set(half, half, mWidth - half, mHeight - half);
        float[] inner = new float[8];
        for (int i = 0; i < 8; i++) {
            inner[i] = Math.max(0f, mRadii[i] - half);
        }
        mStrokePath.addRoundRect(mRectF, inner, Path.Direction.CW);
    }
}
