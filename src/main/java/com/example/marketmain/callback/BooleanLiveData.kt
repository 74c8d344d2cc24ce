/*
 * LiveData whose value reads as false while unset or null.
 */
package com.example.marketmain.callback

import androidx.lifecycle.MutableLiveData

class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
