package com.rentetia.fortune.util;

import android.text.TextUtils;

/**
 * Mobile number check (mainland China: 11 digits starting with 1).
 */
public class PhoneUtil {

    public static boolean judgePhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }
}
