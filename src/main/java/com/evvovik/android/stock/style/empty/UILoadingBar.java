/*
 * Circular indeterminate spinner: a stroked arc that rotates steadily while its length grows and
 * shrinks and its colour moves through a palette. Two infinite ObjectAnimators drive it through
 * the angle and arc properties. One turns currentGlobalAngle to 360 over 2000 ms at constant
 * speed, the other moves currentSweepAngle to 300 over 900 ms, and each setter invalidates so draw
 * repaints. Every sweep repeat calls advanceColor, alternating growing and shrinking phases.
 * Animation runs while the view is attached and visible and stops otherwise.
 */
package com.evvovik.android.stock.style.empty;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.evvovik.android.stock.style.R;

public class UILoadingBar extends View {
    /**
     * Minimum arc length in degrees; twice this value is the baseAngle step taken at each colour
     * change.
     */
    private static final int ARC_GAP = 30;
    private static final int ROTATION_DURATION = 2000;
    private static final int SWEEP_DURATION = 900;
    private static final int DEFAULT_BORDER_WIDTH_DP = 3;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private Paint paint;
    private ObjectAnimator rotationAnimator;
    private ObjectAnimator sweepAnimator;
    private boolean running;

    /**
     * Drawing rectangle for the arc, inset so the stroke stays inside the view.
     */
    private final RectF arcBounds = new RectF();
    private float currentGlobalAngle;
    private float currentSweepAngle;
    private float strokeWidth;

    private int colorIndex;
    private int nextColorIndex;
    private int[] colors;

    /**
     * Subtracted from the rotation angle and advanced 60 degrees per colour, so each new growing
     * arc starts at a shifted spot.
     */
    private float baseAngle;
    /**
     * True while the arc grows and false while it shrinks; it flips on every sweep repeat.
     */
    private boolean forward = true;
    private final RectF insetBounds = new RectF();

    Bitmap bitmap;

    public UILoadingBar(Context context) {
        this(context, null);
    }

    private boolean isRunning() {
        return running;
    }

