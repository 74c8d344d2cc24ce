/*
 * Success callback that ignores its argument and logs a fixed message.
 */
package com.example.marketmain.viewmodel

import android.util.Log

object UpdateFileSuccess : (Any?)->Unit  {
    override operator fun invoke(it: Any?) {
        Log.d("test666", "上传成功")
    }
}
