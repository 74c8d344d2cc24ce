/*
 * Turns the smart_choice_item_pledged layout into typed fields: ivRiskGradeH, a nested
 * LinearLayout llTemp, and the text views tvPledge, tvRate and tvTitle. The inflate overloads
 * create the tree and delegate to bind. bind resolves each id below the root and constructs the
 * holder once all five are found. A missing id ends in a NullPointerException naming it.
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

public final class SmartChoiceItemPledgedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRiskGradeH;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final TextView tvPledge;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  private SmartChoiceItemPledgedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRiskGradeH, @NonNull LinearLayout llTemp, @NonNull TextView tvPledge,
      @NonNull TextView tvRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRiskGradeH = ivRiskGradeH;
    this.llTemp = llTemp;
    this.tvPledge = tvPledge;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemPledgedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoiceItemPledgedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, the returned view is the layout root and not parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_choice_item_pledged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemPledgedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_risk_grade_h;
      ImageView ivRiskGradeH = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskGradeH == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      // llTemp is a separate LinearLayout found by its own id among the root's descendants,
      // distinct from the root held in rootView. A view with this id that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.tv_pledge;
      TextView tvPledge = ViewBindings.findChildViewById(rootView, id);
      if (tvPledge == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and llTemp are both LinearLayouts but are separate views. Swapping them in this
      // call would make getRoot return the inner layout.
      return new SmartChoiceItemPledgedBinding((LinearLayout) rootView, ivRiskGradeH, llTemp,
          tvPledge, tvRate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
