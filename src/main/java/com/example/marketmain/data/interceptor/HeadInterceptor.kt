/*
 * Adds common headers to each outgoing OkHttp request: it drops any "filter" header, stamps app
 * version, device type 1 and the current time in milliseconds, and adds the stored login token as
 * Authorization. With a plugin base URL configured, only URLs containing it get the token;
 * otherwise any request gets it while the token is non-empty.
 */
package com.example.marketmain.data.interceptor

import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.HostConfig

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = LoginUserModel.getToken()

        val request = chain.request()
        val url = request.url.toString()

        val builder = request.newBuilder()
        // Removing "filter" here keeps marker headers, such as AiService declares, from reaching
        // the server.
        builder
            .removeHeader("filter")
            .header("Version", AppUtils.getAppVersionName())
            .header("DeviceType", "1")
            .header("Timestamp", System.currentTimeMillis().toString())
        // With a plugin base URL configured, only requests to that host get the token
        if (HostConfig.BASE_URL_PLUGIN.isNotEmpty()) {
            if (url.contains(HostConfig.BASE_URL_PLUGIN) && !TextUtils.isEmpty(token)) {
                builder.header("Authorization", LoginUserModel.getToken())
            }
        } else if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", LoginUserModel.getToken())
        }
        return chain.proceed(builder.build())
    }
}
