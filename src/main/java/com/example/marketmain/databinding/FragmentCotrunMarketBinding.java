/*
 * Wraps the fragment_cotrun_market layout: a ConstraintLayout root holding one RecyclerView,
 * rvCotrunMarket. Inflating goes through bind, which checks for that view and either builds the
 * binding or throws.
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

public final class FragmentCotrunMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCotrunMarket;

  private FragmentCotrunMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCotrunMarket) {
    this.rootView = rootView;
    this.rvCotrunMarket = rvCotrunMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCotrunMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCotrunMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; passing true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_cotrun_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCotrunMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_cotrun_market;
      RecyclerView rvCotrunMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvCotrunMarket == null) {
        break missingId;
      }

      return new FragmentCotrunMarketBinding((ConstraintLayout) rootView, rvCotrunMarket);
    }
    // Turns the missing id into its resource name for the message, so a layout lacking
    // rv_cotrun_market yields an error naming that id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
