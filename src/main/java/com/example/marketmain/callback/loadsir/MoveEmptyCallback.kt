package com.example.marketmain.callback.loadsir

import android.content.Context
import android.view.View
import com.example.marketmain.R
import com.kingja.loadsir.callback.Callback

/**
 * Empty state of the stock sub-page lists (view_move_empty). A tap on it does not reload.
 */
class MoveEmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_move_empty
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
