// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.common;

import android.graphics.Paint;

/** Drawing helper, a singleton. */
public class DrawHelper {
    private static final DrawHelper INSTANCE = new DrawHelper();

    public static DrawHelper getInstance() { return INSTANCE; }

    /** Height of one line of text drawn with the paint. */
    public float getPaintFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }
}
