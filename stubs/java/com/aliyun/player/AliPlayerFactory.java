/*
 * Stand-in for com.aliyun.player.AliPlayerFactory from the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served).
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
