/*
 * Binds a PageLiveHome screen's RecyclerView and its SmartRefreshLayout to fields by resource id,
 * and nulls both on unbind. Both ids must exist in the searched view or construction throws, and
 * unbind throws if called twice.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageLiveHome_ViewBinding implements Unbinder {
    private PageLiveHome target;

    @UiThread
    public PageLiveHome_ViewBinding(PageLiveHome target) {
        // Searches the whole window, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageLiveHome_ViewBinding(PageLiveHome target, View source) {
        this.target = target;

        target.rvLiveHome = Utils.findRequiredViewAsType(source, R.id.rv_live_home, "field 'rvLiveHome'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the field can be cleared before the views are released.
        PageLiveHome target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvLiveHome = null;
        target.srLayoutRefresh = null;
    }
}
