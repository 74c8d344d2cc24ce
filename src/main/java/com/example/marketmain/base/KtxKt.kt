package com.example.marketmain.base

import android.app.Application

/**
 * Ktx全局拓展区
 */

val appContext: Application by lazy { Ktx.app }
