// Stand-in for MVPArms (com.jess.arms) GlideImageLoaderStrategy: loads and clears images with Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import android.graphics.drawable.Drawable;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {
    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        // The library's Glide strategy throws when the context, config or ImageView is missing,
        // but this stub skips the load without any error.
        if (ctx == null || config == null || config.getImageView() == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl());
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        if (config.isCircle()) {
            request = request.circleCrop();
        }
        if (config.isCrossFade()) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        if (ctx == null || config == null) {
            return;
        }
        if (config.getImageViews() != null) {
            for (ImageView view : config.getImageViews()) {
                if (view != null) {
                    Glide.with(ctx.getApplicationContext()).clear(view);
                }
            }
        }
        if (config.getImageView() != null) {
            Glide.with(ctx.getApplicationContext()).clear(config.getImageView());
        }
    }
}
