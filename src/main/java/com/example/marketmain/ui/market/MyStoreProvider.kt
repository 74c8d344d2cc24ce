/*
 * Each call asks the producer for an owner and returns its ViewModelStore; a non-owner throws
 * ClassCastException.
 */
package com.example.marketmain.ui.market

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MyStoreProvider(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
