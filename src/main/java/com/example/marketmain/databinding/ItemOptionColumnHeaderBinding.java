/*
 * Typed holder for the item_option_column_header layout: a ConstraintLayout root with an
 * ImageView, imgSort, and a TextView, tvColumnTitle. inflate inflates the layout and calls bind.
 * bind resolves imgSort and then tvColumnTitle, throwing with the first missing id's name. Both
 * references are final once the constructor runs, so a holder stays tied to the views it was built
 * from.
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

public final class ItemOptionColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSort;

  /**
   * 列标题
   */
  @NonNull
  public final TextView tvColumnTitle;

  private ItemOptionColumnHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOptionColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the header's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_option_column_header, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the item root as the return value; a null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id holding the failing id.
    missingId: {
      id = R.id.img_sort;
      // img_sort is resolved first, so if both children were missing the error would name
      // img_sort.
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.tv_column_title;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is another type.
      return new ItemOptionColumnHeaderBinding((ConstraintLayout) rootView, imgSort, tvColumnTitle);
    }
    // Turns the integer id into its resource name for the message, e.g. id/tv_column_title when
    // the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
