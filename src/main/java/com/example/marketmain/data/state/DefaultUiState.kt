/*
 * Mutable holder for one UI outcome: a success flag, a payload and error details.
 */
package com.example.marketmain.data.state

data class DefaultUiState<T> (
    var isSuccess :Boolean = true,
    var data :T ?= null,
    var errorMsg :String ? = "",
    var expandValue :String ?= null,
    var type :Int = 0
)
