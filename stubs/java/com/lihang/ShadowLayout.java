// Stand-in for ShadowLayout (com.lihang), JitPack-only. The callers only hold it as a layout container,
// so it is a FrameLayout with the platform elevation shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A container drawn with a shadow. */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) { super(context); }
    public ShadowLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
