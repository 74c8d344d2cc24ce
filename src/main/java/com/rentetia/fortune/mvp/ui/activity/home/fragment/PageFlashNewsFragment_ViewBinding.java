/*
 * ButterKnife binding for PageFlashNewsFragment: the constructor assigns the list and
 * refresh-layout fields from the inflated view, and unbind sets them back to null once.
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

public class PageFlashNewsFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; this is how a second unbind is detected.
     */
    private PageFlashNewsFragment target;

    @UiThread
    public PageFlashNewsFragment_ViewBinding(PageFlashNewsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.rvIntelligenceList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_list, "field 'rvIntelligenceList'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PageFlashNewsFragment target = this.target;
        // Calling unbind twice throws, so the owner must call it only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvIntelligenceList = null;
        target.srLayoutRefresh = null;
    }
}
