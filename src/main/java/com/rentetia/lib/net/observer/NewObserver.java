/*
 * Logs every observer event and checks each non-null result's code, calling onRefreshRequest only
 * when the code is 401; any other code triggers nothing. Subclasses override onRefreshRequest to
 * act on it.
 */
package com.rentetia.lib.net.observer;

import com.google.gson.Gson;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewObserver<T extends BaseInforOfResult> implements Observer<T> {

    private static final String TAG = "NewObserver";

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.e(TAG,"---onSubscribe---");
    }

    @Override
    public void onNext(T result) {
        // Serialized before the null check; Gson writes a null result as "null", so this log line
        // still works.
        LogUtils.e(TAG,"---onNext---" + new Gson().toJson(result));
        if (result == null) {
            LogUtils.e(TAG,"---onNext result为空---");
            return;
        }

        // 判断返回的code

        if (result.code == 401) {
            onRefreshRequest();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG,"---onError---");
    }

    @Override
    public void onComplete() {
        LogUtils.e(TAG,"---onComplete---");
    }

    public void onRefreshRequest() {
        LogUtils.e(TAG,"---onRefreshRequest---");
    }
}
