/*
 * LoadSir loading state showing view_move_loading; returning true from onReloadEvent stops taps on
 * this view from reaching the reload listener.
 */
package com.example.marketmain.callback.loadsir

import android.content.Context
import android.view.View
import com.example.marketmain.R
import com.kingja.loadsir.callback.Callback

class MoveLoadingCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_move_loading
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
