package com.rentetia.fortune.util

import android.content.Context
import com.market.commonmodule.base.BaseApplication

/**
 * Screen size and dp conversion for the app's pages.
 */
object DensityUtil {

    /** Width of the screen in pixels. */
    val screenWidth: Int
        get() = BaseApplication.getAppContext().resources.displayMetrics.widthPixels

    /** dp to pixels, rounded. */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
