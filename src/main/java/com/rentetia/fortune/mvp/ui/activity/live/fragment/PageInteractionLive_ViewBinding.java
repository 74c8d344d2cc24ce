/*
 * Looks up six views in the source layout by resource id and assigns them to fields of a
 * PageInteractionLive, then clears those fields on unbind. The constructor needs the UI thread and
 * a view holding every id. Unbind works once, since it drops the stored target and a second call
 * throws.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jiguang.imui.messages.MessageList;

import com.example.marketmain.widget.SwitchButton;
import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageInteractionLive_ViewBinding implements Unbinder {
    private PageInteractionLive target;

    @UiThread
    public PageInteractionLive_ViewBinding(PageInteractionLive target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so a layout change breaks binding immediately instead of leaving a null field.
        target.editInputTalk = Utils.findRequiredViewAsType(source, R.id.edit_input_talk, "field 'editInputTalk'", ExpressionEditText.class);
        target.ivEmojiIcon = Utils.findRequiredViewAsType(source, R.id.iv_emoji_icon, "field 'ivEmojiIcon'", ImageView.class);
        target.rvInteractionList = Utils.findRequiredViewAsType(source, R.id.rv_interaction_list, "field 'rvInteractionList'", MessageList.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchButton.class);
        target.tvSendText = Utils.findRequiredViewAsType(source, R.id.tv_send_text, "field 'tvSendText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageInteractionLive target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call hits the null check above.
        this.target = null;

        // Nulling these fields drops the fragment's references to the views.
        target.editInputTalk = null;
        target.ivEmojiIcon = null;
        target.rvInteractionList = null;
        target.srLayoutRefresh = null;
        target.switchView = null;
        target.tvSendText = null;
    }
}
