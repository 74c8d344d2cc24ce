// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: a view of rings spreading out from its centre while running.
package com.widget.rippleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Spreading rings; start/stop the animation. */
public class RippleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private float phase;

    public RippleView(Context context) { this(context, null); }
    public RippleView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3f);
    }

    public void startRippleAnimation() { running = true; invalidate(); }
    public void stopRippleAnimation() { running = false; phase = 0; invalidate(); }
    public boolean isRippleAnimationRunning() { return running; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            float f = (phase + i / 3f) % 1f;
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
        phase = (phase + 0.01f) % 1f;
        postInvalidateOnAnimation();
    }
}
