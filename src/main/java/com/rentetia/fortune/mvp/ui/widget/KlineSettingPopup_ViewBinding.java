/*
 * Connects a KlineSettingPopup to its layout. The constructor finds each required child view of a
 * source view and stores it in the popup's field. For the radio buttons, the four switches and the
 * save, cancel and restore views, it also installs a click listener that forwards to the popup's
 * single onClick. Views that only get listeners are kept in fields here so unbind can detach them.
 * unbind then nulls every popup field and every listener, and may run only once.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.marketmain.widget.SwitchButton;
import com.rentetia.fortune.R;

public class KlineSettingPopup_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private KlineSettingPopup target;

  /**
   * References are kept only so unbind can remove the click listeners set on these views.
   */
  private View rbForwardView;

  private View rbBackwardView;

  private View rbOriginalView;

  private View cbLine1View;

  private View cbLine2View;

  private View cbLine3View;

  private View cbLine4View;

  private View tvSaveView;

  private View tvCancelView;

  private View tvRestoreView;

  @androidx.annotation.UiThread
  public KlineSettingPopup_ViewBinding(KlineSettingPopup target) {
    // The popup is itself a View, so it is both the target and the root searched for the ids.
    this(target, target);
  }

  @androidx.annotation.UiThread
  public KlineSettingPopup_ViewBinding(final KlineSettingPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the quoted description
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.rb_before_btn, "field 'rbForward' and method 'onClick'");
    // castView checks that the found view is a RadioButton and fails with the same kind of error
    // if it is not.
    target.rbForward = Utils.castView(view, R.id.rb_before_btn, "field 'rbForward'", RadioButton.class);
    rbForwardView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a double tap cannot run onClick twice in a row, e.g. saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_after_btn, "field 'rbBackward' and method 'onClick'");
    target.rbBackward = Utils.castView(view, R.id.rb_after_btn, "field 'rbBackward'", RadioButton.class);
    rbBackwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_btn, "field 'rbOriginal' and method 'onClick'");
    target.rbOriginal = Utils.castView(view, R.id.rb_not_btn, "field 'rbOriginal'", RadioButton.class);
    rbOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvLine1Title = Utils.findRequiredViewAsType(source, R.id.tv_line1_title, "field 'tvLine1Title'", TextView.class);
    target.sbLine1 = Utils.findRequiredViewAsType(source, R.id.sb_line1, "field 'sbLine1'", SeekBar.class);
    target.tvLine2Title = Utils.findRequiredViewAsType(source, R.id.tv_line2_title, "field 'tvLine2Title'", TextView.class);
    target.sbLine2 = Utils.findRequiredViewAsType(source, R.id.sb_line2, "field 'sbLine2'", SeekBar.class);
    target.tvLine3Title = Utils.findRequiredViewAsType(source, R.id.tv_line3_title, "field 'tvLine3Title'", TextView.class);
    target.tvLine4Title = Utils.findRequiredViewAsType(source, R.id.tv_line4_title, "field 'tvLine4Title'", TextView.class);
    target.sbLine3 = Utils.findRequiredViewAsType(source, R.id.sb_line3, "field 'sbLine3'", SeekBar.class);
    target.sbLine4 = Utils.findRequiredViewAsType(source, R.id.sb_line4, "field 'sbLine4'", SeekBar.class);
    // Switch clicks reach onClick, which reads their checked state into the working model.
    view = Utils.findRequiredView(source, R.id.cb_line1, "field 'cbLine1' and method 'onClick'");
    target.cbLine1 = Utils.castView(view, R.id.cb_line1, "field 'cbLine1'", SwitchButton.class);
    cbLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line2, "field 'cbLine2' and method 'onClick'");
    target.cbLine2 = Utils.castView(view, R.id.cb_line2, "field 'cbLine2'", SwitchButton.class);
    cbLine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line3, "field 'cbLine3' and method 'onClick'");
    target.cbLine3 = Utils.castView(view, R.id.cb_line3, "field 'cbLine3'", SwitchButton.class);
    cbLine3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line4, "field 'cbLine4' and method 'onClick'");
    target.cbLine4 = Utils.castView(view, R.id.cb_line4, "field 'cbLine4'", SwitchButton.class);
    cbLine4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Save, cancel and restore have no field in the popup; they are found only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore, "method 'onClick'");
    tvRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineSettingPopup target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the popup drop its view references after unbind; using them
    // afterwards gives a NullPointerException.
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

    // Listeners are removed before the references are dropped, since these fields are the only
    // handles to those views here.
    rbForwardView.setOnClickListener(null);
    rbForwardView = null;
    rbBackwardView.setOnClickListener(null);
    rbBackwardView = null;
    rbOriginalView.setOnClickListener(null);
    rbOriginalView = null;
    cbLine1View.setOnClickListener(null);
    cbLine1View = null;
    cbLine2View.setOnClickListener(null);
    cbLine2View = null;
    cbLine3View.setOnClickListener(null);
    cbLine3View = null;
    cbLine4View.setOnClickListener(null);
    cbLine4View = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvRestoreView.setOnClickListener(null);
    tvRestoreView = null;
  }
}
