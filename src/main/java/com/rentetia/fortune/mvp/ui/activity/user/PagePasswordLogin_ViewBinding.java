/*
 * Binds PagePasswordLogin's views for ButterKnife. The constructor looks up each required view by
 * id under the given root, stores it in the activity's fields, and routes the password-visibility
 * checkbox's changes to seePwd. unbind undoes this by clearing every field and detaching the
 * listener, and it can succeed only once per binder.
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

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.rentetia.fortune.R;

public class PagePasswordLogin_ViewBinding implements Unbinder {
  private PagePasswordLogin target;

  private View viewPasswordShow;

  @UiThread
  public PagePasswordLogin_ViewBinding(PagePasswordLogin target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePasswordLogin_ViewBinding(final PagePasswordLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails during binding if an id is missing or the view has another
    // type, and the quoted field name appears in the error.
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    target.editUserPassword = Utils.findRequiredViewAsType(source, R.id.edit_user_password, "field 'editUserPassword'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvVerificationCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin'", TextView.class);
    target.ivClearPhone = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    target.btnLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_user, "field 'btnLoginUser'", Button.class);
    target.ivClosePassword = Utils.findRequiredViewAsType(source, R.id.iv_close_password, "field 'ivClosePassword'", ImageView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", QMUISpanTouchFixTextView.class);
    // The checkbox view is kept in a field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.cb_password_show, "method 'seePwd'");
    viewPasswordShow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.seePwd(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePasswordLogin target = this.target;
    // Clearing target first makes any second unbind call throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's view references. The checkbox listener is removed
    // next, so it no longer calls seePwd on this activity.
    target.editUserPhone = null;
    target.editUserPassword = null;
    target.tvForgetPassword = null;
    target.tvVerificationCodeLogin = null;
    target.ivClearPhone = null;
    target.btnLoginUser = null;
    target.ivClosePassword = null;
    target.tvLoginTip = null;

    ((CompoundButton) viewPasswordShow).setOnCheckedChangeListener(null);
    viewPasswordShow = null;
  }
}
