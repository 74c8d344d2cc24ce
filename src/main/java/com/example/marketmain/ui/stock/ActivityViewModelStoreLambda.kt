/*
 * Wraps an activity's ViewModelStore in a zero-argument function, so the store is read from the
 * activity each time it is invoked.
 */
package com.example.marketmain.ui.stock

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda (private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    final override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
