/*
 * Binds the item_cell_table layout: its LinearLayout root and one DinMediumTextView with the id
 * tv_value. Either inflate overload builds the tree and hands the root to bind, and bind can also
 * take a root inflated elsewhere. A missing tv_value ends in a NullPointerException that names the
 * resource.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

public final class ItemCellTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinMediumTextView tvValue;

  private ItemCellTableBinding(@NonNull LinearLayout rootView,
      @NonNull DinMediumTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned View as this item's root; attaching, if asked for, is
    // done separately below.
    View root = inflater.inflate(R.layout.item_cell_table, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_value;
      DinMediumTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemCellTableBinding((LinearLayout) rootView, tvValue);
    }
    // id still holds R.id.tv_value here, the only id this binding searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
