package com.selrobex.sdk.message.download;

import com.market.sdk.tcp.http.HttpUtils;

import java.io.File;

/**
 * Blocking file download:
 * {@code DownloadRequestBuilder.with(url).create().savePath(dir).fileName(name).overwrite(true).download()}.
 * The transfer itself is HttpUtils' (whole body, written under the name only when complete).
 */
public final class DownloadRequestBuilder {

    private final String url;

    private DownloadRequestBuilder(String url) {
        this.url = url;
    }

    public static DownloadRequestBuilder with(String url) {
        return new DownloadRequestBuilder(url);
    }

    public Request create() {
        return new Request(url);
    }

    public static final class Request {
        private final String url;
        private String savePath;
        private String fileName;
        private boolean overwrite;

        Request(String url) {
            this.url = url;
        }

        public Request savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Request fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Request overwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        /**
         * @return true when the file is there afterwards: downloaded now, or already present and
         * overwrite is off
         */
        public boolean download() {
            if (savePath == null || fileName == null) {
                return false;
            }
            if (!overwrite && new File(savePath, fileName).isFile()) {
                return true;
            }
            return HttpUtils.request(url).download()
                    .targetPath(savePath)
                    .targetName(fileName)
                    .breakpoint(true)
                    .downloadInOneUnit();
        }
    }
}
