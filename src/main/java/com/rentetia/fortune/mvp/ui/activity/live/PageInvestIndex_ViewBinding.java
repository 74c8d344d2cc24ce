/*
 * Binds eighteen views of a PageInvestIndex screen to its fields and clears them again through the
 * Butterknife Unbinder contract. The constructor finds each view by resource id under a source
 * view, casting all but one to the declared type, and writes it into the target. unbind sets the
 * same fields to null and forgets the target. The layout must be in place before construction, and
 * unbind may run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableOtherTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageInvestIndex_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the null check in unbind depends on this.
     */
    private PageInvestIndex target;

    @UiThread
    public PageInvestIndex_ViewBinding(PageInvestIndex target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageInvestIndex_ViewBinding(PageInvestIndex target, View source) {
        this.target = target;

        // Any id that is absent under source, or bound to a view of another class, makes this
        // throw an IllegalStateException quoting the field text, so layout edits surface at bind
        // time.
        target.uvIndexPanel = Utils.findRequiredViewAsType(source, R.id.uv_index_panel, "field 'uvIndexPanel'", UltraViewPager.class);
        target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
        target.ivTeacherImg = Utils.findRequiredViewAsType(source, R.id.iv_teacher_img, "field 'ivTeacherImg'", ImageView.class);
        target.qiUserHeader = Utils.findRequiredViewAsType(source, R.id.qi_user_header, "field 'qiUserHeader'", QMUIRadiusImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tvTeacherDesc'", ExpandableOtherTextView.class);
        target.clTitleView = Utils.findRequiredViewAsType(source, R.id.cl_title_view, "field 'clTitleView'", ConstraintLayout.class);
        target.tvLabelFlag = Utils.findRequiredViewAsType(source, R.id.tv_label_flag, "field 'tvLabelFlag'", TextView.class);
        target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tvSerialNo'", TextView.class);
        // Uses findRequiredView without a type, so mVwTopBar receives a plain View and any kind of
        // view at vw_top_bar is accepted.
        target.mVwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'mVwTopBar'");
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvLiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_live_info, "field 'tvLiveInfo'", TextView.class);
        // The field qbLiveBtn is filled from id qr_live_btn; the quoted text names the field, not
        // the id, so a failure here reports qbLiveBtn.
        target.qbLiveBtn = Utils.findRequiredViewAsType(source, R.id.qr_live_btn, "field 'qbLiveBtn'", QMUIRoundLinearLayout.class);
        target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
        target.tvBeforeStart = Utils.findRequiredViewAsType(source, R.id.tv_before_start, "field 'tvBeforeStart'", TextView.class);
        target.tvInvestAutor = Utils.findRequiredViewAsType(source, R.id.tv_invest_autor, "field 'tvInvestAutor'", TextView.class);
        target.tvInvestTime = Utils.findRequiredViewAsType(source, R.id.tv_invest_time, "field 'tvInvestTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageInvestIndex target = this.target;
        // A second call finds target null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the views in the order they were bound, so the screen no longer references the
        // view tree.
        target.uvIndexPanel = null;
        target.miCenterTab = null;
        target.ivTeacherImg = null;
        target.qiUserHeader = null;
        target.tvUserName = null;
        target.tvTeacherDesc = null;
        target.clTitleView = null;
        target.tvLabelFlag = null;
        target.tvSerialNo = null;
        target.mVwTopBar = null;
        target.appbarLayout = null;
        target.toolbar = null;
        target.tvLiveInfo = null;
        target.qbLiveBtn = null;
        target.ivPlayIcon = null;
        target.tvBeforeStart = null;
        target.tvInvestAutor = null;
        target.tvInvestTime = null;
    }
}
