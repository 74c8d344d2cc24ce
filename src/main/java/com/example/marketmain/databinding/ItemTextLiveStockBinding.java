/*
 * Binds the item_text_live_stock layout, a RelativeLayout root with two text children, code and
 * stock. bind finds the two children by id, exposes the root a second time as rl, and throws
 * naming the first id it could not find.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class ItemTextLiveStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  /**
   * Not a separate child: it is the root layout itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView stock;

  private ItemTextLiveStockBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
      @NonNull RelativeLayout rl, @NonNull TextView stock) {
    this.rootView = rootView;
    this.code = code;
    this.rl = rl;
    this.stock = stock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextLiveStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLiveStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated RelativeLayout is returned, not the parent; when attachToParent is true it is
    // added afterwards and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_text_live_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextLiveStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // No lookup or null check for rl because the root is reused; a root that is not a
      // RelativeLayout fails here with ClassCastException before stock is looked up.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      return new ItemTextLiveStockBinding((RelativeLayout) rootView, code, rl, stock);
    }
    // id here is R.id.code or R.id.stock, never one for rl, since rl is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
