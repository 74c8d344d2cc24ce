/*
 * Binds four required views from an inflated layout onto PageAllCurriculum's fields, and clears
 * them again in unbind. The constructor looks up each view by id and checks its type through
 * Utils.findRequiredViewAsType, so a missing or wrongly typed view fails when binding rather than
 * later. unbind must follow the constructor and may run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageAllCurriculum_ViewBinding implements Unbinder {
  private PageAllCurriculum target;

  @UiThread
  public PageAllCurriculum_ViewBinding(PageAllCurriculum target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredViewAsType(source, R.id.ub_curriculum_view, "field 'mView'", UIHomeBannerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.uvCurriculumPanel = Utils.findRequiredViewAsType(source, R.id.uv_curriculum_panel, "field 'uvCurriculumPanel'", UltraViewPager.class);
    target.clClassPanel = Utils.findRequiredViewAsType(source, R.id.cl_class_panel, "field 'clClassPanel'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAllCurriculum target = this.target;
    // The target reference doubles as the bound flag: it is nulled before the fields, so a second
    // unbind throws instead of clearing the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.magicIndicator = null;
    target.uvCurriculumPanel = null;
    target.clClassPanel = null;
  }
}
