/*
 * ButterKnife view binding for PageCurriculumInfo: the constructor fills its three @BindView
 * fields from the inflated view, and unbind() sets them back to null.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageCurriculumInfo_ViewBinding implements Unbinder {
  private PageCurriculumInfo target;

  @UiThread
  public PageCurriculumInfo_ViewBinding(PageCurriculumInfo target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view is
    // of another type. The quoted field name appears in that error message.
    target.rvAllCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_all_curriculum, "field 'rvAllCurriculum'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.flContentView = Utils.findRequiredViewAsType(source, R.id.fl_content_view, "field 'flContentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCurriculumInfo target = this.target;
    // A second unbind() throws because target was already cleared. Clearing target before the
    // fields drops the reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllCurriculum = null;
    target.srLayoutRefresh = null;
    target.flContentView = null;
  }
}
