/*
 * Binds the smart_choice_item_lock_shares layout, which holds five text views: tvFreeNum,
 * tvFreeRio, tvFreeTime, tvRate and tvTitle. Either inflate overload creates the tree and calls
 * bind. bind searches for each id under the root and stops at the first absent one with a
 * NullPointerException. Only a complete set yields a holder, whose final fields and getRoot then
 * serve the caller.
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

public final class SmartChoiceItemLockSharesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final TextView tvFreeRio;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  private SmartChoiceItemLockSharesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFreeNum, @NonNull TextView tvFreeRio, @NonNull TextView tvFreeTime,
      @NonNull TextView tvRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFreeNum = tvFreeNum;
    this.tvFreeRio = tvFreeRio;
    this.tvFreeTime = tvFreeTime;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoiceItemLockSharesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoiceItemLockSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which is what bind expects.
    // Parent still informs the root's layout params. For a true flag the root is appended with
    // addView, so parent must not be null.
    View root = inflater.inflate(R.layout.smart_choice_item_lock_shares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoiceItemLockSharesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in the order tv_free_num, tv_free_rio, tv_free_time, tv_rate, tv_title.
    // When several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.tv_free_num;
      TextView tvFreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNum == null) {
        break missingId;
      }

      id = R.id.tv_free_rio;
      TextView tvFreeRio = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeRio == null) {
        break missingId;
      }

      id = R.id.tv_free_time;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast demands a LinearLayout root, and a
      // different root class throws ClassCastException here.
      return new SmartChoiceItemLockSharesBinding((LinearLayout) rootView, tvFreeNum, tvFreeRio,
          tvFreeTime, tvRate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
