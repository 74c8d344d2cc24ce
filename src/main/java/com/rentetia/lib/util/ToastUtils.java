/*
 * Shows text messages as Android toasts, keeping one toast in static state so that a new message
 * cancels the one on screen. oldMsg and oneTime remember the last text shown and when, which lets
 * a repeat of the same text within two seconds be dropped.
 */
package com.rentetia.lib.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.market.commonmodule.base.BaseApplication;

/**
 * 吐司工具类
 */
public class ToastUtils {
    private static Toast toast = null;
    private static String oldMsg;
    private static long oneTime = 0;
    private static long twoTime = 0;

    public static void toastMessage(String message){
        // Empty messages, the word null, and any text containing "null" are ignored, so nothing is
        // shown for them.
        if (!TextUtils.isEmpty(message)&&!"null".equals(message)&&!message.contains("null")){
            int now=0;
            // Only the first toast ever created uses this length; both later branches use
            // LENGTH_SHORT. A 16-character message gets LENGTH_LONG here, a 15-character one
            // LENGTH_SHORT.
            if (message.length()> 15) {
                 now=Toast.LENGTH_LONG;;
            } else {
                 now=Toast.LENGTH_SHORT;;
            }
            // This branch records oldMsg, so the same message is suppressed on the next call
            // within two seconds.
            if (toast == null) {
                toast = Toast.makeText(BaseApplication.getAppContext(),message,now);
                //绑定相同的内容
                toast.setText(message);
                //显示Toast
                toast.show();

                oldMsg = message;
                oneTime = System.currentTimeMillis();

            } else {
                twoTime = System.currentTimeMillis();
                if (message.equals(oldMsg)) {
                    // 相同内容 2 秒内不重复显示
                    if (twoTime - oneTime > 2000L) {
                        toast.cancel();
                        toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
                        toast.setText(message);
                        toast.show();
                        oneTime = twoTime;
                    }
                } else {
                    oldMsg = message;
                    toast.cancel();
                    toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
                    toast.setText(message);
                    toast.show();
                    oneTime = twoTime;
                }
            }
        }


    }
}
