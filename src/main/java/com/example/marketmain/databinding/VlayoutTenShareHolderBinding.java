/*
 * Gives typed access to the vlayout_ten_share_holder layout. It holds the ConstraintLayout root, a
 * Guideline, a RadioGroup, two RadioButtons, three TextViews and one plain View, each as its own
 * field. Both inflate overloads end in bind, which looks up the eight children by ID in a fixed
 * order. bind throws a NullPointerException naming the first child that is missing.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlayoutTenShareHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEndLine;

  @NonNull
  public final RadioButton rbCirculationType;

  @NonNull
  public final RadioButton rbNormalType;

  /**
   * The group is looked up by its own ID after both buttons, each through a separate search
   * beneath rootView.
   */
  @NonNull
  public final RadioGroup rgShareHolder;

  @NonNull
  public final TextView tvMainBusiness;

  @NonNull
  public final TextView tvShareHolder;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * A plain View; bind accepts any View type for this ID.
   */
  @NonNull
  public final View vwTopLine;

  /**
   * Only bind calls this, after confirming that each of the eight children is non-null.
   */
  private VlayoutTenShareHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEndLine, @NonNull RadioButton rbCirculationType,
      @NonNull RadioButton rbNormalType, @NonNull RadioGroup rgShareHolder,
      @NonNull TextView tvMainBusiness, @NonNull TextView tvShareHolder,
      @NonNull TextView tvUpdateTime, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.glEndLine = glEndLine;
    this.rbCirculationType = rbCirculationType;
    this.rbNormalType = rbNormalType;
    this.rgShareHolder = rgShareHolder;
    this.tvMainBusiness = tvMainBusiness;
    this.tvShareHolder = tvShareHolder;
    this.tvUpdateTime = tvUpdateTime;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutTenShareHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutTenShareHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the layout's own root is returned rather than parent; parent,
    // when non-null, still shapes the root's layout params. Passing attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.vlayout_ten_share_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutTenShareHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A missing child breaks out of this block with id still naming it, so the constructor is
    // skipped.
    missingId: {
      id = R.id.gl_end_line;
      Guideline glEndLine = ViewBindings.findChildViewById(rootView, id);
      if (glEndLine == null) {
        break missingId;
      }

      id = R.id.rb_circulation_type;
      RadioButton rbCirculationType = ViewBindings.findChildViewById(rootView, id);
      if (rbCirculationType == null) {
        break missingId;
      }

      id = R.id.rb_normal_type;
      RadioButton rbNormalType = ViewBindings.findChildViewById(rootView, id);
      if (rbNormalType == null) {
        break missingId;
      }

      id = R.id.rg_share_holder;
      RadioGroup rgShareHolder = ViewBindings.findChildViewById(rootView, id);
      if (rgShareHolder == null) {
        break missingId;
      }

      id = R.id.tv_main_business;
      TextView tvMainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBusiness == null) {
        break missingId;
      }

      id = R.id.tv_share_holder;
      TextView tvShareHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHolder == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is another
      // type.
      return new VlayoutTenShareHolderBinding((ConstraintLayout) rootView, glEndLine,
          rbCirculationType, rbNormalType, rgShareHolder, tvMainBusiness, tvShareHolder,
          tvUpdateTime, vwTopLine);
    }
    // Converts the integer ID into its package:type/entry name for the exception message, for
    // example one ending in id/rb_normal_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
