/*
 * Binds the activity_risk_test layout to fifteen typed child views (five ImageViews, one
 * RelativeLayout and nine TextViews) under a LinearLayout root. Construction goes inflate, then
 * bind, then the private constructor, or bind alone for an existing hierarchy. bind either
 * supplies every reference or throws, so a binding never holds a partial set. Callers then read
 * the public final fields directly and use getRoot() for the whole tree.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;

public final class ActivityRiskTestBinding implements ViewBinding {
  /**
   * Not public like the child fields; the ViewBinding contract exposes it only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivStatusTest;

  @NonNull
  public final ImageView ivTest;

  /**
   * A container found by ID like the leaf views; bind requires it as strictly as the TextViews.
   */
  @NonNull
  public final RelativeLayout rlBaseTitle;

  @NonNull
  public final TextView tvAllContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRealNameContent;

  @NonNull
  public final TextView tvRealNameTitle;

  @NonNull
  public final TextView tvTestContent;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToRealName;

  @NonNull
  public final TextView tvToTest;

  /**
   * Arguments arrive in the same order bind looks them up, and each is stored unchanged; being
   * private, it cannot be called with nulls from outside.
   */
  private ActivityRiskTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull ImageView ivReal, @NonNull ImageView ivStatusTest,
      @NonNull ImageView ivTest, @NonNull RelativeLayout rlBaseTitle,
      @NonNull TextView tvAllContent, @NonNull TextView tvConfirm,
      @NonNull TextView tvRealNameContent, @NonNull TextView tvRealNameTitle,
      @NonNull TextView tvTestContent, @NonNull TextView tvTestTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvToRealName, @NonNull TextView tvToTest) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivReal = ivReal;
    this.ivStatusTest = ivStatusTest;
    this.ivTest = ivTest;
    this.rlBaseTitle = rlBaseTitle;
    this.tvAllContent = tvAllContent;
    this.tvConfirm = tvConfirm;
    this.tvRealNameContent = tvRealNameContent;
    this.tvRealNameTitle = tvRealNameTitle;
    this.tvTestContent = tvTestContent;
    this.tvTestTitle = tvTestTitle;
    this.tvTitle = tvTitle;
    this.tvToRealName = tvToRealName;
    this.tvToTest = tvToTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent;
    // attachment, if requested, is done by addView below, which requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_risk_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The same fifteen IDs must exist below rootView, since the lookup searches its descendants;
   * rootView must itself be a LinearLayout or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityRiskTestBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup so that, on a break, it names the view that failed; with
    // tv_confirm missing, the seven checks before it pass and the eighth breaks out.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_real;
      ImageView ivReal = ViewBindings.findChildViewById(rootView, id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.iv_status_test;
      ImageView ivStatusTest = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTest == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.rl_base_title;
      RelativeLayout rlBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_content;
      TextView tvAllContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_real_name_content;
      TextView tvRealNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameContent == null) {
        break missingId;
      }

      id = R.id.tv_real_name_title;
      TextView tvRealNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_content;
      TextView tvTestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTestContent == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_real_name;
      TextView tvToRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvToRealName == null) {
        break missingId;
      }

      id = R.id.tv_to_test;
      TextView tvToTest = ViewBindings.findChildViewById(rootView, id);
      if (tvToTest == null) {
        break missingId;
      }

      return new ActivityRiskTestBinding((LinearLayout) rootView, ivBack, ivEdit, ivReal,
          ivStatusTest, ivTest, rlBaseTitle, tvAllContent, tvConfirm, tvRealNameContent,
          tvRealNameTitle, tvTestContent, tvTestTitle, tvTitle, tvToRealName, tvToTest);
    }
    // Converts the failing int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout that lost a required view immediately instead
    // of leaving a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
