/*
 * Stand-in for cn.jiguang.imui.commons.ImageLoader from the Aurora IMUI message list (cn.jiguang.imui:messagelist, not served): how the list loads avatars,
 * pictures and video covers.
 */
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    void loadVideo(ImageView imageCover, String uri);
}
