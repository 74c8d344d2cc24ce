/*
 * Binds the view_move_empty layout, giving typed access to an ImageView, a NestedScrollView, a
 * RelativeLayout and a TextView under a LinearLayout root. Each inflate overload inflates without
 * attaching, optionally adds the root to the parent, and calls bind. bind searches the root's
 * descendants for each id in turn, throws on the first miss, and otherwise builds the holder with
 * all four children.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ViewMoveEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoLogin;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout rlIndexContent;

  @NonNull
  public final TextView tvUserNoLogin;

  /**
   * Private, so a holder is created only by bind, with every child present.
   */
  private ViewMoveEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoLogin,
      @NonNull NestedScrollView nsView, @NonNull RelativeLayout rlIndexContent,
      @NonNull TextView tvUserNoLogin) {
    this.rootView = rootView;
    this.ivNoLogin = ivNoLogin;
    this.nsView = nsView;
    this.rlIndexContent = rlIndexContent;
    this.tvUserNoLogin = tvUserNoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoveEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root and not the parent; the parent still
    // drives layout param generation.
    View root = inflater.inflate(R.layout.view_move_empty, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoveEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_no_login;
      ImageView ivNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLogin == null) {
        break missingId;
      }

      id = R.id.ns_view;
      // The generic lookup casts at this assignment, so a view with id ns_view that is not a
      // NestedScrollView throws a ClassCastException rather than a missing-view error.
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rl_index_content;
      RelativeLayout rlIndexContent = ViewBindings.findChildViewById(rootView, id);
      if (rlIndexContent == null) {
        break missingId;
      }

      id = R.id.tv_user_no_login;
      TextView tvUserNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNoLogin == null) {
        break missingId;
      }

      // Casting the root here requires the layout's top element to be a LinearLayout; any other
      // type throws a ClassCastException.
      return new ViewMoveEmptyBinding((LinearLayout) rootView, ivNoLogin, nsView, rlIndexContent,
          tvUserNoLogin);
    }
    // id is the first lookup that failed. For example, a layout lacking both ns_view and
    // tv_user_no_login reports only ns_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
