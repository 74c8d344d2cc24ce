/*
 * Builds multipart form bodies for file upload, one part per file under the field name "file",
 * with the file's own name and the application/octet-stream type whatever the content.
 */
package com.jess.arms.utils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Upload bodies for the file server: a multipart form with each file in a "file" part.
 */
public class RequestBodyUtils {

    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    protected RequestBodyUtils() {
    }

    public static RequestBody createFileBody(File file) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, STREAM))
                .build();
    }

    /**
     * An empty list leaves the builder without parts, and OkHttp's MultipartBody.Builder.build
     * throws IllegalStateException in that case.
     */
    public static RequestBody createRequestBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(file, STREAM));
        }
        return builder.build();
    }
}
