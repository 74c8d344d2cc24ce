package com.norvonix.sdk.kline.kline.index;

import java.util.Comparator;

/**
 * Orders index values by size; a missing (null) or NaN value sorts before every number, so
 * the extremes of a series are taken from its real values.
 */
public class PriceComparator implements Comparator<Double> {

    @Override
    public int compare(Double a, Double b) {
        boolean aMissing = a == null || a.isNaN();
        boolean bMissing = b == null || b.isNaN();
        if (aMissing || bMissing) {
            return aMissing == bMissing ? 0 : (aMissing ? -1 : 1);
        }
        return Double.compare(a, b);
    }
}
