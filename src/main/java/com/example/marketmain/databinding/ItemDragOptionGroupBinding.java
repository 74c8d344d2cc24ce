/*
 * Gives typed, direct access to the views of the item_drag_option_group layout, a LinearLayout
 * holding four ImageViews and a TextView. Both inflate overloads end in bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves each child by ID once, so callers read the public
 * fields instead of searching the view tree. It throws at once if the layout lacks a required ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ItemDragOptionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final ImageView ivDragImg;

  @NonNull
  public final ImageView ivEditImg;

  @NonNull
  public final ImageView ivTopArrow;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemDragOptionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteImg, @NonNull ImageView ivDragImg, @NonNull ImageView ivEditImg,
      @NonNull ImageView ivTopArrow, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivDeleteImg = ivDeleteImg;
    this.ivDragImg = ivDragImg;
    this.ivEditImg = ivEditImg;
    this.ivTopArrow = ivTopArrow;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragOptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragOptionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself while parent still
    // supplies its layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_drag_option_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragOptionGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if iv_delete_img is found but iv_drag_img is not, the message
    // names iv_drag_img.
    missingId: {
      id = R.id.iv_delete_img;
      ImageView ivDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      id = R.id.iv_drag_img;
      ImageView ivDragImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDragImg == null) {
        break missingId;
      }

      id = R.id.iv_edit_img;
      ImageView ivEditImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImg == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemDragOptionGroupBinding((LinearLayout) rootView, ivDeleteImg, ivDragImg,
          ivEditImg, ivTopArrow, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
