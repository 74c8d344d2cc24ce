// Stand-in for MVPArms (com.jess.arms) ImageConfigImpl: Glide image request options built with builder().
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * The library's config also carries options such as cache strategy, corner radius, blur, fallback
 * image and memory or disk cache clearing, and this stub has none of them, so the strategy here
 * cannot apply them.
 */
public class ImageConfigImpl extends ImageConfig {
    private final ImageView[] imageViews;
    private final boolean isCrossFade;
    private final boolean isCircle;

    private ImageConfigImpl(Builder b) {
        this.url = b.url;
        this.imageView = b.imageView;
        this.placeholder = b.placeholder;
        this.errorPic = b.errorPic;
        this.imageViews = b.imageViews;
        this.isCrossFade = b.isCrossFade;
        this.isCircle = b.isCircle;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private ImageView[] imageViews;
        private boolean isCrossFade;
        private boolean isCircle;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
