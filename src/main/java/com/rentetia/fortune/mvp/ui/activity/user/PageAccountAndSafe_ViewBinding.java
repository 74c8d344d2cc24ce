/*
 * Copies eleven views from the account-and-safety layout into the matching fields of a
 * PageAccountAndSafe activity and clears them again later. The one-argument constructor takes the
 * window's decor view as the search root and hands off to the two-argument constructor. That
 * constructor looks up each view by id and casts it, and it throws if any view is missing or has
 * the wrong type. unbind nulls the same eleven fields, and each binding can be unbound only once.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rentetia.fortune.R;

public class PageAccountAndSafe_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; null after unbind, which is how a repeat call is
   * detected.
   */
  private PageAccountAndSafe target;

  @UiThread
  public PageAccountAndSafe_ViewBinding(PageAccountAndSafe target) {
    // The activity's content view must already be set, because every lookup searches below the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageAccountAndSafe_ViewBinding(PageAccountAndSafe target, View source) {
    this.target = target;

    // Each lookup passes the field name so a failed lookup reports which field could not be bound.
    target.rlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_login_password, "field 'rlLoginPassword'", RelativeLayout.class);
    target.rlDisclaimer = Utils.findRequiredViewAsType(source, R.id.rl_disclaimer, "field 'rlDisclaimer'", RelativeLayout.class);
    target.rlWeChartAccount = Utils.findRequiredViewAsType(source, R.id.rl_we_chart_account, "field 'rlWeChartAccount'", RelativeLayout.class);
    target.rlClearData = Utils.findRequiredViewAsType(source, R.id.rl_clear_data, "field 'rlClearData'", RelativeLayout.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.qiUserHeader = Utils.findRequiredViewAsType(source, R.id.qi_user_header, "field 'qiUserHeader'", QMUIRadiusImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvWeChartAccount = Utils.findRequiredViewAsType(source, R.id.tv_we_chart_account, "field 'tvWeChartAccount'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvUserLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_user_login_password, "field 'tvUserLoginPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAccountAndSafe target = this.target;
    // A second unbind on the same binding throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they are not reached
    // through it after unbinding.
    target.rlLoginPassword = null;
    target.rlDisclaimer = null;
    target.rlWeChartAccount = null;
    target.rlClearData = null;
    target.rlUserName = null;
    target.qiUserHeader = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvWeChartAccount = null;
    target.tvLogout = null;
    target.tvUserLoginPassword = null;
  }
}
