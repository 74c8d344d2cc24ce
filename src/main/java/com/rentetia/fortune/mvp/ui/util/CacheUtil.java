/*
 * Measures and empties the app's cache folders: the internal cache dir, plus the external one only
 * while external storage is mounted. getTotalCacheSize sums both with the recursive folderSize and
 * turns the total into text with formatSize. clearAllCache empties both folders with the recursive
 * deleteContents but keeps the folders themselves.
 */
package com.rentetia.fortune.mvp.ui.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal cache dir and, when mounted, the external
 * one), for the settings page.
 */
public final class CacheUtil {
    private CacheUtil() {
    }

    /** Total size of the cache folders, formatted like "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; folderSize counts a null folder as 0 bytes.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        // A null or missing path adds nothing, so the recursion cannot fail on a vanished entry.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Only what the folder holds is removed; the top-level cache folder itself stays.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A directory is emptied first, because File.delete fails on a directory that
                    // still has entries. The delete result is ignored, so anything that cannot be
                    // removed stays without any error.
                    deleteContents(child);
                }
                child.delete();
            }
        }
    }

    /**
     * Uses 1024-based units. Examples: 800 bytes gives "0K"; 1536 bytes gives kb 1.5, so "1.50KB";
     * 5242880 bytes gives "5.00MB". Locale.US keeps the dot as the decimal mark.
     */
    public static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
