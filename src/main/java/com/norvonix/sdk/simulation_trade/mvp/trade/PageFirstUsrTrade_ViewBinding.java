/*
 * Connects eleven views of a PageFirstUsrTrade to its fields by id, and clears them again in
 * unbind. The one-argument constructor searches under the window's decor view, while the
 * two-argument one accepts any root view. Each lookup fails at construction if the layout lacks
 * the id or holds a view of another type, so the layout must carry all eleven ids.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.norvonix.sdk.simulation_trade.R;

public class PageFirstUsrTrade_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private PageFirstUsrTrade target;

  @UiThread
  public PageFirstUsrTrade_ViewBinding(PageFirstUsrTrade target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageFirstUsrTrade_ViewBinding(PageFirstUsrTrade target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when this id is missing or its
    // view cannot be cast to the given type.
    target.rlStrategyType = Utils.findRequiredViewAsType(source, R.id.rl_strategy_type, "field 'rlStrategyType'", RelativeLayout.class);
    target.ivStrategyArrow = Utils.findRequiredViewAsType(source, R.id.iv_strategy_arrow, "field 'ivStrategyArrow'", ImageView.class);
    target.tvUserStrategy = Utils.findRequiredViewAsType(source, R.id.tv_user_strategy, "field 'tvUserStrategy'", TextView.class);
    target.rlSettingHeader = Utils.findRequiredViewAsType(source, R.id.rl_setting_header, "field 'rlSettingHeader'", RelativeLayout.class);
    target.qiUserHeader = Utils.findRequiredViewAsType(source, R.id.qi_user_img, "field 'qiUserHeader'", QMUIRadiusImageView.class);
    target.editStrategyName = Utils.findRequiredViewAsType(source, R.id.edit_strategy_name, "field 'editStrategyName'", EditText.class);
    target.editStrategyInfo = Utils.findRequiredViewAsType(source, R.id.edit_strategy_info, "field 'editStrategyInfo'", EditText.class);
    target.editStrategyPeople = Utils.findRequiredViewAsType(source, R.id.edit_strategy_people, "field 'editStrategyPeople'", EditText.class);
    target.editCredentialNo = Utils.findRequiredViewAsType(source, R.id.edit_credential_no, "field 'editCredentialNo'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.llUserTip = Utils.findRequiredViewAsType(source, R.id.ll_user_tip, "field 'llUserTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageFirstUsrTrade target = this.target;
    // A second unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so that later calls hit the check above.
    this.target = null;

    // Nulling each field lets the activity drop its references to the old view tree.
    target.rlStrategyType = null;
    target.ivStrategyArrow = null;
    target.tvUserStrategy = null;
    target.rlSettingHeader = null;
    target.qiUserHeader = null;
    target.editStrategyName = null;
    target.editStrategyInfo = null;
    target.editStrategyPeople = null;
    target.editCredentialNo = null;
    target.btnSubmit = null;
    target.llUserTip = null;
  }
}
