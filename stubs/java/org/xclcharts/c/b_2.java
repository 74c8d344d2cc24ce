// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.c;

import android.content.Context;

/** Density helper (obfuscated DensityUtil). */
public class b_2 {
    /** dp to pixels. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
