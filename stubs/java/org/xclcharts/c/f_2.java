// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.c;

import java.math.BigDecimal;

/** Exact decimal arithmetic (obfuscated MathHelper), a singleton. */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 f() { return INSTANCE; }

    /** Sum. */
    public double a(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** Difference. */
    public double e(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
