/*
 * Wraps the item_search_stock_match layout in typed fields under a RelativeLayout root. inflate()
 * builds the tree and passes it to bind(). bind() finds four children by ID, takes rl as the root
 * itself, and constructs the binding. The first missing child raises a NullPointerException naming
 * its ID. getRoot() and rl refer to the same view.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ItemSearchStockMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView follow;

  /**
   * isSelfSelection is an RCTextView from the roundcorners utility package. The layout must
   * declare that class under is_self_selection for the lookup cast to succeed.
   */
  @NonNull
  public final RCTextView isSelfSelection;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rl;

  private ItemSearchStockMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
      @NonNull ImageView follow, @NonNull RCTextView isSelfSelection, @NonNull TextView name,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.code = code;
    this.follow = follow;
    this.isSelfSelection = isSelfSelection;
    this.name = name;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStockMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStockMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation receives the parent only for layout params. Attachment is a separate addView call
    // that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_stock_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStockMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go code, follow, is_self_selection, name. If follow and name are both absent, the
    // exception names follow, because checking stops at the first null.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.is_self_selection;
      // This assignment casts to RCTextView. A plain TextView with this ID throws
      // ClassCastException instead of being reported as missing.
      RCTextView isSelfSelection = ViewBindings.findChildViewById(rootView, id);
      if (isSelfSelection == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rl is the root cast, not a lookup, and it runs only after all four children are found. A
      // non-RelativeLayout root fails here.
      RelativeLayout rl = (RelativeLayout) rootView;

      return new ItemSearchStockMatchBinding((RelativeLayout) rootView, code, follow, isSelfSelection, name, rl);
    }
    // The numeric ID is resolved to its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
