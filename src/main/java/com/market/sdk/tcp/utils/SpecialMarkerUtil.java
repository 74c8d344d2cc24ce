/*
 * Checks a value y against the marker bits 512 and 1024 using one static list shared by every
 * method. Each call clears and refills the list and returns it itself, so a returned list changes
 * on the next call. Two methods match bits with AND; calcSpecialMarker keeps only markers whose
 * sum equals y exactly.
 */
package com.market.sdk.tcp.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据后台下发的Y值计算特殊标记
 */
public class SpecialMarkerUtil {

    private static List<Integer> resultArray = new ArrayList<>();
    public static final int[] SPECIAL_MARKER = new int[]{512, 1024};

    /**
     * 返回y中包含的特殊标记位
     */
    public static List<Integer> calcYSpecialMarker(int y) {

        resultArray.clear();
        for (int i = 0; i < SPECIAL_MARKER.length; i++) {
            // Bitwise test, e.g. y = 1536 yields [512, 1024] and y = 513 yields [512].
            if ((SPECIAL_MARKER[i] & y) != 0) {
                resultArray.add(SPECIAL_MARKER[i]);

            }

        }

        return resultArray;
    }

    /**
     * 判断y中是否包含任一特殊标记位
     */
    public static boolean calcSpecialMarke(int y) {
        resultArray.clear();
        for (int i = 0; i < SPECIAL_MARKER.length; i++) {
            if ((SPECIAL_MARKER[i] & y) != 0) {
                resultArray.add(SPECIAL_MARKER[i]);

            }

        }

        return resultArray.size() > 0;
    }

    public static List<Integer> calcSpecialMarker(int y) {
        resultArray.clear();

        for (int i = 0; i < SPECIAL_MARKER.length; i++) {
            // For example y = 1024 yields [1024], y = 1536 yields [512, 1024], and y = 513 or 0
            // yields an empty list.
            calc(i, y, resultArray);
        }

        return resultArray;
    }

    /**
     * 从start开始回溯累加标记值，判断能否组合出y
     */
    private static boolean calc(int start, int y, List<Integer> result) {
        result.add(SPECIAL_MARKER[start]);

        // 判断最近的总和
        int sum = sumMarker(result);
        // 结果等于参数，返回结果
        if (sum == y) {
            return true;
        }

        // 当前结果累加大于参数，参数失败，弹出当前元素
        if (sum > y) {
            // A sum past y pops the marker just added and returns false, which stops the caller
            // trying later markers. An exact match returns without popping, so that marker stays
            // in the result.
            result.remove(result.size() - 1);
            return false;
        }


        for (int i = start + 1; i < SPECIAL_MARKER.length; i++) {
            if (!calc(i, y, result)) {
                break;
            }
        }

        result.remove(result.size() - 1);

        return true;

    }

    private static int sumMarker(List<Integer> result) {
        int sum = 0;

        for (Integer integer : result) {
            sum += integer;
        }

        return sum;
    }
}
