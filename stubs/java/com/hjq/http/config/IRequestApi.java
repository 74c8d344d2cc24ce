// Stand-in for EasyHttp (com.hjq.http), JitPack-only. The one caller implements this interface.
package com.hjq.http.config;

/** A request's API path. */
public interface IRequestApi {
    String getApi();
}
