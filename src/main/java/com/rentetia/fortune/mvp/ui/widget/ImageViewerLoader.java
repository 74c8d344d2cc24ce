package com.rentetia.fortune.mvp.ui.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.rentetia.fortune.R;

/**
 * Loads the pictures of the image viewer opened from an H5 page (PageInnerWebView) with Glide.
 */
public class ImageViewerLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic).into(imageView);
    }
}
