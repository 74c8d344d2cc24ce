/*
 * Shows an image that the user can pinch-zoom, drag and double-tap zoom inside a crop box, then
 * cuts that box out as a bitmap. The box is inset by horizontalPadding at the sides and
 * verticalPadding at top and bottom. Every transform goes into one Matrix. The first global layout
 * calls fitImageToView to pick the starting scale and center the image. Later, touch, pinch and
 * animation steps postScale or postTranslate the matrix and then call fixTranslation, so the image
 * keeps covering the box on each axis where it is large enough. The fitted scale depends on
 * setHorizontalPadding and setFitWindow, so they should be called before the first layout.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Date;

public class ClipZoomImageView extends ImageView implements View.OnTouchListener {

    /**
     * 无论默认图片的宽度或者高度如何，都会适应窗口
     */
    private boolean fitWindow = false;
    /**
     * Inset of the crop box from the left and right edges, in pixels; panning, clamping and
     * clipping read it directly.
     */
    private int horizontalPadding;
    /**
     * Inset of the crop box from top and bottom, derived in fitImageToView; it stays zero until
     * the first fit.
     */
    private int verticalPadding;
    /**
     * Intrinsic drawable size at the last fit; fitImageToView compares against these so it refits
     * only when the image size changes.
     */
    private int drawableWidth;
    private int drawableHeight;
    /**
     * fitImageToView resets the zoom limits to 1x, 2x and 4x the fitted scale, so a pinch stays
     * between the fitted size and four times it.
     */
    private float minScale = 1f;
    public static float maxScale = 4f;
    private static float midScale = 2f;

    /**
     * Stays true until the layout listener has done the first fit; until then onMeasure does not
     * fit.
     */
    private boolean needsInit = true;
    /**
     * Set when a double-tap zoom is posted and cleared by the last ZoomAnimator step; double taps
     * are ignored in between.
     */
    private boolean isAnimating;

    /**
     * Scratch array that getScale reads the matrix into.
     */
    private final float[] matrixValues = new float[9];
    /**
     * The one transform applied to the image; each fit replaces it with a new instance.
     */
    private Matrix matrix = new Matrix();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    /**
     * MATRIX scale type lets setImageMatrix control drawing, and the layout listener delays the
     * first fit until the view has a size.
     */
    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        gestureDetector = new GestureDetector(context, doubleTapListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        setOnTouchListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    /**
     * A double tap below midScale animates in to midScale around the tap point; at or above it,
     * the tap animates back to minScale. Example: fitted scale 0.5 gives midScale 1.0, so one tap
     * zooms to 1.0 and the next returns to 0.5.
     */
    private GestureDetector.SimpleOnGestureListener doubleTapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent event) {

            // Returning true consumes the tap, so onTouch returns at once and neither pans nor
            // scales on it.
            if (isAnimating) return true;

            float targetScale;
            float x = event.getX();
            float y = event.getY();

            if (getScale() < midScale) {
                targetScale = midScale;
                postDelayed(new ZoomAnimator(targetScale, x, y), 16);
                isAnimating = true;
            } else {
                targetScale = minScale;
                postDelayed(new ZoomAnimator(targetScale, x, y), 16);
                isAnimating = true;
            }
            return true;
        }
    };

    public ClipZoomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    /**
     * Reads only the X scale entry; every scale call here uses equal X and Y factors, so this
     * value is the zoom.
     */
    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // There is nothing to fit without a drawable or before the view has a width.
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        // After the first fit, each measure pass calls fitImageToView, which does nothing unless
        // the drawable size changed.
        if (!needsInit) {
            fitImageToView();
        }
    }

    private ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = getScale();
            float scaleFactor = detector.getScaleFactor();
            if (getDrawable() == null) {
                return true;
            }
            // Scales only when pinching out below maxScale or in above minScale, and clamps the
            // factor so the result lands exactly on a limit. Example: scale 3.8, maxScale 4 and
            // factor 1.1 would give 4.18, so the factor becomes 4 / 3.8 ≈ 1.053.
            if ((scale < maxScale && scaleFactor > 1f) || (scale > minScale && scaleFactor < 1f)) {

                if (scaleFactor * scale < minScale) {
                    scaleFactor = minScale / scale;
                }
                if (scaleFactor * scale > maxScale) {
                    scaleFactor = maxScale / scale;
                }

                // Scaling about the pinch focus keeps the point under the fingers still;
                // fixTranslation then pulls the edges back over the box.
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());

                fixTranslation();
                setImageMatrix(matrix);
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };

    /**
     * Position and time of touch down and up, compared on ACTION_UP to detect a long press.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float upX;
    private float upY;
    private long upTime;
    private long downTime;

    /**
     * Whether the current drag has gone past touchSlop since the pointer count last changed;
     * smaller motion does not pan.
     */
    private boolean isMoved;
    /**
     * The pointer count of the previous event; when it changes, the drag origin is reset so adding
     * or lifting a finger does not jump the centroid.
     */
    private int lastPointerCount;
    private int touchSlop;

    /**
     * The scale detector sees every event that the double-tap detector does not consume, while
     * panning follows the centroid of all pointers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);

        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        // Averaging the pointers gives one pan position, so a two-finger pinch can also pan.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;

        if (pointerCount != lastPointerCount) {
            isMoved = false;
            lastX = x;
            lastY = y;
        }

        Date date = new Date();
        lastPointerCount = pointerCount;
        // getAction is not masked, so secondary-pointer down and up events fall to the default
        // branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = date.getTime();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastX;
                float dy = y - lastY;

                if (!isMoved) {
                    isMoved = isDistanceBeyondSlop(dx, dy);
                }

                if (isMoved && getDrawable() != null) {

                    RectF rectF = getMatrixRectF();
                    // An image shorter than the box gets no vertical movement; horizontal movement
                    // is still applied and then passed to fixTranslation.
                    if (rectF.height() < getHeight() - verticalPadding * 2) {
                        dy = 0;
                    }

                    matrix.postTranslate(dx, dy);

                    fixTranslation();
                    setImageMatrix(matrix);
                }

                lastX = x;
                lastY = y;
            }
            break;
            case MotionEvent.ACTION_UP:
                upTime = date.getTime();
                upX = event.getX();
                upY = event.getY();
                // A long press here is a touch held at least 1500 ms that lifts at exactly the
                // down coordinates; any change in position cancels it.
                if ((upTime - downTime) >= 1500 && upX == downX && upY == downY) {
                    if (longPressListener != null) {
                        longPressListener.onLongPress();
                    }
                }
                // Zeroing this makes the next gesture start a fresh drag origin.
                lastPointerCount = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                upTime = downTime = 0;
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Compares the straight-line length of one move step with touchSlop.
     */
    private boolean isDistanceBeyondSlop(float dx, float dy) {
        return Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
    }

    /**
     * Clamps an axis only where the mapped image is at least as large as the box on that axis; it
     * shifts the image so no gap opens between an image edge and a box edge. The 0.01 absorbs
     * float error when the image exactly fills the box. Example: box spanning 40..1040 and image
     * left edge at 60 gives deltaX -20.
     */
    private void fixTranslation() {
        RectF rectF = getMatrixRectF();
        float deltaX = 0, deltaY = 0;

        int width = getWidth();
        int height = getHeight();
        double rectWidth = rectF.width();
        if (rectWidth + 0.01 >= width - horizontalPadding * 2) {
            if (rectF.left > horizontalPadding) {
                deltaX = -rectF.left + horizontalPadding;
            }
            if (rectF.right < width - horizontalPadding) {
                deltaX = width - horizontalPadding - rectF.right;
            }
        }
        double rectHeight = rectF.height();
        if (rectHeight + 0.01 >= height - verticalPadding * 2) {
            if (rectF.top > verticalPadding) {
                deltaY = -rectF.top + verticalPadding;
            }
            if (rectF.bottom < height - verticalPadding) {
                deltaY = height - verticalPadding - rectF.bottom;
            }
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to get the on-screen image
     * rectangle; without a drawable it returns an empty rect.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();

        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    /**
     * 根据图片与裁剪框的大小计算初始缩放比例，并将图片居中
     */
    private void fitImageToView() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Refits only when the intrinsic size differs from the last fit, so measure passes keep
        // the user's zoom.
        if (drawableWidth != d.getIntrinsicWidth() || drawableHeight != d.getIntrinsicHeight()) {
            drawableWidth = d.getIntrinsicWidth();
            drawableHeight = d.getIntrinsicHeight();

            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // Makes the crop box square when the view is tall enough. Example: 1080x1920 view,
            // padding 40: side 1000, verticalPadding (1920 - 1000) / 2 = 460.
            verticalPadding = Math.max(0, (viewHeight - (viewWidth - horizontalPadding * 2)) / 2);

            float scale = 1f;

            int drawableWidth = d.getIntrinsicWidth();
            int drawableHeight = d.getIntrinsicHeight();

            /**为true时按裁剪框宽度缩放*/
            if (fitWindow) {
                // With fitWindow set, the scale matches the box width whatever the height.
                scale = (viewWidth * 1f - horizontalPadding * 2) / drawableWidth;
            } else {
                // Otherwise the cases depend on which sides are smaller than the box. Narrow and
                // tall fits the width; wide and short fits the height; small or large on both
                // sides takes the larger ratio, so the image covers the box. Example: a 1000x1000
                // box and a 2000x1500 image give ratios 0.5 and 0.667, so the scale is 0.667 and
                // the width overflows to 1333.
                if (drawableWidth < viewWidth - horizontalPadding * 2 && drawableHeight >= (viewHeight - verticalPadding * 2)) {
                    scale = (viewWidth * 1f - horizontalPadding * 2) / drawableWidth;
                }else if (drawableWidth < viewWidth - horizontalPadding * 2 && drawableHeight < (viewHeight - verticalPadding * 2)) {
                    scale = Math.max((viewWidth * 1f - horizontalPadding * 2) / drawableWidth, (viewHeight * 1f - verticalPadding * 2) / drawableHeight);
                }
                if ((drawableWidth >= viewWidth - horizontalPadding * 2) && drawableHeight >= (viewHeight - verticalPadding * 2)) {
                    scale = Math.max((viewWidth * 1f - horizontalPadding * 2) / drawableWidth, (viewHeight * 1f - verticalPadding * 2) / drawableHeight);
                }
                if ((drawableWidth >= viewWidth - horizontalPadding * 2) && drawableHeight < (viewHeight - verticalPadding * 2)) {
                    scale = (viewHeight * 1f - verticalPadding * 2) / drawableHeight;
                }
            }

            minScale = scale;
            midScale = scale * 2f;
            maxScale = scale * 4f;

            matrix = new Matrix();
            // Centers the unscaled image first, then scales about the view center, so the image
            // stays centered after scaling.
            matrix.postTranslate((viewWidth - drawableWidth) / 2, (viewHeight - drawableHeight) / 2);
            matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
            setImageMatrix(matrix);
        }
    }


    /**
     * 裁剪此时的图片
     */
    public Bitmap getClippedBitmap() {
        // Renders the whole view, background included, then cuts a square of side width - 2 *
        // horizontalPadding at the box corner, shortened to the view height when needed.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        Bitmap result = Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding, getWidth() - horizontalPadding * 2,
                Math.min(getWidth() - horizontalPadding * 2, getHeight() - verticalPadding * 2));
        // Bitmap.createBitmap can return the source itself when the region is the whole bitmap, so
        // the full render is recycled only when a separate copy came back.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The background shows in the clipped bitmap wherever the image does not cover the box.
     */
    public void setBlackBackground() {
        setBackgroundColor(getResources().getColor(android.R.color.black));
    }

    /**
     * Multiplies the scale by a fixed factor every 16 ms until it passes the target, then corrects
     * exactly onto it. Example: going from 1.0 to 2.0 takes 11 steps, since 1.07^10 ≈ 1.97 and
     * 1.07^11 ≈ 2.10; a final factor of about 0.95 then lands on 2.0.
     */
    private class ZoomAnimator implements Runnable {

        static final float ZOOM_IN_FACTOR = 1.07f; //动画比例
        static final float ZOOM_OUT_FACTOR = 0.93f; //动画比例

        private float focusX;
        private float focusY;
        private float targetScale;
        private float stepFactor;

        public ZoomAnimator(float scale, float x, float y) {
            this.targetScale = scale;
            this.focusX = x;
            this.focusY = y;
            // The direction is chosen once, from the scale at the moment of the tap.
            if (getScale() < targetScale) {
                stepFactor = ZOOM_IN_FACTOR;
            } else {
                stepFactor = ZOOM_OUT_FACTOR;
            }
        }

        @Override
        public void run() {
            matrix.postScale(stepFactor, stepFactor, focusX, focusY);
            fixTranslation();
            setImageMatrix(matrix);

            float currentScale = getScale();
            if ((stepFactor > 1 && currentScale < targetScale) || (stepFactor < 1 && currentScale > targetScale)) {
                postDelayed(this, 16);
            } else {
                // Dividing out the overshoot ends exactly at targetScale; clearing isAnimating
                // re-enables double taps.
                float scale = targetScale / currentScale;
                matrix.postScale(scale, scale, focusX, focusY);
                fixTranslation();
                setImageMatrix(matrix);
                isAnimating = false;
            }
        }
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    /**
     * Removes itself on the first global layout, when the view has its size, fits the image, and
     * then leaves later refits to onMeasure.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (needsInit) {
                getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                fitImageToView();
                needsInit = false;
            }
        }
    };

    /**
     * The fitted scale and verticalPadding use this value only at the next fit.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    private OnLongPressListener longPressListener;

    public void setOnLongPressListener(OnLongPressListener onLongPressListener) {
        longPressListener = onLongPressListener;
    }

    /**
     * Called from ACTION_UP when the long-press rule in onTouch matches; a null listener disables
     * it.
     */
    public interface OnLongPressListener {

        void onLongPress();
    }
}
