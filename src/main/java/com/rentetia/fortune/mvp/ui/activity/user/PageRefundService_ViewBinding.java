/*
 * A ButterKnife binder that looks up PageRefundService's list and refresh layout by ID, writes
 * them into its fields, and clears them on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageRefundService_ViewBinding implements Unbinder {
    private PageRefundService target;

    @UiThread
    public PageRefundService_ViewBinding(PageRefundService target) {
        // Uses the activity window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageRefundService_ViewBinding(PageRefundService target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, naming
        // the field in the message.
        target.rvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refund_list, "field 'rvRefundList'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageRefundService target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRefundList = null;
        target.srLayoutRefresh = null;
    }
}
