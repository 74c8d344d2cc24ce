/*
 * Draws a stroked ring segment whose length follows a 0-to-1 fraction, starting at the top and
 * sweeping clockwise; setPercent stores the fraction and triggers onDraw.
 */
package com.evvovik.android.stock.style.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {


    private Paint paint;

    private int strokeWidth;
    /**
     * -90 degrees is the 12 o'clock position in drawArc's angle system, where 0 points right.
     */
    private int startAngle = -90;
    private float percent;
    private RectF arcBounds;

    public CircleView(Context context) {
        super(context);
        initView(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ViewUtil.init(context);
        strokeWidth = ViewUtil.dp(2.0F);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#666666"));
        paint.setAntiAlias(true);

        arcBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Insets the arc by half the stroke width because a stroke is centred on its path; without
        // it the outer half would be clipped at the view edge.
        float adjusted = strokeWidth / 2.0f;
        arcBounds.set(adjusted, adjusted, width - adjusted, height - adjusted);
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(strokeWidth);
        // Sweep is 360 times percent, so 0.25 draws a quarter ring from 12 to 3 o'clock and 1.0 a
        // full circle.
        canvas.drawArc(arcBounds, startAngle, 360 * percent, false, paint);
    }

    public void setPercent(float _percent) {
        percent = _percent;
        invalidate();
    }
}
