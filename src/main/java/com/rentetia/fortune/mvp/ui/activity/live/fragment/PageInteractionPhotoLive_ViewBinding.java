/*
 * Binds the message list and refresh layout of a PageInteractionPhotoLive from a source view by
 * resource id, and nulls both fields again on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jiguang.imui.messages.MessageList;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageInteractionPhotoLive_ViewBinding implements Unbinder {
    private PageInteractionPhotoLive target;

    @UiThread
    public PageInteractionPhotoLive_ViewBinding(PageInteractionPhotoLive target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup throw rather than leave the
        // field null.
        target.rvInteractionList = Utils.findRequiredViewAsType(source, R.id.rv_interaction_list, "field 'rvInteractionList'", MessageList.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageInteractionPhotoLive target = this.target;
        // A second unbind throws here because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInteractionList = null;
        target.srLayoutRefresh = null;
    }
}
