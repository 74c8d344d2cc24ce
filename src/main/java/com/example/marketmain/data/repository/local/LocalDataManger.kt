/*
 * Provides one shared, lazily created LocalDataManger; first access is synchronized across
 * threads.
 */
package com.example.marketmain.data.repository.local

class LocalDataManger {

    companion object {
        val instance: LocalDataManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalDataManger()
        }
    }
}