    /**
     * The angle and arc properties are field initialisers, which run before the constructor body,
     * so they already exist here. Each animator has a single end value, so it starts from the
     * property's current value, read through its getter.
     */
    private void createAnimators() {
        rotationAnimator = ObjectAnimator.ofFloat(this, angleProperty, 360f);
        rotationAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        rotationAnimator.setDuration(ROTATION_DURATION);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        sweepAnimator = ObjectAnimator.ofFloat(this, sweepProperty, 300f);
        sweepAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);
        sweepAnimator.setDuration(SWEEP_DURATION);
        sweepAnimator.setRepeatMode(ObjectAnimator.RESTART);
        sweepAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                advanceColor();
            }
        });
    }

    /**
     * The running flag makes repeated starts or stops from attach, detach and visibility changes
     * harmless.
     */
    private void startAnimation() {
        if (isRunning()) {
            return;
        }

        running = true;
        rotationAnimator.start();
        sweepAnimator.start();
        invalidate();
    }

    private void stopAnimation() {
        if (!isRunning()) {
            return;
        }

        running = false;
        rotationAnimator.cancel();
        sweepAnimator.cancel();
        invalidate();
    }

    /**
     * Flips phase on each sweep repeat and advances colours only when a new growing phase begins,
     * so each colour lasts one grow-and-shrink cycle. Indices wrap modulo the palette size, and
     * with one colour both stay 0. Example with three colours: colorIndex 2 and next 0 become 0
     * and 1, and baseAngle 330 becomes 30.
     */
    private void advanceColor() {
        forward = !forward;
        if (forward) {
            colorIndex = ++colorIndex % colors.length;
            nextColorIndex = ++nextColorIndex % colors.length;
            baseAngle = (baseAngle + ARC_GAP * 2) % 360;
        }
    }

    /**
     * Per-channel linear mix with alpha forced to 255: ratio 0 gives color1 and 1 gives color2.
     * Example: red values 200 and 100 at ratio 0.25 give 175, and the int cast truncates any
     * fraction.
     */
    private static int blendColor(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        final float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        final float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        final float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb(255, (int) r, (int) g, (int) b);
    }


    /**
     * Growing phase: the arc starts at currentGlobalAngle minus baseAngle and spans the sweep plus
     * 30, so 30 to 330 degrees, blending toward the next colour. Shrinking phase: the start moves
     * forward by the sweep and the span is 360 minus sweep minus 30, so the tail catches up from
     * 330 to 30 degrees while the paint keeps its last colour. Example at sweep 150: growing draws
     * 180 degrees at an even blend, and shrinking starts 150 degrees later and also draws 180.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float startAngle = currentGlobalAngle - baseAngle;
        float sweepAngle1 = currentSweepAngle;
        if (forward) {
            paint.setColor(blendColor(colors[colorIndex], colors[nextColorIndex], currentSweepAngle / 300f));
            sweepAngle1 += ARC_GAP;
        } else {
            startAngle += sweepAngle1;
            sweepAngle1 = 360 - sweepAngle1 - ARC_GAP;
        }
        canvas.drawArc(arcBounds, startAngle, sweepAngle1, false, paint);
    }

    public float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    private Property<UILoadingBar, Float> angleProperty = new Property<UILoadingBar, Float>(Float.class, "angle") {
        @Override
        public Float get(UILoadingBar object) {
            return object.getCurrentGlobalAngle();
        }

        @Override
        public void set(UILoadingBar object, Float value) {
            object.setCurrentGlobalAngle(value);
        }
    };

    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }

    private Property<UILoadingBar, Float> sweepProperty = new Property<UILoadingBar, Float>(Float.class, "arc") {
        @Override
        public Float get(UILoadingBar object) {
            return object.getCurrentSweepAngle();
        }

        @Override
        public void set(UILoadingBar object, Float value) {
            object.setCurrentSweepAngle(value);
        }
    };

    /**
     * Starting on attach and stopping on detach keeps the infinite animators from running for a
     * view that is not in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half the stroke plus half a pixel on each side keeps the round-capped stroke from being
        // clipped at the view edges.
        arcBounds.left = strokeWidth / 2f + 0.5f;
        arcBounds.right = w - strokeWidth / 2f - 0.5f;
        arcBounds.top = strokeWidth / 2f + 0.5f;
        arcBounds.bottom = h - strokeWidth / 2f - 0.5f;
        insetBounds.left = strokeWidth / 2f + 0.5f + 10;
        insetBounds.right = w - strokeWidth / 2f - 0.5f - 10;
        insetBounds.top = strokeWidth / 2f + 0.5f + 10;
        insetBounds.bottom = h - strokeWidth / 2f - 0.5f - 10;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * A null or empty array is ignored and the current palette is kept; otherwise the indices
     * restart at the first colour and the paint is rebuilt.
     */
    public void setColors(int[] colors) {
        if (colors == null || colors.length <= 0) {
            return;
        } else {
            this.colors = colors;
            initPaint();
        }
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        this.currentGlobalAngle = currentGlobalAngle;
        invalidate();
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidate();
    }

    public UILoadingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint() {
        colorIndex = 0;
        // With a single colour the next index equals the current one, so the blend always returns
        // that colour.
        nextColorIndex = colors.length > 1 ? (colorIndex + 1) : colorIndex;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(colors[colorIndex]);
    }

    /**
     * Stroke width comes from the borderWidths attribute and defaults to 3 dp converted with the
     * screen density. It is read before initPaint, which copies it into the paint, and a
     * three-colour default palette is in place before the animators are created.
     */
    public UILoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgress, defStyleAttr, 0);
        strokeWidth = a.getDimension(R.styleable.CircularProgress_borderWidths, DEFAULT_BORDER_WIDTH_DP * density);
        a.recycle();
        colors = new int[]{context.getResources().getColor(R.color.pb_red), context.getResources().getColor(R.color.pb_blue), context.getResources().getColor(R.color.pb_green)};
        initPaint();
        createAnimators();
    }
}
