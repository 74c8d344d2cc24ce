/*
 * Holds typed references to the views of the fragment_navigation_market layout under a
 * ConstraintLayout root: two ImageView fields, a MagicIndicator, a ViewPager and two plain View
 * fields. inflate builds the tree and passes it to bind, which looks up the six views in a fixed
 * order. It constructs the binding only if all six are found; otherwise it throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentNavigationMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChangeSkin;

  @NonNull
  public final ImageView ivSearchMarker;

  @NonNull
  public final MagicIndicator miCenterTab;

  @NonNull
  public final ViewPager uvMarketPanel;

  @NonNull
  public final View vwBottomLine;

  @NonNull
  public final View vwTopBar;

  /**
   * Only bind calls this, after confirming that none of the six views is null.
   */
  private FragmentNavigationMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChangeSkin, @NonNull ImageView ivSearchMarker,
      @NonNull MagicIndicator miCenterTab, @NonNull ViewPager uvMarketPanel,
      @NonNull View vwBottomLine, @NonNull View vwTopBar) {
    this.rootView = rootView;
    this.ivChangeSkin = ivChangeSkin;
    this.ivSearchMarker = ivSearchMarker;
    this.miCenterTab = miCenterTab;
    this.uvMarketPanel = uvMarketPanel;
    this.vwBottomLine = vwBottomLine;
    this.vwTopBar = vwTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root instead of parent, while a
    // non-null parent still provides layout params. If attachToParent is true, the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_navigation_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, so breaking out of this block leaves it
    // naming the missing view for the message below.
    missingId: {
      id = R.id.iv_change_skin;
      ImageView ivChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSkin == null) {
        break missingId;
      }

      id = R.id.iv_search_marker;
      ImageView ivSearchMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMarker == null) {
        break missingId;
      }

      id = R.id.mi_center_tab;
      MagicIndicator miCenterTab = ViewBindings.findChildViewById(rootView, id);
      if (miCenterTab == null) {
        break missingId;
      }

      id = R.id.uv_market_panel;
      ViewPager uvMarketPanel = ViewBindings.findChildViewById(rootView, id);
      if (uvMarketPanel == null) {
        break missingId;
      }

      id = R.id.vw_bottom_line;
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomLine == null) {
        break missingId;
      }

      id = R.id.vw_top_bar;
      View vwTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vwTopBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new FragmentNavigationMarketBinding((ConstraintLayout) rootView, ivChangeSkin,
          ivSearchMarker, miCenterTab, uvMarketPanel, vwBottomLine, vwTopBar);
    }
    // getResourceName returns the full package:type/name form of the id, which makes the exception
    // message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
