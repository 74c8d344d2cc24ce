/*
 * Holds typed references to the children of the technology strategy item layout: a strategy name
 * and time, a RecyclerView for stocks, a rounded-corner container and another LinearLayout. Every
 * inflate path funnels into bind, which finds all five children under a LinearLayout root and
 * throws when any is absent. As a result, a constructed instance always has every field set.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;

public final class SmartChoiceItemTechnologyStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCLinearLayout llStockNull;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView tvStrategyName;

  @NonNull
  public final TextView tvStrategyTime;

  private SmartChoiceItemTechnologyStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull RCLinearLayout llStockNull, @NonNull LinearLayout llTemp,
      @NonNull RecyclerView rvStock, @NonNull TextView tvStrategyName,
      @NonNull TextView tvStrategyTime) {
    this.rootView = rootView;
    this.llStockNull = llStockNull;
    this.llTemp = llTemp;
    this.rvStock = rvStock;
    this.tvStrategyName = tvStrategyName;
    this.tvStrategyTime = tvStrategyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemTechnologyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoiceItemTechnologyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent to the inflater lets it build layout params for the root, while attaching
    // is left to the explicit addView below. A null parent with attachToParent true would fail on
    // that call.
    View root = inflater.inflate(R.layout.smart_choice_item_technology_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemTechnologyStrategyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent child breaks out with id still holding its
    // resource id. That id is turned into a resource name for the exception message, so a layout
    // lacking both ll_temp and rv_stock reports only ll_temp.
    missingId: {
      id = R.id.ll_stock_null;
      RCLinearLayout llStockNull = ViewBindings.findChildViewById(rootView, id);
      if (llStockNull == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView tvStrategyName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyName == null) {
        break missingId;
      }

      id = R.id.tv_strategy_time;
      TextView tvStrategyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyTime == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The root itself is cast, so it must be a
      // LinearLayout.
      return new SmartChoiceItemTechnologyStrategyBinding((LinearLayout) rootView, llStockNull,
          llTemp, rvStock, tvStrategyName, tvStrategyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
