/*
 * View binding for a title bar whose root is a LinearLayout holding two image views and two text
 * views. Callers either inflate the layout, which may add the result to a parent, or pass an
 * existing root to bind; both paths end in bind. bind resolves each child by id and either builds
 * the binding from all four or throws an exception naming the first id it could not find. All
 * fields are final, so a binding keeps pointing at one view tree for its whole life.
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
 * View binding for the base_title_bar_call layout. Every public field refers to a view that bind has
 * already found under the root, so no field is null after construction.
 */
public final class BaseTitleBarCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserState;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private BaseTitleBarCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull TextView tvUserName, @NonNull TextView tvUserState) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
  }

  /**
   * Returns the root as the LinearLayout type that bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static BaseTitleBarCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params here and the view is
    // added in the next step.
    View root = inflater.inflate(R.layout.base_title_bar_call, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarCallBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that failed.
    missingId: {
      // For example, if iv_back is found but iv_right is not, id is left as iv_right's id, the
      // error names that view, and the two text views are never looked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself must be a LinearLayout or the
      // cast throws ClassCastException.
      return new BaseTitleBarCallBinding((LinearLayout) rootView, ivBack, ivRight, tvUserName, tvUserState);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
