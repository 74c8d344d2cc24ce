/*
 * Finds each view that PageFeedBack marks with @BindView by its layout id and assigns it to the
 * activity's field, checking its type. unbind clears those fields again, and can run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.OverNestedScrollView;

public class PageFeedBack_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null means the bindings were already cleared.
   */
  private PageFeedBack target;

  @UiThread
  public PageFeedBack_ViewBinding(PageFeedBack target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageFeedBack_ViewBinding(PageFeedBack target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.rvQuestionPhoto = Utils.findRequiredViewAsType(source, R.id.rv_question_photo, "field 'rvQuestionPhoto'", RecyclerView.class);
    target.rvFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.rv_feedback_title, "field 'rvFeedbackTitle'", RecyclerView.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    target.editQuestionInfo = Utils.findRequiredViewAsType(source, R.id.edit_question_info, "field 'editQuestionInfo'", EditText.class);
    target.editQuestionSolve = Utils.findRequiredViewAsType(source, R.id.edit_question_solve, "field 'editQuestionSolve'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.nvFeedBack = Utils.findRequiredViewAsType(source, R.id.nv_feed_back, "field 'nvFeedBack'", OverNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageFeedBack target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks this binding as used.
    this.target = null;

    target.rvQuestionPhoto = null;
    target.rvFeedbackTitle = null;
    target.editUserPhone = null;
    target.editQuestionInfo = null;
    target.editQuestionSolve = null;
    target.btnSubmit = null;
    target.nvFeedBack = null;
  }
}
