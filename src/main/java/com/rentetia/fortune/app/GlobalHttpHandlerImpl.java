/*
 * Sits in the framework's HTTP interceptor path. Before each request leaves, onHttpRequestBefore
 * reads the stored token from UserUtils and hands it to attachAuthorization. That method decides
 * from the first header whether to rebuild the request with Authorization and, for four endpoint
 * values, Origin. Responses are returned unchanged.
 */
package com.rentetia.fortune.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.utils.UserUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ================================================
 * 展示 {@link GlobalHttpHandler} 的用法
 *
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        //这里可以先客户端一步拿到每一次 Http 请求的结果
        if (!TextUtils.isEmpty(httpResult)) {
            RequestInterceptor.isJson(response.body().contentType());
        }
        return response;
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        //这里可以在请求服务器之前拿到request, 做一些操作比如给request统一添加token或者header
        String token = UserUtils.getToken();
        if(!TextUtils.isEmpty(token)){
            return attachAuthorization(chain,request,token);
        }

        // An empty token is passed on as well; attachAuthorization still adds headers when the
        // first header value is one of the four listed ones.
        return attachAuthorization(chain,request,token);
    }

    /**
     * Rebuilds from chain.request(), not from the request argument, which is only returned as is
     * when no header gets added.
     */
    public Request attachAuthorization(Interceptor.Chain chain, Request request, String token) {

        Headers headers = chain.request().headers();
        if (headers != null && headers.size() > 0) {
            // Only the value of the first header is compared, whatever its name. For example, a
            // request whose first header value is "tradeApi" gets Authorization from a fresh
            // UserUtils.getToken() call, not from the token argument, plus an Origin header.
            String v = headers.value(0);
            if ("marketApi".equals(v) || "plateApi".equals(v) || "levelTwoApi".equals(v) || "tradeApi".equals(v)) {
                // header() replaces any existing Authorization value, while addHeader() appends
                // Origin next to any already present.
                return chain.request().newBuilder()
                        .header("Authorization", UserUtils.getToken())
                        .addHeader("Origin", "http://203.0.113.10/")
                        .build();
            } else {
                if (!TextUtils.isEmpty(token)) {
                    return chain.request().newBuilder()
                            .header("Authorization", token)
                            .build();
                }
            }
        } else {
            if (!TextUtils.isEmpty(token)) {
                return chain.request().newBuilder()
                        .header("Authorization", token)
                        .build();
            }
        }


        // Reached when the token is empty and the first header value is not one of the four
        // listed, or there are no headers.
        return request;
    }
}
