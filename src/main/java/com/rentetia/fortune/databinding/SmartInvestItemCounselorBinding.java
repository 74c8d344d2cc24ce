/*
 * Gives typed access to the counselor item's views: one ImageView and three TextViews under a
 * LinearLayout root. inflate creates the layout and routes it through bind, which resolves each id
 * in turn and returns the holder only when every view is present. A missing view ends in a
 * NullPointerException that carries the id's resource name.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

/**
 * Immutable after construction; it only holds view references.
 */
public final class SmartInvestItemCounselorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCounselor;

  @NonNull
  public final TextView tvCounselorContent;

  @NonNull
  public final TextView tvCounselorHint;

  @NonNull
  public final TextView tvCounselorName;

  private SmartInvestItemCounselorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCounselor, @NonNull TextView tvCounselorContent,
      @NonNull TextView tvCounselorHint, @NonNull TextView tvCounselorName) {
    this.rootView = rootView;
    this.ivCounselor = ivCounselor;
    this.tvCounselorContent = tvCounselorContent;
    this.tvCounselorHint = tvCounselorHint;
    this.tvCounselorName = tvCounselorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that both inflate overloads create.
    return rootView;
  }

  @NonNull
  public static SmartInvestItemCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInvestItemCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the parent here only shapes layout params.
    View root = inflater.inflate(R.layout.smart_invest_item_counselor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInvestItemCounselorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each lookup assigns id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.iv_counselor;
      // The generic return is cast to ImageView at this assignment, so a view of another type
      // under this id throws ClassCastException.
      ImageView ivCounselor = ViewBindings.findChildViewById(rootView, id);
      if (ivCounselor == null) {
        break missingId;
      }

      id = R.id.tv_counselor_content;
      TextView tvCounselorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorContent == null) {
        break missingId;
      }

      id = R.id.tv_counselor_hint;
      TextView tvCounselorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorHint == null) {
        break missingId;
      }

      id = R.id.tv_counselor_name;
      TextView tvCounselorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorName == null) {
        break missingId;
      }

      // All four views exist; the cast requires the root to be a LinearLayout.
      return new SmartInvestItemCounselorBinding((LinearLayout) rootView, ivCounselor,
          tvCounselorContent, tvCounselorHint, tvCounselorName);
    }
    // The resource name has the form package:id/entry, for example one ending in
    // id/tv_counselor_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
