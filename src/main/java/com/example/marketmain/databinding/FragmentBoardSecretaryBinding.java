/*
 * Looks up the single RecyclerView of the fragment_board_secretary layout under a ConstraintLayout
 * root and keeps both in final fields. Either inflate overload builds the view tree and passes it
 * to bind, which throws if that view cannot be found.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class FragmentBoardSecretaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBoardSecreatary;

  private FragmentBoardSecretaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBoardSecreatary) {
    this.rootView = rootView;
    this.rvBoardSecreatary = rvBoardSecreatary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardSecretaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardSecretaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but the inflater does not attach; with attachToParent
    // true the view is added just below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_board_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardSecretaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_board_secreatary;
      RecyclerView rvBoardSecreatary = ViewBindings.findChildViewById(rootView, id);
      if (rvBoardSecreatary == null) {
        // Jumps out of the labeled block to the throw below, where id still holds the id that
        // failed.
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBoardSecretaryBinding((ConstraintLayout) rootView, rvBoardSecreatary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
