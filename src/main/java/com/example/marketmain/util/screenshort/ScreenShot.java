/*
 * Singleton that registers two media-store observers, one for internal and one for external
 * images, and on each change queries the newest image row. A row reaches the single registered
 * listener only when its path differs from the last one reported, it was added within ten seconds
 * of now and the path contains one of the keywords. Because register replaces any earlier
 * registration, one listener is served at a time, and unregister drops the observers and the
 * listener when the page leaves the foreground.
 */
package com.example.marketmain.util.screenshort;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for a new screenshot while a page is in the foreground and hands its
 * path to the page (which then offers to share it).
 */
public class ScreenShot {

    /** Receives the file path of a screenshot just taken. */
    public interface CallbackListener {
        void onShot(String path);
    }

    /**
     * Matched against the lower-cased path with contains, so a keyword anywhere in a folder or
     * file name counts.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "截屏", "截图"};
    /**
     * DATE_ADDED is in seconds, so an image counts as fresh when its timestamp lies within 10 s
     * either side of now.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private static volatile ScreenShot sInstance;

    private ContentResolver mResolver;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    private CallbackListener mListener;
    /**
     * A later change notification that finds the same newest row again is not reported a second
     * time.
     */
    private String mLastPath;

    public static ScreenShot getInstance() {
        if (sInstance == null) {
            synchronized (ScreenShot.class) {
                if (sInstance == null) {
                    sInstance = new ScreenShot();
                }
            }
        }
        return sInstance;
    }

    private ScreenShot() {
    }

    public void register(Context context, CallbackListener listener) {
        // Drops any previous observers first, so calling register twice leaves no duplicate
        // observers behind.
        unregister();
        mListener = listener;
        mResolver = context.getContentResolver();
        // Observers deliver onChange on the main thread through this handler, so the query and the
        // listener call run there.
        Handler handler = new Handler(Looper.getMainLooper());
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        mResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
        mResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void unregister() {
        if (mResolver != null) {
            if (mInternalObserver != null) mResolver.unregisterContentObserver(mInternalObserver);
            if (mExternalObserver != null) mResolver.unregisterContentObserver(mExternalObserver);
        }
        mInternalObserver = null;
        mExternalObserver = null;
        mListener = null;
        mResolver = null;
    }

    private void handleMediaContentChange(Uri contentUri) {
        // A change that arrives after unregister finds no resolver and does nothing.
        if (mResolver == null) return;
        Cursor cursor = null;
        try {
            cursor = mResolver.query(contentUri,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) return;
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED));
            // Example: an image added at 1000 s with now at 1008 s gives a difference of 8 and is
            // reported; at 1011 s the difference is 11 and it is skipped.
            long now = System.currentTimeMillis() / 1000;
            if (path != null && !path.equals(mLastPath) && Math.abs(now - dateAdded) <= MAX_AGE_SECONDS
                    && isScreenshotPath(path)) {
                mLastPath = path;
                if (mListener != null) mListener.onShot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private static boolean isScreenshotPath(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) return true;
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri mContentUri;

        MediaObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(mContentUri);
        }
    }
}
