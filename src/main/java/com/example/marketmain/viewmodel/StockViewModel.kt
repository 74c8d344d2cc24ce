/*
 * Exposes a single mutable LiveData of Stock that code can set and observe when the selected stock
 * changes.
 */
package com.example.marketmain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.market.sdk.tcp.pojo.Stock

class StockViewModel : BaseViewModel() {
    val mStockChangeState: MutableLiveData<Stock>  = MutableLiveData()
}
