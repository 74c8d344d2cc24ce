/*
 * Binds the item_option_title_column layout: a ConstraintLayout root with an ImageView imgSort and
 * a TextView tvColumnTitle. bind resolves img_sort first and tv_column_title second, and the
 * shared id variable is what the failure path reports. A layout lacking both children is therefore
 * reported as missing img_sort. The inflate overloads differ only in whether a parent is used.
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

public final class ItemOptionTitleColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView tvColumnTitle;

  private ItemOptionTitleColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSort, @NonNull TextView tvColumnTitle) {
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
  public static ItemOptionTitleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionTitleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, so the view comes back
    // unattached and without layout params from any parent.
    View root = inflater.inflate(R.layout.item_option_title_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionTitleColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.tv_column_title;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views; the root must also be a
      // ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemOptionTitleColumnBinding((ConstraintLayout) rootView, imgSort, tvColumnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
