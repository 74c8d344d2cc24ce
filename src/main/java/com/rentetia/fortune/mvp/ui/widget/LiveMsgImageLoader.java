/*
 * Each of the three ImageLoader callbacks hands its string to Glide, bound to the view's context
 * so the load follows that screen's lifecycle, with no placeholder or error image set.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jiguang.imui.commons.ImageLoader;

/** Loads the avatars, pictures and video covers of the live-room message lists with Glide. */
public class LiveMsgImageLoader implements ImageLoader {

    @Override
    public void loadAvatarImage(ImageView avatarImageView, String string) {
        Glide.with(avatarImageView.getContext()).load(string).into(avatarImageView);
    }

    @Override
    public void loadImage(ImageView imageView, String string) {
        Glide.with(imageView.getContext()).load(string).into(imageView);
    }

    /**
     * The cover is loaded from the video address itself; no separate thumbnail address is passed
     * in.
     */
    @Override
    public void loadVideo(ImageView imageCover, String uri) {
        Glide.with(imageCover.getContext()).load(uri).into(imageCover);
    }
}
