/*
 * Binds the item_menu_stock layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * to typed references to an ImageView and a TextView. inflate inflates the layout and calls bind.
 * bind resolves the two children in order and throws NullPointerException naming the first id it
 * cannot find. getRoot returns the LinearLayout with its own type, so callers need no cast.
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

public final class ItemMenuStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunctionImage;

  @NonNull
  public final TextView tvFunctionTitle;

  private ItemMenuStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunctionImage,
      @NonNull TextView tvFunctionTitle) {
    this.rootView = rootView;
    this.ivFunctionImage = ivFunctionImage;
    this.tvFunctionTitle = tvFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is the LinearLayout root that
    // bind casts.
    View root = inflater.inflate(R.layout.item_menu_stock, parent, false);
    if (attachToParent) {
      // Manual attachment keeps the return value the item root; passing attachToParent true with
      // no parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuStockBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labelled block only on a missing child, with id left at that child's id.
    missingId: {
      id = R.id.iv_function_image;
      // The search is confined to rootView's descendants.
      ImageView ivFunctionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionImage == null) {
        break missingId;
      }

      id = R.id.tv_function_title;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemMenuStockBinding((LinearLayout) rootView, ivFunctionImage, tvFunctionTitle);
    }
    // For example, a layout lacking tv_function_title produces a message ending in
    // id/tv_function_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
