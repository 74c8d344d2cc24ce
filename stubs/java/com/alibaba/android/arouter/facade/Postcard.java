// Stand-in for ARouter's Postcard (com.alibaba:arouter-api); see launcher/ARouter for why.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * One navigation request: the path and group from build(path), the extras and the transition
 * the caller adds, and (once the route is found) the destination copied from the route table.
 */
public final class Postcard extends RouteMeta {
    private Bundle mBundle;
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
        this.mBundle = new Bundle();
    }

    public Bundle getExtras() {
        return mBundle;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /** Replaces the extras with the given bundle (null keeps an empty one). */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            mBundle = bundle;
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    /** Animations for the activity switch, applied when navigating from an Activity. */
    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Opens the destination: starts the activity (returns null), or returns a new fragment
     * carrying the extras as arguments, or the provider. Returns null when no route matches.
     */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
