package com.example.marketmain.ui.stock

import java.io.Serializable

/**
 * Colour/name style handed to StockDetailRouteUtil.startP by the deprecated launchers; the detail
 * page reads nothing from it.
 */
open class ColorBaseName : Serializable
