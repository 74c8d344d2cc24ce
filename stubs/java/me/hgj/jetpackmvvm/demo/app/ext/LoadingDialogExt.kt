// Stand-in for the JetpackMvvm demo's loading-dialog extensions (me.hgj.jetpackmvvm.demo.app.ext), a
// package of no published library. Written from the callers in this repo: one loading dialog per
// activity, shown and dismissed from the activity or one of its fragments.
package me.hgj.jetpackmvvm.demo.app.ext

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

private val loadingDialogs = WeakHashMap<Activity, Dialog>()

/** Shows the activity's loading dialog with the message (once; later calls update the text). */
fun Activity.showLoadingExt(message: String = "请求网络中...") {
    if (isFinishing) return
    val existing = loadingDialogs[this]
    if (existing != null) {
        (existing.findViewById<TextView>(android.R.id.message))?.text = message
        if (!existing.isShowing) existing.show()
        return
    }
    val content = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(ProgressBar(context))
        addView(TextView(context).apply { id = android.R.id.message; text = message })
    }
    val dialog = Dialog(this).apply {
        setContentView(content)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }
    loadingDialogs[this] = dialog
    dialog.show()
}

/** Closes the activity's loading dialog. */
fun Activity.dismissLoadingExt() {
    loadingDialogs.remove(this)?.dismiss()
}

/** Shows the loading dialog of the fragment's activity. */
fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    activity?.showLoadingExt(message)
}

/** Closes the loading dialog of the fragment's activity. */
fun Fragment.dismissLoadingExt() {
    activity?.dismissLoadingExt()
}
