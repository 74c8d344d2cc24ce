/*
 * Logs a fixed success message at debug level and ignores the result passed in.
 */
package com.example.marketmain.viewmodel

import android.util.Log

val updateFileSuccessCallback: ((Any?) -> Unit) = {
    Log.d("test666", "上传成功")
}
