/*
 * Binds PageTalkPage's title, typing-state and back views by id, and clears them again. Either
 * constructor assigns the three fields. unbind() nulls them once and throws if called again.
 */
package com.rentetia.fortune.mvp.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageTalkPage_ViewBinding implements Unbinder {
  private PageTalkPage target;

  @UiThread
  public PageTalkPage_ViewBinding(PageTalkPage target) {
    // Without an explicit root, the search runs over the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTalkPage_ViewBinding(PageTalkPage target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTalkState = Utils.findRequiredViewAsType(source, R.id.tv_talk_state, "field 'tvTalkState'", TextView.class);
    target.ivBackup = Utils.findRequiredViewAsType(source, R.id.iv_backup, "field 'ivBackup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTalkPage target = this.target;
    // Throws on a second unbind instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTalkState = null;
    target.ivBackup = null;
  }
}
