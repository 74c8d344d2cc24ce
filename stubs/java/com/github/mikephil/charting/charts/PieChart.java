// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use. Draws its data plainly (no animation, zoom or touch).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** A pie (or ring) chart with optional centre text. */
public class PieChart extends Chart<PieData> {
    private float mHoleRadiusPercent = 50f;
    /**
     * The transparent-circle radius is only stored here; this stub never draws it, while
     * MPAndroidChart paints a translucent ring of this radius around the hole.
     */
    private float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawHole = true;
    /**
     * The flag is only stored and this stub never rotates; MPAndroidChart lets the user turn the
     * pie by dragging when it is true.
     */
    private boolean mRotationEnabled = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterTextSize(float sizeDp) { mCenterTextSize = sizeDp; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) return;
        float w = mViewPortHandler.contentWidth(), h = mViewPortHandler.contentHeight();
        float radius = Math.min(w, h) / 2f;
        float cx = mViewPortHandler.contentLeft() + w / 2f, cy = mViewPortHandler.contentTop() + h / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
            if (mCenterText.length() > 0) {
                TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                tp.setColor(mCenterTextColor);
                tp.setTextSize(dp(mCenterTextSize));
                int width = Math.max(1, (int) (radius * mHoleRadiusPercent / 100f * 1.4f));
                StaticLayout layout = new StaticLayout(mCenterText, tp, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                canvas.save();
                canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
        }
    }
}
