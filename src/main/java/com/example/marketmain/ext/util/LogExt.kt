package com.example.marketmain.ext.util

import android.util.Log
import com.example.marketmain.util.LogUtils

const val TAG = "marketmain"

/** Logs the message at debug level while the module's debug output is on. */
fun logd(message: String, tag: String = TAG) {
    if (LogUtils.isDebug) Log.d(tag, message)
}

@JvmName("logdThis")
fun String.logd(tag: String = TAG) = logd(this, tag)

fun String.loge(tag: String = TAG) {
    if (LogUtils.isDebug) Log.e(tag, this)
}
