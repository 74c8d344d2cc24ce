/*
 * Failure callback of type (AppException) -> Unit that only debug-logs errorMsg.
 */
package com.example.marketmain.viewmodel

import android.util.Log
import com.example.marketmain.net.AppException

object UpdateFileFailure : (AppException)->Unit{
    override operator fun invoke(it: AppException) {
        Log.d("test666", it.errorMsg)
    }
}
