// Stand-in for MVPArms (com.jess.arms) RequestInterceptor: logs requests/responses at the chosen level and
// hands each text response body to GlobalHttpHandler.onHttpResultResponse.
package com.jess.arms.http.log;

import android.util.Log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.ALL || level == Level.REQUEST) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        String text = null;
        if (body != null && isParseable(body.contentType())) {
            // The library's interceptor unpacks gzip or zlib encoded bodies before logging them
            // and passing them on, but this stub reads the peeked bytes as they arrive.
            text = response.peekBody(Long.MAX_VALUE).string();
        }
        if (level == Level.ALL || level == Level.RESPONSE) {
            Log.d(TAG, response.code() + " " + request.url() + (text == null ? "" : " " + text));
        }
        if (handler != null) {
            return handler.onHttpResultResponse(text, chain, response);
        }
        return response;
    }

    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String sub = mediaType.subtype().toLowerCase();
        return mediaType.type().equalsIgnoreCase("text") || isJson(mediaType) || sub.contains("xml")
                || sub.contains("x-www-form-urlencoded") || sub.contains("plain") || sub.contains("html");
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
