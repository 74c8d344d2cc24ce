/*
 * LoadSir error state showing layout_error, with the default reload handling.
 */
package com.example.marketmain.callback.viewload

import com.example.marketmain.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
