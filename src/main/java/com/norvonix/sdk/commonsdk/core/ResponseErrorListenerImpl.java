package com.norvonix.sdk.commonsdk.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import timber.log.Timber;

/**
 * Told of every error of a request made through the MVP layer; the pages show their own message
 * (SubscriberHandler.onErrorMsg), so this only logs it.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
    }
}
