/*
 * Base subscriber that splits results into two callbacks: onSuccess for a response whose isSuccess
 * is true, and onErrorMsg for everything else. Failures become an e_2 with a code and message:
 * code 2 when no network is reported, -6 for socket timeouts and refused connections, and 1 with
 * the exception's message for anything else.
 */
package com.jess.arms.integration;

import com.evvovik.android.stock.util.NetWorkUtils;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.http.e_2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class SubscriberHandler<T extends BaseResponse> extends ErrorHandleSubscriber<T> {

    public SubscriberHandler(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // Network availability is checked first, so with no network even a timeout is reported
        // with code 2.
        if (!NetWorkUtils.isNetworkAvailable(AppHolder.getInstance().getContext())) {
            onErrorMsg(new e_2(2, "网络开小差了呢"));
            return;
        }
        if (t instanceof SocketTimeoutException) {
            onErrorMsg(new e_2(-6, "连接超时"));
        } else if (t instanceof ConnectException) {
            onErrorMsg(new e_2(-6, "连接超时"));
        } else {
            onErrorMsg(new e_2(1, t.getMessage()));
        }
    }

    @Override
    public void onNext(T t) {
        // A null item calls neither callback.
        if (t != null) {
            if (t.isSuccess()) {
                onSuccess(t);
            } else {
                onErrorMsg(new e_2(t.getCode(), t.getMessage()));
            }
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onErrorMsg(e_2 e);
}
