/*
 * Reads and writes single values in one private SharedPreferences file named by
 * Constants.CONFIGFILE, and separately loads an asset file as text. Each setter opens the file,
 * changes one key and calls commit(), which writes to disk on the calling thread before returning;
 * its boolean result is ignored. Setters quietly do nothing for a null context or an empty key,
 * while getters use the context straight away, so callers must pass a non-null one.
 */
package com.rentetia.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpTools {

    public static void setString(Context context, String key, String value) {
        if (context != null) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        }
    }

    //移除保存起来的某个key
    public static void removeKey(Context context, String key) {
        if (context != null) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE).edit().remove(key).commit();
        }

    }

    /**
     * Returns defaultV when the key was never stored; reading a key that holds another type, such
     * as one written by setInt, makes SharedPreferences throw ClassCastException.
     */
    public static String getString(Context context, String key, String defaultV) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultV);
    }


    public static void setBoolean(Context context, String key, boolean value) {
        if (context != null) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultV) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultV);
    }

    public static void setInt(Context context, String key, int value) {
        if (context != null) {
            if (TextUtils.isEmpty(key))
                return;
            context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
        }
    }

    public static int getInt(Context context, String key, int defaultV) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultV);
    }

    /**
     * value is unboxed for putLong, so it must not be null.
     */
    public static void setLong(Context context, String key, Long value) {
        if (context != null) {
            if (TextUtils.isEmpty(key))
                return;
            context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
        }
    }

    public static Long getLong(Context context, String key, Long defaultV) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.CONFIGFILE, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultV);
    }

    /**
     * Returns the whole asset at class_path as one string, or null if it cannot be opened or read,
     * in which case only a stack trace is printed.
     */
    public static String InputToString(Context context, String class_path) {
        InputStream in = null;
        String jsonStr = null;
        try {
            // 读取assets文件
            in = context.getAssets().open(class_path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset arrives as 1024,
            // 1024 and 452 bytes.
            while (true) {
                len = in.read(bytes);
                if (len == -1) {
                    break;
                }
                out.write(bytes, 0, len);
            }
            in.close();
            // Decodes the collected bytes with the platform default charset.
            jsonStr = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
