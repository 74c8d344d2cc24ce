/*
 * Describes one request for the HTTP library's IRequestApi: getApi gives the relative path
 * "xxx/xxx", and setXxx stores xxx and returns this so calls can be chained.
 */
package com.example.marketmain.net;

import com.hjq.http.config.IRequestApi;

public final class MarketApi implements IRequestApi {
    private int xxx;

    public MarketApi setXxx(int xxx) {
        this.xxx = xxx;
        return this;
    }

    @Override
    public String getApi() {
        return "xxx/xxx";
    }

    public static final class Bean {

        private int xyz;

        public int getXyz() {
            return xyz;
        }
    }
}
