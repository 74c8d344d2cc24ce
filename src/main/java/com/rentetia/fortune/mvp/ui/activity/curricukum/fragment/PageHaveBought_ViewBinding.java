/*
 * Binds PageHaveBought's pager, radio group and two radio buttons to the views with matching ids,
 * and clears those four fields again in unbind, which can run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;

public class PageHaveBought_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private PageHaveBought target;

  @UiThread
  public PageHaveBought_ViewBinding(PageHaveBought target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is absent or the view has another type.
    target.uvCurriculumPanel = Utils.findRequiredViewAsType(source, R.id.uv_curriculum_panel, "field 'uvCurriculumPanel'", UltraViewPager.class);
    target.rgGroupTitle = Utils.findRequiredViewAsType(source, R.id.rg_group_title, "field 'rgGroupTitle'", RadioGroup.class);
    target.rbCurriculumLeft = Utils.findRequiredViewAsType(source, R.id.rb_curriculum_left, "field 'rbCurriculumLeft'", RadioButton.class);
    target.rbCurriculumRight = Utils.findRequiredViewAsType(source, R.id.rb_curriculum_right, "field 'rbCurriculumRight'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHaveBought target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uvCurriculumPanel = null;
    target.rgGroupTitle = null;
    target.rbCurriculumLeft = null;
    target.rbCurriculumRight = null;
  }
}
