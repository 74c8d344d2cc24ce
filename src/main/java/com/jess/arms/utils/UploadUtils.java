package com.jess.arms.utils;

/**
 * RequestBodyUtils under the name the feedback page uses.
 */
public class UploadUtils extends RequestBodyUtils {

    private UploadUtils() {
    }
}
