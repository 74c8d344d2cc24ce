/*
 * A BaseViewModel subclass that adds no state or behavior of its own.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.base.viewmodel.BaseViewModel

class AppViewModel : BaseViewModel() {
}
