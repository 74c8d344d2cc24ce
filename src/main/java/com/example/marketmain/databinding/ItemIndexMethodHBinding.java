/*
 * Binds the item_index_method_h layout, a LinearLayout root with one RCTextView, giving callers
 * the typed tvName field and the root through getRoot. inflate creates the layout and passes its
 * root to bind.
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
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class ItemIndexMethodHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCTextView tvName;

  private ItemIndexMethodHBinding(@NonNull LinearLayout rootView, @NonNull RCTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMethodHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMethodHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the item root, not parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.item_index_method_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMethodHBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single required view, bind checks it directly instead of using a labeled block, and
    // throws naming tv_name when it is absent.
    int id = R.id.tv_name;
    RCTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException when rootView is not a LinearLayout.
    return new ItemIndexMethodHBinding((LinearLayout) rootView, tvName);
  }
}
