/*
 * A ButterKnife binder for PageRefund that looks up its nine views by ID and writes them into its
 * fields. These are the order, reason and order-type rows, the phone and other-info inputs, the
 * submit button and three selection labels. unbind clears the same fields and drops the activity
 * reference.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageRefund_ViewBinding implements Unbinder {
    private PageRefund target;

    @UiThread
    public PageRefund_ViewBinding(PageRefund target) {
        // Looks up all views under the window's decor view, so the activity's content must already
        // be set before this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageRefund_ViewBinding(PageRefund target, View source) {
        this.target = target;

        // Each lookup throws if its ID is absent or the view has a different type. The message
        // names the field, so a layout change that drops a view fails here.
        target.rlRefundOrder = Utils.findRequiredViewAsType(source, R.id.rl_refund_order, "field 'rlRefundOrder'", RelativeLayout.class);
        target.rlRefundReason = Utils.findRequiredViewAsType(source, R.id.rl_refund_reason, "field 'rlRefundReason'", RelativeLayout.class);
        target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
        target.editOtherGive = Utils.findRequiredViewAsType(source, R.id.edit_other_give, "field 'editOtherGive'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvSelectRefundBecause = Utils.findRequiredViewAsType(source, R.id.tv_select_refund_because, "field 'tvSelectRefundBecause'", TextView.class);
        target.tvSelectRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_select_refund_reason, "field 'tvSelectRefundReason'", TextView.class);
        target.tvSelectRefundType = Utils.findRequiredViewAsType(source, R.id.tv_select_refund_type, "field 'tvSelectRefundType'", TextView.class);
        target.rlRefundOrderType = Utils.findRequiredViewAsType(source, R.id.rl_refund_order_type, "field 'rlRefundOrderType'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageRefund target = this.target;
        // unbind works only once; the target reference is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer points at its views after unbinding.
        target.rlRefundOrder = null;
        target.rlRefundReason = null;
        target.editUserPhone = null;
        target.editOtherGive = null;
        target.btnSubmit = null;
        target.tvSelectRefundBecause = null;
        target.tvSelectRefundReason = null;
        target.tvSelectRefundType = null;
        target.rlRefundOrderType = null;
    }
}
