/*
 * Binds HomeActivity's two view fields by looking up their ids in the given root, which defaults
 * to the window's decor view; binding fails with the quoted field name if a view is missing or,
 * for bottomTabLayout, is not a TabLayout. unbind nulls both fields and throws on a second call.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.fortune.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity activity;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity activity, View source) {
    this.activity = activity;
    activity.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", TabLayout.class);
    activity.vwLineModel = Utils.findRequiredView(source, R.id.vw_line_model, "field 'vwLineModel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.bottomTabLayout = null;
    activity.vwLineModel = null;
  }
}
