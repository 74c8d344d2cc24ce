/*
 * Wraps a scrollable layout with a content frame and a radio group holding two buttons, exposing
 * each as a typed field. Both inflate overloads funnel into bind, which looks the four children up
 * by id in a fixed order. If any is absent, bind stops at the first gap and throws a
 * NullPointerException naming that id; otherwise it builds the holder. The root has to be a
 * NestedScrollView.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class FragmentF10InfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final RadioButton rbBriefingBtn;

  @NonNull
  public final RadioButton rbFinanceBtn;

  @NonNull
  public final RadioGroup rgF10Type;

  /**
   * Only bind calls this, after confirming that all four children exist.
   */
  private FragmentF10InfoBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContentView, @NonNull RadioButton rbBriefingBtn,
      @NonNull RadioButton rbFinanceBtn, @NonNull RadioGroup rgF10Type) {
    this.rootView = rootView;
    this.flContentView = flContentView;
    this.rbBriefingBtn = rbBriefingBtn;
    this.rbFinanceBtn = rbFinanceBtn;
    this.rgF10Type = rgF10Type;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentF10InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentF10InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. Attaching is done below
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_f10_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentF10InfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run frame, briefing button, finance button, then group. If only rg_f10_type is
    // absent, the first three succeed, id stays at rg_f10_type, and that name appears in the
    // exception.
    missingId: {
      id = R.id.fl_content_view;
      FrameLayout flContentView = ViewBindings.findChildViewById(rootView, id);
      if (flContentView == null) {
        break missingId;
      }

      id = R.id.rb_briefing_btn;
      RadioButton rbBriefingBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbBriefingBtn == null) {
        break missingId;
      }

      id = R.id.rb_finance_btn;
      RadioButton rbFinanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbFinanceBtn == null) {
        break missingId;
      }

      id = R.id.rg_f10_type;
      RadioGroup rgF10Type = ViewBindings.findChildViewById(rootView, id);
      if (rgF10Type == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentF10InfoBinding((NestedScrollView) rootView, flContentView, rbBriefingBtn,
          rbFinanceBtn, rgF10Type);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
