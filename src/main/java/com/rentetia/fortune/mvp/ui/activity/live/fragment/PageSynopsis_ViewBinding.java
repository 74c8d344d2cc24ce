/*
 * Binds the fragment's eight view fields to views in a given view tree by id and later clears
 * them. The constructor looks up each id in source and throws when a view is missing or of another
 * type; unbind sets the target and all eight fields back to null, and a second unbind throws
 * IllegalStateException.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageSynopsis_ViewBinding implements Unbinder {
    private PageSynopsis target;

    @UiThread
    public PageSynopsis_ViewBinding(PageSynopsis target, View source) {
        this.target = target;

        // The string argument names the field in the exception message when the lookup fails.
        target.llLivePanel = Utils.findRequiredViewAsType(source, R.id.ll_live_panel, "field 'llLivePanel'", LinearLayout.class);
        target.qrUserHeader = Utils.findRequiredViewAsType(source, R.id.qr_user_header, "field 'qrUserHeader'", QMUIRadiusImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvTeacherNo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_no, "field 'tvTeacherNo'", TextView.class);
        target.webViewLiveInfo = Utils.findRequiredViewAsType(source, R.id.webView_live_info, "field 'webViewLiveInfo'", BridgeWebView.class);
        target.qbTouchLook = Utils.findRequiredViewAsType(source, R.id.qb_touch_look, "field 'qbTouchLook'", QMUIRoundButton.class);
        target.clTeacherInfo = Utils.findRequiredViewAsType(source, R.id.cl_teacher_info, "field 'clTeacherInfo'", ConstraintLayout.class);
        target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageSynopsis target = this.target;
        // The target field doubles as the bound flag: after the first unbind it is null, so
        // calling unbind again throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once this runs the fragment's view fields are null, which is why PageSynopsis
        // null-checks its web view in onResume and onPause and looks it up through rootView in
        // onDestroy.
        target.llLivePanel = null;
        target.qrUserHeader = null;
        target.tvTeacherName = null;
        target.tvTeacherNo = null;
        target.webViewLiveInfo = null;
        target.qbTouchLook = null;
        target.clTeacherInfo = null;
        target.srLayoutRefresh = null;
    }
}
