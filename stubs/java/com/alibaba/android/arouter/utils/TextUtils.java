// Stand-in for ARouter's utils.TextUtils (com.alibaba:arouter-api); see launcher/ARouter for why.
package com.alibaba.android.arouter.utils;

public class TextUtils {

    /** True for null or "". */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
