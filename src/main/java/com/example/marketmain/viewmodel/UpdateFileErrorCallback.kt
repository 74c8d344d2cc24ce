/*
 * Logs the error message of a received AppException at debug level under a fixed tag.
 */
package com.example.marketmain.viewmodel

import android.util.Log
import com.example.marketmain.net.AppException

val updateFileErrorCallback: ((AppException) -> Unit) = {
    Log.d("test666", it.errorMsg)
}
