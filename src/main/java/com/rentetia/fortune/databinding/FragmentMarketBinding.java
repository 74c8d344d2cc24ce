/*
 * View binding for fragment_market that exposes the LinearLayout root, a TabLayout and a
 * ViewPager. inflate builds the view tree detached, optionally adds it to the parent, and then
 * relies on bind. bind looks up each required child and fails fast, naming the resource of the
 * first id it cannot find.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.fortune.R;

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TabLayout tlFragmentNew;

  @NonNull
  public final ViewPager vpFragmentNew;

  private FragmentMarketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TabLayout tlFragmentNew, @NonNull ViewPager vpFragmentNew) {
    this.rootView = rootView;
    this.ll = ll;
    this.tlFragmentNew = tlFragmentNew;
    this.vpFragmentNew = vpFragmentNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the block with
    // id still set. For example, if the tab layout is found but the pager is not, id equals
    // R.id.vp_fragment_new and the exception names that resource.
    missingId: {
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tl_fragment_new;
      TabLayout tlFragmentNew = ViewBindings.findChildViewById(rootView, id);
      if (tlFragmentNew == null) {
        break missingId;
      }

      id = R.id.vp_fragment_new;
      ViewPager vpFragmentNew = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentNew == null) {
        break missingId;
      }

      return new FragmentMarketBinding((LinearLayout) rootView, ll, tlFragmentNew, vpFragmentNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
