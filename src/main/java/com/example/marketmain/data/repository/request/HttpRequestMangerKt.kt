/*
 * Holds one HttpRequestManger, built under a lock on first access.
 */
@file:JvmName("HttpRequestMangerKt")

package com.example.marketmain.data.repository.request

val httpRequestCoroutine: HttpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
