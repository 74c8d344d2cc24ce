/*
 * Base for dialogs that sit at the bottom of the screen and use the bottom dialog style.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.example.marketmain.R

abstract class BaseBottomNewDialog<V : ViewDataBinding>(
    context: Context,
    @LayoutRes layoutId: Int,
) : BaseNewDialog<V>(context, layoutId, R.style.bottom_dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because the base onCreate reads gravity when it builds the
        // window attributes.
        gravity = Gravity.BOTTOM
        super.onCreate(savedInstanceState)
    }
}
