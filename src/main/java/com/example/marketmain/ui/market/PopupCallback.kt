package com.example.marketmain.ui.market

import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Callback of the index popup of NavigationOptionalFragment: the back key is taken by the popup
 * (as on the optional page's own index popup); the other popup events need nothing.
 */
class PopupCallback : XPopupCallback {
    override fun onCreated() {}

    override fun onBackPressed(): Boolean = true

    override fun beforeShow() {}

    override fun onShow() {}

    override fun beforeDismiss() {}

    override fun onDismiss() {}
}
