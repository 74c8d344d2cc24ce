package com.rentetia.fortune.mvp.ui.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;

/**
 * Small string cache of the MVP pages (e.g. the user's VIP permissions): one UTF-8 file a key in
 * the app's cache folder "mvp_cache". put and save are the same write; read answers null for a
 * key never written; a failing disk surfaces as IOException.
 */
public final class CacheHelper {
    private static final String DIR = "mvp_cache";

    private CacheHelper() {
    }

    private static File file(Context context, String key) {
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR);
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public static String read(Context context, String key) throws IOException {
        File f = file(context, key);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void save(Context context, String key, String value) throws IOException {
        File f = file(context, key);
        File dir = f.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(f)) {
            out.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void put(Context context, String key, String value) throws IOException {
        save(context, key, value);
    }

    public static void removeCache(Context context, String key) throws IOException {
        File f = file(context, key);
        if (f.exists() && !f.delete()) {
            throw new IOException("cannot delete " + f);
        }
    }
}
