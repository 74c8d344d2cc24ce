package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide request manager for a context, as the app's pages and load callbacks use it.
 */
public final class GlideImageLoader {

    private GlideImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
