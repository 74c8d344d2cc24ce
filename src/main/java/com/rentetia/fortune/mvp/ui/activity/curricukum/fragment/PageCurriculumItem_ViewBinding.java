/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given source view, and clears them again on unbind. The constructor needs the layout already
 * inflated, and findRequiredViewAsType fails if an id is missing or has another type.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageCurriculumItem_ViewBinding implements Unbinder {
    private PageCurriculumItem target;

    @UiThread
    public PageCurriculumItem_ViewBinding(PageCurriculumItem target, View source) {
        this.target = target;

        target.rvAllCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_all_curriculum, "field 'rvAllCurriculum'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PageCurriculumItem target = this.target;
        // target is cleared by the first unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllCurriculum = null;
        target.srLayoutRefresh = null;
    }
}
