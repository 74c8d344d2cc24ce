/*
 * Builds random strings of a requested length and prints each one to standard output.
 * createRandomCharData also returns its string, while createData only prints.
 */
package com.market.sdk.tcp.utils;

import java.util.Random;

public class RandomCharData {
    /**
     * 随机生成含有数字、大写和小写字母的字符串并打印
     *
     * @param length 期望长度
     */
    public static String createRandomCharData(int length) {
        StringBuilder str = new StringBuilder();
        Random random = new Random();
        Random ran = new Random();
        for (int i = 0; i < length; i++) {
            // One Random picks digit, upper-case or lower-case with equal odds, and a second picks
            // the character within that range. 65 is 'A' and 97 is 'a', so offsets 0 to 25 cover
            // each alphabet. A length of zero or less gives an empty string.
            switch (random.nextInt(3)) {
                case 0:
                    // 取得数字
                    str.append(ran.nextInt(10));
                    break;
                case 1:
                    // 取得大写字母
                    str.append((char) (ran.nextInt(26) + 65));
                    break;
                case 2:
                    // 取得小写字母
                    str.append((char) (ran.nextInt(26) + 97));

            }
        }
        String result = str.toString();
        System.out.println(result);
        return result;
    }

    /**
     * 随机生成数字字符串并打印
     *
     * @param length 期望长度
     */
    public static void createData(int length) {
        StringBuilder str = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            str.append(random.nextInt(10));
        }
        String result = str.toString();
        System.out.println(length + " random data: " + result);
    }

}
