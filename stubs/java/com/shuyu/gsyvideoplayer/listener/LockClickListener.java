/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.LockClickListener from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served).
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
