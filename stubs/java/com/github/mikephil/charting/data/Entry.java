// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.data;

/** One point: x and y value, plus an optional payload. */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry() {}
    public Entry(float x, float y) { this.x = x; this.y = y; }
    public Entry(float x, float y, Object data) { this(x, y); this.data = data; }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }

    @Override
    public String toString() { return "Entry, x: " + x + " y: " + y; }
}
