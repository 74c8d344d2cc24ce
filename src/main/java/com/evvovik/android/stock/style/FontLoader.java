/*
 * Loads a typeface from the app's assets once per file name and hands every later caller the same
 * cached object; lookup, load and store run under one lock on the cache map, so concurrent first
 * calls load a file only once.
 */
package com.evvovik.android.stock.style;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets by file name ("DIN-Regular.ttf"), loaded once and kept.
 * A font that can't be loaded gives Typeface.DEFAULT.
 */
public class FontLoader {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static Typeface getTypeface(String assetName, Context context) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetName);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetName);
                } catch (RuntimeException e) {
                    // A failed load is cached as Typeface.DEFAULT, so that name is not tried
                    // again.
                    typeface = Typeface.DEFAULT;
                }
                CACHE.put(assetName, typeface);
            }
            return typeface;
        }
    }

    public static Typeface load(String assetName, Context context) {
        return getTypeface(assetName, context);
    }

    public static Typeface loadTypeface(String assetName, Context context) {
        return getTypeface(assetName, context);
    }
}
