package com.example.marketmain.ui.stock

/**
 * Sticky EventBus event with the market advance/decline figures shown by StockExchangeRatePopView.
 */
open class GetAdvanceDecline
