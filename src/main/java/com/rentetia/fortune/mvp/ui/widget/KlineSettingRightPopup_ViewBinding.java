/*
 * Binds the popup's views by id and routes their clicks to KlineSettingRightPopup.onClick. The
 * two-argument constructor does the work; the one-argument form passes the popup itself as the
 * view source. Lookups go through ButterKnife's Utils, which throws with the quoted description
 * when a view is missing or of the wrong type. Views that get a click listener are also kept here
 * so unbind can detach them; unbind then nulls every bound field of the popup and may run only
 * once.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketmain.widget.SwitchButton;
import com.rentetia.fortune.R;

public class KlineSettingRightPopup_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a second unbind finds null and throws.
   */
  private KlineSettingRightPopup target;

  /**
   * These view fields exist only so unbind can remove the click listeners.
   */
  private View viewRbBeforeBtn;

  private View viewRbAfterBtn;

  private View viewRbNotBtn;

  private View viewCbLine1;

  private View viewCbLine2;

  private View viewCbLine3;

  private View viewCbLine4;

  private View viewTvSave;

  private View viewTvCancel;

  private View viewTvRestore;

  @UiThread
  public KlineSettingRightPopup_ViewBinding(KlineSettingRightPopup target) {
    this(target, target);
  }

  /**
   * ButterKnife.bind(this, this) in the popup reaches this constructor with the popup as source,
   * so every id below must exist in the popup's inflated layout.
   */
  @UiThread
  public KlineSettingRightPopup_ViewBinding(final KlineSettingRightPopup target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.rb_before_btn, "field 'rbForward' and method 'onClick'");
    // castView checks the type; if rb_before_btn were not a RadioButton, the error would name
    // 'rbForward'.
    target.rbForward = Utils.castView(view, R.id.rb_before_btn, "field 'rbForward'", RadioButton.class);
    viewRbBeforeBtn = view;
    // ButterKnife's debouncing listener ignores a second click that lands before the first has
    // been handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_after_btn, "field 'rbBackward' and method 'onClick'");
    target.rbBackward = Utils.castView(view, R.id.rb_after_btn, "field 'rbBackward'", RadioButton.class);
    viewRbAfterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_btn, "field 'rbOriginal' and method 'onClick'");
    target.rbOriginal = Utils.castView(view, R.id.rb_not_btn, "field 'rbOriginal'", RadioButton.class);
    viewRbNotBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept here.
    target.tvLine1Title = Utils.findRequiredViewAsType(source, R.id.tv_line1_title, "field 'tvLine1Title'", TextView.class);
    target.sbLine1 = Utils.findRequiredViewAsType(source, R.id.sb_line1, "field 'sbLine1'", SeekBar.class);
    target.tvLine2Title = Utils.findRequiredViewAsType(source, R.id.tv_line2_title, "field 'tvLine2Title'", TextView.class);
    target.sbLine2 = Utils.findRequiredViewAsType(source, R.id.sb_line2, "field 'sbLine2'", SeekBar.class);
    target.tvLine3Title = Utils.findRequiredViewAsType(source, R.id.tv_line3_title, "field 'tvLine3Title'", TextView.class);
    target.tvLine4Title = Utils.findRequiredViewAsType(source, R.id.tv_line4_title, "field 'tvLine4Title'", TextView.class);
    target.sbLine3 = Utils.findRequiredViewAsType(source, R.id.sb_line3, "field 'sbLine3'", SeekBar.class);
    target.sbLine4 = Utils.findRequiredViewAsType(source, R.id.sb_line4, "field 'sbLine4'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.cb_line1, "field 'cbLine1' and method 'onClick'");
    target.cbLine1 = Utils.castView(view, R.id.cb_line1, "field 'cbLine1'", SwitchButton.class);
    viewCbLine1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line2, "field 'cbLine2' and method 'onClick'");
    target.cbLine2 = Utils.castView(view, R.id.cb_line2, "field 'cbLine2'", SwitchButton.class);
    viewCbLine2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line3, "field 'cbLine3' and method 'onClick'");
    target.cbLine3 = Utils.castView(view, R.id.cb_line3, "field 'cbLine3'", SwitchButton.class);
    viewCbLine3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line4, "field 'cbLine4' and method 'onClick'");
    target.cbLine4 = Utils.castView(view, R.id.cb_line4, "field 'cbLine4'", SwitchButton.class);
    viewCbLine4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three action buttons have no field in the popup; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore, "method 'onClick'");
    viewTvRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must be called on the UI thread like the constructors; once it returns, code in the popup that
   * touches these fields meets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    KlineSettingRightPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the popup's references to its views.
    target.rbForward = null;
    target.rbBackward = null;
    target.rbOriginal = null;
    target.tvLine1Title = null;
    target.sbLine1 = null;
    target.tvLine2Title = null;
    target.sbLine2 = null;
    target.tvLine3Title = null;
    target.tvLine4Title = null;
    target.sbLine3 = null;
    target.sbLine4 = null;
    target.cbLine1 = null;
    target.cbLine2 = null;
    target.cbLine3 = null;
    target.cbLine4 = null;

    // Each listener is removed before the field is cleared, so the views stop calling back into
    // the popup.
    viewRbBeforeBtn.setOnClickListener(null);
    viewRbBeforeBtn = null;
    viewRbAfterBtn.setOnClickListener(null);
    viewRbAfterBtn = null;
    viewRbNotBtn.setOnClickListener(null);
    viewRbNotBtn = null;
    viewCbLine1.setOnClickListener(null);
    viewCbLine1 = null;
    viewCbLine2.setOnClickListener(null);
    viewCbLine2 = null;
    viewCbLine3.setOnClickListener(null);
    viewCbLine3 = null;
    viewCbLine4.setOnClickListener(null);
    viewCbLine4 = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvRestore.setOnClickListener(null);
    viewTvRestore = null;
  }
}
