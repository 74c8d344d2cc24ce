/*
 * Connects PageClassRate's three view fields to views found by id under a root view, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, so the content
 * view must be set first; each lookup throws if its id is missing or has a different view type.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.rentetia.fortune.R;

public class PageClassRate_ViewBinding implements Unbinder {
  private PageClassRate target;

  @UiThread
  public PageClassRate_ViewBinding(PageClassRate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageClassRate_ViewBinding(PageClassRate target, View source) {
    this.target = target;

    target.mrTalkClass = Utils.findRequiredViewAsType(source, R.id.mr_talk_class, "field 'mrTalkClass'", ScaleRatingBar.class);
    target.editClassRate = Utils.findRequiredViewAsType(source, R.id.edit_class_rate, "field 'editClassRate'", EditText.class);
    target.btnLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_user, "field 'btnLoginUser'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageClassRate target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrTalkClass = null;
    target.editClassRate = null;
    target.btnLoginUser = null;
  }
}
