/*
 * Butter Knife binding for PageSourceIntelligence. It looks up the list, the refresh layout and
 * the top bar by id, and it reads the exclusive_news string from the source view's resources into
 * exclusiveNews. unbind nulls the three view fields and throws IllegalStateException on a second
 * call.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageSourceIntelligence_ViewBinding implements Unbinder {
  private PageSourceIntelligence target;

  @UiThread
  public PageSourceIntelligence_ViewBinding(PageSourceIntelligence target) {
    // The window's decor view serves as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSourceIntelligence_ViewBinding(PageSourceIntelligence target, View source) {
    this.target = target;

    target.rvIntelligenceList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_list, "field 'rvIntelligenceList'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    // vwTopBar is bound as a plain View, so no type check applies to it.
    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
    // The string is resolved through the source view's context, so it follows that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.exclusiveNews = res.getString(R.string.exclusive_news);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSourceIntelligence target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntelligenceList = null;
    target.srLayoutRefresh = null;
    target.vwTopBar = null;
  }
}
