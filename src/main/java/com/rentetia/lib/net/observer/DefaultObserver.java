/*
 * Adapts an RxJava observer for responses wrapped in BaseOutResult, turning each emitted result or
 * stream error into callbacks that subclasses override. A success code hands the unwrapped data to
 * the abstract onSuccess, and any other code passes the server message to onFail. Stream errors
 * are sorted by exception type into an ExceptionReason for onException. onFinish runs after each
 * of these paths, and subscription and completion are ignored.
 */
package com.rentetia.lib.net.observer;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.rentetia.lib.net.BaseOutResult;
import com.rentetia.lib.net.constant.ResultCode;
import com.rentetia.lib.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 请求接口的默认观察
 *
 */

public abstract class DefaultObserver<T> implements Observer<BaseOutResult<T>> {

    private static final String TAG = "DefaultObserver";

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    /**
     * Only a result whose code equals the success code reaches onSuccess; any other code
     * goes to onFail, and onFinish is called afterwards in both cases.
     */
    @Override
    public void onNext(@NonNull BaseOutResult<T> result) {
        final T t = result.data;
        LogUtils.e("TAG", "DefaultObserver---onNext---message=" + result.message);
        if (ResultCode.REQUEST_SUECCESS.code == result.code) {
            onSuccess(t);
            onFinish();

        } else {
            onFail(result.message);
            onFinish();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e("TAG", "---onError---" + e.getMessage());
        // Checks run top to bottom and the first match wins; Retrofit raises HttpException for
        // non-2xx responses.
        if (e instanceof HttpException) { // HTTP错误
            onException(ExceptionReason.BAD_NETWORK);

        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) { // 连接错误
            onException(ExceptionReason.CONNECT_ERROR);

        } else if (e instanceof InterruptedIOException) { // 连接超时
            // SocketTimeoutException extends InterruptedIOException, so socket timeouts also land
            // here.
            onException(ExceptionReason.CONNECT_TIMEOUT);

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) { // 解析错误
            onException(ExceptionReason.PARSE_ERROR);

        } else { // 未知错误
            onException(ExceptionReason.UNKNOWN_ERROR);

        }

        // Called after whichever branch ran, so onFinish is reached on errors too; onComplete
        // never calls it.
        onFinish();
    }

    @Override
    public void onComplete() {
    }


    /**
     * Empty hook called last on both onNext paths and at the end of onError.
     */
    public void onFinish() {
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T result);

    /**
     * Empty by default, so a non-success code is dropped silently unless a subclass overrides
     * this.
     */
    public void onFail(String errorMessage) {
    }

    /**
     * 请求异常
     */
    public void onException(ExceptionReason reason) {
        // Every case only breaks, so the default does nothing; subclasses override to react to a
        // reason.
        switch (reason) {
            case CONNECT_ERROR:
                break;

            case CONNECT_TIMEOUT:
                break;

            case BAD_NETWORK:
                break;

            case PARSE_ERROR:
                break;

            case UNKNOWN_ERROR:
            default:
                break;
        }
    }

    /**
     * 请求网络失败原因
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,

    }
}
