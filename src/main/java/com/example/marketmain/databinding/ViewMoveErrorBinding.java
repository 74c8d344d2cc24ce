/*
 * Binds the view_move_error layout, exposing an error TextView, an ImageView, a LinearLayout
 * content area and a NestedScrollView under a LinearLayout root. The inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and delegate to bind. bind
 * resolves the four children in a fixed order and either returns the complete holder or throws
 * naming the first id it could not find.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ViewMoveErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final LinearLayout llErrorContent;

  @NonNull
  public final NestedScrollView nsErrorView;

  /**
   * Private, so every instance has passed all of bind's lookups.
   */
  private ViewMoveErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView ivErrorImage, @NonNull LinearLayout llErrorContent,
      @NonNull NestedScrollView nsErrorView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.ivErrorImage = ivErrorImage;
    this.llErrorContent = llErrorContent;
    this.nsErrorView = nsErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoveErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are left unresolved until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoveErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attach stays false so this returns the root
    // for bind.
    View root = inflater.inflate(R.layout.view_move_error, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoveErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.ll_error_content;
      // Unlike the llRoot fields in other holders, llErrorContent comes from a lookup of
      // ll_error_content among the root's descendants, so it is a separate view from the root.
      LinearLayout llErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (llErrorContent == null) {
        break missingId;
      }

      id = R.id.ns_error_view;
      NestedScrollView nsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (nsErrorView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so the top element must be a LinearLayout or a
      // ClassCastException is thrown.
      return new ViewMoveErrorBinding((LinearLayout) rootView, errorText, ivErrorImage,
          llErrorContent, nsErrorView);
    }
    // id keeps the failed lookup's id. For example, if error_text and ns_error_view are both
    // missing, only error_text is named, because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
