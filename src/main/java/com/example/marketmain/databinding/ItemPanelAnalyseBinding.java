/*
 * Binds the item_panel_analyse layout, a ConstraintLayout root holding three Guideline fields, a
 * RecyclerView rvUpRateList, a SwitchButton switchView and four TextView fields. bind checks nine
 * ids in a fixed order and stops at the first one absent, reporting it by resource name in a
 * NullPointerException. A binding is created only when all nine were found. Because the checks run
 * one after another, which id a broken layout reports depends on this order, and the order matches
 * the constructor's parameter order.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.SwitchButton;

public final class ItemPanelAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glContinuousPlate;

  @NonNull
  public final Guideline glNewPrice;

  @NonNull
  public final Guideline glUpDown;

  @NonNull
  public final RecyclerView rvUpRateList;

  @NonNull
  public final SwitchButton switchView;

  @NonNull
  public final TextView tvConnectingPlate;

  @NonNull
  public final TextView tvLastOccur;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNotLookSt;

  /**
   * Private, so bind is its only caller and passes the views in this same order; adding a view
   * means changing the lookups, this parameter list and the call together.
   */
  private ItemPanelAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glContinuousPlate, @NonNull Guideline glNewPrice,
      @NonNull Guideline glUpDown, @NonNull RecyclerView rvUpRateList,
      @NonNull SwitchButton switchView, @NonNull TextView tvConnectingPlate,
      @NonNull TextView tvLastOccur, @NonNull TextView tvNewPrice, @NonNull TextView tvNotLookSt) {
    this.rootView = rootView;
    this.glContinuousPlate = glContinuousPlate;
    this.glNewPrice = glNewPrice;
    this.glUpDown = glUpDown;
    this.rvUpRateList = rvUpRateList;
    this.switchView = switchView;
    this.tvConnectingPlate = tvConnectingPlate;
    this.tvLastOccur = tvLastOccur;
    this.tvNewPrice = tvNewPrice;
    this.tvNotLookSt = tvNotLookSt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanelAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanelAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true the view is added
    // afterwards, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_panel_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanelAnalyseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      // Guidelines are looked up like any other child. If gl_continuous_plate and gl_new_price
      // exist but gl_up_down does not, id is R.id.gl_up_down at the break, and later children such
      // as rv_up_rate_list are never searched.
      id = R.id.gl_continuous_plate;
      Guideline glContinuousPlate = ViewBindings.findChildViewById(rootView, id);
      if (glContinuousPlate == null) {
        break missingId;
      }

      id = R.id.gl_new_price;
      Guideline glNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (glNewPrice == null) {
        break missingId;
      }

      id = R.id.gl_up_down;
      Guideline glUpDown = ViewBindings.findChildViewById(rootView, id);
      if (glUpDown == null) {
        break missingId;
      }

      id = R.id.rv_up_rate_list;
      RecyclerView rvUpRateList = ViewBindings.findChildViewById(rootView, id);
      if (rvUpRateList == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // If the view under switch_view exists but is not a SwitchButton, the assignment throws
      // ClassCastException here rather than the missing-view error.
      SwitchButton switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_connecting_plate;
      TextView tvConnectingPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectingPlate == null) {
        break missingId;
      }

      id = R.id.tv_last_occur;
      TextView tvLastOccur = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOccur == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_not_look_st;
      TextView tvNotLookSt = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLookSt == null) {
        break missingId;
      }

      return new ItemPanelAnalyseBinding((ConstraintLayout) rootView, glContinuousPlate, glNewPrice,
          glUpDown, rvUpRateList, switchView, tvConnectingPlate, tvLastOccur, tvNewPrice,
          tvNotLookSt);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
