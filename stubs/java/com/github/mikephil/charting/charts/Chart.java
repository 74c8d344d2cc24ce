// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use. Draws its data plainly (no animation, zoom or touch).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base chart view: holds data, description, legend and offsets; draws "no data" text when empty. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mDrawMarkers = true;
    protected MarkerView mMarker;
    protected float mExtraTopOffset, mExtraBottomOffset, mExtraLeftOffset, mExtraRightOffset;
    protected float mMinOffset = 15f;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) {
        mData = data;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
    }
    public T getData() { return mData; }
    public void clear() { setData(null); }
    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    /** Recomputes what depends on the data; the next draw shows it. */
    public void notifyDataSetChanged() { invalidate(); }

    /**
     * These only redraw at once; the library animates the chart over the given number of
     * milliseconds.
     */
    public void animateXY(int durationX, int durationY) { invalidate(); }
    public void animateX(int duration) { invalidate(); }
    public void animateY(int duration) { invalidate(); }

    public void setNoDataText(String text) { mNoDataText = text; }
    public Description getDescription() { return mDescription; }
    /**
     * The argument is ignored, so getDescription keeps returning the built-in description; the
     * library replaces its description with the one passed in.
     */
    public void setDescription(Description d) { }
    public Legend getLegend() { return mLegend; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    public boolean isDrawMarkersEnabled() { return mDrawMarkers; }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    public MarkerView getMarker() { return mMarker; }

    public void setExtraTopOffset(float v) { mExtraTopOffset = v; }
    public float getExtraTopOffset() { return mExtraTopOffset; }
    public void setExtraBottomOffset(float v) { mExtraBottomOffset = v; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }
    public void setExtraLeftOffset(float v) { mExtraLeftOffset = v; }
    public float getExtraLeftOffset() { return mExtraLeftOffset; }
    public void setExtraRightOffset(float v) { mExtraRightOffset = v; }
    public float getExtraRightOffset() { return mExtraRightOffset; }
    public void setMinOffset(float v) { mMinOffset = v; }
    public float getMinOffset() { return mMinOffset; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Text for an entry's value: the data set's formatter, or the number with one decimal. */
    protected String formatValue(IDataSet<?> set, Entry e, int dataSetIndex) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) return f.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
        return String.format(java.util.Locale.US, "%.1f", e.getY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float off = dp(mMinOffset);
        mViewPortHandler.restrainViewPort(off + dp(mExtraLeftOffset), off + dp(mExtraTopOffset),
                off + dp(mExtraRightOffset), off + dp(mExtraBottomOffset));
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        // The legend is never drawn, although getLegend returns one; the library draws the legend
        // by default.
        drawData(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(mDescription.getXOffset()),
                    getHeight() - dp(mDescription.getYOffset()), mTextPaint);
        }
    }

    /** Draws the chart's data inside the view port. */
    protected abstract void drawData(Canvas canvas);
}
