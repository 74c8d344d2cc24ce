/*
 * Connects PageModifyNickName to its layout: it finds the required nickname field and clear button
 * by id, assigns them to the activity's fields, and routes debounced clicks on the button to
 * onClickClear. unbind undoes this and can run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageModifyNickName_ViewBinding implements Unbinder {
  private PageModifyNickName target;

  private View clearView;

  @UiThread
  public PageModifyNickName_ViewBinding(PageModifyNickName target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageModifyNickName_ViewBinding(final PageModifyNickName target, View source) {
    this.target = target;

    View view;
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnClrAcco, "field 'ivClearNickName' and method 'onClickClear'");
    target.ivClearNickName = Utils.castView(view, R.id.btnClrAcco, "field 'ivClearNickName'", ImageView.class);
    // The button is also kept here so unbind can detach its click listener later.
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageModifyNickName target = this.target;
    // The target is cleared on the first unbind, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.ivClearNickName = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
