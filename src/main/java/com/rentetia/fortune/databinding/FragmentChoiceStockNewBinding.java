/*
 * Builds a typed handle to the views of fragment_choice_stock_new, either by inflating the layout
 * or by wrapping an existing root. inflate always goes through bind. bind looks each required
 * child up by id in a fixed order and builds the binding only when all six are found; otherwise it
 * throws for the first one missing.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.rentetia.fortune.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the fragment_choice_stock_new layout. Every public field refers to a view that bind has
 * already found under the root, so no field is null after construction.
 */
public final class FragmentChoiceStockNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivInvestSearch;

  @NonNull
  public final MagicIndicator miCenterTab;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final ViewPager vpOptional;

  @NonNull
  public final View vwTopBar;

  private FragmentChoiceStockNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMessage, @NonNull ImageView ivInvestSearch, @NonNull MagicIndicator miCenterTab, @NonNull TextView tvMessageCount, @NonNull ViewPager vpOptional, @NonNull View vwTopBar) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.ivInvestSearch = ivInvestSearch;
    this.miCenterTab = miCenterTab;
    this.tvMessageCount = tvMessageCount;
    this.vpOptional = vpOptional;
    this.vwTopBar = vwTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceStockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceStockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while
    // attachToParent alone decides attachment. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_choice_stock_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceStockNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break out of this labeled block skips the constructor and leaves id holding the last id
    // tried, which the code after the block reports.
    missingId: {
      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      // Example: if fl_message is found but iv_invest_search is not, id now names
      // iv_invest_search, the break fires, and the remaining four lookups never run.
      id = R.id.iv_invest_search;
      ImageView ivInvestSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivInvestSearch == null) {
        break missingId;
      }

      id = R.id.mi_center_tab;
      MagicIndicator miCenterTab = ViewBindings.findChildViewById(rootView, id);
      if (miCenterTab == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.vp_optional;
      ViewPager vpOptional = ViewBindings.findChildViewById(rootView, id);
      if (vpOptional == null) {
        break missingId;
      }

      id = R.id.vw_top_bar;
      View vwTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vwTopBar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even when every child exists.
      return new FragmentChoiceStockNewBinding((LinearLayout) rootView, flMessage, ivInvestSearch, miCenterTab, tvMessageCount, vpOptional, vwTopBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
