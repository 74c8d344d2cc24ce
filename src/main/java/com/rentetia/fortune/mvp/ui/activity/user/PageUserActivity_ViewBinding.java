/*
 * Binds views from a user page layout to fields of a PageUserActivity and later clears them.
 * Construction looks up fifteen views by resource id under a root view and stores each in a field
 * of the target. unbind nulls those same fields and drops the target, so it may run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;

public class PageUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings are already cleared, and unbind
   * checks for that.
   */
  private PageUserActivity target;

  @UiThread
  public PageUserActivity_ViewBinding(PageUserActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found
    // by id. The activity must already have a window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageUserActivity_ViewBinding(PageUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error. Because a throw stops the constructor, fields
    // assigned before a failing lookup stay set.
    target.qbLoginUser = Utils.findRequiredViewAsType(source, R.id.qb_login_user, "field 'qbLoginUser'", QMUIRoundButton.class);
    target.llUserMessage = Utils.findRequiredViewAsType(source, R.id.ll_user_message, "field 'llUserMessage'", QMUIRoundLinearLayout.class);
    target.rlSystemSetting = Utils.findRequiredViewAsType(source, R.id.rl_system_setting, "field 'rlSystemSetting'", RelativeLayout.class);
    target.rlSystemService = Utils.findRequiredViewAsType(source, R.id.rl_system_service, "field 'rlSystemService'", RelativeLayout.class);
    target.rlComplaintIdea = Utils.findRequiredViewAsType(source, R.id.rl_complaint_idea, "field 'rlComplaintIdea'", RelativeLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
    target.rlExclusiveService = Utils.findRequiredViewAsType(source, R.id.rl_exclusive_service, "field 'rlExclusiveService'", RelativeLayout.class);
    target.qiUserHeader = Utils.findRequiredViewAsType(source, R.id.qi_user_header, "field 'qiUserHeader'", QMUIRadiusImageView.class);
    target.tvWelcomeApp = Utils.findRequiredViewAsType(source, R.id.tv_welcome_app, "field 'tvWelcomeApp'", TextView.class);
    target.ubBannerList = Utils.findRequiredViewAsType(source, R.id.ub_banner_list, "field 'ubBannerList'", UIHomeBannerView.class);
    target.llUserClass = Utils.findRequiredViewAsType(source, R.id.ll_user_class, "field 'llUserClass'", QMUIRoundLinearLayout.class);
    target.clTitleView = Utils.findRequiredViewAsType(source, R.id.cl_title_view, "field 'clTitleView'", ConstraintLayout.class);
    target.ivUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_user_message, "field 'ivUserMessage'", ImageView.class);
    target.llMessageView = Utils.findRequiredViewAsType(source, R.id.ll_message_view, "field 'llMessageView'", LinearLayout.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageUserActivity target = this.target;
    // A second call fails fast rather than repeating the clearing on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds these views.
    target.qbLoginUser = null;
    target.llUserMessage = null;
    target.rlSystemSetting = null;
    target.rlSystemService = null;
    target.rlComplaintIdea = null;
    target.rlFeedBack = null;
    target.rlExclusiveService = null;
    target.qiUserHeader = null;
    target.tvWelcomeApp = null;
    target.ubBannerList = null;
    target.llUserClass = null;
    target.clTitleView = null;
    target.ivUserMessage = null;
    target.llMessageView = null;
    target.tvAppVersion = null;
  }
}
