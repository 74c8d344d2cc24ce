/*
 * Binds PageCurriculumSynopsis's twelve view fields to the views with matching ids in a source
 * view and clears them again. The constructor looks each id up and casts it to the field's type,
 * and unbind sets every field back to null. unbind can run only once, since it drops its target
 * reference first.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class PageCurriculumSynopsis_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that are already cleared.
   */
  private PageCurriculumSynopsis target;

  @UiThread
  public PageCurriculumSynopsis_ViewBinding(PageCurriculumSynopsis target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, so a layout without any of these views fails here.
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.qiTeachImg = Utils.findRequiredViewAsType(source, R.id.qi_teach_img, "field 'qiTeachImg'", QMUIRadiusImageView.class);
    target.tvCurriculumTitle = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvLockNum = Utils.findRequiredViewAsType(source, R.id.tv_lock_num, "field 'tvLockNum'", TextView.class);
    target.ivLockPhoto = Utils.findRequiredViewAsType(source, R.id.iv_lock_photo, "field 'ivLockPhoto'", ImageView.class);
    target.webViewLiveInfo = Utils.findRequiredViewAsType(source, R.id.webView_live_info, "field 'webViewLiveInfo'", BridgeWebView.class);
    target.tvTeacherNo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_no, "field 'tvTeacherNo'", TextView.class);
    target.tvClassScope = Utils.findRequiredViewAsType(source, R.id.tv_class_scope, "field 'tvClassScope'", TextView.class);
    target.clTeacherInfo = Utils.findRequiredViewAsType(source, R.id.cl_teacher_info, "field 'clTeacherInfo'", ConstraintLayout.class);
    target.qbScopeGo = Utils.findRequiredViewAsType(source, R.id.qb_scope_go, "field 'qbScopeGo'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCurriculumSynopsis target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.srLayoutRefresh = null;
    target.qiTeachImg = null;
    target.tvCurriculumTitle = null;
    target.tvTeacherName = null;
    target.tvVideoNum = null;
    target.tvLockNum = null;
    // Once null, onEventRefreshUI only stores the incoming detail and skips binding.
    target.ivLockPhoto = null;
    // After this the fragment's webViewLiveInfo is null, so its onDestroy must reach the web view
    // through rootView.
    target.webViewLiveInfo = null;
    target.tvTeacherNo = null;
    target.tvClassScope = null;
    target.clTeacherInfo = null;
    target.qbScopeGo = null;
  }
}
