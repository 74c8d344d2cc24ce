package com.jess.arms.utils;

/**
 * Holder of the app-update downloader: b() is the holder, a() the downloader (null while none is set,
 * in which case the update dialog's download does nothing), a(downloader) sets it.
 */
public class g_2 {

    /** Downloads the new app package at url; listener receives progress (may be null). */
    public interface a_2 {
        void a(String url, Object listener);
    }

    private static final g_2 INSTANCE = new g_2();

    private a_2 downloader;

    private g_2() {
    }

    public static g_2 b() {
        return INSTANCE;
    }

    public a_2 a() {
        return downloader;
    }

    public void a(a_2 downloader) {
        this.downloader = downloader;
    }
}
