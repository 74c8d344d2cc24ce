/*
 * Builds random strings of a given length with java.util.Random. createData only prints a digit
 * string to standard output, while createRandomCharData also returns its mix of digits and
 * letters. A length of zero or less gives an empty string.
 */
package com.selrobex.sdk.message.utils;

import java.util.Random;

public class RandomCharData {

	public static void createData(int length) {
		StringBuilder sb = new StringBuilder();
		final Random rand = new Random();

		for (int i = 0; i < length; ++i) {
			sb.append(rand.nextInt(10));
		}
		String data = sb.toString();
		System.out.println(length + " random data: " + data);
	}

	public static String createRandomCharData(int length) {
		StringBuilder sb = new StringBuilder();
		Random random = new Random();
		Random random_ = new Random();
		for (int i = 0; i < length; i++) {
			// Each position first picks one of three classes with equal odds, then a value within
			// it: a digit, 65 plus 0–25 for 'A'–'Z', or 97 plus 0–25 for 'a'–'z'.
			int r = random.nextInt(3);
			switch (r) {
				case 0:
					sb.append(random_.nextInt(10));
					break;
				case 1:
					sb.append((char) (65 + random_.nextInt(26)));
					break;
				case 2:
					sb.append((char) (97 + random_.nextInt(26)));
					break;
			}
		}
		String data = sb.toString();
		System.out.println(data);
		return data;
	}
}
