/*
 * Sends one JSON POST per call through a single shared OkHttp client and reports the outcome to an
 * RtTaskCallBack, on OkHttp's worker thread or on the caller's thread. request builds the call and
 * either enqueues or executes it. Both paths end in deliver, which reads the body, routes a 2xx
 * answer to onSuccess and anything else to onError, then closes the response. Network and
 * body-reading failures also end in onError, with the exception message.
 */
package com.selrobex.sdk.level2.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The Level-2 HTTP queries (deal pages): POSTs the parameters as JSON to the URL and hands the
 * answer body to the callback.
 */
public final class HttpRequester {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile so the double-checked creation in client() publishes a fully built client; every
     * request shares its connection pool and timeouts.
     */
    private static volatile OkHttpClient client;

    private HttpRequester() {
    }

    private static OkHttpClient client() {
        if (client == null) {
            synchronized (HttpRequester.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * @param url      query address
     * @param params   JSON body
     * @param async    true: on OkHttp's thread, false: on the calling thread
     * @param callBack gets the body of a 2xx answer, else the error text
     */
    public static void request(String url, String params, boolean async, final RtTaskCallBack callBack) {
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(params != null ? params : "{}", JSON))
                    .build();
        } catch (IllegalArgumentException e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
            return;
        }
        Call call = client().newCall(request);
        if (async) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callBack != null) {
                        callBack.onError(String.valueOf(e.getMessage()));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    deliver(response, callBack);
                }
            });
        } else {
            try {
                deliver(call.execute(), callBack);
            } catch (IOException e) {
                if (callBack != null) {
                    callBack.onError(String.valueOf(e.getMessage()));
                }
            }
        }
    }

    private static void deliver(Response response, RtTaskCallBack callBack) {
        try {
            // The body is read even when there is no callback, and the finally block closes the
            // response on every path, so the connection is always released.
            String body = response.body() != null ? response.body().string() : "";
            if (callBack == null) {
                return;
            }
            if (response.isSuccessful()) {
                callBack.onSuccess(body);
            } else {
                // A non-2xx answer becomes text such as "404: " followed by the body, via
                // TaskError.toString.
                callBack.onError(new TaskError(response.code(), body).toString());
            }
        } catch (IOException e) {
            if (callBack != null) {
                callBack.onError(String.valueOf(e.getMessage()));
            }
        } finally {
            response.close();
        }
    }
}
