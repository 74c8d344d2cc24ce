/*
 * Adds an Authorization header to outgoing requests and passes responses back unchanged.
 * onHttpRequestBefore reads the current token from UserUtils and hands it to addAuthorization,
 * which inspects the first header of the chain's request. For four named API markers it sets
 * Authorization from a fresh token read and adds an Origin header. Otherwise it sets the passed
 * token when that token is non-empty.
 */
package com.norvonix.sdk.commonsdk.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.utils.UserUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.Objects;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }


    /**
     * Returns the response it received in both branches, so responses pass through without
     * modification.
     */
    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String url, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        if (!TextUtils.isEmpty(url)) {
            RequestInterceptor.isJson(response.body().contentType());
            return response;
        } else {
            return response;
        }
    }

    /**
     * 这里可以在请求服务器之前可以拿到 {@link Request}
     * 先对 {@link Request} 做一些操作, 比如给 {@link Request}  添加上 token
     * 重新构建一个新的 {@link Request} 并返回, 如果不需要修改 {@link Request}, 可以将参数中的 {@link Request}  直接返回
     *
     * @param chain   {@link Interceptor.Chain}
     * @param request {@link Request}
     * @return {@link Request}
     */
    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // Both branches call addAuthorization, so an empty or null token still reaches it and is
        // filtered there.
        String token = UserUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            return addAuthorization(chain, request, token);
        } else {
            return addAuthorization(chain, request, token);
        }
    }

    /**
     * 按请求头添加 Authorization
     */
    public Request addAuthorization(Interceptor.Chain chain, Request request, String token) {
        Headers headers = chain.request().headers();

        if (headers != null && headers.size() > 0) {
            // Only the value of the first header decides the branch; a marker placed in any later
            // header is ignored.
            String headerValue = headers.value(0);

            // 这些接口使用另一个 Authorization
            if (Objects.equals(headerValue, "marketApi") || Objects.equals(headerValue, "plateApi") || Objects.equals(headerValue, "levelTwoApi") || Objects.equals(headerValue, "tradeApi")) {
                // Built from chain.request() rather than the request argument. header() replaces
                // any existing Authorization, while addHeader() appends Origin next to any
                // existing one. The token here is re-read from UserUtils instead of taken from the
                // parameter.
                return chain.request().newBuilder()
                        .header("Authorization", UserUtils.getToken())
                        .addHeader("Origin", "http://203.0.113.7/")
                        .build();
            } else if (!TextUtils.isEmpty(token)) {
                //当token不为空时,在请求头添加token
                return chain.request().newBuilder()
                        .header("Authorization", token)
                        .build();
            }
        } else if (!TextUtils.isEmpty(token)) {
            return chain.request().newBuilder()
                    .header("Authorization", token)
                    .build();
        }
        // Reached when nothing is added, e.g. a request with no headers and an empty token, or one
        // whose first header is not a marker and whose token is empty. In those cases the request
        // argument is returned as given.
        return request;
    }
}
