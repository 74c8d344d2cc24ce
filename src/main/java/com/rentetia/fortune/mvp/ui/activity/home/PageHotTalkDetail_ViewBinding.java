/*
 * Binds the view fields of PageHotTalkDetail to the views of its layout and later clears them. The
 * one-argument constructor searches under the activity window's decor view, so it must run after
 * the content view is set. The two-argument constructor accepts any root view. Each lookup throws
 * if its id is absent or the view has another type, and the description string names the field in
 * that error. unbind nulls the same nine fields and works only once.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.StockListView;

public class PageHotTalkDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. After that it is null, which marks this binding as
   * spent.
   */
  private PageHotTalkDetail target;

  @UiThread
  public PageHotTalkDetail_ViewBinding(PageHotTalkDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageHotTalkDetail_ViewBinding(PageHotTalkDetail target, View source) {
    this.target = target;

    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc, "field 'tvTopicDesc'", TextView.class);
    target.svStockFlag = Utils.findRequiredViewAsType(source, R.id.sv_stock_flag, "field 'svStockFlag'", StockListView.class);
    target.ivTopicBg = Utils.findRequiredViewAsType(source, R.id.iv_topic_bg, "field 'ivTopicBg'", ImageView.class);
    target.rvIntelligenceList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_list, "field 'rvIntelligenceList'", RecyclerView.class);
    // vwTopBar is looked up without a type argument, so no cast is checked and the field keeps a
    // plain View.
    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
    target.clContentView = Utils.findRequiredViewAsType(source, R.id.cl_content_view, "field 'clContentView'", ConstraintLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHotTalkDetail target = this.target;
    // Copying target to a local and nulling the field first means a second unbind call fails here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicTitle = null;
    target.tvTopicDesc = null;
    target.svStockFlag = null;
    target.ivTopicBg = null;
    target.rvIntelligenceList = null;
    target.vwTopBar = null;
    target.clContentView = null;
    target.appbarLayout = null;
    target.toolbar = null;
  }
}
