/*
 * Downloads a URL into a file with OkHttp, streaming the body to disk and reporting percent
 * progress. It checks the file's MD5 before reporting success. A lazily created shared instance
 * holds one OkHttpClient. The name-based overload picks the app's Downloads directory and hands
 * the file to the File overload. That overload skips the network when the target already matches
 * the digest and otherwise enqueues an asynchronous call that ends in onDownloadSuccess or
 * onDownloadFailed.
 */
package com.rentetia.fortune.util;

import android.content.Context;
import android.os.Environment;

import com.market.commonmodule.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (app update APK, X5 core) in the background and reports progress in percent,
 * the saved path, or failure. A file already present with the expected MD5 is not downloaded
 * again. The callbacks run on the download thread.
 */
public class FileDownloadUtils {

    /**
     * Gets progress from 0 to 100 while the size is known, then either the absolute path or a
     * failure.
     */
    public interface OnDownloadListener {
        void onDownloading(int progress);

        void onDownloadSuccess(String savePath);

        void onDownloadFailed();
    }

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile FileDownloadUtils instance;

    /**
     * One client for all downloads, so they share its connection pool and dispatcher threads.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static FileDownloadUtils getInstance() {
        if (instance == null) {
            synchronized (FileDownloadUtils.class) {
                if (instance == null) {
                    instance = new FileDownloadUtils();
                }
            }
        }
        return instance;
    }

    /** Saves under the app's download directory with the given file name. */
    public void downLoadFile(String url, String fileName, String md5, OnDownloadListener listener) {
        Context context = BaseApplication.getAppContext();
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        downLoadFile(url, new File(dir, fileName), md5, listener);
    }

    public void downLoadFile(String url, final File target, String md5, final OnDownloadListener listener) {
        // A present file with a matching digest is reported at once, on the caller's thread. md5
        // must be non-null, because checkMd5 counts null as no match.
        if (target.exists() && MD5Utils.checkMd5(target, md5)) {
            listener.onDownloadSuccess(target.getAbsolutePath());
            return;
        }
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a malformed or non-http(s) URL; that
            // is reported as a failure instead of reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Non-2xx answers and missing bodies count as failure; the response is closed to
                // free its connection.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    // Creates missing parent directories, since FileOutputStream does not.
                    parent.mkdirs();
                }
                // contentLength is -1 when the server gives no length; then no progress is
                // reported.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        if (total > 0) {
                            // Multiplies before dividing in long arithmetic, e.g. 4096 of 16384
                            // bytes gives 25; dividing first would truncate to 0.
                            listener.onDownloading((int) (read * 100 / total));
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Runs in every case, including after the return in the catch.
                    response.close();
                }
                // Checked after the streams are closed, so the whole file is on disk. A
                // mismatching file is deleted, so the next call downloads again.
                if (!MD5Utils.checkMd5(target, md5)) {
                    target.delete();
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess(target.getAbsolutePath());
            }
        });
    }
}
