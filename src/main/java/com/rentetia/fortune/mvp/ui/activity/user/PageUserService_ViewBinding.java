/*
 * ButterKnife view binding for PageUserService. The constructor looks up three required views
 * under the source view and assigns them to the activity's fields. unbind nulls those fields and
 * the stored target.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageUserService_ViewBinding implements Unbinder {
    private PageUserService target;

    @UiThread
    public PageUserService_ViewBinding(PageUserService target) {
        // With no source given, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageUserService_ViewBinding(PageUserService target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name goes
        // into that exception's message.
        target.ivServiceAvatar = Utils.findRequiredViewAsType(source, R.id.iv_service_avatar, "field 'ivServiceAvatar'", ImageView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.rlRefundService = Utils.findRequiredViewAsType(source, R.id.rl_refund_service, "field 'rlRefundService'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageUserService target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivServiceAvatar = null;
        target.tvServiceName = null;
        target.rlRefundService = null;
    }
}
