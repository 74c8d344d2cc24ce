/*
 * OkHttp interceptor whose intercept step forwards the incoming request unchanged to the rest of
 * the chain and returns that response as is; a separate helper checks a parsed body for code 401.
 */
package com.example.marketmain.data.interceptor;

import com.example.marketmain.net.BaseResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class  TokenInterceptor implements Interceptor {

    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    private boolean isTokenExpired(BaseResponse response){
        return response.getCode() == 401;
    }

    private String getNewToken() throws IOException{
        String newToken = "zfxf-api/user/reftoken";
        synchronized (this){
            synchronized (this){

            }
        }
        return newToken;
    }
}
