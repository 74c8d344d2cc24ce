package com.example.marketmain.ext

import androidx.lifecycle.viewModelScope
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.net.AppException
import com.example.marketmain.net.BaseResponse
import com.example.marketmain.net.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a server request in the ViewModel's scope. The block runs on the IO dispatcher; a response
 * whose isSuccess() is true hands its data to success, any other response or exception becomes an
 * AppException for error. With isShowDialog the loading dialog is shown during the request.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            withContext(Dispatchers.IO) { block() }
        }.onSuccess { response ->
            loadingChange.dismissDialog.postValue(false)
            if (response.isSuccess) {
                runCatching { success(response.data) }.onFailure { e ->
                    e.printStackTrace()
                    error(ExceptionHandle.handleException(e))
                }
            } else {
                error(AppException(response.code, response.message))
            }
        }.onFailure { e ->
            loadingChange.dismissDialog.postValue(false)
            e.printStackTrace()
            error(ExceptionHandle.handleException(e))
        }
    }
}

/**
 * Like [request], but the block's result goes to success as it is, without a BaseResponse check.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            withContext(Dispatchers.IO) { block() }
        }.onSuccess { result ->
            loadingChange.dismissDialog.postValue(false)
            success(result)
        }.onFailure { e ->
            loadingChange.dismissDialog.postValue(false)
            e.printStackTrace()
            error(ExceptionHandle.handleException(e))
        }
    }
}
