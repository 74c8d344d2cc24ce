/*
 * Fills PageUserLogin's seven view fields with views looked up by id, and unbind sets them back to
 * null. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.rentetia.fortune.R;

public class PageUserLogin_ViewBinding implements Unbinder {
  private PageUserLogin target;

  @UiThread
  public PageUserLogin_ViewBinding(PageUserLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageUserLogin_ViewBinding(PageUserLogin target, View source) {
    this.target = target;

    // Each lookup needs a view of the given id and type. The field description is used to name the
    // field if the lookup fails.
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    target.btnLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_user, "field 'btnLoginUser'", Button.class);
    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    target.ivClearPhone = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    target.ivLoginQQ = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'ivLoginQQ'", QMUIRoundButton.class);
    target.ivLoginWechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'ivLoginWechat'", QMUIRoundButton.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", QMUISpanTouchFixTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageUserLogin target = this.target;
    // unbind can run only once: a second call finds target null and throws, because the first call
    // cleared it before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserPhone = null;
    target.btnLoginUser = null;
    target.tvLoginPassword = null;
    target.ivClearPhone = null;
    target.ivLoginQQ = null;
    target.ivLoginWechat = null;
    target.tvLoginTip = null;
  }
}
