/*
 * Stand-in for com.umeng.socialize.UMShareListener from Umeng U-Share (not served): result of a
 * share. With no platform app here, sharing always ends in onCancel.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
