// Stand-in for VerifyCodeView (com.github.gongw), coordinate unknown. Written from the callers in this repo.
package com.github.gongw.wrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws the frame of one code cell; covered = the frame hides the typed character. */
public interface VerifyCodeWrapper {
    boolean isCovered();
    void drawWrapper(Canvas canvas, Paint paint, RectF rectF, RectF textRectF);
}
