/*
 * Binds the popup_stock_small_info layout. inflate builds the view tree and passes its root to
 * bind, which looks up thirty-five children by id in a fixed order and hands them, with the
 * ConstraintLayout root, to a private constructor that only stores them. The children are one
 * Guideline, sixteen TextView labels whose ids end in _key, sixteen DinMediumTextView views paired
 * with those labels, and two unpaired TextViews, tv_fund_info and tv_market_info. The first id
 * that is not found ends the lookup and throws NullPointerException naming it, so callers get
 * either every field filled or no binding at all.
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

public final class PopupStockSmallInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child that is a Guideline rather than a text view.
   */
  @NonNull
  public final Guideline glHalfLine;

  /**
   * Labels and values come in pairs: each field ending in Key is a plain TextView and its partner
   * is a DinMediumTextView, here tvAmplitudeKey with tvAmplitudeValue.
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
   * One of the two TextViews with no value partner; tvMarketInfo is the other.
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
   * From here the value fields drop the Value suffix and only the label carries Key, so
   * tvOutstandingFund pairs with tvOutstandingFundKey, and the same holds for tvOutstandingStock,
   * tvPb, tvPe, tvQuantityRate, tvTotalFund and tvTotalStock.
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
   * tvTopKey pairs with tvTopValue, while tvTopRateKey pairs with tvTopRate; because the fields
   * are ordered by id, these two pairs are interleaved.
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

  private PopupStockSmallInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glHalfLine, @NonNull TextView tvAmplitudeKey,
      @NonNull DinMediumTextView tvAmplitudeValue, @NonNull TextView tvAppointThanKey,
      @NonNull DinMediumTextView tvAppointThanValue, @NonNull TextView tvAvgPriceKey,
      @NonNull DinMediumTextView tvAvgPriceValue, @NonNull TextView tvBottomKey,
      @NonNull DinMediumTextView tvBottomValue, @NonNull TextView tvFundInfo,
      @NonNull TextView tvHandKey, @NonNull DinMediumTextView tvHandValue,
      @NonNull TextView tvInnerKey, @NonNull DinMediumTextView tvInnerValue,
      @NonNull TextView tvMarketInfo, @NonNull TextView tvOutKey,
      @NonNull DinMediumTextView tvOutValue, @NonNull DinMediumTextView tvOutstandingFund,
      @NonNull TextView tvOutstandingFundKey, @NonNull DinMediumTextView tvOutstandingStock,
      @NonNull TextView tvOutstandingStockKey, @NonNull DinMediumTextView tvPb,
      @NonNull TextView tvPbKey, @NonNull DinMediumTextView tvPe, @NonNull TextView tvPeKey,
      @NonNull DinMediumTextView tvQuantityRate, @NonNull TextView tvQuantityRateKey,
      @NonNull TextView tvTopKey, @NonNull DinMediumTextView tvTopRate,
      @NonNull TextView tvTopRateKey, @NonNull DinMediumTextView tvTopValue,
      @NonNull DinMediumTextView tvTotalFund, @NonNull TextView tvTotalFundKey,
      @NonNull DinMediumTextView tvTotalStock, @NonNull TextView tvTotalStockKey) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PopupStockSmallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so whoever
    // adds the view to a hierarchy supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStockSmallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, which
    // is what bind needs to find the children.
    View root = inflater.inflate(R.layout.popup_stock_small_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStockSmallInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, and the block is
    // left by break only on failure. Because id is assigned before each lookup, it always holds
    // the id of the view that failed.
    missingId: {
      id = R.id.gl_half_line;
      // findChildViewById takes its result type from the variable, so a view with this id but of
      // another class throws ClassCastException at this assignment instead of the missing-view
      // exception.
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
      // Value views are requested as DinMediumTextView; a plain TextView declared with this id in
      // the layout fails with ClassCastException here.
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

      // Lookups run in field order, not layout order. If two ids are missing, only the one earlier
      // in this sequence is reported, for example tv_outstanding_fund ahead of
      // tv_outstanding_fund_key.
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

      id = R.id.tv_total_stock_key;
      TextView tvTotalStockKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStockKey == null) {
        break missingId;
      }

      // Every local is non-null by the time control reaches this call. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PopupStockSmallInfoBinding((ConstraintLayout) rootView, glHalfLine,
          tvAmplitudeKey, tvAmplitudeValue, tvAppointThanKey, tvAppointThanValue, tvAvgPriceKey,
          tvAvgPriceValue, tvBottomKey, tvBottomValue, tvFundInfo, tvHandKey, tvHandValue,
          tvInnerKey, tvInnerValue, tvMarketInfo, tvOutKey, tvOutValue, tvOutstandingFund,
          tvOutstandingFundKey, tvOutstandingStock, tvOutstandingStockKey, tvPb, tvPbKey, tvPe,
          tvPeKey, tvQuantityRate, tvQuantityRateKey, tvTopKey, tvTopRate, tvTopRateKey, tvTopValue,
          tvTotalFund, tvTotalFundKey, tvTotalStock, tvTotalStockKey);
    }
    // Reached only through break, with id holding the last id assigned, which is the missing one.
    // For example, if tv_pe is absent, every lookup before it succeeds, id equals R.id.tv_pe, and
    // the message ends with its name in package:id/tv_pe form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
