// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: a voice level meter of bars; setSelectPosition(n) lights the first n bars.
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of level bars, the first n lit. */
public class MyVoiceView1 extends View {
    private static final int BARS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectPosition;

    public MyVoiceView1(Context context) { super(context); }
    public MyVoiceView1(Context context, AttributeSet attrs) { super(context, attrs); }
    public MyVoiceView1(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Number of lit bars (0..10). */
    public void setSelectPosition(int position) {
        selectPosition = Math.max(0, Math.min(BARS, position));
        invalidate();
    }

    public int getSelectPosition() { return selectPosition; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            paint.setColor(i < selectPosition ? Color.GREEN : Color.LTGRAY);
            float h = getHeight() * (i + 1) / (float) BARS;
            canvas.drawRect(i * 2 * w, getHeight() - h, i * 2 * w + w, getHeight(), paint);
        }
    }
}
