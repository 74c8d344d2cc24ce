/*
 * Binds three view fields of the verification-code activity, including the PhoneCode entry widget,
 * from a root view, and sets them back to null on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.PhoneCode;

/**
 * 描述: 输入验证码.
 */
public class PageInputVerificationCode_ViewBinding implements Unbinder {
  private PageInputVerificationCode target;

  @UiThread
  public PageInputVerificationCode_ViewBinding(PageInputVerificationCode target) {
    // Uses the window decor view as the search root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageInputVerificationCode_ViewBinding(PageInputVerificationCode target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, naming the field.
    target.viVerificationCode = Utils.findRequiredViewAsType(source, R.id.vi_verification_code, "field 'viVerificationCode'", PhoneCode.class);
    target.tvVerificationCodeSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_send, "field 'tvVerificationCodeSend'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageInputVerificationCode target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viVerificationCode = null;
    target.tvVerificationCodeSend = null;
    target.tvGetCode = null;
  }
}
