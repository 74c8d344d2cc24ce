package com.rentetia.fortune.module;

import android.content.Context;
import android.widget.TextView;

import com.rentetia.fortune.activity.VideoLiveActivity;

/**
 * The follow button of the adviser / live / course pages: "关注" (not selected) for 0, "已关注"
 * (selected) otherwise. The look is the one VideoLiveActivity.setFollowButtonView gives.
 */
public final class FollowModule {
    private FollowModule() {
    }

    public static void setFollowButtonView(Context context, TextView tvFollow, Integer isConcern) {
        VideoLiveActivity.setFollowButtonView(context, tvFollow, isConcern == null ? 0 : isConcern);
    }
}
