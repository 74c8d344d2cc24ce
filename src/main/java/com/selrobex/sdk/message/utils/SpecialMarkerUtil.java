/*
 * Tests a marker value against the fixed flags 512 and 1024, either by bit masking or by a
 * recursive subset-sum search. Each public method clears and refills the single static resultArray
 * and returns it. A returned list therefore changes on the next call from any caller and must be
 * copied if it is kept.
 */
package com.selrobex.sdk.message.utils;

import java.util.ArrayList;
import java.util.List;

/****************************************
 * 功能说明：特殊标记
 *
 ****************************************/
public class SpecialMarkerUtil {
	// 特殊标记
	public static final int[] SPECIAL_MARKER = {
			512,
			1024,
	};

	private static List<Integer> resultArray = new ArrayList<Integer>();

	/**
	 * Depth-first subset-sum step. It adds the flag at index and keeps it on an exact sum, removes
	 * it and returns false when the sum overshoots, and otherwise recurses into later flags before
	 * removing it. For marker 1024, 512 is tried with 1024 (1536, too big) and dropped, then 1024
	 * alone matches and stays.
	 */
	private static boolean calc(int index, int marker, List<Integer> list) {
		list.add(SPECIAL_MARKER[index]); // 先加进去
		int sum = sumMarker(list);// 求和
		if (sum == marker) {
			return true;
		} else if (sum > marker) {
			list.remove(list.size() - 1);
			return false;
		} else {
			for (int i = index + 1; i < SPECIAL_MARKER.length; i++) {
				if (!calc(i, marker, list)) {
					break;
				}
			}

			list.remove(list.size() - 1);
			return true;
		}
	}

	/**
	 * 判断是否存在特殊标记
	 */
	public static boolean calcSpecialMarke(int marker) {
		// True when either flag bit is set, for example 512 or 1536, but not for 256.
		resultArray.clear();
		for (int i = 0; i < SPECIAL_MARKER.length; i++) {
			if ((SPECIAL_MARKER[i] & marker) != 0) {
				resultArray.add(SPECIAL_MARKER[i]);
			}
		}
		return resultArray.size() > 0;
	}

	/**
	 * 递归求和匹配
	 */
	public static List<Integer> calcSpecialMarker(int marker) {
		resultArray.clear();
		for (int i = 0; i < SPECIAL_MARKER.length; i++) {
			calc(i, marker, resultArray);
		}
		return resultArray;
	}

	/**
	 * 从小到大
	 */
	public static List<Integer> calcYSpecialMarker(int marker) {
		resultArray.clear();
		for (int i = 0; i < SPECIAL_MARKER.length; i++) {
			if ((SPECIAL_MARKER[i] & marker) != 0) {
				resultArray.add(SPECIAL_MARKER[i]);
			}
		}
		return resultArray;
	}

	private static int sumMarker(List<Integer> list) {
		int sum = 0;
		for (Integer marker : list) {
			sum += marker;
		}
		return sum;
	}
}
