/*
 * Does the same view binding for PageBindPhone: it fills the phone field, submit button, clear
 * icon and tip text from the layout by id, and unbind nulls them once. A missing view or wrong
 * type throws during construction, and a second unbind throws.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageBindPhone_ViewBinding implements Unbinder {
  private PageBindPhone target;

  @UiThread
  public PageBindPhone_ViewBinding(PageBindPhone target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageBindPhone_ViewBinding(PageBindPhone target, View source) {
    this.target = target;

    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    target.btnLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_user, "field 'btnLoginUser'", Button.class);
    target.ivClearPhone = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageBindPhone target = this.target;
    // The first unbind set target to null, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserPhone = null;
    target.btnLoginUser = null;
    target.ivClearPhone = null;
    target.tvLoginTip = null;
  }
}
