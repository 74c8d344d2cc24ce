// Stand-in for MVPArms (com.jess.arms) ImageLoader: passes load/clear requests to the configured strategy.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageLoader {
    private BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        // The library's ImageLoader fails with a message asking for a strategy when none was
        // configured, but this stub quietly falls back to Glide.
        this.strategy = strategy == null ? new GlideImageLoaderStrategy() : strategy;
    }

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        strategy.loadImage(context, config);
    }

    public <T extends ImageConfig> void clear(Context context, T config) {
        strategy.clear(context, config);
    }

    public void setLoadImgStrategy(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return strategy;
    }
}
