package com.jess.arms.d;

import com.jess.arms.utils.RequestBodyUtils;

import java.io.File;

import okhttp3.RequestBody;

/**
 * RequestBodyUtils under the name the trade pages use: a(file) = createFileBody.
 */
public class o {

    private o() {
    }

    public static RequestBody a(File file) {
        return RequestBodyUtils.createFileBody(file);
    }
}
