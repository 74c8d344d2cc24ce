/*
 * Turns the outcome of a request into one of three observable states, and adds extension functions
 * that let a MutableLiveData holding such a state be filled straight from a BaseResponse, a bare
 * value or a thrown error.
 */
package com.example.marketmain.state

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.net.AppException
import com.example.marketmain.net.BaseResponse
import com.example.marketmain.net.ExceptionHandle

/**
 * Result of a request for an observer: loading (with its message), success (with the data) or
 * error (with the AppException).
 */
sealed class ResultState<out T> {
    /**
     * The factories are typed as the base class, so Loading and Error, which are
     * ResultState<Nothing>, can be assigned to a ResultState<T> for any T through the out
     * variance.
     */
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

//解析返回值
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    // Uses value, not postValue, so per LiveData rules these functions must be called on the main
    // thread.
    value = when {
        result.isSuccess() -> {
            //这里是请求结果成功,是否成功是根据baseResponse的isSuccess来判断的
            ResultState.onAppSuccess(result.data)
        }
        else -> {
            //这里是后台返回的错误码
            ResultState.onAppError(AppException(result.code, result.message))
        }
    }
}

/**
 * Overload for data without a response wrapper: it is always treated as success, with no code
 * check.
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    value = ResultState.onAppSuccess(result)
}
//解析异常
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    // Every throwable is turned into an AppException by ExceptionHandle and reported as Error.
    value = ResultState.onAppError(ExceptionHandle.handleException(e))
}
