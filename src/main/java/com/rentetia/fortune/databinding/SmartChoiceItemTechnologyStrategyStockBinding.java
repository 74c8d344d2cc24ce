/*
 * Binds the stock cell of the technology strategy item: a rounded-corner container plus name and
 * rate text views under a LinearLayout root. Callers inflate it through either inflate overload or
 * hand an existing root to bind. The jsxt layout binding also holds one of these as a field.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;

public final class SmartChoiceItemTechnologyStrategyStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCLinearLayout llStockInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  private SmartChoiceItemTechnologyStrategyStockBinding(@NonNull LinearLayout rootView,
      @NonNull RCLinearLayout llStockInfo, @NonNull TextView tvName, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.llStockInfo = llStockInfo;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemTechnologyStrategyStockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, so the caller
    // must attach it with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoiceItemTechnologyStrategyStockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_choice_item_technology_strategy_stock, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemTechnologyStrategyStockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first child not found. id then names that child
    // for the NullPointerException message, and no later lookup runs.
    missingId: {
      id = R.id.ll_stock_info;
      RCLinearLayout llStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new SmartChoiceItemTechnologyStrategyStockBinding((LinearLayout) rootView, llStockInfo,
          tvName, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
