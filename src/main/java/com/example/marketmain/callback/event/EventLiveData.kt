/*
 * Names UnPeekLiveData for event use, adding no behavior of its own.
 */
package com.example.marketmain.callback.event

import com.example.marketmain.datalive.UnPeekLiveData

class EventLiveData<T> : UnPeekLiveData<T>()
