/*
 * Binds the list and top bar fields of PageHotTalk to views found under a root view, by default
 * the activity's decor view. unbind nulls them again and throws if it is called a second time.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageHotTalk_ViewBinding implements Unbinder {
  private PageHotTalk target;

  @UiThread
  public PageHotTalk_ViewBinding(PageHotTalk target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageHotTalk_ViewBinding(PageHotTalk target, View source) {
    this.target = target;

    target.rvHotTalk = Utils.findRequiredViewAsType(source, R.id.rv_hot_talk, "field 'rvHotTalk'", RecyclerView.class);
    // The top bar is fetched as a plain View, so only its presence is checked, not its type.
    target.mVwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'mVwTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHotTalk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotTalk = null;
    target.mVwTopBar = null;
  }
}
