/*
 * Image loader for the picture picker: one lazily created instance loads each URL into its
 * ImageView through Glide.
 */
package com.rentetia.fortune.view;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/** The picture picker's image loader, backed by Glide; one shared instance. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so it stops when the
        // screen goes away.
        Glide.with(context).load(url).into(imageView);
    }
}
