/*
 * Wraps an empty-content layout whose root is a ConstraintLayout and that has no child views with
 * ids. Both inflate overloads lead to bind, which only checks and casts the root.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.marketmain.R;

public final class FragmentEmptyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEmptyContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the returned root is the layout's
    // own view and not the parent.
    View root = inflater.inflate(R.layout.fragment_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyContentBinding bind(@NonNull View rootView) {
    // Explicit check, since no child lookup would otherwise fail on a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a ConstraintLayout throws a ClassCastException here.
    return new FragmentEmptyContentBinding((ConstraintLayout) rootView);
  }
}
