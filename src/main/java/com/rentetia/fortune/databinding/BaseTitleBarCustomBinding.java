/*
 * View binding for a RelativeLayout title bar holding an image view and a text view. inflate
 * creates the view tree and may add it to a parent, then both inflate and direct callers go
 * through bind. bind looks up the two children in order and either builds the binding or throws an
 * exception naming the first missing id.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rentetia.fortune.R;

/**
 * View binding for the base_title_bar_custom layout. Every public field refers to a view that bind has
 * already found under the root, so no field is null after construction.
 */
public final class BaseTitleBarCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so every instance comes from bind with both views already checked for null.
   */
  private BaseTitleBarCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvReset = tvReset;
  }

  /**
   * Returns the root as the RelativeLayout type that bind cast it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the view is
    // added just below.
    View root = inflater.inflate(R.layout.base_title_bar_custom, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarCustomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // If iv_back is missing, the block is left with id still set to iv_back's id and tv_reset is
      // never looked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root itself must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new BaseTitleBarCustomBinding((RelativeLayout) rootView, ivBack, tvReset);
    }
    // Turns the numeric id into its resource name, so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
