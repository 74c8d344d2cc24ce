/*
 * Binds the item_column_table layout, which has the same shape as the column header: a
 * ConstraintLayout root, an ImageView img_sort and a TextView tv_column_title. inflate builds the
 * tree and delegates to bind, and bind looks up both children in order before wrapping them. A
 * missing child raises a NullPointerException that names the first id not found.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ItemColumnTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView tvColumnTitle;

  private ItemColumnTableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSort,
      @NonNull TextView tvColumnTitle) {
    this.rootView = rootView;
    this.imgSort = imgSort;
    this.tvColumnTitle = tvColumnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller owns where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_column_table, parent, false);
    // With a null parent and a true flag, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_sort;
      // A view with this id that is not an ImageView makes the assignment throw
      // ClassCastException.
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      // Only reached when img_sort was found; if this lookup fails, id names tv_column_title.
      id = R.id.tv_column_title;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemColumnTableBinding((ConstraintLayout) rootView, imgSort, tvColumnTitle);
    }
    // id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
