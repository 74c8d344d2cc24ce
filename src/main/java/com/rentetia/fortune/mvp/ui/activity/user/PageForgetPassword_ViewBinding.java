/*
 * Binds the forgot-password activity's four view fields by looking up required ids in a root view,
 * and clears them again on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageForgetPassword_ViewBinding implements Unbinder {
  private PageForgetPassword target;

  @UiThread
  public PageForgetPassword_ViewBinding(PageForgetPassword target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageForgetPassword_ViewBinding(PageForgetPassword target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, and the message names
    // the field.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    target.ivClearPhone = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    target.cl_bottom_view = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'cl_bottom_view'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageForgetPassword target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCode = null;
    target.editUserPhone = null;
    target.ivClearPhone = null;
    target.cl_bottom_view = null;
  }
}
