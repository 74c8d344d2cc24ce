// Stand-in for MVPArms (com.jess.arms): obfuscated name of http.imageloader.glide.GlideArms
// (a(...) and c(...) both give the Glide RequestManager).
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class e_2 extends GlideArms {
    public static RequestManager c(Context context) {
        return with(context);
    }
}
