/*
 * Binds the FrameLayout with id ll_content_view to PageInnerWebView's llContentView field and
 * clears it on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if the view is missing or of another type. unbind may run once,
 * and a second call throws IllegalStateException.
 */
package com.rentetia.fortune.mvp.ui.activity.webview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageInnerWebView_ViewBinding implements Unbinder {
  private PageInnerWebView target;

  @UiThread
  public PageInnerWebView_ViewBinding(PageInnerWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageInnerWebView_ViewBinding(PageInnerWebView target, View source) {
    this.target = target;

    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageInnerWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContentView = null;
  }
}
