/*
 * Maps the smart_choice_item_quota layout onto typed fields: a LinearLayout rlTemp, an RCTextView
 * tvQuotaUnlock, and four TextViews for name, rate, stock name and update time. inflate builds the
 * tree and bind looks up the six ids in a fixed order. The holder is created only when all six are
 * present, otherwise bind throws with the first missing id's name. getRoot then returns the outer
 * LinearLayout.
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
import com.rentetia.lib.util.roundcorners.RCTextView;

public final class SmartChoiceItemQuotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlTemp;

  @NonNull
  public final TextView tvQuotaName;

  @NonNull
  public final TextView tvQuotaRate;

  @NonNull
  public final TextView tvQuotaStockName;

  @NonNull
  public final RCTextView tvQuotaUnlock;

  @NonNull
  public final TextView tvQuotaUpdateTime;

  private SmartChoiceItemQuotaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlTemp, @NonNull TextView tvQuotaName, @NonNull TextView tvQuotaRate,
      @NonNull TextView tvQuotaStockName, @NonNull RCTextView tvQuotaUnlock,
      @NonNull TextView tvQuotaUpdateTime) {
    this.rootView = rootView;
    this.rlTemp = rlTemp;
    this.tvQuotaName = tvQuotaName;
    this.tvQuotaRate = tvQuotaRate;
    this.tvQuotaStockName = tvQuotaStockName;
    this.tvQuotaUnlock = tvQuotaUnlock;
    this.tvQuotaUpdateTime = tvQuotaUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoiceItemQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its own root. If
    // attachToParent is true the root is then added with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.smart_choice_item_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemQuotaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_temp;
      // Although named rl_temp, this view is requested as a LinearLayout. A view of another class
      // with this id throws ClassCastException at this assignment.
      LinearLayout rlTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.tv_quota_name;
      TextView tvQuotaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaName == null) {
        break missingId;
      }

      id = R.id.tv_quota_rate;
      TextView tvQuotaRate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaRate == null) {
        break missingId;
      }

      id = R.id.tv_quota_stock_name;
      TextView tvQuotaStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaStockName == null) {
        break missingId;
      }

      id = R.id.tv_quota_unlock;
      // The view with id tv_quota_unlock must be an RCTextView. A plain TextView there would fail
      // the cast instead of returning null.
      RCTextView tvQuotaUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaUnlock == null) {
        break missingId;
      }

      id = R.id.tv_quota_update_time;
      TextView tvQuotaUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaUpdateTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The order of arguments must match the
      // constructor's parameter order, since four of them share the TextView type and would be
      // silently swapped.
      return new SmartChoiceItemQuotaBinding((LinearLayout) rootView, rlTemp, tvQuotaName,
          tvQuotaRate, tvQuotaStockName, tvQuotaUnlock, tvQuotaUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
