/*
 * Binds the item_option_title layout, a LinearLayout root holding one TextView tvStockCode.
 * Inflating passes through bind, which looks up that single child by id. If the child is absent,
 * bind throws a NullPointerException naming tv_stock_code, the only id this class checks.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ItemOptionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStockCode;

  private ItemOptionTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStockCode) {
    this.rootView = rootView;
    this.tvStockCode = tvStockCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching to it waits for the attachToParent
    // check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_option_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; a root of another type throws
      // ClassCastException here even though the child was found.
      return new ItemOptionTitleBinding((LinearLayout) rootView, tvStockCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
