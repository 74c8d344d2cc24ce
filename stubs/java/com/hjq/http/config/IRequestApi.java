/*
 * Stand-in for com.hjq.http.config.IRequestApi of the EasyHttp library (JitPack only, not served by
 * any registry). Its one caller, com.example.marketmain.net.MarketApi, implements it: a request
 * description that names its API path.
 */
package com.hjq.http.config;

public interface IRequestApi {

    /** The request's path, relative to the configured server. */
    String getApi();
}
