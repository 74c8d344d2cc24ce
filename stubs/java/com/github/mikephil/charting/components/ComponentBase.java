// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** Common state of axes, legend and description: enabled flag, text size, colour and typeface. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }

    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }

    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }

    public void setTypeface(Typeface tf) { mTypeface = tf; }
    public Typeface getTypeface() { return mTypeface; }

    public void setXOffset(float x) { mXOffset = x; }
    public float getXOffset() { return mXOffset; }
    public void setYOffset(float y) { mYOffset = y; }
    public float getYOffset() { return mYOffset; }
}
