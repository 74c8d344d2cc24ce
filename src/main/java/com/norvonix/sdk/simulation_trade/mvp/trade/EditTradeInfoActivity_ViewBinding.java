/*
 * Looks up fourteen views under a root view and stores each in a field of EditTradeInfoActivity,
 * then nulls them all again on unbind. The one-argument constructor passes the window's decor view
 * as the root to the two-argument one, which does the lookups. The activity reference doubles as
 * the bound flag: unbind clears it before touching the fields, so a second call throws
 * IllegalStateException instead of running twice.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.widget.SmartDragLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.norvonix.sdk.simulation_trade.R;

public class EditTradeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; non-null means the fields below were set by a constructor and not
   * yet cleared.
   */
  private EditTradeInfoActivity activity;

  @UiThread
  public EditTradeInfoActivity_ViewBinding(EditTradeInfoActivity activity) {
    // The decor view is the top of the whole window, so any id in the activity's content layout is
    // reachable from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    EditTradeInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // After these assignments the activity holds no view references, so code that reads these
    // fields later sees null.
    activity.tvUserStrategy = null;
    activity.ivStrategyArrow = null;
    activity.rlStrategyType = null;
    activity.editStrategyName = null;
    activity.qiUserImg = null;
    activity.rlSettingHeader = null;
    activity.editStrategyInfo = null;
    activity.editStrategyPeople = null;
    activity.editCredentialNo = null;
    activity.btnCancel = null;
    activity.btnSubmit = null;
    activity.llBottomPanel = null;
    activity.sdDragView = null;
    activity.clContentPanel = null;
  }

  @UiThread
  public EditTradeInfoActivity_ViewBinding(EditTradeInfoActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if the id is absent under view or the found view is not of the given
    // class, naming the field from the string, so removing or retyping one of these ids in the
    // layout fails at bind time.
    activity.tvUserStrategy = Utils.findRequiredViewAsType(view, R.id.tv_user_strategy, "field 'tvUserStrategy'", TextView.class);
    activity.ivStrategyArrow = Utils.findRequiredViewAsType(view, R.id.iv_strategy_arrow, "field 'ivStrategyArrow'", ImageView.class);
    activity.rlStrategyType = Utils.findRequiredViewAsType(view, R.id.rl_strategy_type, "field 'rlStrategyType'", RelativeLayout.class);
    activity.editStrategyName = Utils.findRequiredViewAsType(view, R.id.edit_strategy_name, "field 'editStrategyName'", EditText.class);
    activity.qiUserImg = Utils.findRequiredViewAsType(view, R.id.qi_user_img, "field 'qiUserImg'", QMUIRadiusImageView.class);
    activity.rlSettingHeader = Utils.findRequiredViewAsType(view, R.id.rl_setting_header, "field 'rlSettingHeader'", RelativeLayout.class);
    activity.editStrategyInfo = Utils.findRequiredViewAsType(view, R.id.edit_strategy_info, "field 'editStrategyInfo'", EditText.class);
    activity.editStrategyPeople = Utils.findRequiredViewAsType(view, R.id.edit_strategy_people, "field 'editStrategyPeople'", EditText.class);
    activity.editCredentialNo = Utils.findRequiredViewAsType(view, R.id.edit_credential_no, "field 'editCredentialNo'", EditText.class);
    activity.btnCancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    activity.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    activity.llBottomPanel = Utils.findRequiredViewAsType(view, R.id.ll_bottom_panel, "field 'llBottomPanel'", LinearLayout.class);
    activity.sdDragView = Utils.findRequiredViewAsType(view, R.id.sd_drag_view, "field 'sdDragView'", SmartDragLayout.class);
    activity.clContentPanel = Utils.findRequiredViewAsType(view, R.id.cl_content_panel, "field 'clContentPanel'", ConstraintLayout.class);
  }
}
