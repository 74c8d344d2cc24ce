/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields from views in the given source
 * by id, and fails if either view is missing or has the wrong type. unbind clears both fields.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageCurriculumFragment_ViewBinding implements Unbinder {
    private PageCurriculumFragment target;

    @UiThread
    public PageCurriculumFragment_ViewBinding(PageCurriculumFragment target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view is absent.
        target.rvAllCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_all_curriculum, "field 'rvAllCurriculum'", RecyclerView.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageCurriculumFragment target = this.target;
        // A second unbind is rejected, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvAllCurriculum = null;
        target.srLayoutRefresh = null;
    }
}
