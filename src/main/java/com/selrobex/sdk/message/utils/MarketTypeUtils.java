/*
 * Splits a type code into bit fields: for 0x1234 these give 0x1000, 0x1200 and 0x34.
 */
package com.selrobex.sdk.message.utils;

public class MarketTypeUtils {

	public static int MakeMarket(int type) {
		return type & 0xf000;
	}

	// 大盘交易类别
	public static int MakeBourseMarket(int type) {
		return type & 0xff00;
	}

	// 大盘交易子类别
	public static int MakeSubMarket(int type) {
		return type & 0xff;
	}

}
