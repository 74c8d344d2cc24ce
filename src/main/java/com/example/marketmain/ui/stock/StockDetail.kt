package com.example.marketmain.ui.stock

/**
 * Sticky EventBus event with the stock detail shown by StockDetailPopView.
 */
open class StockDetail
