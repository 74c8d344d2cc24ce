package com.market.sdk.tcp.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Small blocking HTTP helper of the quote SDK, used to fetch the code-table zip:
 * {@code HttpUtils.request(url).download().targetPath(dir).targetName(name).breakpoint(true).downloadInOneUnit()}.
 */
public final class HttpUtils {

    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 60 * 1000;

    private final String url;

    private HttpUtils(String url) {
        this.url = url;
    }

    public static HttpUtils request(String url) {
        return new HttpUtils(url);
    }

    public Download download() {
        return new Download(url);
    }

    /** A GET of one URL into one file. */
    public static final class Download {
        private final String url;
        private String targetPath;
        private String targetName;
        private boolean breakpoint;

        Download(String url) {
            this.url = url;
        }

        public Download targetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Download targetName(String targetName) {
            this.targetName = targetName;
            return this;
        }

        /**
         * With breakpoint on, the body goes to a ".tmp" file first and replaces the target only
         * when it arrived whole, so a broken download never leaves a half file under the target
         * name.
         */
        public Download breakpoint(boolean breakpoint) {
            this.breakpoint = breakpoint;
            return this;
        }

        /**
         * Downloads the whole body in one go on the calling thread.
         *
         * @return true when the server answered 2xx and the file was written completely
         */
        public boolean downloadInOneUnit() {
            if (url == null || targetPath == null || targetName == null) {
                return false;
            }
            File dir = new File(targetPath);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File target = new File(dir, targetName);
            File part = breakpoint ? new File(dir, targetName + ".tmp") : target;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setRequestMethod("GET");
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    return false;
                }
                long expected = conn.getContentLength();
                long written = 0;
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(part);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        written += n;
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (expected >= 0 && written != expected) {
                    part.delete();
                    return false;
                }
                if (part != target) {
                    if (target.exists() && !target.delete()) {
                        return false;
                    }
                    if (!part.renameTo(target)) {
                        return false;
                    }
                }
                return true;
            } catch (IOException e) {
                if (part != target) {
                    part.delete();
                }
                return false;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
