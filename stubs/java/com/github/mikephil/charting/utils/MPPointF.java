// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.utils;

/** A point in float coordinates. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {}
    public MPPointF(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }
    public float getY() { return y; }
}
