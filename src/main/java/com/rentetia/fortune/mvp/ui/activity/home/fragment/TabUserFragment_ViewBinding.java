/*
 * Connects TabUserFragment's view fields to the views with matching ids inside the source view,
 * and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails on a missing id or a view of the wrong type and names the field in its message. The target
 * reference doubles as the bound state: it is set in the constructor and nulled on the first
 * unbind, after which another unbind throws.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.DragFloatActionButton;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;

public class TabUserFragment_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private TabUserFragment target;

    /**
     * Reads the view tree on the UI thread; source must contain every id listed below, or
     * construction fails at the first one missing.
     */
    @UiThread
    public TabUserFragment_ViewBinding(TabUserFragment target, View source) {
        this.target = target;

        // The third argument names the field in the error raised when the id is missing or the
        // view has another type.
        target.ivUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_user_message, "field 'ivUserMessage'", ImageView.class);
        target.ivUserBg = Utils.findRequiredViewAsType(source, R.id.iv_user_bg, "field 'ivUserBg'", ImageView.class);
        target.llMessageView = Utils.findRequiredViewAsType(source, R.id.ll_message_view, "field 'llMessageView'", LinearLayout.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.rlComplaintIdea = Utils.findRequiredViewAsType(source, R.id.rl_complaint_idea, "field 'rlComplaintIdea'", RelativeLayout.class);
        target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
        target.rlSystemSetting = Utils.findRequiredViewAsType(source, R.id.rl_system_setting, "field 'rlSystemSetting'", RelativeLayout.class);
        // llUserClass and llUserMessage are looked up as QMUIRoundLinearLayout, so the layout must
        // use that widget, not a plain LinearLayout, for these ids.
        target.llUserClass = Utils.findRequiredViewAsType(source, R.id.ll_user_class, "field 'llUserClass'", QMUIRoundLinearLayout.class);
        target.rlSystemService = Utils.findRequiredViewAsType(source, R.id.rl_system_service, "field 'rlSystemService'", RelativeLayout.class);
        target.llUserMessage = Utils.findRequiredViewAsType(source, R.id.ll_user_message, "field 'llUserMessage'", QMUIRoundLinearLayout.class);
        target.ubBannerList = Utils.findRequiredViewAsType(source, R.id.ub_banner_list, "field 'ubBannerList'", UIHomeBannerView.class);
        target.tvWelcomeApp = Utils.findRequiredViewAsType(source, R.id.tv_welcome_app, "field 'tvWelcomeApp'", TextView.class);
        target.qbLoginUser = Utils.findRequiredViewAsType(source, R.id.qb_login_user, "field 'qbLoginUser'", QMUISpanTouchFixTextView.class);
        target.qiUserHeader = Utils.findRequiredViewAsType(source, R.id.qi_user_header, "field 'qiUserHeader'", QMUIRadiusImageView.class);
        // ivVipLabel is looked up as a TextView, so the view at iv_vip_label must be a TextView or
        // a subclass of it.
        target.ivVipLabel = Utils.findRequiredViewAsType(source, R.id.iv_vip_label, "field 'ivVipLabel'", TextView.class);
        // fbDragRobot must be the app's own DragFloatActionButton; a type mismatch fails the same
        // way as for the library widgets.
        target.fbDragRobot = Utils.findRequiredViewAsType(source, R.id.fb_drag_robot, "field 'fbDragRobot'", DragFloatActionButton.class);
        target.ivRightArr = Utils.findRequiredViewAsType(source, R.id.iv_right_arr, "field 'ivRightArr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are reset.
        TabUserFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the fragment no longer holds views from the layout it
        // was bound to.
        target.ivUserMessage = null;
        target.ivUserBg = null;
        target.llMessageView = null;
        target.tvAppVersion = null;
        target.rlComplaintIdea = null;
        target.rlFeedBack = null;
        target.rlSystemSetting = null;
        target.llUserClass = null;
        target.rlSystemService = null;
        target.llUserMessage = null;
        target.ubBannerList = null;
        target.tvWelcomeApp = null;
        target.qbLoginUser = null;
        target.qiUserHeader = null;
        target.ivVipLabel = null;
        target.fbDragRobot = null;
        target.ivRightArr = null;
    }
}
