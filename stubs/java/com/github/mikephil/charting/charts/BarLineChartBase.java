// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use. Draws its data plainly (no animation, zoom or touch).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Charts with an x axis and two y axes; draws bars and lines plainly. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoom = false;
    protected boolean mScaleEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mHighlightFullBarEnabled = false;
    protected boolean mFitBars = false;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    /**
     * The pinch-zoom, scale, grid-background, border, bar-shadow and full-bar-highlight flags are
     * only stored and read back; nothing in this stub zooms, fills the grid background, draws
     * borders or shadows, or highlights a whole stack, as the library does when they are set.
     */
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoom; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public boolean isDrawValueAboveBar() { return mDrawValueAboveBar; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    protected abstract BarData barData();
    protected abstract LineData lineData();
    protected boolean barsFirst() { return true; }

    private Highlight mHighlight;
    private Entry mHighlightEntry;

    /** A tap highlights the nearest entry of the first data set and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a released touch is handled. It toggles the highlight on the entry of the first
        // data set nearest in x, so dragging, pinching and double-tap zoom, which the library
        // handles, have no effect here.
        if (!mTouchEnabled || isEmpty()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && right > left) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
            float value = xMin + (event.getX() - left) / (right - left) * (xMax - xMin);
            Entry best = null;
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(e.getX() - value) < Math.abs(best.getX() - value)) best = e;
            }
            if (best != null && (mHighlightEntry != best)) {
                mHighlightEntry = best;
                mHighlight = new Highlight(best.getX(), best.getY(), 0);
                if (mMarker != null && mDrawMarkers) mMarker.refreshContent(best, mHighlight);
            } else {
                mHighlightEntry = null;
                mHighlight = null;
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    @Override
    public void notifyDataSetChanged() {
        mHighlight = null;
        mHighlightEntry = null;
        super.notifyDataSetChanged();
    }

    public Highlight[] getHighlighted() { return mHighlight == null ? null : new Highlight[]{mHighlight}; }

    private void drawMarker(Canvas canvas) {
        if (mHighlight == null || mMarker == null || !mDrawMarkers) return;
        MPPointF offset = mMarker.getOffset();
        canvas.save();
        canvas.translate(px(mHighlight.getX()) + offset.x, py(mHighlight.getY()) + offset.y);
        mMarker.draw(canvas);
        canvas.restore();
    }

    private float xMin, xMax, yMin, yMax;
    private float left, top, right, bottom;

    private float px(float x) { return left + (x - xMin) / (xMax - xMin) * (right - left); }
    private float py(float y) { return bottom - (y - yMin) / (yMax - yMin) * (bottom - top); }

    @Override
    protected void drawData(Canvas canvas) {
        BarData bars = barData();
        float half = bars != null ? bars.getBarWidth() / 2f : 0f;
        // Half a bar width is always added at both ends of the x range, for example bars at x 0 to
        // 4 with width 0.8 give -0.4 to 4.4; the library widens the range this way only after
        // setFitBars(true).
        float dxMin = mData.getXMin() - half, dxMax = mData.getXMax() + half;
        float dyMin = Math.min(0f, mData.getYMin()), dyMax = Math.max(0f, mData.getYMax());
        mXAxis.calculate(dxMin, dxMax);
        mAxisLeft.calculate(dyMin, dyMax);
        mAxisRight.calculate(dyMin, dyMax);
        xMin = mXAxis.getAxisMinimum(); xMax = mXAxis.getAxisMaximum();
        // Every data set is placed with the left axis range, and the right axis is calculated but
        // never used for placement; the library maps data sets that depend on the right axis with
        // the right axis.
        yMin = mAxisLeft.getAxisMinimum(); yMax = mAxisLeft.getAxisMaximum();
        left = mViewPortHandler.contentLeft(); right = mViewPortHandler.contentRight();
        top = mViewPortHandler.contentTop(); bottom = mViewPortHandler.contentBottom() - dp(mXAxis.getTextSize() + 4);
        if (right <= left || bottom <= top) return;

        drawYAxis(canvas, mAxisLeft, left, Paint.Align.LEFT);
        drawYAxis(canvas, mAxisRight, right, Paint.Align.RIGHT);
        drawXAxis(canvas);
        if (barsFirst()) { drawBars(canvas, bars); drawLines(canvas, lineData()); }
        else { drawLines(canvas, lineData()); drawBars(canvas, bars); }
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        int n = Math.max(2, axis.getLabelCount());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setTextAlign(align);
        for (int i = 0; i < n; i++) {
            // The n labels are spread evenly from the axis minimum to the maximum, so min 0, max
            // 10 and 3 labels give 0, 5 and 10; the library instead steps by a rounded interval
            // unless labels are forced.
            float v = yMin + (yMax - yMin) * i / (n - 1);
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(1f);
                canvas.drawLine(left, y, right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) canvas.drawText(axis.getFormattedLabel(v), x, y, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, top, x, bottom, mPaint);
        }
    }

    /** Where the x labels go: evenly spread when forced, else at the entries of the first data set. */
    private float[] xLabelPositions() {
        int n = Math.max(2, mXAxis.getLabelCount());
        IDataSet<? extends Entry> first = mData.getDataSetCount() > 0 ? mData.getDataSetByIndex(0) : null;
        if (!mXAxis.isForceLabelsEnabled() && first != null && first.getEntryCount() > 0) {
            int count = first.getEntryCount();
            int step = Math.max(1, (int) Math.ceil(count / (double) mXAxis.getLabelCount()));
            float[] out = new float[(count + step - 1) / step];
            for (int i = 0, j = 0; i < count; i += step, j++) out[j] = first.getEntryForIndex(i).getX();
            return out;
        }
        float[] out = new float[n];
        for (int i = 0; i < n; i++) out[i] = xMin + (xMax - xMin) * i / (n - 1);
        return out;
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTypeface(mXAxis.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - dp(2) : bottom + dp(mXAxis.getTextSize() + 2);
        float[] positions = xLabelPositions();
        for (int i = 0; i < positions.length; i++) {
            float v = positions[i];
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(mXAxis.getLabelColor(i));
                String label;
                try { label = mXAxis.getFormattedLabel(v); } catch (RuntimeException ex) { label = ""; }
                if (mXAxis.isAvoidFirstLastClippingEnabled() || mXAxis.isEndDisClipping()) {
                    float half = mTextPaint.measureText(label == null ? "" : label) / 2f;
                    x = Math.max(left + half, Math.min(right - half, x));
                }
                canvas.drawText(label == null ? "" : label, x, labelY, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
    }

    private void drawBars(Canvas canvas, BarData data) {
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - half), r = px(e.getX() + half);
                float y0 = py(0f), y1 = py(e.getY());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(y0, y1), r, Math.max(y0, y1), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor(i));
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float ty = e.getY() >= 0 == mDrawValueAboveBar ? Math.min(y0, y1) - dp(3) : Math.max(y0, y1) + dp(set.getValueTextSize());
                    canvas.drawText(formatValue(set, e, s), (l + r) / 2f, ty, mTextPaint);
                }
            }
        }
    }

    private void drawLines(Canvas canvas, LineData data) {
        if (data == null) return;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            // Lines are plain straight segments between successive entries, with solid dots and no
            // hole, fill or cubic curve; the library's line renderer supports these, and draws a
            // circle hole by default.
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine(px(a.getX()), py(a.getY()), px(b.getX()), py(b.getY()), mPaint);
            }
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.FILL);
        }
    }
}
