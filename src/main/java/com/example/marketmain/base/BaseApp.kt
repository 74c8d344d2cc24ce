package com.example.marketmain.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

//全局获取ViewModel
open class BaseApp() : Application(), ViewModelStoreOwner {

    /**
     * Reading viewModelStore before this is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppViewModelStore: ViewModelStore
    open override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
}
