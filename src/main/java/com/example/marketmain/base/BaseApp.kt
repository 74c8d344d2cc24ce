package com.example.marketmain.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

//全局获取ViewModel
open class BaseApp() : Application(), ViewModelStoreOwner {

    /**
     * The app-scoped store is created together with the application instance.
     */
    private var mAppViewModelStore: ViewModelStore = ViewModelStore()
    open override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
}
