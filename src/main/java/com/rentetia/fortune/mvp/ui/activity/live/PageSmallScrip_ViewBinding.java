/*
 * Butter Knife binding for PageSmallScrip. The constructors look up six required views by id in
 * the source view and assign them to the activity's fields, and unbind sets those fields back to
 * null. unbind may run only once; a second call throws IllegalStateException.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jiguang.imui.messages.MessageList;

import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageSmallScrip_ViewBinding implements Unbinder {
  private PageSmallScrip target;

  @UiThread
  public PageSmallScrip_ViewBinding(PageSmallScrip target) {
    // Without an explicit source view, the window's decor view is searched, so the layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSmallScrip_ViewBinding(PageSmallScrip target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes Butter Knife throw an error
    // that names the field.
    target.rvInteractionList = Utils.findRequiredViewAsType(source, R.id.rv_interaction_list, "field 'rvInteractionList'", MessageList.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.tvSendText = Utils.findRequiredViewAsType(source, R.id.tv_send_text, "field 'tvSendText'", TextView.class);
    target.editInputTalk = Utils.findRequiredViewAsType(source, R.id.edit_input_talk, "field 'editInputTalk'", ExpressionEditText.class);
    target.ivEmojiIcon = Utils.findRequiredViewAsType(source, R.id.iv_emoji_icon, "field 'ivEmojiIcon'", ImageView.class);
    target.clBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'clBottomView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSmallScrip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind reach the exception above.
    this.target = null;

    target.rvInteractionList = null;
    target.srLayoutRefresh = null;
    target.tvSendText = null;
    target.editInputTalk = null;
    target.ivEmojiIcon = null;
    target.clBottomView = null;
  }
}
