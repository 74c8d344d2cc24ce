/*
 * Binds the activity's content FrameLayout by id, searching the window's decor view when no other
 * root is given, and clears the field again on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.webview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageAuthenticationWebView_ViewBinding implements Unbinder {
  private PageAuthenticationWebView target;

  @UiThread
  public PageAuthenticationWebView_ViewBinding(PageAuthenticationWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageAuthenticationWebView_ViewBinding(PageAuthenticationWebView target, View source) {
    this.target = target;

    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAuthenticationWebView target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContentView = null;
  }
}
