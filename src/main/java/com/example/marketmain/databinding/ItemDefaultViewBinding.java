/*
 * Wraps the item_default_view layout, whose FrameLayout root is the only view exposed; no children
 * are looked up. inflate creates the view and passes it to bind, which checks for null and casts
 * it.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.marketmain.R;

public final class ItemDefaultViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDefaultViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.item_default_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a FrameLayout.
    return new ItemDefaultViewBinding((FrameLayout) rootView);
  }
}
