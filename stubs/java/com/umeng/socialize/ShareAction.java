/*
 * Stand-in for com.umeng.socialize.ShareAction from Umeng U-Share (not served). No share platform
 * (WeChat, QQ, Qzone, Weibo) is installed here: share() and open() call the callback's onStart and
 * then onCancel, on the main thread. open() has no share board to show, so it reports the first
 * platform of the display list (or the one set with setPlatform) as cancelled.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        cancel(platform);
    }

    public void open() {
        cancel(platform != null ? platform
                : (displayList != null && displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN));
    }

    private void cancel(final SHARE_MEDIA media) {
        final UMShareListener listener = callback;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            listener.onCancel(media);
        });
    }
}
