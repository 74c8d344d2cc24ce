// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.common;

import android.content.Context;

/** Density helper. */
public class DensityUtil {
    /** dp to pixels. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
