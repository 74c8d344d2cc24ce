/*
 * Holds the item_option_cell_stock layout: a LinearLayout root with a single DinMediumTextView,
 * tvValue. inflate inflates the layout and passes the root to bind. bind resolves that one child
 * and throws NullPointerException with its resource name if it is absent. Instances are immutable
 * and expose the root through getRoot.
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

public final class ItemOptionCellStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinMediumTextView tvValue;

  private ItemOptionCellStockBinding(@NonNull LinearLayout rootView,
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
  public static ItemOptionCellStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionCellStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the LinearLayout root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.item_option_cell_stock, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionCellStockBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block has a single exit: when tv_value is missing.
    missingId: {
      id = R.id.tv_value;
      DinMediumTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemOptionCellStockBinding((LinearLayout) rootView, tvValue);
    }
    // Only tv_value can fail here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
