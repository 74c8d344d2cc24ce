/*
 * Binds the settings activity's six view fields to views found under a root view, which defaults
 * to the window's decor view, and nulls them all again on unbind. A null target records that the
 * bindings have been cleared.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageUserSetting_ViewBinding implements Unbinder {
    private PageUserSetting target;

    @UiThread
    public PageUserSetting_ViewBinding(PageUserSetting target) {
        // The decor view covers the whole window, so this constructor must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageUserSetting_ViewBinding(PageUserSetting target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.rlClearData = Utils.findRequiredViewAsType(source, R.id.rl_clear_data, "field 'rlClearData'", RelativeLayout.class);
        target.rlAboutMy = Utils.findRequiredViewAsType(source, R.id.rl_about_my, "field 'rlAboutMy'", RelativeLayout.class);
        target.rlDisclaimer = Utils.findRequiredViewAsType(source, R.id.rl_disclaimer, "field 'rlDisclaimer'", RelativeLayout.class);
        target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
        target.rlUserAgreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageUserSetting target = this.target;
        // A second unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once binding ends.
        target.tvCacheSize = null;
        target.rlClearData = null;
        target.rlAboutMy = null;
        target.rlDisclaimer = null;
        target.rlPrivacyPolicy = null;
        target.rlUserAgreement = null;
    }
}
