// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.c;

import android.graphics.Paint;

/** Drawing helper (obfuscated DrawHelper), a singleton. */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 d() { return INSTANCE; }

    /** Height of one line of text drawn with the paint. */
    public float a(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }
}
