// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler): holds the context and the listener that every
// ErrorHandleSubscriber reports its errors to.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener == null ? ResponseErrorListener.EMPTY : listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return listener;
    }

    /** Hands an error to the registered listener. */
    public void handleError(Throwable t) {
        listener.handleResponseError(context, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            return new RxErrorHandler(context, listener);
        }
    }
}
