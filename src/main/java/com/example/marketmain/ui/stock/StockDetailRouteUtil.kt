/*
 * Each entry parses codeType to an Int and builds the page's extras with
 * IndividualStockDetailActivityP.buildBundle. It then hands them to open, which starts the
 * activity.
 */
package com.example.marketmain.ui.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.marketmain.helper.MarketHelper
import com.market.sdk.tcp.pojo.Stock

/**
 * Opens the stock detail page (IndividualStockDetailActivityP) with the extras it reads:
 * bundle_stock_code, bundle_stock_code_type, bundle_is_fund_stock, bundle_is_stock_index and,
 * with a list, bundle_skip_stock_list and bundle_current_pos. The page reads no delay, colour or
 * board extra, so those arguments are not passed on.
 */
object StockDetailRouteUtil {

    @JvmStatic
    fun startP(context: Context, stockCode: String, codeType: String, color: ColorBaseName?, isDelay: Boolean) {
        // toInt throws NumberFormatException for a codeType that is not a whole number, so callers
        // must pass a numeric type.
        val type = codeType.toInt()
        // The index flag comes from MarketHelper.isIndex on the parsed type. Every entry passes
        // the same "0" argument.
        open(context, IndividualStockDetailActivityP.buildBundle(stockCode, type, "0", MarketHelper.isIndex(type)))
    }

    @JvmStatic
    fun laucherIndexStock(context: Context, stockCode: String, codeType: String,
                          stocks: ArrayList<Stock>, currentIndex: Int, isDelay: Boolean) {
        // Unlike the other entries, this one always marks the stock as an index without asking
        // MarketHelper.
        open(context, IndividualStockDetailActivityP.buildBundle(stockCode, codeType.toInt(), stocks, currentIndex, "0", true))
    }

    @JvmStatic
    fun laucher(context: Context, stockCode: String, codeType: String, stocks: List<Stock>?,
                currentIndex: Int, boardId: String?, isDelay: Boolean) {
        val type = codeType.toInt()
        // stocks may be null here, and it is handed to buildBundle as it is.
        open(context, IndividualStockDetailActivityP.buildBundle(stockCode, type, stocks, currentIndex, "0", MarketHelper.isIndex(type)))
    }

    @JvmStatic
    fun start(context: Context, stockCode: String, codeType: String, border: String, isDelay: Boolean) {
        val type = codeType.toInt()
        open(context, IndividualStockDetailActivityP.buildBundle(stockCode, type, "0", MarketHelper.isIndex(type)))
    }

    private fun open(context: Context, extras: Bundle) {
        val intent = Intent(context, IndividualStockDetailActivityP::class.java)
        intent.putExtras(extras)
        // A context that is not an Activity, such as the application or a service, has no task of
        // its own, so startActivity throws without FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
