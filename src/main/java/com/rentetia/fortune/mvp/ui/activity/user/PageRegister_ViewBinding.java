/*
 * Binds PageRegister's view fields by id from a source view and forwards the two checkbox changes
 * to seePwd and seeAgainPwd. unbind reverses both the field binding and the listeners. Each lookup
 * is required, so a missing id or wrong view type fails at bind time rather than later in the
 * activity.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageRegister_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private PageRegister target;

  /**
   * Kept only so unbind can detach the listener; PageRegister has no field for this checkbox.
   */
  private View cbPasswordShow;

  private View cbPasswordAgain;

  @UiThread
  public PageRegister_ViewBinding(PageRegister target) {
    // The window's decor view is the root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageRegister_ViewBinding(final PageRegister target, View source) {
    this.target = target;

    target.editUserPassword = Utils.findRequiredViewAsType(source, R.id.edit_user_password, "field 'editUserPassword'", EditText.class);
    target.editUserPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_user_password_again, "field 'editUserPasswordAgain'", EditText.class);
    target.tvSkipThis = Utils.findRequiredViewAsType(source, R.id.tv_skip_this, "field 'tvSkipThis'", TextView.class);
    target.btnSetPassword = Utils.findRequiredViewAsType(source, R.id.btn_set_password, "field 'btnSetPassword'", Button.class);
    target.ivClosePassword = Utils.findRequiredViewAsType(source, R.id.iv_close_password, "field 'ivClosePassword'", ImageView.class);
    target.ivClosePasswordAgain = Utils.findRequiredViewAsType(source, R.id.iv_close_password_again, "field 'ivClosePasswordAgain'", ImageView.class);
    View view;
    // The description string names the target method and is used in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.cb_password_show, "method 'seePwd'");
    cbPasswordShow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.seePwd(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_password_again, "method 'seeAgainPwd'");
    cbPasswordAgain = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.seeAgainPwd(button, checked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageRegister target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserPassword = null;
    target.editUserPasswordAgain = null;
    target.tvSkipThis = null;
    target.btnSetPassword = null;
    target.ivClosePassword = null;
    target.ivClosePasswordAgain = null;

    ((CompoundButton) cbPasswordShow).setOnCheckedChangeListener(null);
    cbPasswordShow = null;
    ((CompoundButton) cbPasswordAgain).setOnCheckedChangeListener(null);
    cbPasswordAgain = null;
  }
}
