/*
 * Binds the password screen's views by id into its fields and routes the two show-password
 * checkboxes to seePwd and seeAgainPwd; unbind undoes all of it so the activity keeps no view
 * references.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageSettingUpdatePassword_ViewBinding implements Unbinder {
  private PageSettingUpdatePassword target;

  private View seePwdView;

  private View seeAgainPwdView;

  @UiThread
  public PageSettingUpdatePassword_ViewBinding(PageSettingUpdatePassword target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSettingUpdatePassword_ViewBinding(final PageSettingUpdatePassword target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not the expected type, naming
    // the field in the message.
    target.editUserPassword = Utils.findRequiredViewAsType(source, R.id.edit_user_password, "field 'editUserPassword'", EditText.class);
    target.editUserPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_user_password_again, "field 'editUserPasswordAgain'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.ivClosePassword = Utils.findRequiredViewAsType(source, R.id.iv_close_password, "field 'ivClosePassword'", ImageView.class);
    target.ivClosePasswordAgain = Utils.findRequiredViewAsType(source, R.id.iv_close_password_again, "field 'ivClosePasswordAgain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_password_show, "method 'seePwd'");
    // The checkbox views are kept so unbind can detach their listeners.
    seePwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.seePwd(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_password_again, "method 'seeAgainPwd'");
    seeAgainPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.seeAgainPwd(button, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSettingUpdatePassword target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserPassword = null;
    target.editUserPasswordAgain = null;
    target.btnConfirm = null;
    target.ivClosePassword = null;
    target.ivClosePasswordAgain = null;

    ((CompoundButton) seePwdView).setOnCheckedChangeListener(null);
    seePwdView = null;
    ((CompoundButton) seeAgainPwdView).setOnCheckedChangeListener(null);
    seeAgainPwdView = null;
  }
}
