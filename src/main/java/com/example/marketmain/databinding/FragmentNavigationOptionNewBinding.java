/*
 * Gives typed access to the seven required views of the fragment_navigation_option_new layout,
 * among them a MagicIndicator and a ViewPager. inflate builds the tree and passes it to bind,
 * which looks up each id in a fixed order and either hands the full set to the private constructor
 * or throws naming the first id it could not find.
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

public final class FragmentNavigationOptionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChangeSkin;

  @NonNull
  public final ImageView ivOptionEdit;

  @NonNull
  public final ImageView ivSearchMarker;

  @NonNull
  public final MagicIndicator miCenterTab;

  @NonNull
  public final ViewPager vpOptional;

  @NonNull
  public final View vwBottomLine;

  @NonNull
  public final View vwTopBar;

  private FragmentNavigationOptionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChangeSkin, @NonNull ImageView ivOptionEdit,
      @NonNull ImageView ivSearchMarker, @NonNull MagicIndicator miCenterTab,
      @NonNull ViewPager vpOptional, @NonNull View vwBottomLine, @NonNull View vwTopBar) {
    this.rootView = rootView;
    this.ivChangeSkin = ivChangeSkin;
    this.ivOptionEdit = ivOptionEdit;
    this.ivSearchMarker = ivSearchMarker;
    this.miCenterTab = miCenterTab;
    this.vpOptional = vpOptional;
    this.vwBottomLine = vwBottomLine;
    this.vwTopBar = vwTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationOptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it is used at inflation only to build
   * layout params, and the view is added to it by hand before bind runs.
   */
  @NonNull
  public static FragmentNavigationOptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_option_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationOptionNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_change_skin;
      // A missing view breaks out with id set to its lookup; if iv_change_skin is absent, no later
      // id is tried and the exception names iv_change_skin.
      ImageView ivChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSkin == null) {
        break missingId;
      }

      id = R.id.iv_option_edit;
      ImageView ivOptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionEdit == null) {
        break missingId;
      }

      id = R.id.iv_search_marker;
      ImageView ivSearchMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMarker == null) {
        break missingId;
      }

      id = R.id.mi_center_tab;
      // MagicIndicator comes from a third-party library; the generic lookup casts at this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      MagicIndicator miCenterTab = ViewBindings.findChildViewById(rootView, id);
      if (miCenterTab == null) {
        break missingId;
      }

      id = R.id.vp_optional;
      ViewPager vpOptional = ViewBindings.findChildViewById(rootView, id);
      if (vpOptional == null) {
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

      // Reached only after all seven lookups succeed; the cast requires the top view to be a
      // ConstraintLayout.
      return new FragmentNavigationOptionNewBinding((ConstraintLayout) rootView, ivChangeSkin,
          ivOptionEdit, ivSearchMarker, miCenterTab, vpOptional, vwBottomLine, vwTopBar);
    }
    // Only a break reaches this point, so id names the first missing view and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
