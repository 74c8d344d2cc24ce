/*
 * ButterKnife binding for PageHomeExcludeNews, following the same pattern: its two view fields are
 * assigned on construction and set to null on the single allowed unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageHomeExcludeNews_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any later unbind call fail.
     */
    private PageHomeExcludeNews target;

    @UiThread
    public PageHomeExcludeNews_ViewBinding(PageHomeExcludeNews target, View source) {
        this.target = target;

        // Both ids must exist in the inflated view with the matching types, or binding throws at
        // once.
        target.rvIntelligenceList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_list, "field 'rvIntelligenceList'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PageHomeExcludeNews target = this.target;
        // A repeated unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvIntelligenceList = null;
        target.srLayoutRefresh = null;
    }
}
