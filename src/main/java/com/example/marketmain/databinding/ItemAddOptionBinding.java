/*
 * Wraps the item_add_option layout, which binds no child views: only its LinearLayout root is kept
 * and returned by getRoot(). inflate() inflates the layout and then calls bind(), which checks the
 * root for null and casts it.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.marketmain.R;

public final class ItemAddOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAddOptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddOptionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only place bind() reports a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new ItemAddOptionBinding((LinearLayout) rootView);
  }
}
