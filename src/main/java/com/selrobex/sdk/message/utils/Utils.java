/*
 * Finds the minimum or maximum in lists that may hold any objects: non-Number elements are skipped
 * and Numbers are compared by doubleValue. Also provides null-or-empty collection checks and zero
 * tests with a 0.001 tolerance. The list-only overloads call the ranged ones over the whole list.
 * Each search returns the original element object, so an Integer list yields an Integer.
 */
package com.selrobex.sdk.message.utils;

import java.util.Collection;
import java.util.List;

public class Utils {


    private static final float min = 0.001f;
    private static final float min_d = 0.001f;
    /**
     * 获取数组最小值
     */
    @SuppressWarnings("unchecked")
	public static Number getBottomValue(List<?> list) {
        // A null or empty list gives the Integer 0, not null.
        if (list == null || list.size() <= 0) {
            return 0;
        }
        // Passing size as the end index works because the ranged method pulls any too-large end
        // back to the last index.
        return getBottomValue(list, 0, list.size());
    }
    @SuppressWarnings("unchecked")
	public static Number getBottomValue_largerZero(List<?> list) {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return getBottomValue_largerZero(list, 0, list.size());
    }

    /**
     * 获取数组最大值
     */
    @SuppressWarnings("unchecked")
	public static Number getTopValue(List<?> list) {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return getTopValue(list, 0, list.size() - 1);
    }

    public static boolean isEmpty(Collection collection){
        return collection == null || collection.size() == 0;
    }

    public static boolean isNotEmpty(Collection collection){
        return !isEmpty(collection);
    }

    /**
     * 获取最小值
     */
    @SuppressWarnings("unchecked")
	public static Number getBottomValue(List<?> list, int from, int to) {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        // A negative from becomes 0, a negative or too-large to becomes the last index, and a from
        // past to is pulled back to to. So (list, 5, 2) on a 10-element list scans only index 2.
        if (from < 0) {
            from = 0;
        }
        if (to < 0 || to >= list.size()) {
            to = list.size() - 1;
        }
        if (from > to) {
            from = to;
        }
        // If the first element in range is not a Number, the result is 0 even when later elements
        // are numbers.
        if (!(list.get(from) instanceof Number)) {
            return 0;
        }
        Number tValue = (Number) list.get(from);
        for (int i = from; i < list.size() && i <= to; i++) {
            Object oValue = list.get(i);
            if (oValue instanceof Number) {
                Number oNValue = (Number) oValue;
                // Strict less-than keeps the earliest of several equal minima.
                if (oNValue.doubleValue() < tValue.doubleValue()) {
                    tValue = oNValue;
                }
            }
        }
        return tValue;
    }
    @SuppressWarnings("unchecked")
	public static Number getBottomValue_largerZero(List<?> list, int from, int to) {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        if (from < 0) {
            from = 0;
        }
        if (to < 0 || to >= list.size()) {
            to = list.size() - 1;
        }
        if (from > to) {
            from = to;
        }
        if (!(list.get(from) instanceof Number)) {
            return 0;
        }
        Number tValue = (Number) list.get(from);
        for (int i = from; i < list.size() && i <= to; i++) {
            Object oValue = list.get(i);
            if (oValue instanceof Number) {
                Number oNValue = (Number) oValue;
                // Only positive values can replace the current result, and a zero start is
                // replaced by the first positive one: [0, 5, 3] goes to 5, then 3. A negative
                // start is returned as it is, and a range with no positive values returns the
                // start value.
                if (oNValue.doubleValue() > 0) {
                    if (tValue.doubleValue() == 0)
                        tValue = oNValue;
                    else if (oNValue.doubleValue() < tValue.doubleValue()) {

                        tValue = oNValue;
                    }
                }
            }
        }
        return tValue;
    }

    /**
     * 获取最大值
     */
    @SuppressWarnings("unchecked")
	public static Number getTopValue(List<?> list, int from, int to) {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        if (from < 0) {
            from = 0;
        }
        if (to < 0 || to >= list.size()) {
            to = list.size() - 1;
        }
        if (from > to) {
            from = to;
        }
        // The start element is cast without a type check, so it must be a Number; later non-Number
        // elements are skipped.
        Number tValue = (Number) list.get(from);
        for (int i = from; i < list.size() && i <= to; i++) {
            Object oValue = list.get(i);
            if (oValue instanceof Number) {
                Number oNValue = (Number) oValue;
                if (oNValue.doubleValue() > tValue.doubleValue()) {
                    tValue = oNValue;
                }
            }
        }
        return tValue;
    }


    /**
     * min_d is a float widened to double, so the bound is the float nearest to 0.001. With the
     * exclusive comparisons, 0.0005 counts as zero and 0.002 does not.
     */
    public static boolean isDoubleZero(double d) {
        return d < min_d && d > -min_d;
    }
    /**
     * Both bounds are exclusive, so exactly 0.001f or -0.001f is not treated as zero.
     */
    public static boolean isFloatZero(float f) {
        return f< min && f > -min;
    }
}
