/*
 * Stand-in for io.rong.imkit.widget.AsyncImageView from RongCloud IMKit / IMLib 2.x (io.rong, not served): an avatar image. Remote avatars are
 * not fetched here, so it shows the default picture it is given.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    private String avatarUrl;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, int defaultResId) {
        avatarUrl = url;
        if (defaultResId != 0) setImageResource(defaultResId);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
