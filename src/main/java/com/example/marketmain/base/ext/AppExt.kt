package com.example.marketmain.base.ext

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * Short message to the user. state: 1 plain, 2 success, 3 failure, 4 hint; a null or empty
 * message (for example an error the server gives none for) shows nothing.
 */
fun showMessage(context: Context?, message: String?, state: Int = 1) {
    if (context == null || message.isNullOrEmpty()) return
    val duration = if (state == 3) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    Toast.makeText(context.applicationContext ?: context, message, duration).show()
}

@JvmName("showFragmentMessage")
fun showMessage(fragment: Fragment, message: String?, state: Int = 1) {
    showMessage(fragment.context, message, state)
}

fun Activity.showMessage(message: String?, state: Int = 1) {
    showMessage(this as Context, message, state)
}

fun Fragment.showMessage(message: String?, state: Int = 1) {
    showMessage(context, message, state)
}

/** Registers targetView with LoadSir, so load states (loading, empty, error) replace it. */
fun setLoadContent(targetView: Any, listener: Callback.OnReloadListener?): LoadService<*> {
    return LoadSir.getDefault().register(targetView, listener)
}
