/*
 * Binds the item_drag_stock layout, whose root is a ConstraintLayout, to fields for a CheckBox,
 * three ImageViews, a DinRegularTextView and a TextView. The field set matches
 * ItemDragOptionStockBinding, but here the root is cast to ConstraintLayout, so each bind accepts
 * only a root of its own layout type. Callers inflate through inflate or wrap an existing root
 * with bind. Either way, every child is resolved once by ID before any instance exists.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinRegularTextView;

public final class ItemDragStockBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers of getRoot need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbStockShow;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final ImageView ivDragImg;

  @NonNull
  public final ImageView ivTopArrow;

  @NonNull
  public final DinRegularTextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  private ItemDragStockBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbStockShow,
      @NonNull ImageView ivDeleteImg, @NonNull ImageView ivDragImg, @NonNull ImageView ivTopArrow,
      @NonNull DinRegularTextView tvStockCode, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.cbStockShow = cbStockShow;
    this.ivDeleteImg = ivDeleteImg;
    this.ivDragImg = ivDragImg;
    this.ivTopArrow = ivTopArrow;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drag_stock, parent, false);
    // Added by hand because inflate was told not to attach; without this step the root would stay
    // detached even when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null leaves id holding that view's ID. For
    // example, id is R.id.iv_top_arrow when the three views before it were found but that one was
    // not.
    missingId: {
      id = R.id.cb_stock_show;
      CheckBox cbStockShow = ViewBindings.findChildViewById(rootView, id);
      if (cbStockShow == null) {
        break missingId;
      }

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

      id = R.id.iv_top_arrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a
      // LinearLayout root.
      return new ItemDragStockBinding((ConstraintLayout) rootView, cbStockShow, ivDeleteImg,
          ivDragImg, ivTopArrow, tvStockCode, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
