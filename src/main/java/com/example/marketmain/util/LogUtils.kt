package com.example.marketmain.util

import android.util.Log

/**
 * Logging of the module's chart and handler code; output only while debug info is switched on.
 */
object LogUtils {

    private const val DEFAULT_TAG = "marketmain"

    @JvmStatic
    var isDebug: Boolean = true

    @JvmStatic
    fun debugInfo(tag: String?, msg: String?) {
        if (isDebug) Log.d(tag ?: DEFAULT_TAG, msg ?: "")
    }

    @JvmStatic
    fun warnInfo(tag: String?, msg: String?) {
        if (isDebug) Log.w(tag ?: DEFAULT_TAG, msg ?: "")
    }

    @JvmStatic
    fun d(msg: String?) = debugInfo(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = debugInfo(tag, msg)

    @JvmStatic
    fun e(msg: String?) = e(DEFAULT_TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (isDebug) Log.e(tag ?: DEFAULT_TAG, msg ?: "")
    }
}
