/*
 * Holds direct references to every view that the code looks up in the popup_stock_info layout, so
 * callers can read and set the popup's labels and values without their own findViewById calls.
 * Either inflate overload builds the hierarchy and hands its root to bind. Bind resolves each
 * child id in a fixed order and then calls the private constructor with all of the results. If any
 * lookup returns null, bind stops and throws with the resource name of that id, so a returned
 * binding never holds a null view. The object keeps no other state once built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

/**
 * Fields are final and only the private constructor sets them, so instances come only from bind.
 */
public final class PopupStockInfoBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline found under gl_half_line; it is the first id bind checks, so a layout lacking it is
   * reported by this id before any text view.
   */
  @NonNull
  public final Guideline glHalfLine;

  /**
   * Most views come in pairs: a plain TextView whose name ends in Key and a DinMediumTextView for
   * the matching value, as with tvAmplitudeKey and tvAmplitudeValue.
   */
  @NonNull
  public final TextView tvAmplitudeKey;

  @NonNull
  public final DinMediumTextView tvAmplitudeValue;

  @NonNull
  public final TextView tvAppointThanKey;

  @NonNull
  public final DinMediumTextView tvAppointThanValue;

  @NonNull
  public final TextView tvAvgPriceKey;

  @NonNull
  public final DinMediumTextView tvAvgPriceValue;

  @NonNull
  public final TextView tvBottomKey;

  @NonNull
  public final DinMediumTextView tvBottomValue;

  /**
   * tvFundInfo and tvMarketInfo are plain TextViews with no paired value view.
   */
  @NonNull
  public final TextView tvFundInfo;

  @NonNull
  public final TextView tvHandKey;

  @NonNull
  public final DinMediumTextView tvHandValue;

  @NonNull
  public final TextView tvInnerKey;

  @NonNull
  public final DinMediumTextView tvInnerValue;

  @NonNull
  public final TextView tvMarketInfo;

  @NonNull
  public final TextView tvOutKey;

  @NonNull
  public final DinMediumTextView tvOutValue;

  /**
   * From here the value view can be declared before its Key partner and may lack the Value suffix,
   * as tvOutstandingFund with tvOutstandingFundKey.
   */
  @NonNull
  public final DinMediumTextView tvOutstandingFund;

  @NonNull
  public final TextView tvOutstandingFundKey;

  @NonNull
  public final DinMediumTextView tvOutstandingStock;

  @NonNull
  public final TextView tvOutstandingStockKey;

  @NonNull
  public final DinMediumTextView tvPanelAmountValue;

  @NonNull
  public final TextView tvPanelAmountValueKey;

  @NonNull
  public final DinMediumTextView tvPanelMoneyValue;

  @NonNull
  public final TextView tvPanelMoneyValueKey;

  @NonNull
  public final DinMediumTextView tvPb;

  @NonNull
  public final TextView tvPbKey;

  @NonNull
  public final DinMediumTextView tvPe;

  @NonNull
  public final TextView tvPeKey;

  @NonNull
  public final DinMediumTextView tvQuantityRate;

  @NonNull
  public final TextView tvQuantityRateKey;

  /**
   * tvTopKey pairs with tvTopValue, not with tvTopRate, whose own label is tvTopRateKey; the names
   * differ only by Rate, so check which pair a change needs.
   */
  @NonNull
  public final TextView tvTopKey;

  @NonNull
  public final DinMediumTextView tvTopRate;

  @NonNull
  public final TextView tvTopRateKey;

  @NonNull
  public final DinMediumTextView tvTopValue;

  @NonNull
  public final DinMediumTextView tvTotalFund;

  @NonNull
  public final TextView tvTotalFundKey;

  @NonNull
  public final DinMediumTextView tvTotalStock;

  @NonNull
  public final TextView tvTotalStockKey;

  /**
   * Called only from bind, with parameters in field declaration order. Many arguments share the
   * TextView or DinMediumTextView type, so swapping two of them still compiles and puts a label in
   * the wrong place.
   */
  private PopupStockInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHalfLine,
      @NonNull TextView tvAmplitudeKey, @NonNull DinMediumTextView tvAmplitudeValue,
      @NonNull TextView tvAppointThanKey, @NonNull DinMediumTextView tvAppointThanValue,
      @NonNull TextView tvAvgPriceKey, @NonNull DinMediumTextView tvAvgPriceValue,
      @NonNull TextView tvBottomKey, @NonNull DinMediumTextView tvBottomValue,
      @NonNull TextView tvFundInfo, @NonNull TextView tvHandKey,
      @NonNull DinMediumTextView tvHandValue, @NonNull TextView tvInnerKey,
      @NonNull DinMediumTextView tvInnerValue, @NonNull TextView tvMarketInfo,
      @NonNull TextView tvOutKey, @NonNull DinMediumTextView tvOutValue,
      @NonNull DinMediumTextView tvOutstandingFund, @NonNull TextView tvOutstandingFundKey,
      @NonNull DinMediumTextView tvOutstandingStock, @NonNull TextView tvOutstandingStockKey,
      @NonNull DinMediumTextView tvPanelAmountValue, @NonNull TextView tvPanelAmountValueKey,
      @NonNull DinMediumTextView tvPanelMoneyValue, @NonNull TextView tvPanelMoneyValueKey,
      @NonNull DinMediumTextView tvPb, @NonNull TextView tvPbKey, @NonNull DinMediumTextView tvPe,
      @NonNull TextView tvPeKey, @NonNull DinMediumTextView tvQuantityRate,
      @NonNull TextView tvQuantityRateKey, @NonNull TextView tvTopKey,
      @NonNull DinMediumTextView tvTopRate, @NonNull TextView tvTopRateKey,
      @NonNull DinMediumTextView tvTopValue, @NonNull DinMediumTextView tvTotalFund,
      @NonNull TextView tvTotalFundKey, @NonNull DinMediumTextView tvTotalStock,
      @NonNull TextView tvTotalStockKey) {
    this.rootView = rootView;
    this.glHalfLine = glHalfLine;
    this.tvAmplitudeKey = tvAmplitudeKey;
    this.tvAmplitudeValue = tvAmplitudeValue;
    this.tvAppointThanKey = tvAppointThanKey;
    this.tvAppointThanValue = tvAppointThanValue;
    this.tvAvgPriceKey = tvAvgPriceKey;
    this.tvAvgPriceValue = tvAvgPriceValue;
    this.tvBottomKey = tvBottomKey;
    this.tvBottomValue = tvBottomValue;
    this.tvFundInfo = tvFundInfo;
    this.tvHandKey = tvHandKey;
    this.tvHandValue = tvHandValue;
    this.tvInnerKey = tvInnerKey;
    this.tvInnerValue = tvInnerValue;
    this.tvMarketInfo = tvMarketInfo;
    this.tvOutKey = tvOutKey;
    this.tvOutValue = tvOutValue;
    this.tvOutstandingFund = tvOutstandingFund;
    this.tvOutstandingFundKey = tvOutstandingFundKey;
    this.tvOutstandingStock = tvOutstandingStock;
    this.tvOutstandingStockKey = tvOutstandingStockKey;
    this.tvPanelAmountValue = tvPanelAmountValue;
    this.tvPanelAmountValueKey = tvPanelAmountValueKey;
    this.tvPanelMoneyValue = tvPanelMoneyValue;
    this.tvPanelMoneyValueKey = tvPanelMoneyValueKey;
    this.tvPb = tvPb;
    this.tvPbKey = tvPbKey;
    this.tvPe = tvPe;
    this.tvPeKey = tvPeKey;
    this.tvQuantityRate = tvQuantityRate;
    this.tvQuantityRateKey = tvQuantityRateKey;
    this.tvTopKey = tvTopKey;
    this.tvTopRate = tvTopRate;
    this.tvTopRateKey = tvTopRateKey;
    this.tvTopValue = tvTopValue;
    this.tvTotalFund = tvTotalFund;
    this.tvTotalFundKey = tvTotalFundKey;
    this.tvTotalStock = tvTotalStock;
    this.tvTotalStockKey = tvTotalStockKey;
  }

  /**
   * Returns the layout root that bind received, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no parent the inflater cannot build layout
   * params for the root, so its layout_ attributes from XML are not applied until the caller gives
   * it params.
   */
  @NonNull
  public static PopupStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the inflated root unless attachToParent is
   * true; attachToParent true with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static PopupStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so it returns the layout root itself; with true it
    // would return parent, and bind would then search and cast the wrong view. Attaching is done
    // by hand below instead.
    View root = inflater.inflate(R.layout.popup_stock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a view throws during inflate as well.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include all the ids below. The view itself must be a
   * ConstraintLayout because of the cast at the end, otherwise a ClassCastException is thrown
   * after every lookup has passed.
   */
  @NonNull
  public static PopupStockInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is left either by return with a full binding or by break with id still set
    // to the failing lookup; the code after the block runs only on the failing path.
    missingId: {
      id = R.id.gl_half_line;
      // The lookup result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException here rather than reaching the null check.
      Guideline glHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (glHalfLine == null) {
        break missingId;
      }

      id = R.id.tv_amplitude_key;
      TextView tvAmplitudeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitudeKey == null) {
        break missingId;
      }

      id = R.id.tv_amplitude_value;
      DinMediumTextView tvAmplitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_appoint_than_key;
      TextView tvAppointThanKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointThanKey == null) {
        break missingId;
      }

      id = R.id.tv_appoint_than_value;
      DinMediumTextView tvAppointThanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointThanValue == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_key;
      TextView tvAvgPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_value;
      DinMediumTextView tvAvgPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_bottom_key;
      TextView tvBottomKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomKey == null) {
        break missingId;
      }

      id = R.id.tv_bottom_value;
      DinMediumTextView tvBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomValue == null) {
        break missingId;
      }

      id = R.id.tv_fund_info;
      TextView tvFundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFundInfo == null) {
        break missingId;
      }

      id = R.id.tv_hand_key;
      TextView tvHandKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHandKey == null) {
        break missingId;
      }

      id = R.id.tv_hand_value;
      DinMediumTextView tvHandValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHandValue == null) {
        break missingId;
      }

      id = R.id.tv_inner_key;
      TextView tvInnerKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerKey == null) {
        break missingId;
      }

      id = R.id.tv_inner_value;
      DinMediumTextView tvInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerValue == null) {
        break missingId;
      }

      id = R.id.tv_market_info;
      TextView tvMarketInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketInfo == null) {
        break missingId;
      }

      id = R.id.tv_out_key;
      TextView tvOutKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOutKey == null) {
        break missingId;
      }

      id = R.id.tv_out_value;
      DinMediumTextView tvOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutValue == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_fund;
      DinMediumTextView tvOutstandingFund = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingFund == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_fund_key;
      TextView tvOutstandingFundKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingFundKey == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_stock;
      DinMediumTextView tvOutstandingStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingStock == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_stock_key;
      TextView tvOutstandingStockKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingStockKey == null) {
        break missingId;
      }

      id = R.id.tv_panel_amount_value;
      DinMediumTextView tvPanelAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_panel_amount_value_key;
      TextView tvPanelAmountValueKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelAmountValueKey == null) {
        break missingId;
      }

      id = R.id.tv_panel_money_value;
      DinMediumTextView tvPanelMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_panel_money_value_key;
      TextView tvPanelMoneyValueKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelMoneyValueKey == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      DinMediumTextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_pb_key;
      TextView tvPbKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPbKey == null) {
        break missingId;
      }

      id = R.id.tv_pe;
      DinMediumTextView tvPe = ViewBindings.findChildViewById(rootView, id);
      if (tvPe == null) {
        break missingId;
      }

      id = R.id.tv_pe_key;
      TextView tvPeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPeKey == null) {
        break missingId;
      }

      id = R.id.tv_quantity_rate;
      DinMediumTextView tvQuantityRate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityRate == null) {
        break missingId;
      }

      id = R.id.tv_quantity_rate_key;
      TextView tvQuantityRateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityRateKey == null) {
        break missingId;
      }

      id = R.id.tv_top_key;
      TextView tvTopKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTopKey == null) {
        break missingId;
      }

      id = R.id.tv_top_rate;
      DinMediumTextView tvTopRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRate == null) {
        break missingId;
      }

      id = R.id.tv_top_rate_key;
      TextView tvTopRateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRateKey == null) {
        break missingId;
      }

      id = R.id.tv_top_value;
      DinMediumTextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      id = R.id.tv_total_fund;
      DinMediumTextView tvTotalFund = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFund == null) {
        break missingId;
      }

      id = R.id.tv_total_fund_key;
      TextView tvTotalFundKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFundKey == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      DinMediumTextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // Checks run in field order and stop at the first null, so if both tv_pb and tv_pe were
      // absent the message would name only tv_pb.
      id = R.id.tv_total_stock_key;
      TextView tvTotalStockKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStockKey == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast is done only now, after all children were found.
      return new PopupStockInfoBinding((ConstraintLayout) rootView, glHalfLine, tvAmplitudeKey,
          tvAmplitudeValue, tvAppointThanKey, tvAppointThanValue, tvAvgPriceKey, tvAvgPriceValue,
          tvBottomKey, tvBottomValue, tvFundInfo, tvHandKey, tvHandValue, tvInnerKey, tvInnerValue,
          tvMarketInfo, tvOutKey, tvOutValue, tvOutstandingFund, tvOutstandingFundKey,
          tvOutstandingStock, tvOutstandingStockKey, tvPanelAmountValue, tvPanelAmountValueKey,
          tvPanelMoneyValue, tvPanelMoneyValueKey, tvPb, tvPbKey, tvPe, tvPeKey, tvQuantityRate,
          tvQuantityRateKey, tvTopKey, tvTopRate, tvTopRateKey, tvTopValue, tvTotalFund,
          tvTotalFundKey, tvTotalStock, tvTotalStockKey);
    }
    // Turns the numeric id back into its full resource name, of the form package:id/entry, so the
    // message says which view is absent instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of every field, so
    // the caller never gets a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
